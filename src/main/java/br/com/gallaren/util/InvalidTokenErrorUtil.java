/*
 * Opens the network error screen from the application context; FLAG_ACTIVITY_NEW_TASK lets an
 * activity start from outside an activity.
 */
package br.com.gallaren.util;

import android.content.Context;
import android.content.Intent;

import br.com.gallaren.MyApplication;
import br.com.gallaren.view.networkError.NetworkErrorScreen;

public class InvalidTokenErrorUtil {

  public static void connectionErrorHandler() {
    Context context = MyApplication.getContext();
    Intent intent = new Intent(context, NetworkErrorScreen.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}

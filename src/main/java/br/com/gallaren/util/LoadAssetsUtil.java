/*
 * Reads a whole asset file, through the application context, into one string, appending a newline
 * after every line so the result always ends with one. An IOException from opening or reading
 * reaches the caller; one from the final close is only printed.
 */
package br.com.gallaren.util;

import android.content.Context;
import android.content.res.AssetManager;

import br.com.gallaren.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LoadAssetsUtil {

  public static String loadJsonFromAssets(String filePath) throws IOException {
    StringBuffer sb = new StringBuffer("");
    Context context = MyApplication.getContext();

    AssetManager am = context.getAssets();
    BufferedReader rd = null;
    InputStream is;
    try {
      is = am.open(filePath);

      rd = new BufferedReader(new InputStreamReader(is));

      String str = rd.readLine();
      while (str != null) {
        sb.append(str);
        sb.append("\n");
        str = rd.readLine();
      }

      rd.close();
      is.close();
    } finally {
      if (rd != null) {
        try {
          rd.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return sb.toString();
  }
}

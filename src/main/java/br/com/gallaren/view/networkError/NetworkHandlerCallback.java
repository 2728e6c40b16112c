/*
 * Wraps the Retrofit callback so that transport failures are handled apart from other errors.
 * Subclasses implement onResponse, onNetworkFailure and onError, while the final onFailure picks
 * which failure hook runs. For transport failures it first logs the error and opens the error
 * screen.
 */
package br.com.gallaren.view.networkError;

import android.content.Context;
import android.content.Intent;

import br.com.gallaren.MyApplication;
import br.com.gallaren.service.networkErrors.NoConnectivityException;
import br.com.gallaren.util.GoogleAnalyticsEventsErrorUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NetworkHandlerCallback<T> implements Callback<T> {

    @Override
    public abstract void onResponse(Call<T> call, Response<T> response);

    public abstract void onNetworkFailure(Call<T> call, Throwable t);

    public abstract void onError(Call<T> call, Throwable t);

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        // instanceof also matches subclasses, so an SSL handshake failure, for example, counts as
        // a network failure.
        if (t instanceof NoConnectivityException ||
                t instanceof SocketTimeoutException ||
                t instanceof SSLException ||
                t instanceof ConnectException ||
                t instanceof UnknownHostException) {
            GoogleAnalyticsEventsErrorUtil.registerLogErrorThrowable(call, t);
            final Context context = MyApplication.getContext();
            final Intent intent = new Intent(context, NetworkErrorScreen.class);
            // The application context is not an activity, so starting an activity from it needs
            // the new-task flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("exceptionName", t.getClass().getSimpleName());
            context.startActivity(intent);
            onNetworkFailure(call, t);
        } else {
            onError(call, t);
        }
    }

}

package br.com.gallaren.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialog with its message and cancelable flag given at construction. An indeterminate
 * one spins; a determinate one shows a bar from 0 to 100.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context, String message, boolean cancelable) {
        this(context, message, cancelable, true);
    }

    public CustomProgressDialog(Context context, String message, boolean cancelable, boolean indeterminate) {
        super(context);
        setMessage(message);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        setIndeterminate(indeterminate);
        setProgressStyle(indeterminate ? STYLE_SPINNER : STYLE_HORIZONTAL);
        setMax(100);
    }
}

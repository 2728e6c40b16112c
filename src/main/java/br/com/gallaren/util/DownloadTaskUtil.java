package br.com.gallaren.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import br.com.gallaren.util.tagGenerator.utils.PDFDownloader;

/**
 * Downloads a file into Downloads/folderName (the folder the splash screen clears of day-old
 * files), showing the progress in the given dialog. The dialog is dismissed when the download
 * ends, fails or is cancelled; a failure is also shown in a toast.
 */
public class DownloadTaskUtil {

    private final Activity activity;
    private final ProgressDialog progressDialog;
    private PDFDownloader downloader;
    private boolean done;

    /**
     * The context must be an activity.
     */
    public DownloadTaskUtil(Context context, ProgressDialog progressDialog) {
        this.activity = (Activity) context;
        this.progressDialog = progressDialog;
    }

    public void execute(String url, String fileName, String folderName) {
        if (!progressDialog.isShowing()) progressDialog.show();
        downloader = new PDFDownloader(activity, url, fileName, folderName, new PDFDownloader.Listener() {
            @Override
            public void onProgressUpdate(int progress) {
                progressDialog.setIndeterminate(false);
                progressDialog.setMax(100);
                progressDialog.setProgress(progress);
            }

            @Override
            public void onSuccess(Uri uri) {
                done = true;
                progressDialog.dismiss();
            }

            @Override
            public void onFailed(String error, Throwable throwable) {
                if (throwable != null) throwable.printStackTrace();
                // A cancelled download ends here too, after onCanceled: nothing more to show.
                if (downloader.isCancelled()) return;
                Toast.makeText(activity, "Não foi possível baixar o arquivo" + (error == null ? "" : ": " + error), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }

            @Override
            public void onCanceled() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Whether the file was downloaded; false while it runs and after a failure or a cancel.
     */
    public boolean isDone() {
        return done;
    }

    public void cancel(boolean interrupt) {
        if (downloader != null) downloader.cancel(interrupt);
    }
}

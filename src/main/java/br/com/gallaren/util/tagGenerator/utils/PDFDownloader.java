/*
 * Downloads a file from a URL into Downloads/folderName as a PDF on a worker thread that the
 * constructor starts at once, mirroring the AsyncTask steps. The calling thread takes a 30-minute
 * partial wake lock before the worker starts. The worker streams the response into storage in 4
 * KiB chunks and posts percentages to the UI thread. On API 29+ it writes through MediaStore;
 * below that it writes the file directly and exposes it through FileProvider. Each Listener
 * callback is posted to the UI thread; lock guards runningThread, and cancelled is polled between
 * chunks.
 */
package br.com.gallaren.util.tagGenerator.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

public class PDFDownloader {

    /**
     * Guards runningThread across the starting thread, cancel and the UI-thread reset after
     * completion.
     */
    private final Object lock = new Object();

    private final Activity context;
    private final Listener listener;
    private final String url;
    private final String fileName;
    private final String folderName;

    private Thread runningThread;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Volatile so the worker's loop sees a cancel made from another thread.
     */
    private volatile boolean cancelled;

    /**
     * Download file
     *
     * @param context    need activity mainly to WakeLock and handler runUi thread
     * @param url        file url
     * @param fileName   file name
     * @param folderName folder inside Downloads
     * @param listener   event listeners
     */
    public PDFDownloader(final Activity context, final String url, final String fileName, final String folderName, final Listener listener) {
        // Only context and listener are checked; a null url or fileName fails inside
        // doInBackground and reaches onFailed as a caught exception.
        Objects.requireNonNull(context, "context can't be null");
        Objects.requireNonNull(listener, "listener can't be null");
        this.context = context;
        this.listener = listener;
        this.url = url;
        this.fileName = fileName;
        this.folderName = folderName;
        // The download starts here; no separate start call exists.
        this.execute();
    }

    /**
     * Start download
     */
    private void execute() {
        synchronized (lock) {
            // Refuses a second start while a worker is still recorded.
            if (runningThread != null) {
                throw new RuntimeException("Task alread running");
            }

            // onPreExecute
            onPreExecute();

            // doInBackground
            runningThread = new Thread(() -> {
                // Runs on the worker thread; every result, success or failure, comes back as a
                // BackgroundResult.
                final BackgroundResult result = doInBackground();

                // just to ensure!
                if (result == null) {
                    throw new RuntimeException("Do in background can't return null!");
                }

                // onPostExecute
                context.runOnUiThread(() -> {
                    onPostExecute(result);
                    synchronized (PDFDownloader.this.lock) {
                        runningThread = null;
                    }
                });
            });
            this.runningThread.start();
        }
    }

    /**
     * Sets the flag the read loop polls. With interrupt, it also interrupts the worker and forgets
     * it. onCanceled is posted right away, and the worker's own "Canceled" result may still arrive
     * later through onFailed.
     */
    public void cancel(boolean interrupt) {
        synchronized (lock) {
            this.cancelled = true;
            if (interrupt && this.runningThread != null) {
                if (!this.runningThread.isInterrupted()) {
                    this.runningThread.interrupt();
                }
                this.runningThread = null;
            }
            // run cancel listener
            this.context.runOnUiThread(this.listener::onCanceled);
        }
    }

    /**
     * Check if the download is canceled
     *
     * @return true to is canceled
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Equivalent to onPreExecute of AsyncTask
     */
    private void onPreExecute() {
        final PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Tagged with the class name; the timeout is 30*60000 ms = 30 minutes, so the lock expires
        // even if onPostExecute never runs.
        this.mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        this.mWakeLock.acquire(30 * 60000);
    }

    /**
     * Equivalent to doInBackground of AsyncTask
     */
    private BackgroundResult doInBackground() {
        InputStream input = null;
        OutputStream output = null;
        ParcelFileDescriptor fileDescriptor = null;
        HttpURLConnection connection = null;
        try {
            final URL pdfUrl = new URL(url);
            // Every ".DONE" is rewritten: "tag.DONE.pdf" is saved as "tag_DONE.pdf".
            final String fileName = this.fileName.replace(".DONE", "_DONE");
            final String folderName = this.folderName;
            Uri uri = null;

            connection = (HttpURLConnection) pdfUrl.openConnection();
            connection.connect();

            // Expect HTTP 200 OK, so
            // we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // Non-200 replies end the task with text such as "Server returned HTTP 404 Not
                // Found", so the error body is never saved as the PDF.
                return new BackgroundResult("Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage());
            }

            // For Android Api 29 or higher
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                final ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                // Relative path under the shared Download collection, e.g. "Download/labels" for
                // folderName "labels".
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + folderName);

                // Get the content resolver instance for accssesing MediaStore
                final ContentResolver contentResolver = context.getContentResolver();

                // Get the Uri associated with MediaStore Files
                uri = contentResolver.insert(MediaStore.Downloads.getContentUri("external"), contentValues);

                // Get the file description to directly access the file
                fileDescriptor = contentResolver.openFileDescriptor(uri, "rw");

                // We are writing data directly to file using outputstream
                output = new FileOutputStream(fileDescriptor.getFileDescriptor());
            } else {
                // Below API 29, writes into the public Downloads directory directly, creating the
                // subfolder first.
                final String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + folderName;
                final File directory = new File(folder);
                if (!directory.exists()) {
                    if (!directory.mkdirs()) {
                        return new BackgroundResult("Failed to create folder [" + directory.getAbsolutePath() + "]");
                    }
                }
                final File file = new File(directory, fileName);
                output = new FileOutputStream(file);
                // FileProvider throws IllegalArgumentException if the file is outside the paths
                // configured for this authority; the catch below turns that into onFailed.
                uri = FileProvider.getUriForFile(context, "br.com.gallaren.provider", file);
            }

            if (uri == null) {
                throw new NullPointerException("Please fix uri...");
            }

            // getContentLength gives -1 when the length is unknown, which disables progress
            // updates below.
            final int fileLength = connection.getContentLength();
            input = connection.getInputStream();
            byte[] buffer = new byte[4096];
            long total = 0;
            int count;

            while ((count = input.read(buffer)) != -1) {
                // Checked after each read, so the chunk just read is not written once a cancel is
                // seen.
                if (isCancelled()) {
                    input.close();
                    return new BackgroundResult("Canceled");
                }

                total += count;

                // publishing the progress....
                if (fileLength > 0) {
                    // only if total length is known
                    onProgressUpdate((int) (total * 100 / fileLength));
                }

                output.write(buffer, 0, count);
            }

            // Return the file uri
            return new BackgroundResult(uri);

        } catch (final Exception | Error er) {
            return new BackgroundResult(er);
        } finally {
            // An IOException while closing streams is ignored, and disconnect sits outside that
            // try, so it still runs.
            try {
                if (output != null) {
                    output.close();
                    // The descriptor is closed after the stream built on it, and only when that
                    // stream was opened.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && fileDescriptor != null) {
                        fileDescriptor.close();
                    }
                }
                if (input != null) {
                    input.close();
                }
            } catch (final IOException ignored) {
            }


            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Equivalent to onProgressUpdate of AsyncTask
     */
    @SuppressWarnings("ConstantConditions")
    private void onProgressUpdate(final int progress) {
        // One UI post per chunk, so the same percentage can be delivered several times.
        context.runOnUiThread(() -> this.listener.onProgressUpdate(progress));
    }

    /**
     * Equivalent to onPostExecute of AsyncTask
     */
    @SuppressWarnings("UnnecessaryReturnStatement")
    private void onPostExecute(final BackgroundResult result) {
        // The only place the wake lock is released; a cancel with interrupt does not release it.
        this.mWakeLock.release();

        // A non-null uri means success; otherwise error text, a throwable, or both may be set, and
        // either can be null.
        if (result.uri != null) {
            this.listener.onSuccess(result.uri);
        } else {
            this.listener.onFailed(result.error, result.throwable);
        }

        return;
    }

    /**
     * Every callback is delivered on the UI thread through runOnUiThread.
     */
    public interface Listener {
        void onProgressUpdate(int progress);
        // Success result
        void onSuccess(Uri uri);

        void onFailed(String error, Throwable throwable);

        // Task has been canceled
        void onCanceled();
    }

    /**
     * Carries the worker's outcome to the UI thread: a uri on success, otherwise an error message
     * and/or a throwable.
     */
    private static class BackgroundResult {
        Uri uri;
        String error;
        Throwable throwable;

        public BackgroundResult(final Uri uri) {
            this.uri = uri;
        }

        public BackgroundResult(final Uri uri, final String error) {
            this.uri = uri;
            this.error = error;
        }

        public BackgroundResult(final Throwable throwable) {
            this.throwable = throwable;
        }

        public BackgroundResult(final String error) {
            this.error = error;
        }

        public BackgroundResult(final String error, final Throwable throwable) {
            this.error = error;
            this.throwable = throwable;
        }
    }
}

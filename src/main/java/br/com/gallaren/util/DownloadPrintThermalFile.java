/*
 * Chains a PDF download with a Bluetooth print. execute starts the downloader, whose success
 * callback hands the file to a new thread that looks up the printer, wraps it in a ZPLConnection
 * and prints. Download failure, cancel, missing printer, print success and print error all go
 * through finish, which returns to the main thread to dismiss the dialog, show any message and
 * raise the flag again.
 */
package br.com.gallaren.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import br.com.gallaren.service.ZebraPrinterService;
import br.com.gallaren.util.ZebraPrinter.ConnectionListener;
import br.com.gallaren.util.ZebraPrinter.ZPLConnection;
import br.com.gallaren.util.tagGenerator.utils.PDFDownloader;

import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.ZebraPrinterFactory;
import com.zebra.sdk.printer.ZebraPrinterLanguageUnknownException;

/**
 * Downloads a label PDF into Downloads/folderName and prints it as ZPL on the Bluetooth printer
 * at the given address. The shared print flag is lowered while this runs and raised again when
 * the print ends; the dialog shows the download and is dismissed at the end.
 */
public class DownloadPrintThermalFile {

    private final Activity activity;
    private final ProgressDialog progressDialog;
    private final String address;
    private final ControlCanThermalPrinter canPrint;

    /**
     * The context must be an activity.
     */
    public DownloadPrintThermalFile(Context context, ProgressDialog progressDialog, String address, ControlCanThermalPrinter canPrint) {
        this.activity = (Activity) context;
        this.progressDialog = progressDialog;
        this.address = address;
        this.canPrint = canPrint;
    }

    public void execute(String url, String fileName, String folderName) {
        // Lowered before anything can fail, so the flag stays false for the whole run; the endings
        // handled below call finish, which raises it again.
        canPrint.setValue(false);
        // Shown only if not already visible, so a dialog the caller opened is reused.
        if (!progressDialog.isShowing()) progressDialog.show();
        new PDFDownloader(activity, url, fileName, folderName, new PDFDownloader.Listener() {
            @Override
            public void onProgressUpdate(int progress) {
                progressDialog.setProgress(progress);
            }

            @Override
            public void onSuccess(Uri uri) {
                // The callback returns at once; the print and everything after it run on the new
                // thread until finish posts back.
                new Thread(() -> print(uri)).start();
            }

            @Override
            public void onFailed(String error, Throwable throwable) {
                if (throwable != null) throwable.printStackTrace();
                // A null error leaves just the base text, with no colon.
                finish("Não foi possível baixar a etiqueta" + (error == null ? "" : ": " + error));
            }

            @Override
            public void onCanceled() {
                // A cancel shows no toast but still dismisses the dialog and raises the flag.
                finish(null);
            }
        });
    }

    /**
     * Opening the Bluetooth link blocks, so this runs off the main thread.
     */
    private void print(Uri uri) {
        // Null means no printer was reached at the address; the run ends here without building a
        // connection.
        ZebraPrinter printer = ZebraPrinterService.Factory.getPrinterZebra(address);
        if (printer == null) {
            finish("Nenhuma impressora conectada foi encontrada");
            return;
        }
        // The listener lets ZPLConnection rebuild the link: openConnection looks the printer up
        // again by address, and getPrinter gives null on a connection or language error instead of
        // throwing.
        ZPLConnection connection = new ZPLConnection(printer.getConnection(), printer, address, activity, new ConnectionListener() {
            @Override
            public BluetoothConnection openConnection() {
                ZebraPrinter reopened = ZebraPrinterService.Factory.getPrinterZebra(address);
                return reopened == null ? null : reopened.getConnection();
            }

            @Override
            public ZebraPrinter getPrinter(String address, BluetoothConnection printerConnection) {
                try {
                    return ZebraPrinterFactory.getInstance(printerConnection);
                } catch (ConnectionException | ZebraPrinterLanguageUnknownException e) {
                    return null;
                }
            }

            @Override
            public void onDisconnected() {
            }
        });
        connection.print(uri, activity, new ZPLConnection.PrintListener() {
            @Override
            public void onSuccess() {
                // Closed before finish on each of the three outcomes, so the Bluetooth link is
                // released whichever way the print ends.
                connection.closeConnection();
                finish("Etiqueta impressa com sucesso");
            }

            @Override
            public void onError(Throwable throwable) {
                connection.closeConnection();
                finish("Erro ao imprimir: " + (throwable == null ? "" : throwable.getMessage()));
            }

            @Override
            public void noPrinterFound() {
                connection.closeConnection();
                finish("Nenhuma impressora conectada foi encontrada");
            }
        });
    }

    /**
     * Runs on the main thread, whichever thread ends the print.
     */
    private void finish(String message) {
        // Dialog, toast and flag are handled in one posted block, so the flag is raised only after
        // the dialog is gone.
        activity.runOnUiThread(() -> {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            if (message != null) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            canPrint.setValue(true);
        });
    }
}

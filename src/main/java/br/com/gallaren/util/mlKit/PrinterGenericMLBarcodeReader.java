/*
 * Scanner that keeps scanning off until a thermal printer connects. On creation it shows the
 * toolbar and a loading dialog and starts the printer service. The service listener then moves the
 * toolbar text and icon colour through checking, connected and disconnected states, and turns
 * scanning on when the printer connects. On disconnect it either shows a blocking popup whose
 * confirm button stops the scanner or, when requestActiveConnectionToProceed is false, lets
 * scanning continue. Stopping the reader also stops the printer service.
 */
package br.com.gallaren.util.mlKit;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import br.com.gallaren.R;
import br.com.gallaren.util.ZebraPrinter.ZPLConnection;
import br.com.gallaren.util.ZebraPrinter.ZebraPrinter;
import br.com.gallaren.util.mlKit.generic.GenericMLBarcodeReader;
import br.com.gallaren.util.mlKit.interfaces.ViewWrapper;
import br.com.gallaren.util.mlKit.utils.Location;
import br.com.gallaren.view.dialog.CustomProgressDialog;

import gallaren.com.components.dialogs.PopupDialog;

public class PrinterGenericMLBarcodeReader extends GenericMLBarcodeReader {

    private CustomProgressDialog progressDialog;
    /**
     * Defaults to true, so a lost printer connection shows the blocking popup instead of resuming
     * scanning.
     */
    private boolean requestActiveConnectionToProceed = true;
    private boolean isPrinterConnected;

    public PrinterGenericMLBarcodeReader(Activity callingActivity) {
        super(callingActivity);
    }

    public PrinterGenericMLBarcodeReader(Activity callingActivity, int format) {
        super(callingActivity, format);
    }

    @Override
    public void onCreate(ViewWrapper cameraBinding) {
        super.onCreate(cameraBinding);
        // Created before checkPrinter because checkPrinter shows it right away and both listener
        // callbacks dismiss it.
        progressDialog = new CustomProgressDialog(getCameraActivity(), getString(R.string.loading), false);
        super.setToolbarVisible(true);
        checkPrinter();
        // Scanning starts off; only the printer listener turns it back on, either on connect or on
        // a disconnect that skips the popup.
        super.setEnableScan(false);

    }

    @Override
    public View inflateTopBar(ViewWrapper viewWrapper) {
        return viewWrapper.inflate(R.layout.ml_kit_printer_toolbar, Location.TOP, MATCH_PARENT, WRAP_CONTENT);
    }

    private void checkPrinter() {
        setToolbarText("Verificando impressora");
        setToolbarIconColor(Color.parseColor("#FF9900"));
        progressDialog.show();
        ZebraPrinter.INSTANCE.startService(getCameraActivity(), new ZebraPrinter.StartListener() {

            @Override
            public void onPrinterConnected(ZPLConnection connection) {
                isPrinterConnected = true;
                setToolbarText("Impressora conectada");
                setToolbarIconColor(Color.parseColor("#1AAA42"));
                setEnableScan(true);

                // Dismissal failures, including Error subclasses, are only printed, so they never
                // propagate out of the listener callback.
                try {
                    progressDialog.dismiss();
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPrinterDisconnected() {
                isPrinterConnected = false;
                try {
                    progressDialog.dismiss();
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }

                setToolbarText("Impressora desconectada");
                setToolbarIconColor(Color.parseColor("#F04D51"));

                // Tapping outside does not close this popup; its confirm button ends the session
                // through stop. Scanning is not turned back on along this path.
                if (requestActiveConnectionToProceed) {
                    new PopupDialog.Builder()
                            .with(getCameraActivity())
                            .setTitle("Impressora desconectada")
                            .setMessage("A conexão bluetooth com a impressora térmica foi perdida!")
                            .useWarningTheme()
                            .setCanceledWhenClickOutside(false)
                            .setConfirmButton("Conectar", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    stop();
                                }
                            })
                            .show();
                } else {
                    setEnableScan(true);
                }
            }
        });
    }

    /**
     * The printer link started for this scanner closes with it.
     */
    @Override
    public void onStop() {
        super.onStop();
        ZebraPrinter.INSTANCE.stopService(getCameraActivity());
    }

    public boolean isRequestActiveConnectionToProceed() {
        return requestActiveConnectionToProceed;
    }

    public void setRequestActiveConnectionToProceed(boolean requestActiveConnectionToProceed) {
        this.requestActiveConnectionToProceed = requestActiveConnectionToProceed;
    }
}

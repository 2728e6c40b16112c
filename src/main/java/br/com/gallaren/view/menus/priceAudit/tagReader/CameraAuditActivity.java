/*
 * Runs the camera screen of a price audit: it asks for camera permission, builds a detector
 * limited to QR codes whose results feed BarcodeTrackerFactory, and shows the preview with its
 * overlay. Taps on the preview and the flash switch reach the underlying Camera by reading
 * CameraSource's fields through reflection. The finish button closes the audit through the factory
 * and opens the report, while the close button and the back key ask for confirmation through a
 * ChoiceDialog that calls back into this activity. Beeps requested by the scanning side are played
 * from packaged resources, with invalid-QR alerts held back for five seconds.
 */
package br.com.gallaren.view.menus.priceAudit.tagReader;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.menus.priceAudit.AuditProductContent;
import br.com.gallaren.model.menus.priceAudit.AuditQrCodeActions;
import br.com.gallaren.util.PermissionHandler;
import br.com.gallaren.view.abstracts.PermissionHandlerActivity;
import br.com.gallaren.view.dialog.ChoiceDialog;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.dialog.IDialogCallback;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.view.menus.priceAudit.PriceAuditPrintListActivity;
import br.com.gallaren.view.menus.priceAudit.PriceAuditReportActivity;
import br.com.gallaren.view.menus.priceAudit.ProductAuditSingleton;
import br.com.gallaren.viewmodel.PriceAuditViewModel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@Deprecated
public final class CameraAuditActivity extends PermissionHandlerActivity implements IDialogCallback, ISoundCallback, IFoundProductAuditPrintCallBack {

    /**
     * Request code handed to the Play services error dialog in startCameraSource.
     */
    private static final int RC_HANDLE_GMS = 9001;

    /**
     * Shared by the report and the print-list activities, so a RESULT_OK from either one ends this
     * screen in onActivityResult.
     */
    public static final int REQUEST_CODE_FINISH = 100;

    /**
     * Stays null until createCameraSource runs after permission is granted, and is set back to
     * null if the preview fails to start, so every use checks it first.
     */
    private CameraSource mCameraSource = null;

    private CameraSourcePreview mPreview;
    private GraphicOverlay mGraphicOverlay;
    private GraphicOverlayOCR mGraphicOverlayOCR;

    private Button finishBtn;
    private Button closeBtn;
    private CompoundButton chkUseFlash;

    /**
     * Assigned only in createCameraSource, so it exists only once the camera permission has been
     * granted.
     */
    private BarcodeTrackerFactory barcodeFactory;

    private CustomProgressDialog progressDialog;
    private PriceAuditViewModel viewModel;

    /**
     * Initializes the UI and creates the detector pipeline.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before findViewsById, whose lookups read views from it.
        setContentView(R.layout.leitura_qrcode);

        // Views are looked up before listeners are attached because setListeners dereferences
        // them; progressDialog is created afterwards, which is enough because it is only read when
        // the finish button is clicked.
        findViewsById();
        setListeners();
        configureLiveData();

        /* Instantiating the loading spinner */
        progressDialog = new CustomProgressDialog(this, getString(R.string.loading), true);

        // With the permission already granted, the source is built at once; otherwise
        // requestCameraPermission builds it from its grant callback.
        int rc = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (rc == PackageManager.PERMISSION_GRANTED)
            createCameraSource(Barcode.QR_CODE);
        else requestCameraPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When the report or the print list comes back with RESULT_OK, this screen also returns
        // RESULT_OK with the data URI FLUXO_FINALIZADO and closes, so the whole flow unwinds to
        // its caller.
        if (requestCode == REQUEST_CODE_FINISH && resultCode == RESULT_OK) {
            Intent intentToReturn = new Intent();
            intentToReturn.setData(Uri.parse("FLUXO_FINALIZADO"));
            setResult(RESULT_OK, intentToReturn);

            finish();
        }
    }

    private void findViewsById() {
        mPreview = this.findViewById(R.id.preview);
        mGraphicOverlay = this.findViewById(R.id.faceOverlay);
        mGraphicOverlayOCR = this.findViewById(R.id.faceOverlayOCR);

        finishBtn = this.findViewById(R.id.finish_qrcode_reader_btn);
        closeBtn = this.findViewById(R.id.btn_close);
        chkUseFlash = this.findViewById(R.id.chk_flash);
    }

    private void configureLiveData(){
        // The ViewModel is scoped to this activity, so it survives configuration changes.
        viewModel = new ViewModelProvider(this).get(PriceAuditViewModel.class);
        viewModel.setContext(this);

        final Observer<SingleError> singleErrorObserver = new Observer<SingleError>() {
            @Override
            public void onChanged(@Nullable final SingleError singleError) {
                // A null error falls back to the generic unespected_Error message.
                Toast.makeText(getBaseContext(), singleError != null ? singleError.getErrorMessage() : getString(R.string.unespected_Error), Toast.LENGTH_LONG).show();
            }
        };
        viewModel.getSingleErrorLD().observe(this, singleErrorObserver);
    }

    private void setListeners() {
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner brackets a synchronous finishAudit call on the main thread before
                // the report activity is launched.
                progressDialog.show();
                barcodeFactory.finishAudit();
                progressDialog.dismiss();

                Intent intent = new Intent(getApplicationContext(), PriceAuditReportActivity.class);
                startActivityForResult(intent, REQUEST_CODE_FINISH);
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String left = getString(R.string.upper_no);
                String right = getString(R.string.upper_yes);
                String title = getString(R.string.sure_leave_audit);
                String subtitle = getString(R.string.audit_will_be_lost);
                // Action 1 makes rightButtonPressed discard the audit and return to the dashboard
                // when the user confirms.
                ChoiceDialog popupDialog = new ChoiceDialog(CameraAuditActivity.this, CameraAuditActivity.this, left, right, title, subtitle, 1, R.drawable.background_rounded_red, R.drawable.ic_alert);
                popupDialog.show();
            }
        });

        chkUseFlash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                activateFlash(isChecked);
            }
        });

        // Returning false leaves the touch event unconsumed, so the preview still receives it
        // after the focus request.
        mPreview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                cameraFocus(event, mCameraSource, Camera.Parameters.FOCUS_MODE_AUTO);
                return false;
            }
        });
    }

    /**
     * CameraSource does not expose its Camera, so the method takes the first declared field of
     * type Camera, makes it accessible and stops at that field.
     */
    private void activateFlash(boolean active) {
        Field[] declaredFields = CameraSource.class.getDeclaredFields();
        for (Field field : declaredFields) {
            if (field.getType() == Camera.class) {
                field.setAccessible(true);
                try {
                    activateCameraFlash(active, field);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    private void activateCameraFlash(boolean active, Field field) throws IllegalAccessException {
        // The field is null while the source has not opened a camera, and then the flash is left
        // unchanged.
        Camera camera = (Camera) field.get(mCameraSource);
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();
            // Torch mode keeps the LED lit continuously, not only while a picture is taken.
            if (active)
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            else params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(params);
        }
    }

    @Override
    public void onBackPressed() {
        String left = getString(R.string.upper_no);
        String right = getString(R.string.upper_yes);
        String title = getString(R.string.sure_leave_audit);
        String subtitle = getString(R.string.audit_will_be_lost);
        ChoiceDialog popupDialog = new ChoiceDialog(this, this, left, right, title, subtitle, 1, R.drawable.background_rounded_red, R.drawable.ic_alert);
        popupDialog.show();
    }

    /**
     * Returns true only when a focus request was actually issued; a missing camera, an unsupported
     * mode, too few focus areas or a reflection failure all return false.
     */
    private boolean cameraFocus(MotionEvent pEvent, CameraSource cams, String focusMode) {

        Field[] declaredFields = CameraSource.class.getDeclaredFields();

        Rect focusRect = calculateTapArea(pEvent);
        List<Camera.Area> meteringAreas = new ArrayList<>();
        // One area with weight 1000, the highest weight Camera.Area accepts.
        meteringAreas.add(new Camera.Area(focusRect, 1000));

        Field field = null;
        for (Field declaredField : declaredFields) {
            if (declaredField.getType() == Camera.class) {
                field = declaredField;
                field.setAccessible(true);
                try {
                    final Camera camera = (Camera) field.get(cams);
                    if (camera == null) {
                        return false;
                    }
                    Camera.Parameters params = camera.getParameters();

                    // A null list of supported modes is treated as allowing any mode.
                    if (params.getSupportedFocusModes() != null && !params.getSupportedFocusModes().contains(focusMode)) {
                        return false;
                    }

                    // A device reporting zero focus areas rejects the single tap area and the
                    // method returns false.
                    if (params.getMaxNumFocusAreas() < meteringAreas.size())
                        return false;

                    // Barcode scene mode is switched on only on devices that list it.
                    if (params.getSupportedSceneModes() != null && params.getSupportedSceneModes().contains(Camera.Parameters.SCENE_MODE_BARCODE))
                        params.setSceneMode(Camera.Parameters.SCENE_MODE_BARCODE);

                    if (params.isVideoStabilizationSupported())
                        params.setVideoStabilization(true);

                    params.setFocusMode(focusMode);
                    params.setFocusAreas(meteringAreas);
                    camera.setParameters(params);

                    // The autofocus result is ignored; the empty callback only satisfies the call.
                    camera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) { }
                    });
                    return true;

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return false;
                }

            }
        }
        // Reached only when CameraSource has no field of type Camera.
        return false;
    }

    /**
     * Converts the touched area into the camera focus coordinates (-1000 to 1000).
     */
    private Rect calculateTapArea(MotionEvent pEvent) {
        // Uses the first pointer of the event, so in a multi-touch gesture only the first finger
        // sets the focus point.
        int index = pEvent.findPointerIndex(pEvent.getPointerId(0));
        float x = pEvent.getX(index);
        float y = pEvent.getY(index);
        // The touch ellipse's major and minor axes give the width and height of the tapped
        // rectangle.
        float halfWidth = pEvent.getTouchMajor() / 2.0f;
        float halfHeight = pEvent.getTouchMinor() / 2.0f;

        Rect touchRect = new Rect((int) (x - halfWidth), (int) (y - halfHeight), (int) (x + halfWidth), (int) (y + halfHeight));

        Rect focusRect = new Rect();
        // Maps preview pixels linearly onto the camera's -1000 to 1000 grid, multiplying before
        // dividing to keep integer precision; with a preview 1080 wide, left 270 gives 270 * 2000
        // / 1080 - 1000 = -500. A touch near an edge can yield values past -1000 or 1000, which
        // are not clamped here.
        focusRect.set(touchRect.left * 2000 / mPreview.getWidth() - 1000,
                touchRect.top * 2000 / mPreview.getHeight() - 1000,
                touchRect.right * 2000 / mPreview.getWidth() - 1000,
                touchRect.bottom * 2000 / mPreview.getHeight() - 1000);

        return focusRect;
    }

    private void requestCameraPermission() {
        // A grant builds the camera source; a denial shows a dialog whose OK button closes this
        // activity.
        requirePermission(PermissionHandler.CAMERA, new PermissionHandler.Listener() {
            @Override
            public void onPermissionGranted() {
                createCameraSource(Barcode.QR_CODE);
            }

            @Override
            public void onPermissionDenied() {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        CameraAuditActivity.this.finish();
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(CameraAuditActivity.this);
                builder.setTitle("")
                        .setMessage(R.string.no_camera_permission)
                        .setPositiveButton(R.string.ok, listener)
                        .show();
            }
        });
    }

    private void createCameraSource(int barcodeType) {

        Context context = getApplicationContext();
        // Cria um detector de código de barras.
        BarcodeDetector barcodeDetector =
                new BarcodeDetector.Builder(context)
                        .setBarcodeFormats(barcodeType)
                        .build();

        // The activity is passed three times, as the Activity, the ISoundCallback and the
        // IFoundProductAuditPrintCallBack.
        barcodeFactory = new BarcodeTrackerFactory(mGraphicOverlay, this, this, this);
        // The MultiProcessor asks barcodeFactory for a new tracker for each barcode id it starts
        // tracking.
        barcodeDetector.setProcessor(
                new MultiProcessor.Builder<>(barcodeFactory).build());

        // Uses the back camera with continuous autofocus, one requested frame per second and a
        // requested 1200x720 preview; the actual size depends on what the camera supports.
        mCameraSource =
                new CameraSource.Builder(getApplicationContext(), barcodeDetector)
                        .setFacing(CameraSource.CAMERA_FACING_BACK)
                        .setAutoFocusEnabled(true)
                        .setRequestedFps(1.0f)
                        .setRequestedPreviewSize(1200, 720)
                        .build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also called from onStart, so on a fresh launch the preview start runs twice in a row;
        // after onPause only this call starts it again.
        startCameraSource();
    }

    @Override
    protected void onStart() {
        super.onStart();

        startCameraSource();
    }

    /**
     * Para o visualizador da câmera.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Only the preview stops here; the camera source itself is released in onDestroy.
        mPreview.stop();
    }

    /**
     * Libere os recursos associados ao objeto Câmera porque não é mais necessário.
     * Essa chamada removerá todo o processamento dos quadros.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when permission was never granted or when the preview failed to start.
        if (mCameraSource != null)
            mCameraSource.release();
    }

    /**
     * Inicia o visualizador da câmera se ele estiver presente.
     */
    private void startCameraSource() {
        // If Play services are unavailable, their error dialog is shown, but the method still goes
        // on to start the preview.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg = GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS);
            dlg.show();
        }

        if (mCameraSource != null) {
            try {
                // On IOException the source is released and cleared, so later onStart and onResume
                // calls skip starting the preview.
                mPreview.start(mCameraSource, mGraphicOverlay);
            } catch (IOException e) {
                mCameraSource.release();
                mCameraSource = null;
            }
        }
    }

    @Override
    public void leftButtonPressed(int action) { }

    @Override
    public void rightButtonPressed(int action) {
        // Action 0 opens the print list; action 1, used by both dialogs in this class, deletes all
        // audit products through the ViewModel and the singleton, opens the dashboard with
        // fragType 1 and closes this screen.
        if (action == 0) {
            Intent intent = new Intent(this, PriceAuditPrintListActivity.class);
            startActivityForResult(intent, REQUEST_CODE_FINISH);
        } else if (action == 1) {
            viewModel.deleteAllAuditProducts();
            ProductAuditSingleton.deleteAllAuditContent();

            Intent intent = new Intent(CameraAuditActivity.this, DashboardActivity.class);
            intent.putExtra("fragType", 1);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void sendGtinForTermicPrint(AuditProductContent content) { }

    /**
     * Volatile because the Timer thread sets it back to true while executeBeep reads and clears
     * it.
     */
    private volatile boolean debounceAux = true;
    @Override
    public void executeBeep(int type) {
        // Each case plays a packaged resource addressed by numeric id through an android.resource
        // URI; any other type plays nothing.
        switch (type) {
            case AuditQrCodeActions.PRICE_OK:
                RingtoneManager.getRingtone(this, Uri.parse("android.resource://" + this.getPackageName() + "/2131820546")).play();
                break;
            case AuditQrCodeActions.ERROR_READ:
                RingtoneManager.getRingtone(this, Uri.parse("android.resource://" + this.getPackageName() + "/2131820545")).play();
                break;
            case AuditQrCodeActions.PREPARE_FOR_PRINT:
                RingtoneManager.getRingtone(this, Uri.parse("android.resource://" + this.getPackageName() + "/2131820547")).play();
                break;
            case AuditQrCodeActions.QR_CODE_INVALID:
                // Only the first invalid QR code in a window alerts: at 0 s it beeps and shows a
                // toast, an invalid read at 2 s is silent, and one at 6 s alerts again once the
                // timer has reset the flag.
                if(debounceAux) {
                    debounceAux = false;
                    RingtoneManager.getRingtone(this, Uri.parse("android.resource://" + this.getPackageName() + "/2131820545")).play();
                    Toast.makeText(this, R.string.invalid_qrcode, Toast.LENGTH_LONG).show();

                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            debounceAux = true;
                            // Cancelling the timer inside its own task ends the timer's background
                            // thread after this single run.
                            timer.cancel();
                        }
                    }, 5000);
                }
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) { }
}

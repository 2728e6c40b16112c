/*
 * Runs a full-screen barcode scanner whose behaviour is driven by a reader object, which
 * MLController looks up from the launching intent's resultCode. onCreate hands that reader a
 * ViewWrapper, which inflates views into five edge layouts, and a ReaderToActListener, which
 * controls zoom, resolution, camera side, flash, beep and scanning. It then asks for camera
 * permission; a grant binds CameraX preview and analysis use cases whose frames go to
 * BarcodeScannerProcessor. The processor calls onReadSuccess, and a code read often enough in a
 * row reaches reader.onUpdate. Control calls made before onCreate ends are queued in
 * postRunnables; after finish, camera calls are ignored and reads are dropped.
 */
package br.com.gallaren.util.mlKit;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.model.menus.associateEletronicTags.Product;
import br.com.gallaren.util.PermissionHandler;
import br.com.gallaren.util.mlKit.core.BarcodeScannerListener;
import br.com.gallaren.util.mlKit.core.BarcodeScannerProcessor;
import br.com.gallaren.util.mlKit.core.CameraXViewModel;
import br.com.gallaren.util.mlKit.core.GraphicOverlayNew;
import br.com.gallaren.util.mlKit.interfaces.ReaderToActListener;
import br.com.gallaren.util.mlKit.interfaces.ScannerCallback;
import br.com.gallaren.util.mlKit.interfaces.ViewWrapper;
import br.com.gallaren.util.mlKit.utils.CanvasDrawer;
import br.com.gallaren.util.mlKit.utils.Connection;
import br.com.gallaren.util.mlKit.utils.DefaultBarcodeDrawer;
import br.com.gallaren.util.mlKit.utils.Location;
import br.com.gallaren.util.mlKit.utils.Mathf;
import br.com.gallaren.util.mlKit.utils.Vec2;
import br.com.gallaren.view.abstracts.PermissionHandlerActivity;

import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.ArrayDeque;

/**
 * The activity is also the BarcodeScannerListener given to the processor, so decoded codes come
 * back to onReadSuccess here.
 */
public class MLKitScannerActivity
    extends PermissionHandlerActivity
    implements BarcodeScannerListener
{
    private static final String TAG = "MLKitScannerActivity";

    /**
     * This is the only model name bindAnalysisUseCase accepts; any other selectedModel value
     * throws inside its try block and ends as a toast, with no analysis use case bound.
     */
    private static final String BARCODE_SCANNING = "Barcode Scanning";

    private String selectedModel = BARCODE_SCANNING;

    private PreviewView previewView;
    private GraphicOverlayNew graphicOverlay;

    /**
     * Target resolution shared by the preview and analysis builders; each camera start resets it
     * to 1200x1600, and calculateResolution replaces it.
     */
    private Size cameraResolutionPixels;

    private BarcodeScannerProcessor imageProcessor;

    /**
     * Maps the two camera sides to CameraX lens-facing constants; both constants override
     * getFacing, so the base method's 0 is never returned for them.
     */
    public enum CameraSource {
        FRONT {
            @Override
            public int getFacing() {
                return CameraSelector.LENS_FACING_FRONT;
            }
        },
        BACK {
            @Override
            public int getFacing() {
                return CameraSelector.LENS_FACING_BACK;
            }
        };

        public int getFacing() {
            return 0;
        }
    }

    private ImageAnalysis analysisUseCase;
    private Preview previewUseCase;

    private ProcessCameraProvider cameraProvider;
    private CameraSelector cameraSelector;
    private Camera camera;
    private CameraSource cameraSource = CameraSource.BACK;

    /**
     * Set to true on every analysis bind, so the first frame afterwards tells the overlay the
     * image size and mirroring; the analyzer then clears it.
     */
    private boolean needUpdateGraphicOverlayImageSourceInfo;

    private ScaleGestureDetector scaleGestureDetector;
    /**
     * Running product of pinch scales, clamped to 0.1..1; applyZoom receives each gesture's own
     * scale instead of this product.
     */
    private float scaleFactor = 1f;

    private boolean enableZoomPinch = true;
    private boolean enableAutoZoom = false;
    /**
     * Once a pinch has zoomed, the ML Kit zoom callback stops applying suggested ratios; nothing
     * in this class sets it back to false.
     */
    private boolean disableAutoZoomFromPinch = false;
    private boolean enableFocusOnTap = true;

    private boolean flashEnabled = false;
    private boolean beepSoundEnabled = false;

    private boolean enableScan = true;

    /**
     * Lets only one tap-to-focus request run at a time; it is released two seconds after a request
     * is sent, or at once when none is sent or the request fails.
     */
    private final AtomicBoolean isFocusing = new AtomicBoolean();

    /**
     * Length of the run of identical reads needed before a code is reported; see the trace in
     * onReadSuccess.
     */
    private int wantedConsecutiveSuccess = 5;
    private int consecutiveSuccess = 0;

    /**
     * Becomes true at the end of onCreate; until then, control calls are queued instead of
     * touching the camera.
     */
    private final AtomicBoolean started = new AtomicBoolean();
    /**
     * Set first thing in finish; zoom, camera, flash and read handling check it and return early.
     */
    private final AtomicBoolean stopped = new AtomicBoolean();
    // Actions requested before the activity has started; run once onCreate finishes.
    private final ArrayDeque<Runnable> postRunnables = new ArrayDeque<>();

    /**
     * Looked up by resultCode in onCreate; it holds the reader and receives scannerCallback so the
     * reader can close this screen.
     */
    private Connection connection;

    /**
     * Read from the intent extra "resultCode", defaulting to 0; it keys the MLController lookup
     * and finish notification and is returned to the reader as the connection code.
     */
    private int resultCode;

    /**
     * Barcode format taken from the reader before its onCreate and passed to each new
     * BarcodeScannerProcessor.
     */
    private int format;

    private ConstraintLayout root;
    private LinearLayout centerLayout;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    private LinearLayout rightLayout;
    private LinearLayout leftLayout;

    private LayoutInflater layoutInflater;

    /**
     * Starts with one DefaultBarcodeDrawer; readers can clear, add or remove drawers through the
     * listener.
     */
    private final List<CanvasDrawer> canvasDrawerList = new ArrayList<CanvasDrawer>() {
        {
            add(new DefaultBarcodeDrawer());
        }
    };

    /**
     * Registered while the object is built, because AndroidX requires registration before the
     * activity is started; every result goes to onResult.
     */
    private final ActivityResultLauncher<Intent> activityForResult
        = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onResult(result)
        );

    /**
     * Gives the reader a way to close the scanner; finish marks the activity stopped and notifies
     * MLController.
     */
    private final ScannerCallback scannerCallback = new ScannerCallback() {
        @Override
        public void stop() {
            MLKitScannerActivity.this.finish();
        }
    };

    /**
     * Lets the reader place its own views into the edge layouts through the inflate overloads
     * below, and look views up by id.
     */
    private final ViewWrapper viewWrapper = new ViewWrapper() {
        @Override
        public <T extends View> T inflate(int resource, Location location) {
            return MLKitScannerActivity.this.inflate(resource, location);
        }
        @Override
        public <T extends View> T inflate(int resource, Location location, int width, int height) {
            return MLKitScannerActivity.this.inflate(resource, location, width, height);
        }
        @Override
        public <T extends View> T inflate(int resource, Location location, int width, int height, float weight) {
            return MLKitScannerActivity.this.inflate(resource, location, width, height, weight);
        }
        @Override
        public <T extends View> T findViewById(int id) {
            return MLKitScannerActivity.this.findViewById(id);
        }
    };

    /**
     * The reader's control surface. Almost every method delegates to the matching activity method,
     * so the stopped and started rules of those methods apply. isFrontCamera and isBackCamera
     * compare the current source, and getConnectionCode returns resultCode.
     */
    private final ReaderToActListener readerToActListener = new ReaderToActListener() {
        @Override
        public void setResolution(float value) {
            MLKitScannerActivity.this.updateResolution(value);
        }
        @Override
        public void applyZoom(float value) {
            MLKitScannerActivity.this.applyZoom(value);
        }
        @Override
        public boolean isEnableZoomPinch() {
            return MLKitScannerActivity.this.isEnableZoomPinch();
        }
        @Override
        public void setEnableZoomPinch(boolean value) {
            MLKitScannerActivity.this.setEnableZoomPinch(value);
        }
        @Override
        public boolean isEnableAutoZoom() {
            return MLKitScannerActivity.this.isEnableAutoZoom();
        }
        @Override
        public void setEnableAutoZoom(boolean value) {
            MLKitScannerActivity.this.setEnableAutoZoom(value);
        }
        @Override
        public boolean isEnableFocusOnTap() {
            return MLKitScannerActivity.this.isEnableFocusOnTap();
        }
        @Override
        public void setEnableFocusOnTap(boolean value) {
            MLKitScannerActivity.this.setEnableFocusOnTap(value);
        }
        @Override
        public CameraSource getCameraSource() {
            return MLKitScannerActivity.this.getCameraSource();
        }
        @Override
        public void changeCameraSource(CameraSource value) {
            MLKitScannerActivity.this.changeCameraSource(value);
        }
        @Override
        public void flipCamera() {
            MLKitScannerActivity.this.flipCamera();
        }
        @Override
        public boolean isFrontCamera() {
            return getCameraSource() == CameraSource.FRONT;
        }
        @Override
        public boolean isBackCamera() {
            return getCameraSource() == CameraSource.BACK;
        }
        @Override
        public void setFlashEnabled(boolean value) {
            MLKitScannerActivity.this.setFlashEnabled(value);
        }
        @Override
        public void toggleFlash() {
            MLKitScannerActivity.this.toggleFlash();
        }
        @Override
        public boolean hasFlashUnit() {
            return MLKitScannerActivity.this.hasFlashUnit();
        }
        @Override
        public boolean isFlashEnabled() {
            return MLKitScannerActivity.this.isFlashEnabled();
        }
        @Override
        public boolean isBeepSoundEnabled() {
            return MLKitScannerActivity.this.isBeepSoundEnabled();
        }
        @Override
        public void setBeepSoundEnabled(boolean value) {
            MLKitScannerActivity.this.setBeepSoundEnabled(value);
        }
        @Override
        public boolean isEnableScan() {
            return MLKitScannerActivity.this.isEnableScan();
        }
        @Override
        public void setEnableScan(boolean value) {
            MLKitScannerActivity.this.setEnableScan(value);
        }
        @Override
        public LayoutInflater getLayoutInflater() {
            return MLKitScannerActivity.this.layoutInflater;
        }
        @Override
        public Activity getActivity() {
            return MLKitScannerActivity.this;
        }
        @Override
        public void startActivityForResult(Intent intent) {
            // Launching through the registered launcher routes the result to onResult, which may
            // turn a returned product into a scan.
            MLKitScannerActivity.this.activityForResult.launch(intent);
        }
        @Override
        public int getWantedConsecutiveSuccess() {
            return MLKitScannerActivity.this.getWantedConsecutiveSuccess();
        }
        @Override
        public void setWantedConsecutiveSuccess(int value) {
            MLKitScannerActivity.this.setWantedConsecutiveSuccess(value);
        }
        @Override
        public void clearCanvasDrawers() {
            MLKitScannerActivity.this.clearCanvasDrawers();
        }
        @Override
        public void addCanvasDrawer(CanvasDrawer canvasDrawer) {
            MLKitScannerActivity.this.addCanvasDrawer(canvasDrawer);
        }
        @Override
        public void removeCanvasDrawer(CanvasDrawer canvasDrawer) {
            MLKitScannerActivity.this.removeCanvasDrawer(canvasDrawer);
        }
        @Override
        public int canvasDrawerCount() {
            return MLKitScannerActivity.this.canvasDrawerCount();
        }
        @Override
        public CanvasDrawer getCanvasDrawerAt(int pos) {
            return MLKitScannerActivity.this.getCanvasDrawerAt(pos);
        }
        @Override
        public int getConnectionCode() {
            return MLKitScannerActivity.this.resultCode;
        }
        @Override
        public FragmentManager getSupportFragmentManager() {
            return MLKitScannerActivity.this.getSupportFragmentManager();
        }
        @Override
        public <T extends View> T findViewById(int id) {
            return MLKitScannerActivity.this.findViewById(id);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mlkit_scanner);

        layoutInflater = LayoutInflater.from(this);

        // Missing extra gives 0, which is then looked up like any other code.
        this.resultCode = getIntent().getIntExtra("resultCode", 0);

        this.connection = MLController.findConnection(resultCode);
        // With no connection for the code the activity closes at once; the early return leaves
        // started false, and finish still tells MLController about the code.
        if (connection == null)
        {
            finish();
            return;
        }

        // The pinch detector is fed by the preview's touch listener, which is set once the camera
        // is started after permission is granted.
        scaleGestureDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!enableZoomPinch)
                {
                    return false;
                }

                float scale = detector.getScaleFactor();

                scaleFactor *= scale;
                // Example: a running product of 0.8 and a gesture scale of 1.5 give 1.2, which is
                // clamped to 1.
                scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 1f));

                // The camera's current ratio is multiplied by this gesture's scale; for example,
                // ratio 2.0 and scale 1.1 ask for 2.2, bounded by the camera's limits.
                applyZoom(scale);
                disableAutoZoomFromPinch = true;

                return true;
            }
        });

        // Set before the reader is created, so the reader can stop the scanner from its own
        // onCreate.
        this.connection.scannerCallback = scannerCallback;

        this.root = findViewById(R.id.root);
        this.centerLayout = findViewById(R.id.centerLayout);
        this.topLayout = findViewById(R.id.topLayout);
        this.bottomLayout = findViewById(R.id.bottomLayout);
        this.rightLayout = findViewById(R.id.rightLayout);
        this.leftLayout = findViewById(R.id.leftLayout);

        // The edge layouts only take the space of the views readers inflate into them.
        topLayout.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        bottomLayout.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        rightLayout.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        leftLayout.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;

        // The listener is set before reader.onCreate so the reader can use it there; those calls
        // are queued, because started is still false.
        this.connection.reader.readerToActListener = readerToActListener;

        this.format = this.connection.reader.getFormat();
        this.connection.reader.onCreate(viewWrapper);

        // A grant builds the camera; a denial shows the settings dialog. The reader's own posted
        // work runs next, and then started is set and the queue drained.
        requestPermission(savedInstanceState);
        connection.reader.runPosts();
        started.set(true);
        synchronized (postRunnables) {
            // Each queued action runs after started is true, so calls that were queued now take
            // their live path instead of queueing again.
            while (!postRunnables.isEmpty()) {
                postRunnables.remove(0).run();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // connection is null when onCreate finished early for an unknown code.
        if (connection != null)
        {
            connection.reader.onResume();
        }
    }

    private void requestPermission(Bundle savedInstanceState)
    {
        // requirePermission comes from PermissionHandlerActivity; the listener routes the outcome
        // to the camera start or to the explanation dialog.
        requirePermission(PermissionHandler.CAMERA, new PermissionHandler.Listener() {
            @Override
            public void onPermissionGranted() {
                MLKitScannerActivity.this.onPermissionGranted(savedInstanceState);
            }
            @Override
            public void onPermissionDenied() {
                MLKitScannerActivity.this.showNeedPermissonCamera();
            }
        });
    }

    private void showNeedPermissonCamera()
    {
        // Both buttons end the scanner; the positive one first opens this app's system settings
        // page in a new task so the user can grant the camera permission.
        new AlertDialog.Builder(this)
                .setTitle("POC RA")
                .setMessage(R.string.no_camera_permission)
                .setNegativeButton(R.string.dismiss_camera, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton(R.string.go_to_configurations, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", MLKitScannerActivity.this.getPackageName(), null)
                        );
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        finish();
                    }
                })
                .show();
    }

    private void onPermissionGranted(
        Bundle savedInstanceState)
    {
        inflateDefaults();
    }

    /**
     * The layout must provide the preview and the overlay; if either is absent the start fails
     * with a RuntimeException instead of running without a camera view.
     */
    private void inflateDefaults()
    {
        previewView = findViewById(R.id.preview_view);
        if (previewView == null)
        {
            throw new RuntimeException("Initialization error!");
        }

        graphicOverlay = findViewById(R.id.graphic_overlay);
        if (graphicOverlay == null)
        {
            throw new RuntimeException("Initialization error!");
        }

        recreateCamera();
    }

    /**
     * Also called by changeCameraSource, so a side change rebuilds the selector and rebinds
     * through startGraphicsOverlay.
     */
    private void recreateCamera()
    {
        startGraphicsOverlay();
    }

    private void startGraphicsOverlay()
    {
        // The selector is built from cameraSource as it is now, which is how a changed side takes
        // effect.
        cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(cameraSource.getFacing())
                .build();

        // Each start uses 1200x1600; a reader's setResolution picks another size afterwards.
        cameraResolutionPixels = new Size(1200, 1600);

        // The camera provider arrives through LiveData; each value it delivers stores the provider
        // and unbinds and rebinds all use cases.
        new ViewModelProvider(this)
                .get(CameraXViewModel.class)
                .getProcessCameraProvider()
                .observe(this, cameraProvider -> {
                    this.cameraProvider = cameraProvider;
                    bindAllCameraUseCases();
                });

        previewView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Every touch goes to the pinch detector; a lift with focus-on-tap enabled also focuses at
        // the lift point, and returning true keeps the preview receiving the whole gesture.
        previewView.setOnTouchListener((v, event) -> {
            scaleGestureDetector.onTouchEvent(event);

            if (event.getAction() == MotionEvent.ACTION_UP && enableFocusOnTap)
            {
                focusOnTap(event.getX(), event.getY());
            }
            return true;
        });
    }

    /**
     * Turns a 0..1 progress into a resolution chosen from the SurfaceTexture output sizes of the
     * first camera on the current side.
     */
    private void calculateResolution(float progress)
    {
        CameraCharacteristics cameraCharacteristics = getCameraCharacteristics(this, cameraSource.getFacing());

        if (cameraCharacteristics != null)
        {
            // Values outside 0..1 are clamped, so they pick the smallest or largest size.
            progress = Mathf.clamp01(progress);

            StreamConfigurationMap streamConfigMap = cameraCharacteristics.get( CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Size[] sizes = streamConfigMap.getOutputSizes(SurfaceTexture.class);
            Size mxSize = null;
            Size mnSize = null;
            // Sizes are ranked by height only; with the inclusive comparisons, the last of several
            // sizes of equal height wins for both extremes.
            for (Size size : sizes)
            {
                if (mxSize == null || mxSize.getHeight() <= size.getHeight())
                {
                    mxSize = size;
                }
                if (mnSize == null || mnSize.getHeight() >= size.getHeight())
                {
                    mnSize = size;
                }
            }

            // Pick the output size closest to the point between the smallest and largest sizes given by progress.
            Vec2 mn = new Vec2(mnSize);
            Vec2 mx = new Vec2(mxSize).remove(mn);
            Vec2 blend = new Vec2();
            blend.blend(mx, progress);
            Vec2 current = new Vec2(mnSize);
            current.addLocal(blend);
            float nearest = 0;
            Size sNearestSize = null;
            // The strict comparison keeps the first of several sizes at the same distance from the
            // target point.
            for (Size size : sizes)
            {
                if (sNearestSize == null)
                {
                    sNearestSize = size;
                    nearest = new Vec2(size).distance(current);
                }
                else
                {
                    float distance = new Vec2(size).distance(current);
                    if (distance < nearest)
                    {
                        nearest = distance;
                        sNearestSize = size;
                    }
                }
            }

            Vec2 res = new Vec2(sNearestSize);
            // The stored size swaps the chosen size's width and height; for example, a 1920x1080
            // output gives a 1080x1920 target.
            cameraResolutionPixels = new Size(sNearestSize.getHeight(), sNearestSize.getWidth());
        }
        else
        {
            // Used when no camera has the current facing or the lookup threw.
            cameraResolutionPixels = new Size(1200, 1600);
        }
    }

    /**
     * Returns the characteristics of the first camera id whose LENS_FACING equals the given value,
     * or null when none matches or the camera service throws.
     */
    private static CameraCharacteristics getCameraCharacteristics(Context context, Integer facing)
    {
        try
        {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            for (String cameraId : manager.getCameraIdList())
            {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (lensFacing != null && lensFacing.equals(facing))
                {
                    return characteristics;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    private void bindAllCameraUseCases()
    {
        // Everything is unbound first so a rebind after a resolution or provider change never
        // leaves old use cases attached.
        cameraProvider.unbindAll();

        // Preview and analysis are bound in separate calls on the same selector; camera ends up as
        // the object returned by the analysis bind.
        bindPreviewUseCase();
        bindAnalysisUseCase();
    }

    private void bindPreviewUseCase()
    {
        // Unlike bindAnalysisUseCase, which returns quietly, the preview bind treats a missing
        // provider as an error.
        if (cameraProvider == null)
        {
            throw new RuntimeException("Initialization failed!");
        }

        cameraProvider.unbind(previewUseCase);
        Preview.Builder builder = new Preview.Builder();
        builder.setTargetResolution(cameraResolutionPixels);
        this.previewUseCase = builder.build();
        this.previewUseCase.setSurfaceProvider(this.previewView.getSurfaceProvider());
        this.camera = cameraProvider.bindToLifecycle(this, cameraSelector, this.previewUseCase);
    }

    private void bindAnalysisUseCase()
    {
        if (cameraProvider == null)
        {
            return;
        }

        if (analysisUseCase != null)
        {
            cameraProvider.unbind(analysisUseCase);
            analysisUseCase = null;
        }

        // The previous processor is stopped before a new one replaces it, so only one processor
        // receives frames.
        if (imageProcessor != null)
        {
            imageProcessor.stop();
            imageProcessor = null;
        }

        try {
            switch (selectedModel) {
                case BARCODE_SCANNING:
                    Log.i(TAG, "Using Barcode Detector Processor");

                    // ML Kit's suggested zoom is applied only while auto zoom is on and no pinch
                    // has happened; the return value tells ML Kit whether the ratio was applied.
                    ZoomSuggestionOptions.ZoomCallback zoom = new ZoomSuggestionOptions.ZoomCallback() {
                        @Override
                        public boolean setZoom(float zoom) {
                            if (enableAutoZoom && !disableAutoZoomFromPinch) {
                                camera.getCameraControl().setZoomRatio(zoom);
                                return true;
                            }

                            return false;
                        }
                    };

                    imageProcessor = new BarcodeScannerProcessor(
                        format,
                        this,
                        this,
                        zoom,
                        this
                    );
                    break;
                default:
                    throw new IllegalStateException("Invalid model name");
            }
        } catch (Exception e) {
            Log.e(TAG, "Can not create image processor: " + selectedModel, e);
            Toast.makeText(
                            getApplicationContext(),
                            "Can not create image processor: " + e.getLocalizedMessage(),
                            Toast.LENGTH_LONG)
                    .show();
            return;
        }

        ImageAnalysis.Builder builder = new ImageAnalysis.Builder();
        builder.setTargetResolution(cameraResolutionPixels);
        // Frames arriving while one is still being analysed are dropped, keeping only the newest,
        // so slow decoding does not build a backlog.
        builder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
        this.analysisUseCase = builder.build();

        needUpdateGraphicOverlayImageSourceInfo = true;

        // Frames are analysed on the main thread, the same thread as touch handling.
        this.analysisUseCase.setAnalyzer(
                ContextCompat.getMainExecutor(this),
                imageProxy -> {
                    if (needUpdateGraphicOverlayImageSourceInfo) {
                        boolean isImageFlipped = cameraSource.getFacing() == CameraSelector.LENS_FACING_FRONT;
                        int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
                        // At 0 or 180 degrees the frame size is passed as is; at 90 or 270 it is
                        // swapped, so a 640x480 frame rotated 90 degrees is reported to the
                        // overlay as 480x640.
                        if (rotationDegrees == 0 || rotationDegrees == 180) {
                            graphicOverlay.setImageSourceInfo(
                                    imageProxy.getWidth(), imageProxy.getHeight(), isImageFlipped);
                        } else {
                            graphicOverlay.setImageSourceInfo(
                                    imageProxy.getHeight(), imageProxy.getWidth(), isImageFlipped);
                        }
                        needUpdateGraphicOverlayImageSourceInfo = false;
                    }
                    // A failure on one frame is logged and shown as a short toast; later frames
                    // are still processed.
                    try {
                        this.imageProcessor.processImageProxy(imageProxy, graphicOverlay);
                    } catch (Exception e) {
                        Log.e(TAG, "Failed to process image. Error: " + e.getLocalizedMessage());
                        Toast.makeText(getApplicationContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT)
                                .show();
                    }
                });
        this.camera = cameraProvider.bindToLifecycle(/* lifecycleOwner = */ this, cameraSelector, this.analysisUseCase);
    }

    /**
     * Multiplies the bound camera's zoom ratio by scale and clamps it to the camera's range.
     * Before the activity has started, the call is queued; after finish, it is ignored.
     */
    private void applyZoom(float scale)
    {
        if (stopped.get()) {
            return;
        }

        if (started.get()) {
            // With no bound camera the list is empty and nothing is zoomed.
            List<CameraInfo> cameraInfos = camera != null ? cameraProvider.getAvailableCameraInfos() : new ArrayList<>();
            if (!cameraInfos.isEmpty()) {
                // The current ratio is read from the bound camera's info.
                CameraInfo cameraInfo = camera.getCameraInfo();

                // Defaults of 1..5 with current 1 are used while the zoom state has no value; for
                // example, current 4.5 and scale 1.2 give 5.4, clamped to 5.0.
                float maxZoom = 5.0f;
                float minZoom = 1.0f;
                float currentZoom = minZoom;
                if (cameraInfo.getZoomState().getValue() != null) {
                    currentZoom = cameraInfo.getZoomState().getValue().getZoomRatio();
                    maxZoom = cameraInfo.getZoomState().getValue().getMaxZoomRatio();
                    minZoom = cameraInfo.getZoomState().getValue().getMinZoomRatio();
                }

                float newZoom = currentZoom * scale;

                newZoom = Math.max(minZoom, Math.min(newZoom, maxZoom));

                // The ratio is set on the bound camera.
                camera.getCameraControl().setZoomRatio(newZoom);
            }
        } else {
            synchronized (postRunnables) {
                postRunnables.add(new Runnable() {
                    @Override
                    public void run() {
                        applyZoom(scale);
                    }
                });
            }
        }
    }

    public boolean isEnableZoomPinch() {
        return enableZoomPinch;
    }

    public void setEnableZoomPinch(boolean value) {
        this.enableZoomPinch = value;
    }

    public boolean isEnableAutoZoom() {
        return enableAutoZoom;
    }

    public void setEnableAutoZoom(boolean value) {
        this.enableAutoZoom = value;
    }
    public boolean isEnableFocusOnTap() {
        return enableFocusOnTap;
    }

    public void setEnableFocusOnTap(boolean value) {
        this.enableFocusOnTap = value;
    }

    public CameraSource getCameraSource() {
        return cameraSource;
    }

    /**
     * Stores the new side even before start, so a camera built later uses it; a rebuild happens
     * only when the value actually changes.
     */
    public void changeCameraSource(CameraSource value)
    {
        if (stopped.get()) {
            return;
        }

        boolean changed = this.cameraSource != value;
        this.cameraSource = value;

        if (changed) {
            if (started.get()) {
                recreateCamera();
            } else {
                synchronized (postRunnables) {
                    postRunnables.add(new Runnable() {
                        @Override
                        public void run() {
                            // Without the preview the camera is built later by inflateDefaults,
                            // using the stored source.
                            if (previewView != null) {
                                recreateCamera();
                            }
                        }
                    });
                }
            }
        }
    }

    public void flipCamera()
    {
        if (stopped.get()) {
            return;
        }

        // Going through changeCameraSource keeps its stopped, started and queueing rules.
        switch (cameraSource) {
            case FRONT:
                changeCameraSource(CameraSource.BACK);
                break;
            case BACK:
                changeCameraSource(CameraSource.FRONT);
                break;
        }
    }

    /**
     * The torch and the stored flag change only when the bound camera reports a flash unit; before
     * start, the request is queued and re-checks that a camera exists.
     */
    public void setFlashEnabled(boolean enabled) {
        if (stopped.get()) {
            return;
        }

        if (started.get()) {
            if (camera.getCameraInfo().hasFlashUnit()) {
                camera.getCameraControl().enableTorch(enabled);
                flashEnabled = enabled;
            }
        } else {
            synchronized (postRunnables) {
                postRunnables.add(new Runnable() {
                    @Override
                    public void run() {
                        if (camera != null && camera.getCameraInfo().hasFlashUnit()) {
                            camera.getCameraControl().enableTorch(enabled);
                            flashEnabled = enabled;
                        }
                    }
                });
            }
        }
    }

    public void toggleFlash()
    {
        // setFlashEnabled changes the field only when the torch is actually set.
        setFlashEnabled(!flashEnabled);
    }

    /**
     * Reads from the bound camera, so it needs a camera bound first.
     */
    public boolean hasFlashUnit() {
        return camera.getCameraInfo().hasFlashUnit();
    }

    public boolean isFlashEnabled() {
        return flashEnabled;
    }

    public boolean isBeepSoundEnabled() {
        return beepSoundEnabled;
    }

    public void setBeepSoundEnabled(boolean value) {
        beepSoundEnabled = value;
    }

    public int getWantedConsecutiveSuccess() {
        return wantedConsecutiveSuccess;
    }

    public void setWantedConsecutiveSuccess(int value) {
        wantedConsecutiveSuccess = value;
    }

    public boolean isEnableScan() {
        return enableScan;
    }

    public void setEnableScan(boolean value) {
        enableScan = value;
    }

    /**
     * With every drawer removed the list is empty until a reader adds one.
     */
    public void clearCanvasDrawers() {
        canvasDrawerList.clear();
    }

    public void addCanvasDrawer(CanvasDrawer drawer) {
        canvasDrawerList.add(drawer);
    }

    public void removeCanvasDrawer(CanvasDrawer drawer) {
        canvasDrawerList.remove(drawer);
    }

    public int canvasDrawerCount() {
        return canvasDrawerList.size();
    }

    public CanvasDrawer getCanvasDrawerAt(int pos) {
        return canvasDrawerList.get(pos);
    }

    /**
     * Returns the live list rather than a copy, so changes made through the add, remove or clear
     * methods are seen by whoever holds it.
     */
    public List<CanvasDrawer> getCanvasDrawerListCritical() {
        return canvasDrawerList;
    }

    /**
     * When started, the resolution is recomputed and all use cases are rebound at once; a queued
     * request rebinds only if the provider has arrived by then.
     */
    private void updateResolution(float progress){
        if (started.get()) {
            calculateResolution(progress);
            bindAllCameraUseCases();
        } else {
            synchronized (postRunnables) {
                postRunnables.add(new Runnable() {
                    @Override
                    public void run() {
                        calculateResolution(progress);
                        if (cameraProvider != null) {
                            bindAllCameraUseCases();
                        }
                    }
                });
            }
        }
    }

    /**
     * Code of the current run of identical reads; null when no run is in progress.
     */
    private String latestEan = null;

    @Override
    public void finish()
    {
        // Set before anything else, so reader calls arriving during shutdown are ignored.
        stopped.set(true);
        MLController.onFinish(resultCode);
        super.finish();
    }

    /**
     * Focuses the bound camera at a preview touch point, at most once per two seconds.
     */
    private void focusOnTap(float x, float y)
    {
        if (cameraProvider == null) {
            return;
        }

        // Only the caller that flips the flag from false to true sends a request; taps in between
        // are ignored.
        if (isFocusing.compareAndSet(false, true)) {
            try {
                if (!cameraProvider.getAvailableCameraInfos().isEmpty()) {

                    // The tap is given in the preview's own pixel coordinates.
                    MeteringPoint meteringPoint = previewView.getMeteringPointFactory().createPoint(x, y);

                    FocusMeteringAction action = new FocusMeteringAction.Builder(
                            meteringPoint, FocusMeteringAction.FLAG_AF
                    ).build();

                    camera.getCameraControl().startFocusAndMetering(action);

                    // The handler posts on the looper of the calling thread, which for touch
                    // events is the main thread.
                    new Handler().postDelayed(() -> isFocusing.set(false), 2000);
                } else {
                    isFocusing.set(false);
                }
            } catch (Exception e) {
                isFocusing.set(false);
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets explicit width and height after the view has been added; the cast holds because every
     * container is a LinearLayout, which gives its children LinearLayout.LayoutParams.
     */
    public <T extends View> T inflate(int resource, Location location, int width, int height)
    {
        View view = inflate(resource, location);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();

        params.width = width;
        params.height = height;

        return (T) view;
    }

    /**
     * Same as the sizing overload, with a weight that shares out the container's free space.
     */
    public <T extends View> T inflate(int resource, Location location, int width, int height, float weight)
    {
        View view = inflate(resource, location);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();

        params.width = width;
        params.height = height;
        params.weight = weight;

        return (T) view;
    }

    /**
     * Adds the inflated view to the chosen edge container and returns it cast to the caller's
     * type.
     */
    public <T extends View> T inflate(int resource, Location location)
    {
        LinearLayout container;
        switch (location) {
            case LEFT:
                container = this.leftLayout;
                break;
            case RIGHT:
                container = this.rightLayout;
                break;
            case CENTER:
                container = this.centerLayout;
                break;
            case TOP:
                container = this.topLayout;
                break;
            case BOTTOM:
                container = this.bottomLayout;
                break;
            default:
                container = null;
                break;
        }

        // Inflating without a parent and then adding the view gives it the container's default
        // layout parameters, not those declared on the layout's root.
        View view = this.layoutInflater.inflate(resource, null);
        container.addView(view);

        return (T) view;
    }

    /**
     * A successful result carrying a Product under "product" is fed to the reader as if its EAN
     * had been scanned; any other non-null result goes to the reader's onResult, and null is
     * ignored.
     */
    public void onResult(ActivityResult result)
    {
        if (result != null) {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data != null && data.getExtras() != null) {
                    Object res = data.getExtras().get("product");
                    if (res instanceof Product) {
                        Product product = (Product) res;
                        connection.reader.onUpdate(product.getEan());
                        return;
                    }
                }
            }

            this.connection.reader.onResult(result);
        }
    }

    @Override
    public void onBackPressed() {
        // The back press goes only to the reader, with no call to super, so the reader decides
        // whether the scanner closes.
        this.connection.reader.onBackPressed();
    }

    // A code is reported only after it has been read the wanted number of times in a row.
    @Override
    public void onReadSuccess(String barcode) {
        if (stopped.get()) {
            return;
        }

        // Trace with wanted 5: the first read of X stores X with count 0, and the next five reads
        // of X raise the count to 5, so X is reported on the sixth read in a row. A different code
        // breaks the run without being stored, so counting restarts with the read after it.
        if (latestEan != null) {
            if (latestEan.equals(barcode)) {
                latestEan = barcode;
                consecutiveSuccess++;
                if (consecutiveSuccess >= wantedConsecutiveSuccess) {
                    // With scanning disabled a completed run still resets, but nothing is
                    // reported.
                    if (this.enableScan) {
                        if (beepSoundEnabled) {
                            // Plays a sound resource from this app's package through
                            // RingtoneManager.
                            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131820548");

                            RingtoneManager.getRingtone(this, uri).play();
                        }

                        connection.reader.onUpdate(barcode);
                    }

                    // Resetting after a report means the same code needs another full run before
                    // it is reported again.
                    latestEan = null;
                    consecutiveSuccess = 0;
                }
            } else {
                latestEan = null;
                consecutiveSuccess = 0;
            }
        } else {
            latestEan = barcode;
            consecutiveSuccess = 0;
        }
    }
}

/*
 * Two things must both exist before the camera can run: the CameraX provider, which arrives later
 * from a future, and the preview texture, which appears once the layout is on screen. Each of them
 * calls bindCamera when it arrives, and bindCamera does nothing until both are ready, so whichever
 * comes second does the binding. A capture writes the file, then swaps the screen to the
 * confirmation layout. Going back from there puts the camera layout on screen again, and its new
 * texture binds the camera once more through the same listener.
 */
package br.com.gallaren.view.camera;

import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import br.com.gallaren.R;
import br.com.gallaren.databinding.ActivityCameraBinding;
import br.com.gallaren.databinding.ActivityConfirmationBinding;
import br.com.gallaren.util.ImagePickerUtil;
import br.com.gallaren.util.ImageUtil;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

/**
 * Takes the positivation photo of one poster with CameraX, next to the poster's thumbnail and
 * format name. The picture is saved as imageName in the external cache directory, where
 * ImagePickerUtil.getImageFromResult reads a camera result; after the user confirms it the screen
 * returns RESULT_OK with no data.
 */
public class CameraActivity extends AppCompatActivity {

    private static final String TAG = "CameraActivity";

    /**
     * Kept for the whole screen, because returning from the confirmation layout sets this same
     * root as the content view again.
     */
    private ActivityCameraBinding binding;
    private String urlFotoThumb;
    private String nomeFormato;
    private String imageName;
    /**
     * Null until the provider future completes; bindCamera checks it before binding.
     */
    private ProcessCameraProvider cameraProvider;
    /**
     * Null until the first successful bind, so takePicture ignores taps made before that.
     */
    private ImageCapture imageCapture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        urlFotoThumb = getIntent().getStringExtra("urlFotoThumb");
        nomeFormato = getIntent().getStringExtra("nomeFormato");
        imageName = getIntent().getStringExtra("imageName");
        // A horizontal poster is photographed with the screen turned.
        setRequestedOrientation("HORIZONTAL".equalsIgnoreCase(getIntent().getStringExtra("orientacaoModelo"))
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        // Shows the layout and registers the texture listener before the provider is requested, so
        // neither arrival can be missed.
        showCamera();

        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor, so bindCamera and the toast run on the UI
        // thread.
        future.addListener(() -> {
            try {
                cameraProvider = future.get();
                bindCamera();
            } catch (Exception e) {
                // If the provider fails, the camera is never bound, imageCapture stays null, and
                // the shutter button does nothing.
                Log.e(TAG, "Camera unavailable", e);
                Toast.makeText(this, R.string.unespected_Error, Toast.LENGTH_LONG).show();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void showCamera() {
        setContentView(binding.getRoot());
        binding.cameraNomeFormato.setText(nomeFormato);
        ImageUtil.processImageWithGlide(this, binding.cameraThumbnail, urlFotoThumb, 300, 300, false);
        binding.cameraBack.setOnClickListener(v -> finish());
        binding.cameraBtnTakepicture.setOnClickListener(v -> takePicture());
        // The texture is made again each time the camera layout comes back on screen.
        binding.cameraTexture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                bindCamera();
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });
    }

    /**
     * Binds preview and capture to the back camera once both the provider and the texture exist.
     */
    private void bindCamera() {
        // This guard makes the call order between the provider listener and the texture listener
        // irrelevant.
        if (cameraProvider == null || !binding.cameraTexture.isAvailable()) return;

        Preview preview = new Preview.Builder().build();
        // CameraX asks here for a surface to draw on. The texture's buffer is sized to the
        // requested resolution, and the Surface is released once CameraX reports it is done with
        // it.
        preview.setSurfaceProvider(request -> {
            SurfaceTexture texture = binding.cameraTexture.getSurfaceTexture();
            if (texture == null) {
                request.willNotProvideSurface();
                return;
            }
            Size resolution = request.getResolution();
            texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
            Surface surface = new Surface(texture);
            request.provideSurface(surface, ContextCompat.getMainExecutor(this), result -> surface.release());
        });
        // The rotation is read at bind time, after onCreate has fixed the orientation, so saved
        // pictures match the screen orientation.
        imageCapture = new ImageCapture.Builder()
                .setTargetRotation(getWindowManager().getDefaultDisplay().getRotation())
                .build();

        // The camera can be bound again each time the texture comes back, so earlier use cases are
        // cleared first.
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture);
    }

    private void takePicture() {
        if (imageCapture == null) return;
        // Disabled until the capture settles, so a second tap can't start another save. It is
        // enabled again on error, or when the user discards the picture.
        binding.cameraBtnTakepicture.setEnabled(false);
        // A fixed name, so each capture overwrites the previous file.
        File picture = new File(getExternalCacheDir(), imageName);
        ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(picture).build();
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                // The callback runs on the main executor, so the layout can be swapped here
                // directly.
                showConfirmation(picture);
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                Log.e(TAG, "Picture not taken", exception);
                binding.cameraBtnTakepicture.setEnabled(true);
                Toast.makeText(CameraActivity.this, R.string.unespected_Error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shows the picture taken beside the poster: confirm returns it, back discards it and goes
     * back to the camera.
     */
    private void showConfirmation(File picture) {
        ActivityConfirmationBinding confirmation = ActivityConfirmationBinding.inflate(getLayoutInflater());
        setContentView(confirmation.getRoot());
        // The file is decoded downsampled rather than at full camera resolution.
        confirmation.cameraConfirmationImage.setImageBitmap(ImagePickerUtil.decodeSampledBitmapFromFile(picture.getPath()));
        confirmation.cameraConfirmationNomeFormato.setText(nomeFormato);
        ImageUtil.processImageWithGlide(this, confirmation.cameraConfirmationThumbnail, urlFotoThumb, 300, 300, false);
        confirmation.cameraConfirmationConfirm.setOnClickListener(v -> {
            // No data is attached; the caller finds the picture by the imageName it passed in.
            setResult(RESULT_OK);
            finish();
        });
        confirmation.cameraConfirmationBack.setOnClickListener(v -> {
            // Deleting the file keeps a discarded picture from being read as a result. The return
            // value is ignored.
            picture.delete();
            binding.cameraBtnTakepicture.setEnabled(true);
            // Brings the camera layout back; its texture becomes available again, and that rebinds
            // the camera.
            showCamera();
        });
    }
}

/*
 * Displays one positivation picture with its descriptions and lets the user replace it by taking a
 * new photo. The change button opens CameraActivity, asking for camera permission first when it is
 * missing. The captured file comes back through onActivityResult, is encoded as Base64 and is sent
 * through PositivationViewModel. On success the observer reloads the image view from the returned
 * URL, and on error a toast is shown. The imageName field ties the camera launch to the result
 * handling, so both must use the same value.
 */
package br.com.gallaren.view.menus.positivation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.featurePermissions.FeaturePermissionsSingleton;
import br.com.gallaren.model.menus.positivation.RequestPositivation;
import br.com.gallaren.util.ImagePickerUtil;
import br.com.gallaren.util.ImageUtil;
import br.com.gallaren.util.PermissionHandler;
import br.com.gallaren.view.abstracts.PermissionHandlerActivity;
import br.com.gallaren.view.camera.CameraActivity;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.viewmodel.PositivationViewModel;

import java.util.Date;

public class PositivationImageActivity extends PermissionHandlerActivity {

    private PositivationViewModel positivationVM;
    private CustomProgressDialog progressDialog;
    private Button changeBtn;
    private ImageView image;
    private Button returnBtn;
    private TextView descricaoPrincipal;
    private TextView descricaoSecundaria;

    private String urlFotoThumb;     //Thumbnail photo URL
    String nomeFormatoStr;   //Format name
    /**
     * Defaults to 0 when the Intent has no idCartaz extra, and that 0 is then passed both to the
     * camera and to the request.
     */
    private int idCartaz;
    private String urlFotoPositivacaoStr;   //Original photo URL to fill the imageView
    private String orientacaoModeloStr;

    /**
     * Prefix for the captured file name. Each camera launch appends the current time in
     * milliseconds, and onActivityResult reads the image back under the resulting name.
     */
    private String imageName = "image_";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_positivation_image);

        urlFotoPositivacaoStr = getIntent().getStringExtra("urlFotoPositivacao");
        urlFotoThumb = getIntent().getStringExtra("urlFotoThumb");
        nomeFormatoStr = getIntent().getStringExtra("nomeFormato");
        idCartaz = getIntent().getIntExtra("idCartaz", 0);
        orientacaoModeloStr = getIntent().getStringExtra("orientacaoModelo");
        String descricaoPrincipalStr = getIntent().getStringExtra("descricaoPrincipal");
        String descricaoSecundariaStr = getIntent().getStringExtra("descricaoSecundaria");

        // Add loading
        progressDialog = new CustomProgressDialog(this, getString(R.string.loading), false);

        // The dialog is created before liveDataObservers so that it exists whenever an observer
        // fires. Views are found before the listeners are set and the texts are filled.
        findViewById();
        setListeners();
        liveDataObservers();
        descricaoPrincipal.setText(descricaoPrincipalStr);
        descricaoSecundaria.setText(descricaoSecundariaStr);
        // Loads the initial photo with the same size and signature arguments that the success
        // observer uses, so a replaced photo is shown the same way.
        ImageUtil.processImageWithGlideSignature(PositivationImageActivity.this,
                image, urlFotoPositivacaoStr, 600, 800, urlFotoPositivacaoStr);
    }

    private void findViewById(){
        changeBtn = findViewById(R.id.positivation_image_changebutton);
        descricaoPrincipal = findViewById(R.id.positivation_image_descricao_principal);
        descricaoSecundaria = findViewById(R.id.positivation_image_descricao_secundaria);
        image = findViewById(R.id.positivation_image_imageview);
        returnBtn = findViewById(R.id.positivation_image_return);
    }

    private void setListeners() {
        // Without the positivate-again feature permission the button is hidden, though its
        // listener is still set below.
        if(!FeaturePermissionsSingleton.getInstance().haveAcPositivateAgainPermission()) {
            changeBtn.setVisibility(View.GONE);
        }

        changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With camera permission already granted, the camera opens directly. Otherwise the
                // permission flow runs and, if permission is granted, clicks this button again to
                // reach this branch.
                if(ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    imageName += String.valueOf(new Date().getTime());
                    Intent intent = new Intent(getApplicationContext(), CameraActivity.class);
                    // CLEAR_TOP together with SINGLE_TOP reuses a CameraActivity already in the
                    // task instead of stacking a new one on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("idCartaz", idCartaz);
                    intent.putExtra("urlFotoThumb", urlFotoThumb);
                    intent.putExtra("nomeFormato", nomeFormatoStr);
                    intent.putExtra("imageName", imageName);
                    intent.putExtra("orientacaoModelo", orientacaoModeloStr);
                    startActivityForResult(intent, 0);
                } else {
                    requestCameraPermission();
                }
            }
        });

        returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked here, and resultCode is only handed to ImagePickerUtil. Any
        // exception while reading or encoding the image is printed, and then no request is sent
        // and no dialog is shown.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Context context = getApplicationContext();
            // Gets the captured image and converts it to Base64
            String imgBase64 = ImageUtil.encodeImage(ImagePickerUtil.getImageFromResult(context, resultCode, imageName, data));
            positivationVM.requestPositivation(idCartaz, imgBase64);
            // The dialog is shown after the request call, and the success observer or the error
            // observer dismisses it.
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestCameraPermission() {
        final Context context = this;
        requirePermission(PermissionHandler.CAMERA, new PermissionHandler.Listener() {
            @Override
            public void onPermissionGranted() {
                // Repeating the click runs the permission check again, which now passes and
                // launches the camera.
                changeBtn.performClick();
            }

            @Override
            public void onPermissionDenied() {
                Toast.makeText(context, getString(R.string.camera_permission_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void liveDataObservers() {
        positivationVM = new ViewModelProvider(this).get(PositivationViewModel.class);
        positivationVM.setContext(getBaseContext());

        Observer<RequestPositivation> positivationObserver = new Observer<RequestPositivation>() {
            @Override
            public void onChanged(RequestPositivation requestPositivation) {
                // The signature counter is increased before the reload, so the reload runs with
                // the updated value.
                ImageUtil.incValidSignature(getApplicationContext());
                ImageUtil.processImageWithGlideSignature(PositivationImageActivity.this, image,
                        requestPositivation.getContent().getUrlFotoPositivacao(), 600, 800,
                        requestPositivation.getContent().getUrlFotoPositivacao());
                progressDialog.dismiss();
            }
        };
        positivationVM.getRequestPositivationLD().observe(this, positivationObserver);

        Observer<SingleError> singleErrorObserver = new Observer<SingleError>() {
            @Override
            public void onChanged(SingleError singleError) {
                progressDialog.dismiss();
                Toast.makeText(getBaseContext(), singleError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
        };
        positivationVM.getSingleErrorLD().observe(this, singleErrorObserver);
    }
}

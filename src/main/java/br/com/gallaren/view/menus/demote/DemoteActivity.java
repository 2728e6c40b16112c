/*
 * Walks the user through three screens inside one activity, each built by inflating a fresh
 * binding into setContentView: the product details from the launching intent, a photo grid filled
 * from the camera, and the form. The two photo lists are fields kept in step by index, so moving
 * back and forth between screens keeps the photos. Finishing the form starts a chain of LiveData
 * results: the posted form yields the demote, its id starts the photo upload, and that result
 * closes the activity. The progress dialog stays up across the whole chain and is dismissed where
 * it fails or ends.
 */
package br.com.gallaren.view.menus.demote;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.gallaren.R;
import br.com.gallaren.adapter.HorinzontalBitmapFoto;
import br.com.gallaren.adapter.ImageDemoteAdapter;
import br.com.gallaren.databinding.ActivityDemoteBinding;
import br.com.gallaren.databinding.ActivityDemoteFormBinding;
import br.com.gallaren.databinding.ActivityDemoteImagesSelectedBinding;
import br.com.gallaren.util.ImagePickerUtil;
import br.com.gallaren.util.PermissionHandler;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.viewmodel.DemoteFormViewModel;
import br.com.gallaren.viewmodel.Factory.DemoteFormViewModelFactory;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Requests a demote for one product in three steps: the product, its photos, then the form with the
 * current price. Sending posts the form and then uploads the photos to the demote created;
 * DemoteFormViewModel makes the calls.
 */
public class DemoteActivity extends StoreFooterActivity {

    /**
     * Lets onActivityResult pick out the camera's result from any other request.
     */
    private static final int REQUEST_CODE_PHOTO = 1;
    private static final String DD_MM_YYYY = "dd/MM/yyyy";

    private DemoteFormViewModel viewModel;
    private CustomProgressDialog progressDialog;
    /**
     * Files of the photos taken, shared with the view model, which uploads them in this order.
     */
    private final ArrayList<String> caminhoPhotos = new ArrayList<>();
    /**
     * Decoded previews for the grid and the strip, each at the same index as its file in
     * caminhoPhotos; every add and remove changes both lists together.
     */
    private final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Name of the file the pending camera shot is written to, kept in the instance state so the
     * result can still be found if the activity is recreated while the camera app is in front.
     */
    private String photoName;

    /**
     * Null until the photo step has been shown, which onActivityResult checks before refreshing.
     */
    private ActivityDemoteImagesSelectedBinding imagesBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the name saved in onSaveInstanceState before any camera result is delivered.
        if (savedInstanceState != null) photoName = savedInstanceState.getString("photoName");
        Intent intent = getIntent();
        // The view model sends this value as the form's produtoId, so it gets the product id.
        String productId = intent.getStringExtra(SearchProductDemoteActivity.PRODUCT_ID);
        String gtin = intent.getStringExtra(SearchProductDemoteActivity.PRODUCT_GTIN);
        viewModel = new ViewModelProvider(this, new DemoteFormViewModelFactory(this, productId, gtin, caminhoPhotos)).get(DemoteFormViewModel.class);
        progressDialog = new CustomProgressDialog(this, getString(R.string.loading), false);
        // Second link of the send chain: a missing demote or content ends it with an error,
        // otherwise its server id starts the photo upload.
        viewModel.getDemote().observe(this, demote -> {
            if (demote == null || demote.getContent() == null) {
                progressDialog.dismiss();
                Toast.makeText(this, R.string.unespected_Error, Toast.LENGTH_LONG).show();
                return;
            }
            uploadPhotos(demote.getContent().getId());
        });
        showProduct();
    }

    private void showProduct() {
        ActivityDemoteBinding binding = ActivityDemoteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.txtCode.setText(getIntent().getStringExtra(SearchProductDemoteActivity.PRODUCT_CODE));
        binding.txtEan.setText(getIntent().getStringExtra(SearchProductDemoteActivity.PRODUCT_GTIN));
        binding.txtProduct.setText(getIntent().getStringExtra(SearchProductDemoteActivity.PRODUCT_NAME));
        // Every step rebuilds its own binding, so the back buttons simply call the previous step's
        // method again.
        binding.btnOK.setOnClickListener(v -> showImages());
    }

    /**
     * At least one photo is needed to go on, since every demote is sent with its photos.
     */
    private void showImages() {
        imagesBinding = ActivityDemoteImagesSelectedBinding.inflate(getLayoutInflater());
        setContentView(imagesBinding.getRoot());
        imagesBinding.toolbar.lblToolbarTitle.setText(R.string.request_demote);
        imagesBinding.toolbar.ibtnBack.setOnClickListener(v -> showProduct());
        imagesBinding.listImages.setLayoutManager(new GridLayoutManager(this, 2));
        imagesBinding.listImages.setAdapter(new ImageDemoteAdapter(bitmaps, position -> {
            // A negative position is ignored, so neither list is asked to remove an invalid index.
            if (position < 0) return;
            // The path taken out of caminhoPhotos is deleted from disk, and the bitmap at the same
            // index is removed so the lists stay aligned.
            new File(caminhoPhotos.remove(position)).delete();
            bitmaps.remove(position);
            refreshImages();
        }));
        // The camera opens only after the permission is granted; a refusal leaves the screen
        // unchanged.
        imagesBinding.ibtnLoadImage.setOnClickListener(v -> PermissionHandler.requirePermission(this, PermissionHandler.CAMERA, new PermissionHandler.AbsListener() {
            @Override
            public void onPermissionGranted() {
                takePhoto();
            }
        }));
        imagesBinding.ibtnNext.setOnClickListener(v -> showForm());
        refreshImages();
    }

    private void refreshImages() {
        boolean havePhotos = !bitmaps.isEmpty();
        imagesBinding.listImages.getAdapter().notifyDataSetChanged();
        // With no photos the descriptions show, the grid hides and next is disabled, for example
        // right after the last photo is removed.
        imagesBinding.layoutDescriptions.setVisibility(havePhotos ? View.GONE : View.VISIBLE);
        imagesBinding.listImages.setVisibility(havePhotos ? View.VISIBLE : View.GONE);
        imagesBinding.ibtnNext.setEnabled(havePhotos);
    }

    private void takePhoto() {
        // A millisecond timestamp gives every shot its own file name, so a new photo does not
        // reuse an earlier file.
        photoName = "demote_" + System.currentTimeMillis();
        Intent intent = ImagePickerUtil.getPickImageIntent(this, photoName);
        // A null intent from ImagePickerUtil means no camera request can be made, so the user only
        // sees an error.
        if (intent == null) {
            Toast.makeText(this, R.string.unespected_Error, Toast.LENGTH_LONG).show();
            return;
        }
        startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoName", photoName);
    }

    /**
     * The camera app wrote the photo to photoName in the external cache directory.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or a cancelled capture adds nothing.
        if (requestCode != REQUEST_CODE_PHOTO || resultCode != RESULT_OK) return;
        File photo = new File(getExternalCacheDir(), photoName);
        // If the camera wrote no file, neither list changes, keeping them aligned.
        if (!photo.exists()) return;
        caminhoPhotos.add(photo.getPath());
        bitmaps.add(ImagePickerUtil.decodeSampledBitmapFromFile(photo.getPath()));
        // After recreation onCreate shows the product step, so the grid may not exist yet; the
        // photo is still kept in both lists.
        if (imagesBinding != null) refreshImages();
    }

    private void showForm() {
        ActivityDemoteFormBinding binding = ActivityDemoteFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarInclud.lblToolbarTitle.setText(R.string.request_demote);
        binding.toolbarInclud.ibtnBack.setOnClickListener(v -> showImages());
        binding.ibtnNext.setText(R.string.finish);

        binding.recycleViewFotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recycleViewFotos.setAdapter(new HorinzontalBitmapFoto(bitmaps, position -> {
            if (position < 0) return;
            Intent preview = new Intent(this, PreviewImageActivity.class);
            // The path comes from the view model by the same index as the tapped bitmap.
            preview.putExtra("caminhoFoto", viewModel.getCaminhoPhoto(position));
            startActivity(preview);
        }));

        // Without a price from the server the user types the current price.
        binding.txtPriceAtual.setVisibility(View.GONE);
        binding.layoutCurrentPriceField.setVisibility(View.GONE);
        // Stays up until the price observer below fires.
        progressDialog.show();
        // showForm runs again each time the user comes back to this step, so older observers are
        // removed first; without this each visit would add one more callback.
        viewModel.getPrice().removeObservers(this);
        viewModel.getPrice().observe(this, price -> {
            progressDialog.dismiss();
            // With a server price it is shown as text and the input is hidden; otherwise the input
            // is shown for the user to fill.
            boolean havePrice = price != null && price.getContent() != null;
            binding.txtPriceAtual.setText(viewModel.getPriceFormatted());
            binding.txtPriceAtual.setVisibility(havePrice ? View.VISIBLE : View.GONE);
            binding.layoutCurrentPriceField.setVisibility(havePrice ? View.GONE : View.VISIBLE);
        });

        // Not focusable, so tapping opens the date picker instead of the keyboard.
        binding.dateInput.setFocusable(false);
        binding.dateInput.setOnClickListener(v -> {
            Calendar today = Calendar.getInstance();
            new DatePickerDialog(this, (view, year, month, day) -> {
                Calendar c = Calendar.getInstance();
                // DatePickerDialog and Calendar both count months from zero, so the picked month
                // passes through unchanged.
                c.set(year, month, day);
                binding.dateInput.setText(new SimpleDateFormat(DD_MM_YYYY).format(c.getTime()));
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
        });

        binding.ibtnNext.setOnClickListener(v -> {
            String quantity = binding.quantityInput.getText().toString();
            String date = binding.dateInput.getText().toString();
            // Quantity is checked before date; the first empty one gets the error and nothing is
            // sent. Notes may stay empty.
            if (TextUtils.isEmpty(quantity)) {
                binding.quantityInput.setError(getString(R.string.Required_field));
                return;
            }
            if (TextUtils.isEmpty(date)) {
                binding.dateInput.setError(getString(R.string.Required_field));
                return;
            }
            // The typed price is used only when the field is visible, that is when the server gave
            // none.
            if (binding.layoutCurrentPriceField.getVisibility() == View.VISIBLE) {
                viewModel.setCurrentProductPrice(binding.txtInputCurrentPrice.getText().toString());
            }
            sendDemote(quantity, date, binding.txtInputObs.getText().toString());
        });
    }

    private void sendDemote(String quantity, String date, String notes) {
        progressDialog.show();
        // First link of the chain; the price is the server's or the one typed, and the result
        // arrives in the demote observer from onCreate.
        viewModel.postFormData(quantity, date, viewModel.getCurrentProductPrice(), null, notes);
    }

    /**
     * The photos go to the demote the server created; the screen then closes with RESULT_OK.
     */
    private void uploadPhotos(int demoteId) {
        // Last link: any value emitted ends the flow, with a success or error toast depending on
        // whether it is null.
        viewModel.getPhoto(demoteId).observe(this, photo -> {
            progressDialog.dismiss();
            Toast.makeText(this, photo != null ? R.string.demote_success : R.string.unespected_Error, Toast.LENGTH_LONG).show();
            setResult(RESULT_OK);
            finish();
        });
    }
}

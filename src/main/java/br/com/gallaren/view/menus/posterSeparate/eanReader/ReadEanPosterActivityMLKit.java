/*
 * Reads barcodes through the generic ML reader base, asks a ProductViewModel for poster data, and
 * opens PosterMainActivity with the returned list. onLifecycleChanged must run before onUpdate or
 * onSearchProduct, because it creates the progress dialog and view model they use. Each lookup
 * turns scanning off first. Scanning comes back on after an error, after the not-found alert
 * closes, or 2000 ms after an inactive product or an opened poster screen. When the poster screen
 * returns RESULT_OK, the subclass hook runs and the reader stops.
 */
package br.com.gallaren.view.menus.posterSeparate.eanReader;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.menus.associateEletronicTags.Product;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparate;
import br.com.gallaren.model.menus.tags.getPremise.CustomPriceTagReadConfiguration;
import br.com.gallaren.util.assistantReadCameras.AssistantPriceReadConfiguration;
import br.com.gallaren.util.mlKit.generic.DO;
import br.com.gallaren.util.mlKit.generic.GenericMLBarcodeReader;
import br.com.gallaren.util.mlKit.interfaces.ViewWrapper;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.dialog.SimpleDialogComp;
import br.com.gallaren.view.menus.posterSeparate.PosterMainActivity;
import br.com.gallaren.viewmodel.ProductViewModel;

import java.io.Serializable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class ReadEanPosterActivityMLKit extends GenericMLBarcodeReader {

    public static final String CONSULTAPRODUTOCODIGONUMERICO = "CONSULTAPRODUTOCODIGONUMERICO";

    /**
     * Raw barcode of the last camera read. It is set only when no product code could be taken from
     * a QR sentence, and it is the input searchTagByCustomPriceConfiguration works from.
     */
    private String gtinFounded;
    private ProductViewModel posterSeparateViewModel;
    private CustomProgressDialog progressDialog;

    /**
     * True after a camera read (onUpdate), false after a manual search (onSearchProduct).
     */
    private boolean isCameraRead = false;

    /**
     * Called from onResult only when the poster screen returns RESULT_OK, just before stop().
     */
    public abstract void onFinishScanning( );

    public ReadEanPosterActivityMLKit(Activity activity) {
        super(activity, getFormatsCodeSignalingValid());
    }

    @Override
    public void onCreate(ViewWrapper viewWrapper) {
        super.onCreate(viewWrapper);

        super.setBeepSoundEnabled(true);
        super.setFinishButtonVisible(false);
    }

    @Override
    public void onLifecycleChanged(Activity activity) {
        super.onLifecycleChanged(activity);

        // The dialog and view model are created here, so the lookup methods below depend on this
        // having run first.
        progressDialog = new CustomProgressDialog(activity, getString(R.string.loading), false);

        posterSeparateViewModel = new ProductViewModel();
        posterSeparateViewModel.setContext(getContext());


        Observer<SingleError> singleErrorObserver = new Observer<SingleError>( ) {
            @Override
            public void onChanged(SingleError singleError) {

                // Re-enabling scanning and dismissing the spinner lets the user try again after
                // any request error.
                setEnableScan(true);
                progressDialog.dismiss( );

                Toast.makeText(getContext( ), singleError.getErrorMessage( ),
                        Toast.LENGTH_LONG).show( );

            }
        };

        // Both observers are tied to the activity's lifecycle, so the cast requires the activity
        // to be a LifecycleOwner.
        posterSeparateViewModel.getSingleErrorLD( ).observe( (LifecycleOwner) activity, singleErrorObserver);

        posterSeparateViewModel.getProductResponseMutableLiveData( );

        posterSeparateViewModel.getPosterResponseMutableLiveData( ).observe( (LifecycleOwner) activity, response -> {
            // A null or empty response counts as not found, and scanning stays off until the alert
            // is closed.
            if (response == null || response.isEmpty( )) {
                this.displayProductNotFound( );
                return;
            }
            this.dismissDialog( );

            // Only the first element is checked. It must be non-null and carry a product whose
            // getAtivo() is true.
            if (!isProductValid(response)) {
                showMessageProductInvalid(activity);
                return;
            }


            Intent intent = new Intent(activity, PosterMainActivity.class);
            // The cast requires the concrete list type to be Serializable.
            intent.putExtra("dinamicas", (Serializable) response);
            this.startActivityForResult(intent);
            // Scanning stays disabled until this timer fires on its own thread 2000 ms later.
            closeSearchAct( );
            // re-enable scanning after a short delay
            new Timer( ).schedule(new TimerTask() {
                @Override
                public void run() {
                    setEnableScan(true);
                }
            }, 2000);

        });

    }

    /**
     * Scanning is re-enabled only by the alert's callback, so reads are blocked while the alert is
     * on screen.
     */
    private void displayProductNotFound() {
        this.dismissDialog( );
        new SimpleDialogComp(getString(R.string.alert), getString(R.string.product_not_found),
                () -> setEnableScan(true))
                .show(getSupportFragmentManager( ), "");

    }


    private void dismissDialog( ) {
        // The isShowing check makes this method harmless to call when the dialog is already
        // hidden.
        if (this.progressDialog.isShowing( )) {
            this.progressDialog.dismiss( );
        }
    }

    @Override
    public void onResult(ActivityResult result) {
        super.onResult(result);

        // Any other result code leaves the reader running.
        if (result.getResultCode( ) == Activity.RESULT_OK) {
            onFinishScanning( );
            stop( );
        }
    }

    @Override
    public void onUpdate(String barcode) {
        // Turning scanning off first keeps a second read from starting an overlapping lookup. The
        // view model's try counter is reset to 1.
        setEnableScan(false);
        isCameraRead = true;
        posterSeparateViewModel.setCurrentReadEanTry(1);
        this.progressDialog.show( );
        // If the read is a QR sentence yielding a product code, that code is looked up with false.
        // Otherwise the raw barcode is stored and its EAN part is looked up with true.
        String codeGetCusomPriceTagConfig = getProductCodeInSentenceReadOnQrCode(barcode);
        if (!TextUtils.isEmpty(codeGetCusomPriceTagConfig)) {
            this.posterSeparateViewModel.getDataPoster(getFrontActivity( ), codeGetCusomPriceTagConfig, false,null);
            return;
        }
        this.gtinFounded = barcode;
        this.posterSeparateViewModel.getDataPoster(getFrontActivity( ), getEanCodeInRead(barcode), true,null);

    }

    private void searchTagByCustomPriceConfiguration(CustomPriceTagReadConfiguration customPriceTagReadConfiguration) {

        String barcodeInTagByConfiguration = AssistantPriceReadConfiguration.getBarcodeInTagByConfiguration(customPriceTagReadConfiguration, this.gtinFounded);

        if (TextUtils.isEmpty(barcodeInTagByConfiguration)) {
            this.displayProductNotFound( );
            return;
        }

        this.progressDialog.show( );
        this.posterSeparateViewModel.getDataPoster(getFrontActivity( ), getEanCodeInRead(barcodeInTagByConfiguration), true,null);
    }

    @Override
    public DO onSearchProduct(Product product) {
        setEnableScan(false);
        this.progressDialog.show( );
        isCameraRead = false;
        posterSeparateViewModel.setCurrentReadEanTry(1);
        this.posterSeparateViewModel.getDataPoster(
                getFrontActivity( ),
                isCodeCodeEmpty(product) ? product.getEan( ) : product.getCode( ),
                false,
                product.getProductData()
        );

        return DO.CONTINUE_SEARCHING;
    }

    private static boolean isCodeCodeEmpty(Product product) {
        return TextUtils.isEmpty(product.getCode( )) || product.getCode( ).equalsIgnoreCase("0");
    }

    private static boolean isProductValid(List<PosterSeparate> posterSeparateResponse) {
        // get(0) needs a non-empty list. The observer rules out empty lists before calling this.
        return posterSeparateResponse.get(0) != null
                && posterSeparateResponse.get(0).getProduto( ) != null
                && posterSeparateResponse.get(0).getProduto( ).getAtivo( );
    }

    private void showMessageProductInvalid(Activity activity) {
        dismissDialog( );

        // The dialog is shown only for an AppCompatActivity, and its callback does nothing.
        // Scanning is re-enabled by the timer below in either case.
        if (activity instanceof AppCompatActivity) {
            new SimpleDialogComp(getString(R.string.alert), getString(R.string.product_inative), () -> {}).show( (
                    (AppCompatActivity) activity ).getSupportFragmentManager( ), "");
        }

        new Timer( ).schedule(new TimerTask( ) {
            @Override
            public void run() {
                setEnableScan(true);
            }
        }, 2000);

    }

}

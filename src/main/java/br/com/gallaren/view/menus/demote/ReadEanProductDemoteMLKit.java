/*
 * Barcode reader that looks up each scanned code and, when products match, opens DemoteActivity
 * for the first one. onCreate binds a ProductViewModel to the camera activity and observes its
 * product and error LiveData. onUpdate receives each decoded text, shows the loading dialog on the
 * UI thread and starts the search. debounceAux is shared by onUpdate, both observers and a timer:
 * an accepted read clears it, and it is set again by an empty result, by an error, or by the timer
 * 3 seconds later, so scans in between are dropped. Subclasses supply onFinish.
 */
package br.com.gallaren.view.menus.demote;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.menus.posterSeparate.ProductContent;
import br.com.gallaren.model.menus.posterSeparate.ProductResponse;
import br.com.gallaren.util.mlKit.generic.GenericMLBarcodeReader;
import br.com.gallaren.util.mlKit.interfaces.ViewWrapper;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.viewmodel.ProductViewModel;

import java.util.Timer;
import java.util.TimerTask;

public abstract class ReadEanProductDemoteMLKit extends GenericMLBarcodeReader {
    /**
     * Extra keys read by DemoteActivity; each value is put as a String, with the id and code
     * converted through String.valueOf.
     */
    public static final String PRODUCT_CODE = "codigoProduto";
    public static final String PRODUCT_NAME = "nomeProduto";
    public static final String PRODUCT_GTIN = "gtin";
    public static final String PRODUCT_ID = "idProduto";

    private ProductContent productContent;
    private ProductViewModel productViewModel;
    /**
     * True when a new scan may start a search; see onUpdate and the two observers.
     */
    private Boolean debounceAux = true;
    private CustomProgressDialog progressDialog;

    public ReadEanProductDemoteMLKit(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate(ViewWrapper viewWrapper) {
        super.onCreate(viewWrapper);

        Activity activity = getCameraActivity();

        progressDialog = new CustomProgressDialog(activity, getString(R.string.loading), false);
        // The camera activity must be a ViewModelStoreOwner here and a LifecycleOwner below, or
        // the casts throw ClassCastException.
        productViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(ProductViewModel.class);
        productViewModel.setContext(activity);

        Observer<ProductResponse> productObserver = new Observer<ProductResponse>() {
            @Override
            public void onChanged(ProductResponse product) {
                productContent = product.getContent();

                // Only the first product in the result is used when several match.
                if(productContent.getProducts().size() > 0){
                    progressDialog.dismiss();

                    Intent intent = new Intent(activity, DemoteActivity.class);

                    intent.putExtra(PRODUCT_ID, String.valueOf(productContent.getProducts().get(0).getProduto().getId()));
                    intent.putExtra(PRODUCT_CODE, String.valueOf(productContent.getProducts().get(0).getProduto().getCodigo()));
                    intent.putExtra(PRODUCT_NAME, productContent.getProducts().get(0).getProduto().getDescricaoCompleta());
                    intent.putExtra(PRODUCT_GTIN, productContent.getProducts().get(0).getProduto().getEan());

                    activity.startActivity(intent);

                    // debounceAux stays false after a match, so no further scan starts a search
                    // until the timer clears the way.
                    stop();

                } else {
                    progressDialog.dismiss();
                    // With no match the next scan is accepted at once instead of waiting out the 3
                    // seconds.
                    debounceAux = true;
                }
            }
        };
        productViewModel.getProductResponseMutableLiveData().observe(((LifecycleOwner) activity), productObserver);

        Observer<SingleError> singleErrorObserver = new Observer<SingleError>() {
            @Override
            public void onChanged(SingleError singleError) {
                // Reopening the gate means the failed code can be scanned again right away.
                debounceAux = true;
                progressDialog.dismiss();
                Toast.makeText(activity, singleError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
        };
        productViewModel.getSingleErrorLD().observe(((LifecycleOwner) activity), singleErrorObserver);
    }

    @Override
    public void onUpdate(String mensagem) {
        if (debounceAux) {

            // The dialog has to be shown on the main thread, so the call is posted there in case
            // the reader delivers codes from another thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.show();
                }
            });

            productViewModel.searchProductCode(mensagem, true);

            // Ignore further reads for 3 seconds
            debounceAux = false;
            // A new Timer is made for each accepted read; cancelling it inside its task ends the
            // timer's thread after the single run. Example: read at 0 s, empty result at 0.5 s
            // reopens the gate, and the timer at 3 s sets it to true again with no other effect.
            Timer timer = new Timer();
            timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        debounceAux = true;
                        timer.cancel();
                    }
                },
                3000
            );
        }
    }

    public abstract void onFinish();
}

/*
 * Reads barcodes through the generic ML reader base and, for each accepted code, asks
 * FacingViewModel to look up a facing for the current store. onCreate must run before onUpdate,
 * because it creates the progress dialog and the view model that onUpdate uses. A found facing
 * opens FacingConfigActivity with its code and then stops the reader, while an error shows a
 * toast. A three-second flag keeps repeated reads from starting several lookups at once.
 */
package br.com.gallaren.view.menus.facing.eanReader;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.menus.facing.Facing;
import br.com.gallaren.model.menus.facing.FacingContent;
import br.com.gallaren.util.mlKit.generic.GenericMLBarcodeReader;
import br.com.gallaren.util.mlKit.interfaces.ViewWrapper;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.menus.facing.FacingConfigActivity;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.viewmodel.FacingViewModel;

import java.util.Timer;
import java.util.TimerTask;

public class ReadEanFacingMLKit extends GenericMLBarcodeReader {

    private FacingViewModel facingViewModel;
    /**
     * Gate for onUpdate: while true, a read starts a lookup. The read sets it to false at once,
     * and a Timer task sets it back to true three seconds later, on the Timer's own thread.
     */
    private Boolean debounceAux = true;
    private CustomProgressDialog progressDialog;

    public ReadEanFacingMLKit(Activity activity) {
        super(activity, 99);
    }

    @Override
    public void onCreate(final ViewWrapper viewWrapper) {
        super.onCreate(viewWrapper);
        final Activity activity = getCameraActivity();

        // A dialog left over from an earlier onCreate is dismissed before it is replaced, so it
        // does not stay on screen with no reference to it. Any failure here is only printed.
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        progressDialog = new CustomProgressDialog(activity, getString(R.string.loading), false);

        // The activity must implement both ViewModelStoreOwner and LifecycleOwner, or the casts
        // here and in the observe calls below throw ClassCastException.
        facingViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(FacingViewModel.class);
        facingViewModel.setContext(activity);

        Observer<Facing> facingObserver = new Observer<Facing>() {
            @Override
            public void onChanged(Facing facing) {
                progressDialog.dismiss();
                FacingContent facingContent = facing.getContent();
                Intent intent = new Intent(activity, FacingConfigActivity.class);
                intent.putExtra("Id", facingContent.getCodigo());
                activity.startActivity(intent);
                stop();
            }
        };
        facingViewModel.getFacingLD().observe(((LifecycleOwner) activity), facingObserver);

        Observer<SingleError> singleErrorObserver = new Observer<SingleError>() {
            @Override
            public void onChanged(SingleError singleError) {
                progressDialog.dismiss();
                Toast.makeText(activity, singleError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
        };
        facingViewModel.getSingleErrorLD().observe(((LifecycleOwner) activity), singleErrorObserver);
    }

    @Override
    public void onUpdate(String qrCode) {
        // Example: reads at 0 s and 2 s start a single lookup, and a read at 3.5 s starts another.
        // The dialog is shown through runOnUiThread so that it is shown on the main thread,
        // whichever thread calls onUpdate.
        if (debounceAux) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.show();
                }
            });

            String storeId = String.valueOf(ObserverStore.getInstance().getCurrentStore().getId());

            facingViewModel.searchFacing(storeId, qrCode);
            debounceAux = false;
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    debounceAux = true;
                    timer.cancel();
                }
            }, 3000);
        }
    }
}

/*
 * Extends MLBarcodeReader to build the overlay of the barcode camera screen. onCreate inflates an
 * optional top toolbar and a center layout, wires the back, search, flash, flip and finish
 * controls, and records the camera activity as the front activity. The public setters change
 * texts, listeners and visibility later; each one queues its change through post and skips views
 * that are null, so they only take effect once onCreate has found those views. frontActivity
 * follows whichever activity is in front, switched by onSearchActivityCreated and
 * onSearchActivityClosed, while a non-null productSearchActivity receives snackbars and is
 * finished by closeSearchAct. Static and instance helpers pull product codes and EAN/GTIN values
 * out of the query string of a URL read from a QR code.
 */
package br.com.gallaren.util.mlKit.generic;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.gallaren.R;
import br.com.gallaren.com.components.IconAwesome;
import br.com.gallaren.model.menus.associateEletronicTags.Product;
import br.com.gallaren.util.mlKit.MLBarcodeReader;
import br.com.gallaren.util.mlKit.MLController;
import br.com.gallaren.util.mlKit.interfaces.ViewWrapper;
import br.com.gallaren.util.mlKit.utils.Location;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenericMLBarcodeReader extends MLBarcodeReader {

    /**
     * Activity currently in front: the camera activity after onCreate or onSearchActivityClosed,
     * or the search activity passed to onSearchActivityCreated.
     */
    private Activity frontActivity;
    private ConstraintLayout centerViews;
    private View toolbar;
    private TextView lblToolbarTitle;
    private ImageView printerStatusIcon;
    /**
     * Children of the topButtons row in layout order, copied once in onCreate;
     * changeTopbarButtonVisibility uses their positions to find each button's neighbour.
     */
    private List<View> topbarChildren = new ArrayList<>();
    private ImageButton searchButton;
    private ImageButton backButton;
    private ImageButton flipButton;
    private View flashButton;
    private View bottomTextLayout;
    private TextView bottomText;
    private View finishButtonLayout;
    private Button finishButton;
    /**
     * Sent to ProductSearchActivity as "originTypeSignaling"; stays 0 until setTypeSignaling is
     * called.
     */
    private int typeSignaling;
    /**
     * When non-null, showSnackBar anchors inside this activity and closeSearchAct finishes it.
     */
    ProductSearchActivity productSearchActivity;

    public GenericMLBarcodeReader(Activity activity) {
        super(activity);
    }

    public GenericMLBarcodeReader(Activity activity, int cameraToUse) {
        super(activity, cameraToUse);
    }

    @Override
    public void onCreate(ViewWrapper viewWrapper) {
        // The toolbar may be null, and every toolbar use below checks for that; it starts hidden
        // until setToolbarVisible(true).
        toolbar = inflateTopBar(viewWrapper);
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
            lblToolbarTitle = toolbar.findViewById(R.id.lblToolbarTitle);
            printerStatusIcon = toolbar.findViewById(R.id.printerStatusIcon);
            // This toolbar back button calls stop with no check, unlike the center back button,
            // which first asks MLController.
            View View = toolbar.findViewById(R.id.ibtnBack);
            if (View != null) {
                View.setOnClickListener(view -> stop());
            }
        }
        // Every view looked up from this layout below, except finishButton, is used without a null
        // check, so the layout must provide each of those ids.
        centerViews = (ConstraintLayout) viewWrapper.inflate(R.layout.ml_kit_generic_center, Location.CENTER, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout topbar = centerViews.findViewById(R.id.topButtons);
        int len = topbar.getChildCount();
        for (int i = 0; i < len; i++) {
            topbarChildren.add(topbar.getChildAt(i));
        }
        backButton = centerViews.findViewById(R.id.backButton);
        backButton.setImageDrawable(IconAwesome.Utils.INSTANCE.newDrawable(getContext(), "arrow-left", R.color.white));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops only while MLController reports this reader as active, so a tap after the
                // reader is no longer active does nothing.
                if (MLController.isActive(GenericMLBarcodeReader.this))
                    GenericMLBarcodeReader.this.stop();
            }
        });
        searchButton = centerViews.findViewById(R.id.searchButton);
        searchButton.setImageDrawable(IconAwesome.Utils.INSTANCE.newDrawable(getContext(), "magnifying-glass", R.color.white));
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View onClick) {
                // Opens product search, handing over the connection code and the current
                // typeSignaling; the result is delivered through the base class's
                // startActivityForResult.
                Intent intent = new Intent(getCameraActivity(), ProductSearchActivity.class);
                intent.putExtra("resultCode", getConnectionCode());
                intent.putExtra("originTypeSignaling", typeSignaling);
                startActivityForResult(intent);
            }
        });


        flashButton = centerViews.findViewById(R.id.flashButton);
        ImageView flashIcon = flashButton.findViewById(R.id.ci);
        flashIcon.setImageDrawable(IconAwesome.Utils.INSTANCE.newDrawable(getContext(), "flashlight", R.color.white));
        CheckBox btnFlash = flashButton.findViewById(R.id.cc);
        // The checkbox state drives the torch; onResume unchecks it so the two start out matching.
        btnFlash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setFlashEnabled(isChecked);
            }
        });
        flipButton = centerViews.findViewById(R.id.flipButton);
        flipButton.setImageDrawable(IconAwesome.Utils.INSTANCE.newDrawable(getContext(), "camera-rotate", R.color.white));
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipCamera();
            }
        });
        bottomTextLayout = centerViews.findViewById(R.id.bottomTextLayout);
        bottomText = centerViews.findViewById(R.id.bottomText);
        bottomText.setText(R.string.point_the_camera_barcde);
        finishButtonLayout = centerViews.findViewById(R.id.finishButtonLayout);
        finishButton = centerViews.findViewById(R.id.finishButton);
        // The finish button is optional; its default handler goes through onFinishButtonPressed so
        // subclasses can override it.
        if (finishButton != null)
            finishButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFinishButtonPressed(v);
                }
            });

        // The camera activity counts as front until a search activity reports itself.
        onLifecycleChanged(getCameraActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (flashButton != null) {
            CheckBox btnFlash = flashButton.findViewById(R.id.cc);
            // If the box was checked, setChecked(false) fires the listener above and calls
            // setFlashEnabled(false); if it was already unchecked, nothing is called.
            btnFlash.setChecked(false);
        }
    }

    @Override
    public void onUpdate(String findBarcodes) {
    }

    @Override
    public void onStop() {
    }

    public void onLifecycleChanged(Activity activity) {
        this.frontActivity = activity;
    }

    public void onSearchActivityCreated(Activity activity) {
        onLifecycleChanged(activity);
    }

    public void onSearchActivityClosed() {
        onLifecycleChanged(getCameraActivity());
    }

    public void setToolbarText(String text) {
        // Each setter queues its change and checks for null inside the runnable, so calling it
        // before onCreate, or when a view is absent, changes nothing.
        post(() -> {
            if (lblToolbarTitle != null)
                lblToolbarTitle.setText(text);
        });
    }

    public void setToolbarIconColor(int color) {
        post(() -> {
            if (printerStatusIcon != null)
                printerStatusIcon.setColorFilter(color);
        });
    }

    public void setToolbarVisible(boolean visible) {
        post(() -> {
            if (toolbar != null)
                toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Replaces the default listener from onCreate, including its MLController check.
     */
    public void setBackButtonClickListener(View.OnClickListener listener) {
        post(() -> {
            if (backButton != null)
                backButton.setOnClickListener(listener);
        });
    }

    public void setSearchButtonClickListener(View.OnClickListener listener) {
        post(() -> {
            if (searchButton != null) {
                searchButton.setOnClickListener(listener);
            }
        });
    }

    public void setFlashButtonClickListener(View.OnClickListener listener) {
        post(() -> {
            // The listener goes on the flashButton container; the inner checkbox keeps its own
            // flash listener from onCreate.
            if (flashButton != null) {
                flashButton.setOnClickListener(listener);
            }
        });
    }

    public void setFlipButtonClickListener(View.OnClickListener listener) {
        post(() -> {
            if (flipButton != null) {
                flipButton.setOnClickListener(listener);
            }
        });
    }

    public void setBackButtonVisible(boolean visible) {
        post(() -> {
            // Shows or hides the neighbouring top-bar child together with the button.
            if (backButton != null)
                changeTopbarButtonVisibility(backButton, visible);
        });
    }

    public void setSearchButtonVisible(boolean visible) {
        post(() -> {
            if (searchButton != null)
                changeTopbarButtonVisibility(searchButton, visible);
        });
    }

    public void setFlashButtonVisible(boolean visible) {
        post(() -> {
            if (flashButton != null)
                changeTopbarButtonVisibility(flashButton, visible);
        });
    }

    public void setFlipButtonVisible(boolean visible) {
        post(() -> {
            if (flipButton != null)
                changeTopbarButtonVisibility(flipButton, visible);
        });
    }

    public void setBottomText(int text) {
        post(() -> {
            if (bottomText != null)
                bottomText.setText(text);
        });
    }

    public void setBottomText(String text) {
        post(() -> {
            if (bottomText != null)
                bottomText.setText(text);
        });
    }

    /**
     * Shows or hides both the text and its surrounding layout, so no empty frame remains.
     */
    public void setBottomTextVisible(boolean visible) {
        post(() -> {
            if (bottomText != null)
                bottomText.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (bottomTextLayout != null)
                bottomTextLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        });
    }

    public void setFinishButtonText(String text) {
        post(() -> {
            if (finishButton != null)
                finishButton.setText(text);
        });
    }

    public void setFinishButtonClickListener(View.OnClickListener listener) {
        post(() -> {
            if (finishButton != null)
                finishButton.setOnClickListener(listener);
        });
    }

    public void setFinishButtonVisible(boolean visible) {
        post(() -> {
            if (finishButton != null)
                finishButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (finishButtonLayout != null)
                finishButtonLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        });
    }

    public View getToolbar() {
        return toolbar;
    }

    public void closeSearchAct() {
        // Copying the field into a local lets the queued runnable finish this exact activity even
        // though the field is cleared right away, before finish runs.
        final ProductSearchActivity activity = productSearchActivity;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            });
            productSearchActivity = null;
        }
    }

    /**
     * Overridable; if an override returns null, the toolbar setters and the toolbar back button
     * have nothing to act on.
     */
    public View inflateTopBar(ViewWrapper viewWrapper) {
        return viewWrapper.inflate(R.layout.ml_kit_toolbar, Location.TOP, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Default finish action; it is called from the default finish listener unless
     * setFinishButtonClickListener replaced it.
     */
    public void onFinishButtonPressed(View view) {
        stop();
    }

    /**
     * Toggles the target and one adjacent child: the next one, or the previous one when the target
     * is last. With four children and the target at index 3, the check 3 < 3 fails, so index 2
     * changes. A view missing from the list gives index -1, which passes the check, so index 0
     * changes.
     */
    private final void changeTopbarButtonVisibility(View target, boolean visible) {
        target.setVisibility(visible ? View.VISIBLE : View.GONE);
        int index = topbarChildren.indexOf(target);
        if (index < topbarChildren.size() - 1)
            topbarChildren.get(index + 1).setVisibility(visible ? View.VISIBLE : View.GONE);
        else
            topbarChildren.get(index - 1).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showSnackBar(String msg) {
        View view = centerViews.findViewById(R.id.positionSnackBar);
        // Anchors in the search activity while one is set, and otherwise in the camera overlay's
        // positionSnackBar view.
        Snackbar.make(this.productSearchActivity != null ? this.productSearchActivity.findViewById(R.id.positionSnackBar) : view, msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Default answer for a found product; subclasses override this to keep searching or to ignore
     * the product.
     */
    public DO onSearchProduct(Product product) {
        return DO.CLOSE_AND_RETURN_PRODUCT;
    }

    public Activity getFrontActivity() {
        return frontActivity;
    }

    public void setTypeSignaling(int typeSignaling) {
        this.typeSignaling = typeSignaling;
    }

    private static Map<String, String> getUrlParameters(String url) {
        Map<String, String> queryPairs = new HashMap<String, String>();
        String[] urlRead = url.split("\\?");
        if (urlRead.length > 1) {
            String query = urlRead[1];
            String[] pairs = query.split("&");
            for (String pair : pairs) {
                String[] keyAndValue = pair.split("=");
                if (keyAndValue.length > 1) {
                    queryPairs.put(keyAndValue[0], keyAndValue[1]);
                } else {
                    queryPairs.put(keyAndValue[0], "");
                }
            }
        }
        return queryPairs;
    }

    public String getProductCodeInSentenceReadOnQrCode(String urlRead) {
        String productCode = "";
        Map<String, String> urlParametersRead = getUrlParameters(urlRead);
        if (urlParametersRead.size() > 0) {
            // When several of these names are present, the HashMap's iteration order decides which
            // one wins, not the order of this array.
            String[] codeNames = {"skuinterno", "sku", "skucodigo", "code"};
            productCode = getUrlParametersRead(urlParametersRead, codeNames);
            if (productCode != null) {
                return productCode;
            }
        }
        // Also reached when no name matched, because getUrlParametersRead then returns null.
        return "";
    }

    public String getProductEanInSentenceReadOnQrCode(String urlRead) {
        Map<String, String> urlParametersRead = getUrlParameters(urlRead);
        String productEan = "";
        if (urlParametersRead.size() > 0) {
            // Values are matched case-insensitively, so "EAN" and "Gtin" keys are accepted as
            // well.
            String[] eanNames = {"ean", "gtin"};
            productEan = getUrlParametersRead(urlParametersRead, eanNames);
            if (productEan != null) {
                return productEan;
            }
        }
        return "";
    }


    private static String getUrlParametersRead(Map<String, String> urlParametersRead, String[] urlParamentersNames) {
        for (Map.Entry<String, String> entry : urlParametersRead.entrySet()) {
            for (String eanName : urlParamentersNames) {
                // Empty values are skipped, so "ean=&gtin=789" yields 789.
                if (eanName.equalsIgnoreCase(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    // Strips leading zeros but keeps one zero when the value is all zeros, because
                    // the lookahead forbids consuming up to the end: "00123" becomes "123", and
                    // "000" becomes "0".
                    return entry.getValue().replaceFirst("^0+(?!$)", "");
                }
            }
        }
        return null;
    }

    /**
     * Falls back to the raw text when no EAN or GTIN parameter is found. For example, a plain
     * barcode "0789" has no '?', so it is returned unchanged, leading zero included.
     */
    public String getEanCodeInRead(String codeRead) {
        String productEan = getProductEanInSentenceReadOnQrCode(codeRead);
        if (!TextUtils.isEmpty(productEan)) {
            return productEan;
        } else {
            return codeRead;
        }
    }

    /**
     * Static, so callers can get this fixed value without a reader instance; it is the same on
     * every call.
     */
    public static int getFormatsCodeSignalingValid() {
        return 4979;
    }
}

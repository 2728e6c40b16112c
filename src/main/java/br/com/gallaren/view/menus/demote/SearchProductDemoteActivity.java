/*
 * Lets the user find one product for the demote flow, either by typing a code or description or by
 * scanning an EAN. A typed search goes through ProductViewModel, and this activity observes that
 * view model's product and error LiveData. When a result has products, the first one is handed to
 * DemoteActivity in four string extras and this screen closes. The scan buttons hand control to
 * ReadEanProductDemoteMLKit, whose onFinish hook returns RESULT_OK to this activity's caller and
 * closes it. The progress dialog is shown when a search starts and dismissed by whichever observer
 * answers.
 */
package br.com.gallaren.view.menus.demote;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.menus.posterSeparate.ProductContent;
import br.com.gallaren.model.menus.posterSeparate.ProductResponse;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.viewmodel.ProductViewModel;

public class SearchProductDemoteActivity extends StoreFooterActivity {

    private EditText searchTxt;
    private ImageView searchBtn;
    private Button eanReaderBigBtn;
    private ImageButton ibtnBack;
    private CustomProgressDialog progressDialog;
    private LinearLayout noResultsLayout;
    private ImageButton ibtnToolbarScan;

    private ProductViewModel productViewModel;

    private ProductContent productContent;

    /**
     * Extra keys under which the first matching product's id, code, full description and EAN go to
     * DemoteActivity; the id and code are turned into strings first.
     */
    public static final String PRODUCT_ID = "idProduto";
    public static final String PRODUCT_CODE = "codigoProduto";
    public static final String PRODUCT_NAME = "nomeProduto";
    public static final String PRODUCT_GTIN = "gtin";
    /**
     * Request code passed when DemoteActivity is started from the product observer.
     */
    public static final int REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_product_demote);

        // The dialog must exist before the observers are registered, since both of them dismiss
        // it. findViews must run before setToolbarIcon and addListeners, which dereference the
        // views. LiveData only delivers to observers once the activity is started, so the views
        // are in place by the first callback.
        loadComponents();

        initLiveData();

        findViews();

        setToolbarIcon();

        addListeners();

    }

    private void loadComponents() {
        progressDialog = new CustomProgressDialog(this, getString(R.string.loading), false);
    }

    private void findViews() {
        searchTxt = findViewById(R.id.search_product_code);
        searchBtn = findViewById(R.id.search_tag_btn);
        eanReaderBigBtn = findViewById(R.id.read_ean_big_btn);
        ibtnBack = findViewById(R.id.ibtnBack);
        noResultsLayout = findViewById(R.id.no_results_layout);
        ibtnToolbarScan = findViewById(R.id.ibtnToolbarProductScan);
    }

    private void initLiveData() {

        productViewModel = new ViewModelProvider(this).get(ProductViewModel.class);

        productViewModel.setContext(this);

        final Observer<ProductResponse> observerProduct = new Observer<ProductResponse>() {
            @Override
            public void onChanged(ProductResponse productResponse) {
                productContent = productResponse.getContent();

                // Only the first product is used even when the search returns several. An empty
                // result just closes the dialog, shows no message and leaves the screen open for
                // another search.
                if (productContent.getProducts().size() > 0) {

                    progressDialog.dismiss();

                    Intent intentDemoteActivity = new Intent(SearchProductDemoteActivity.this, DemoteActivity.class);
                    intentDemoteActivity.putExtra(PRODUCT_ID,
                            String.valueOf(productContent.getProducts().get(0).getProduto().getId()));
                    intentDemoteActivity.putExtra(PRODUCT_CODE,
                            String.valueOf(productContent.getProducts().get(0).getProduto().getCodigo()));
                    intentDemoteActivity.putExtra(PRODUCT_NAME,
                            productContent.getProducts().get(0).getProduto().getDescricaoCompleta());
                    intentDemoteActivity.putExtra(PRODUCT_GTIN,
                            productContent.getProducts().get(0).getProduto().getEan());
                    startActivityForResult(intentDemoteActivity, REQUEST_CODE);
                    // Finishing right after starting DemoteActivity removes this search screen
                    // from the back stack, so leaving DemoteActivity does not come back here.
                    finish();
                } else {
                    progressDialog.dismiss();
                }
            }
        };
        productViewModel.getProductResponseMutableLiveData().observe(this, observerProduct);

        final Observer<SingleError> observerSingleError = new Observer<SingleError>() {
            @Override
            public void onChanged(SingleError singleError) {
                // Every error dismisses the dialog and shows the message as a long toast; the
                // screen stays open so the user can try again.
                progressDialog.dismiss();
                Toast.makeText(SearchProductDemoteActivity.this, singleError.getErrorMessage(),
                        Toast.LENGTH_LONG).show();
            }
        };
        productViewModel.getSingleErrorLD().observe(this, observerSingleError);

    }

    public void setToolbarIcon() {
        // The toolbar scan button is registered with the same reader handler as the large EAN
        // button.
        ibtnToolbarScan.setVisibility(View.VISIBLE);
    }

    public void addListeners() {
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch();
            }
        });

        searchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Searches on a hardware Enter key event or on the keyboard's Done action.
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        || i == EditorInfo.IME_ACTION_DONE) {
                    performSearch();
                }
                return false;
            }
        });

        eanReaderBigBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing the reader is the only call made here. The anonymous subclass's
                // onFinish sets a RESULT_OK result whose data is the fixed URI "FLUXO_FINALIZADO"
                // and finishes this activity, so the caller can tell that the flow ended.
                new ReadEanProductDemoteMLKit(SearchProductDemoteActivity.this) {
                    @Override
                    public void onFinish() {
                        Intent returnIntent = new Intent();
                        returnIntent.setData(Uri.parse("FLUXO_FINALIZADO"));
                        SearchProductDemoteActivity.this.setResult(RESULT_OK, returnIntent);
                        SearchProductDemoteActivity.this.finish();
                    }
                };
            }
        });

        ibtnToolbarScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same behaviour as the large EAN button, including the result handed back to the
                // caller.
                new ReadEanProductDemoteMLKit(SearchProductDemoteActivity.this) {
                    @Override
                    public void onFinish() {
                        Intent returnIntent = new Intent();
                        returnIntent.setData(Uri.parse("FLUXO_FINALIZADO"));
                        SearchProductDemoteActivity.this.setResult(RESULT_OK, returnIntent);
                        SearchProductDemoteActivity.this.finish();
                    }
                };
            }
        });

        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the screen without setting any result.
                finish();
            }
        });

    }

    private void performSearch() {
        /* Search by product code when numeric, otherwise by description */
        String product = searchTxt.getText().toString();
        // Empty input does nothing and shows no dialog. For example, "7891234" matches [0-9]+ and
        // goes to searchProductCode with false as the second argument, while "7891-234" or "milk"
        // goes to searchProductDescription.
        if (!product.isEmpty()) {
            progressDialog.show();
            if (product.matches("[0-9]+")) {
                productViewModel.searchProductCode(product, false);
            } else {
                productViewModel.searchProductDescription(product);
            }
        }
    }

}

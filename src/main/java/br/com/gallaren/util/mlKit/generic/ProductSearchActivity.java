/*
 * Runs a product search screen: typed text is debounced and sent to ProductSearchViewModel, and
 * the LiveData results are sorted by relevance, converted to adapter items and listed. Enter, the
 * IME Done action or an intent extra can make a search select its single result automatically.
 * When started with a nonzero "resultCode" extra, the screen binds to the GenericMLBarcodeReader
 * of the matching MLController connection, which then decides what a selection does and is told
 * when the screen opens and closes. Without that reader, the chosen product goes back to the
 * caller in the result intent.
 */
package br.com.gallaren.util.mlKit.generic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.gallaren.R;
import br.com.gallaren.adapter.ProductSearchAdapter;
import br.com.gallaren.databinding.ActivityProductSearchBinding;
import br.com.gallaren.model.menus.associateEletronicTags.Product;
import br.com.gallaren.model.menus.posterSeparate.ProdutoImagem;
import br.com.gallaren.util.mlKit.MLController;
import br.com.gallaren.util.mlKit.utils.Connection;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.viewmodel.ProductSearchViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProductSearchActivity extends StoreFooterActivity {

    private ActivityProductSearchBinding binding;

    private LinearLayoutManager layoutManager;
    private ProductSearchAdapter adapter;
    private ProductSearchViewModel viewModel;
    /**
     * Set by Enter or Done and cleared by any text edit; while true, a search that returns exactly
     * one product selects it.
     */
    private boolean autoSelect;
    /**
     * Set by the Enter key-up or by the "autoSelect" extra and never cleared here, so once true,
     * every single-result search selects automatically.
     */
    private boolean fromBip;
    /**
     * Zero, the default, means no reader connection is looked up and selection just returns the
     * product to the caller.
     */
    private int resultCode;
    private Connection connection;
    private GenericMLBarcodeReader genericMLBarcodeReader;
    /**
     * Read from the intent and passed unchanged to the adapter.
     */
    private int originTypeSignaling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        resultCode = getIntent().getIntExtra("resultCode", 0);
        originTypeSignaling = getIntent().getIntExtra("originTypeSignaling", 0);
        if (resultCode != 0) {
            connection = MLController.findConnection(resultCode);
            // Finishing here leaves genericMLBarcodeReader null, so finish sends no reader
            // callbacks, and the views are never prepared.
            if (connection == null) {
                finish();
                return;
            }
            // The cast assumes the connection's reader is a GenericMLBarcodeReader; any other
            // reader type throws ClassCastException.
            genericMLBarcodeReader = (GenericMLBarcodeReader) connection.reader;
            genericMLBarcodeReader.productSearchActivity = this;
            genericMLBarcodeReader.onSearchActivityCreated(this);
        }
        // The order matters: loadDefault may call appendSearch, which needs the adapter from
        // prepareRecycler and the viewModel from createViewModel.
        findViews();
        prepareRecycler();
        createViewModel();

        addListeners();
        loadDefault();
        binding.editText.requestFocus();
    }

    private void findViews() {
        binding.progressBar.setVisibility(View.GONE);
    }

    private void prepareRecycler() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recycler.setLayoutManager(layoutManager);
        adapter = new ProductSearchAdapter(this, new ProductSearchAdapter.Listener() {
            @Override
            public void onProductSelected(Product product) {
                selectProduct(product);
            }
        }, originTypeSignaling);
        binding.recycler.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        binding.recycler.addItemDecoration(dividerItemDecoration);
    }

    /**
     * With a reader, the reader's answer decides: return the product, close without it, or, for
     * any other value, keep the screen open.
     */
    private void selectProduct(Product product) {
        if (genericMLBarcodeReader == null) {
            Intent intent = new Intent();
            intent.putExtra("product", product);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            switch (genericMLBarcodeReader.onSearchProduct(product)) {
                case CLOSE_AND_RETURN_PRODUCT:
                    Intent intent = new Intent();
                    intent.putExtra("product", product);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case CLOSE_AND_IGNORE_PRODUCT:
                    finish();
                    break;
            }
        }
    }

    private void createViewModel() {
        viewModel = new ViewModelProvider(this).get(ProductSearchViewModel.class);
        viewModel.setContext(this);
        viewModel.getProductsLD().observe(this, result -> {
            Log.d("Produtos", result.getText());

            // The list is sorted in place before display, so the view model must supply a mutable
            // list.
            ProductSearchActivity.ordenarProdutos(result.getProducts(), result.getText());
            onSearchResult(result);
        });
    }


    /**
     * Collections.sort is stable, so products that tie on every field keep the view model's order.
     * All four exact tests run before any prefix test, so an exact match on the label description
     * outranks a code that only starts with the text. Example: searching "7891", a product with
     * code "7891" comes before one whose EAN is "78910", which comes before one matching nothing.
     */
    public static void ordenarProdutos(List<br.com.gallaren.model.menus.posterSeparate.Product> produtos, String textSearched) {
        // Ordenar a lista usando um Comparator
        Collections.sort(produtos, new Comparator<br.com.gallaren.model.menus.posterSeparate.Product>() {
            @Override
            public int compare(br.com.gallaren.model.menus.posterSeparate.Product p1,
                    br.com.gallaren.model.menus.posterSeparate.Product p2) {
                // The search text is normalized the same way as the fields, so "café-1" becomes
                // "CAFE1"; this runs again for every comparison.
                String txt = textSearched.toUpperCase();
                txt = removeAccents(txt);
                // Comparar com correspondência exata
                int prioridadeExata = executeExactProductComparison(p1, p2, txt);
                if (prioridadeExata != 0) {
                    return prioridadeExata;
                }

                // Comparar com correspondência parcial
                int prioridadeParcial = executePartialProductComparison(p1, p2, txt);
                if (prioridadeParcial != 0) {
                    return prioridadeParcial;
                }

                // Se ambas as prioridades forem iguais, manter a ordem original
                return 0;
            }
        });
    }

    /**
     * Fields are checked in the order code, EAN, main poster description, label description; the
     * first field where only one of the two products matches decides.
     */
    private static int executeExactProductComparison(br.com.gallaren.model.menus.posterSeparate.Product p1,
            br.com.gallaren.model.menus.posterSeparate.Product p2, String txt) {
        int prioridadeExata = compareExactFields(p1.getCodigo(), p2.getCodigo(), txt);
        if (prioridadeExata != 0) {
            return prioridadeExata;
        }
        prioridadeExata = compareExactFields(p1.getEan(), p2.getEan(), txt);

        if (prioridadeExata != 0) {
            return prioridadeExata;
        }
        prioridadeExata = compareExactFields(p1.getDescricaoPrincipalCartaz(), p2.getDescricaoPrincipalCartaz(), txt);

        if (prioridadeExata != 0) {
            return prioridadeExata;
        }
        prioridadeExata = compareExactFields(p1.getDescricaoEtiqueta(), p2.getDescricaoEtiqueta(), txt);

        if (prioridadeExata != 0) {
            return prioridadeExata;
        }
        return 0;
    }

    private static int executePartialProductComparison(br.com.gallaren.model.menus.posterSeparate.Product p1,
            br.com.gallaren.model.menus.posterSeparate.Product p2, String txt) {
        int prioridadeParcial = comparePartialFields(p1.getCodigo(), p2.getCodigo(), txt);
        if (prioridadeParcial != 0) {
            return prioridadeParcial;
        }
        prioridadeParcial = comparePartialFields(p1.getEan(), p2.getEan(), txt);

        if (prioridadeParcial != 0) {
            return prioridadeParcial;
        }
        prioridadeParcial = comparePartialFields(p1.getDescricaoPrincipalCartaz(), p2.getDescricaoPrincipalCartaz(), txt);

        if (prioridadeParcial != 0) {
            return prioridadeParcial;
        }
        prioridadeParcial = comparePartialFields(p1.getDescricaoEtiqueta(), p2.getDescricaoEtiqueta(), txt);

        if (prioridadeParcial != 0) {
            return prioridadeParcial;
        }
        return 0;
    }

    /**
     * Returns -1 when only value1 matches, 1 when only value2 matches and 0 when both or neither
     * do. A null field counts as empty, so a search text that normalizes to empty exactly matches
     * products whose field is null or empty.
     */
    static int compareExactFields(String value1, String value2, String textSearched) {
        String val1 = (value1 == null) ? "" : value1;
        String val2 = (value2 == null) ? "" : value2;
        val1 = val1.toUpperCase();
        val2 = val2.toUpperCase();

        val1 = removeAccents(val1);
        val2 = removeAccents(val2);

        if (val1.equalsIgnoreCase(textSearched) && !val2.equalsIgnoreCase(textSearched)) {
            return -1;
        } else if (!val1.equalsIgnoreCase(textSearched) && val2.equalsIgnoreCase(textSearched)) {
            return 1;
        }
        return 0;
    }


    /**
     * Prefix version of the test: for "789", value1 "7891234" and value2 "1789" give -1. If the
     * normalized text is empty, every field starts with it and the result is always 0.
     */
    static int comparePartialFields(String value1, String value2, String textSearched) {
        String val1 = (value1 == null) ? "" : value1;
        String val2 = (value2 == null) ? "" : value2;
        val1 = val1.toUpperCase();
        val2 = val2.toUpperCase();

        val1 = removeAccents(val1);
        val2 = removeAccents(val2);

        if (val1.startsWith(textSearched) && !val2.startsWith(textSearched)) {
            return -1;
        } else if (!val1.startsWith(textSearched) && val2.startsWith(textSearched)) {
            return 1;
        }
        return 0;
    }

    /**
     * Strips accents, then deletes anything that is not an ASCII letter, digit or whitespace, so
     * "PÃO-DE-AÇÚCAR" becomes "PAODEACUCAR".
     */
    public static String removeAccents(String str) {
        if (str == null) {
            return "";
        }
        // Remove acentos e caracteres especiais
        return StringUtils.stripAccents(str).replaceAll("[^a-zA-Z0-9\\s]", "");
    }

    private void addListeners() {
        // Debounce: each change cancels the pending search, and afterTextChanged posts a new one
        // 750 ms later. Typing "abc" quickly gives one search, for "abc" only.
        binding.editText.addTextChangedListener(new TextWatcher() {

            private Runnable runnable;
            private Handler handler;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                autoSelect = false;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(handler != null && runnable != null) {
                    handler.removeCallbacks(runnable);
                }
            }

           @Override
            public void afterTextChanged(Editable editable) {
               // Captured now so the delayed search uses this snapshot, not whatever the field
               // holds when it runs.
               String text =  editable.toString();

                runnable = new Runnable() {
                    @Override
                    public void run() {
                        appendSearch(text);
                    }
                };

                // One main-looper handler is reused; the runnable field only tracks the most
                // recent post, which is the one onTextChanged cancels.
                if(handler == null)  {
                    handler = new Handler(Looper.getMainLooper());
                }

                handler.postDelayed(runnable, 750);

                if (editable == null || editable.toString().isEmpty()) {
                    binding.cancel.setVisibility(View.GONE);
                } else {
                    binding.cancel.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-up of Enter is consumed; it sets the flags and searches the
                // current text.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        autoSelect = true;
                        // Unlike the Done action, Enter also sets fromBip, which then stays set
                        // for later searches.
                        fromBip = true;
                        appendSearch(getSearchText());
                        return true;
                    }
                }
                return false;
            }
        });
        binding.editText.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                autoSelect = true;
                appendSearch(view.getText().toString());
                return true;
            }
            return false;
        });
        binding.back.setOnClickListener(view -> finish());
        // Clearing the text goes through the watcher, so 750 ms later appendSearch gets an empty
        // string and clears the list.
        binding.cancel.setOnClickListener(view -> binding.editText.setText(""));
        binding.cancel.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        if (genericMLBarcodeReader != null) {
            genericMLBarcodeReader.onSearchActivityClosed();
            genericMLBarcodeReader.productSearchActivity = null;
        }
        super.finish();
    }

    /**
     * A "hint" extra fills the field and searches at once. Because setText also fires the watcher,
     * the same text is searched again after the 750 ms delay, and autoSelect is cleared.
     */
    private void loadDefault() {
        if (getIntent() == null || getIntent().getExtras() == null)
            return;
        String defaultValue = getIntent().getExtras().getString("hint", null);
        if (defaultValue != null) {
            binding.editText.setText(defaultValue);
            appendSearch(binding.editText.getText().toString());
        }
        // The "autoSelect" extra feeds fromBip, not the autoSelect field.
        fromBip = getIntent().getExtras().getBoolean("autoSelect", false);
    }


    /**
     * The counter reads like "3 <results label> milk". Zero or several results never auto-select.
     */
    private void onSearchResult(ProductSearchViewModel.SearchResult result) {
        List<Product> products = convertListToAdapter(result.getProducts());
        adapter.replaceProducts(products);
        binding.counter.setText(products.size() + " " +
                getResources().getString(R.string.esl_results_for) + " " +
                result.getText());
        binding.progressBar.setVisibility(View.GONE);
        if (autoSelect || fromBip) {
            if (products.size() == 1)
                selectProduct(products.get(0));
        }
    }

    /**
     * Whitespace-only text sends no query; it clears the list and shows the prompt instead.
     * Non-blank text is passed untrimmed, and the progress bar stays visible until onSearchResult
     * hides it.
     */
    private void appendSearch(String text) {
        if (!text.trim().isEmpty()) {
            binding.progressBar.setVisibility(View.VISIBLE);
            viewModel.appendSearch(text);
        } else {
            adapter.clear();
            binding.counter.setText(getResources().getString(R.string.esl_search_something));
        }
    }

    private String getSearchText() {
        Editable editable = binding.editText.getText();
        if (editable != null)
            return editable.toString();
        return "";
    }

    /**
     * Each source product keeps a reference to itself as product data. The image URL comes from
     * the first non-null principal image, or from the first image when it is not null. A null or
     * empty image list leaves the product without an image.
     */
    private List<Product> convertListToAdapter(List<br.com.gallaren.model.menus.posterSeparate.Product> productList) {
        List<Product> list = new ArrayList<>();
        for (br.com.gallaren.model.menus.posterSeparate.Product product : productList) {
            Product eslProduct = new Product();
            list.add(eslProduct);
            eslProduct.setTitle(product.getDescricaoPrincipalCartaz());
            eslProduct.setEan(product.getEan());
            eslProduct.setCode(product.getCodigo());
            eslProduct.setId(product.getId());
            eslProduct.setProductData(product);
            if (product.getImagens() != null && !product.getImagens().isEmpty()) {
                boolean imageSet = false;
                for (ProdutoImagem prodImg : product.getImagens()) {
                    if (prodImg != null && prodImg.isPrincipal()) {
                        eslProduct.setImageURL(prodImg.getImagemUrl());
                        imageSet = true;
                        break;
                    }
                }
                if (!imageSet) {
                    ProdutoImagem prodImg = product.getImagens().get(0);
                    if (prodImg != null)
                        eslProduct.setImageURL(prodImg.getImagemUrl());
                }
            }
        }
        return list;
    }


}

/*
 * Shows the code, EAN and full description of the product passed in the launching intent. A
 * toolbar with a back arrow sits above them, and both the arrow and the up action close the
 * screen.
 */
package br.com.gallaren.view.menus.posterSeparate;

import android.os.Bundle;
import android.view.View;

import br.com.gallaren.R;
import br.com.gallaren.databinding.ActivityProductDescriptionListBinding;
import br.com.gallaren.model.menus.printLot.Produto;
import br.com.gallaren.view.StoreFooterActivity;

public class ProductDescriptionListActivity extends StoreFooterActivity {

    private ActivityProductDescriptionListBinding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductDescriptionListBinding.inflate(getLayoutInflater());
        final View view = binding.getRoot();
        setContentView(view);

        // The launching intent must carry a Produto under "product", because setupProduct reads
        // its fields directly.
        final Produto product = (Produto) getIntent().getSerializableExtra("product");

        setupToolbar(product);
        setupProduct(product);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up action behaves the same as the back button.
        onBackPressed();
        return true;
    }

    private void setupToolbar(Produto product) {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back));

        // Tapping the navigation icon finishes the activity directly.
        binding.toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void setupProduct(Produto product) {
        binding.productDescriptionCodeNumber.setText(product.getCodigo());
        binding.productDescriptionEanNumber.setText(product.getEan());
        binding.productDescriptionDescNumber.setText(product.getDescricaoCompleta());
    }
}

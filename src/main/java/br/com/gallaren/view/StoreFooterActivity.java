package br.com.gallaren.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import br.com.gallaren.databinding.ActivityStoreFooterBinding;
import br.com.gallaren.view.menus.selectStore.StoreFooter;

/**
 * Base of the screens that show the selected store at the bottom. Whatever layout the screen sets
 * goes into activity_store_footer above its store_footer, and StoreFooter then writes the store's
 * name there.
 */
public class StoreFooterActivity extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        ActivityStoreFooterBinding binding = ActivityStoreFooterBinding.inflate(getLayoutInflater());
        getLayoutInflater().inflate(layoutResID, binding.storeFooterChild0, true);
        showWithFooter(binding);
    }

    @Override
    public void setContentView(View view) {
        ActivityStoreFooterBinding binding = ActivityStoreFooterBinding.inflate(getLayoutInflater());
        binding.storeFooterChild0.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showWithFooter(binding);
    }

    private void showWithFooter(ActivityStoreFooterBinding binding) {
        super.setContentView(binding.getRoot());
        new StoreFooter(this);
    }
}

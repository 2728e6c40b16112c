/*
 * Shows searched Product entries in item_esl_search_product rows and reports taps through
 * Listener. The adapter owns its list: callers change it only through addProducts,
 * removeProduct(s), replaceProducts and clear, and each of these posts the matching range
 * notification so RecyclerView can animate. Each bind picks the title by typeSignaling, builds a
 * "code | EAN" line, shows a placeholder icon and swaps in a remote image through GlideUtils when
 * a URL is present.
 */
package br.com.gallaren.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.holder.ProductSearchViewHolder;
import br.com.gallaren.model.menus.associateEletronicTags.Product;
import br.com.gallaren.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductSearchAdapter extends RecyclerView.Adapter<ProductSearchViewHolder> {
    private final Activity activity;
    private final Listener listener;
    /**
     * Final and private: the second constructor copies the caller's elements in, so later changes
     * to the caller's list do not reach the adapter.
     */
    private final List<Product> productList = new ArrayList<>();

    /**
     * Only the value 1 is tested, in setTitleSearchField; every other value shows the plain title.
     */
    private int typeSignaling;

    public ProductSearchAdapter(Activity activity, Listener listener, int type) {
        this.activity = activity;
        this.listener = listener;
        this.typeSignaling = type;
    }

    public ProductSearchAdapter(Activity activity, List<Product> productList, Listener listener, int type) {
        this.activity = activity;
        this.productList.addAll(productList);
        this.listener = listener;
        this.typeSignaling = type;
    }

    @Override
    public int getItemCount() {
        return this.productList.size();
    }

    @Override
    public ProductSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater
                .from(this.activity)
                .inflate(R.layout.item_esl_search_product, parent, false);

        return new ProductSearchViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(ProductSearchViewHolder holder, int position) {
        final Product product = this.productList.get(position);

        setTitleSearchField(holder, product);
        setDescriptionSearchField(holder, product);

        // Each bind first resets to the placeholder, because the holder may be recycled from a row
        // that was showing another product's image.
        holder.getNoIcon().setVisibility(View.VISIBLE);
        holder.getIconView().setVisibility(View.GONE);

        // With a null or empty URL the placeholder stays; otherwise the icon view is shown only
        // when the load callback hands back a drawable.
        if (product.getImageURL() != null && !product.getImageURL().isEmpty()) {
            GlideUtils.trySetFromURL(holder.getIconView(), product.getImageURL(), this.activity, new GlideUtils.ImageLoadListener() {
                @Override
                public boolean useDrawable(Drawable drawable) {
                    holder.getNoIcon().setVisibility(View.GONE);
                    holder.getIconView().setVisibility(View.VISIBLE);
                    holder.getIconView().setImageDrawable(drawable);

                    return true;
                }
            });
        }

        // The click reports the Product captured for this bind to the listener supplied at
        // construction.
        holder.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onProductSelected(product);
            }
        });
    }

    /**
     * Builds "code | EAN", falling back to the no_gtin string when the EAN is null or empty; for
     * code 123 and EAN 7891234567890 the row reads "123 | 7891234567890".
     */
    private void setDescriptionSearchField(ProductSearchViewHolder holder, Product product) {
        final String eanDescription;

        if (product.getEan() == null || product.getEan().isEmpty()) {
            eanDescription = this.activity.getApplicationContext().getString(R.string.no_gtin);
        } else {
            eanDescription = product.getEan();
        }

        final String description = product.getCode() + " | " + eanDescription;

        String descriptionFinal = description;
        // The length test covers only the EAN part, not the whole line: a 36-character EAN blanks
        // the description, while a 35-character one is shown in full.
        if (eanDescription.length() > 35) {
            descriptionFinal = "";
        }

        holder.getDescription().setText(descriptionFinal);
    }

    private void setTitleSearchField(ProductSearchViewHolder holder, Product product) {
        String finalDescription;

        // Type 1 prefers the getDescricaoEtiqueta text when product data exists and that text is
        // non-empty; every other case uses getTitle.
        if (typeSignaling == 1) {
            if (product.getProductData() != null && !TextUtils.isEmpty(product.getProductData().getDescricaoEtiqueta())) {
                finalDescription = product.getProductData().getDescricaoEtiqueta();
                holder.getTitle().setText(finalDescription);
            } else {
                holder.getTitle().setText(product.getTitle());
            }
        } else {
            holder.getTitle().setText(product.getTitle());
        }


    }

    /**
     * Appends at the end and notifies from the old size: with 5 items and 3 added, positions 5 to
     * 7 are reported as inserted.
     */
    public void addProducts(List<Product> addedProductList) {
        final int startPosition = this.productList.size();
        final int itemCount = addedProductList.size();

        this.productList.addAll(addedProductList);
        this.notifyItemRangeInserted(startPosition, itemCount);
    }

    public void removeProduct(Product removedProduct) {
        // indexOf matches by equals, so only the first equal product is removed; a product not in
        // the list changes nothing and sends no notification.
        final int foundPosition = this.productList.indexOf(removedProduct);

        if (foundPosition >= 0) {
            this.productList.remove(foundPosition);
            this.notifyItemRemoved(foundPosition);
        }
    }

    /**
     * Each removal is notified separately, and every later index is looked up again after the
     * earlier removals have shifted the list.
     */
    public void removeProducts(List<Product> removedProductList) {
        for (Product product : removedProductList) {
            removeProduct(product);
        }
    }

    /**
     * Sends two notifications, removal of the old range and then insertion from 0, since
     * addProducts starts counting from the cleared size of 0.
     */
    public void replaceProducts(List<Product> newProductList) {
        final int startPosition = 0;
        final int oldLength = this.productList.size();

        this.productList.clear();
        this.notifyItemRangeRemoved(startPosition, oldLength);

        addProducts(newProductList);
    }

    public void clear() {
        final int length = this.productList.size();
        this.productList.clear();
        // An empty list sends no notification at all.
        if (length > 0)
            this.notifyItemRangeRemoved(0, length);
    }

    public interface Listener {
        void onProductSelected(Product product);
    }
}

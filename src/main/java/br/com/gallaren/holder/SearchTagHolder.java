/*
 * Plain holder pairing a product code view with a product description view. Unlike a RecyclerView
 * holder it looks up nothing, so both fields stay null until their setters are called.
 */
package br.com.gallaren.holder;

import android.widget.TextView;

public class SearchTagHolder {
    private TextView productDescription;
    private TextView productCode;

    public TextView getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(TextView productDescription) {
        this.productDescription = productDescription;
    }

    public TextView getProductCode() {
        return productCode;
    }

    public void setProductCode(TextView productCode) {
        this.productCode = productCode;
    }
}

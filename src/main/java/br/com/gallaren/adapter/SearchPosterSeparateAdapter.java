/*
 * Adapts a list of Products to RecyclerView rows built from search_tag_item, showing the code and
 * getDescricaoPrincipalCartaz text of each getProduto value. Row taps are sent to an
 * OnItemClickListener that is set after construction, together with the row's current adapter
 * position. The list is the caller's own, read directly on every count and bind.
 */
package br.com.gallaren.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.holder.OnItemClickListener;
import br.com.gallaren.holder.SearchPosterHolder;
import br.com.gallaren.model.menus.posterSeparate.Products;

import java.util.List;

public class SearchPosterSeparateAdapter extends RecyclerView.Adapter<SearchPosterHolder> {
    private Activity activity;
    private List<Products> listProduct;
    private Context context;
    private OnItemClickListener onItemClickListener;
    
    public SearchPosterSeparateAdapter(Activity activity, List<Products> lstProduct, Context context) {
        this.activity = activity;
        this.listProduct = lstProduct;
        this.context = context;
        
    }

    /**
     * Must be set before rows are tapped, since the click handler calls it without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SearchPosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_tag_item,parent,false);
        SearchPosterHolder holder = new SearchPosterHolder(itemView);
        holder.setProductCode(itemView.findViewById(R.id.product_code));
        holder.setProductDescription(itemView.findViewById(R.id.product_description));

        return new SearchPosterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchPosterHolder holder, int position) {
        Products item = listProduct.get(position);
        holder.productCode.setText(item.getProduto().getCodigo());
        holder.productDescription.setText(item.getProduto().getDescricaoPrincipalCartaz());

        // The item is captured at bind time, but the position is read at tap time through
        // getAdapterPosition, which follows later moves and gives RecyclerView.NO_POSITION (-1)
        // once the row has left the adapter.
        holder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(item, holder.getAdapterPosition());
            }
        });


    }

    @Override
    public int getItemCount() {
        return listProduct.size();
    }

    /**
     * Untyped accessor mirroring BaseAdapter's getItem; callers must cast the result to Products.
     */
    public Object getItem(int position) {
        return listProduct.get(position);
    }

}

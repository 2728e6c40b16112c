/*
 * Binds a list of AuditProductContent items to reusable list rows showing description, GTIN,
 * dynamic code and printed quantity. Each row is inflated once, and its widgets are kept in an
 * AuditListViewHolder stored in the view tag, so recycled rows skip the findViewById lookups. The
 * plus and minus buttons change the item's printed quantity in the shared list in place. They then
 * refresh the list and report the position and new value to the changeQantityListener. That
 * listener comes from setListener, which must be called before any button is tapped.
 */
package br.com.gallaren.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import br.com.gallaren.R;
import br.com.gallaren.holder.AuditListViewHolder;
import br.com.gallaren.model.menus.priceAudit.AuditProductContent;

import java.util.List;

public class AuditListAdapter extends BaseAdapter {

    private List<AuditProductContent> tags;
    private Activity activity;
    /**
     * Holds only the holder of the row bound most recently, not one per row; getSearchTagHolder
     * hands out this same instance.
     */
    private AuditListViewHolder holder;
    private changeQantityListener changeListener;
    public AuditListAdapter(Activity activity, List<AuditProductContent> tags) {
        this.activity = activity;
        this.tags = tags;
    }

    public void setListener(changeQantityListener changeQantityListener) {
        this.changeListener = changeQantityListener;
    }

    @Override
    public int getCount() {
        return this.tags.size();
    }

    @Override
    public Object getItem(int position) {
        return this.tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.item_price_audit, null);
            holder = new AuditListViewHolder();
            holder.setLblProdCode(view.findViewById(R.id.price_audit_product_code));
            holder.setLblTitle(view.findViewById(R.id.price_audit_product_desc));
            holder.setLblDynamic(view.findViewById(R.id.price_audit_dynamic));
            holder.setBtnPlus(view.findViewById(R.id.plus));
            holder.setBtnMinus(view.findViewById(R.id.minus));
            holder.setLblQtdy(view.findViewById(R.id.qtdy));
            view.setTag(holder);
        } else {
            holder = (AuditListViewHolder) view.getTag();
        }
        AuditProductContent auditProductContent = (AuditProductContent) getItem(position);

        holder.getLblTitle().setText(auditProductContent.getDescription());
        holder.getLblProdCode().setText(auditProductContent.getGtin());
        holder.getLblDynamic().setText(auditProductContent.getCodeDynamic());
        holder.getLblQtdy().setText(String.valueOf(auditProductContent.getPrintedQtdy()));

        view.setTag(holder);

        // Reads the count from the list at tap time, so repeated taps keep adding, e.g. 3 becomes
        // 4 and then 5.
        holder.getBtnPlus().setOnClickListener(v -> {
            int currQtdy = tags.get(position).getPrintedQtdy()+1;
            tags.get(position).setPrintedQtdy(currQtdy);
            notifyDataSetChanged();
            // changeListener is used without a null check, so setListener has to be called before
            // the first tap.
            changeListener.setQuantity(position, currQtdy);
        });

        holder.getBtnMinus().setOnClickListener(v -> {
            int currQtdy = tags.get(position).getPrintedQtdy()-1;
            // The value 1 is the floor: at 1 the tap returns before anything changes or is
            // notified, while 2 can still drop to 1.
            if (tags.get(position).getPrintedQtdy() == 1)
                return;
            tags.get(position).setPrintedQtdy(currQtdy);
            notifyDataSetChanged();
            changeListener.setQuantity(position, currQtdy);
        });

        return view;
    }

    public AuditListViewHolder getSearchTagHolder() {
        return holder;
    }
}

/*
 * Shows print batches (LoteImpressao) in a RecyclerView, one item_historic_print_avulsos row per
 * batch. Each row shows the signaling description with the print count, the format code with the
 * page count, the last printing user cut at the '@', and the formatted end date. A tap on a row
 * goes to the listener given to setOnHistoryClickListener; the click handler calls it directly, so
 * it must be set before any row can be tapped. The list can be swapped whole with updateData or
 * extended with addElements.
 */
package br.com.gallaren.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.model.menus.dashboardList.LoteImpressao;
import br.com.gallaren.util.DateUtil;
import br.com.gallaren.util.TipoSinalizacaoUtil;

import java.util.List;

public class HistoryAvulsosRecycleAdapter
        extends RecyclerView.Adapter<HistoryAvulsosRecycleAdapter.HistoryViewHolderAvulsos> {
    /**
     * Held by reference, not copied; addElements appends to it, so the caller's list must be
     * mutable and sees the new items too.
     */
    private List<LoteImpressao> historys;
    private OnHistoryClickListenerAvulsos onHistoryClickListenerAvulsos;
    private Activity activity;
    private Context context;
    private HistoryViewHolderAvulsos viewHolderAvulsos;

    public HistoryAvulsosRecycleAdapter(List<LoteImpressao> historys, Context context , Activity activity) {
        this.historys = historys;
        this.context = context;
        this.activity = activity;
    }

    public void setOnHistoryClickListener(OnHistoryClickListenerAvulsos onHistoryClickListenerAvulsos) {
        this.onHistoryClickListenerAvulsos = onHistoryClickListenerAvulsos;
    }

    @Override
    public HistoryViewHolderAvulsos onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being attached here, which RecyclerView does itself.
        View v = activity.getLayoutInflater().inflate(R.layout.item_historic_print_avulsos, viewGroup, false);
        return new HistoryViewHolderAvulsos(v);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolderAvulsos viewHolder, int position) {
        viewHolder.bindHistoryAvulsos( historys.get( position ) );
    }

    @Override
    public int getItemCount() {
        return historys.size();
    }

    /**
     * A null argument keeps the current list but still redraws every row.
     */
    public void updateData(List<LoteImpressao> historys) {
        if (historys != null)
            this.historys = historys;

        notifyDataSetChanged();
    }

    /**
     * The old size is read before appending so the inserted range starts at the old end: with 5
     * rows and 3 new ones this notifies insertion of 3 items starting at position 5.
     */
    public void addElements(List<LoteImpressao> novos) {
        int total = historys.size();
        historys.addAll(novos);

        notifyItemRangeInserted(total, novos.size());
    }

    public class HistoryViewHolderAvulsos extends RecyclerView.ViewHolder {
        /**
         * Updated on every bind, so a recycled holder's click reports the batch it shows now, not
         * the one it was created for.
         */
        LoteImpressao history;
        TextView txtQuantityTags;
        TextView txtQuantityPages;
        TextView txtUserPrint;
        TextView txtTime;
        TextView txtTamanho;
        TextView txtData;

        public HistoryViewHolderAvulsos(View itemView) {
            super(itemView);
            txtQuantityTags = itemView.findViewById( R.id.txtQuantityTags_avulsos );
            txtQuantityPages = itemView.findViewById( R.id.txtQuantityPages_avulsos );
            txtUserPrint = itemView.findViewById( R.id.txtUserPrint_avulsos );
            txtTime = itemView.findViewById( R.id.txtTime_avulsos );

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item's
                    // position is not yet known during a layout change, so the listener can
                    // receive -1.
                    onHistoryClickListenerAvulsos.onItemClick(history, getAdapterPosition());
                }
            });
        }
        public void bindHistoryAvulsos(LoteImpressao history) {
            this.history = history;

            txtQuantityTags.setText( TipoSinalizacaoUtil.getSinalizacaoDescription(
                    context, history.getTipoSinalizacao(), history.getQuantidadeImpressoes() ) );
            txtQuantityPages.setText(
                    history.getCodigoFormatoImpressao() + " | " + history.getQuantidadePaginas() + " Páginas");

            String usuario = getSufixEmail(history.getUsuarioUltimaImpressao());
            txtUserPrint.setText( usuario );
            // The end date is turned into a string and handed to DateUtil, which formats it with
            // the context.
            txtTime.setText( DateUtil.getDateFormated( history.getDataTermino().toString(), context ) );

        }

        /**
         * Returns the part before the first '@', e.g. "user@host" gives "user"; null, empty or
         * text with no '@' is returned unchanged.
         */
        private String getSufixEmail(String usuario) {
            if (!TextUtils.isEmpty(usuario) && usuario.indexOf("@") != -1) {
                return usuario.substring(0, usuario.indexOf("@"));
            }
            return usuario;
        }
    }

    public interface OnHistoryClickListenerAvulsos {
        void onItemClick(LoteImpressao history, int position);
    }

}

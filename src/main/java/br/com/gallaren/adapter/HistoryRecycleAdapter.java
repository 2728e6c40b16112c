/*
 * Shows print batches (LoteImpressao) in a RecyclerView with item_historic_print rows and keeps
 * them ordered by end date, newest first. addElements appends, re-sorts through sortItems, then
 * redraws everything. Each row shows the signaling description with the print count, the format
 * code (plus the page count except for COMMUNICATE batches), the user cut at the '@', the batch
 * description and the formatted end date. Row taps go to the listener set with
 * setOnHistoryClickListener, which must be set before any tap.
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
import br.com.gallaren.util.TipoSinalizacaoConstantes;
import br.com.gallaren.util.TipoSinalizacaoUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class HistoryRecycleAdapter extends RecyclerView.Adapter<HistoryRecycleAdapter.HistoryViewHolder> {
    private List<LoteImpressao> historys;
    private OnHistoryClickListener onHistoryClickListener;
    /**
     * Parses end dates as local timestamps with a 'T' separator and no zone, in the device's
     * default time zone; the one instance is shared by every comparison in sortItems.
     */
    private SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private Activity activity;
    private Context context;
    private HistoryViewHolder viewHolder;

    public HistoryRecycleAdapter(List<LoteImpressao> historys, Context context , Activity activity) {
        this.historys = historys;
        this.context = context;
        this.activity = activity;
    }

    public void setOnHistoryClickListener(OnHistoryClickListener onHistoryClickListener) {
        this.onHistoryClickListener = onHistoryClickListener;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = activity.getLayoutInflater().inflate(R.layout.item_historic_print, viewGroup, false);
        return new HistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder viewHolder, int position) {
        viewHolder.bindHistory( historys.get( position ) );
    }

    @Override
    public int getItemCount() {
        return historys.size();
    }

    /**
     * A full redraw is used instead of a range insert because sorting can move existing rows as
     * well as new ones.
     */
    public void addElements(List<LoteImpressao> novos) {
        historys.addAll(novos);
        sortItems();

        notifyDataSetChanged();
    }

    /**
     * The comparator compares rhs to lhs, so later end dates sort first. If either date fails to
     * parse, the pair is treated as equal, which leaves their order to the stable sort.
     */
    public void sortItems() {
        Collections.sort(historys, new Comparator<LoteImpressao>() {

            @Override
            public int compare(LoteImpressao lhs, LoteImpressao rhs) {
                Date data1 = null;
                try {
                    data1 = dataFormat.parse(lhs.getDataTermino());
                    // Parsing lhs first means a failure on either side goes to the catch block.
                    return dataFormat.parse(rhs.getDataTermino()).compareTo(data1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }

    /**
     * Returns the adapter's live list, not a copy; changes made through it are not shown until a
     * notify call.
     */
    public List<LoteImpressao> getHistorys() {
        return historys;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        LoteImpressao history;
        TextView txtQuantityTags;
        TextView txtQuantityPages;
        TextView txtUserPrint;
        TextView txtTime;
        TextView txtEtiquetas;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            txtQuantityTags = itemView.findViewById( R.id.txtQuantityTags );
            txtQuantityPages = itemView.findViewById( R.id.txtQuantityPages );
            txtUserPrint = itemView.findViewById( R.id.txtUserPrint );
            txtTime = itemView.findViewById( R.id.txtTime );
            txtEtiquetas = itemView.findViewById( R.id.txtEtiquetas_avulsos );

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be -1 (NO_POSITION) while a layout change is pending.
                    onHistoryClickListener.onItemClick(history, getAdapterPosition());
                }
            });
        }

        public void bindHistory(LoteImpressao history) {
            this.history = history;

            txtQuantityTags.setText( TipoSinalizacaoUtil.getSinalizacaoDescription(
                    context, history.getTipoSinalizacao(), history.getQuantidadeImpressoes() ) );

            // COMMUNICATE batches show only the format code; every other type also shows " | "
            // plus the page count and " Páginas".
            if (history.getTipoSinalizacao() != TipoSinalizacaoConstantes.COMMUNICATE){
                txtQuantityPages.setText(
                        history.getCodigoFormatoImpressao() + " | " + history.getQuantidadePaginas() + " Páginas");
            }else {
                txtQuantityPages.setText(
                        history.getCodigoFormatoImpressao());
            }

            String usuario = getSufixEmail(history.getUsuarioUltimaImpressao());
            txtUserPrint.setText( usuario );
            txtEtiquetas.setText( history.getLoteDescricao() );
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

    public interface OnHistoryClickListener {
        void onItemClick(LoteImpressao history, int position);
    }
}

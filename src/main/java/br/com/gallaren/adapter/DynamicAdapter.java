/*
 * Binds DadosDinamica fields into RecyclerView rows of title and value. Fields of type json, and
 * fields not flagged for the report, are hidden and collapsed to zero height. Every other field
 * shows its upper-cased label and its value, with monetario values formatted as currency for the
 * locale given at construction. Visible rows get alternating gray and white backgrounds from a
 * toggle in the adapter. The toggle flips on each visible bind, so the colour follows the order of
 * binds rather than the item position.
 */
package br.com.gallaren.adapter;

import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.model.menus.tags.searchTag.DadosDinamica;
import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercial;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

@Deprecated
public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.DynamicViewHolder> {

    private ArrayList<DadosDinamica> dinamica;
    private Locale localeAdapter;
    /**
     * Stripe toggle shared across all binds: 0 paints the next visible row gray, 1 paints it
     * white.
     */
    private int index = 0;

    public DynamicAdapter(ArrayList<DadosDinamica> todaDinamica, Locale localeAdapter) {
        this.dinamica = todaDinamica;
        this.localeAdapter = localeAdapter;
    }

    @Override
    public DynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_dynamic, parent, false);

        return new DynamicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DynamicViewHolder holder, int position) {
        DadosDinamica dadosDinamica = this.dinamica.get(position);

        //Se for json não entra, ou se não for para exibir em relatório não entra
        if(dadosDinamica.getTipo().equalsIgnoreCase("json") || !dadosDinamica.getExibirRelatorio()){
            // A hidden field still holds an adapter position, so its height is set to 0 as well as
            // GONE to take up no space.
            holder.itemView.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = 0;
            holder.itemView.setLayoutParams(params);

        }else {
            holder.itemView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // Restores the height saved when the holder was created, since a recycled holder may
            // have been collapsed by an earlier bind.
            params.height = holder.alturaOriginal;
            holder.itemView.setLayoutParams(params);
            holder.textValue.setText(dadosDinamica.getValor());
            UserSingleton.getInstance().getContent();

            //Faz a formatação do CURRENCY se for do tipo monetário e se houver valor
            if(dadosDinamica.getTipo().toLowerCase().equals("monetario")){
                if(dadosDinamica.getValor() != null && !dadosDinamica.getValor().isEmpty()){
                    holder.textValue.setText(DecimalFormat.getCurrencyInstance(localeAdapter).format(Double.valueOf(dadosDinamica.getValor())));
                }
            }

            holder.textTitle.setText(dadosDinamica.getRotuloCampo().toUpperCase());

            // Gray on 0, white on 1, and the toggle is flipped after each visible row.
            if (index == 0) {
                holder.textTitle.setBackgroundColor(holder.itemView.getResources().getColor(R.color.mediumGray2));
                holder.textValue.setBackgroundColor(holder.itemView.getResources().getColor(R.color.mediumGray2));
                index = 1;
            } else {
                holder.textTitle.setBackgroundColor(holder.itemView.getResources().getColor(R.color.white));
                holder.textValue.setBackgroundColor(holder.itemView.getResources().getColor(R.color.white));
                index = 0;
            }
        }

    }

    /**
     * Adds the Formato and Tema entries to the menu in group 0 with order 0, using the R.id values
     * as item ids.
     */
    public void onCreateContextMenu(ContextMenu menu, View v) {
        menu.add(0, R.id.Formato, 0, "Formato");
        menu.add(0, R.id.Tema, 0, "Tema");

    }

    @Override
    public int getItemCount() {
        return dinamica.size();
    }

    public class DynamicViewHolder extends RecyclerView.ViewHolder{
        public TextView textTitle, textValue;
        DinamicaComercial todaDinamicas;
        int alturaOriginal;

        public DynamicViewHolder(View itemView) {
            super(itemView);
            // Read before any bind can collapse the row, so onBindViewHolder always has the
            // layout's own height to restore.
            alturaOriginal = itemView.getLayoutParams().height;
            textTitle = (TextView) itemView.findViewById(R.id.dynamic_title);
            textValue = (TextView) itemView.findViewById(R.id.dynamic_value);
        }

        public void bindDinamica(DinamicaComercial dinamica){
            todaDinamicas = dinamica;
        }
    }
}

/*
 * Deprecated RecyclerView adapter with one item_radio_button_dinamica row per DinamicaComercial,
 * titled with its getRotulo text. When a poster list is supplied, the row at the same index also
 * gets a nested list of that poster's DadosDinamica, an arrow that collapses and expands the data
 * group, and a select button that reports the poster through OnDinamicaClick. Row count comes from
 * dynamicCommercial, while the poster list is read at the same positions.
 */
package br.com.gallaren.adapter;

import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparate;
import br.com.gallaren.model.menus.tags.searchTag.DadosDinamica;
import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercial;

import java.util.ArrayList;
import java.util.Locale;

@Deprecated
public class ProductDescriptionAdapter extends RecyclerView.Adapter<ProductDescriptionAdapter.ProductViewHolder> {
    Context context;
    OnDinamicaClick itemClickListener;
    private ArrayList<PosterSeparate> poster;
    private ArrayList<DinamicaComercial> dynamicCommercial;
    private Locale localeAdapter;
    int selectedPosition = -1;

    /**
     * The poster list is read by the same position as dynamicCommercial, so it must have at least
     * as many entries or binding throws IndexOutOfBoundsException.
     */
    public ProductDescriptionAdapter(ArrayList<PosterSeparate> poster, ArrayList<DinamicaComercial> dynamicCommercial, Locale localeAdapter) {
        this.itemClickListener = itemClickListener;
        this.poster = poster;
        this.dynamicCommercial = dynamicCommercial;
        this.localeAdapter = localeAdapter;
    }

    /**
     * Leaves poster null, so binding sets only the title and wires no child list, toggle or select
     * button.
     */
    public ProductDescriptionAdapter(ArrayList<DinamicaComercial> dynamicCommercial, Locale localeAdapter) {
        this.dynamicCommercial = dynamicCommercial;
        this.localeAdapter = localeAdapter;
    }

    /**
     * Must be called before any select button is tapped, since the click handler calls the
     * listener without a null check.
     */
    public void setOnProductClickListener(OnDinamicaClick onDinamicaClick) {
        itemClickListener = onDinamicaClick;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio_button_dinamica, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        DinamicaComercial todaDinamica = dynamicCommercial.get(position);

        holder.bindDinamica(todaDinamica);

        holder.textTitle.setText(todaDinamica.getRotulo());


        if (poster != null) {

            // An empty poster list stops binding right after the title, as the null case does.
            if (poster.size() == 0) {
                return;
            }
            // The returned list is cast to ArrayList, so it must be one at run time or binding
            // throws ClassCastException.
            ArrayList<DadosDinamica> dadosDinamica = (ArrayList<DadosDinamica>) poster.get(position).getDadosDinamica();

            // A new child adapter and layout manager are created on every bind, so a reused holder
            // shows only the current poster's data.
            DynamicAdapter dynamicAdapter = new DynamicAdapter(dadosDinamica, localeAdapter);

            holder.childRecyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            holder.childRecyclerView.setHasFixedSize(true);
            holder.childRecyclerView.setAdapter(dynamicAdapter);

            // Tapping hides visible data and shows the up arrow; tapping again shows the data with
            // the down arrow. Each bind starts expanded, since the holder's views are reused.
            holder.groupData.setVisibility(View.VISIBLE);
            holder.imageViewShow.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_arrow_down));
            holder.imageViewShow.setOnClickListener(view -> {
                if (holder.groupData.getVisibility() == View.VISIBLE) {
                    holder.groupData.setVisibility(View.GONE);
                    holder.imageViewShow.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_arrow_up));
                } else {
                    holder.groupData.setVisibility(View.VISIBLE);
                    holder.imageViewShow.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_arrow_down));
                }
            });

            // The position is captured at bind time, so the listener receives the poster at the
            // index the row had when it was last bound.
            holder.btnSelect.setOnClickListener(view -> itemClickListener.onItemClick(poster.get(position)));

        }
    }

    @Override
    public int getItemCount() {
        // The count follows dynamicCommercial alone, which is why poster has to line up with it
        // index by index.
        return dynamicCommercial.size();
    }

    /**
     * Caches the row's views once per inflation; the fields are package-visible so
     * onBindViewHolder can reach them directly.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        DinamicaComercial todaDinamicas;
        private TextView textTitle;
        RecyclerView childRecyclerView;
        ImageView imageViewShow;
        Group groupData;
        Button btnSelect;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);

            textTitle = itemView.findViewById(R.id.title_dynamic);
            childRecyclerView = itemView.findViewById(R.id.recycler_view_dynamics);
            imageViewShow = itemView.findViewById(R.id.showImg);
            groupData = itemView.findViewById(R.id.card_group);
            btnSelect = itemView.findViewById(R.id.btn_select_dynamic);

        }

        public void bindDinamica(DinamicaComercial todaDinamica) {
            this.todaDinamicas = todaDinamica;
        }

    }

    /**
     * Adds two entries in group 0 with order 0 under the ids R.id.Formato and R.id.Tema, using
     * fixed labels rather than string resources.
     */
    public void onCreateContextMenu(ContextMenu menu, View v) {
        menu.add(0, R.id.Formato, 0, "Formato");
        menu.add(0, R.id.Tema, 0, "Tema");

    }


    /**
     * Receives the PosterSeparate at the tapped row's bind-time position.
     */
    public interface OnDinamicaClick {
        void onItemClick(PosterSeparate poster);
    }


}

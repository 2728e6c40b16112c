/*
 * Shows Plate search results in item_esl_search_plate rows of a RecyclerView, each with a title
 * from the description, a "code | id" line and a visible no-icon. The adapter keeps its own list
 * and copies incoming plates into it. Each change is reported with a precise range notify:
 * addPlates inserts at the end, removePlate drops single items, replacePlates clears then adds,
 * clear empties. A tap on a row passes that Plate to the Listener given at construction.
 */
package br.com.gallaren.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.holder.PlateSearchViewHolder;
import br.com.gallaren.model.menus.associatePlates.Plate;

import java.util.ArrayList;
import java.util.List;

public class PlateSearchAdapter extends RecyclerView.Adapter<PlateSearchViewHolder> {

    /**
     * Owned by the adapter; callers' lists are copied in and never kept, so changing them later
     * has no effect here.
     */
    private final List<Plate> PlateList = new ArrayList<>();
    private final Activity activity;
    private final PlateSearchAdapter.Listener listener;

    private int typeSignaling;


    public interface Listener {
        void onPlateSelected(Plate Plate);
    }

    /**
     * Starts empty; rows arrive through addPlates or replacePlates.
     */
    public PlateSearchAdapter(Activity activity, PlateSearchAdapter.Listener listener , int typeSignaling) {
        this.activity = activity;
        this.listener = listener;
        this.typeSignaling = typeSignaling;
    }


    public PlateSearchAdapter(Activity activity, List<Plate> searchPlate , PlateSearchAdapter.Listener listener , int typeSignaling) {
        this.activity = activity;
        this.PlateList.addAll(searchPlate);
        this.listener = listener;
        this.typeSignaling = typeSignaling;
    }

    @Override
    public int getItemCount() {
        return PlateList.size();
    }

    @Override
    public PlateSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlateSearchViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_esl_search_plate, parent, false));
    }

    @Override
    public void onBindViewHolder(PlateSearchViewHolder holder, int position) {
        Plate Plate = PlateList.get(position);

        setTitleSearchField(holder, Plate);
        setDescriptionSearchField(holder, Plate);

        holder.getNoIcon().setVisibility(View.VISIBLE);


        // A new listener is set on every bind, capturing this position's Plate, so a recycled row
        // reports its current plate.
        holder.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPlateSelected(Plate);
            }
        });
    }

    private void setDescriptionSearchField(PlateSearchViewHolder holder, Plate Plate) {

        int id = Plate.getId();
        // The id in decimal, e.g. id 42 gives "42".
        String numberString = "" + id;
        String etiqueta;
        String desc;


        if (numberString == null || numberString.isEmpty()) {
            numberString  = activity.getApplicationContext().getString(R.string.no_gtin);
        }

        desc = "";


        // With code "P1" and id 42 this builds "P1 | 42".
        etiqueta = desc+ Plate.getCodigo() + " | " +numberString;

        // The built line is shown only if the id text is at most 35 characters; otherwise the
        // description is set to empty.
        if (numberString.length() <= 35) {
            desc = etiqueta;
        }

        holder.getDescription().setText(desc);

    }

    private void setTitleSearchField(PlateSearchViewHolder holder, Plate Plate) {
        String title;

        title =  Plate.getDescricao();
        holder.getTitle().setText(title);
    }

    public void addPlates(List<Plate> searchPlantList) {
        // Size taken before appending, so with 4 rows and 3 new ones the range inserted is 3 items
        // at position 4.
        int startAt = this.PlateList.size();
        int addCount = searchPlantList.size();

        this.PlateList.addAll(searchPlantList);

        notifyItemRangeInserted(startAt, addCount);
    }

    public void removePlate(Plate Plate) {
        // indexOf matches by equals; a plate not in the list is ignored.
        int position = PlateList.indexOf(Plate);
        if (position >= 0) {
            PlateList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removePlates(List<Plate> searchPlants) {
        for (Plate Plate : searchPlants) {
            removePlate(Plate);
        }
    }

    /**
     * Removal is notified before the add, so each range refers to positions as they are at that
     * moment: 4 old and 2 new give removed(0, 4) then inserted(0, 2).
     */
    public void replacePlates(List<Plate> searchPlants) {
        int removeCount = PlateList.size();
        PlateList.clear();
        notifyItemRangeRemoved(0, removeCount);
        addPlates(searchPlants);
    }

    public void clear() {
        int removeCount = PlateList.size();
        PlateList.clear();
        // No notify when the list was already empty.
        if (removeCount > 0) {
            notifyItemRangeRemoved(0, removeCount);
        }
    }
}

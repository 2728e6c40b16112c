/*
 * Lists the poster formats passed in the FormatList extra as cards in a two-column staggered grid,
 * each card showing a shortened label, a total page count and height by width. Tapping a card
 * opens PrintPostersLotActivity for that format, passing the lot name and time through. When that
 * screen returns RESULT_OK with a PosterList, the matching format is removed from the list the
 * adapter also reads. Once the list is empty, this activity returns RESULT_OK and closes.
 */
package br.com.gallaren.view.menus.printLot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.gallaren.R;
import br.com.gallaren.model.menus.printLot.CartazesQuantidade;
import br.com.gallaren.model.menus.printLot.FormatosCartazes;

import java.util.List;

public class FormatPostersLotActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    private RecyclerView recyclerView;
    List<FormatosCartazes> lista;
    /**
     * Request code used both to launch the print screen and to recognise its result.
     */
    private int PRINTVALUE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_format_posters_lot);
        // findViews must run before setLabels, because the support action bar only exists after
        // setSupportActionBar.
        findViews();
        setLabels();




        // The adapter keeps this same list object, so removals in onActivityResult appear after
        // notifyDataSetChanged.
        lista = (List<FormatosCartazes>) getIntent().getSerializableExtra("FormatList");
         PosterLotFormatRecyclerAdapter adapter = new PosterLotFormatRecyclerAdapter(lista);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }



    /**
     * Total posters for one format, summed over each quantity. For example, quantities 2 and 3
     * give 5, and an empty list gives 0.
     */
    public int validapaginas(List<CartazesQuantidade> lista) {

        int paginas = 0;
        for (CartazesQuantidade cartaz : lista) {
            paginas = paginas + cartaz.getQuantidade();
        }

        return paginas;
    }

    public void imprimirCartazes(final FormatosCartazes posters) {
        Intent intent = new Intent(this, PrintPostersLotActivity.class);
        intent.putExtra("lotName", getIntent().getStringExtra("lotName"));
        intent.putExtra("lotTime", getIntent().getStringExtra("lotTime"));
        intent.putExtra("PosterList", posters);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, PRINTVALUE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the print screen is handled; any other result leaves the
        // list as it is.
        if ((requestCode == PRINTVALUE) && resultCode == RESULT_OK) {
            FormatosCartazes list = (FormatosCartazes) data.getSerializableExtra("PosterList");
            // Removes the first format that matches the returned one and then breaks. Breaking
            // also stops iteration right after the list changes, so the loop's iterator never
            // throws ConcurrentModificationException.
            for (FormatosCartazes formato : lista) {
                if (formato.existeFormato(list.getFormato())) {

                    lista.remove(lista.indexOf(formato));
                    // Returning RESULT_OK with an empty intent tells the caller every format has
                    // been removed.
                    if (lista.isEmpty()) {
                        setResult(RESULT_OK, new Intent());
                        finish();
                        break;
                    }else {
                        recyclerView.getAdapter().notifyDataSetChanged();
                        break;
                    }

                }
            }

        }
    }

    private void findViews() {
        recyclerView = findViewById(R.id.format_poster_lot_recyclerview);

        mToolbar = findViewById(R.id.format_poster_lot_toolbar);
        setSupportActionBar(mToolbar);
    }

    private void setLabels() {
        // The lot time from the caller becomes the subtitle and the lot name becomes the title.
        getSupportActionBar().setSubtitle(getIntent().getStringExtra("lotTime"));
        getSupportActionBar().setTitle(getIntent().getStringExtra("lotName"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes without setting a result, so the caller receives RESULT_CANCELED.
        finish();
        return true;
    }

    private class PosterLotFormatRecyclerAdapter extends RecyclerView.Adapter<PosterLotFormatGridHolder> {

        List<FormatosCartazes> listaFormatosCartazes;


        public PosterLotFormatRecyclerAdapter(List<FormatosCartazes> lista){

            listaFormatosCartazes = lista;
        }


        @Override
        public PosterLotFormatGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.format_poster_lot_masonry_view, null);
            return new PosterLotFormatGridHolder(view);
        }

        @Override
        public void onBindViewHolder(PosterLotFormatGridHolder holder, int position) {

            FormatosCartazes content = listaFormatosCartazes.get(position);

            // Labels longer than 18 characters are cut to their first 17. For example, a
            // 20-character label shows 17 characters, while an 18-character label shows in full.
            if (content.getFormato().getRotulo().length() > 18) {

                holder.formatName.setText(content.getFormato().getRotulo().substring(0, 17));
            } else {
                holder.formatName.setText(content.getFormato().getRotulo());
            }
            // The page count is the sum of poster quantities and also picks the plural form of the
            // text.
            int paginas = validapaginas(content.getCartazes());
            holder.formatPageNumber.setText(getResources().getQuantityString(R.plurals.dashboard_posters, paginas, paginas));
            holder.formatSize.setText(content.getFormato().getAltura() + " X " + content.getFormato().getLargura());
            // A format taller than it is wide uses the vertical card; equal height and width fall
            // to the horizontal one. Each branch sets all six visibilities because holders are
            // recycled and may come from a card of the other orientation.
            if (content.getFormato().getAltura() > content.getFormato().getLargura()) {
                holder.formatImage.setImageDrawable(getDrawable(R.drawable.ic_format_v));
                holder.formatName.setVisibility(View.VISIBLE);
                holder.formatNameH.setVisibility(View.GONE);
                holder.formatPageNumber.setVisibility(View.VISIBLE);
                holder.formatPageNumberH.setVisibility(View.GONE);
                holder.formatSize.setVisibility(View.VISIBLE);
                holder.formatSizeH.setVisibility(View.GONE);

            } else {
                holder.formatImage.setImageDrawable(getDrawable(R.drawable.ic_format_h));
                changeToHorizontalFormatCard(holder);
            }
            holder.setListener(content);
        }

        /**
         * The horizontal card copies the text already set on the vertical views, so it must run
         * after those setText calls in onBindViewHolder.
         */
        private void changeToHorizontalFormatCard(PosterLotFormatGridHolder holder) {
            holder.formatPageNumberH.setText(holder.formatPageNumber.getText());
            holder.formatNameH.setText(holder.formatName.getText());
            holder.formatName.setVisibility(View.GONE);
            holder.formatNameH.setVisibility(View.VISIBLE);
            holder.formatPageNumber.setVisibility(View.GONE);
            holder.formatPageNumberH.setVisibility(View.VISIBLE);
            holder.formatSizeH.setText(holder.formatSize.getText());
            holder.formatSize.setVisibility(View.GONE);
            holder.formatSizeH.setVisibility(View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return listaFormatosCartazes.size();
        }
    }

    /**
     * Holds both vertical and horizontal copies of the name, page count and size views; only one
     * set is visible after each bind.
     */
    private class PosterLotFormatGridHolder extends RecyclerView.ViewHolder {

        ImageView formatImage;
        TextView formatSize;
        TextView formatName;
        TextView formatPageNumber;
        TextView formatNameH;
        TextView formatPageNumberH;
        TextView formatSizeH;

        public PosterLotFormatGridHolder(View view) {
            super(view);
            formatImage = view.findViewById(R.id.format_image);
            formatSize = view.findViewById(R.id.format_size);
            formatName = view.findViewById(R.id.format_name);
            formatPageNumber = view.findViewById(R.id.page_number);
            formatNameH = view.findViewById(R.id.format_name_h);
            formatPageNumberH = view.findViewById(R.id.page_number_h);
            formatSizeH = view.findViewById(R.id.format_size_h);
        }

        /**
         * Binds the click to the format of the current bind, so a recycled holder opens the format
         * it now shows.
         */
        public void setListener(final FormatosCartazes content) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imprimirCartazes(content);
                }
            });
        }
    }
}

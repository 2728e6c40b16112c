package br.com.gallaren.view.menus.tags;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.gallaren.R;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.dao.model.EtiquetaImpressaoPojo;
import br.com.gallaren.databinding.ActivityFormatTagsGroupBinding;
import br.com.gallaren.databinding.FormatTagGroupMasonryViewBinding;
import br.com.gallaren.model.menus.tags.searchTag.TagFormatGroup;
import br.com.gallaren.util.SingletonFailChecker;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.menus.selectStore.ObserverStore;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the current store's loose tags by format in a two-column grid. Tapping a format prints
 * its tags in PrintTagsActivity; the groups are read again on return, and the screen closes once
 * no tag is left.
 */
public class FormatTagsGroupActivity extends StoreFooterActivity {

    public static final int REQUEST_CODE_PRINT_FORMAT = 100;

    private ActivityFormatTagsGroupBinding binding;
    private List<TagFormatGroup> tagFormatGroupList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFormatTagsGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (SingletonFailChecker.handle(this)) return;

        binding.formatTagsGroupToolbar.setTitle(R.string.print_tags);
        binding.formatTagsGroupToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        binding.formatTagsGroupToolbar.setNavigationOnClickListener(v -> finish());
        binding.formatTagsGroupTitle.setText(R.string.new_tag_select_format);
        binding.formatTagsGroupRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        loadFormats();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Printed or saved tags have left the database, so the groups are read again.
        if (requestCode == REQUEST_CODE_PRINT_FORMAT) {
            loadFormats();
        }
    }

    /**
     * One group per distinct format code of the current store, holding that format's tags.
     */
    private void loadFormats() {
        GenericDAO dao = GenericDAO.getInstance(this);
        String idStore = String.valueOf(ObserverStore.getInstance().getCurrentStore().getId());
        List<EtiquetaImpressaoPojo> tags = dao.getEtiquetas();

        tagFormatGroupList = new ArrayList<>();
        for (String formatCode : dao.getFormatsTagsDistinct(idStore)) {
            List<EtiquetaImpressaoPojo> tagsOfFormat = new ArrayList<>();
            for (EtiquetaImpressaoPojo tag : tags) {
                if (formatCode != null && formatCode.equals(tag.getFormatoCodigo())) {
                    tagsOfFormat.add(tag);
                }
            }
            if (tagsOfFormat.isEmpty()) continue;

            TagFormatGroup group = new TagFormatGroup();
            group.setTagsGroupByFormat(tagsOfFormat);
            tagFormatGroupList.add(group);
        }

        if (tagFormatGroupList.isEmpty()) {
            finish();
            return;
        }
        binding.formatTagsGroupRecyclerview.setAdapter(new TagFormatRecyclerAdapter());
    }

    private void printFormat(TagFormatGroup group) {
        Intent intent = new Intent(this, PrintTagsActivity.class);
        intent.putExtra("tagGroupsByFormat", new Gson().toJson(group));
        startActivityForResult(intent, REQUEST_CODE_PRINT_FORMAT);
    }

    private class TagFormatRecyclerAdapter extends RecyclerView.Adapter<TagFormatGridHolder> {

        @Override
        public TagFormatGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TagFormatGridHolder(FormatTagGroupMasonryViewBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(TagFormatGridHolder holder, int position) {
            holder.bind(tagFormatGroupList.get(position));
        }

        @Override
        public int getItemCount() {
            return tagFormatGroupList.size();
        }
    }

    private class TagFormatGridHolder extends RecyclerView.ViewHolder {

        private final FormatTagGroupMasonryViewBinding item;

        TagFormatGridHolder(FormatTagGroupMasonryViewBinding item) {
            super(item.getRoot());
            this.item = item;
            item.formatImage.setImageResource(R.drawable.ic_format_v);
            item.formatImageH.setImageResource(R.drawable.ic_format_h);
        }

        /**
         * The format comes from the group's first tag. Taller than wide shows the vertical card,
         * anything else the horizontal one.
         */
        void bind(TagFormatGroup group) {
            EtiquetaImpressaoPojo first = group.getTagsGroupByFormat().get(0);
            int quantity = group.getQuantityPrints();
            String name = group.getFormatoRotuloTeste();
            String size = first.getFormatoAltura() + " X " + first.getFormatoLargura();
            String tags = getResources().getQuantityString(R.plurals.dashboard_tags, quantity, quantity);
            boolean vertical = first.getFormatoAltura() > first.getFormatoLargura();

            item.formatName.setText(name);
            item.formatSize.setText(size);
            item.pageNumber.setText(tags);
            item.formatNameH.setText(name);
            item.formatSizeH.setText(size);
            item.pageNumberH.setText(tags);

            int verticalVisibility = vertical ? View.VISIBLE : View.GONE;
            int horizontalVisibility = vertical ? View.GONE : View.VISIBLE;
            item.formatImage.setVisibility(verticalVisibility);
            item.formatName.setVisibility(verticalVisibility);
            item.formatSize.setVisibility(verticalVisibility);
            item.pageNumber.setVisibility(verticalVisibility);
            item.formatImageH.setVisibility(horizontalVisibility);
            item.formatNameH.setVisibility(horizontalVisibility);
            item.formatSizeH.setVisibility(horizontalVisibility);
            item.pageNumberH.setVisibility(horizontalVisibility);

            itemView.setOnClickListener(v -> printFormat(group));
        }
    }
}

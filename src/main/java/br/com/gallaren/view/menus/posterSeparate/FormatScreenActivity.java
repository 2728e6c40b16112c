/*
 * Groups locally stored posters by their distinct format codes and lists one group per code. Each
 * group pairs the posters with that code with a Formato built from the premise format that has the
 * same code. Tapping tags sends them to PrintSettingsActivity. A RESULT_OK from that screen closes
 * this one; any other result rebuilds the list. Each entry point returns early when memoryFail
 * reports true.
 */
package br.com.gallaren.view.menus.posterSeparate;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.adapter.FormatScreenAdpter;
import br.com.gallaren.dao.PosterSeparateRepositorio;
import br.com.gallaren.dao.model.PosterSeparatePojo;
import br.com.gallaren.databinding.ActivityFormatScreenBinding;
import br.com.gallaren.model.menus.tags.getPremise.Formato;
import br.com.gallaren.model.menus.tags.getPremise.TodosFormato;
import br.com.gallaren.model.menus.tags.searchTag.TagFormatGroup;
import br.com.gallaren.util.SingletonFailChecker;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FormatScreenActivity extends AppCompatActivity {

    /**
     * Premise formats. Stays null when the premise is missing, and getFormat then returns null for
     * every code.
     */
    private List<TodosFormato> allFormats;

    private List<TagFormatGroup> tagFormatGroupList = new ArrayList<>();

    private ActivityFormatScreenBinding binding;

    @Override
    public void onCreate(Bundle s) {
        super.onCreate(s);
        this.binding = ActivityFormatScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (memoryFail()) return;
        loadFormat();
        ViewButtons();
    }

    private void loadFormat() {
        if (memoryFail()) return;

        PosterSeparateRepositorio r = new PosterSeparateRepositorio();
        // Distinct format codes from the repository. A null or empty result makes the activity
        // finish, though the adapter is still set below.
        List<String> formats = r.getFormatsDistinct();
        List<PosterSeparatePojo> posters = r.getPoster();
        if (PremiseSingleton.getPremiseCartazes() != null)
            allFormats = PremiseSingleton.getPremiseCartazes().getContent().getTodosFormatos();
        tagFormatGroupList = new ArrayList<TagFormatGroup>();

        if (formats != null && formats.size() > 0) {
            for (int idx = 0; idx < formats.size(); idx++) {
                TagFormatGroup model = new TagFormatGroup();
                // A code with no matching premise format gives a group whose Formato is null.
                model.setFormato(convertFormato(getFormat(formats.get(idx))));
                model.setTagsGroupByPoster(getTagsByFormat(posters, formats.get(idx)));
                tagFormatGroupList.add(model);
            }
        } else {
            finish();
        }

        RecyclerView rv = findViewById(R.id.recycler_view_format_screen);
        // Tapped tags are sent to the print settings screen with request code 200.
        FormatScreenAdpter adpter = new FormatScreenAdpter(tagFormatGroupList, this, tagListenerList -> {
            Intent printIntent = new Intent(FormatScreenActivity.this, PrintSettingsActivity.class);
            printIntent.putExtra("selectedTags", (Serializable) tagListenerList);
            startActivityForResult(printIntent, 200);
        });
        rv.setAdapter(adpter);
        rv.setLayoutManager(new LinearLayoutManager(FormatScreenActivity.this, LinearLayoutManager.VERTICAL, false));

    }

    private TodosFormato getFormat(String format) {
        if (this.allFormats == null)
            return null;
        return this.allFormats.stream()
                .filter(todosFormato -> todosFormato.getCodigo().toUpperCase().equals(format.toUpperCase()))
                .findFirst()
                .orElse(null);
    }

    private List<PosterSeparatePojo> getTagsByFormat(List<PosterSeparatePojo> posterList, String formatCode) {
        // Null is returned for a null or empty code or a missing poster list; otherwise the result
        // is a list, possibly empty.
        if (formatCode == null || formatCode.isEmpty()) return null;
        if (posterList == null) return null;

        List<PosterSeparatePojo> posterSeparateList = new ArrayList<>();
        for (int idx = 0; idx < posterList.size(); idx++) {
            PosterSeparatePojo model = posterList.get(idx);
            if (model != null) {
                // Posters without a format code are never grouped.
                if (model.getFormatoCodigo() != null && !model.getFormatoCodigo().isEmpty()) {
                    if (formatCode.equalsIgnoreCase(model.getFormatoCodigo())) {
                        posterSeparateList.add(model);
                    }
                }
            }
        }

        return posterSeparateList;
    }

    private Formato convertFormato(TodosFormato model) {
        // Copies field by field from the premise model into the Formato the adapter expects; null
        // stays null.
        if(model == null) return null;

        Formato formato = new Formato();
        formato.setAltura(model.getAltura());
        formato.setCodigo(model.getCodigo());
        formato.setId(model.getId());
        formato.setLargura(model.getLargura());
        formato.setPadrao(model.getPadrao());
        formato.setPodeImprimirA4(model.getPodeImprimirA4());
        formato.setRotulo(model.getRotulo());
        formato.setTipo(model.getTipo());

        return formato;
    }


    private void ViewButtons() {
        if (memoryFail()) return;

        binding.btnBack.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success closes the screen. loadFormat still runs afterwards, in every case, so the list
        // reflects any change made while printing.
        if (resultCode == RESULT_OK) {
            finish();
        }
        loadFormat();
    }

    /**
     * Checagem de memória
     *
     * @return Se a memória estiver disponível, retorna <b>false</b>, senão retorna <b>true</b>
     */
    private boolean memoryFail() {
        return SingletonFailChecker.handle(this);
    }
}

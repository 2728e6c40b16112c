package br.com.gallaren.view.menus.posterSeparate;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import br.com.gallaren.R;
import br.com.gallaren.model.menus.tags.getPremise.Content;
import br.com.gallaren.model.menus.tags.getPremise.GrupoModelos;
import br.com.gallaren.model.menus.tags.getPremise.Loja;
import br.com.gallaren.model.menus.tags.getPremise.TodosTema;
import br.com.gallaren.model.menus.tags.getPremise.TodosTemplate;
import br.com.gallaren.view.menus.selectStore.ObserverStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PosterSeparateThemeFragment extends Fragment {

    /**
     * Set by loadThemes before getTemplates reads it. It is null when the current store is not in
     * the premise, and then templates are not filtered by group.
     */
    GrupoModelos grupoModelo;
    PosterSeparateDataCommunication mCallback;
    private View view;
    private Boolean isTab0;
    private WeakReference<Activity> activity;

    public PosterSeparateThemeFragment() {
    }

    public void setContext(Activity activity, Boolean isTab0) {
        this.isTab0 = isTab0;
        this.activity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The onCreateView method is called when Fragment should create its View object hierarchy,
     * either dynamically or via XML layout inflation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            // The host activity must implement the callback interface. Otherwise the rethrown
            // exception names the offending context.
            mCallback = (PosterSeparateDataCommunication) getContext();
        } catch (ClassCastException e) {
            throw new ClassCastException(getContext().toString() + " must implement PosterSeparateDataCommunication");
        }

        view = inflater.inflate(R.layout.fragment_poster_separate_theme, container, false);
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view guard matters because ViewPager can set the hint before onCreateView has
        // inflated anything.
        if (isVisibleToUser && view != null) {
            // The dinamica is checked before the format, so when both are missing the user is sent
            // to tab 0 first.
            if(mCallback.getDinamica() != null && !mCallback.getDinamica().isEmpty()){
                if(mCallback.getFormat() != null && !mCallback.getFormat().isEmpty()){
                    loadThemes();
                }else{
                    Toast.makeText(getActivity(), getString(R.string.poster_separate_empty_format), Toast.LENGTH_LONG).show();
                    // Handler() binds to the current thread's looper, so the tab switch runs 300
                    // ms later on the UI thread, after the toast has been shown.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mCallback.setTab(1);
                        }
                    }, 300);
                }
            }else{
                Toast.makeText(getActivity(), getString(R.string.poster_separate_empty_dinamic), Toast.LENGTH_LONG).show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.setTab(0);
                    }
                }, 300);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void loadThemes() {
        // Requires the host to have received the premise already, because the premise is
        // dereferenced immediately below.
        Content premise = mCallback.getPremise();

        this.grupoModelo = getGrupoModelo(premise);

        List<TodosTemplate> todosTemplates = getTemplates(premise.getTodosTemplates());
        List<TodosTema> temas = getTemas(premise, todosTemplates);

        LinearLayout formatsLayout = view.findViewById(R.id.posterseparatethemeParentLayout);
        // Clears the buttons from any earlier visit, so showing the tab again does not duplicate
        // them.
        formatsLayout.removeAllViewsInLayout();
        for (TodosTema tema : temas) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.button_poster_separate_format, null);
            Button button = v.findViewById(R.id.buttonModel);
            button.setText(tema.getRotulo());
            // View tags with an int key need a resource id, so two string resource ids serve as
            // distinct keys for the theme id and code.
            button.setTag(R.string.one, tema.getId());
            button.setTag(R.string.two, tema.getCodigo());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer idTag = (Integer) v.getTag(R.string.one);
                    String codigoTag = (String) v.getTag(R.string.two);
                    mCallback.setTema(String.valueOf(idTag));
                    mCallback.setCodigoTema(codigoTag);
                    // Moves on to the next step once the theme is stored.
                    mCallback.setTab(3);
                }
            });
            formatsLayout.addView(v);
        }
    }

    private GrupoModelos getGrupoModelo(Content premise) {
        List<Loja> lojas = premise.getLojas();
        int storeId = ObserverStore.getInstance().getCurrentStore().getId();
        GrupoModelos grupoModelos = null;

        // The first store whose id matches wins; the loop stops there.
        for (Loja loja : lojas) {
            if (loja.getId() == storeId) {
                grupoModelos = loja.getGrupoModelos();
                break;
            }
        }
        return grupoModelos;
    }

    private List<TodosTemplate> getTemplates(List<TodosTemplate> templates) {
        List<TodosTemplate> templatesChoose = new ArrayList<>();

        // Both values were checked only for null and empty text, so non-numeric text would throw
        // NumberFormatException here.
        Integer dinamicaId = Integer.valueOf(mCallback.getDinamica());
        Integer formatoId = Integer.valueOf(mCallback.getFormat());

        for (TodosTemplate template : templates) {
            // A template is kept only if both its dinamica id and its format id match the chosen
            // ones.
            if (!template.getDinamicaId().equals(dinamicaId) || !template.getFormatoId().equals(formatoId)) {
                continue;
            }
            if(grupoModelo != null){
                // The group list is read as Double values and the group id is widened to double.
                // For example, group 7 matches an entry of 7.0.
                List<Double> grupoModelos = (List<Double>) (List) template.getGruposModelos();
                if(!grupoModelos.contains((double)grupoModelo.getId())){
                    continue;
                }
            }
            templatesChoose.add(template);
        }
        return templatesChoose;
    }

    private List<TodosTema> getTemas(Content premise, List<TodosTemplate> templates) {
        // Collects distinct theme ids in first-seen order. For example, templates with themes
        // [3,1] and [1,2] give 3,1,2.
        List<Integer> temas = new ArrayList<>();
        for (TodosTemplate template : templates) {
            for (Integer tema : template.getTemas()) {
                if (!temas.contains(tema)) {
                    temas.add(tema);
                }
            }
        }

        List<TodosTema> temasChoose = new ArrayList<>();

        List<TodosTema> todosTemas = premise.getTodosTemas();

        for (Integer tema : temas) {
            for (TodosTema todosTema : todosTemas) {
                if (!todosTema.getId().equals(tema)) {
                    continue;
                }
                temasChoose.add(todosTema);
            }
        }

        return temasChoose;
    }

}

/*
 * Builds one button for each poster format available to the selected dynamic and the current
 * store. It reads its data through the PosterSeparateDataCommunication host. It finds the current
 * store in the premise data to get its model group and store code, then keeps the templates of the
 * chosen dynamic that belong to that group. Their distinct format ids are then resolved to format
 * records. A click stores the format id, code and label in the host and moves to tab 2. When no
 * dynamic is chosen, the fragment sends the user back to tab 0.
 */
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
import br.com.gallaren.model.menus.tags.getPremise.TodosFormato;
import br.com.gallaren.model.menus.tags.getPremise.TodosTemplate;
import br.com.gallaren.view.menus.selectStore.ObserverStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PosterSeparateFormatFragment extends Fragment {

    /**
     * Held weakly so this fragment does not keep a finished activity in memory.
     */
    private WeakReference<Activity> activity;
    PosterSeparateDataCommunication mCallback;
    GrupoModelos grupoModelo;
    private View view;
    private Boolean isTab0;

    /**
     * Define o contexto a ser utilizado pelo fragmento.
     * @param activity
     * @param isTab0
     */
    public void setContext(Activity activity, Boolean isTab0) {
        this.isTab0 = isTab0;
        this.activity = new WeakReference<>(activity);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The host context must implement the communication interface, or view creation fails
            // with a descriptive ClassCastException.
            mCallback = (PosterSeparateDataCommunication) getContext();
        } catch (ClassCastException e) {
            throw new ClassCastException(getContext().toString() + " must implement PosterSeparateDataCommunication");
        }
        view = inflater.inflate(R.layout.fragment_poster_separate_format, container, false);
        // The visibility hint can arrive before the view exists, when the handler below skips
        // loading, so it is re-applied once the view is inflated.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if (isVisible && view != null) {
            // With no dynamic chosen, shows a message and returns to tab 0 after 300 ms instead of
            // listing formats.
            if (mCallback.getDinamica() == null || mCallback.getDinamica().isEmpty()) {
                Toast.makeText(getActivity(), getString(R.string.poster_separate_empty_dinamic), Toast.LENGTH_LONG).show();
                new Handler().postDelayed(new Runnable() {
                                                         @Override
                                                         public void run() {
                                                             mCallback.setTab(0);
                                                         }
                                                     }
                        , 300);
            } else {
               loadFormats(mCallback.getDinamica());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Formats are always listed for the host's current dynamic. Rebuilding clears the previous
     * buttons first, so repeated visits do not duplicate them.
     */
    public void loadFormats(String formatIdGet) {
        Content premises = mCallback.getPremise();
        grupoModelo = getGrupoModelo(premises);
        List<TodosTemplate> todosTemplates = premises.getTodosTemplates();
        List<TodosTemplate> templatesFormatos = getTemplates(todosTemplates);

        List<TodosFormato> formatos = getFormatos(premises, templatesFormatos);

        LinearLayout ll = view.findViewById(R.id.posterseparateformatParentLayout);
        ll.removeAllViewsInLayout();
        for (TodosFormato element : formatos) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View child = inflater.inflate(R.layout.button_poster_separate_format, null);

            Button btn = child.findViewById(R.id.buttonModel);
            btn.setText(element.getRotulo());
            // Each button carries its format id, code and label as view tags, so one click handler
            // can serve every button.
            btn.setTag(R.string.one, element.getId());
            btn.setTag(R.string.two, element.getCodigo());
            btn.setTag(R.string.three, element.getRotulo());
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer format = (Integer) v.getTag(R.string.one);
                    String codigo_formato = (String) v.getTag(R.string.two);
                    String rotulo_formato = (String) v.getTag(R.string.three);
                    mCallback.setFormat(String.valueOf(format));
                    mCallback.setCodigoFormato(codigo_formato);
                    mCallback.setRotuloFormato(rotulo_formato);
                    mCallback.setTab(2);
                }
            });

            ll.addView(child);
        }
    }

    /**
     * Sets the host's store code as a side effect when the current store is found. Returns null
     * when no store matches, and template filtering then skips the model-group check.
     */
    private GrupoModelos getGrupoModelo(Content premises) {
        List<Loja> lojas = premises.getLojas();
        ObserverStore store = ObserverStore.getInstance();
        final int storeId = store.getCurrentStore().getId();

        for (Loja loja : lojas) {
            if (loja.getId() == storeId) {
                mCallback.setStoreCode(loja.getCodigo());
                return loja.getGrupoModelos();
            }
        }

        return null;
    }

    private List<TodosTemplate> getTemplates(List<TodosTemplate> todosTemplates) {

        List<TodosTemplate> templatesFormatos = new ArrayList<>();
        // Integer.valueOf throws NumberFormatException if the stored dynamic is not numeric.
        Integer dinamica = Integer.valueOf(mCallback.getDinamica());

        for (TodosTemplate template : todosTemplates) {
            if(template.getDinamicaId().equals(dinamica)) {
                // The group id is boxed as a Double for contains, so it matches only entries
                // stored as a Double with the same value.
                if (grupoModelo != null && !template.getGruposModelos().contains((double) grupoModelo.getId())) continue;
                templatesFormatos.add(template);
            }
        }

        return templatesFormatos;
    }

    private List<TodosFormato> getFormatos(Content premises, List<TodosTemplate> templatesFormatos) {

        // Collects distinct format ids in first-seen order. For example, templates with format ids
        // 3, 5, 3 give [3, 5].
        List<Integer> listaFormatoId = new ArrayList<>();

        for (TodosTemplate templatesFormato : templatesFormatos) {
            if(listaFormatoId.contains(templatesFormato.getFormatoId())) continue;
            listaFormatoId.add(templatesFormato.getFormatoId());
        }

        List<TodosFormato> finalFormatos = new ArrayList<>();

        List<TodosFormato> todosFormatos = premises.getTodosFormatos();

        // Output follows the order of the template format ids, not the order of the premise's
        // format list. Each matching format record is added.
        for (Integer formatoId : listaFormatoId) {
            for (TodosFormato formato : todosFormatos) {
                if(formato.getId().equals(formatoId)) {
                    finalFormatos.add(formato);
                }
            }
        }

        return finalFormatos;
    }

}

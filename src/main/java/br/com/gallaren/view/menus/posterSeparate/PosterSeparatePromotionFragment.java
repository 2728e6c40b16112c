/*
 * Shows the commercial dynamics available for one product as an expandable list and lets the user
 * pick one. onCreateView casts the host to PosterSeparateDataCommunication, shows a progress
 * dialog and asks ProductPosterViewModel for the dynamics of the host's store and product code.
 * The observer either builds the list through setExpLst and sends the product label to the host,
 * or, on an empty reply, shows a toast and finishes the host activity. Each group is a dynamic and
 * its children are attribute label/value rows. A button on the last row hands the chosen dynamic
 * back to the host and asks it to show tab 1.
 */
package br.com.gallaren.view.menus.posterSeparate;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.holder.DashboardGroupViewHolder;
import br.com.gallaren.model.menus.posterSeparate.Atributos;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparate;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparateDinamic;
import br.com.gallaren.model.menus.tags.searchTag.DadosDinamica;
import br.com.gallaren.view.abstracts.AbstractFragment;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.viewmodel.ProductPosterViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragmento para visualização da tela de promoções
 */
public class PosterSeparatePromotionFragment extends AbstractFragment {

    //views
    private ExpandableListView expLst;
    /**
     * Rebuilt by setExpLst on every non-empty response.
     */
    private PosterSeparateExpandableListAdapter expandableListAdapter;
    private CustomProgressDialog progressDialog;
    private ProductPosterViewModel productPosterViewModel;
    /**
     * setContext stores the activity weakly, so this fragment does not keep it from being
     * garbage-collected.
     */
    private WeakReference<Activity> activity;
    private Boolean isTab0;
    /**
     * The host context, cast in onCreateView; it supplies the store and product codes and receives
     * the chosen dynamic.
     */
    PosterSeparateDataCommunication mCallback;

    //-----------------------------------------------------------------------------------------

    /**
     * Configura o contexto
     *
     * @param act activity
     */
    public void setContext(Activity act, Boolean isTab0) {
        this.isTab0 = isTab0;
        this.activity = new WeakReference<>(act);
    }

    //-----------------------------------------------------------------------------------------

    /**
     * Responsável pela criação do fragmento
     *
     * @param savedInstanceState savedInstanceState
     */
    //-----------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    //-----------------------------------------------------------------------------------------

    /**
     * Encontra as views
     *
     * @param view view base
     */
    //-----------------------------------------------------------------------------------------
    private void findViews(View view) {
        expLst = view.findViewById(R.id.expLstDash);
    }
    //-----------------------------------------------------------------------------------------

    /**
     * Cria a View do fragmento
     *
     * @param inflater           layout inflater
     * @param container          view group
     * @param savedInstanceState bundle
     * @return view
     */
    //-----------------------------------------------------------------------------------------
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poster_separate_promotion, container, false);
        findViews(view);
        // The dialog is shown before the request is sent. The observer dismisses it on either
        // outcome, and onDestroyView dismisses it if the view goes away first.
        progressDialog = new CustomProgressDialog(getActivity(), getString(R.string.loading), false);
        progressDialog.show();
        try {
            // The hosting context must implement PosterSeparateDataCommunication; otherwise a
            // ClassCastException naming the context is thrown.
            mCallback = (PosterSeparateDataCommunication) getContext();
        } catch (ClassCastException e) {
            throw new ClassCastException(getContext().toString()
                    + " must implement PosterSeparateDataCommunication");
        }
        productPosterViewModel = new ProductPosterViewModel();
        // configureLiveData replaces the instance built above with the ViewModelProvider one, so
        // setContext and the request must come after it to reach the observed view model.
        configureLiveData();
        productPosterViewModel.setContext(getActivity().getApplicationContext());
        // Requests the dynamics for the host's store and product; the reply arrives through the
        // LiveData observed in configureLiveData.
        productPosterViewModel.getPosterSeparateCodeProduct(mCallback.getStoreId(), mCallback.getCodigoProduto(), "0");

        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view when the fragment leaves before
        // any data arrives.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }
    //-----------------------------------------------------------------------------------------

    /**
     * Configurar o live data
     */
    //-----------------------------------------------------------------------------------------
    private void configureLiveData() {
        // This call reaches the instance made in onCreateView, which the next line discards;
        // onCreateView sets the context again on the new instance.
        productPosterViewModel.setContext(getContext());
        productPosterViewModel = new ViewModelProvider(this).get(ProductPosterViewModel.class);
        Observer<List<PosterSeparate>> productPosterObserver = new Observer<List<PosterSeparate>>() {
            @Override
            public void onChanged(List<PosterSeparate> response) {
                // A non-empty reply fills the list, and the first entry's main poster description
                // becomes the product label on the host. A null or empty reply shows a toast and
                // ends the host activity.
                if (response != null && response.size() > 0) {
                    setExpLst(response);
                    mCallback.setRotuloProduto(response.get(0).getProduto().getDescricaoPrincipalCartaz());
                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), getString(R.string.poster_separate_no_dinamic), Toast.LENGTH_LONG).show();
                    getActivity().finish();
                }
            }
        };

        // Observed with the view lifecycle owner, so the observer is dropped when the view is
        // destroyed and added again by the next onCreateView.
        productPosterViewModel.getProductResponseMutableLiveData().observe(getViewLifecycleOwner(), productPosterObserver);
    }
    //-----------------------------------------------------------------------------------------

    /**
     * Define a lista de listas expansíveis
     *
     * @param response lista de resposta
     */
    //-----------------------------------------------------------------------------------------
    private void setExpLst(List<PosterSeparate> response) {
        // Flattens each PosterSeparate into one group. Its id, code and label come from its
        // commercial dynamic, and each DadosDinamica becomes an Atributos holding the field name,
        // field label and value.
        PosterSeparateDinamic posterSeparateDinamic;
        Atributos atributos;
        List<PosterSeparateDinamic> posterSeparateDinamicsList = new ArrayList<>();
        List<Atributos> atributosList;
        for (PosterSeparate posterSeparate : response) {
            posterSeparateDinamic = new PosterSeparateDinamic();
            posterSeparateDinamic.setId(posterSeparate.getDinamicaComercial().getId());
            posterSeparateDinamic.setCodigo(posterSeparate.getDinamicaComercial().getCodigo());
            posterSeparateDinamic.setRotulo(posterSeparate.getDinamicaComercial().getRotulo());
            posterSeparateDinamic.setLabeldata(posterSeparate.getLabelData());
            atributosList = new ArrayList<>();
            for (DadosDinamica dadosDinamica : posterSeparate.getDadosDinamica()) {
                atributos = new Atributos();
                atributos.setNome(dadosDinamica.getNomeCampo());
                atributos.setRotulo(dadosDinamica.getRotuloCampo());
                atributos.setValor(dadosDinamica.getValor());
                atributosList.add(atributos);
            }
            posterSeparateDinamic.setAtributosList(atributosList);
            posterSeparateDinamicsList.add(posterSeparateDinamic);
        }
        expandableListAdapter = new PosterSeparateExpandableListAdapter(getActivity(), posterSeparateDinamicsList);
        expLst.setAdapter(expandableListAdapter);
        // Only a lone group is expanded at once: a single dynamic shows its attributes right away,
        // while three dynamics all start collapsed.
        if (response.size() == 1) {
            expLst.expandGroup(0);
        }
    }
    //-----------------------------------------------------------------------------------------

    @Override
    public void initFragment(View view, Bundle savedInstanceState) {
    }

    /**
     * Groups are the dynamics and children are their attributes. Ids are plain positions, which
     * fits hasStableIds returning false.
     */
    public class PosterSeparateExpandableListAdapter extends BaseExpandableListAdapter {
        private Activity activity;
        private List<PosterSeparateDinamic> data;
        private PosterSeparateDinamic dinamic;

        /**
         * Construtor do adaptador para a lista expansível
         */
        //-----------------------------------------------------------------------------------------
        public PosterSeparateExpandableListAdapter(Activity activity, List<PosterSeparateDinamic> data) {
            this.activity = activity;
            this.data = data;
        }
        //-----------------------------------------------------------------------------------------

        @Override
        public int getGroupCount() {
            return data.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A dynamic with no attributes has no children, so no select button is ever drawn for
            // it.
            return data.get(groupPosition).getAtributosList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return data.get(groupPosition);
        }

        @Override
        public String getChild(int groupPosition, int childPosition) {
            // Child data is the attribute's value string; getChildView reads the full Atributos
            // itself.
            return data.get(groupPosition).getAtributosList().get(childPosition).getValor();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Cria a View do grupo
         */
        //-----------------------------------------------------------------------------------------
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
            DashboardGroupViewHolder holder;

            // Recycled group views keep their DashboardGroupViewHolder in the tag, so findViewById
            // runs only for newly inflated views.
            if (view == null) {
                view = activity.getLayoutInflater().inflate(R.layout.fragment_group_poster_separate_promotion, null);
                holder = new DashboardGroupViewHolder();
                holder.setLblGroup(view.findViewById(R.id.lblGroup));
                holder.setIcGroup(view.findViewById(R.id.icGroup));
                view.setTag(holder);
            } else {
                holder = (DashboardGroupViewHolder) view.getTag();
            }

            holder.getLblGroup().setText(data.get(groupPosition).getRotulo());

            // The arrow points up when the group is expanded and down when it is collapsed.
            if (isExpanded)
                holder.getIcGroup().setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_arrow_up));
            else
                holder.getIcGroup().setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down));

            return view;
        }
        //-----------------------------------------------------------------------------------------

        /**
         * Cria o filho que é mostrado no momento aberto
         */
        //-----------------------------------------------------------------------------------------
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
            Atributos atributosChild = data.get(groupPosition).getAtributosList().get(childPosition);
            PosterSeparateDinamic dinamic = data.get(groupPosition);

            // Child views are inflated anew on each call rather than recycled, so the button added
            // to a last child never stays on a reused row.
            view = activity.getLayoutInflater().inflate(R.layout.item_poster_separate_atribute_atribute, null);
            TextView label = view.findViewById(R.id.lblnome);
            label.setText(atributosChild.getRotulo());

            TextView value = view.findViewById(R.id.lblvalor);
            value.setText(atributosChild.getValor());

            // Only the last child of a group gets the select button; with three attributes, that
            // is child 2.
            if (isLastChild) {
                LinearLayout layout = view.findViewById(R.id.poster_separate_promotion_atribute_parent);
                View v = activity.getLayoutInflater().inflate(R.layout.button_poster_separate, null);
                layout.addView(v);
                Button button = view.findViewById(R.id.poster_separate_select_button);
                // The group's dynamic is carried in the button tag, so the click handler reads it
                // from the view that was tapped.
                button.setTag(dinamic);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PosterSeparateDinamic dinamicaTag;
                        dinamicaTag = (PosterSeparateDinamic) view.getTag();
                        // The host receives the numeric dynamic id as a string through
                        // setDinamica.
                        String codigoDinamica = String.valueOf(dinamicaTag.getId());
                        mCallback.setDinamica(codigoDinamica);
                        mCallback.setLabelData(dinamicaTag.getLabeldata());
                        mCallback.setCodigoDinamica(dinamicaTag.getCodigo());
                        mCallback.setAtributosList(dinamicaTag.getAtributosList());
                        mCallback.setRotuloDinamica(dinamicaTag.getRotulo());
                        // After every field has been handed to the host, the host is asked to show
                        // tab 1.
                        mCallback.setTab(1);
                    }
                });
            }

            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Rows don't take selection; only the button on the last row reacts to taps.
            return false;
        }
        //-----------------------------------------------------------------------------------------
    }
}

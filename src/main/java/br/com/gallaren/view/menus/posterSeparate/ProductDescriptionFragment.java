/*
 * Shows the commercial dynamics held by the activity-scoped PosterPreviewViewModel as a vertical
 * list of cards, each listing the visible fields of its poster and marking the dynamic currently
 * chosen. Each time the view model's dynamic list changes, the code drops any dynamic whose stored
 * definition in the Dynamic singleton has a field of type "telefonia". It then rebuilds the poster
 * list to the remaining codes and refills the adapter. Tapping a card records its poster in the
 * view model and asks PosterMainActivity to move on, while the arrow opens DynamicListActivity
 * with the poster's data.
 */
package br.com.gallaren.view.menus.posterSeparate;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import br.com.gallaren.R;
import br.com.gallaren.databinding.ActivityProductDescriptionBinding;
import br.com.gallaren.databinding.ItemPosterDinamicaBinding;
import br.com.gallaren.databinding.ItemPosterDinamicaContentBinding;
import br.com.gallaren.databinding.ItemPosterSelectedDinamicaContentBinding;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparate;
import br.com.gallaren.model.menus.tags.searchTag.Campo;
import br.com.gallaren.model.menus.tags.searchTag.DadosDinamica;
import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercial;
import br.com.gallaren.model.menus.tags.searchTag.Grupo;
import br.com.gallaren.view.menus.associateEletronicTags.simpleAdapter.SimpleRecyclerAdapter;
import br.com.gallaren.view.menus.associateEletronicTags.simpleAdapter.ViewHolder;
import br.com.gallaren.view.menus.posterSeparate.Singletons.Dynamic;
import br.com.gallaren.viewmodel.PosterPreviewViewModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductDescriptionFragment extends Fragment {

    private ActivityProductDescriptionBinding binding;
    private PosterPreviewViewModel posterPreviewViewModel;
    /**
     * Posters are kept aligned by position with the adapter's elements. updatePostersByFilter
     * rebuilds this list before each setElements call, so bindView can fetch a poster with the
     * same index it receives.
     */
    private List<PosterSeparate> posters = new ArrayList<>();
    private SimpleRecyclerAdapter<DinamicaComercial> adapter;

    /**
     * Read from the resources when the view is created and used to format monetary field values as
     * currency.
     */
    private Locale localeAdapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = ActivityProductDescriptionBinding.inflate(inflater);
        localeAdapter = getResources().getConfiguration().locale;
        // This must run after the binding is inflated, because it sets the layout manager and the
        // adapter on the binding's RecyclerView.
        configureAdapter();
        return binding.getRoot();
    }

    private void configureAdapter() {
        // Scoping to the activity means the selection and the poster data are shared with anything
        // else that gets this view model from the same activity.
        posterPreviewViewModel = new ViewModelProvider(requireActivity()).get(PosterPreviewViewModel.class);
        setLinearLayoutRecycleView();
        // This inflater is reused for every field row that bindView adds to a card.
        final LayoutInflater viewInflate = LayoutInflater.from(requireContext());
        adapter = new SimpleRecyclerAdapter<>(requireContext(), new SimpleRecyclerAdapter.Interface<DinamicaComercial>() {
            @Override
            public ViewBinding newView(LayoutInflater inflater, ViewGroup parent) {
                return ItemPosterDinamicaBinding.inflate(inflater, parent, false);
            }

            @Override
            public void bindView(ViewHolder holder, DinamicaComercial value, int i) {
                boolean isSelected = false;
                Context context = requireContext();
                // The poster is looked up by position, not through the bound value, so posters
                // must hold the same dynamics in the same order as the adapter's elements.
                PosterSeparate posterSeparate = posters.get(i);
                // This is a reference comparison: a card counts as selected only when the view
                // model holds this exact DinamicaComercial object, not merely an equal one.
                if (posterPreviewViewModel.getOldDynamicSelected() == posterSeparate.getDinamicaComercial()) {
                    isSelected = true;
                }
                ItemPosterDinamicaBinding binding = (ItemPosterDinamicaBinding) holder.getBinding();
                binding.titleDynamic.setText(value.getRotulo());
                boolean finalIsSelected = isSelected;
                ArrayList<DadosDinamica> dadosDinamica = (ArrayList<DadosDinamica>) posters.get(i).getDadosDinamica();
                // Rows are cleared first because holders are recycled; without this, field rows
                // from an item bound earlier would stay on the card.
                binding.contentLayout.removeAllViews();

                if (!posterSeparate.ocultarCamposNaLista) {

                    for (DadosDinamica dadosDinamica1 : dadosDinamica) {
                        // A field gets a row only when it is flagged for the report, has a
                        // non-empty value and is not of type json.
                        if (dadosDinamica1.getExibirRelatorio() && !TextUtils.isEmpty(dadosDinamica1.getValor()) && !dadosDinamica1.getTipo().equalsIgnoreCase("json")) {
                            // Selected cards use the selected row layout; both layouts must
                            // provide the title and value TextViews that are looked up below.
                            final View content = finalIsSelected
                                    ? ItemPosterSelectedDinamicaContentBinding
                                    .inflate(viewInflate, binding.contentLayout, false).getRoot()
                                    : ItemPosterDinamicaContentBinding
                                    .inflate(viewInflate, binding.contentLayout, false).getRoot();
                            binding.contentLayout.addView(content);
                            final TextView title = content.findViewById(R.id.title);
                            final TextView valueD = content.findViewById(R.id.value);
                            String tituloLabel = dadosDinamica1.getRotuloCampo();
                            // When the label is missing or empty, the two known field names get a
                            // string resource, and any other null label becomes an empty string.
                            if (tituloLabel == null || tituloLabel.isEmpty()) {
                                if (dadosDinamica1.getNomeCampo().equals("quantidadeDeParcelas")) {
                                    tituloLabel = getContext().getString(R.string.installments);
                                } else if (dadosDinamica1.getNomeCampo().equals("valorOferta")) {
                                    tituloLabel = getContext().getString(R.string.cash_value);
                                }
                                if(tituloLabel == null){
                                    tituloLabel = "";
                                }
                            }
                            title.setText(tituloLabel);
                            // Monetary values are parsed as a double and formatted as currency in
                            // the view's locale, so "12.5" under a US locale shows as "$12.50".
                            // Values of other types are shown as stored.
                            String valor = dadosDinamica1.getTipo().toLowerCase().equals("monetario")
                                    && dadosDinamica1.getValor() != null && !dadosDinamica1.getValor().isEmpty()
                                    ? DecimalFormat.getCurrencyInstance(localeAdapter).format(Double.valueOf(dadosDinamica1.getValor()))
                                    : dadosDinamica1.getValor();
                            valueD.setText(valor);
                        }
                    }
                }
                // Clicking the card or its radio button replaces the chosen poster only when it
                // differs from the current one, then always advances. This requires the host
                // activity to be a PosterMainActivity.
                final View.OnClickListener onClickListener = v -> {
                    if (posterPreviewViewModel.getOldDynamicSelected() != posterSeparate.getDinamicaComercial()) {
                        posterPreviewViewModel.setDynamicPoster(posterSeparate);
                    }
                    ((PosterMainActivity) getActivity()).goNextFragment();
                };
                binding.radioButton.setOnClickListener(onClickListener);
                binding.getRoot().setOnClickListener(onClickListener);
                // Copying into an ArrayList makes putExtra take the Serializable overload for the
                // poster's dynamic data.
                binding.arrowicon.setOnClickListener(v -> startActivity(new Intent(context, DynamicListActivity.class)
                        .putExtra("dynamic", new ArrayList<>(posterSeparate.getDadosDinamica()))));
                // Both branches set all five color properties, so a recycled holder never keeps
                // the colors of the other state.
                binding.radioButton.setChecked(isSelected);
                if (isSelected) {
                    binding.radioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#075952")));
                    binding.titleDynamic.setTextColor(Color.parseColor("#075952"));
                    binding.baseCardview.setCardBackgroundColor(context.getResources().getColor(R.color.poster_card_selected));
                    binding.baseCardview.setStrokeColor(Color.parseColor("#075952"));
                    binding.arrowicon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#075952")));
                } else {
                    binding.radioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#494949")));
                    binding.titleDynamic.setTextColor(Color.parseColor("#494949"));
                    binding.baseCardview.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                    binding.baseCardview.setStrokeColor(context.getResources().getColor(R.color.mediumGray));
                    binding.arrowicon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#494949")));
                }
            }
        });

        binding.recyclerViewProductDinamica.setAdapter(adapter);

        // The observer is tied to the view's lifecycle, so updates stop once the view is
        // destroyed. posters is rebuilt before setElements so that bindView reads the new list.
        posterPreviewViewModel.getDynamicCommercial().observe(getViewLifecycleOwner(), dynamics -> {
            final List<DinamicaComercial> filteredDynamics = filterTelephoneDynamics(dynamics);
            updatePostersByFilter(filteredDynamics);

            adapter.setElements(filteredDynamics);
        });
    }

    /**
     * Keeps, in view-model order, each poster whose dynamic code matches the code of some filtered
     * dynamic, and each poster is added at most once. For example, posters A, B, C with filtered
     * codes A, C give A, C.
     */
    private void updatePostersByFilter(List<DinamicaComercial> filteredDynamics) {
        this.posters = new ArrayList<>();
        List<PosterSeparate> allPosters = posterPreviewViewModel.getPosters();
        for (PosterSeparate poster : allPosters) {
            boolean isPostersFiltered = false;
            for (DinamicaComercial filteredDynamic : filteredDynamics) {
                if (poster.getDinamicaComercial().getCodigo().equals(filteredDynamic.getCodigo())) {
                    isPostersFiltered = true;
                }
            }

            if (isPostersFiltered) {
                this.posters.add(poster);
            }
        }
    }

    /**
     * Drops each dynamic whose first entry with the same id in the Dynamic singleton has a
     * non-null field of type telefonia in any group. Dynamics with no entry there are kept, and
     * null field lists and null fields are skipped.
     */
    private List<DinamicaComercial> filterTelephoneDynamics(ArrayList<DinamicaComercial> dynamics) {
        final List<DinamicaComercial> filteredDynamics = new ArrayList<>();
        for (DinamicaComercial dinamicaComercial : dynamics) {
            boolean keepDynamic = true;

            ForLoopDynamicsCommercial:
            for (DinamicaComercial compareDinamicaComercial : Dynamic.getInstance().getContent()) {

                if (compareDinamicaComercial.getId().equals(dinamicaComercial.getId())) {

                    for (Grupo grupo : compareDinamicaComercial.getGrupos()) {
                        if (grupo.getCampos() == null) continue;
                        for (Campo campo : grupo.getCampos()) {
                            if (campo == null) continue;
                            if (campo.getTipo().equalsIgnoreCase("telefonia")) {
                                keepDynamic = false;
                                // The labeled break ends the whole search over the singleton once
                                // the dynamic is known to be excluded.
                                break ForLoopDynamicsCommercial;
                            }
                        }
                    }
                    // only the first dynamic with a matching id is checked
                    break;
                }
            }

            if (keepDynamic) {
                filteredDynamics.add(dinamicaComercial);
            }
        }
        return filteredDynamics;
    }

    private void setLinearLayoutRecycleView() {
        // A vertical linear layout stacks the dynamic cards one under another.
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerViewProductDinamica.setLayoutManager(manager);
    }
}

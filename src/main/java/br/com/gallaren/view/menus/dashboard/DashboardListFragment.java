/*
 * Starting the screen sets up the shared progress dialog, the view-model observers, the click
 * listener and the store observer, then starts the first load. Each load shows the dialog, and
 * either LiveData result dismisses it. A DashboardList result rebuilds the groups and a new
 * adapter from scratch, while an error only toasts, or shows the empty view when its type is 1.
 * The click listener finds an item by group title and child position, which relies on showList
 * keeping each group in its source list's order. The observer registration lasts until onDestroy.
 */
package br.com.gallaren.view.menus.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.adapter.DashboardAdapter;
import br.com.gallaren.databinding.FragmentDashboardListBinding;
import br.com.gallaren.databinding.FragmentEmptyDashboardBinding;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.menus.dashboardList.DashboardList;
import br.com.gallaren.model.menus.dashboardList.ImpressaoCartazes;
import br.com.gallaren.model.menus.dashboardList.ItemDashboard;
import br.com.gallaren.model.menus.dashboardList.LoteImpressao;
import br.com.gallaren.model.menus.dashboardList.Positivacoes;
import br.com.gallaren.observableUtil.IStoreChangedObservable;
import br.com.gallaren.util.TipoSinalizacaoConstantes;
import br.com.gallaren.util.TipoSinalizacaoUtil;
import br.com.gallaren.view.abstracts.AbstractFragment;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.menus.positivation.PositivationActivity;
import br.com.gallaren.view.menus.printLot.ListPostersLotActivity;
import br.com.gallaren.view.menus.printLot.PrintTagsLotActivity;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.ToolbarTitleIntf;
import br.com.gallaren.viewmodel.DashboardViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Default screen of the dashboard: the selected store's positivations, print lots and poster lots,
 * one group each. A tap opens the positivation, the print lot or the lot's posters. The lists are
 * loaded again whenever the store changes.
 */
public class DashboardListFragment extends AbstractFragment implements IStoreChangedObservable {

    /**
     * These titles are shown as group headers and used as map keys, and the click listener
     * compares against them to pick the target screen, so they must be distinct.
     */
    private static final String GROUP_POSITIVATIONS = "Positivações";
    private static final String GROUP_PRINT_LOTS = "Lotes de impressão";
    private static final String GROUP_POSTER_LOTS = "Lotes de cartazes";

    private FragmentDashboardListBinding binding;
    private DashboardViewModel dashboardViewModel;
    private DashboardAdapter dashboardAdapter;
    /**
     * Group order as shown; it is replaced by each showList, so the click listener always reads
     * the latest list.
     */
    private List<String> lstGroups;
    /**
     * Each group's items, stored under the group title.
     */
    private Map<String, List<ItemDashboard>> mapDashboard;
    /**
     * Kept so a print-lot click can pass the original LoteImpressao, whose format, page and
     * product counts ItemDashboard doesn't hold.
     */
    private DashboardList dashboardList;

    @Override
    public void initFragment(View viewRoot, Bundle savedInstanceState) {
        binding = FragmentDashboardListBinding.bind(viewRoot);
        // Assigns the dialog shared by all AbstractFragments. It can't be cancelled, so the user
        // waits for the load.
        progressDialog = new CustomProgressDialog(getActivity(), getString(R.string.loading), false);

        setlabels();
        configureLiveData();
        addListeners();

        // Registered before the first load: with no store saved yet, getDashboard saves the first
        // one and its notification loads the lists.
        ObserverStore.getInstance().registerObservable(this);
        getListItems();
    }

    private void setlabels() {
        if (getActivity() instanceof ToolbarTitleIntf) {
            ((ToolbarTitleIntf) getActivity()).setToolbarTitle(getString(R.string.nav_activities_title));
        }
    }

    private void configureLiveData() {
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        dashboardViewModel.setContext(getContext());

        dashboardViewModel.getDashboardList().observe(this, new Observer<DashboardList>() {
            @Override
            public void onChanged(DashboardList list) {
                dismissDialog();
                showList(list);
            }
        });

        dashboardViewModel.getErrorDash().observe(this, new Observer<SingleError>() {
            @Override
            public void onChanged(SingleError singleError) {
                dismissDialog();
                // Error type 1 comes from the server or from a user without stores.
                if (singleError.getErrorType() == 1) {
                    showEmptyList();
                }
                Toast.makeText(getContext(), singleError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void getListItems() {
        // Shown before the request, since both observers dismiss it when a result arrives.
        progressDialog.show();
        dashboardViewModel.getDashboard();
    }

    /**
     * Rebuilds the groups from the lists that have arrived so far. Empty lists add no group.
     */
    private void showList(DashboardList list) {
        dashboardList = list;
        lstGroups = new ArrayList<>();
        mapDashboard = new HashMap<>();

        if (list.getPositivacoes() != null && !list.getPositivacoes().isEmpty()) {
            List<ItemDashboard> items = new ArrayList<>();
            for (Positivacoes positivacao : list.getPositivacoes()) {
                // Positivations get tipo 0.
                items.add(newItem(0, positivacao.getLojaId(), positivacao.getLoteId(), positivacao.getNomeLote(),
                        positivacao.getDataExecucao(), positivacao.getQuantidadeCartazesPositivacao()));
            }
            addGroup(GROUP_POSITIVATIONS, items);
        }
        if (list.getLoteImpressao() != null && !list.getLoteImpressao().isEmpty()) {
            List<ItemDashboard> items = new ArrayList<>();
            for (LoteImpressao lote : list.getLoteImpressao()) {
                // Poster print lots get tipo 2, the same value as the poster-lot group; any other
                // signage type gets 1.
                int tipo = lote.getTipoSinalizacao() == TipoSinalizacaoConstantes.POSTER ? 2 : 1;
                items.add(newItem(tipo, lote.getLojaId(), lote.getId(), TipoSinalizacaoUtil.getLotDescription(lote, getContext()),
                        lote.getDataSolicitacao(), lote.getQuantidadeImpressoes()));
            }
            addGroup(GROUP_PRINT_LOTS, items);
        }
        if (list.getLoteCartazes() != null && !list.getLoteCartazes().isEmpty()) {
            List<ItemDashboard> items = new ArrayList<>();
            // Poster lots carry no store id, so each one takes the store currently selected in
            // ObserverStore.
            int storeId = ObserverStore.getInstance().getCurrentStore().getId();
            for (ImpressaoCartazes lote : list.getLoteCartazes()) {
                items.add(newItem(2, storeId, lote.getId(), lote.getDescricao(), lote.getDataCriacao(), lote.getQuantidadeCartazes()));
            }
            addGroup(GROUP_POSTER_LOTS, items);
        }

        // A new adapter is built for every result instead of updating the old one.
        dashboardAdapter = new DashboardAdapter(getActivity(), lstGroups, mapDashboard);
        binding.expLstDash.setAdapter(dashboardAdapter);
        for (int i = 0; i < lstGroups.size(); i++) {
            binding.expLstDash.expandGroup(i);
        }

        // Reached when all three lists are null or empty.
        if (lstGroups.isEmpty()) {
            showEmptyList();
        } else {
            binding.layoutList.setVisibility(View.VISIBLE);
            binding.layoutEmptyList.setVisibility(View.GONE);
        }
    }

    private void addGroup(String title, List<ItemDashboard> items) {
        lstGroups.add(title);
        mapDashboard.put(title, items);
    }

    private static ItemDashboard newItem(int tipo, int lojaId, int loteId, String nomeLote, String dataExecucao, int quantidade) {
        ItemDashboard item = new ItemDashboard();
        item.setTipo(tipo);
        item.setLojaId(lojaId);
        item.setLoteId(loteId);
        item.setNomeLote(nomeLote);
        item.setDataExecucao(dataExecucao);
        item.setQuantidade(quantidade);
        return item;
    }

    private void showEmptyList() {
        FragmentEmptyDashboardBinding emptyBinding = FragmentEmptyDashboardBinding.inflate(getLayoutInflater());
        // Old content is cleared first, so repeated calls don't stack several empty views.
        binding.layoutEmptyList.removeAllViews();
        binding.layoutEmptyList.addView(emptyBinding.getRoot());
        binding.layoutList.setVisibility(View.GONE);
        binding.layoutEmptyList.setVisibility(View.VISIBLE);
    }

    private void addListeners() {
        binding.expLstDash.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            String group = lstGroups.get(groupPosition);
            // childPosition indexes the group's item list, which showList built in the same order
            // as the source list.
            ItemDashboard item = mapDashboard.get(group).get(childPosition);
            String time = dashboardAdapter.calculateTime(item);

            if (GROUP_POSITIVATIONS.equals(group)) {
                Intent intent = new Intent(getActivity(), PositivationActivity.class);
                intent.putExtra("positivationName", item.getNomeLote());
                intent.putExtra("positivationTime", time);
                intent.putExtra("lotsId", String.valueOf(item.getLoteId()));
                startActivity(intent);
            } else if (GROUP_PRINT_LOTS.equals(group)) {
                // Indexing the source list with childPosition works because showList makes exactly
                // one item per LoteImpressao, in order and without filtering.
                startTagsLotActivity(dashboardList.getLoteImpressao().get(childPosition), item.getNomeLote(), time);
            } else {
                Intent intent = new Intent(getActivity(), ListPostersLotActivity.class);
                intent.putExtra("lotId", String.valueOf(item.getLoteId()));
                intent.putExtra("storeId", String.valueOf(item.getLojaId()));
                intent.putExtra("lotName", item.getNomeLote());
                intent.putExtra("lotTime", time);
                startActivity(intent);
            }
            // Returning true marks the click as handled.
            return true;
        });
    }

    /**
     * Opens the print lot with the extras PrintTagsLotActivity reads, as the print history does.
     */
    private void startTagsLotActivity(LoteImpressao lote, String name, String time) {
        Intent intent = new Intent(getActivity(), PrintTagsLotActivity.class);
        intent.putExtra("lotName", name);
        intent.putExtra("lotTime", time);
        intent.putExtra("lotId", String.valueOf(lote.getId()));
        intent.putExtra("lotFormato", lote.getCodigoFormatoImpressao());
        intent.putExtra("lotQuantidade", lote.getQuantidadeImpressoes());
        intent.putExtra("lotProdutos", lote.getQuantidadeProdutos());
        intent.putExtra("lotPaginas", lote.getQuantidadePaginas());
        intent.putExtra("feature", "Dashboard");
        // Anything that isn't a poster is sent as "Etiqueta".
        intent.putExtra("sinalizacao", lote.getTipoSinalizacao() == TipoSinalizacaoConstantes.POSTER ? "Cartaz" : "Etiqueta");
        startActivity(intent);
    }

    private void dismissDialog() {
        // The field is static and shared, so it is checked before dismissing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void notifyStoreChanged() {
        // Each store change reloads the lists and shows the dialog again.
        getListItems();
    }

    @Override
    public void onDestroy() {
        // Unregistered here so ObserverStore stops notifying a destroyed fragment.
        ObserverStore.getInstance().removeObservervable(this);
        dismissDialog();
        super.onDestroy();
    }
}

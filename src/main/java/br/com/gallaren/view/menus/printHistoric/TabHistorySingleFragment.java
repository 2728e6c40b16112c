/*
 * Shows a paged history of single print lots in a RecyclerView, with an empty-state text and image
 * when there is nothing to show. ConfigureLiveDate must run first: it creates the view model once
 * and observes its lot LiveData. The first non-empty page builds the adapter, and later pages are
 * appended to it. Scrolling down to the last item increments currentPage and asks the view model
 * for that page over the last three days; the isLoading flag blocks further requests until a new
 * page arrives. Tapping a lot opens PrintTagsLotActivity with the lot's details as extras.
 */
package br.com.gallaren.view.menus.printHistoric;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.adapter.HistoryAvulsosRecycleAdapter;
import br.com.gallaren.databinding.FragmentTabHistoryBinding;
import br.com.gallaren.model.menus.dashboardList.LoteImpressao;
import br.com.gallaren.util.DateUtil;
import br.com.gallaren.util.RequestConstantsUtil;
import br.com.gallaren.util.TipoSinalizacaoConstantes;
import br.com.gallaren.util.TipoSinalizacaoUtil;
import br.com.gallaren.view.menus.printLot.PrintTagsLotActivity;
import br.com.gallaren.viewmodel.PrintHistoryViewmodelAvulsos;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TabHistorySingleFragment extends Fragment {

    FragmentTabHistoryBinding binding;
    HistoryAvulsosRecycleAdapter historyAdapterAvulsos;
    private View view;
    private LinearLayoutManager layoutManager;
    private List<LoteImpressao> printsLotes;
    /**
     * Lots shown so far. While it is empty, no page has arrived yet, and the observer uses that to
     * tell the first page from later ones. After the first page it is the same list object that
     * the adapter holds.
     */
    private List<LoteImpressao> printsAvulsos = new ArrayList<LoteImpressao>();
    private Boolean lotesAvulsos;
    /**
     * Set when a next page is requested and cleared only when a later non-empty page is appended,
     * so one scroll gesture that fires many onScrolled calls asks for a single page.
     */
    private boolean isLoading = false;
    /**
     * One-based page number sent to the view model; it is incremented before each scroll-triggered
     * request.
     */
    private int currentPage = 1;
    public static final int PAGE_SIZE = 5;
    public PrintHistoryViewmodelAvulsos printHistoryViewmodelAvulsos;
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);


            // The counts come from the current layoutManager field, which
            // setLinearLayoutRecycleView replaces whenever the list is rebound.
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            if (dy > 0) { //Check for scroll down
                if (!isLoading) {
                    // The last item is on screen when the first visible position plus the visible
                    // count reaches the total. For example, with 5 items, first visible at 2 and 3
                    // on screen, 2 + 3 >= 5, so page 2 is requested.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                        isLoading = true;

                        currentPage++;
                        getAvulsosHistoricos();
                    }
                }
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Every later method reaches the views through this binding, so it must exist before the
        // observer or the scroll listener touches the UI.
        binding = FragmentTabHistoryBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        // At first creation the field is still null, so this runs only when ConfigureLiveDate has
        // already set it. The observer outlives the view, so a recreated view only gets the
        // pages already loaded back.
        if (printHistoryViewmodelAvulsos != null && historyAdapterAvulsos != null) {
            displayFields(printsAvulsos);
            setLinearLayoutRecycleView();
            binding.recylePrintHistoryAvulsos.setAdapter(historyAdapterAvulsos);
            binding.recylePrintHistoryAvulsos.addOnScrollListener(recyclerViewOnScrollListener);
        }

    }

    public void ConfigureLiveDate(){

        // The guard makes repeated calls harmless: the view model is fetched and the observer
        // registered once per fragment instance, so a second call adds no duplicate observer.
        if (printHistoryViewmodelAvulsos == null) {

            // Scoped to this fragment, so the view model and its LiveData last as long as the
            // fragment, not just its view.
            printHistoryViewmodelAvulsos = new ViewModelProvider(this).get(PrintHistoryViewmodelAvulsos.class);
            requestLotes();

        }
    }

    private void requestLotes() {
         // Observes with the fragment as lifecycle owner rather than the view's owner, which is
         // why the observer stays registered when the view is destroyed. This only registers the
         // observer; no page is requested here.
         printHistoryViewmodelAvulsos.getLoteImpressaoLDAvulsos().observe(this, new Observer<List<LoteImpressao>>() {
            @Override
            public void onChanged(List<LoteImpressao> loteImpressoes) {
                // An empty page changes nothing: the list, the adapter and the empty-state views
                // keep their current state.
                if (!loteImpressoes.isEmpty()) {
                    if (!printsAvulsos.isEmpty()) {
                        // Later pages go to the existing adapter, and clearing isLoading lets the
                        // next scroll fetch another page.
                        historyAdapterAvulsos.addElements(loteImpressoes);
                        isLoading = false;
                    } else {
                        // First page: the list is kept so later emissions take the append branch,
                        // then the list views are shown and the adapter is built on it.
                        printsAvulsos = loteImpressoes;
                        displayFields(loteImpressoes);
                        configureAdapter(loteImpressoes);
                    }
                }
            }
        });
    }

    // apresenta ou não campos de acordo com a lista
    private void displayFields(List<LoteImpressao> loteImpressoes) {

        // An empty list hides the RecyclerView and shows the empty text and image; a non-empty
        // list does the reverse.
        if (!loteImpressoes.isEmpty()) {
            binding.recylePrintHistoryAvulsos.setVisibility(View.VISIBLE);
            binding.txtPrintEmptyAvulsos.setVisibility(View.GONE);
            binding.imagePrintEmptyAvulsos.setVisibility(View.GONE);
        } else {
            binding.recylePrintHistoryAvulsos.setVisibility(View.GONE);
            binding.txtPrintEmptyAvulsos.setVisibility(View.VISIBLE);
            binding.imagePrintEmptyAvulsos.setVisibility(View.VISIBLE);
        }

    }

    private void getAvulsosHistoricos() {
        // Builds a yyyy-MM-dd range from three calendar days before now up to today and requests
        // page currentPage within it. Calendar.add rolls over month and year ends.
        Date currentTime = Calendar.getInstance().getTime(); //Get current date
        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateCurrent = outputFormat.format(currentTime); //formatting current date to required output date format.

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -3);            //Reduce 3 days to current date.
        String addDays = outputFormat.format(c.getTime()); //formatting of date to string variable (addDays)

        printHistoryViewmodelAvulsos.getLotesHistoricoAvulsos(currentPage, addDays, dateCurrent);
    }

    private void configureAdapter(List<LoteImpressao> printsLotes) {
        setLinearLayoutRecycleView();

        // The adapter is built on printsAvulsos, the list stored by the observer. The scroll
        // listener is attached only after the adapter exists, so paging cannot start without one.
        historyAdapterAvulsos = new HistoryAvulsosRecycleAdapter(printsAvulsos, getContext(), getActivity());
        binding.recylePrintHistoryAvulsos.setAdapter(historyAdapterAvulsos);
        historyAdapterAvulsos.setOnHistoryClickListener(new HistoryAvulsosRecycleAdapter.OnHistoryClickListenerAvulsos() {
            @Override
            public void onItemClick(LoteImpressao lote, int posicao) {
                String tempo = "";
                // Lots without an end date pass an empty time string instead of calling DateUtil.
                if(!TextUtils.isEmpty(lote.getDataTermino())){
                    tempo = DateUtil.getDateFormated(lote.getDataTermino(), getContext());
                }
                startTagsLotActivity(lote, tempo);
            }
        });

        binding.recylePrintHistoryAvulsos.addOnScrollListener(recyclerViewOnScrollListener);
    }

    private void setLinearLayoutRecycleView() {
        // Creating a new manager on each call keeps the layoutManager field in step with the
        // RecyclerView it is attached to, which the scroll listener reads.
        layoutManager = new LinearLayoutManager(getContext());
        binding.recylePrintHistoryAvulsos.setLayoutManager(layoutManager);
    }

    private void startTagsLotActivity(LoteImpressao lote, String tempoDecorrido) {
        String id = String.valueOf(lote.getId());
        Intent intent = new Intent(getContext(), PrintTagsLotActivity.class);
        // With CLEAR_TOP and SINGLE_TOP together, an existing PrintTagsLotActivity in the task is
        // reused instead of a second one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("lotName", TipoSinalizacaoUtil.getLotDescription(lote, getContext()));
        intent.putExtra("lotTime", tempoDecorrido);
        intent.putExtra("lotId", id);
        intent.putExtra("lotFormato", lote.getCodigoFormatoImpressao());
        intent.putExtra( "lotQuantidade", lote.getQuantidadeImpressoes());
        intent.putExtra("lotProdutos", lote.getQuantidadeProdutos());
        intent.putExtra("lotPaginas", lote.getQuantidadePaginas());
        intent.putExtra("lotCaminho",lote.getCaminho());
        intent.putExtra("getLoteDescricao",lote.getLoteDescricao());
        intent.putExtra("feature", "Historico_De_Avulsos");

        // The signage type becomes a label extra: POSTER gives Cartaz, TAG gives Etiqueta, and any
        // other value gives Valor_Nao_Encontrado.
        if(lote.getTipoSinalizacao() == TipoSinalizacaoConstantes.POSTER){
            intent.putExtra("sinalizacao", "Cartaz");
        }else if(lote.getTipoSinalizacao() == TipoSinalizacaoConstantes.TAG){
            intent.putExtra("sinalizacao", "Etiqueta");
        }else{
            intent.putExtra("sinalizacao","Valor_Nao_Encontrado");
        }

        intent.putExtra("requestCode", RequestConstantsUtil.REQUEST_CODE_HISTORY);
        startActivityForResult(intent, RequestConstantsUtil.REQUEST_CODE_HISTORY);
    }

}

/*
 * Loads the lists to audit page by page from the view model, stores each page and shows the
 * progress, then lets the user start an audit. Setup disables the start button and either resumes
 * a stored audit or starts a new load. A resumed audit reloads the stored lists and opens the
 * continue screen. A new load clears the stored products and asks for price page 1. The price
 * observer asks for each next page until the last, then moves to offers, and the offer observer
 * does the same, enabling the button only if any items arrived.
 */
package br.com.gallaren.view.menus.priceAudit.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.com.components.IconAwesome;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.menus.priceAudit.OfferAuditContentPagination;
import br.com.gallaren.model.menus.priceAudit.PriceAuditContentPagination;
import br.com.gallaren.view.abstracts.AbstractFragment;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.view.menus.priceAudit.tagReader.CameraAuditActivity;
import br.com.gallaren.view.menus.tags.ToolbarTitleIntf;
import br.com.gallaren.viewmodel.PriceAuditViewModel;

import java.util.Timer;
import java.util.TimerTask;

public class BasePriceAuditFragment extends AbstractFragment {

    /**
     * Request code for the continue screen; only an OK result from it sends the user on to the
     * dashboard.
     */
    public static final int REQUEST_CODE_FINISH = 100;
    private ProgressBar progressBar;
    private Button initAuditBtn;
    private TextView txtWait;
    private TextView txtPercentage;
    private TextView initAuditTxt;
    private TextView txtAuditPriceMessage;
    private IconAwesome successImage;
    private PriceAuditViewModel viewModel;

    private View viewRoot;

    /**
     * Running count of price and offer items received over all pages; when the offer pages end, it
     * decides between readyToAudit and notReadyToAudit.
     */
    public int totalAuditProductItems = 0;

    @Override
    public void initFragment(View viewRoot, Bundle savedInstanceState) {
        this.viewRoot = viewRoot;
        // Keeps the display on while this window is shown, for the length of the page-by-page
        // load.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        findViews();
        setlabels();
        configureProgressBar();
        // configureLiveData creates the view model, so it must run before startAuditProcess, which
        // calls the view model.
        configureLiveData();
        // The button stays disabled and grey until readyToAudit, which is also the only path that
        // adds its click listener.
        initAuditBtn.setEnabled(false);
        initAuditBtn.setBackground(getResources().getDrawable(R.drawable.round_shape_medium_gray));

        startAuditProcess();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A canceled return from the continue screen does nothing, leaving this fragment showing.
        if(requestCode == REQUEST_CODE_FINISH && resultCode == Activity.RESULT_OK){
            Intent intent = new Intent(getContext(), DashboardActivity.class);
            intent.putExtra("fragType", 1);
            startActivity(intent);
        }
    }

    private void startAuditProcess(){
        if(viewModel.checkAuditInProgress()){
            continueAuditProcess();
        }else
            beginNewAuditProcess();
    }

    private void beginNewAuditProcess(){
        txtAuditPriceMessage.setVisibility(View.VISIBLE);
        txtAuditPriceMessage.setText(R.string.loadingPrices);
        txtPercentage.setText("0%");
        // Clears the stored audit products before requesting page 1, so a new audit does not mix
        // with a previous one.
        viewModel.deleteAllAuditProducts();
        viewModel.getPricesAuditContent(1);
    }

    private void continueAuditProcess(){

        // The task runs once, 10 ms later, on the Timer's own thread, and cancels the timer first
        // so that thread ends after this single run.
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                viewModel.loadAuditLists();
                Intent intent = new Intent(getActivity(), getContinueAuditActivity());
                startActivityForResult(intent,REQUEST_CODE_FINISH);
            }
        };
        timer.schedule(timerTask,10L);
    }

    private void configureLiveData() {
        viewModel = new ViewModelProvider(this).get(PriceAuditViewModel.class);
        viewModel.setContext(this.getContext());

        Observer<PriceAuditContentPagination> priceAuditContentPaginationObserver = new Observer<PriceAuditContentPagination>() {
            @Override
            public void onChanged(PriceAuditContentPagination priceAuditContentPagination) {
                if(priceAuditContentPagination != null){
                    // Counts this page's items before saving them, so the total covers every price
                    // page.
                    totalAuditProductItems = totalAuditProductItems + priceAuditContentPagination.getResultado().size();
                    viewModel.savePriceAudit(priceAuditContentPagination.getResultado());
                    refreshPercentage(priceAuditContentPagination.getPaginaAtual(), priceAuditContentPagination.getTotalPaginas());
                    // Pages are numbered from 1: with 3 pages, pages 1 and 2 request the next one
                    // and return, while page 3, or a null value, falls through to start the offers
                    // at page 1.
                    if(priceAuditContentPagination.getPaginaAtual() < priceAuditContentPagination.getTotalPaginas()){
                        viewModel.getPricesAuditContent(priceAuditContentPagination.getPaginaAtual() + 1);
                        return;
                    }
                }

                // Resets the shown percentage to 0% for the offer load.
                refreshPercentage(0,1);
                txtAuditPriceMessage.setText("Realizando carga de ofertas");
                viewModel.getOffersAuditContent(1);
            }
        };

        viewModel.getPrecosContentLD().observe(this, priceAuditContentPaginationObserver);

        Observer<OfferAuditContentPagination> offerContentPaginationObserver = new Observer<OfferAuditContentPagination>() {
            @Override
            public void onChanged(OfferAuditContentPagination offerAuditContentPagination) {
                if(offerAuditContentPagination != null){
                    if(offerAuditContentPagination.getResultado().size() >= 0){
                        totalAuditProductItems = totalAuditProductItems + offerAuditContentPagination.getResultado().size();
                        viewModel.saveOffersAudit(viewModel.getAuditProductContentPagination(offerAuditContentPagination));
                        refreshPercentage(offerAuditContentPagination.getPaginaAtual(), offerAuditContentPagination.getTotalPaginas());
                        if(offerAuditContentPagination.getPaginaAtual() < offerAuditContentPagination.getTotalPaginas()){
                            viewModel.getOffersAuditContent(offerAuditContentPagination.getPaginaAtual() + 1);
                            return;
                        }
                    }

                    // If no price or offer items arrived at all, the not-ready text is shown and
                    // the button stays disabled.
                    if(totalAuditProductItems > 0){
                        // 2 of 2 shows 100% once the last offer page is stored.
                        refreshPercentage(2,2);
                        txtAuditPriceMessage.setVisibility(View.GONE);
                        viewModel.loadAuditLists();
                        readyToAudit();
                    }else
                        notReadyToAudit();
                }
            }
        };

        viewModel.getOffersContentLD().observe(this, offerContentPaginationObserver);

        Observer<SingleError> singleErrorObserver = new Observer<SingleError>() {
            @Override
            public void onChanged(SingleError singleError) {
                // A null error still shows a toast, using the generic unexpected-error text.
                Toast.makeText(getContext(), (singleError != null ? singleError.getErrorMessage() :getString(R.string.unespected_Error)),Toast.LENGTH_LONG).show();
            }
        };

        viewModel.getSingleErrorLD().observe(this, singleErrorObserver);

    }

    /**
     * Integer division truncates: page 1 of 3 gives 100 / 3 = 33%, and page 3 of 3 gives 100%. A
     * zero total leaves the previous text unchanged.
     */
    private void refreshPercentage(Integer currentItem, Integer totalItems){
        if(totalItems != 0){
            Integer percentage = (currentItem * 100) / totalItems;
            txtPercentage.setText(percentage.toString()+"%");
        }
    }

    private void configureProgressBar() {
        // Doubles the bar's height on screen.
        progressBar.setScaleY(2f);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void readyToAudit() {
        successImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        txtWait.setText(getString(R.string.audit_ready_to_start));
        initAuditBtn.setEnabled(true);
        initAuditBtn.setBackground(getResources().getDrawable(R.drawable.toggle_button_primary));
        addListeners();
    }

    private void notReadyToAudit(){
        progressBar.setVisibility(View.GONE);
        txtWait.setVisibility(View.GONE);
        txtPercentage.setVisibility(View.GONE);
        txtAuditPriceMessage.setVisibility(View.GONE);
        initAuditTxt.setText(getString(R.string.audit_not_ready_to_start));
    }

    private void setlabels() {
        // The title is set only when the host activity implements ToolbarTitleIntf; any other host
        // keeps its own title.
        if (getActivity() instanceof ToolbarTitleIntf) {
            ToolbarTitleIntf it = (ToolbarTitleIntf) getActivity();
            it.setToolbarTitle(getTopbarTitle());
        }
    }

    /**
     * The reader that continues a stored audit; the thermal audit continues in its own.
     */
    public Class<?> getContinueAuditActivity() {
        return CameraAuditActivity.class;
    }

    /**
     * Subclasses override this to change the toolbar title that setlabels applies.
     */
    public String getTopbarTitle(){
        return getString(R.string.audit);
    }

    private void findViews() {
        initAuditBtn = viewRoot.findViewById(R.id.read_ean_big_btn);
        progressBar = viewRoot.findViewById(R.id.price_audit_progress);
        successImage = viewRoot.findViewById(R.id.price_audit_success);
        txtWait = viewRoot.findViewById(R.id.price_audit_wait);
        txtPercentage = viewRoot.findViewById(R.id.price_audit_percentage);
        initAuditTxt = viewRoot.findViewById(R.id.init_audit_txt);
        txtAuditPriceMessage = viewRoot.findViewById(R.id.price_audit_message);
    }

    /**
     * Called only from readyToAudit, so a click reaches onStartAuditPressed only after a load that
     * found items.
     */
    private void addListeners() {
        initAuditBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                onStartAuditPressed();
            }
        });
    }

    public void onStartAuditPressed(){
        // The base has no start action: a subclass must override this, or pressing the enabled
        // button throws.
        throw new RuntimeException("Override of onStartAuditPressed() is required on "+this.getClass().getName());
    }

}

/*
 * Prints one separately saved poster. The poster comes from the launching intent, and its format
 * and page count are shown at once. The screen then requests premise data through the view model.
 * When the premise arrives it is stored in PremiseSingleton, the format and printer spinners are
 * filled from the current store, error panels are toggled, and only then are click listeners
 * attached. Pressing print sends a lot-print body holding this single poster. When a print
 * response is posted, the poster is deleted from local storage and the screen closes. Errors from
 * the view model show a toast.
 */
package br.com.gallaren.view.menus.posterSeparate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.dao.model.PosterSeparatePojo;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.menus.printLot.CartazesQuantidade;
import br.com.gallaren.model.menus.printLot.PrintLotResponse;
import br.com.gallaren.model.menus.printLot.PrintPosterLotBody;
import br.com.gallaren.model.menus.tags.getPremise.Impressora;
import br.com.gallaren.model.menus.tags.getPremise.Loja;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;
import br.com.gallaren.viewmodel.PrintPosterSeparateViewModel;

import java.util.ArrayList;
import java.util.List;

public class PrintPosterSeparateActivity extends StoreFooterActivity {
    private PosterSeparatePojo cartaz;
    private ImageButton ibtnBack;
    private Button btnPrint;
    private TextView lblToolbarTitle;
    private TextView lblToolbarDate;
    private TextView contactAdminstratorTxt;
    private Spinner spinnerPrinters;
    private Spinner spinnerFormats;
    private List<String> lstNamePrinters;
    private List<String> formatLstName;
    private List<Impressora> lstPrinters;
    private List<CartazesQuantidade> listCartazes;
    private LinearLayout printerLayout;
    private LinearLayout pageLayout;
    private LinearLayout printerErrorLayout;
    private LinearLayout pageErrorLayout;
    /**
     * Set by checkForErrors: true when no format or no printer is available. While true, the print
     * button closes the screen as cancelled instead of printing.
     */
    boolean flagError = true;
    /**
     * Index into lstPrinters. It is updated by the printer spinner listener and starts at 0, the
     * first printer.
     */
    private int printerSelected;
    private PrintPosterSeparateViewModel printPosterSeparateViewModel;
    private CustomProgressDialog progressDialog;
    ImageView formatImage;
    TextView formatName;
    TextView formatSize;
    TextView formatPageNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_separate_posters_print);
        // The poster must be passed under the "poster" extra, because setLabels reads it
        // immediately.
        cartaz = (PosterSeparatePojo) getIntent().getSerializableExtra("poster");
        findViews();
        setLabels();
        // Must run before getPremise below, because it creates the view model. The dialog is built
        // next, before the request, because every observer dismisses it.
        configureLiveData();
        progressDialog = new CustomProgressDialog(this, getString(R.string.loading), false);
        printPosterSeparateViewModel.getPremise();

    }

    /**
     * Example: if the current store has no printers, the printer error panel replaces the printer
     * layout. The contact text then appears and the button shows the back-to-list label. Because
     * loadSpinners always adds one format label, the printer check is what can actually set the
     * flag here.
     */
    private void checkForErrors(){
        // Reset first so either check below can raise it again on a fresh premise.
        flagError = false;
        printerErrorLayout.setVisibility(View.GONE);
        printerLayout.setVisibility(View.VISIBLE);
        if(formatLstName.size() == 0){
            pageErrorLayout.setVisibility(View.VISIBLE);
            pageLayout.setVisibility(View.GONE);
            flagError = true;
        }else{
            pageErrorLayout.setVisibility(View.GONE);
            pageLayout.setVisibility(View.VISIBLE);
        }
        if(lstPrinters.size() == 0){
            printerErrorLayout.setVisibility(View.VISIBLE);
            printerLayout.setVisibility(View.GONE);
            flagError = true;
        }else{
            printerErrorLayout.setVisibility(View.GONE);
            printerLayout.setVisibility(View.VISIBLE);
        }
        if(flagError){
            contactAdminstratorTxt.setVisibility(View.VISIBLE);
            btnPrint.setText(getResources().getString(R.string.back_to_poster_separate));
        }else{
            contactAdminstratorTxt.setVisibility(View.GONE);
        }
    }

    private void findViews(){
        ibtnBack =  findViewById(R.id.ibtnBack);
        lblToolbarTitle = findViewById(R.id.lblToolbarTitle);
        lblToolbarDate = findViewById(R.id.positivation_date);
        spinnerFormats = findViewById(R.id.spinnerFormats);
        spinnerPrinters = findViewById(R.id.spinnerPrinters);
        btnPrint = findViewById(R.id.btnPrint);
        printerLayout = findViewById(R.id.layout_printers);
        pageLayout = findViewById(R.id.layout_page_configuration);
        printerErrorLayout = findViewById(R.id.layout_printer_error);
        pageErrorLayout = findViewById(R.id.layout_page_error);
        contactAdminstratorTxt = findViewById(R.id.contact_administrator_txt);
        formatImage = findViewById(R.id.format_image);
        formatSize = findViewById(R.id.format_size);
        formatName = findViewById(R.id.format_name);
        formatPageNumber = findViewById(R.id.page_number);
    }

    /**
     * Called only after the premise arrives, so the buttons do nothing before the spinners are
     * loaded. A later premise replaces these listeners rather than stacking them.
     */
    private void addListeners(){
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                setResult(Activity.RESULT_CANCELED, it);
                finish();
            }
        });

        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!flagError){
                    progressDialog.show();
                    if (lstPrinters != null && !lstPrinters.isEmpty()) {
                        // printerSelected matches this index because names and printers are
                        // appended to their lists in the same loop.
                        Impressora impressoras = lstPrinters.get(printerSelected);
                        listCartazes = new ArrayList<>();
                        // The body carries exactly one poster with its stored print quantity. The
                        // printLotResponse observer relies on that single entry.
                        CartazesQuantidade quantidadeImpressao =
                                new CartazesQuantidade(cartaz.getCartazId(), cartaz.getQuantidadeImpressao());
                        listCartazes.add(quantidadeImpressao);
                        // The theme and A4 flags are read from the client parameters of the
                        // premise saved in PremiseSingleton. The string and boolean literals are
                        // passed as they stand.
                        PrintPosterLotBody printBody = new PrintPosterLotBody(listCartazes,
                                impressoras, PremiseSingleton.getPremise().getContent()
                                .getParametrosCliente().getImprimirTema(), PremiseSingleton.getPremise()
                                .getContent().getParametrosCliente().getImprimirA4(), "dataAlteracao",
                                false, cartaz.getFormatoCodigo());

                        printPosterSeparateViewModel.printPosterAsync(printBody);

                    }else{
                        // finish without setResult leaves the platform default result,
                        // RESULT_CANCELED.
                        Toast.makeText(PrintPosterSeparateActivity.this,
                                getApplicationContext().getString(R.string.unespected_Error), Toast.LENGTH_LONG).show();
                        Intent it = new Intent();
                        finish();
                    }

                }else{
                    Intent it = new Intent();
                    setResult(Activity.RESULT_CANCELED, it);
                    finish();
                }
            }
        });

        spinnerPrinters.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes both spinner names and lstPrinters identically.
                printerSelected = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

    }

    private void configureLiveData(){
        printPosterSeparateViewModel = new ViewModelProvider(this).get(PrintPosterSeparateViewModel.class);
        // The view model is given this activity as its context before any request is made.
        printPosterSeparateViewModel.setContext(this);
        Observer<SingleError> singleErrorLDObserver = new Observer<SingleError>() {
            @Override
            public void onChanged(SingleError singleError) {
                // Dismissing without finishing keeps the screen open, so the user can tap print
                // again after the toast.
                progressDialog.dismiss();
                if (singleError != null) {
                    Toast.makeText(PrintPosterSeparateActivity.this, singleError.getErrorMessage(), Toast.LENGTH_LONG).show();
                }
            }
        };
        printPosterSeparateViewModel.getSingleErrorLD().observe(this, singleErrorLDObserver);

        Observer<Premise> premiseLDObserver = new Observer<Premise>() {
            @Override
            public void onChanged(Premise getPremiseResponse) {
                progressDialog.dismiss();
                // Stored globally before loadSpinners, because both loadSpinners and the print
                // click read the premise through PremiseSingleton rather than this parameter.
                PremiseSingleton.setPremise(getPremiseResponse);
                // The order matters here. loadSpinners builds the lists that checkForErrors reads,
                // and listeners come last so the click never sees unset lists or flags.
                loadSpinners();
                checkForErrors();
                addListeners();
            }
        };
        printPosterSeparateViewModel.getPremiseLD().observe(this, premiseLDObserver);

        Observer<PrintLotResponse> printLotResponseLDObserver = new Observer<PrintLotResponse>() {
            @Override
            public void onChanged(PrintLotResponse printLotResponseLD) {
                // listCartazes is built by the print click, so index 0 is the poster just printed.
                // Its id is converted to a string for the DAO.
                GenericDAO.getInstance(PrintPosterSeparateActivity.this)
                        .deletePosterSeparate(listCartazes.get(0).getIdCartaz().toString());
                progressDialog.dismiss();
                // Closes without setResult, so the caller receives RESULT_CANCELED even after
                // printing.
                finish();
            }
        };
        printPosterSeparateViewModel.getPrintLotResponseLD().observe(this, printLotResponseLDObserver);
    }

    private void setLabels(){
        formatName.setText(cartaz.getFormatoRotulo());
        formatImage.setImageDrawable(getDrawable(R.drawable.ic_format_v));
        // The quantity both picks the plural form and fills its placeholder. For example, 1
        // selects the singular text, while 3 selects the plural and inserts 3.
        int quatity = cartaz.getQuantidadeImpressao();
        formatPageNumber.setText(getResources()
                .getQuantityString(R.plurals.posters_format_pages, quatity, quatity));
        formatImage.setImageDrawable(getDrawable(R.drawable.ic_format_v));
    }

    private void loadSpinners(){
        // Lists are recreated on each premise, so a repeated premise does not duplicate entries.
        formatLstName = new ArrayList<>();
        formatLstName.add(cartaz.getFormatoRotulo());
        lstNamePrinters = new ArrayList<>();
        lstPrinters = new ArrayList<>();
        ArrayAdapter<String> adapterFormat = new ArrayAdapter<>(this, R.layout.spinner_item_conf, formatLstName);
        adapterFormat.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFormats.setAdapter(adapterFormat);
        // Only this store's printers are collected. If no store in the premise matches, both
        // printer lists stay empty and checkForErrors shows the printer error.
        int idStore = ObserverStore.getInstance().getCurrentStore().getId();
        // Only the printers of the currently selected store are offered
        for (Loja store : PremiseSingleton.getPremise().getContent().getLojas()) {
            if (store.getId() == idStore) {
                for (Impressora printer : store.getImpressoras()) {
                    lstNamePrinters.add(printer.getNome());
                    lstPrinters.add(printer);
                }
            }
        }
        // The adapter wraps lstNamePrinters, filled above, so spinner position i names
        // lstPrinters.get(i).
        ArrayAdapter<String> adapterPrinters = new ArrayAdapter<>(this, R.layout.spinner_item_conf, lstNamePrinters);
        adapterPrinters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPrinters.setAdapter(adapterPrinters);
    }
}

/*
 * Hosts the tabbed poster-separate flow and acts as the shared state store for the fragments on
 * its pages, which reach it through PosterSeparateDataCommunication. onCreate wires the view
 * model, the ViewPager with its tabs, and the back button, in that order. onResume then asks the
 * view model for the premise; the LiveData observer caches its content here and also puts the
 * whole Premise in PremiseSingleton. Each fragment writes its choice (dinamica, format, theme,
 * attributes) through the setters, and the next fragment reads it back. Fragments move the user
 * between steps by calling setTab(int).
 */
package br.com.gallaren.view.menus.posterSeparate;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import br.com.gallaren.R;
import br.com.gallaren.adapter.PosterSeparateAdapter;
import br.com.gallaren.model.menus.posterSeparate.Atributos;
import br.com.gallaren.model.menus.tags.getPremise.Content;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;
import br.com.gallaren.viewmodel.ProductPosterViewModel;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class PosterSeparateTabsActivity extends StoreFooterActivity implements PosterSeparateDataCommunication {

    /**
     * Zero until onResume reads the current store from ObserverStore; getStoreId returns it as a
     * string.
     */
    private int storeId;
    private ProductPosterViewModel productPosterViewModel;
    private PosterSeparateAdapter sectionsPagerAdapter;
    /**
     * Holds the chosen dinamica id as text; the theme fragment parses it with Integer.valueOf, so
     * it must be numeric when a format is also set.
     */
    private String dinamicaID;
    private String rotuloDinamica;
    private String codigoDinamica;
    private String formatID;
    private String rotuloFormato;
    private String codigoFormato;
    private String storeCode;
    private String rotuloProduto;
    private String themeID;
    private String codigoTema;
    private List<Atributos> atributosList;
    private String labelData;
    private String codigoProduto;
    private TabLayout tabs;
    private ViewPager viewPager;
    private Button btnback;
    /**
     * Stays null until the premise LiveData first emits, so getPremise returns null before then.
     */
    private Content premise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place while the
        // superclass's onCreate runs.
        setContentView(R.layout.activity_poster_separate_tabs);
        super.onCreate(savedInstanceState);
        // Must run before onResume, which calls productPosterViewModel.getPremise(); the Android
        // lifecycle guarantees onCreate comes first.
        configureLiveData();
        setTab();
        setListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the premise again on every resume. The result arrives later through the
        // observer registered in configureLiveData, not as a return value.
        productPosterViewModel.getPremise();
        // Re-read from the launching intent on each resume. It is null if the extra was not
        // supplied.
        codigoProduto = getIntent().getStringExtra("codigoProduto");
        storeId = ObserverStore.getInstance().getCurrentStore().getId();
    }

    private void setListeners() {
        btnback = findViewById(R.id.poster_separate_return);
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PosterSeparateTabsActivity.this.finish();
            }
        });

    }

    private void setTab() {

        sectionsPagerAdapter = new PosterSeparateAdapter(this, getSupportFragmentManager());
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(sectionsPagerAdapter);
        tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
        // Keeps up to four pages on each side of the current one alive, so the step fragments keep
        // their views while the user moves between tabs.
        viewPager.setOffscreenPageLimit(4);
    }

    private void configureLiveData() {
        productPosterViewModel = new ViewModelProvider(this).get(ProductPosterViewModel.class);
        productPosterViewModel.setContext(this);

        Observer<Premise> premiseObserver = new Observer<Premise>() {
            @Override
            public void onChanged(Premise premises) {
                // The full Premise goes to the singleton for wider use. Only its content is kept
                // here for the fragments.
                PremiseSingleton.setPremise(premises);
                premise = premises.getContent();
            }
        };
        productPosterViewModel.getPremiseLD().observe(this, premiseObserver);
    }

    public String getCodigoProduto(){
        return codigoProduto;
    }

    @Override
    public String getStoreId(){
      return String.valueOf(this.storeId);
    }

    public void setDinamica(String dinamica) {
        this.dinamicaID = dinamica;
    }

    public String getDinamica() {
        return this.dinamicaID;
    }

    public void setRotuloDinamica(String rotuloDinamica) {
        this.rotuloDinamica = rotuloDinamica;
    }

    public String getRotuloDinamica() {
        return this.rotuloDinamica;
    }

    public void setCodigoDinamica(String codigoDinamica) {
        this.codigoDinamica = codigoDinamica;
    }

    public String getCodigoDinamica() {
        return this.codigoDinamica;
    }

    public void setFormat(String format) {
        this.formatID = format;
    }

    public String getFormat() {
        return this.formatID;
    }

    public void setCodigoFormato(String codigoFormato) {
        this.codigoFormato = codigoFormato;

    }

    public String getCodigoFormato() {
        return this.codigoFormato;
    }

    public void setRotuloFormato(String rotuloFormato) {
        this.rotuloFormato = rotuloFormato;
    }

    public String getRotuloFormato() {
        return this.rotuloFormato;
    }

    public void setRotuloProduto(String rotuloProduto) {
        this.rotuloProduto = rotuloProduto;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    @Override
    public String getStoreCode() { return this.storeCode; }

    public String getRotuloProduto() {
        return this.rotuloProduto;
    }

    public void setLabelData(String labelData) {
        this.labelData = labelData;
    }

    public String getLabelData() {
        return this.labelData;
    }

    @Override
    public void setTema(String tema) {
        this.themeID = tema;
    }

    @Override
    public String getTema() {
        return this.themeID;
    }

    @Override
    public void setCodigoTema(String codigoTema) {
        this.codigoTema = codigoTema;
    }

    @Override
    public String getCodigoTema() {
        return this.codigoTema;
    }

    @Override
    public void setAtributosList(List<Atributos> atributosList) {
        this.atributosList = atributosList;
    }

    @Override
    public List<Atributos> getAtributosList() {
        return this.atributosList;
    }

    @Override
    public void setTab(int index) {
        viewPager.setCurrentItem(index, true);
    }

    @Override
    public Content getPremise() {
        return premise;
    }
}

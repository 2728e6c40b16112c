/*
 * Keeps the commercial dynamics passed in at construction and answers index-based lookups on a
 * list of posters, each reading a poster's product or its dynamic data. Two LiveData holders are
 * created lazily for the screen to observe.
 */
package br.com.gallaren.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.gallaren.model.menus.facing.FacingContent;
import br.com.gallaren.model.menus.posterSeparate.PosterSeparate;
import br.com.gallaren.model.menus.printLot.Produto;
import br.com.gallaren.model.menus.tags.getPremise.Content;
import br.com.gallaren.model.menus.tags.searchTag.DadosDinamica;
import br.com.gallaren.model.menus.tags.searchTag.DinamicaComercial;
import br.com.gallaren.service.IService;

import java.util.ArrayList;
import java.util.List;

public class ProductDescriptionViewModel extends ViewModel {

    private MutableLiveData<FacingContent> productDescriptionList;
    private MutableLiveData<Content> dinamicaContent;
    private ArrayList<PosterSeparate> posters;
    private IService service;


    private ArrayList<DinamicaComercial> dinamicasComerciais = new ArrayList<>();

    /**
     * Because the constructor takes a parameter, ViewModelProvider needs a factory to build this
     * view model. The caller's list is kept as the same object, replacing the empty default.
     */
    public ProductDescriptionViewModel(ArrayList<DinamicaComercial> dinamicasComerciais){
        this.dinamicasComerciais =dinamicasComerciais;
    }



    /**
     * The index is a position in posters; an index outside it throws IndexOutOfBoundsException.
     */
    public List<DadosDinamica> getLabelData(int index){
        return posters.get(index).getDadosDinamica();
    }

    public PosterSeparate getPosterSelected(int index){
        return posters.get(index);
    }

    public MutableLiveData<FacingContent> getProductDescriptionList() {
        if(productDescriptionList == null)
            productDescriptionList = new MutableLiveData<>();
        return productDescriptionList;
    }

    public MutableLiveData<Content> getDinamicaContent() {
        if(dinamicaContent == null)
            dinamicaContent = new MutableLiveData<>();
        return dinamicaContent;
    }

    public ArrayList<DinamicaComercial> getDinamicasComerciais() {
        return dinamicasComerciais;
    }


    /**
     * The GTIN, code and description all come from the first poster's product, so these three
     * lookups need at least one poster.
     */
    public String getGtin(){
        return posters.get(0).getProduto().getEan();
    }
    public String getCode(){
        return posters.get(0).getProduto().getCodigo();
    }

    public Produto getProduct(int index){
       return posters.get(index).getProduto();
    }

    public String getDescricao() {
        return posters.get(0).getProduto().getDescricaoPrincipalCartaz();
    }
}

/*
 * Declares the getters and setters a host activity provides so the poster-separate fragments can
 * share the current selection: store, dynamic, format, theme, product and their codes and labels,
 * plus the premise data and attribute list. PosterSeparateFormatFragment casts its context to this
 * type and fails when the host does not implement it.
 */
package br.com.gallaren.view.menus.posterSeparate;

import br.com.gallaren.model.menus.posterSeparate.Atributos;
import br.com.gallaren.model.menus.tags.getPremise.Content;

import java.util.List;

public interface PosterSeparateDataCommunication {

    /**
     * Switches the host to the tab with this index. The format fragment uses 0 to return to
     * dynamic selection and 2 to move on after a format is chosen.
     */
    void setTab(int value);

    void setStoreCode(String value);

    void setCodigoTema(String codigoThemeGet);

    void setCodigoDinamica(String codigoDynamic);

    void setDinamica(String dinamica);

    void setFormat(String formatIdGet);

    void setCodigoFormato(String format);

    void setTema(String s);

    void setRotuloFormato(String rotuloFormato);

    void setRotuloDinamica(String rotuloDinamica);

    void setRotuloProduto(String rotuloProduto);

    String getStoreCode();

    /**
     * Source of the stores, templates and formats that the format fragment filters.
     */
    Content getPremise();

    String getStoreId();

    String getTema();

    String getCodigoTema();

    String getDinamica();

    String getCodigoDinamica();

    String getFormat();

    String getCodigoFormato();

    String getLabelData();

    void setLabelData(String s);

    String getCodigoProduto();

    String getRotuloProduto();

    String getRotuloFormato();

    String getRotuloDinamica();

    List<Atributos> getAtributosList();

    void setAtributosList(List<Atributos> atributosList);
}

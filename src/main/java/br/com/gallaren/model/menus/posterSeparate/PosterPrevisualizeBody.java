/*
 * Holds format, commercial dynamic, store and theme ids plus label data, written as JSON under
 * capitalized keys such as FormatoId and LojaId. The four-argument constructor fills only the
 * format, dynamic and theme values, leaving lojaId and LabelData null until set, and Gson's
 * default then omits those null keys.
 */
package br.com.gallaren.model.menus.posterSeparate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PosterPrevisualizeBody {

    @SerializedName("FormatoId")
    @Expose
    private Integer formatoId;
    @SerializedName("CodigoFormato")
    @Expose
    private String codigoFormato;
    @SerializedName("DinamicaComercialId")
    @Expose
    private Integer dinamicaComercialId;
    @SerializedName("LojaId")
    @Expose
    private Integer lojaId;
    @SerializedName("TemaId")
    @Expose
    private Integer temaId;
    @SerializedName("LabelData")
    @Expose
    private String LabelData;
	 
	 public void setLabelData(String labelData) {
			LabelData = labelData;
		}
	 
	 public String getLabelData() {
		return LabelData;
	}

    public PosterPrevisualizeBody(){}

    /**
     * Parameter order differs from field order: dinamicaComercialId comes first and formatoId
     * third, so swapping two int ids still compiles.
     */
    public PosterPrevisualizeBody(int dinamicaComercialId, String codigoFormato, int formatoId, int temaId){
		 this.codigoFormato = codigoFormato;
		 this.dinamicaComercialId = dinamicaComercialId;
		 this.formatoId = formatoId;
		 this.temaId = temaId;
	 }

    public Integer getTemaId() {
		return temaId;
	}
	public void setTemaId(Integer temaId) {
		this.temaId = temaId;
	}
	public Integer getFormatoId() {
        return formatoId;
    }
    public void setFormatoId(Integer formatoId) {
        this.formatoId = formatoId;
    }
    public Integer getDinamicaComercialId() {
        return dinamicaComercialId;
    }
    public void setDinamicaComercialId(Integer dinamicaComercialId) {
        this.dinamicaComercialId = dinamicaComercialId;
    }
    public String getCodigoFormato() {
        return codigoFormato;
    }
    public void setCodigoFormato(String codigoFormato) {
        this.codigoFormato = codigoFormato;
    }
	public Integer getLojaId() {
		return lojaId;
	}
	public void setLojaId(Integer lojaId) {
		this.lojaId = lojaId;
	}
    
}

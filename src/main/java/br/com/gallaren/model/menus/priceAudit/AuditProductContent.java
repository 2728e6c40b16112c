/*
 * Holds one product row for a price audit and converts offer audit data into that row. toModel
 * copies identifiers from an OfferAuditContent and maps its commercial-dynamic name to a two-digit
 * code. That code decides which price becomes the regular price, while a separate zero test picks
 * the installment total. The list form repeats this for each element, and getColunas gives the
 * fixed column names for the row.
 */
package br.com.gallaren.model.menus.priceAudit;

import br.com.gallaren.util.GtinUtil;

import java.util.ArrayList;
import java.util.List;

public class AuditProductContent {
	/**
	 * Seventeen column names in a fixed order; getColunas returns this same array.
	 */
	private static String[] colunas = new String[]{"ID", "GTIN", "DINAMICA_COMERCIAL_CODIGO", "DINAMICA_COMERCIAL_CODIGO_QRCODE", "PRECO_NORMAL_UNITARIO", "PRECO_REGULAR", "PRECO_DE", "PRECO_POR", "PRECO_FIDELIDADE", "CODIGO_LOJA", "DATA_CARGA", "DESCRICAO", "DEPARTAMENTO", "AVISO_DE_VENCIMENTO", "VALIDADE_DO_PRODUTO", "PRECO_PARCELADO", "QUANTIDADE_PARCELAS"};
	private int id;
	/**
	 * Starts at 1, and toModel does not change it, so each converted row counts as one printed
	 * copy until setPrintedQtdy is called.
	 */
	private int printedQtdy = 1;
	private String codeDynamic;
	private String codeDynamicQrCode;
	private String dateProcess;
	private String departmentCode;
	private String description;
	private String expirationAlert;
	private String gtin;
	private String productExpiration;
	private String storeCode;
	private double currentPrice;
	private double discountedPrice;
	private double priceFidelity;
	private double regularPrice;
	private double totalPriceInInstallments;
	private double unitNormalPrice;
	/**
	 * toModel sets this to true directly; it stays false for rows built with the no-argument
	 * constructor unless setOffer is called.
	 */
	private boolean isOffer;
	private int installmentCount;

	//Constructors
	public AuditProductContent() {}

	//geters and seters
    public int getPrintedQtdy() {
        return printedQtdy;
    }

    public void setPrintedQtdy(int printedQtdy) {
        this.printedQtdy = printedQtdy;
    }

	public static String[] getColunas(){
		return colunas;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getGtin() {
		return gtin;
	}

	/**
	 * Passes the stored gtin and the count from GtinUtil.getQuantityZerosAutoCompleteAudit to
	 * GtinUtil.completeComZeros and returns the result; the stored gtin is not changed.
	 */
	public String getGtinCompletedZerosLeft() {
		return GtinUtil.completeComZeros(gtin, GtinUtil.getQuantityZerosAutoCompleteAudit());
	}

	public void setGtin(String gtin) {
		this.gtin = gtin;
	}

	public String getCodeDynamic() {
		return codeDynamic;
	}

	public void setCodeDynamic(String codeDynamic) {
		this.codeDynamic = codeDynamic;
	}

	public String getCodeDynamicQrCode() {
		return codeDynamicQrCode;
	}

	public void setCodeDynamicQrCode(String codeDynamicQrCode) {
		this.codeDynamicQrCode = codeDynamicQrCode;
	}

	public double getUnitNormalPrice() {
		return unitNormalPrice;
	}

	public void setUnitNormalPrice(double unitNormalPrice) {
		this.unitNormalPrice = unitNormalPrice;
	}

	public double getRegularPrice() {
		return regularPrice;
	}

	public void setRegularPrice(double regularPrice) {
		this.regularPrice = regularPrice;
	}

	public double getCurrentPrice() {
		return currentPrice;
	}

	public void setCurrentPrice(double currentPrice) {
		this.currentPrice = currentPrice;
	}

	public double getDiscountedPrice() {
		return discountedPrice;
	}

	public void setDiscountedPrice(double discountedPrice) {
		this.discountedPrice = discountedPrice;
	}

	public double getPriceFidelity() {
		return priceFidelity;
	}

	public void setPriceFidelity(double priceFidelity) {
		this.priceFidelity = priceFidelity;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public String getDateProcess() {
		return dateProcess;
	}

	public void setDateProcess(String dateProcess) {
		this.dateProcess = dateProcess;
	}

	public String getDepartmentCode() {
		return departmentCode;
	}

	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	public String getProductExpiration() {
		return productExpiration;
	}

	public void setProductExpiration(String productExpiration) {
		this.productExpiration = productExpiration;
	}

    /**
     * Returns null for null content. offerDataContent must be non-null, and so must the dynamic
     * code, since the code is upper-cased. id, unitNormalPrice, dateProcess and description are
     * not set here and keep their defaults.
     */
    public static AuditProductContent toModel(OfferAuditContent content, String storeCode){
		if (content == null)
			return null;
    	AuditProductContent auditContent = new AuditProductContent();
		OfferDataContent offerDataContent = content.getOfferDataContent();

		auditContent.setGtin(content.getGtin());
		auditContent.setStoreCode(storeCode);
		auditContent.setCodeDynamic(content.getCodigoDinamicaComercial());
    	// Derived before the price branch below, which reads it.
    	auditContent.setCodeDynamicQrCode(getCodigoDinamicaComercialQrCode(content.getCodigoDinamicaComercial()));

		//regular dynamic uses the offer value when one is set
		if(auditContent.getCodeDynamicQrCode().equals("01")){
			// Example: code "regular" maps to "01"; with valorOferta 4.99 the regular price is
			// 4.99, and with valorOferta 0 it falls back to precoRegular. Any other code,
			// including an unknown one mapped to "", takes precoRegular directly.
			if(offerDataContent.getValorOferta() != 0)
	    		auditContent.setRegularPrice(offerDataContent.getValorOferta());
	    	else
				auditContent.setRegularPrice(offerDataContent.getPrecoRegular());
		}else{
			auditContent.setRegularPrice(offerDataContent.getPrecoRegular());
		}

		auditContent.setCurrentPrice(offerDataContent.getPrecoDe());
		auditContent.setDiscountedPrice(offerDataContent.getPrecoPor());
		auditContent.setPriceFidelity(offerDataContent.getPrecoFidelidade());
		auditContent.setDepartmentCode(offerDataContent.getDepartamento());
		auditContent.setExpirationAlert(offerDataContent.getAvisoDeVencimento());
		auditContent.setProductExpiration(offerDataContent.getValidadeDoProduto());

		// Exact zero test on a double: precoParcelado 120.0 is used as is, while 0 falls back to
		// precoAPrazo.
		if(offerDataContent.getPrecoParcelado() != 0)
			auditContent.setTotalPriceInInstallments(offerDataContent.getPrecoParcelado());
		else
			auditContent.setTotalPriceInInstallments(offerDataContent.getPrecoAPrazo());

		auditContent.setInstallmentCount(offerDataContent.getQuantidadeParcelas());
		auditContent.isOffer = true;
    	return auditContent;
	}

	public static List<AuditProductContent> toModel(List<OfferAuditContent> contentList, String storeCode){
		if(contentList == null)
			return null;
    	List<AuditProductContent> lst = new ArrayList<AuditProductContent>();
    	// Each element is converted in order, so a null element becomes a null entry and the
    	// output keeps the input's size; an empty list gives an empty list.
    	for(OfferAuditContent content: contentList)
    		lst.add(AuditProductContent.toModel(content, storeCode));
    	return lst;
	}

    /**
     * Upper-cases before matching, so "reg", "Reg" and "REGULAR" all give "01". DE-POR gives "02",
     * FIDELIDADE "03" and PARCELADO "05", and any other value returns the empty string. A null
     * argument throws NullPointerException at toUpperCase.
     */
    private static String getCodigoDinamicaComercialQrCode(String codigoDinamicaComercial) {
        String code = "";
    	switch (codigoDinamicaComercial.toUpperCase()){
			case "REG":
			case "REGULAR":
				code = "01";
	            break;
	        case "DE-POR":
	        	code = "02";
				break;
	        case "FIDELIDADE":
	        	code = "03";
	        	break;
	        case "PARCELADO":
	        	code = "05";
	        	break;
    	}
    	return code;
	}

    public String getExpirationAlert() {
        return expirationAlert;
    }

    public void setExpirationAlert(String expirationAlert) {
        this.expirationAlert = expirationAlert;
    }

    public boolean isOffer() {
        return isOffer;
    }

    public void setOffer(boolean offer) {
        isOffer = offer;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getTotalPriceInInstallments() {
        return totalPriceInInstallments;
    }

    public void setTotalPriceInInstallments(double totalPriceInInstallments) {
        this.totalPriceInInstallments = totalPriceInInstallments;
    }

    public int getInstallmentCount() {
        return installmentCount;
    }

    public void setInstallmentCount(int installmentCount) {
        this.installmentCount = installmentCount;
    }
}

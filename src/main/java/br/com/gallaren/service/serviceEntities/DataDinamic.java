/*
 * Carries a product's tag data: codes, description, presentation, barcode, quantity, retail and
 * wholesale prices, and offer validity dates. Values are set only through the constructor.
 */
package br.com.gallaren.service.serviceEntities;

public class DataDinamic {


     String produtoCodigo;
     String produtoDepartamentoCodigo;
     String produtoDescricaoEtiqueta;
     String produtoApresentacao;
     String codigoBarras;
     /**
      * The boxed types let quantity and the prices stay null when a value is unknown.
      */
     Integer quantidade;
     Double precoVarejo;
     Double precoAtacado;
     /**
      * The offer dates are kept as plain strings, and their format is not checked here.
      */
     String validadeOfertaInicial;
     String validadeOfertaFinal;

    public DataDinamic(String produtoCodigo, String produtoDepartamentoCodigo, String produtoDescricaoEtiqueta, String produtoApresentacao, String codigoBarras, Integer quantidade, Double precoVarejo, Double precoAtacado, String validadeOfertaInicial, String validadeOfertaFinal) {
        this.produtoCodigo = produtoCodigo;
        this.produtoDepartamentoCodigo = produtoDepartamentoCodigo;
        this.produtoDescricaoEtiqueta = produtoDescricaoEtiqueta;
        this.produtoApresentacao = produtoApresentacao;
        this.codigoBarras = codigoBarras;
        this.quantidade = quantidade;
        this.precoVarejo = precoVarejo;
        this.precoAtacado = precoAtacado;
        this.validadeOfertaInicial = validadeOfertaInicial;
        this.validadeOfertaFinal = validadeOfertaFinal;
    }
}

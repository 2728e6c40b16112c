/*
 * Mutable holder for one audit summary: a description, a store code, four integer totals and two
 * creator fields. The constructor sets all of them at once and the setters can change each one
 * later. No value is checked or derived, so the totals can disagree with each other and the
 * strings may be null.
 */
package br.com.gallaren.model.menus.priceAudit;

public class AuditRequest {

    private String descricao;
    private String codigoLoja;
    /**
     * Each total is stored as given; nothing here ties, for example, the correct-price and
     * not-found counts to the audited-label count.
     */
    private int totalEtiquetasAuditadas;
    private int totalProdutosPrecosCorretos;
    private int totalProdutosNaoEncontrados;
    private int totalEtiquetasGeradasParaImpressao;
    private String criadoPor;
    /**
     * Kept as a plain string, so its format is whatever the caller passes in.
     */
    private String criadoEm;

    public String getDescricao() {

        return descricao;
    }

    public void setDescricao(String descricao) {

        this.descricao = descricao;
    }

    public String getCodigoLoja() {

        return codigoLoja;
    }

    public void setCodigoLoja(String codigoLoja) {

        this.codigoLoja = codigoLoja;
    }

    public int getTotalEtiquetasAuditadas() {

        return totalEtiquetasAuditadas;
    }

    public void setTotalEtiquetasAuditadas(int totalEtiquetasAuditadas) {

        this.totalEtiquetasAuditadas = totalEtiquetasAuditadas;
    }

    public int getTotalProdutosPrecosCorretos() {

        return totalProdutosPrecosCorretos;
    }

    public void setTotalProdutosPrecosCorretos(int totalProdutosPrecosCorretos) {

        this.totalProdutosPrecosCorretos = totalProdutosPrecosCorretos;
    }

    public int getTotalProdutosNaoEncontrados() {

        return totalProdutosNaoEncontrados;
    }

    public void setTotalProdutosNaoEncontrados(int totalProdutosNaoEncontrados) {

        this.totalProdutosNaoEncontrados = totalProdutosNaoEncontrados;
    }

    public int getTotalEtiquetasGeradasParaImpressao() {

        return totalEtiquetasGeradasParaImpressao;
    }

    public void setTotalEtiquetasGeradasParaImpressao(int totalEtiquetasGeradasParaImpressao) {

        this.totalEtiquetasGeradasParaImpressao = totalEtiquetasGeradasParaImpressao;
    }

    public String getCriadoPor() {

        return criadoPor;
    }

    public void setCriadoPor(String criadoPor) {

        this.criadoPor = criadoPor;
    }

    public String getCriadoEm() {

        return criadoEm;
    }

    public void setCriadoEm(String criadoEm) {

        this.criadoEm = criadoEm;
    }

    /**
     * This is the only constructor, so there is no no-argument form; the arguments map one-to-one
     * and in order onto the fields declared above.
     */
    public AuditRequest(String descricao,
                        String codigoLoja,
                        int totalEtiquetasAuditadas,
                        int totalProdutosPrecosCorretos,
                        int totalProdutosNaoEncontrados,
                        int totalEtiquetasGeradasParaImpressao,
                        String criadoPor,
                        String criadoEm) {

        this.descricao = descricao;
        this.codigoLoja = codigoLoja;
        this.totalEtiquetasAuditadas = totalEtiquetasAuditadas;
        this.totalProdutosPrecosCorretos = totalProdutosPrecosCorretos;
        this.totalProdutosNaoEncontrados = totalProdutosNaoEncontrados;
        this.totalEtiquetasGeradasParaImpressao = totalEtiquetasGeradasParaImpressao;
        this.criadoPor = criadoPor;
        this.criadoEm = criadoEm;
    }
}

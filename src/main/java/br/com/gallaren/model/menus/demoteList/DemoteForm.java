/*
 * Carries the values for one demote request as set by its constructor, with a getter and setter
 * per field and no validation. Prices are doubles, the validity date stays a String in whatever
 * form the caller passes, and only the suggested price is boxed so that it can be absent.
 */
package br.com.gallaren.model.menus.demoteList;

public class DemoteForm {
    private int produtoId;
    private int quantidadeProduto;
    private String dataValidadeProduto;
    private int usuarioSolicitadorId;
    private int lojaId;
    private double precoAtualProduto;
    /**
     * Boxed so null can mark a missing suggestion; the current price beside it is a primitive and
     * so always holds a number.
     */
    private Double precoSugeridoProduto;
    private String observacaoSolicitador;

    /**
     * Stores every argument as given, including a null precoSugeridoProduto, without copying or
     * checking any of them.
     */
    public DemoteForm(int produtoId,
                      int quantidadeProduto,
                      String dataValidadeProduto,
                      int usuarioSolicitadorId,
                      int lojaId,
                      double precoAtualProduto,
                      Double precoSugeridoProduto,
                      String observacaoSolicitador) {
        this.produtoId = produtoId;
        this.quantidadeProduto = quantidadeProduto;
        this.dataValidadeProduto = dataValidadeProduto;
        this.usuarioSolicitadorId = usuarioSolicitadorId;
        this.lojaId = lojaId;
        this.precoAtualProduto = precoAtualProduto;
        this.precoSugeridoProduto = precoSugeridoProduto;
        this.observacaoSolicitador = observacaoSolicitador;
    }

    public int getProdutoId() {
        return produtoId;
    }

    public void setProdutoId(int produtoId) {
        this.produtoId = produtoId;
    }

    public int getQuantidadeProduto() {
        return quantidadeProduto;
    }

    public void setQuantidadeProduto(int quantidadeProduto) {
        this.quantidadeProduto = quantidadeProduto;
    }

    public String getDataValidadeProduto() {
        return dataValidadeProduto;
    }

    public void setDataValidadeProduto(String dataValidadeProduto) {
        this.dataValidadeProduto = dataValidadeProduto;
    }

    public int getUsuarioSolicitadorId() {
        return usuarioSolicitadorId;
    }

    public void setUsuarioSolicitadorId(int usuarioSolicitadorId) {
        this.usuarioSolicitadorId = usuarioSolicitadorId;
    }

    public int getLojaId() {
        return lojaId;
    }

    public void setLojaId(int lojaId) {
        this.lojaId = lojaId;
    }

    public double getPrecoAtualProduto() {
        return precoAtualProduto;
    }

    public void setPrecoAtualProduto(double precoAtualProduto) {
        this.precoAtualProduto = precoAtualProduto;
    }

    /**
     * Null when the constructor received no suggested price.
     */
    public Double getPrecoSugeridoProduto() {
        return precoSugeridoProduto;
    }

    /**
     * Takes a primitive double that is autoboxed into the field, so this setter can replace the
     * suggestion with a number but can never put null back; only the constructor can leave it
     * null.
     */
    public void setPrecoSugeridoProduto(double precoSugeridoProduto) {
        this.precoSugeridoProduto = precoSugeridoProduto;
    }

    public String getObservacaoSolicitador() {
        return observacaoSolicitador;
    }

    public void setObservacaoSolicitador(String observacaoSolicitador) {
        this.observacaoSolicitador = observacaoSolicitador;
    }
}

package br.com.gallaren.model.menus.posterSeparate;

/**
 * One field of a commercial dynamic as shown in the promotion list: its name, label and value.
 */
public class Atributos {

    private String nome;
    private String rotulo;
    private String valor;

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getRotulo() {
        return rotulo;
    }

    public void setRotulo(String rotulo) {
        this.rotulo = rotulo;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }
}

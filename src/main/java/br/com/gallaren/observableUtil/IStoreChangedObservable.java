package br.com.gallaren.observableUtil;

/**
 * Implemented by components that must react whenever the current store changes.
 */
public interface IStoreChangedObservable {
    /**
     * Metodo que deve ser chamado sempre que houver mudança de loja
     */
    void notifyStoreChanged();
}

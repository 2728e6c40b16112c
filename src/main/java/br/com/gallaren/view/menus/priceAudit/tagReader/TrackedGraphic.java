package br.com.gallaren.view.menus.priceAudit.tagReader;

/**
 * Graphic of one item followed by a GraphicTracker: the tracker gives it the detector's id and
 * each new detection of the item.
 */
public abstract class TrackedGraphic<T> extends GraphicOverlay.Graphic {

    private int id;

    protected TrackedGraphic(GraphicOverlay overlay) {
        super(overlay);
    }

    void setId(int id) {
        this.id = id;
    }

    public abstract void updateItem(T item);
}

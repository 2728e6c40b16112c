package br.com.gallaren.view.menus.priceAudit.tagReader;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;

/**
 * Generic tracker which is used for tracking or reading a barcode (and can really be used for
 * any type of item).  This is used to receive newly detected items, add a graphical representation
 * to an overlay, update the graphics as the item changes, and remove the graphic when the item
 * goes away.
 */
@Deprecated
public class GraphicTracker<T> extends Tracker<T> {
    /**
     * Each tracker owns the single graphic that the factory built for it.
     */
    private GraphicOverlay mOverlay;
    private TrackedGraphic<T> mGraphic;

    public GraphicTracker(GraphicOverlay graphicOverlay, TrackedGraphic<T> graphic) {
        this.mOverlay = graphicOverlay;
        this.mGraphic = graphic;
    }

    /**
     * Start tracking the detected item instance within the item overlay.
     */

    @Override
    public void onNewItem(int id, T item) {
        // The graphic is not put on the overlay here; that first happens in onUpdate.
        mGraphic.setId(id);
    }

    /**
     * Atualiza a posição/caixa delimitadora do item com o qual o item estava associado
     * aparência visual para uma leitura de código de barras sendo sobreposta.
     */

    @Override
    public void onUpdate(Detector.Detections<T> detectionResults, T item) {
        // add runs on every update, not just the first.
        mOverlay.add(mGraphic);
        mGraphic.updateItem(item);
    }

    /**
     * Sempre que o item que está sendo rastreado deixa de ser detectado nada é feito.
     */

    @Override
    public void onMissing(Detector.Detections<T> detectionResults) {

    }

    /**
     * Chamado quando o item está sendo completamente removido de view ...
     * de um campo de visão ... e o gráfico é removido da sobreposição.
     */

    @Override
    public void onDone() {
        mOverlay.remove(mGraphic);
    }
}

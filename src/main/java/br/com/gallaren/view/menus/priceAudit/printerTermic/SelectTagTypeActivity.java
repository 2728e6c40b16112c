package br.com.gallaren.view.menus.priceAudit.printerTermic;

import br.com.gallaren.model.menus.tags.getPremise.TiposEtiquetasAvulsa;

/**
 * The thermal audit's tag type choice: only types that a portable printer can print, and the
 * reader prints each wrong tag at once.
 */
public class SelectTagTypeActivity extends br.com.gallaren.view.menus.priceAudit.tagReader.SelectTagTypeActivity {

    /**
     * Only an explicit false drops a type, as in the thermal loose tags.
     */
    @Override
    protected boolean acceptsType(TiposEtiquetasAvulsa type) {
        return type.getImpressoraTermica() == null || type.getImpressoraTermica();
    }

    @Override
    protected void startReader(String tagType) {
        new TermicCameraAuditPortableActivityMLKit(this, tagType) {
            @Override
            public void onFinishAudit() {
                openDashboardList();
            }
        };
    }
}

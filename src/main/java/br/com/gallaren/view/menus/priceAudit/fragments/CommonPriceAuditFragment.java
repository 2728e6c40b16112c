package br.com.gallaren.view.menus.priceAudit.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import br.com.drarivo.view.menus.priceAudit.OptionsPrinterBottomSheet;
import br.com.gallaren.R;
import br.com.gallaren.featurePermissions.FeaturePermissionsSingleton;
import br.com.gallaren.view.menus.priceAudit.tagReader.SelectTagTypeActivity;

import kotlin.Unit;

/**
 * Audit variant whose start button opens the tagReader tag-type selection.
 */
public class CommonPriceAuditFragment extends BasePriceAuditFragment {

    @Override
    public void initFragment(View viewRoot, Bundle savedInstanceState) {
        super.initFragment(viewRoot, savedInstanceState);
    }

    /**
     * Opens the tagReader SelectTagTypeActivity, with no result expected; a user who may also audit
     * with the portable printer first picks the printer.
     */
    @Override
    public void onStartAuditPressed() {
        if (FeaturePermissionsSingleton.getInstance().haveMnAppAuditoriaBlueetooth()) {
            choosePrinter();
            return;
        }

        startActivity(new Intent(getActivity(), SelectTagTypeActivity.class));
    }

    /**
     * The portable printer prints each wrong tag at once (the thermal reader); the common one
     * prints them from the report at the end.
     */
    private void choosePrinter() {
        OptionsPrinterBottomSheet sheet = new OptionsPrinterBottomSheet(null);
        sheet.setListenerClick(view -> {
            sheet.dismiss();
            if (view.getId() == R.id.portablePrinter) {
                startActivity(new Intent(getActivity(), br.com.gallaren.view.menus.priceAudit.printerTermic.SelectTagTypeActivity.class));
            } else if (view.getId() == R.id.commomPrinter) {
                startActivity(new Intent(getActivity(), SelectTagTypeActivity.class));
            }
            return Unit.INSTANCE;
        });
        sheet.show(getChildFragmentManager(), OptionsPrinterBottomSheet.TAG);
    }

}

package br.com.gallaren.view.menus.priceAudit.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import br.com.gallaren.view.menus.priceAudit.tagReader.SelectTagTypeActivity;

/**
 * Audit variant whose start button opens the tagReader tag-type selection.
 */
public class CommonPriceAuditFragment extends BasePriceAuditFragment {

    @Override
    public void initFragment(View viewRoot, Bundle savedInstanceState) {
        super.initFragment(viewRoot, savedInstanceState);
    }

    /**
     * Opens the tagReader SelectTagTypeActivity, with no result expected.
     */
    @Override
    public void onStartAuditPressed() {

        startActivity(new Intent(getActivity(), SelectTagTypeActivity.class));
    }

}

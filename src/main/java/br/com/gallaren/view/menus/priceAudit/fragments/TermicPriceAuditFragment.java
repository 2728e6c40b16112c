/*
 * Sends the thermal audit's start button to the thermal-printer tag type selection, and a stored
 * audit's continuation to the portable camera reader.
 */
package br.com.gallaren.view.menus.priceAudit.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import br.com.gallaren.R;
import br.com.gallaren.view.menus.priceAudit.printerTermic.CameraAuditPortableActivity;
import br.com.gallaren.view.menus.priceAudit.printerTermic.SelectTagTypeActivity;

/**
 * Thermal-printer audit variant. It reuses the base loading flow and changes only the title and
 * the next screens.
 */
public class TermicPriceAuditFragment extends BasePriceAuditFragment {

    @Override
    public void initFragment(View viewRoot, Bundle savedInstanceState) {
        super.initFragment(viewRoot, savedInstanceState);
    }

    @Override
    public void onStartAuditPressed() {
        startActivity(new Intent(getActivity(), SelectTagTypeActivity.class));
    }

    @Override
    public Class<?> getContinueAuditActivity() {
        // Replaces the base's camera reader, so continueAuditProcess opens this portable one when
        // the view model reports an audit in progress.
        return CameraAuditPortableActivity.class;
    }

    @Override
    public String getTopbarTitle(){
        return getString(R.string.audit_termic_prices);
    }
}

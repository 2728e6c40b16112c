/*
 * Checks that every field element marked mandatory is filled, logging each element's outcome to
 * both the Firebase logger and logcat.
 */
package br.com.gallaren.view.menus.posterSeparate.posterFields.utils;

import android.util.Log;

import br.com.gallaren.adapter.posterFields.fields.BaseFieldElement;

import java.util.ArrayList;
import java.util.List;

public class MandatoryFieldValidatorEngine {

    private final List<BaseFieldElement> elements = new ArrayList<>();

    /**
     * A null list is rejected; the elements are copied into this engine's own list.
     */
    public MandatoryFieldValidatorEngine(List<BaseFieldElement> elements) {
        if (elements == null) {
            throw new RuntimeException();
        }

        this.elements.addAll(elements);
    }

    public boolean validate() {
        // Stops at the first mandatory unfilled element, so later elements are neither checked nor
        // logged; non-mandatory elements pass regardless of fill state, and an empty list returns
        // true.
        for (BaseFieldElement element : elements) {
            if (element.isMandatory() && !element.isFilled()) {
                logI(element.getName() + " pass failed");
                return false;
            } else {
                logI(element.getName() + " pass successfully");
            }
        }

        return true;
    }

    private void logI(String message) {
        FieldValidatorFirebaseLogger.log(MandatoryFieldValidatorEngine.class, "MandatoryValidator", message);
        Log.i("MandatoryValidator", message);
    }
}

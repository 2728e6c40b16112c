/*
 * Validates a fixed snapshot of field elements by running each element's optional substitute check
 * and then its own internal check, and tells an optional callback whenever an element's outcome
 * differs from the status stored on it. Every element is checked and logged even after a failure,
 * so one call delivers all status changes. The overall result is false if any element fails.
 */
package br.com.gallaren.view.menus.posterSeparate.posterFields.utils;

import android.util.Log;

import br.com.gallaren.adapter.posterFields.fields.BaseFieldElement;

import java.util.ArrayList;
import java.util.List;

public class InternalFieldValidatorEngine {

    private final List<BaseFieldElement> elements = new ArrayList<>();

    /**
     * Copies the given list, so later changes to the caller's list do not change what is
     * validated; a null list is rejected with a RuntimeException.
     */
    public InternalFieldValidatorEngine(List<BaseFieldElement> elements) {
        if (elements == null) {
            throw new RuntimeException();
        }

        this.elements.addAll(elements);
    }

    public boolean validate(Callback callback) {
        boolean isValid = true;

        for (BaseFieldElement element : elements) {
            // An element with no substitute passes this step; when a substitute exists and fails,
            // the element's own check is skipped.
            boolean itemResult = element.getInternalValidationSubstitute() == null || element.getInternalValidationSubstitute().runInternalValidation(element);

            if (itemResult) {
                itemResult = element.runInternalValidation();
            }

            // The callback runs before latestInternalStatus is overwritten, so it still sees the
            // previous value; e.g. stored true and now false notifies once, and repeating the same
            // run notifies nothing.
            if (element.latestInternalStatus != itemResult) {
                if (callback != null) {
                    callback.notify(element);
                }
                element.latestInternalStatus = itemResult;
            }

            if (!itemResult) {
                logI(element.getName() + " pass failed");
                isValid = false;
            } else {
                logI(element.getName() + " pass successfully");
            }
        }

        return isValid;
    }

    private void logI(String message) {
        FieldValidatorFirebaseLogger.log(InternalFieldValidatorEngine.class, "InternalValidator", message);
        Log.i("InternalValidator", message);
    }

    public interface Callback {
        void notify(BaseFieldElement element);
    }
}

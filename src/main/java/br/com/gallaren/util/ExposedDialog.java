/*
 * A runtime-visible field annotation holding a list of dialog ids, with a helper that reports
 * whether an annotation lists a given id, ignoring case; an empty list matches nothing.
 */
package br.com.gallaren.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ExposedDialog {

    String[] id() default {};

    class Utils {
        public static boolean hasID(ExposedDialog exposedDialog, String idFilter) {
            for (String idDialog : exposedDialog.id()) {
                if (idDialog.equalsIgnoreCase(idFilter)) {
                    return true;
                }
            }
            return false;
        }
    }

}

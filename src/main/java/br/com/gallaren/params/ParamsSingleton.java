/*
 * Keeps an in-memory list of system parameters shared across the process, with every access locked
 * on the list itself. setParams replaces the whole list and later lookups read from it; until
 * setParams runs, lookups see an empty list.
 */
package br.com.gallaren.params;

import br.com.gallaren.model.login.SystemParam;
import br.com.gallaren.model.login.SystemParamContent;

import java.util.ArrayList;
import java.util.List;

public class ParamsSingleton {

    private static final List<SystemParamContent> paramContentList = new ArrayList<>();

    /**
     * Returns the first entry whose getChave equals key, as the shared object rather than a copy;
     * returns null when nothing matches or the key is null.
     */
    public static SystemParamContent findParam(final String key) {
        synchronized (paramContentList) {
            for (SystemParamContent paramContent : paramContentList) {
                if (paramContent.getChave().equals(key)) {
                    return paramContent;
                }
            }
        }
        return null;
    }

    public static List<SystemParamContent> getParams() {
        synchronized (paramContentList) {
            // A snapshot copy, so callers can iterate it without holding the lock while setParams
            // replaces the contents.
            return new ArrayList<>(paramContentList);
        }
    }

    public static void setParams(final SystemParam systemParam) {
        synchronized (paramContentList) {
            paramContentList.clear();
            List<SystemParamContent> content = systemParam.getContent();
            // A null content list leaves the list empty instead of keeping the old entries.
            if (content != null) {
                paramContentList.addAll(content);
            }
        }

    }

}

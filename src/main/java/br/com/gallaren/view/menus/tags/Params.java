/*
 * Serializable holder for one flag, isConference, which the tag screens pass along in bundles and
 * intent extras.
 */
package br.com.gallaren.view.menus.tags;

import java.io.Serializable;

public class Params implements Serializable {
    public boolean isConference = false;

    public Params(boolean isConference) {
        this.isConference = isConference;
    }

    @Override
    public String toString() {
        return "Params{" +
                "isConference=" + isConference +
                '}';
    }
}

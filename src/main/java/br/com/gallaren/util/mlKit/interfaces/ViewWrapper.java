/*
 * Inflates a layout into a host, placed by Location and optionally sized and vertically offset by
 * pY, and finds views by id; inflate is declared non-null, lookup nullable.
 */
package br.com.gallaren.util.mlKit.interfaces;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.gallaren.util.mlKit.utils.Location;

public interface ViewWrapper {
    @NonNull <T extends View> T inflate(@LayoutRes int layoutId, Location gravity);
    @NonNull <T extends View> T inflate(@LayoutRes int layoutId, Location gravity, int width, int height);
    @NonNull <T extends View> T inflate(@LayoutRes int layoutId, Location gravity, int width, int height, float pY);
    @Nullable <T extends View> T findViewById(@IdRes int id);
}

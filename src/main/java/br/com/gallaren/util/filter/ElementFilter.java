/*
 * Base for a filter screen session: constructing a subclass on the UI thread registers it with
 * FilterController and launches FilterActivity. The subclass supplies the elements when the
 * activity builds its tree and receives the result when the activity finishes.
 */
package br.com.gallaren.util.filter;

import android.app.Activity;

import br.com.gallaren.util.filter.elements.Element;
import br.com.gallaren.util.mlKit.utils.MLKUtils;

import java.util.List;

public abstract class ElementFilter {

    private final Activity callingActivity;

    public ElementFilter(Activity activity) {
        this.callingActivity = activity;
        start();
    }

    /**
     * Called from FilterActivity.onCreate, after construction has returned, to supply the tree to
     * show.
     */
    public abstract List<Element> getElements(Activity callingActivity);
    /**
     * Receives the list built by FilterUtils.explodeInRoll and the number of checked elements once
     * the activity finishes.
     */
    public abstract void onStopFilterings(List<Element> list, int selectedCount);

    /**
     * Runs from the constructor, so each instance registers exactly once; it throws off the UI
     * thread or if this instance is already registered.
     */
    private final void start() {
        if (!MLKUtils.isUIThread()) {
            throw new RuntimeException("Only Only the original thread that created a view hierarchy can touch its views.");
        }
        if (FilterController.isActive(this)) {
            throw new RuntimeException("Start already called on this reader, you should stop first");
        }
        FilterController.start(callingActivity, this);
    }

    /**
     * Only asks the open activity to finish; the connection is removed later, when
     * FilterActivity.finish reports through FilterController.onFinish.
     */
    public final void stop() {
        if (!MLKUtils.isUIThread()) {
            throw new RuntimeException("Only Only the original thread that created a view hierarchy can touch its views.");
        }
        if (!FilterController.isActive(this)) {
            throw new RuntimeException("You should call start() before calling stop()");
        }
        FilterController.stop(this);
    }


}

// Stand-in for the swipe menu list library (not served by any registry), written from the app's
// calls: one button of a row's swipe menu, with its background, width in pixels and icon.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SwipeMenuItem {
    private final Context context;
    private int background;
    private int width;
    private int icon;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    /** A drawable or colour resource. */
    public void setBackground(int resId) {
        background = resId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setIcon(int resId) {
        icon = resId;
    }

    View createView() {
        ImageView view = new ImageView(context);
        if (background != 0) view.setBackground(context.getDrawable(background));
        if (icon != 0) view.setImageResource(icon);
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }
}

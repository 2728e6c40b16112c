/*
 * Image-based checkbox with three states: unchecked, checked and partial. Each state change swaps
 * the drawable and the tint, and a new view starts in the partial state.
 */
package br.com.gallaren.util.filter.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ImageView;

import br.com.gallaren.R;

public class CheckBoxTriStates extends ImageView {
    /**
     * Unchecked and partial draw in gray; checked uses the primary color.
     */
    public final static int UNCHECKED = 0;
    public final static int CHECKED = 1;
    public final static int UNKNOW = -1;

    public CheckBoxTriStates(Context context) {
        super(context);
        init();
    }

    public CheckBoxTriStates(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckBoxTriStates(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Holds whatever value setState received, even one outside the three constants.
     */
    private int state;

    private void init() {
        state = UNKNOW;
        updateBtn();
    }

    // updates the image to be checked, unchecked or partial
    private void updateBtn() {
        // The initial value is overwritten by every branch of the switch.
        int btnDrawable = R.drawable.check_box_unchecked;
        switch (state) {
            case UNCHECKED:
                btnDrawable = R.drawable.check_box_unchecked;
                super.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.newgray)));
                break;
            case CHECKED:
                btnDrawable = R.drawable.check_box_checked;
                super.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorPrimary)));
                break;
            // Any value other than 0 or 1 lands here, so setState(5) shows the partial box while
            // getState still returns 5.
            default:
            case UNKNOW:
                btnDrawable = R.drawable.check_box_partial_3;
                super.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.newgray)));
                break;
        }
        super.setImageResource(btnDrawable);
    }


    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        // The field is set before redrawing because updateBtn reads it.
        this.state = state;
        updateBtn();
    }

}

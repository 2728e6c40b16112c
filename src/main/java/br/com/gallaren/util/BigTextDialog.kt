/*
 * Builds an AlertDialog inside a DialogFragment from values gathered by chained setters, each of
 * which returns this. The setters only store fields, and onCreateDialog reads them when the dialog
 * is created, so they must be called before the fragment is shown. When a message is set, it goes
 * into a TextView added to an inflated layout. The buttons are restyled once the dialog is
 * showing, and onStart widens the window over a white inset background. The message path and the
 * sized title both dereference iContext, so they need the Context constructor.
 */
package br.com.gallaren.util

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import br.com.gallaren.MyApplication
import br.com.gallaren.R

class BigTextDialog : DialogFragment {
    /**
     * Set only by the Context constructor and null with the no-argument one, where the message
     * path and the three-argument setTitle fail on their !! dereference.
     */
    private var iContext: Context? = null
    private var title: String = ""
    private var message: String? = null
    private var positiveTitle: String = ""
    private var positiveClickListener: Runnable? = null
    private var negativeTitle: String = ""
    private var negativeClickListener: Runnable? = null
    private var contentLayout: LinearLayout? = null
    private var customTitleView: TextView? = null

    constructor() {}
    constructor(context: Context) {
        iContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(
                requireActivity()
        )

        // A title view built by the three-argument setTitle takes precedence over the plain title
        // string.
        if (customTitleView != null) {
            builder.setCustomTitle(customTitleView)
        } else {
            builder.setTitle(title)
        }
        // Not cancelable, so a back press or an outside tap does not dismiss the dialog and it
        // closes through its buttons; a button whose listener was never set just closes.
        builder
                .setCancelable(false)
                .setPositiveButton(
                        positiveTitle
                ) { _: DialogInterface?, _: Int -> positiveClickListener?.run() }
                .setNegativeButton(
                        negativeTitle
                ) { _: DialogInterface?, _: Int -> negativeClickListener?.run() }

        // With no message, no content view is set and only the title and buttons appear.
        if (message != null) {
            val view = layoutInflater.inflate(R.layout.big_text_dialog_layout, null) as ViewGroup
            contentLayout = view.findViewById(R.id.content)

            builder.setView(view)

            val tv = TextView(iContext)
            contentLayout!!.addView(
                    tv,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                           ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            )
            tv.text = message
            tv.setTextColor(
                    ContextCompat.getColor(
                    iContext!!, R.color.textColor))
        }

        val dialog: AlertDialog = builder.create()
        // The buttons exist only once the dialog is shown, so their styling is deferred to this
        // listener.
        dialog.setOnShowListener {
            val positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            ViewCompat.setBackgroundTintList(
                positive, ContextCompat.getColorStateList(
                    requireActivity(),
                    R.color.popup_green
                )
            )
            val buttonPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val buttonNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            buttonNegative.setTextColor(ContextCompat.getColor(
                    requireActivity(), R.color.popup_green))
            buttonPositive.setTextColor(Color.WHITE)
            val r = resources
            // 153 dp and 60 dp are converted to pixels and truncated, so at a density of 2.0 each
            // button becomes 306 by 120 pixels.
            val px1 = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    153f,
                    r.displayMetrics
            ).toInt()
            val px2 = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    60f,
                    r.displayMetrics
            ).toInt()
            buttonPositive.width = px1
            buttonNegative.width = px1
            buttonPositive.height = px2
            buttonNegative.height = px2
            buttonPositive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            buttonNegative.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }


        // Create the AlertDialog object and return it
        return dialog
    }

    override fun onStart() {
        super.onStart()

        // This runs after super.onStart has shown the dialog, so the window exists here; its width
        // is forced to match the parent.
        if (dialog != null) {
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // These insets are raw pixels and are not scaled by density: 28 on each side, -28 on
            // top and 0 at the bottom, so the side margins look narrower on denser screens.
            val inset: InsetDrawable = InsetDrawable(
                    ColorDrawable(Color.WHITE),
                    28,
                    -28,
                    28,
                    0
            )
            dialog!!.window!!.setBackgroundDrawable(inset)
        }
    }

    fun setMessageText(string: String): BigTextDialog {
        message = string
        return this
    }

    fun setNegativeButton(string: String, listener: Runnable): BigTextDialog {
        negativeTitle = string
        negativeClickListener = listener
        return this
    }

    fun setPositiveButton(string: String, listener: Runnable): BigTextDialog {
        positiveTitle = string
        positiveClickListener = listener
        return this
    }

    fun setTitle(string: String): BigTextDialog {
        title = string
        return this
    }

    /**
     * The color is a resource id resolved through ContextCompat.getColor, not an ARGB value, and
     * the size uses TextView's default unit of scaled pixels.
     */
    fun setTitle(string: String, size: Float, color: Int): BigTextDialog {
        customTitleView = TextView(
                MyApplication
                        .getContext()
        ).apply {
            textSize = size
        }
        customTitleView!!.text = string
        customTitleView!!.setTextColor(ContextCompat.getColor(
                iContext!!, color))
        customTitleView!!.gravity = Gravity.CENTER_HORIZONTAL

        return this
    }

    /**
     * This is false before the dialog is created or after the fragment has released it.
     */
    fun isShowing(): Boolean {
        return dialog != null && dialog!!.isShowing
    }
}

/*
 * Builds an AlertDialog inside a DialogFragment from values set through chained setters, each of
 * which only stores a field and returns the same instance. onCreateDialog reads those fields once:
 * a custom title view wins over the plain title, single-choice items win over multi-choice items,
 * which win over the message, and an optional inflated info layout becomes the dialog's view. When
 * the dialog is shown, its buttons are restyled, and onStart stretches the window to full width on
 * an inset white background. Because the fields are read only when the dialog is created, every
 * setter has to run before the fragment is shown.
 */
package br.com.gallaren.util

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment

import br.com.gallaren.MyApplication
import br.com.gallaren.R

class CustomDialog : DialogFragment() {
    private var title: String = ""
    private var message: String = ""
    private var negativeTitle: String = ""
    private var positiveTitle: String = ""
    private var negativeClickListener: ((() -> Unit))? = null
    private var positiveClickListener: (() -> Unit)? = null
    private var choiceClickListener: ((Int) -> Unit)? = null
    lateinit var customTitleView: TextView
    /**
     * Single-choice items; when set, they take precedence over mchoiceItems and the message in
     * onCreateDialog.
     */
    private var schoiceItems: Array<CharSequence>? = null
    private var mchoiceItems: Array<CharSequence>? = null
    /**
     * Preselected index for the single-choice list; no setter changes it, so the first item starts
     * selected.
     */
    private var checkItem: Int = 0
    private var primaryText: String? = null
    private var secondaryText: String? = null
    private var thirdText: String? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder =
            AlertDialog.Builder(requireActivity())

        // customTitleView is lateinit and only assigned by setCustomTitle, so the isInitialized
        // check decides between that view and the plain title string.
        if (::customTitleView.isInitialized) {
            builder.setCustomTitle(customTitleView)
        } else {
            builder.setTitle(title)
        }

        (
            if (schoiceItems != null) {
                // Each tap forwards the tapped index to choiceClickListener, which
                // withSingleChoice or withMultipleChoice stores together with the items.
                builder.setSingleChoiceItems(schoiceItems, checkItem) { _, which ->
                    choiceClickListener!!.invoke(which)
                }
            } else if (mchoiceItems != null) {
                // The listener receives only the index; the checked flag supplied by the framework
                // is dropped.
                builder.setMultiChoiceItems(
                    mchoiceItems,
                    getCheckedBooleanArray(),
                ) { _, which, _ ->
                    choiceClickListener!!.invoke(which)
                }
            } else {
                // The message is shown only when neither list was given; the button wiring that
                // follows applies to whichever branch ran, since each builder call returns the
                // builder.
                builder.setMessage(message)
            }
        )
            .setCancelable(false)
                .setPositiveButton(positiveTitle) { _, _ ->
                    positiveClickListener!!.invoke()
                }
                .setNegativeButton(negativeTitle) { _, _ ->
                    negativeClickListener!!.invoke()
                }

        // The info layout is added whenever primaryText is non-null, even if it is empty; the
        // second and third lines are made visible only when non-empty, and otherwise keep the
        // visibility the layout gives them.
        primaryText?.let { mainText ->
            val dialogView = layoutInflater.inflate(
                R.layout.item_list_dialog,
                null,
            )
            dialogView.findViewById<TextView>(R.id.textFirstDescription).apply {
                text = mainText
                visibility = View.VISIBLE
            }

            if (!secondaryText.isNullOrEmpty()) {
                dialogView.findViewById<TextView>(R.id.textSecondDescription).apply {
                    text = secondaryText
                    visibility = View.VISIBLE
                }
            }

            if (!thirdText.isNullOrEmpty()) {
                dialogView.findViewById<TextView>(R.id.textThrirdDescription).apply {
                    text = thirdText
                    visibility = View.VISIBLE
                }
            }

            builder.setView(dialogView)
        }

        // Button styling runs in the show listener, when the dialog's content, including its
        // buttons, has been set up.
        return builder.create().apply {
            setOnShowListener {
                ViewCompat.setBackgroundTintList(
                    this.getButton(DialogInterface.BUTTON_POSITIVE),
                    ContextCompat.getColorStateList(
                        requireActivity(),
                        R.color.popup_yellow,
                    ),
                )
                val btnPositive = this.getButton(DialogInterface.BUTTON_POSITIVE)
                this.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(resources.getColor(R.color.popup_yellow))
                val btnNegative = this.getButton(DialogInterface.BUTTON_NEGATIVE)
                btnPositive.setTextColor(Color.WHITE)

                // 153 dp is converted to pixels and truncated; at a density of 2.0 this gives 306
                // px, and the 60 dp height below gives 120 px.
                val wdht = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    153f,
                    resources.displayMetrics,
                ).toInt()

                btnPositive.setWidth(wdht)
                btnNegative.setWidth(wdht)

                val hgt = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    60f,
                    resources.displayMetrics,
                ).toInt()

                btnPositive.setHeight(hgt)
                btnNegative.setHeight(hgt)

                // Sizes are in scaled pixels, so they follow the user's font-size setting.
                btnPositive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                btnNegative.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
        }
    }

    /**
     * Marks only the first multi-choice item as checked; it reads mchoiceItems, so it needs
     * withMultipleChoice to have supplied at least one item.
     */
    fun getCheckedBooleanArray(): BooleanArray {
        return BooleanArray(mchoiceItems!!.size).apply {
            set(0, true)
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Runs after super.onStart, when the dialog window exists, making the window span the
            // screen width while its height wraps the content.
            dialog!!.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
            )
            val back = ColorDrawable(Color.WHITE)
            // Insets are raw pixels, not converted from dp: 28 on the left and right, and a
            // negative top inset that extends the background 28 px above the window's top edge.
            val insetBack = InsetDrawable(back, 28, -28, 28, 0)
            dialog!!.window!!.setBackgroundDrawable(insetBack)
        }
    }

    fun setTitle(string: String): CustomDialog {
        title = string
        return this
    }

    fun setMessage(string: String): CustomDialog {
        message = string
        return this
    }

    fun setNegativeTitle(string: String, listener: () -> Unit): CustomDialog {
        negativeTitle = string
        negativeClickListener = listener
        return this
    }

    fun setPositiveTitle(string: String, listener: () -> Unit): CustomDialog {
        positiveTitle = string
        positiveClickListener = listener
        return this
    }

    /**
     * Builds the title view from the application context; size goes through TextView.textSize, so
     * it is in sp, and color is a color resource id resolved here.
     */
    fun setCustomTitle(string: String, size: Float, color: Int): CustomDialog {
        customTitleView = TextView(MyApplication.getContext())
        customTitleView.textSize = size
        customTitleView.text = string
        customTitleView.setTextColor(
            MyApplication.getContext().resources.getColor(color),
        )
        customTitleView.gravity = Gravity.CENTER_HORIZONTAL
        return this
    }

    /**
     * Both choice setters share choiceClickListener, so the one called last supplies the callback,
     * while onCreateDialog still prefers the single-choice items if both lists were set.
     */
    fun withMultipleChoice(arrayItems: Array<CharSequence>, listener: (Int) -> Unit): CustomDialog {
        mchoiceItems = arrayItems
        choiceClickListener = listener
        return this
    }

    fun withSingleChoice(arrayItems: Array<CharSequence>, listener: (Int) -> Unit): CustomDialog {
        schoiceItems = arrayItems
        choiceClickListener = listener
        return this
    }

    fun withInfoView(
        primaryText: String? = null,
        secondaryText: String? = null,
        thirdText: String? = null,
    ): CustomDialog {
        this.primaryText = primaryText
        this.secondaryText = secondaryText
        this.thirdText = thirdText
        return this
    }

    /**
     * Returns false until the fragment has created its dialog, and whenever the fragment holds no
     * dialog.
     */
    fun isShowing(): Boolean {
        return if (dialog == null) {
            false
        } else {
            dialog!!.isShowing
        }
    }
}

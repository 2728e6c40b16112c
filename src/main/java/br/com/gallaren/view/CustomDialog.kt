/*
 * Builds an AlertDialog-based dialog fragment. Each chained setter stores a value and returns the
 * same instance. onCreateDialog reads the stored fields only when the fragment creates its dialog,
 * so setters must be called before that point. onCreateDialog picks the title, one body (single
 * choice list, multiple choice list or message), the two buttons and an optional inflated info
 * view, then restyles the buttons once the dialog is shown. onStart afterwards sizes the window
 * and replaces its background.
 */
package br.com.gallaren.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import br.com.gallaren.MyApplication
import br.com.gallaren.R

class CustomDialog: DialogFragment() {

    /**
     * Shown only when customTitleView was never initialized.
     */
    private var title: String = ""
    private var message: String = ""

    private var negativeTitle: String = ""
    private var negativeClickListener: (() -> Unit)? = null

    private var positiveTitle: String = ""
    private var positiveClickListener: (() -> Unit)? = null

    /**
     * Set by setCustomTitle; once initialized it takes priority over title.
     */
    lateinit var customTitleView: TextView

    /**
     * Nothing in this class changes it, so the single choice list always opens with index 0
     * selected.
     */
    private var checkItem = 0
    private lateinit var schoiceItems: Array<CharSequence>
    private lateinit var mchoiceItems: Array<CharSequence>

    /**
     * Shared by both list kinds; the last of withSingleChoice or withMultipleChoice called decides
     * which listener is kept.
     */
    private var choiceClickListener: ((Int) -> Unit)? = null

    /**
     * primaryText controls whether the info layout is inflated at all; the second and third lines
     * can appear only alongside it.
     */
    private var primaryText: String? = null
    private var secondaryText: String? = null
    private var thirdText: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        if(::customTitleView.isInitialized)
            builder.setCustomTitle(customTitleView)
        else
            builder.setTitle(title)



        // The single choice list wins when both lists were set, and the message appears only when
        // neither was set. For example, if withSingleChoice and withMultipleChoice are both
        // called, only the single choice items are shown.
        if (::schoiceItems.isInitialized) {
            builder.setSingleChoiceItems(schoiceItems, checkItem) { dialog, which ->
                choiceClickListener!!.invoke(which)

            }

        } else if (::mchoiceItems.isInitialized) {
            // The listener gets only the position and not the checked flag, so checking and
            // unchecking an item produce the same call.
            builder.setMultiChoiceItems(mchoiceItems, getCheckedBooleanArray()) { _, position, _ ->
                choiceClickListener!!.invoke(position)
            }
        } else {
            builder.setMessage(message)
        }

        // Each button click calls its stored listener.
        builder
            .setCancelable(false)
            .setPositiveButton(positiveTitle) { dialog, _ ->
                positiveClickListener!!.invoke()
            }
            .setNegativeButton(negativeTitle) { dialog, _ ->
                negativeClickListener!!.invoke()
            }


        primaryText?.let {

            // Inflated with a null parent because builder.setView attaches it to the dialog's own
            // container.
            val dialogView = layoutInflater.inflate(R.layout.item_list_dialog, null)
            dialogView.findViewById<TextView>(R.id.textFirstDescription).apply {
                text = it
                visibility = View.VISIBLE
            }
            // takeIf rejects empty strings as well as null, so passing "" leaves that line as the
            // layout defines it.
            secondaryText.takeIf { secondText ->  secondText.isNullOrEmpty().not() }?.let {
                dialogView.findViewById<TextView>(R.id.textSecondDescription).apply {
                    text = it
                    visibility = View.VISIBLE
                }
            }

            thirdText.takeIf { thirdText ->  thirdText.isNullOrEmpty().not() }?.let {
                dialogView.findViewById<TextView>(R.id.textThrirdDescription).apply {
                    text = it
                    visibility = View.VISIBLE
                }
            }



            builder.setView(dialogView)
        }


        val alertDialog = builder.create()
        // Buttons are styled in the show listener because getButton returns them only after the
        // dialog is shown.
        alertDialog.setOnShowListener {

            ViewCompat.setBackgroundTintList(
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE),
                ContextCompat.getColorStateList(requireActivity(), R.color.popup_yellow)
            );

            val positiveButton: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val negativeButton: Button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)


            positiveButton.apply {
                setTextColor(Color.WHITE)
            }

            negativeButton.apply {
                setTextColor(this@CustomDialog.resources.getColor(R.color.popup_yellow))
            }

            // Converts density-independent pixels to physical pixels. At a density of 2.0, 153dp
            // gives 306 px for the width and 60dp gives 120 px for the height.
            val buttonWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                153f,
                resources.displayMetrics
            ).toInt()
            positiveButton.width = buttonWidth
            negativeButton.width = buttonWidth

            val buttonHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                60f,
                resources.displayMetrics
            ).toInt()
            positiveButton.height = buttonHeight
            negativeButton.height = buttonHeight

            // Uses sp units, so the text follows the user's font scale setting.
            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        }

        return alertDialog
    }

    // The first item of a multiple choice list starts checked
    fun getCheckedBooleanArray(): BooleanArray {
        // An empty item list yields an empty array, and the guard then skips writing index 0.
        var booleanArray = BooleanArray(mchoiceItems.size);
        if (booleanArray.isNotEmpty()) {
            booleanArray[0] = true;
        }

        return booleanArray;
    }

    override fun onStart() {
        super.onStart()
        // Window changes are applied here, after the dialog exists, and only when the fragment
        // actually has a dialog.
        if(dialog != null) {
            // The width fills the screen and the height wraps the content.
            dialog!!.window!!.let{ dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
            val drawable = ColorDrawable(Color.WHITE)
            // Wraps the white background in pixel insets of 28 on the left and right, -28 on top
            // and 0 on the bottom.
            val inset = InsetDrawable(drawable, 28, -28, 28, 0)
            dialog!!.window!!.setBackgroundDrawable(inset)
        }
    }

    fun setTitle(string: String): CustomDialog {
        this.title = string
        return this
    }

    fun setMessage(string: String): CustomDialog {
        this.message = string
        return this
    }

    fun setNegativeTitle(
        string: String,
        listener: () -> Unit
    ): CustomDialog {
        this.negativeTitle = string
        this.negativeClickListener = listener
        return this
    }

    fun setPositiveTitle(
        string: String,
        listener: () -> Unit
    ): CustomDialog {
        this.positiveTitle = string
        this.positiveClickListener = listener
        return this
    }

    fun setCustomTitle(
        string: String,
        size: Float,
        color: Int
    ): CustomDialog{
        // The view is built from the application context returned by MyApplication.getContext(),
        // not from the hosting activity.
        customTitleView = TextView(MyApplication.getContext())
        customTitleView.textSize = size
        customTitleView.text = string
        customTitleView.setTextColor(MyApplication.getContext().resources.getColor(color))
        customTitleView.gravity = Gravity.CENTER_HORIZONTAL
        return this

    }

    fun withMultipleChoice(
        arrayItems: Array<CharSequence>,
        listener: (Int) -> Unit
    ): CustomDialog {
        mchoiceItems = arrayItems
        choiceClickListener = listener

        return this
    }

    fun withSingleChoice(
        arrayItems: Array<CharSequence>,
        listener: (Int) -> Unit
    ): CustomDialog {
        schoiceItems = arrayItems
        choiceClickListener = listener

        return this
    }
    /*
    * Configures up to three description lines
    * shown in the body of the dialog
    */
    fun withInfoView(
        primaryText: String? = null,
        secondaryText: String? = null,
        thirdText: String? = null
    ): CustomDialog {
        this.primaryText = primaryText
        this.secondaryText = secondaryText
        this.thirdText = thirdText

        return this
    }

    /**
     * Returns false until the fragment has created its dialog.
     */
    fun isShowing(): Boolean{
        return if(dialog == null){
            false
        } else{
            dialog!!.isShowing
        }
    }
}

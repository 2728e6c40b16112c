/*
 * Builds and shows an Android dialog with an optional title, message, top icon and up to three
 * buttons, usually configured through the nested fluent Builder. Each setter stores its value in a
 * field and also pushes it into the matching view once onCreate has inflated the layout. Before
 * that the views are null, the safe calls skip them, and onCreate later replays the stored state.
 * Themes color the confirm button, the title and the cancel text, and icon handlers draw into the
 * top ImageView, reading the theme's primary color when needed. Every public mutator must run on
 * the main thread.
 */
package gallaren.com.components.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import br.com.gallaren.com.components.IconAwesome
import br.com.gallaren.com.components.R

import java.util.Objects

class PopupDialog(private val activity: Activity): Dialog(activity) {

    private var contentLayout: LinearLayout? = null

    private var titleTextView: TextView? = null
    /**
     * Holds the title between a call to setTitle before onCreate, while titleTextView is still
     * null, and constructTexts, which replays it into the view.
     */
    private var title: String? = null

    private var messageTextView: TextView? = null
    private var message: String? = null

    private var icon: ImageView? = null
    private var iconHandler: IconHandler? = null

    private var neutralButton: Button? = null
    private var confirmButton: Button? = null
    private var cancelButton: TextView? = null

    private var neutralButtonData: ButtonData? = null
    private var confirmButtonData: ButtonData? = null
    private var cancelButtonData: ButtonData? = null

    /**
     * Stays null until applyTheme is called; onCreate falls back to a new DefaultTheme, and
     * applyIcon does the same for icon handlers.
     */
    private var theme: Theme? = null
    /**
     * Becomes true only after every view has been found and filled. applyTheme checks it because
     * its non-null assertions on the views would throw before onCreate.
     */
    private var constructed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.popup_dialog)

        // Runs first because it hides every view; the construct calls that follow show only the
        // parts that have stored data.
        findViewById()
        constructButtons()
        constructTexts()
        constructIcons()

        // Set before applyTheme below so that the theme is actually painted onto the views; a
        // theme chosen through the Builder before show() was only stored until now.
        constructed = true

        applyTheme(this.theme ?: DefaultTheme())
    }

    /**
     * Looks up each view and hides it, so a part without data stays GONE rather than showing the
     * layout's default content.
     */
    private fun findViewById() {
        contentLayout = findViewById(R.id.dialog_content_layout)

        titleTextView = findViewById(R.id.dialog_title)
        titleTextView!!.visibility = View.GONE

        messageTextView = findViewById(R.id.dialog_message)
        messageTextView!!.visibility = View.GONE

        icon = findViewById(R.id.dialog_top_icon)
        icon!!.visibility = View.GONE

        neutralButton = findViewById(R.id.btn_neutral)
        neutralButton!!.visibility = View.GONE
        confirmButton = findViewById(R.id.btn_confirm)
        confirmButton!!.visibility = View.GONE
        cancelButton = findViewById(R.id.btn_cancel)
        cancelButton!!.visibility = View.GONE
    }

    private fun constructTexts() {
        setTitle(this.title)
        setMessage(this.message)
    }

    /**
     * Null hides the view and clears its text. Non-null text shows it. Before onCreate, only the
     * field changes.
     */
    fun setTitle(title: String?) {
        validateThread()
        if (title != null) {
            this.title = title
            titleTextView?.visibility = View.VISIBLE
            titleTextView?.text = title
        } else {
            this.title = null
            titleTextView?.visibility = View.GONE
            titleTextView?.text = ""
        }
    }

    fun setMessage(message: String?) {
        validateThread()
        if (message != null) {
            this.message = message
            messageTextView?.visibility = View.VISIBLE
            messageTextView?.text = message
        } else {
            this.message = null
            messageTextView?.visibility = View.GONE
            messageTextView?.text = ""
        }
    }

    /**
     * If no button has data, a confirm button labelled "OK" with an empty listener is added, so
     * the dialog can still be closed by a click. Its click only dismisses.
     */
    private fun constructButtons() {
        if (neutralButtonData == null && cancelButtonData == null && confirmButtonData == null) {
            confirmButtonData = ButtonData("OK", View.OnClickListener { })
        }

        // Each view is filled or hidden from its own data. The chain below then adjusts visibility
        // for specific combinations of which buttons are set.
        neutralButton?.let { contructButton(it, neutralButtonData) }
        confirmButton?.let { contructButton(it, confirmButtonData) }
        cancelButton?.let { contructButton(it, cancelButtonData) }

        if (confirmButtonData != null && cancelButtonData == null && neutralButtonData == null) {
            neutralButton?.visibility = View.GONE
        } else if (confirmButtonData != null && cancelButtonData != null && neutralButtonData == null) {
            neutralButton?.visibility = View.GONE
        } else if (confirmButtonData != null && cancelButtonData == null && neutralButtonData != null) {
            cancelButton?.text = "   "
            cancelButton?.visibility = View.VISIBLE
        } else if (confirmButtonData == null && cancelButtonData == null && neutralButtonData != null) {
            confirmButton?.visibility = View.GONE
        }
    }

    /**
     * Overload picked for the Button-typed neutral and confirm views. Null data hides the button
     * and drops its listener, so a hidden button cannot fire an old one.
     */
    private fun contructButton(button: Button, info: ButtonData?) {
        if (info != null) {
            button.text = info.text
            button.visibility = View.VISIBLE
            button.setOnClickListener {
                // A null listener only closes the dialog. The listener runs before dismiss(), so it
                // still sees the dialog showing.
                info.clickListener?.onClick(it)
                dismiss()
            }
        } else {
            button.visibility = View.GONE
            button.setOnClickListener(null)
        }
    }

    /**
     * Same logic for the cancel view, which is typed as TextView, so Kotlin resolves calls with
     * cancelButton to this overload.
     */
    private fun contructButton(button: TextView, info: ButtonData?) {
        if (info != null) {
            button.text = info.text
            button.visibility = View.VISIBLE
            button.setOnClickListener {
                info.clickListener?.onClick(it)
                dismiss()
            }
        } else {
            button.visibility = View.GONE
            button.setOnClickListener(null)
        }
    }

    /**
     * With no stored handler, the icon view is hidden.
     */
    fun constructIcons() {
        validateThread()
        icon?.let { applyIcon(it, this.iconHandler) }
    }

    /**
     * Stores the handler so onCreate can replay it. If the views already exist, it draws right
     * away with the current theme.
     */
    fun setIcon(iconHandler: IconHandler) {
        validateThread()
        this.iconHandler = iconHandler
        this.icon?.let { applyIcon(it, iconHandler) }
    }

    private fun applyIcon(imageView: ImageView, iconHandler: IconHandler?) {
        if (iconHandler != null) {
            imageView.visibility = View.VISIBLE
            // Icons are built in onCreate before the fallback theme is applied
            iconHandler.apply(imageView, activity, theme ?: DefaultTheme())
        } else {
            imageView.visibility = View.GONE
        }
    }

    /**
     * Clearing the data also stops onCreate from rebuilding the button. If all three are cleared
     * before the dialog is first shown, constructButtons adds the default "OK" confirm button.
     */
    fun hideNeutralButton() {
        validateThread()
        this.neutralButtonData = null
        this.neutralButton?.let { contructButton(it, null) }
    }

    /**
     * ButtonData throws on blank text before the assignment happens, so the previous neutral data
     * stays in place.
     */
    fun setNeutralButton(text: String, clickListener: View.OnClickListener?) {
        validateThread()
        neutralButtonData = ButtonData(text, clickListener)
        this.neutralButton?.let { contructButton(it, neutralButtonData!!) }
    }

    fun hideConfirmButton() {
        validateThread()
        this.confirmButtonData = null
        this.confirmButton?.let { contructButton(it, null) }
    }

    fun setConfirmButton(text: String, clickListener: View.OnClickListener?) {
        validateThread()
        confirmButtonData = ButtonData(text, clickListener)
        this.confirmButton?.let { contructButton(it, confirmButtonData!!) }
    }

    fun hideCancelButton() {
        validateThread()
        this.cancelButtonData = null
        this.cancelButton?.let { contructButton(it, null) }
    }

    fun setCancelButton(text: String, clickListener: View.OnClickListener?) {
        validateThread()
        cancelButtonData = ButtonData(text, clickListener)
        this.cancelButton?.let { contructButton(it, cancelButtonData!!) }
    }

    /**
     * Stores the theme and paints it only after construction. All four themes set the same three
     * properties (confirm tint, title color and cancel text color), so a later theme fully
     * overwrites an earlier one's colors.
     */
    fun applyTheme(theme: Theme) {
        validateThread()
        Objects.requireNonNull(theme, "Theme can't be null")
        this.theme = theme
        if (constructed) {
            this.theme!!.apply(
                this.icon!!,
                this.titleTextView!!,
                this.messageTextView!!,
                this.cancelButton!!,
                this.neutralButton!!,
                this.confirmButton!!,
                this.activity
            )
        }
    }

    /**
     * Throws RuntimeException when called off the main thread. Builder methods delegate here, so
     * they have the same requirement.
     */
    private fun validateThread() {
        if (!isUIThread()){
            throw RuntimeException("Make sure to call from Main application/Activity thread.")
        }
    }

    /**
     * Compares the main Looper's thread with the current thread. Any exception is printed and
     * counted as not being the UI thread, which makes validateThread throw.
     */
    private fun isUIThread(): Boolean {
        return try {
            Looper.getMainLooper().thread == Thread.currentThread()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Validated label and listener for one button, kept so that onCreate can rebuild the button
     * after a setter was called earlier.
     */
    private class ButtonData(
        text: String?,
        clickListener: View.OnClickListener?
    ) {
        var text: String
        var clickListener: View.OnClickListener?

        init {
            // Throws NullPointerException for null or blank text such as "   ". A null listener is
            // allowed.
            if (text == null || text.isBlank()) {
                throw NullPointerException("Text can't be null or empty")
            }
            this.text = text
            this.clickListener = clickListener
        }
    }

    /**
     * Single-use fluent wrapper. with() must come first, and after show() every further call
     * throws.
     */
    class Builder {
        private var dialog: PopupDialog? = null
        private var showed = false
        private var activity: Activity? = null

        /**
         * Creates a new dialog on each call, so calling it again discards everything configured
         * before.
         */
        fun with(activity: Activity): Builder {
            Objects.requireNonNull(activity, "activity can't be null")
            this.activity = activity
            this.dialog = PopupDialog(activity)
            return this
        }

        fun setTheme(theme: Theme): Builder {
            validateAvailability()

            Objects.requireNonNull(theme, "Theme can't be null")

            this.dialog?.applyTheme(theme)

            return this
        }

        /**
         * The theme is stored before the icon handler. When onCreate draws the icon, the handler
         * has no color of its own and uses the theme's primary color, so the triangle comes out
         * yellow. A later setTheme or setIcon call replaces these choices.
         */
        fun useWarningTheme(): Builder {
            validateAvailability()

            this.dialog?.applyTheme(WarningTheme())
            setIconFontAwesome("triangle_exclamation")

            return this
        }

        /**
         * Same as useWarningTheme with the red ErrorTheme and the same icon name.
         */
        fun useErrorTheme(): Builder {
            validateAvailability()

            this.dialog?.applyTheme(ErrorTheme())
            setIconFontAwesome("triangle_exclamation")

            return this
        }

        /**
         * Sets only the theme; unlike the warning and error variants, it adds no icon.
         */
        fun useConfirmTheme(): Builder {
            validateAvailability()

            this.dialog?.applyTheme(ConfirmTheme())

            return this
        }

        fun setTitle(title: String): Builder {
            validateAvailability()

            this.dialog?.setTitle(title)

            return this
        }

        fun setMessage(message: String): Builder {
            validateAvailability()

            this.dialog?.setMessage(message)

            return this
        }

        fun setCancelButton(text: String, clickListener: View.OnClickListener?): Builder {
            validateAvailability()

            this.dialog?.setCancelButton(text, clickListener)

            return this
        }

        fun setNeutralButton(text: String, clickListener: View.OnClickListener?): Builder {
            validateAvailability()

            this.dialog?.setNeutralButton(text, clickListener)

            return this
        }

        fun setConfirmButton(text: String, clickListener: View.OnClickListener?): Builder {
            validateAvailability()

            this.dialog?.setConfirmButton(text, clickListener)

            return this
        }

        fun setIconHandler(iconHandler: IconHandler): Builder {
            validateAvailability()

            this.dialog?.setIcon(iconHandler)

            return this
        }

        fun setIconDrawableResource(@DrawableRes drawableID: Int): Builder {
            validateAvailability()

            this.dialog?.setIcon(ResourceIconHandler(drawableID))

            return this
        }

        fun setIconDrawable(drawable: Drawable): Builder {
            validateAvailability()

            this.dialog?.setIcon(DrawableIconHandler(drawable))

            return this
        }

        fun setIconFontAwesome(icon: String): Builder {
            validateAvailability()

            this.dialog?.setIcon(FontAwesomeIconHandler(icon))

            return this
        }

        /**
         * The color resource overrides the theme's primary color when the icon is drawn.
         */
        fun setIconFontAwesome(icon: String, @ColorRes color: Int): Builder {
            validateAvailability()

            this.dialog?.setIcon(FontAwesomeIconHandler(icon, color))

            return this
        }

        /**
         * Delegates to Dialog.setCanceledOnTouchOutside.
         */
        fun setCanceledWhenClickOutside(value: Boolean): Builder{
            validateAvailability()

            this.dialog?.setCanceledOnTouchOutside(value)

            return this
        }

        /**
         * The first Dialog.show() runs onCreate, which builds the views from the stored state.
         * Exceptions are printed and swallowed, but showed is still set and the dialog is
         * returned, so the builder is used up even if showing failed.
         */
        fun show(): PopupDialog {
            validateAvailability()

            try {
                this.dialog?.show()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            this.showed = true

            return this.dialog!!
        }

        /**
         * Throws if with() was never called or if show() already ran.
         */
        private fun validateAvailability() {
            if (this.dialog == null) {
                throw RuntimeException("Please call with(activity) before modifications")
            }
            if (this.showed) {
                throw RuntimeException("Builder can't be reused")
            }
        }
    }

    /**
     * Base methods throw, so a subclass used with the dialog must override both. getPrimaryColor
     * also feeds FontAwesomeIconHandler when it has no color.
     */
    open class Theme {
        @ColorRes
        open fun getPrimaryColor(): Int {
            throw RuntimeException("stub!")
        }

        open fun apply(
            icon: ImageView,
            title: TextView,
            message: TextView,
            cancelButton: TextView,
            neutralButton: Button,
            confirmButton: Button,
            act: Activity
        ) {
            throw RuntimeException("stub!")
        }
    }

    /**
     * Paints with R.color.black directly; getPrimaryColor returns the same resource for use by
     * icon handlers.
     */
    class DefaultTheme: Theme() {
        @ColorRes
        override fun getPrimaryColor(): Int {
            return R.color.black
        }

        override fun apply(icon: ImageView, title: TextView, message: TextView, cancelButton: TextView, neutralButton: Button, confirmButton: Button, act: Activity) {
            ViewCompat.setBackgroundTintList(confirmButton,
                ContextCompat.getColorStateList(act, R.color.black))
            title.setTextColor(ContextCompat.getColor(act, R.color.black))
            cancelButton.setTextColor(ContextCompat.getColor(act, R.color.black))
        }
    }

    /**
     * Paints the confirm tint, the title color and the cancel text color from getPrimaryColor. The
     * icon, message and neutral button are left untouched.
     */
    class WarningTheme : Theme() {
        @ColorRes
        override fun getPrimaryColor(): Int {
            return R.color.popup_yellow
        }

        override fun apply(
            icon: ImageView,
            title: TextView,
            message: TextView,
            cancelButton: TextView,
            neutralButton: Button,
            confirmButton: Button,
            act: Activity) {
            ViewCompat.setBackgroundTintList(confirmButton,
                ContextCompat.getColorStateList(act, getPrimaryColor()))
            title.setTextColor(ContextCompat.getColor(act, getPrimaryColor()))
            cancelButton.setTextColor(ContextCompat.getColor(act, getPrimaryColor()))
        }
    }

    /**
     * Same painting as WarningTheme, using the red primary color.
     */
    class ErrorTheme: Theme() {
        @ColorRes
        override fun getPrimaryColor(): Int {
            return R.color.popup_red
        }

        override fun apply(
            icon: ImageView,
            title: TextView,
            message: TextView,
            cancelButton: TextView,
            neutralButton: Button,
            confirmButton: Button,
            act: Activity) {
            ViewCompat.setBackgroundTintList(confirmButton,
                ContextCompat.getColorStateList(act, getPrimaryColor()))
            title.setTextColor(ContextCompat.getColor(act, getPrimaryColor()))
            cancelButton.setTextColor(ContextCompat.getColor(act, getPrimaryColor()))
        }
    }

    /**
     * Same painting as WarningTheme, using the green primary color.
     */
    class ConfirmTheme: Theme() {
        @ColorRes
        override fun getPrimaryColor(): Int {
            return R.color.popup_green
        }

        override fun apply(
            icon: ImageView,
            title: TextView,
            message: TextView,
            cancelButton: TextView,
            neutralButton: Button,
            confirmButton: Button,
            act: Activity
        ) {
            ViewCompat.setBackgroundTintList(confirmButton,
                ContextCompat.getColorStateList(act, getPrimaryColor()))
            title.setTextColor(ContextCompat.getColor(act, getPrimaryColor()))
            cancelButton.setTextColor(ContextCompat.getColor(act, getPrimaryColor()))
        }
    }

    /**
     * Base apply throws, so only subclasses are usable. The dialog passes the stored theme or a
     * fresh DefaultTheme.
     */
    open class IconHandler {
        open fun apply(imageView: ImageView, act: Activity, theme: Theme) {
            throw RuntimeException("stub!")
        }
    }

    /**
     * Resolves the drawable from the activity on each apply, so every redraw gets a freshly loaded
     * drawable.
     */
    class ResourceIconHandler(@DrawableRes private val drawableID: Int) : IconHandler() {
        override fun apply(imageView: ImageView, act: Activity, theme: Theme) {
            imageView.setImageDrawable(ContextCompat.getDrawable(act, drawableID))
        }
    }

    /**
     * Sets the same Drawable instance on every apply.
     */
    class DrawableIconHandler(private val drawable: Drawable) : IconHandler() {
        override fun apply(imageView: ImageView, act: Activity, theme: Theme) {
            imageView.setImageDrawable(drawable)
        }
    }

    /**
     * A color of -1 means "no color given". For example, FontAwesomeIconHandler("x") under
     * WarningTheme is drawn with popup_yellow, while FontAwesomeIconHandler("x", c) always uses c.
     */
    class FontAwesomeIconHandler : IconHandler {
        private val icon: String
        @ColorRes
        private val color: Int

        constructor(icon: String) : super() {
            this.icon = icon
            this.color = -1
        }

        constructor(icon: String, @ColorRes color: Int) : super() {
            this.icon = icon
            this.color = color
        }

        override fun apply(imageView: ImageView, act: Activity, theme: Theme) {
            if (this.color != -1) {
                imageView.setImageDrawable(
                    IconAwesome.Utils.newDrawable(
                        act,
                        this.icon,
                        this.color
                    )
                )
            } else {
                imageView.setImageDrawable(
                    IconAwesome.Utils.newDrawable(
                        act,
                        this.icon,
                        theme.getPrimaryColor()
                    )
                )
            }
        }
    }
}

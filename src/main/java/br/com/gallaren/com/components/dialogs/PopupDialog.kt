package br.com.gallaren.com.components.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import br.com.gallaren.com.components.IconAwesome
import br.com.gallaren.com.components.R

import java.util.Objects

@SuppressLint("StaticFieldLeak")
class PopupDialog(activity: Activity) : Dialog(activity) {

    private var activity: Activity

    private var contentLayout: LinearLayout? = null
    private var titleTextView: TextView? = null
    private var messageTextView: TextView? = null
    private var icon: ImageView? = null

    // Buttons
    private var neutralButton: Button? = null
    private var confirmButton: Button? = null
    private var cancelButton: TextView? = null

    /**
     * Null means the button is unset. If all three are null in onCreate, a default OK confirm
     * button is created.
     */
    private var neutralButtonData: ButtonData? = null
    private var confirmButtonData: ButtonData? = null
    private var cancelButtonData: ButtonData? = null

    private var title: String? = null
    private var message: String? = null
    /**
     * Flips once in onCreate and is never reset.
     */
    private var constructed = false
    /**
     * Null until applyTheme is called. Readers fall back to DefaultTheme.
     */
    private var theme: Theme? = null
    private var iconHandler: IconHandler? = null

    init {
        this.activity = activity
    }

    /**
     * Theme using the warning color (yellow).
     */
    open class WarningTheme : Theme() {
        override val primaryColor: Int
            get() = R.color.popup_yellow

        /**
         * Only the confirm background, title and cancel text are colored. The icon, message and
         * neutral button are left untouched.
         */
        override fun apply(
            icon: ImageView,
            title: TextView,
            message: TextView,
            cancelButton: TextView,
            neutralButton: Button,
            confirmButton: Button,
            act: Activity
        ) {
            ViewCompat.setBackgroundTintList(
                confirmButton,
                ContextCompat.getColorStateList(act, primaryColor)
            )
            title.setTextColor(ContextCompat.getColor(act, primaryColor))
            cancelButton.setTextColor(ContextCompat.getColor(act, primaryColor))
        }
    }

    /**
     * @see WarningTheme
     */
    open class ErrorTheme : Theme() {
        override val primaryColor: Int
            get() = R.color.popup_red

        override fun apply(
            icon: ImageView,
            title: TextView,
            message: TextView,
            cancelButton: TextView,
            neutralButton: Button,
            confirmButton: Button,
            act: Activity
        ) {
            ViewCompat.setBackgroundTintList(
                confirmButton,
                ContextCompat.getColorStateList(act, primaryColor)
            )
            title.setTextColor(ContextCompat.getColor(act, primaryColor))
            cancelButton.setTextColor(ContextCompat.getColor(act, primaryColor))
        }
    }

    /**
     * @see WarningTheme
     */
    open class ConfirmTheme : Theme() {
        override val primaryColor: Int
            get() = R.color.popup_green

        override fun apply(
            icon: ImageView,
            title: TextView,
            message: TextView,
            cancelButton: TextView,
            neutralButton: Button,
            confirmButton: Button,
            act: Activity
        ) {
            ViewCompat.setBackgroundTintList(
                confirmButton,
                ContextCompat.getColorStateList(act, primaryColor)
            )
            title.setTextColor(ContextCompat.getColor(act, primaryColor))
            cancelButton.setTextColor(ContextCompat.getColor(act, primaryColor))
        }
    }

    /**
     * Default theme, used when user not select a theme explicitly.
     */
    open class DefaultTheme : Theme() {
        override val primaryColor: Int
            get() = R.color.black

        override fun apply(
            icon: ImageView,
            title: TextView,
            message: TextView,
            cancelButton: TextView,
            neutralButton: Button,
            confirmButton: Button,
            act: Activity
        ) {
            // Uses R.color.black directly, which is the same value as primaryColor.
            ViewCompat.setBackgroundTintList(
                confirmButton,
                ContextCompat.getColorStateList(act, R.color.black)
            )
            title.setTextColor(ContextCompat.getColor(act, R.color.black))
            cancelButton.setTextColor(ContextCompat.getColor(act, R.color.black))
        }
    }

    /**
     * Used to apply styles on main components
     */
    open class Theme {
        /**
         * A color resource ID, not a color int. Subclasses must override both this and apply,
         * because the base versions throw.
         */
        @ColorRes
        open val primaryColor: Int
            get() = throw RuntimeException("stub!")

        @UiThread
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
     * Used to give diferents ways to set new image on [PopupDialog].
     * We have some implementation below.
     */
    open class IconHandler {
        @UiThread
        open fun apply(imageView: ImageView, act: Activity, theme: Theme) {
            throw RuntimeException("stub!")
        }
    }

    open class FontAwesomeIconHandler : IconHandler {

        private var icon: String = ""

        @ColorInt
        private var color: Int = -1

        private var useThemeColor = false

        /**
         * Gives no color, so the icon takes its color from the theme when applied.
         */
        constructor(icon: String) : this(icon, -1) {
            useThemeColor = true
        }

        constructor(icon: String, @ColorInt color: Int) {
            this.icon = icon
            this.color = color
        }

        @UiThread
        override fun apply(imageView: ImageView, act: Activity, theme: Theme) {
            // When no color was given, the theme's primaryColor is used. An explicit color,
            // white included, is used as given.
            if (!useThemeColor) {
                imageView.setImageDrawable(
                    IconAwesome.Utils.newDrawable(act, icon, ColorStateList.valueOf(color))
                )
            } else {
                imageView.setImageDrawable(
                    IconAwesome.Utils.newDrawable(act, icon, theme.primaryColor)
                )
            }
        }

    }

    open class DrawableIconHandler : IconHandler {
        private var drawable: Drawable? = null

        constructor(drawable: Drawable) {
            this.drawable = drawable
        }

        @UiThread
        override fun apply(imageView: ImageView, act: Activity, theme: Theme) {
            imageView.setImageDrawable(drawable)
        }
    }

    open class ResourceIconHandler : IconHandler {
        private var drawableID: Int = 0

        constructor(@DrawableRes drawableID: Int) {
            this.drawableID = drawableID
        }

        @UiThread
        override fun apply(imageView: ImageView, act: Activity, theme: Theme) {
            // Resolved on every apply, against the activity passed in.
            imageView.setImageDrawable(ContextCompat.getDrawable(act, drawableID))
        }
    }

    /**
     * Used to set texts & listeners on buttons
     */
    private class ButtonData(
        text: String?,
        clickListener: View.OnClickListener?
    ) {
        var text: String
        var clickListener: View.OnClickListener?

        init {
            // A blank but non-null text also throws, and it throws NullPointerException, not
            // IllegalArgumentException.
            if (text == null || text.isBlank()) {
                throw NullPointerException("Text can't be null or empty")
            }
            // A null listener is allowed; the button then only closes the dialog.
            this.text = text
            this.clickListener = clickListener
        }
    }

    /**
     * Used to construct class, we need a reference to activity before calling any
     * methods on [PopupDialog.Builder]
     */
    class Builder {

        private var dialog: PopupDialog? = null
        private var activity: Activity? = null
        private var showed = false

        /**
         * Each call creates a fresh dialog and discards all earlier configuration.
         */
        fun with(activity: Activity): PopupDialog.Builder {
            Objects.requireNonNull(activity, "activity can't be null")
            this.activity = activity
            dialog = PopupDialog(activity)
            return this
        }

        /**
         * Used to apply custom theme, we do have a few themes to enjoy, but if you need more,
         * create your own theme extending [Theme]
         */
        fun setTheme(theme: Theme): PopupDialog.Builder {
            validateAvailability()
            Objects.requireNonNull(theme, "Theme can't be null")
            dialog!!.applyTheme(theme)
            return this
        }

        /**
         * Used to apply a warning theme (yellow color)
         */
        fun useWarningTheme(): PopupDialog.Builder {
            validateAvailability()
            dialog!!.applyTheme(WarningTheme())
            // we set the image also
            setIconFontAwesome("triangle_exclamation")
            return this
        }

        /**
         * Used to apply a error theme (red color)
         */
        fun useErrorTheme(): PopupDialog.Builder {
            validateAvailability()
            dialog!!.applyTheme(ErrorTheme())
            // we set the image also
            setIconFontAwesome("triangle_exclamation")
            return this
        }

        /**
         * Used to apply a confirmation theme (green color)
         */
        fun useConfirmTheme(): PopupDialog.Builder {
            validateAvailability()
            dialog!!.applyTheme(ConfirmTheme())
            return this
        }

        /**
         * Used to set title
         */
        fun setTitle(title: String): PopupDialog.Builder {
            validateAvailability()
            dialog!!.setTitle(title)
            return this
        }

        /**
         * Used to set message
         */
        fun setMessage(message: String): PopupDialog.Builder {
            validateAvailability()
            dialog!!.setMessage(message)
            return this
        }

        /**
         * Used to set cancel button, when clicked, close the dialog.
         */
        fun setCancelButton(
            text: String,
            clickListener: View.OnClickListener?
        ): PopupDialog.Builder {
            validateAvailability()
            dialog!!.setCancelButton(text, clickListener)
            return this
        }

        /**
         * Used to set neutral button, when clicked, close the dialog.
         */
        fun setNeutralButton(
            text: String,
            clickListener: View.OnClickListener?
        ): PopupDialog.Builder {
            validateAvailability()
            dialog!!.setNeutralButton(text, clickListener)
            return this
        }

        /**
         * Used to set confirm button, when clicked, close the dialog.
         */
        fun setConfirmButton(
            text: String,
            clickListener: View.OnClickListener?
        ): PopupDialog.Builder {
            validateAvailability()
            dialog!!.setConfirmButton(text, clickListener)
            return this
        }

        /**
         * Used to modify image handler.
         */
        fun setIconHandler(iconHandler: IconHandler): PopupDialog.Builder {
            validateAvailability()
            dialog!!.setIcon(iconHandler)
            return this
        }

        /**
         * Used to set drawable resource image on popup, pass your drawable resource.
         */
        fun setIconDrawableResource(@DrawableRes drawableID: Int): PopupDialog.Builder {
            validateAvailability()
            dialog!!.setIcon(ResourceIconHandler(drawableID))
            return this
        }

        /**
         * Used to set image as drawable.
         * @see setIconFontAwesome if you want to use our starter icons resources
         */
        fun setIconDrawable(drawable: Drawable): PopupDialog.Builder {
            validateAvailability()
            dialog!!.setIcon(DrawableIconHandler(drawable))
            return this
        }

        /**
         * Used to set a font awesome icon (grab it in FontAwesome documentation)
         */
        fun setIconFontAwesome(icon: String): PopupDialog.Builder {
            validateAvailability()
            dialog!!.setIcon(FontAwesomeIconHandler(icon))
            return this
        }

        /**
         * Used to set a font awesome icon (grab it in FontAwesome documentation)
         */
        fun setIconFontAwesome(icon: String, @ColorInt color: Int): PopupDialog.Builder {
            validateAvailability()
            dialog!!.setIcon(FontAwesomeIconHandler(icon, color))
            return this
        }

        /**
         * Used to control cancelable status on dialog.
         */
        fun setCanceledWhenClickOutside(value: Boolean): PopupDialog.Builder {
            validateAvailability()
            dialog!!.setCanceledOnTouchOutside(value)
            return this
        }

        /**
         * Used to show the dialog on activity
         */
        fun show(): PopupDialog {
            validateAvailability()
            dialog!!.show()
            // showed is set only after show() returns, so if show() throws, the builder is still
            // usable.
            showed = true
            return dialog!!
        }

        /**
         * Every builder call requires with() first, and none is allowed after show().
         */
        private fun validateAvailability() {
            if (dialog == null) {
                throw java.lang.RuntimeException(
                    "Please call with(activity) before modifications"
                )
            }
            if (showed) {
                throw java.lang.RuntimeException(
                    "Builder can't be reused"
                )
            }
        }

    }

    /**
     * The order matters. Every view reference stays null until findViewById runs, and the
     * construct steps replay whatever the builder stored before show(). The theme comes last, so
     * its colors override the text and visibility set by the construct steps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window feature has to be requested before setContentView, because the platform
        // rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.popup_dialog)

        // Starts every part hidden, so only parts with stored data become visible in the steps
        // that follow.
        findViewById()
        constructButtons()
        constructTexts()
        constructIcons()

        // Must be set before applyTheme below. Otherwise it only stores the theme and leaves the
        // views unstyled.
        constructed = true

        // apply current setup
        applyTheme(theme ?: DefaultTheme())
    }

    /**
     * Helper function to bind interface components
     */
    private fun findViewById() {
        contentLayout = findViewById(R.id.dialog_content_layout)
        titleTextView = findViewById<TextView>(R.id.dialog_title).apply { visibility = View.GONE }
        messageTextView =
            findViewById<TextView>(R.id.dialog_message).apply { visibility = View.GONE }
        icon = findViewById<ImageView>(R.id.dialog_top_icon).apply { visibility = View.GONE }
        neutralButton = findViewById<Button>(R.id.btn_neutral).apply { visibility = View.GONE }
        confirmButton = findViewById<Button>(R.id.btn_confirm).apply { visibility = View.GONE }
        cancelButton = findViewById<TextView>(R.id.btn_cancel).apply { visibility = View.GONE }
    }

    /**
     * Helper function to construct textviews
     */
    private fun constructTexts() {
        // Replays the title and message stored before the views existed, and shows or hides each
        // view to match.
        setTitle(title)
        setMessage(message)
    }

    /**
     * Used to set a new title.
     */
    fun setTitle(title: String?) {
        validateThread()
        // Null hides the title and clears it. An empty string is not null, so it shows the view
        // with empty text.
        title?.let {
            this.title = title
            titleTextView?.apply { visibility = View.VISIBLE }
            titleTextView?.apply { text = title }
        } ?: run {
            this.title = null
            titleTextView?.apply { visibility = View.GONE }
            titleTextView?.apply { text = "" }
        }
    }

    /**
     * Used to set a new message.
     */
    fun setMessage(message: String?) {
        validateThread()
        message?.let {
            this.message = message
            messageTextView?.apply { visibility = View.VISIBLE }
            messageTextView?.apply { text = message }
        } ?: run {
            this.message = null
            messageTextView?.apply { visibility = View.GONE }
            messageTextView?.apply { text = "" }
        }
    }

    /**
     * Helper functions to construct buttons
     */
    private fun constructButtons() {
        //when no button is set
        if (neutralButtonData == null && cancelButtonData == null && confirmButtonData == null) {
            /*
                fallback: a popup with no buttons could never be closed,
                so a default confirm button is added.
            */
            confirmButtonData = ButtonData("OK") { _ -> }
        }
        //construct buttons when not null
        neutralButton?.let {
            // By this point the fallback may have added an OK button, so at least
            // confirmButtonData is non-null whenever all three were unset.
            contructButton(it, neutralButtonData)
        }

        confirmButton?.let {
            contructButton(it, confirmButtonData)
        }

        cancelButton?.let {
            contructButton(it, cancelButtonData)
        }

        // when only confirm button is set or confirm plus cancel button is set
        //      hide neutral button
        confirmButtonData?.let {
            // These two branches differ only in whether cancel is set. Either way the neutral slot
            // is collapsed to GONE, which frees its space, unlike the INVISIBLE it got from
            // contructButton.
            if (cancelButtonData == null && neutralButtonData == null) {
                neutralButton?.apply { visibility = View.GONE }
            }
            if (cancelButtonData != null && neutralButtonData == null) {
                neutralButton?.apply { visibility = View.GONE }
            }
            //when confirm and neutral buttons are set without cancel
            //      show a blank cancel button
            if (cancelButtonData == null && neutralButtonData != null) {
                // The cancel button was made INVISIBLE above with no listener. Here it becomes
                // visible with blank text to fill its slot, and it still has no click listener.
                cancelButton?.apply { text = "   " }
                cancelButton?.apply { visibility = View.VISIBLE }
            }
        } ?: run {
            //when only neutral button is set
            //      hide confirm button
            if (cancelButtonData == null && neutralButtonData != null) {
                // When neutral and cancel are both set without confirm, this branch does not apply
                // and confirm stays INVISIBLE.
                confirmButton?.apply { visibility = View.GONE }
            }
        }
    }

    /**
     * Helper function to set button properties
     */
    private fun contructButton(button: Button, info: ButtonData?) {
        // An unset button becomes INVISIBLE rather than GONE, so it still takes layout space.
        // Calling hideXButton later leaves that gap.
        info?.let {
            button.text = info.text
            button.visibility = View.VISIBLE
            // The user listener runs before dismiss(). If the listener throws, the dialog stays
            // open.
            button.setOnClickListener { v ->
                info.clickListener?.onClick(v)
                dismiss()
            }
        } ?: run {
            button.visibility = View.INVISIBLE
            button.setOnClickListener(null)
        }
    }

    /**
     * Helper function to set button properties
     */
    private fun contructButton(button: TextView, info: ButtonData?) {
        // Overload for the cancel TextView. Since Button extends TextView, Button arguments
        // resolve to the overload above.
        info?.let {
            button.text = info.text
            button.visibility = View.VISIBLE
            button.setOnClickListener { v ->
                info.clickListener?.onClick(v)
                dismiss()
            }
        } ?: run {
            button.visibility = View.INVISIBLE
            button.setOnClickListener(null)
        }
    }

    /**
     * Helper function to construct images on top of a dialog.
     */
    fun constructIcons() {
        validateThread()
        icon?.let {
            applyIcon(it, iconHandler)
        }
    }

    /**
     * Used to set image on top of a dialog.
     */
    fun setIcon(iconHandler: IconHandler) {
        validateThread()
        this.iconHandler = iconHandler
        // Before onCreate the view is null, so the handler is only stored and later applied by
        // constructIcons.
        icon?.let {
            applyIcon(it, iconHandler)
        }
    }

    /**
     * Helper function to set images, here we visually hide imageview (for clean screen).
     */
    private fun applyIcon(imageView: ImageView, iconHandler: IconHandler?) {
        // The icon handler receives the stored theme at the time it runs. applyTheme does not
        // re-run the handler, so a theme changed after onCreate does not recolor a theme-derived
        // icon.
        iconHandler?.let {
            imageView.visibility = View.VISIBLE
            // icons are built before the theme is applied, so fall back to the default theme
            it.apply(imageView, activity, theme ?: DefaultTheme())
        } ?: run {
            imageView.visibility = View.GONE
        }
    }

    /**
     * Used to remove neutral button from content
     */
    fun hideNeutralButton() {
        validateThread()
        // If called before onCreate, the data is cleared. When all three are cleared, the OK
        // fallback applies.
        this.neutralButtonData = null
        neutralButton?.let {
            contructButton(it, null)
        }
    }

    /**
     * Used to set neutral button
     */
    fun setNeutralButton(text: String, clickListener: View.OnClickListener?) {
        validateThread()
        val data = ButtonData(text, clickListener)
        this.neutralButtonData = data
        neutralButton?.let {
            contructButton(it, data)
        }
    }

    /**
     * Used to remove confirm button from content
     */
    fun hideConfirmButton() {
        validateThread()
        this.confirmButtonData = null
        confirmButton?.let {
            contructButton(it, null)
        }
    }

    /**
     * Used to set confirm button
     */
    fun setConfirmButton(text: String, clickListener: View.OnClickListener?) {
        validateThread()
        val data = ButtonData(text, clickListener)
        this.confirmButtonData = data
        confirmButton?.let {
            contructButton(it, data)
        }
    }

    /**
     * Used to remove cancel button from content
     */
    fun hideCancelButton() {
        validateThread()
        this.cancelButtonData = null
        cancelButton?.let {
            contructButton(it, null)
        }
    }

    /**
     * Used to set cancel button
     */
    fun setCancelButton(text: String, clickListener: View.OnClickListener?) {
        validateThread()
        val data = ButtonData(text, clickListener)
        this.cancelButtonData = data
        cancelButton?.let {
            contructButton(it, data)
        }
    }

    /**
     * This is the **most important** method from dialog,
     * to set a new theme, you need pass a **valid** [Theme] object.
     *
     * Each theme has your own implementation, some of them will follow your basic expectation,
     * but others themes can make a big setup on dialog. Read carefully before use some theme.
     */
    fun applyTheme(theme: Theme) {
        // Every public mutator throws off the main thread, whether or not the dialog is showing.
        validateThread()
        Objects.requireNonNull(theme, "Theme can't be null")
        this.theme = theme
        // Before onCreate the views are null, so the theme is only stored. It is applied when
        // onCreate finishes.
        if (constructed) {
            theme.apply(
                icon = icon!!,
                title = titleTextView!!,
                message = messageTextView!!,
                cancelButton = cancelButton!!,
                neutralButton = neutralButton!!,
                confirmButton = confirmButton!!,
                act = activity
            )
        }
    }

    /**
     * Internal function to be sure that code will run on application main thread.
     */
    private fun validateThread() {
        if (!isUIThread()) {
            throw RuntimeException("Make sure to call from Main application/Activity thread.")
        }
    }

    /**
     * Internal function to detect if current execution is running on main activity (ui) thread.
     */
    private fun isUIThread(): Boolean {
        return try {
            Looper.getMainLooper().thread === Thread.currentThread()
        } catch (e: Exception) {
            // Any failure while checking counts as "not main thread", so validateThread throws.
            e.printStackTrace()
            false
        }
    }
}

package br.com.gallaren.com.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Layout
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import br.com.gallaren.R

/**
 * Text view that shows a named icon glyph, using the font file in assets.
 */
class IconAwesome : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?, defStyle : Int) : super(context, attrs, defStyle) {
        init(context,attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context,attrs)
    }

    private fun init(ctx : Context?, attrs: AttributeSet?) {
        // createFromAsset throws if the font file is missing from assets.
        typeface = Typeface.createFromAsset(context.assets, Utils.FONT_FILE)
        val tf = ctx?.obtainStyledAttributes(attrs, R.styleable.IconAwesome)
        val iconName = tf?.getString(R.styleable.IconAwesome_iconName)
        val icon = iconName?.let {
            Table.find(it)
        }

        // A name that is not in Table is shown as plain text.
        if (icon != null) {
            // The flags overload of Html.fromHtml exists only from API 24 (N).
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text = Html.fromHtml(icon,Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                text = Html.fromHtml(icon)
            }
        } else {
            text = iconName
        }
        // A TypedArray from obtainStyledAttributes must be recycled after use.
        tf?.recycle()
    }
    object Utils {
        /** Name of the font file expected in the assets folder */
        const val FONT_FILE = "IconAwesome/font_awesome_light.otf"

        /***
         * Creates a drawable for the given icon.
         * @param context Used to access assets and create the drawable
         * @param iconName Value from `Table`, the icon to be drawn
         * @param colorRes Color Resource for the icon
         * @return An IADrawable for the given icon
         */
         fun newDrawable(context: Context, iconName: CharSequence?, colorRes: Int): IADrawable {
            // A single colour, keyed on the enabled state.
            val colorStateList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(ContextCompat.getColor(context,colorRes)))
            return newDrawable(context, iconName, colorStateList)
        }

        /***
         * Creates a drawable for the given icon.
         * @param context Used to access assets and create the drawable
         * @param iconName Value from `Table`, the icon to be drawn
         * @param colorStateList A ColorStateList with the different states for the icon
         * @return An IADrawable for the given icon
         */
        fun newDrawable(context: Context, iconName: CharSequence?, colorStateList: ColorStateList): IADrawable {
            val drawable = IADrawable(context)
            // Fixed size of 24dp, whatever the caller's layout.
            drawable.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24f)
            drawable.setTextAlign(Layout.Alignment.ALIGN_CENTER)
            drawable.typeface = Typeface.createFromAsset(context.assets, FONT_FILE)
            drawable.setTextColor(colorStateList)
            val icon = iconName?.let {
                // iconName must be a String; any other CharSequence type fails this cast.
                Table.find(it as String)
            }

            if (icon != null) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Turns the character reference into the single glyph character, so "printer"
                    // gives "&#xf02f;" and then one glyph.
                    drawable.text = Html.fromHtml(icon,Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    drawable.text = Html.fromHtml(icon)
                }
            } else {
                drawable.text = iconName
            }
            return drawable
        }
    }

    /***
     * Maps icon names to Font Awesome HTML character references.
     */
    object Table {
        private val map : HashMap<String,String> = HashMap()
        private val PREFIX = "&#x"
        private val SUFIX = ";"
        init {
            map["user_group_icon"] = fix("f500")
            map["board_check"] = fix("f46c")
            map["money_check"] = fix("f53d")
            map["file_invoice"] = fix("f571")
            map["printer"] = fix("f02f")
            map["barcode_read"] = fix("f464")
            map["percent"] = fix("25")
            map["chart"] = fix("e473")
            map["circle_check"] = fix("f058")
            map["circle_exclamation"] = fix("f06a")
            map["triangle_exclamation"] = fix("f071")
            map["fa_chart"] = fix("e473")
            map["fa_barcode_read"] = fix("f464")
            map["square_plus"] = fix("f0fe")
            map["square_minus"] = fix("f146")
            map["calendar-days"] = fix("f073")
            map["calendar"] = fix("f133")
            map["fa_camera"] = fix("f030")
            map["image"] = fix("f03e")
            map["config"] = fix("f013")
            map["triangle"] = fix("f2ec")
            map["square-menu"] = fix("e489")
            map["maximize"] = fix("f31d")
            map["square-dolar"] = fix("f2e9")
            map["filter-list"] = fix("e17c")
            map["megaphone"] = fix("f675")
            map["chevron-right"] = fix("f054")
            map["arrow-left"] = fix("f060")
            map["filter-circle-xmark"] = fix("e17b")
        }
        /**
         * Returns null for an unknown key; callers then show the key itself.
         */
        fun find(key : String) : String? {
            return map[key]
        }
        private fun fix(v : String) : String {
            return PREFIX+v+SUFIX
        }
    }
}

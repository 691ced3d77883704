/*
 * Draws a rounded, pale banner of fixed 40dp height showing an image, HTML text and an optional
 * notice icon. Construction inflates the shared layout and sets the background colour and an 8dp
 * corner radius. showValues loads the image, picks the text colour out of the HTML, strips some
 * inline styles, renders the rest and toggles the icon. Subclasses call it and then imageRatio,
 * which rewrites the image's ratio inside the inner ConstraintLayout.
 */
package com.jd.mca.widget.save10percent

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.evil.rlayout.RoundRelativeLayout
import com.jd.mca.R
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.widget.textview.JdFontTextView

open class Save10PercentViewBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RoundRelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Converted to pixels once, using the display density at construction time.
     */
    private val defaultHeight = SystemUtil.dip2px(context, 40f)
    private val defaultRadius = SystemUtil.dip2px(context, 8f)

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.save_10_percent_layout_base, this)
        setBackgroundColor(Color.parseColor("#FFF8F8"))
        setRadius(defaultRadius.toFloat())
    }

    /**
     * The parent's height spec is ignored, so the banner always measures exactly defaultHeight
     * tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(defaultHeight, MeasureSpec.EXACTLY))
    }

    fun showValues(imgUrl: String?, text: String?, showRight: Boolean?) {
        ImageUtil.loadImage(findViewById<ImageView>(R.id.percent_10_img), imgUrl)
        matchColor(findViewById(R.id.percent_10_text), text)
        if (!text.isNullOrEmpty()) {
            findViewById<JdFontTextView>(R.id.percent_10_text).text =   Html.fromHtml(htmlFilter(text))
        }
        findViewById<ImageView>(R.id.percent_10_notice_ic).visibility = if (showRight == true) View.VISIBLE else View.GONE
    }

    private fun htmlFilter(text: String): String {
        // Only these exact spellings are removed. A variant with different spacing, such as
        // "font-size: 12px;", stays in the HTML.
        return text.replace("font-family: JDZhengHT;", "").replace("font-size:12px;", "")
            .replace("line-height:16px;", "").replace("font-size: 14px;", "").replace("font-size:14px;", "")
            .replace("style=\"color:#333;\"", "")
    }

    private fun matchColor(percent_10_text: TextView?, text: String?) {
        try {
            percent_10_text?.setTextColor(Color.parseColor("#333333"))
            // Example: for `<span style="color:#f00;line-height:16px">`, "color:" starts at index
            // 13, so start is 19. ";line-height" is at index 23, which gives "#f00". If "color:"
            // is absent, start becomes 5. A null text gives start 6 and end 0, and the check below
            // then skips it.
            val start = (text?.indexOf("color:") ?: 0) + 6
            val end = (text?.indexOf(";line-height") ?: 0)
            // The colour is read only when it is non-empty and ";line-height" is found inside the
            // text. Otherwise the default #333333 stays.
            if (start < end && end < (text?.length ?: 0)) {
                var colorString = text?.substring(start, end) ?: ""
                // expand shorthand "#RGB" to "#RRGGBB"
                if (colorString.length == 4) {
                    val charArray = colorString.toCharArray()
                    colorString = "" + charArray[0] + charArray[1] + charArray[1] + charArray[2] + charArray[2] + charArray[3] + charArray[3]
                }
                // An unparsable string makes parseColor throw, and the catch below falls back to
                // #333333.
                val colorInt = Color.parseColor(colorString)
                percent_10_text?.setTextColor(colorInt)
            }
        } catch (ex: Exception) {
            percent_10_text?.setTextColor(Color.parseColor("#333333"))
        }
    }

    fun imageRatio(ratio: String?) {
        // A null ratio leaves the layout unchanged. Otherwise the container's current constraints
        // are copied, only the image's ratio is changed, and the result is applied back.
        ratio?.let {
            val set = ConstraintSet()
            set.clone(findViewById<ConstraintLayout>(R.id.percent_10_container))
            set.setDimensionRatio(R.id.percent_10_img, it)
            set.applyTo(findViewById(R.id.percent_10_container))
        }
    }
}

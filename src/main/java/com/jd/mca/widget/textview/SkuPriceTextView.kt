package com.jd.mca.widget.textview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import com.jd.mca.R
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.SystemUtil

@SuppressLint("ResourceAsColor")
class SkuPriceTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val MID_LEFT_RIGHT_PADDING_DP = 0f// padding between left and mid text, in dp
        const val DEFAULT_STEP = 0.1f// shrink step, in sp
        const val MIN_MID_SIZE = 5f// smallest mid text size
    }

    // price split into the mid part and the right part
    private var prices = listOf<String>()

    // last price set
    private var mPrice: String? = ""
    private var leftText = "€"

    // gravity, 1 left, 2 center, other right
    private var mgravity = 1

    // shrink step of the mid text size
    private var step = 0f

    // reference mid text size for scaling the padding
    private var fixMidTextSize = 0f

    // padding between left and mid text
    private var midLeftRightPadding = 0

    // width MeasureSpec mode, 1011 until measured
    private var measureMode = 1011

    // left and right sizes are derived from the mid size
    private val isSingleSize = true

    // typeface, 0 regular, 1 bold
    private var typeFace = 0

    // current and original text sizes
    private var leftTextsize = 0f
    private var oriLeftTextsize = 0f
    private var midTextsize = 0f
    private var oriMidTextsize = 0f
    private var rightTextsize = 0f
    private var oriRightTextsize = 0f
    /**
     * The initializer stores the field without running the setter. The setter first runs in init,
     * and that first run creates the three lazy paints.
     */
    @set:JvmName("applyMTextColor")
    private var mTextColor = resources.getColor(R.color.colorPrimary)
        set(value) {
            field = value
            leftTextPaint.color = this.mTextColor
            midTextPaint.color = this.mTextColor
            rightTextPaint.color = this.mTextColor
            invalidate()
        }

    fun setMTextColor(color: Int) {
        mTextColor = color
    }

    /**
     * The size set here only matters at creation; onDraw reassigns textSize before every draw.
     */
    private val leftTextPaint by lazy {
        TextPaint().apply {
            textSize = leftTextsize
            color = mTextColor
            isAntiAlias = true
            typeface = if (typeFace == 0) TypeFaces.normalTypeFace else TypeFaces.boldTypeFace
            style = Paint.Style.FILL
        }
    }

    private val midTextPaint by lazy {
        TextPaint().apply {
            textSize = midTextsize
            color = mTextColor
            isAntiAlias = true
            typeface = if (typeFace == 0) TypeFaces.normalTypeFace else TypeFaces.boldTypeFace
            style = Paint.Style.FILL
        }
    }

    private val rightTextPaint by lazy {
        TextPaint().apply {
            textSize = rightTextsize
            color = mTextColor
            isAntiAlias = true
            typeface = if (typeFace == 0) TypeFaces.normalTypeFace else TypeFaces.boldTypeFace
            style = Paint.Style.FILL
        }
    }

    /**
     * Used for every width and height measurement. Each caller sets its own size first, so no size
     * carries over between calls.
     */
    private val textPaint by lazy {
        TextPaint().also {
            it.typeface = if (typeFace == 0) TypeFaces.normalTypeFace else TypeFaces.boldTypeFace
        }
    }

    private var finalTextsWidth = 0f

    init {
        step = SystemUtil.sp2px(context, DEFAULT_STEP).toFloat()
        fixMidTextSize = SystemUtil.sp2px(context, 36f).toFloat()
        midLeftRightPadding = SystemUtil.dip2px(context, MID_LEFT_RIGHT_PADDING_DP)
        measureMode = 1011
        val array = context.obtainStyledAttributes(attrs, R.styleable.SkuPriceTextView)

        leftTextsize =
                array.getDimension(
                    R.styleable.SkuPriceTextView_leftTextSize,
                    SystemUtil.sp2px(context, 13f).toFloat()
                )
        oriLeftTextsize = leftTextsize
        midTextsize =
                array.getDimension(
                    R.styleable.SkuPriceTextView_midTextSize,
                    SystemUtil.sp2px(context, 22f).toFloat()
                )
        oriMidTextsize = midTextsize
        rightTextsize =
                array.getDimension(
                    R.styleable.SkuPriceTextView_rightTextSize,
                    SystemUtil.sp2px(context, 13f).toFloat()
                )
        oriRightTextsize = rightTextsize

        // read before the color, whose setter creates the paints
        typeFace = array.getInt(R.styleable.SkuPriceTextView_typeFace, 0)

        mTextColor =
                array.getColor(R.styleable.SkuPriceTextView_mTextColor, array.resources.getColor(R.color.colorPrimary))
        mgravity = array.getInt(R.styleable.SkuPriceTextView_mGravity, 1)

        // left is 1dp smaller than mid, right equals mid
        leftTextsize = midTextsize - SystemUtil.dip2px(context, 1f)
        oriLeftTextsize = leftTextsize
        rightTextsize = midTextsize
        oriRightTextsize = rightTextsize

        array.recycle()

    }


    /**
     * Restores the text sizes read from xml.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Shrinking in autoSetTextSize accumulates, so sizes go back to the originals here before
        // the next layout.
        resetTextSize()
        requestLayout()
    }


    fun updatePrice(price: Double) {
        // Uses Kotlin's Double.toString, so 12.0 becomes "12.0".
        updatePrice(price.toString())
    }

    fun updatePrice(price: String?) {

        // Prices are split again only when the string changes. A null price is split as "0" but
        // stored as null.
        if (mPrice != price) {
            makePrice(price ?: "0")
            resetTextSize()
        }

        mPrice = price

        requestLayout()
    }

    private fun resetTextSize() {
        leftTextsize = oriLeftTextsize
        midTextsize = oriMidTextsize
        rightTextsize = oriRightTextsize
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureMode = MeasureSpec.getMode(widthMeasureSpec)
        setWH()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        autoSetTextSize()
    }

    // for wrap_content the width is the text width
    private fun setWH() {
        // With no prices, the dimensions from super.onMeasure are kept.
        val allTextWidth = getAllTextWidth()
        if (allTextWidth <= 0f) {
            return
        }

        // height
        val height = getMidTextHeight()

        // AT_MOST (wrap_content) and UNSPECIFIED take the text width; EXACTLY keeps the measured
        // width. Height is always the mid text height.
        if (measureMode == MeasureSpec.AT_MOST || measureMode == MeasureSpec.UNSPECIFIED) {
            setMeasuredDimension(allTextWidth.toInt(), height.toInt())
        } else {
            setMeasuredDimension(measuredWidth, height.toInt())
        }
    }


    private fun makePrice(price: String) {
        prices = CommonUtil.makePrices(price)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (prices.isEmpty()) {
            return
        }

        var offset = 0f


        if (mgravity == 1) {
            // left, no offset
        } else {
            if (mgravity == 2) {// center
                // For example, a width of 200px and text of 120px give an offset of 40px.
                offset = (width - finalTextsWidth).div(2)
            } else {// right
                offset = width - finalTextsWidth
            }
        }

        // left
        leftTextPaint.textSize = leftTextsize
        leftTextPaint.fontMetrics.let {
            // All parts sit on the mid text's baseline, its |ascent| (the ascent scales with the
            // size): getMidTextHeight leaves out the font box's gap above the ascent, so a baseline
            // at |top| or lower would draw below the view's bottom.
            canvas.drawText(leftText, offset, Math.abs(it.ascent) * midTextsize / leftTextsize, leftTextPaint)
            // Padding scales with the mid size against the 36sp reference; at 0dp this term is 0.
            offset += getTextWidth(leftTextsize, leftText) + midLeftRightPadding * midTextsize / fixMidTextSize
        }


        // mid
        midTextPaint.textSize = midTextsize
        midTextPaint.fontMetrics.let {
            // Mid and right share the baseline |ascent|, which puts the ascent at the view's top
            // edge.
            canvas.drawText(prices[0], offset, Math.abs(it.ascent), midTextPaint)
            offset += getTextWidth(midTextsize, prices[0])
        }

        // right
        rightTextPaint.textSize = rightTextsize
        rightTextPaint.fontMetrics.let {
            canvas.drawText(prices[1], offset, Math.abs(it.ascent), rightTextPaint)
        }

    }


    // shrinks the text until it fits the width
    private fun autoSetTextSize() {
        if (prices.isEmpty()) {
            return
        }

        // Requires makePrices to return at least two parts: index 0 is the mid text and index 1
        // the right text.
        val textWidth = getTextWidth(leftTextsize, leftText) + getTextWidth(midTextsize, prices[0]) + getTextWidth(rightTextsize, prices[1]) + midLeftRightPadding * midTextsize / fixMidTextSize
        finalTextsWidth = textWidth
        // 1011 matches no MeasureSpec mode. Before the first onMeasure, and under AT_MOST or
        // UNSPECIFIED, only finalTextsWidth is updated and nothing shrinks.
        if (measureMode == 1011) {
            return
        } else if (measureMode == MeasureSpec.AT_MOST || measureMode == MeasureSpec.UNSPECIFIED) {
            return
        }

        if (textWidth <= width) {
            return
        }

        // Each pass lowers mid by step (0.1sp in px) and scales left and right by the same ratio,
        // keeping their proportions. For example, mid 44 with step 0.2 gives 43.8 and a ratio of
        // about 0.9955.
        midTextsize -= step
        // MIN_MID_SIZE is compared to the pixel size without conversion. Recursion ends here or
        // once the text fits.
        if (midTextsize <= MIN_MID_SIZE) {
            return
        } else {
            val ratio = midTextsize / (midTextsize + step)
            leftTextsize *= ratio
            rightTextsize *= ratio
            autoSetTextSize()
        }
    }

    private fun getAllTextWidth(): Float {
        if (prices.isEmpty()) {
            return 0f
        }
        val leftWidth = getTextWidth(leftTextsize, leftText)
        val midWidth = getTextWidth(midTextsize, prices[0])
        val rightWidth = getTextWidth(rightTextsize, prices[1])
        return leftWidth + midWidth + rightWidth + midLeftRightPadding * midTextsize / fixMidTextSize
    }

    private fun getTextWidth(textSize: Float, text: String): Float {
        textPaint.textSize = textSize
        return textPaint.measureText(text)
    }

    private fun getMidTextHeight(): Float {
        textPaint.textSize = midTextsize
        val fm = textPaint.getFontMetrics()
        // The full line height minus twice the top-to-ascent gap, trimming the space above the
        // glyphs.
        return Math.abs(fm.bottom - fm.top) - Math.abs(fm.ascent - fm.top) * 2
    }

}

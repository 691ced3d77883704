/*
 * A row view that inflates text_tile_view into itself and exposes its title, subtitle, two tip
 * labels, title tip icon, arrow and divider as public fields, so callers can also style them
 * directly. The title overloads of setData fill the title, subtitle and large tip. The tip-only
 * overload instead shows exactly one of the two tip labels. The arrow is hidden with INVISIBLE, so
 * it keeps its space in the row.
 */
package com.jd.mca.widget.tile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.StringRes

import com.jd.mca.R

class TextTileView @JvmOverloads constructor(context : Context, attributeSet : AttributeSet? = null, defStyleAttr : Int = 0, defStyleRes : Int = 0) :
        RelativeLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    val title : TextView
    val subTitle : TextView
    val tip : TextView
    val tipNormal : TextView

    /** 标题右侧tip图标  **/
    val titleTipIcon : View
    val arrow : View
    val divier : View

    init{
        // Inflating with this as root attaches the layout's children, so the lookups below must
        // come after it.
        inflate(context, R.layout.text_tile_view, this)

        title = findViewById(R.id.tile_title)
        titleTipIcon = findViewById(R.id.tile_title_tip)
        subTitle = findViewById(R.id.tile_sub_title)
        tip = findViewById(R.id.title_tip)
        tipNormal = findViewById(R.id.title_tip_normal)
        arrow = findViewById(R.id.tile_right_arrow)
        divier = findViewById(R.id.tile_divider)
    }

     fun setData(title : String, subTitle : String = "", tip : String = "", showArrow : Boolean = true){
        // An empty title keeps the previous title text, while subtitle and tip are always
        // overwritten, so passing "" clears them.
        if (title.isNotEmpty()) {
            this.title.text = title
        }

        this.subTitle.text = subTitle
        this.tip.text = tip
        this.arrow.visibility = if(showArrow) View.VISIBLE else View.INVISIBLE
    }

    fun setData(@StringRes titleResId : Int, subTitle : String = "", tip : String = "", showArrow : Boolean = true){
        val title = context.getString(titleResId)
        setData(title, subTitle, tip, showArrow)
    }


    /**
     * normal=true shows tipNormal with the text and removes the large tip with GONE; false does
     * the reverse, so only one tip label is visible at a time.
     */
    fun setData(tip : String = "", showArrow : Boolean = true, normal : Boolean = false){
        if(normal){
            tipNormal.visibility = View.VISIBLE //显示不是金额样式tip
            this.tip.visibility = View.GONE // 隐藏大的金额的
            tipNormal.text = tip
        } else {
            tipNormal.visibility = View.GONE
            this.tip.visibility = View.VISIBLE
            this.tip.text = tip
        }
        this.arrow.visibility = if(showArrow) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Called with no argument, this removes the icon with GONE.
     */
    fun showTitleIcon(show: Boolean = false) {
        titleTipIcon.visibility = if (show) View.VISIBLE else View.GONE
    }

}

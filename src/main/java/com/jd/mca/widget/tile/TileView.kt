/*
 * A row view with a title, check box, subtitle, tip icon and divider, all private, so callers
 * change it only through these methods. The four-parameter setData fills the texts first and then
 * sets the check state and divider. The tip icon is shown only while a non-empty subtitle is set.
 * Its clicks are exposed as an Observable.
 */
package com.jd.mca.widget.tile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.util.RxUtil

import io.reactivex.rxjava3.core.Observable

class TileView @JvmOverloads constructor(context : Context, attributeSet : AttributeSet? = null, defStyleAttr : Int = 0, defStyleRes : Int = 0) :
        RelativeLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    private val title : TextView
    private val checkBox : CheckBox
    private val subTitle : TextView
    private val tipIcon : ImageView
    private val divier : View

    init{
        inflate(context, R.layout.common_tile_view, this)

        title = findViewById(R.id.tile_title)
        checkBox = findViewById(R.id.tile_check_box)
        subTitle = findViewById(R.id.tile_sub_title)
        tipIcon = findViewById(R.id.tile_tip_icon)
        divier = findViewById(R.id.tile_divider)
    }

    fun hideCheckBox(){
        checkBox.visibility = View.GONE
    }
    
    /**
     * The two-argument call resolves to the three-parameter overload with showTip left at true.
     * After that, setSelect applies the check state and the divider.
     */
    fun setData(title : String, subTitle : String?, select : Boolean = false, showDivider : Boolean = true){
        setData(title, subTitle)
        setSelect(select, showDivider)
    }

    fun setData(title : String, subTitle : String?, showTip : Boolean = true){
        this.title.text = title
        // A null or empty subtitle removes both the subtitle and the tip icon, whatever showTip
        // says.
        if (subTitle.isNullOrEmpty()) {
            this.subTitle.visibility = View.GONE
            tipIcon.visibility = View.GONE
        } else{
            this.subTitle.text = subTitle
            this.subTitle.visibility = View.VISIBLE
            showTip(showTip)
        }
    }

    fun showTip(show : Boolean){
        tipIcon.visibility = if(show) View.VISIBLE else View.GONE
    }

    fun setSelect(select : Boolean, showDivider : Boolean = true){
        checkBox.isChecked = select
        // INVISIBLE keeps the divider's height, so the row size does not change when it is hidden.
        divier.visibility = if(showDivider) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Every call builds a new Observable from the tip icon's clicks, passed through the
     * RxUtil.singleClick transformer.
     */
    fun tipClikck() : Observable<Unit> {
        return tipIcon.clicks().compose(RxUtil.singleClick())
    }

    /**
     * Unlike setData, this changes only the subtitle and leaves the tip icon's visibility as it
     * was; null or "" removes the subtitle.
     */
    fun subTitle(content: String?) {
        content?.takeIf { it.isNotEmpty() }?.let {
            this.subTitle.visibility = View.VISIBLE
            this.subTitle.text = it
        } ?: run {
            this.subTitle.visibility = View.GONE
        }
    }

}

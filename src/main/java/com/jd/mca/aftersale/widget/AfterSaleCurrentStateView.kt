/*
 * Shows the headline for one after-sale state: an icon, a coloured title and an optional
 * description. The view inflates its layout into itself and stays GONE until setData is first
 * called. setData maps the state code to an icon and a title colour, hides the icon for the return
 * and refund codes, and shows the description only when one is present. The colours are resolved
 * lazily, at most once for each view.
 */
package com.jd.mca.aftersale.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.jd.mca.R
import com.jd.mca.aftersale.model.AfterSaleState
import com.jd.mca.databinding.AftersaleCurrentStateLayoutBinding

class AfterSaleCurrentStateView @JvmOverloads constructor(context: Context,
                                                          attrs: AttributeSet? = null,
                                                          defStyleAttr:Int = 0, defStyleRes:Int = 0): LinearLayout(context,attrs,defStyleAttr,defStyleRes) {

    private lateinit var mBinding: AftersaleCurrentStateLayoutBinding
    private val blackColor by lazy { ContextCompat.getColor(context,R.color.text_33) }
    private val redColor by lazy { ContextCompat.getColor(context,R.color.colorAccent) }
    private val greenColor by lazy { ContextCompat.getColor(context,R.color.text_green) }
    private val orangeColor by lazy { ContextCompat.getColor(context,R.color.text_orange) }
    init {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Passing this as the parent attaches the inflated children straight into this
        // LinearLayout.
        mBinding = AftersaleCurrentStateLayoutBinding.inflate(LayoutInflater.from(context), this)
        visibility = View.GONE
    }

    fun setData(state: AfterSaleState) {
        visibility = View.VISIBLE
        mBinding.stateNameTextview.text = state.appStatusTitle
        // Each branch sets the icon as a side effect and yields the title colour. Cancel shares
        // the orange icon with review failure but keeps black text.
        val stateColor = when(state.state) {
            AfterSaleStateView.STATE_REFUNDED -> {
                mBinding.stateImageview.setImageResource(R.drawable.ic_green_done)
                greenColor
            }
            AfterSaleStateView.STATE_SALE_CANCEL -> {
                mBinding.stateImageview.setImageResource(R.drawable.ic_exclamatory_orange)
                blackColor
            }
            AfterSaleStateView.STATE_REVIEW_FAIL -> {
                mBinding.stateImageview.setImageResource(R.drawable.ic_exclamatory_orange)
                orangeColor
            }
            AfterSaleStateView.STATE_REFUND_FAIL -> {
                mBinding.stateImageview.setImageResource(R.drawable.ic_exclamatory_red)
                redColor
            }
            else -> {
                mBinding.stateImageview.setImageResource(R.drawable.ic_time_red)
                blackColor
            }
        }
        // This runs after the when, so STATE_RETURN and STATE_REFUND still get the clock icon set,
        // but it is hidden here.
        mBinding.stateImageview.visibility = if(state.state == AfterSaleStateView.STATE_RETURN || state.state == AfterSaleStateView.STATE_REFUND) View.GONE else View.VISIBLE
        mBinding.stateNameTextview.setTextColor(stateColor)
        mBinding.stateDescTextview.run {
            // A null or empty description hides the view but leaves its old text in place. Only a
            // non-empty value overwrites the text.
            visibility = if(state.appCurrentServiceStatusDesc.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        mBinding.stateDescTextview.text = state.appCurrentServiceStatusDesc
                        View.VISIBLE
                    }
        }
    }
}

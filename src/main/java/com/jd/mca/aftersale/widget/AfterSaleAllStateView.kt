/*
 * Shows every after-sale state as one horizontal row of cells. setData builds a grid with as many
 * columns as there are states, so all of them fit on a single row, and it swaps in a fresh adapter
 * each call. Each cell picks its icon, line colours and text colour from statePassed. The first
 * and last cells drop their outer line, so the lines join neighbouring cells into one continuous
 * track.
 */
package com.jd.mca.aftersale.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.aftersale.model.AfterSaleState
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemAftersaleAllStateBinding

class AfterSaleAllStateView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr:Int = 0): RecyclerView(context,attrs,defStyleAttr){
   init {
       // Turns off the edge glow when the row is dragged past either end.
       overScrollMode = View.OVER_SCROLL_NEVER
   }

    /**
     * The list must not be empty, because GridLayoutManager rejects a span count below 1.
     */
    fun setData(states: List<AfterSaleState>) {
        layoutManager = GridLayoutManager(context,states.size,GridLayoutManager.VERTICAL,false)
        adapter = StateAdapter(states)
    }


    private class StateAdapter(data: List<AfterSaleState>):
        RxBaseQuickAdapter<AfterSaleState, BaseViewHolder>(R.layout.item_aftersale_all_state, data){

        override fun convert(holder: BaseViewHolder, item: AfterSaleState) {
            // The adapter position decides which connector lines sit at the outer ends of the
            // track.
            val index = holder.layoutPosition
            holder.getBinding(ItemAftersaleAllStateBinding::bind).run {
                stateNameTextview.text = item.appServiceStatusName
                // A value of 0 gets no icon and light lines on both sides, 1 gets the ongoing icon
                // with only the left line dark, and any other value gets the success icon with
                // both lines dark, so the dark track stops at the ongoing state.
                when(item.statePassed) {
                    0 -> {
                        // INVISIBLE rather than GONE keeps the icon's space, so the names stay
                        // aligned with the other cells.
                        stateImageview.visibility = View.INVISIBLE
                        stateLeftLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.text_ee))
                        stateRightLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.text_ee))
                        stateNameTextview.setTextColor(ContextCompat.getColor(mContext,R.color.text_cc))
                    }
                    1 -> {
                        stateImageview.visibility = View.VISIBLE
                        stateImageview.setImageResource(R.drawable.ic_status_ongoing)
                        stateLeftLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.text_66))
                        stateRightLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.text_ee))
                        stateNameTextview.setTextColor(ContextCompat.getColor(mContext,R.color.text_33))
                    }
                    else -> {
                        stateImageview.visibility = View.VISIBLE
                        stateImageview.setImageResource(R.drawable.ic_status_success)
                        stateLeftLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.text_66))
                        stateRightLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.text_66))
                        stateNameTextview.setTextColor(ContextCompat.getColor(mContext,R.color.text_33))
                    }
                }
                // Example: with 3 states, cell 0 hides its left line, cell 2 hides its right line,
                // and cell 1 keeps both.
                stateLeftLine.visibility = if(index == 0) View.INVISIBLE else View.VISIBLE
                stateRightLine.visibility = if(index == data.size-1) View.INVISIBLE else View.VISIBLE
            }
        }

    }
}

/*
 * Shows date strings in a list popup and reports the one the user confirms. The chosen index lives
 * in the adapter's currentPosition, which row taps and updateCurrentPosition both set. confirm
 * turns that index into an (index, date) pair on mDateSubject and closes the popup. Callers load
 * choices with updateDates, may preselect with updateCurrentPosition, and listen through
 * dateConfirms.
 */
package com.jd.mca.aftersale.widget

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemAftersaleDateBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.popup.JDWListPopupWindow
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class AfterSaleDatePopupWindow(context: Context) : JDWListPopupWindow(context) {
    /**
     * A PublishSubject, so a confirmation reaches only the subscribers present when it is emitted.
     */
    private val mDateSubject: PublishSubject<Pair<Int, String>> = PublishSubject.create()

    private val mDateAdapter by lazy {
        DateAdapter(emptyList())
    }

    init {
        // The context must be a LifecycleOwner here, and a BaseActivity for the button
        // subscription below, or the casts throw.
        mDateAdapter.itemClicks().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            // A tap on a date chooses it and closes the popup, as the confirm button does.
            updateCurrentPosition(it)
            confirm()
        }
        setData(context.getString(R.string.aftersale_apply_date_pop_title), context.getString(R.string.common_confirm))
        setAdapter(mDateAdapter)

        buttonClick().to(RxUtil.autoDispose(context as BaseActivity<*>)).subscribe {
            confirm()
        }
    }

    private fun confirm() {
        // An index of -1 means nothing is chosen, so the popup closes without emitting. With dates
        // ["a","b","c"] and index 2, it emits (2, "c").
        if (0 <= mDateAdapter.currentPosition) {
            val date = mDateAdapter.data[mDateAdapter.currentPosition]
            mDateSubject.onNext(mDateAdapter.currentPosition to date)
        }
        dismiss()
    }

    fun updateDates(dates: List<String>) {
        // The stored index is not reset here, so it carries over to the new list.
        mDateAdapter.setNewData(dates)
    }

    fun isEmpty(): Boolean {
        return mDateAdapter.data.isEmpty()
    }

    fun updateCurrentPosition(currentPosition: Int) {
        mDateAdapter.currentPosition = currentPosition
        // The confirm button is enabled only for an index inside the list. For example, -1
        // disables it.
        setButtonEnable(0 <= currentPosition && currentPosition < mDateAdapter.itemCount)
        // Rebinds every row so the old row loses its highlight and the new one gains it.
        mDateAdapter.notifyDataSetChanged()
    }

    fun dateConfirms(): Observable<Pair<Int, String>> {
        return mDateSubject
    }

    /**
     * currentPosition defaults to -1, which means no row is chosen.
     */
    private class DateAdapter(items: List<String>, var currentPosition: Int = -1)
        : RxBaseQuickAdapter<String, BaseViewHolder>(R.layout.item_aftersale_date, items) {

        override fun convert(helper: BaseViewHolder, item: String) {
            val position = helper.layoutPosition
            val binding = getBinding<ItemAftersaleDateBinding>(helper) { view -> ItemAftersaleDateBinding.bind(view) }
            binding.dateTextview.text = item
            if (currentPosition == position) {
                binding.root.background = ContextCompat.getDrawable(mContext, R.drawable.common_pink_corner_8_background)
                binding.dateTextview.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                binding.dateCheckbox.isChecked = true
            } else {
                binding.root.background = ContextCompat.getDrawable(mContext, R.drawable.common_light_corner_stroke_8_background)
                binding.dateTextview.setTextColor(ContextCompat.getColor(mContext, R.color.text_33))
                binding.dateCheckbox.isChecked = false
            }
        }
    }
}

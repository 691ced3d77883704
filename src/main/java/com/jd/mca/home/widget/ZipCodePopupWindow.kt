/*
 * Presents a popup that lists four fixed zip codes, where tapping a row makes it the only checked
 * one. The window is focusable and closes on an outside touch, and each dismissal is pushed into a
 * subject that windowDismiss() exposes to callers. Row taps flow from the adapter's itemClicks()
 * into currentPosition, and a full rebind then lets convert() redraw every checkbox against that
 * value.
 */
package com.jd.mca.home.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.HomeZipcodePopLayoutBinding
import com.jd.mca.databinding.ItemHomeZipcodeBinding
import com.jd.mca.util.RxUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ZipCodePopupWindow(context: Context) : PopupWindow(context) {

    lateinit var mBinding: HomeZipcodePopLayoutBinding
    /**
     * Emits once per dismissal; because it is a PublishSubject, a subscriber sees only the
     * dismissals that happen after it subscribes.
     */
    private val mDismissSubject = PublishSubject.create<Unit>()
    private val mZipCodes = listOf("8801 KA", "8802 KB", "8803 KC", "8804 KD")
    private val mAdapter by lazy { ZipCodeAdapter(mZipCodes) }

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener { mDismissSubject.onNext(Unit) }
        mBinding = HomeZipcodePopLayoutBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding.root
        mBinding.zipcodeRecyclerview.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        // The context must be a LifecycleOwner, and the subscription ends with that lifecycle.
        mAdapter.itemClicks()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe() {
                mAdapter.currentPosition = it
                // Rebinding every row, not just the tapped one, is what clears the check on the
                // row that was selected before.
                mAdapter.notifyDataSetChanged()
            }
    }

    fun windowDismiss(): Observable<Unit> {
        return mDismissSubject
    }

    /**
     * currentPosition defaults to 0, so the first zip code shows as checked before any tap.
     */
    class ZipCodeAdapter(
        data: List<String>,
        var currentPosition: Int = 0
    ) : RxBaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_zipcode, data) {

        override fun convert(holder: BaseViewHolder, item: String) {
            val layoutPosition = holder.layoutPosition
            val binding = getBinding(holder, ItemHomeZipcodeBinding::bind)
            binding.zipcodeTextview.text = item
            binding.zipcodeCheckbox.isChecked = layoutPosition == currentPosition
            val colorRes = if (binding.zipcodeCheckbox.isChecked) R.color.text_66 else R.color.text_99
            binding.zipcodeTextview.setTextColor(
                ContextCompat.getColor(mContext, colorRes)
            )
        }

    }
}

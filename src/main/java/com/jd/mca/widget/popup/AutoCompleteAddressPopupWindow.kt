/*
 * Shows address search results as a list of "title, content" rows under a tinted prompt for typing
 * an address by hand. Callers push results in with updateData and listen on the two subjects
 * returned by onEditAddress and onSelectAddress. Tapping a row emits that address, and tapping the
 * prompt emits Unit, and either tap then dismisses the popup. The context must be a
 * LifecycleOwner, because both click subscriptions are disposed with its lifecycle.
 */
package com.jd.mca.widget.popup

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.AddressSearchInfo
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.AutoCompleteAddressPopupBinding
import com.jd.mca.databinding.ItemAutoCompleteAddressBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

import io.reactivex.rxjava3.subjects.PublishSubject

class AutoCompleteAddressPopupWindow(val context: Context)  : PopupWindow(context) {
    private val editAddressPublishSubject = PublishSubject.create<Unit>()
    private val selectAddressPublishSubject = PublishSubject.create<AddressSearchInfo>()

    class AddressAdapter(data: List<AddressSearchInfo>) : RxBaseQuickAdapter<AddressSearchInfo, BaseViewHolder>(R.layout.item_auto_complete_address, data) {
        override fun convert(holder: BaseViewHolder, address: AddressSearchInfo) {
            // A row with title "Main St 1" and content "Berlin" reads "Main St 1, Berlin".
            holder.getBinding(ItemAutoCompleteAddressBinding::bind).tvAddress.text = address.title.plus(", ").plus(address.content)
        }
    }

    private val mAdapter = AddressAdapter(emptyList())
    private var mBinding: AutoCompleteAddressPopupBinding = AutoCompleteAddressPopupBinding.inflate(LayoutInflater.from(context))

    /**
     * Replaces the whole list and redraws every row; an empty list leaves only the manual-entry
     * prompt visible.
     */
    fun updateData(addresses: List<AddressSearchInfo>) {
        mAdapter.setNewData(addresses)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Hot subject: a subscriber sees only the taps made after it subscribes.
     */
    fun onEditAddress(): PublishSubject<Unit> {
        return editAddressPublishSubject
    }

    fun onSelectAddress(): PublishSubject<AddressSearchInfo> {
        return selectAddressPublishSubject
    }

    init {
        isOutsideTouchable = true
        // The popup is 40dp narrower than the screen.
        width = SystemUtil.getScreenWidth(context) - SystemUtil.dip2px(context, 40F);
        setBackgroundDrawable(context.getDrawable(R.color.white))
        contentView = mBinding.root

        val content = context.getString(R.string.sign_up_cant_find_address)
        val edit = context.getString(R.string.sign_up_enter_manually)
        val ss = SpannableStringBuilder("$content $edit")
        // The tint runs from the first match of the manual-entry text to the end, so with a
        // 14-character prompt plus one space it starts at index 15.
        val startIndex = ss.indexOf(edit)
        ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_fe5620)), startIndex, ss.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        mBinding.tvEditAddress.text = ss
        // The cast throws ClassCastException if the popup is built with a context that is not a
        // LifecycleOwner.
        mBinding.tvEditAddress.clicks().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            editAddressPublishSubject.onNext(Unit)
            dismiss()
        }

        mBinding.rvAddress.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.rvAddress.adapter = mAdapter

        mAdapter.itemClicks()
            .to(RxUtil.autoDispose(context)).subscribe {
                // The click gives a position, and it is looked up in the adapter's current data,
                // so the list must not be replaced between the tap and this lookup.
                val infos = mAdapter.data
                val address = infos[it]

                selectAddressPublishSubject.onNext(address)
                dismiss()
            }
    }
}

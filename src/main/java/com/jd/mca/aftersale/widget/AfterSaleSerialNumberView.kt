/*
 * Shows a vertical list with one text field per returned unit and a filled/total counter above it.
 * setData builds the slot list, and each row writes its trimmed text back into the adapter data
 * and pings serialChanges. The init block merges adapter data changes with those pings, refreshes
 * the counter and pushes the current list to serialsDone subscribers. The context must be a
 * LifecycleOwner, because both subscriptions are auto-disposed through it.
 */
package com.jd.mca.aftersale.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.recyclerview.dataChanges
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.AftersaleSerialNumberLayoutBinding
import com.jd.mca.databinding.ItemAftersaleSerialNumberBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class AfterSaleSerialNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val serialChanges = PublishSubject.create<Unit>()
    /**
     * A PublishSubject does not replay, so subscribers to serialsDone only receive lists emitted
     * after they subscribe.
     */
    private val mSerialSubject = PublishSubject.create<List<String>>()
    private val mSerialAdapter by lazy {
        SerialAdapter(emptyList()) {
            serialChanges.onNext(Unit)
        }
    }
    private lateinit var mBinding: AftersaleSerialNumberLayoutBinding

    init {
        orientation = VERTICAL
        mBinding = AftersaleSerialNumberLayoutBinding.inflate(LayoutInflater.from(context), this)
        // The view starts hidden, and setData leaves visibility unchanged, so the caller has to
        // show it.
        visibility = View.GONE
        val rv = mBinding.serialNumberRecyclerview
        rv.layoutManager = LinearLayoutManager(context, VERTICAL, false)
        rv.adapter = mSerialAdapter
        // Refresh the filled/total counter whenever the list or any entered serial changes
        Observable.merge<Any>(
            mSerialAdapter.dataChanges(),
            serialChanges
        )
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Only non-empty entries count, so ["A", "", "B"] gives 2 of 3.
                val count = mSerialAdapter.data.count { it.isNotEmpty() }
                mBinding.serialNumberTextview.text =
                    context.getString(
                        R.string.aftersale_apply_return_serial_number,
                        count,
                        mSerialAdapter.data.size
                    )
                // Every refresh emits the full list, including empty slots, so it has one entry
                // per unit.
                mSerialSubject.onNext(mSerialAdapter.data)
            }
    }

    fun setData(quantity: Int, rawSerials: List<String>?) {
        val all = rawSerials ?: emptyList()
        // The list is padded or cut to quantity: quantity 3 with ["X"] gives ["X", "", ""], and
        // quantity 1 with ["X", "Y"] gives ["X"]; zero or negative gives an empty list.
        val newSerials = (0 until quantity).map {
            if (all.size > it) all[it] else ""
        }
        mSerialAdapter.setNewData(newSerials)
    }

    fun serialsDone(): Observable<List<String>> {
        return mSerialSubject
    }

    private class SerialAdapter(data: List<String>, val inputSerialChangesBlock: (() -> Unit)? = null) :
        RxBaseQuickAdapter<String, SerialAdapter.SerialViewHolder>(
            R.layout.item_aftersale_serial_number, data
        ) {
        inner class SerialViewHolder(view: View) : BaseViewHolder(view) {
            init {
                val binding = getBinding(this, ItemAftersaleSerialNumberBinding::bind)
                // Store the trimmed input back into the adapter data
                binding.serialEdittext.textChanges()
                    .skipInitialValue()
                    .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                    .subscribe {
                        // The trimmed value is stored, so input of only spaces counts as empty.
                        data[layoutPosition] = it.trim().toString()
                        inputSerialChangesBlock?.invoke()
                    }
            }
        }

        override fun convert(holder: SerialViewHolder, item: String) {
            val position = holder.layoutPosition
            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin =
                if (position == data.size - 1) 0 else SystemUtil.dip2px(mContext, 5f)
            holder.itemView.layoutParams = layoutParams
            val binding = getBinding(holder, ItemAftersaleSerialNumberBinding::bind)
            binding.noTextview.text = "${position + 1}"
            binding.countTextview.text =
                mContext.getString(R.string.product_detail_banner_count, data.size)
            // setText also fires this holder's text-change subscription, which stores the trimmed
            // item and triggers another counter refresh.
            binding.serialEdittext.setText(item)
        }
    }
}

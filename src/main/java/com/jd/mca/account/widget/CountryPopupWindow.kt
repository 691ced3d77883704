/*
 * Shows a fixed-size popup that lists country entries, each a drawable resource id with a dialing
 * code. A tap on an item passes through a single-click filter and the scheduler composer, then
 * goes out on `countryConfirms()`, and the popup dismisses itself. Every dismissal, whether it
 * comes from a selection or an outside tap, emits on `windowDismiss()`. Both streams are
 * `PublishSubject`s, so callers must subscribe before showing the popup or they miss events.
 * `context` must be a `LifecycleOwner`.
 */
package com.jd.mca.account.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.base.BaseAutoDismissPopupWindow
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.CountryPopLayoutBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.Pair

class CountryPopupWindow(context: Context, data: List<Pair<Int, String>>) : BaseAutoDismissPopupWindow(context) {
    /**
     * `Unit` events, one per dismissal, from the dismiss listener.
     */
    private val mDismissSubject = PublishSubject.create<Unit>()
    private val mCountrySubject = PublishSubject.create<Int>()
    private val mCountryAdapter by lazy { CountryAdapter(data) }
    private val binding by lazy { CountryPopLayoutBinding.inflate(LayoutInflater.from(context)) }

    init {
        // Size is fixed at 95dp by 141dp regardless of how many entries there are, so a longer
        // list scrolls inside the `RecyclerView`.
        width = SystemUtil.dip2px(context, 95f)
        height = SystemUtil.dip2px(context, 141f)
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        // Older Android versions need a background set on a `PopupWindow` before outside touches
        // dismiss it. A transparent one leaves the layout's own look unchanged.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener {
            mDismissSubject.onNext(Unit)
        }

        contentView = binding.root
        binding.countryRecyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.countryRecyclerview.adapter = mCountryAdapter
        // The `Int` from `itemClicks()` is forwarded unchanged to `countryConfirms()` subscribers.
        mCountryAdapter.itemClicks()
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // The choice is emitted before `dismiss()`, so `countryConfirms()` subscribers
                    // receive it before the dismiss event arrives.
                    mCountrySubject.onNext(it)
                    dismiss()
                }
    }

    fun windowDismiss(): Observable<Unit> {
        // Returned as `Observable` so callers can subscribe but cannot push events themselves.
        return mDismissSubject
    }

    fun countryConfirms(): Observable<Int> {
        return mCountrySubject
    }

    /**
     * The lint suppression covers the concatenated "+" prefix passed to `setText`.
     */
    @SuppressLint("SetTextI18n")
    private class CountryAdapter(data: List<Pair<Int, String>>) : RxBaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(R.layout.item_country, data) {
        override fun convert(holder: BaseViewHolder, item: Pair<Int, String>) {
            val position = holder.layoutPosition
            holder.itemView.findViewById<ImageView>(R.id.country_imageview).setImageResource(item.first)
            holder.itemView.findViewById<TextView>(R.id.country_code_textview).text = "+${item.second}"
            // Inside `convert`, `data` is the adapter's current list, not the constructor
            // parameter. The divider is hidden only on the last row: with 3 items, position 2 == 3
            // - 1 gives `GONE`.
            holder.itemView.findViewById<View>(R.id.divider_view).visibility = if (position == data.size - 1) View.GONE else View.VISIBLE
        }
    }
}

/*
 * Shows a popup for picking how reviews are sorted. Picking a radio button turns the button's
 * position into a sort code, logs it with the sku id, sends it to anyone subscribed through
 * onSortTypeConfirm and closes the popup. show checks the button that matches the current
 * sortType, so reopening the popup shows the last choice.
 */
package com.jd.mca.review.popup

import android.content.Context
import android.view.View
import com.jd.mca.databinding.ReviewSortTypePopupLayoutBinding
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.popup.BasePopupWindow
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ReviewSortTypePopupWindow(context: Context) :
    BasePopupWindow<ReviewSortTypePopupLayoutBinding>(
        context,
        ReviewSortTypePopupLayoutBinding::inflate,
        SystemUtil.getScreenHeight(context) / 5
    ) {

    /**
     * The default 2 is the code that show maps to btnMostStars.
     */
    var sortType: Int = 2

    var mSkuId: Long = 0

    private val sortTypePublishSubject: PublishSubject<Int> = PublishSubject.create()

    init {
        setData(null)
        bodyBinding.radioSortType.setOnCheckedChangeListener { group, checkedId ->
            // Buttons are separated by dividers, so every second child is a button
            val index = group.indexOfChild(group.findViewById<View>(checkedId)) / 2 + 1
            // The first two positions are swapped: position 1 gives code 2 and position 2 gives
            // code 1. Positions 3 and 4 keep their own value, and any other index falls back to 2.
            sortType = when (index) {
                1 -> {
                    2
                }
                2 -> {
                    1
                }
                3 -> {
                    3
                }
                4 -> {
                    4
                }
                else -> {
                    2
                }
            }
            JDAnalytics.trackEvent(
                "goodsreview",
                "mca_goodsreview_Click_sort", mapOf(
                    "sortType" to sortType.toString(),
                    "skuID" to mSkuId
                )
            )
            // A PublishSubject only delivers to observers that are already subscribed when this
            // runs, so subscribe before the user can pick.
            sortTypePublishSubject.onNext(sortType)
            this.dismiss()
        }
    }

    override fun show(context: Context) {
        // Codes outside 1 to 4 check no button.
        when (sortType) {
            1 -> bodyBinding.btnNewest.isChecked = true
            2 -> bodyBinding.btnMostStars.isChecked = true
            3 -> bodyBinding.btnMostHelpful.isChecked = true
            4 -> bodyBinding.btnContainImages.isChecked = true
        }
        super.show(context)
    }

    fun onSortTypeConfirm(): Observable<Int> {
        return sortTypePublishSubject
    }

}

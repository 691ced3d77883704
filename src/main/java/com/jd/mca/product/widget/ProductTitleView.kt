/*
 * Draws the product page header, with expanded and collapsed title bars over a status bar
 * placeholder. Back taps from either bar come out of onClickBack. Extra-button taps from either
 * bar are throttled and forwarded through showExtraPopup. The owner cross-fades the bars by
 * calling updateCollapsed with its scroll progress.
 */
package com.jd.mca.product.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.databinding.ProductTitleLayoutBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ProductTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * A PublishSubject, so taps made before a subscriber attaches are lost.
     */
    private val mShowPopupSubject = PublishSubject.create<Unit>()
    private val mBinding: ProductTitleLayoutBinding

    init {
        orientation = VERTICAL
        mBinding = ProductTitleLayoutBinding.inflate(LayoutInflater.from(context), this)

        // Size the status bar placeholder once the first layout pass is done
        globalLayouts().take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // take(1) ends the subscription after the first layout. The context must be a
                // LifecycleOwner or the cast throws.
                mBinding.vStatusBar.layoutParams =
                    mBinding.vStatusBar.layoutParams.also { it.height = SystemUtil.getStatusBarHeight(context) }
            }

        // Both buttons pass through one singleClick, so its 1000 ms filter applies across the two
        // together.
        Observable.merge(
            mBinding.expandedExtraImageview.clicks(), mBinding.collapsedExtraImageview.clicks()
        ).compose(RxUtil.singleClick(1000L)).to(RxUtil.autoDispose(context))
            .subscribe {
                mShowPopupSubject.onNext(it)
            }
    }

    /**
     * Each call builds a new stream with no throttle or autoDispose, so the caller owns the
     * subscription.
     */
    fun onClickBack(): Observable<Unit> = Observable.merge(
        mBinding.expandedBackImageview.clicks(),
        mBinding.collapsedBackImageview.clicks()
    )

    /**
     * Expects 0 (expanded) to 1 (collapsed). Example: 0.25 gives the collapsed bar alpha 0.25 and
     * the expanded bar 0.75. At exactly 0 the collapsed bar becomes INVISIBLE but keeps its space.
     */
    fun updateCollapsed(collapsedPercent: Float) {
        mBinding.vStatusBar.alpha = collapsedPercent
        mBinding.titleCollapsedLayout.alpha = collapsedPercent
        mBinding.titleExpandedLayout.alpha = 1 - collapsedPercent
        mBinding.titleCollapsedLayout.visibility =
            if (collapsedPercent == 0f) View.INVISIBLE else View.VISIBLE
    }

    fun showExtraPopup(): Observable<Unit> = mShowPopupSubject
}

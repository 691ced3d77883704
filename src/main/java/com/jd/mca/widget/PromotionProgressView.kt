/*
 * Shows a promotion-qualification banner with an optional progress bar and, on some page types, a
 * cart shortcut that shows a total price and an item count. setData stores the page and category
 * identifiers, then either fetches the qualification data or hides the view. While showing is
 * enabled, onResume and every cart-added event fetch the data again. Each response with data fills
 * a tracking map, pushes it to subscribers and reuses it for the cart click event. Every
 * subscription is bound to the hosting context, which must be a LifecycleOwner, so the
 * subscriptions end with its lifecycle.
 */
package com.jd.mca.widget

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.PromoQualifyParam
import com.jd.mca.databinding.LayoutPromotionProgressBinding
import com.jd.mca.main.HomeActivity
import com.jd.mca.search.SearchResultActivity
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

import io.reactivex.rxjava3.subjects.BehaviorSubject

class PromotionProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Read-only access to mTrackMap; it returns the same map object each time, so callers see
     * later updates without asking again.
     */
    val trackMap: Map<String, String?>
        get() = mTrackMap
    private val mTrackMap = mutableMapOf<String, String?>()
    /**
     * Gets the tracking map after each response with data; as a BehaviorSubject it also hands the
     * latest map to late subscribers. Each emission is the same mutable map instance.
     */
    private val mTrackSubject: BehaviorSubject<Map<String, String?>> = BehaviorSubject.create()
    fun onTrackMapChange(): BehaviorSubject<Map<String, String?>> = mTrackSubject
    private var categoryFirstId: Long? = 0
    private var categorySecondId: Long? = 0
    /**
     * The cart-added stream, onResume and the response handler all check this flag, so a response
     * that arrives after setData(show = false) does not show the view again.
     */
    private var showPromoProgress = false
    private var mPageType = -1
    private var mPageId = 0L
    private val mBinding: LayoutPromotionProgressBinding

    init {
        mBinding = LayoutPromotionProgressBinding.inflate(LayoutInflater.from(context), this)
        this.orientation = VERTICAL
        background = ContextCompat.getDrawable(context, R.color.white)
        // After the first layout pass, stretch to the parent's width and add bottom padding
        globalLayouts().take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Assigning the edited params back is what makes the view request a new layout
                    // with the new size.
                    layoutParams = this@apply
                }
                setPadding(0, 0, 0, SystemUtil.dip2px(context, 14f))
            }
        // Starts hidden; only a response with data can make it visible.
        visibility = GONE
        // Cart additions made elsewhere trigger a new fetch, but only while showing is enabled.
        CartUtil.cartAdded()
            .filter { showPromoProgress }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                refreshPromoProgress()
            }
        mBinding.tvCart.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The click is only tracked on the search result screen, while the jump to the
                // cart tab happens from any host.
                if (context is SearchResultActivity) {
                    JDAnalytics.trackEvent("searchgoodslist", "mca_gatherorderpage_Click_cart", mTrackMap)
                }
                val intent = Intent(context, HomeActivity::class.java)
                intent.putExtra("TAG_NAV_TAB", "TAB_TAG_CART")
                context.startActivity(intent)
            }
    }

    fun setData(
        pageType: Int,
        pageId: Long,
        firstCatId: Long? = null,
        secondCatId: Long? = null,
        show: Boolean
    ) {
        // These values go into fields before the fetch because refreshPromoProgress reads them
        // from there, and later fetches reuse them.
        mPageType = pageType
        mPageId = pageId
        categoryFirstId = firstCatId
        categorySecondId = secondCatId
        showPromoProgress = show
        if (show) {
            refreshPromoProgress()
        } else {
            visibility = GONE
        }

    }

    fun onResume() {
        if (showPromoProgress) {
            refreshPromoProgress()
        }
    }

    private fun refreshPromoProgress() {
        ApiFactory.getInstance().getCartPromoQualify(
            PromoQualifyParam(
                mPageType,
                mPageId,
                categoryFirstId,
                categorySecondId
            )
        )
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Drops responses that arrive after showing was turned off.
                if (!showPromoProgress) return@subscribe
                // Null data hides the whole view through the run branch below; non-null data
                // updates tracking first, even when no description is present.
                it.data?.let { entity ->
                    mTrackMap["discountType"] = entity.discountType.toString()
                    mTrackMap["discountId"] = entity.discountId?.toString()
                    mTrackMap["progressTotal"] = entity.progressBarTotalLen?.toString()
                    mTrackMap["progressCurrent"] = entity.progressBarCurrentLen?.toString()
                    mTrackSubject.onNext(mTrackMap)
                    if (!it.data?.promoQualifyDesc.isNullOrEmpty()) {
                        try {
                            visibility = VISIBLE
                            mBinding.tvPromotionContent.visibility = VISIBLE
                            val spannableString = SpannableString.valueOf(it.data?.promoQualifyDesc)
                            // Each range also covers its end character because one is added to
                            // end, e.g. start 3 and end 5 make characters 3 to 5 bold.
                            entity.boldIndexForQualifyDesc?.forEach {
                                spannableString.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    it.start,
                                    it.end + 1,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            mBinding.tvPromotionContent.text = spannableString
                        } catch (ex: Exception) {
                            // If any range is outside the text, setSpan throws and the description
                            // is shown without bold.
                            mBinding.tvPromotionContent.text = it.data?.promoQualifyDesc
                        }
                        if ((it.data?.progressBarTotalLen ?: 0F) > 0F) {
                            mBinding.pbPromotion.visibility = VISIBLE
                            // Lengths are multiplied by 100 so fractional values still show on the
                            // integer ProgressBar, e.g. total 2.5 and current 1.2 give max 250 and
                            // progress 120.
                            mBinding.pbPromotion.max =
                                (100 * (it.data?.progressBarTotalLen?.toFloat() ?: 0F)).toInt()
                            mBinding.pbPromotion.progress =
                                (100 * (it.data?.progressBarCurrentLen?.toFloat() ?: 0F)).toInt()
                        } else {
                            mBinding.pbPromotion.visibility = GONE
                        }
                    } else {
                        mBinding.tvPromotionContent.visibility = GONE
                        mBinding.pbPromotion.visibility = GONE
                    }

                    // The cart row appears only for page types 2 and 3, and it also makes the view
                    // visible even when the description was empty.
                    if ((mPageType == 2 || mPageType == 3)) {
                        visibility = VISIBLE
                        val promoCartCount = it.data?.jdSuitPromoInfo?.promoCartCount ?: 0
                        mBinding.llPromotionCart.visibility = VISIBLE
                        mBinding.tvTotalPrice.text = context.getString(
                            R.string.common_price,
                            CommonUtil.makePrice(it.data?.jdSuitPromoInfo?.groupDiscountPrice)
                        )
                        // Counts above 99 get the capped label, counts from 1 to 99 get the
                        // formatted count, and 0 or a missing count gets the plain cart label.
                        mBinding.tvCart.text = if (promoCartCount > 99) {
                            context.getString(R.string.promo_progress_cart_max)
                        } else if (promoCartCount > 0) {
                            context.getString(
                                R.string.promo_progress_cart_count,
                                promoCartCount
                            )
                        } else {
                            context.getString(R.string.bottom_tab_cart)
                        }
                    } else {
                        mBinding.llPromotionCart.visibility = GONE
                    }
                } ?: run {
                    // No data in the response hides the entire view.
                    visibility = GONE
                }
            }
    }
}

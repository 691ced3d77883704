/*
 * Shows a full-screen overlay that runs a spin-the-wheel animation and then reveals a list of
 * coupons. The host adds the view, calls showCouponAnimation with a HomeCouponEntity, and the user
 * taps the spin layer to play it; the spin's end listener calls showPrizeResult, which swaps in
 * the second backdrop and animates the coupon panel in. Every close path (close icon, second
 * backdrop, coupon tap, a "home_coupon" dialog-dismiss event) goes through cancelLayout, which
 * detaches the view and emits on the subject from onCancelLayout. The Rx subscriptions are tied to
 * the host context's lifecycle through autoDispose, and several calls cast the context, so it must
 * be a BaseActivity that is also a LifecycleOwner.
 */
package com.jd.mca.widget

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.components.coupon.HomeCouponEntity
import com.jd.mca.search.SearchResultActivity
import com.jd.mca.util.AppDialogUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

import io.reactivex.rxjava3.subjects.PublishSubject

import java.io.BufferedReader
import java.io.InputStreamReader

import org.json.JSONObject

class PrizeLayoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Emits once per cancelLayout call; callers observe it through onCancelLayout to learn the
     * overlay has been removed.
     */
    private val cancelLayoutSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * The end listener is attached on first access, so the spin's completion is what drives the
     * switch to the prize result; cancelLayout removes it so a later end does nothing.
     */
    private val lottieViewSpin: LottieAnimationView by lazy {
        val view = super.findViewById<LottieAnimationView>(R.id.lottie_view_spin)
        view.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                showPrizeResult()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        return@lazy view
    }

    private val mTypefaceRegular: Typeface by lazy {
        Typeface.createFromAsset(context.assets, "fonts/JDZhengHT-EN-Regular.ttf")
    }

    private val mTypefaceBold: Typeface by lazy {
        Typeface.createFromAsset(context.assets, "fonts/JDZhengHT-EN-Bold.ttf")
    }

    /**
     * Every font family requested by the Lottie text layers resolves to the regular typeface,
     * whatever family name the animation asks for.
     */
    private val mFontAssetDelegate: FontAssetDelegate by lazy {
        object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String): Typeface {
                return mTypefaceRegular
            }
        }
    }

    private val mCouponRecyclerView: RecyclerView by lazy {
        super.findViewById<RecyclerView>(R.id.rv_coupon)
    }

    private val mCouponLayout: FrameLayout by lazy {
        super.findViewById<FrameLayout>(R.id.layout_coupon_wrap)
    }

    /**
     * The height is set on first access, which happens in showCouponAnimation; with a raw screen
     * height of 1624 it becomes 1624 * 25 / 812 = 50 px.
     */
    private val mMask: View by lazy {
        val view = super.findViewById<View>(R.id.view_mask)
        val params = view.layoutParams as MarginLayoutParams
        params.height = SystemUtil.getRawScreenHeight(context) * 25 / 812
        view.layoutParams = params
        return@lazy view
    }

    /**
     * Loads the first backdrop from assets and replaces the text layers keyed "title_text" and
     * "button_text" with localized strings.
     */
    private val lottieViewBack1: LottieAnimationView by lazy {
        val view = super.findViewById<LottieAnimationView>(R.id.lottie_view_back1)
        view.imageAssetsFolder = "lottie_back1/"
        view.setFontAssetDelegate(mFontAssetDelegate)
        view.setAnimation("lottie_back1.json")
        val textDelegate = TextDelegate(view)
        textDelegate.setText("title_text", context.getString(R.string.home_coupon_animator_spin_title))
        textDelegate.setText("button_text", context.getString(R.string.home_coupon_animator_spin_button))
        view.setTextDelegate(textDelegate)
        return@lazy view
    }

    /**
     * Same setup as the first backdrop, with an extra "subTitle_text" layer; this one is only made
     * visible by showPrizeResult.
     */
    private val lottieViewBack2: LottieAnimationView by lazy {
        val view = super.findViewById<LottieAnimationView>(R.id.lottie_view_back2)
        view.imageAssetsFolder = "lottie_back2/"
        view.setFontAssetDelegate(mFontAssetDelegate)
        view.setAnimation("lottie_back2.json")
        val textDelegate = TextDelegate(view)
        textDelegate.setText("title_text", context.getString(R.string.home_coupon_animator_prize_title))
        textDelegate.setText("subTitle_text", context.getString(R.string.home_coupon_animator_prize_sub_title))
        textDelegate.setText("button_text", context.getString(R.string.home_coupon_animator_prize_button))
        view.setTextDelegate(textDelegate)
        return@lazy view
    }

    /**
     * Starts empty; showCouponAnimation fills it with the entity's coupon list.
     */
    private val mAdapter: CouponAdapter by lazy {
        CouponAdapter(emptyList())
    }

    init {
        background = ContextCompat.getDrawable(context, R.color.black_alpha_60)
        // Must run before any lazy view field is touched, since each one calls findViewById on the
        // inflated children.
        inflate(context, R.layout.layout_prize, this)
        mCouponRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mCouponRecyclerView.adapter = mAdapter

        // A dismiss event tagged "home_coupon" from the app's dialog utility closes this overlay
        // as well.
        AppDialogUtil.onDismissDialog().filter {
            it == "home_coupon"
        }.to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            cancelLayout()
        }

        val mCloseIcon = super.findViewById<ImageView>(R.id.iv_close)
        mCloseIcon.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // Collects the batch ids of the shown coupons, so the event value reads like
                // "[101, 102]" through List.toString.
                val batchIds = mutableListOf<String>()
                mAdapter.data.forEach {
                    batchIds.add(it.batchId.toString())
                }
                JDAnalytics.trackEvent((context as BaseActivity<*>).pageId, "homePage_couponPopupClose", mapOf("batchId" to batchIds.toString()))
                cancelLayout()
            }
        // Close icon size and position scale with raw screen height: at 1624 px the top margin is
        // 1320 px and the icon is 52 by 52 px.
        val closeIconParams = mCloseIcon.layoutParams as MarginLayoutParams
        closeIconParams.topMargin = SystemUtil.getRawScreenHeight(context) * 660 / 812
        closeIconParams.height = SystemUtil.getRawScreenHeight(context) * 26 / 812
        closeIconParams.width = closeIconParams.height
        mCloseIcon.layoutParams = closeIconParams

        lottieViewBack2.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                cancelLayout()
            }

        // Only the first click that passes singleClick is taken; it starts the spin only if the
        // animation is still at progress 0, so later taps never restart it.
        lottieViewSpin.clicks()
            .compose(RxUtil.singleClick())
            .take(1L)
            .filter {
                lottieViewSpin.progress == 0F
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent((context as BaseActivity<*>).pageId, "homePage_couponListPopupSpinClick", emptyMap())
                lottieViewSpin.playAnimation()
            }
    }

    /**
     * Called from the spin's end listener: hides the spin and first backdrop, plays the second
     * backdrop, and slides the coupon panel in with the prize_coupon animation.
     */
    private fun showPrizeResult() {
        lottieViewSpin.clearAnimation()
        lottieViewSpin.visibility = GONE
        lottieViewBack1.clearAnimation()
        lottieViewBack1.visibility = GONE
        lottieViewBack2.visibility = VISIBLE
        lottieViewBack2.playAnimation()
        mCouponLayout.visibility = VISIBLE
        mCouponLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.prize_coupon))
    }

    /**
     * Removes the spin listeners first so the end callback cannot reopen the result screen after
     * closing. The view must still have a parent here, because the cast of parent to ViewGroup
     * fails once it is detached.
     */
    fun cancelLayout() {
        lottieViewSpin.removeAllAnimatorListeners()
        lottieViewSpin.clearAnimation()
        lottieViewBack1.clearAnimation()
        lottieViewBack2.clearAnimation()
        (parent as ViewGroup).removeView(this)
        cancelLayoutSubject.onNext(Unit)
    }

    /**
     * Runs on every detach, whatever path removed the view, and resets the shared current-dialog
     * marker.
     */
    override fun onDetachedFromWindow() {
        CommonUtil.setCurrentShowDialog("none_dialog")
        super.onDetachedFromWindow()
    }

    fun onCancelLayout(): PublishSubject<Unit> {
        return cancelLayoutSubject
    }

    /**
     * Intended to be called once after the view is added; each call adds another subscription to
     * item clicks.
     */
    fun showCouponAnimation(info: HomeCouponEntity) {
        lottieViewBack1.visibility = VISIBLE
        lottieViewSpin.visibility = VISIBLE
        lottieViewBack1.playAnimation()

        lottieViewSpin.imageAssetsFolder = "lottie_spin/"
        val stringBuilder = StringBuilder()
        // Reads the spin animation JSON as raw text so the placeholder numbers can be replaced
        // before Lottie parses it; lines are joined without separators, which JSON whitespace
        // rules allow.
        val inputStreamReader = InputStreamReader(context.assets.open("lottie_spin.json"), "UTF-8")
        val bufferedReader = BufferedReader(inputStreamReader)
        bufferedReader.use {
            var line: String? = ""
            while (line != null) {
                line = bufferedReader.readLine()
                if (line != null) stringBuilder.append(line)
            }
        }
        // Null when sections is null and -1 when no section is hit; both fall through to the else
        // branch and a value of 0.
        val hitIndex = info.sections?.indexOfFirst { it.isHit }
        // Placeholder values in the spin animation are replaced according to the hit section
        val duration = when (hitIndex) {
            0 -> 3600
            1 -> 3909
            2 -> 3841
            3 -> 3759
            4 -> 3668
            else -> 0
        }
        // For a hit at index 2 the text "-9999" becomes 3841 and "-9998" becomes 3845, the second
        // always being the first plus 4.
        val json = stringBuilder.toString().replace("-9999", duration.toString()).replace("-9998", "${duration + 4}")
        lottieViewSpin.setAnimationFromJson(json)
        lottieViewSpin.setFontAssetDelegate(mFontAssetDelegate)
        val textDelegate = TextDelegate(lottieViewSpin)
        // Indexes 0 to 4 directly, so a non-null sections list needs at least five entries or get
        // throws.
        textDelegate.setText("text1", info.sections?.get(0)?.text1 ?: "")
        textDelegate.setText("text2", info.sections?.get(1)?.text1 ?: "")
        textDelegate.setText("text2_unit", info.sections?.get(1)?.text2 ?: "")
        textDelegate.setText("text3", info.sections?.get(2)?.text1 ?: "")
        textDelegate.setText("text3_unit", info.sections?.get(2)?.text2 ?: "")
        textDelegate.setText("text4", info.sections?.get(3)?.text1 ?: "")
        textDelegate.setText("text5", info.sections?.get(4)?.text1 ?: "")
        textDelegate.setText("text5_unit", info.sections?.get(4)?.text2 ?: "")
        lottieViewSpin.setTextDelegate(textDelegate)
        // Resets to the start so the spin click filter, which requires progress 0, lets the first
        // tap through.
        lottieViewSpin.progress = 0f
        mAdapter.setNewData(info.couponList)

        // Tapping a coupon closes the overlay, logs the tap, and opens SearchResultActivity
        // filtered by that coupon's batch id.
        mAdapter.itemClicks().compose(RxUtil.singleClick()).compose(RxUtil.getSchedulerComposer()).to(
            RxUtil.autoDispose(
                context as LifecycleOwner
            )
        ).subscribe {
            val item = mAdapter.data[it]
            cancelLayout()
            JDAnalytics.trackEvent((context as BaseActivity<*>).pageId, "homePage_couponListPopupClick", JSONObject().put("batchId", item.batchId.toString()).put("type", "use"))
            val jumpIntent = Intent(context, SearchResultActivity::class.java)
            jumpIntent.putExtra("TAG_BATCH_ID", item.batchId)
            jumpIntent.putExtra("TAG_SOURCE", "vouchersApplyHome")
            jumpIntent.putExtra("TAG_PAGE_ID", (context as BaseActivity<*>).pageId)
            context.startActivity(jumpIntent)
        }

        // A null coupon list counts as size 0 and gets the same layout as a single coupon, except
        // for the RecyclerView margin below.
        val couponSize = info.couponList?.size ?: 0
        mCouponLayout.setBackgroundResource(if (couponSize == 1) R.drawable.bg_prize_coupon1 else R.drawable.background_fae6db_radius_20)
        val couponLayoutParams = mCouponLayout.layoutParams as MarginLayoutParams
        // Example with screen width 750 and raw height 1624: width 550; three or more coupons give
        // height 506 and top margin 532, two give 440 and 556, and one or none give 400 and 566.
        couponLayoutParams.width = SystemUtil.getScreenWidth(mCouponLayout.context) * 275 / 375
        couponLayoutParams.height = when {
            couponSize > 2 -> {
                SystemUtil.getRawScreenHeight(mCouponLayout.context) * 253 / 812
            }
            couponSize > 1 -> {
                SystemUtil.getRawScreenHeight(mCouponLayout.context) * 220 / 812
            }
            else -> {
                SystemUtil.getRawScreenHeight(mCouponLayout.context) * 200 / 812
            }
        }
        couponLayoutParams.topMargin = when {
            couponSize > 2 -> {
                SystemUtil.getRawScreenHeight(mCouponLayout.context) * 266 / 812
            }
            couponSize > 1 -> {
                SystemUtil.getRawScreenHeight(mCouponLayout.context) * 278 / 812
            }
            else -> {
                SystemUtil.getRawScreenHeight(mCouponLayout.context) * 283 / 812
            }
        }
        mCouponLayout.layoutParams = couponLayoutParams
        // The mask is shown only for three or more coupons, the same case where the adapter adds a
        // top margin to the first row.
        mMask.visibility = if (couponSize > 2) VISIBLE else GONE

        val layoutParams = mCouponRecyclerView.layoutParams as MarginLayoutParams
        // One coupon is pushed down by 95/812 of the raw screen height (190 px at 1624), two by
        // 20/812 (40 px); zero or three or more get no margin.
        layoutParams.topMargin = when (couponSize) {
            1 -> SystemUtil.getRawScreenHeight(mCouponRecyclerView.context) * 95 / 812
            2 -> SystemUtil.getRawScreenHeight(mCouponRecyclerView.context) * 20 / 812
            else -> 0
        }

        mCouponRecyclerView.layoutParams = layoutParams

        // Logs the shown batch ids and the first text of each section, both formatted through
        // List.toString.
        JDAnalytics.trackEvent((context as BaseActivity<*>).pageId, "homePage_couponPopupShow", mapOf("batchId" to info.couponList?.map { it.batchId.toString() }.toString(), "prizeText" to info.sections?.map { it.text1 }.toString()))
    }

    /**
     * Rows are sized from screen dimensions instead of the item layout; the lazy sizes are
     * computed once, on the first bind.
     */
    private class CouponAdapter(data: List<CouponEntity>) :
        RxBaseQuickAdapter<CouponEntity, BaseViewHolder>(R.layout.item_home_coupon, data) {

        private val itemHeight: Int by lazy {
            SystemUtil.getRawScreenHeight(mContext) * 77 / 812
        }

        private val itemWidth: Int by lazy {
            SystemUtil.getScreenWidth(mContext) * 240 / 375
        }

        private val itemMargin: Int by lazy {
            SystemUtil.getRawScreenHeight(mContext) * 20 / 812
        }

        private val textPadding: Int by lazy {
            SystemUtil.getScreenWidth(mContext) * 10 / 375
        }

        /**
         * Rewrites the row's layout params on every bind, because recycled rows keep whatever the
         * previous bind set.
         */
        override fun convert(holder: BaseViewHolder, item: CouponEntity) {
            with(holder.itemView) {
                val layoutParams = layoutParams as MarginLayoutParams
                layoutParams.width = itemWidth
                layoutParams.height = itemHeight
                layoutParams.bottomMargin = itemMargin
                // When there are more than two coupons the first row also gets a top margin equal
                // to the gap between rows; at raw height 1624 both are 40 px.
                layoutParams.topMargin = if (data.size > 2 && holder.layoutPosition == 0) {
                    itemMargin
                } else {
                    0
                }
                this.layoutParams = layoutParams

                // Shows the formatted price of the coupon amount followed by the localized "off"
                // string, indented by 10/375 of the screen width.
                findViewById<TextView>(R.id.tv_coupon_amount).apply {
                    text =
                        "${this.context.getString(R.string.common_price, CommonUtil.makePrice(item.couponAmount))} ${this.context.getString(R.string.common_off)}"
                    setPadding(textPadding, 0, 0, 0)
                }

                // Shows the quota label and the price-formatted quota; unlike the amount, the
                // quota goes through toString rather than makePrice.
                findViewById<TextView>(R.id.tv_coupon_quota).apply {
                    text =
                        "${this.context.getString(R.string.voucher_list_use_quota)} ${this.context.getString(R.string.common_price, item.couponQuota.toString())}"
                    setPadding(textPadding, 0, 0, 0)
                }
            }
        }
    }
}

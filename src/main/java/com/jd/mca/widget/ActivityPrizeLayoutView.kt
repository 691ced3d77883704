/*
 * Shows a full-screen prize-wheel overlay built from four Lottie animation views: a backdrop, a
 * spinning wheel, a button and a result card. A caller first runs showPrizeAnimation, which fills
 * the wheel labels and records whether this is an activity prize (mPrizeType 0) or a
 * payment-result prize. A click on the wheel then requests the prize from the API, rewrites the
 * wheel animation so it lands on the hit section, and plays it. When the spin ends,
 * showPrizeResult shows the result card if a coupon was won. Every exit path ends in cancelLayout,
 * which logs a reason code, removes the view and emits on the subject from onCancelLayout.
 */
package com.jd.mca.widget

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.ActivityPrizeBody
import com.jd.mca.api.entity.CouponEntity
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

/**
 * The constructor and every Rx subscription cast the context to LifecycleOwner, so the view must
 * be created with a context that implements it, or it throws ClassCastException.
 */
class ActivityPrizeLayoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * A PublishSubject only reaches observers that are already subscribed, so callers must
     * subscribe through onCancelLayout before cancelLayout runs or they miss the event.
     */
    private val cancelLayoutSubject: PublishSubject<Unit> = PublishSubject.create();

    /**
     * This property is first read in init to wire its clicks, so the wheel view is configured
     * while the view is being built. Its end listener is what moves the flow on to the result
     * card.
     */
    private val lottieViewSpin: LottieAnimationView by lazy {
        findViewById<LottieAnimationView>(R.id.lottie_activity_spin).apply {
            imageAssetsFolder = "lottie_spin_activity/"
            setFontAssetDelegate(mFontAssetDelegate)
            setAnimation("lottie_spin_activity.json")
            addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {}

                    // This fires when the wheel finishes playing. cancelLayout strips all
                    // listeners first, so a closed overlay never shows the result.
                    override fun onAnimationEnd(animator: Animator) {
                        showPrizeResult()
                    }

                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationStart(animator: Animator) {}
                }
            )
        }
    }

    /**
     * The regular font is only loaded from assets when a font delegate first asks for it.
     */
    private val mTypefaceRegular: Typeface by lazy {
        Typeface.createFromAsset(
            context.assets,
            "fonts/JDZhengHT-EN-Regular.ttf"
        )
    }
    private val mTypefaceBold: Typeface by lazy {
        Typeface.createFromAsset(context.assets, "fonts/JDZhengHT-EN-Bold.ttf")
    }

    /**
     * The delegate returns the regular typeface for any font family the animation requests, and
     * ignores the family name.
     */
    private val mFontAssetDelegate by lazy {
        object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String?): Typeface {
                return mTypefaceRegular
            }
        }
    }

    /**
     * This is the bold counterpart, used only by the button animation.
     */
    private val mBoldFontAssetDelegate by lazy {
        object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String?): Typeface {
                return mTypefaceBold
            }
        }
    }

    /**
     * The click subscription below is only registered when this property is first read. That
     * happens in the wheel click filter, showPrizeResult, or cancelLayout.
     */
    private val lottieViewResult: LottieAnimationView by lazy {
        findViewById<LottieAnimationView>(R.id.lottie_activity_result).apply {
            clicks()
                .compose(RxUtil.singleClick())
                .filter { coupon != null }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // Reason code 4 marks a close caused by a click on the result card.
                    cancelLayout(4)
                    if (mPrizeType == 0) {
                        JDAnalytics.trackEvent(
                            "specialpage",
                            "activityPage_couponListPopupClick",
                            mapOf(
                                "batchId" to coupon?.batchId,
                                "activeID" to activityId,
                            )
                        )
                    } else {
                        JDAnalytics.trackEvent(
                            "paymentresult",
                            "PaymentResultPage_couponListPopupClick",
                            mapOf(
                                "batchId" to coupon?.batchId,
                                "orderID" to orderId,
                            )
                        )
                    }
                    // Opens search results filtered by the won coupon's batch id. The source and
                    // page tags differ between activity prizes and payment-result prizes.
                    val intent = Intent(context, SearchResultActivity::class.java)
                    intent.putExtra("TAG_BATCH_ID", coupon?.batchId)
                    intent.putExtra("TAG_SOURCE", if (mPrizeType == 0) "vouchersApplyActivity" else "vouchersApplyPayResult")
                    intent.putExtra("TAG_PAGE_ID", if (mPrizeType == 0) "specialpage" else "paymentresult")
                    context.startActivity(intent)
                }
            imageAssetsFolder = "lottie_result_activity/"
            setFontAssetDelegate(mFontAssetDelegate)
            setAnimation("lottie_result_activity.json")
        }
    }

    private val lottieViewBack: LottieAnimationView by lazy {
        findViewById<LottieAnimationView>(R.id.lottie_activity_back).apply {
            imageAssetsFolder = "lottie_back_activity/"
            setFontAssetDelegate(mFontAssetDelegate)
            setAnimation("lottie_back_activity.json")
            val textDelegate = TextDelegate(this)
            textDelegate.setText("text_title", context.getString(R.string.home_coupon_animator_spin_title))
            setTextDelegate(textDelegate)
        }
    }

    private val lottieViewButton: LottieAnimationView by lazy {
        findViewById<LottieAnimationView>(R.id.lottie_activity_button).apply {
            imageAssetsFolder = "lottie_button_activity/"
            setFontAssetDelegate(mBoldFontAssetDelegate)
            setAnimation("lottie_button_activity.json")
            val textDelegate = TextDelegate(this)
            textDelegate.setText("text_button", context.getString(R.string.home_coupon_animator_spin_button))
            setTextDelegate(textDelegate)
        }
    }

    /**
     * This is 0 until a prize response with data arrives, then 1. Together with coupon, it decides
     * whether a wheel click fetches a prize or closes the overlay.
     */
    private var mType: Int = 0

    private var coupon: CouponEntity? = null

    /**
     * Only one of activityId and orderId is set by showPrizeAnimation, depending on mPrizeType.
     * The other stays 0 in the analytics maps.
     */
    private var activityId: Long = 0L

    private var orderId: Long = 0L

    /**
     * This is true while a prize request is in flight, so wheel clicks during it are filtered out.
     */
    private var isLoading: Boolean = false

    private var payChannel: Int? = null

    private var mPrizeType: Int = 0

    init {

        // The semi-transparent black fills the whole frame behind the inflated layout.
        setBackground(ContextCompat.getDrawable(context, R.color.black_alpha_60))

        inflate(context, R.layout.layout_activity_prize, this)

        val closeIcon = findViewById<ImageView>(R.id.iv_close)

        val closeIconParams = closeIcon.layoutParams as MarginLayoutParams
        // Sizes scale with a baseline screen height of 812. Multiplying before the integer
        // division keeps precision. For example, a 1624 px screen gives a top margin of
        // 1624*660/812 = 1320 and a 52 px square icon.
        closeIconParams.topMargin = SystemUtil.getRawScreenHeight(context) * 660 / 812
        closeIconParams.height = SystemUtil.getRawScreenHeight(context) * 26 / 812
        // The width is copied from the height so the icon stays square.
        closeIconParams.width = closeIconParams.height
        closeIcon.layoutParams = closeIconParams

        // Closes the overlay with reason code 3 when a dialog dismissal tagged "activity_prize" is
        // broadcast.
        AppDialogUtil.onDismissDialog()
            .filter { it == "activity_prize" }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                cancelLayout(3)
            }

        closeIcon.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                if (mPrizeType == 0) {
                    JDAnalytics.trackEvent(
                        "specialpage",
                        "activityPage_couponPopupClose",
                        mapOf(
                            "batchId" to coupon?.batchId,
                            "activeID" to activityId,
                        )
                    )
                } else {
                    JDAnalytics.trackEvent(
                        "paymentresult",
                        "PaymentResultPage_couponPopupClose",
                        mapOf(
                            "batchId" to coupon?.batchId,
                            "orderID" to orderId,
                        )
                    )
                }
                // Reason code 2 marks a close through the close icon. It runs after the close
                // event is tracked.
                cancelLayout(2)

            }

        lottieViewSpin.clicks()
            .doOnNext {
                JDAnalytics.trackEvent(
                    if (mPrizeType == 0) "specialpage" else "paymentresult",
                    "lottieViewSpinClick",
                    mapOf(
                        "activeID" to activityId,
                        "orderID" to orderId,
                    )
                )
            }
            .filter { !isLoading && !lottieViewSpin.isAnimating && !lottieViewResult.isAnimating }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // First click path: no prize has been fetched yet. A later click, or one after a
                // prize is held, goes to the else branch and closes with code 1.
                if (mType == 0 && coupon == null) {
                    if (mPrizeType == 0) {
                        JDAnalytics.trackEvent(
                            "specialpage",
                            "activityPage_couponListPopupSpinClick",
                            mapOf(
                                "activeID" to activityId,
                            )
                        )
                    } else {
                        JDAnalytics.trackEvent(
                            "paymentresult",
                            "PaymentResultPage_couponListPopupSpinClick",
                            mapOf(
                                "orderID" to orderId,
                            )
                        )
                    }
                    isLoading = true
                    ApiFactory.getInstance().getActivityPrizeResult(
                        ActivityPrizeBody(
                            mPrizeType,
                            activityId,
                            orderId,
                            payChannel
                        )
                    ).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe({
                        // Only a response with non-null data advances mType and starts the spin.
                        // With null data, mType stays 0, so the next click requests again.
                        it.data?.run {
                            mType = 1
                            playSpin(this)
                        }
                        // isLoading is cleared on both success and error, so the wheel becomes
                        // clickable again either way.
                        isLoading = false
                    }, {
                        isLoading = false
                    })
                } else {
                    if (mPrizeType == 0) {
                        JDAnalytics.trackEvent(
                            "specialpage",
                            "activityPage_couponListPopupClick",
                            mapOf(
                                "batchId" to coupon?.batchId,
                                "activeID" to activityId,
                            )
                        )
                    } else {
                        JDAnalytics.trackEvent(
                            "paymentresult",
                            "PaymentResultPage_couponListPopupClick",
                            mapOf(
                                "batchId" to coupon?.batchId,
                                "orderID" to orderId,
                            )
                        )
                    }
                    // Reason code 1 marks a close from a wheel click after the prize stage.
                    cancelLayout(1)
                }
            }
    }

    private fun showPrizeResult() {
        // The button label is set on every spin end: the apply text when a coupon was won,
        // otherwise the no-prize text.
        lottieViewButton.apply {
            setFontAssetDelegate(mBoldFontAssetDelegate)
            val textDelegate = TextDelegate(this)
            if (coupon != null) {
                textDelegate.setText("text_button", context.getString(R.string.voucher_list_apply))
            } else {
                textDelegate.setText("text_button", context.getString(R.string.activity_button_no_prize))
            }
            setTextDelegate(textDelegate)
        }
        // Without a coupon, the wheel and backdrop stay on screen and only the button label
        // changes.
        coupon?.run {
            lottieViewSpin.visibility = GONE
            lottieViewSpin.clearAnimation()

            lottieViewBack.visibility = GONE
            lottieViewBack.clearAnimation()

            lottieViewResult.apply {
                visibility = VISIBLE
                val textDelegate = TextDelegate(this)
                // The specific prize name and amount are used only when both are non-empty.
                // Otherwise, the subtitle and price are built from couponAmount and couponQuota.
                val isHome = !prizeSpecificName.isNullOrEmpty() && !prizeSpecificAmount.isNullOrEmpty()
                textDelegate.setText("text_title", context.getString(R.string.home_coupon_animator_prize_title))
                textDelegate.setText("text_sub_title", context.getString(R.string.home_coupon_animator_prize_sub_title))
                textDelegate.setText(
                    "text_coupon_sub_title",
                    if (isHome) {
                        prizeSpecificName
                    } else {
                        context.getString(
                            R.string.activity_prize_coupon,
                            CommonUtil.makePrice(couponAmount),
                            couponQuota
                        )
                    }
                )
                textDelegate.setText("text_coupon_title", prizeTitle)
                textDelegate.setText(
                    "text_price",
                    if (isHome) {
                        prizeSpecificAmount
                    } else {
                        // A zero or negative amount leaves the price blank. A positive amount is
                        // formatted through common_price with a leading minus sign.
                        if (couponAmount > 0) {
                            "-${context.getString(R.string.common_price, CommonUtil.makePrice(couponAmount))}"
                        } else {
                            ""
                        }
                    }
                )
                setTextDelegate(textDelegate)
                playAnimation()
            }
        }
    }

    /**
     * Each caller passes a reason code (1 wheel, 2 close icon, 3 dialog dismissal, 4 result card)
     * that is only used for the cancel event. Listeners are removed first so a running spin cannot
     * reach showPrizeResult afterward.
     */
    fun cancelLayout(type: Int) {

        lottieViewSpin.removeAllAnimatorListeners()
        lottieViewSpin.clearAnimation()
        lottieViewButton.clearAnimation()
        lottieViewBack.clearAnimation()
        lottieViewResult.clearAnimation()

        JDAnalytics.trackEvent(
            if (mPrizeType == 0) "specialpage" else "paymentresult",
            "cancelLayout",
            mapOf(
                "activeID" to activityId,
                "orderID" to orderId,
                "cancelType" to type,
            )
        )

        (parent as ViewGroup).removeView(this)
        // This emits only after the view has left its parent, so observers see the overlay already
        // gone.
        cancelLayoutSubject.onNext(Unit)
    }

    override fun onDetachedFromWindow() {
        // Detaching resets the app-wide current-dialog marker to "none_dialog", whatever the
        // reason for removal.
        CommonUtil.setCurrentShowDialog("none_dialog")

        super.onDetachedFromWindow()
    }

    /**
     * Exposes the subject itself, so observers receive one Unit each time cancelLayout runs.
     */
    fun onCancelLayout(): PublishSubject<Unit> {
        return cancelLayoutSubject
    }

    private fun playSpin(info: HomeCouponEntity) {
        // If sections is null, index is null and the when below matches no branch. The value then
        // stays at the 2879 default, as it does for any index above 4.
        val index = info.sections?.indexOfFirst { it.isHit }
        // Only the first coupon in the list is kept. An empty or null list leaves coupon null,
        // which forces index 0.
        coupon = info.couponList?.run { if (isNotEmpty()) this[0] else null }
        val prizeIndex = if (index == -1 || coupon == null) {
            0
        } else {
            index
        }

        val builder = StringBuilder()
        // The spin animation JSON is read fresh from assets on each spin so its placeholders can
        // be rewritten.
        val reader = BufferedReader(InputStreamReader(context.assets.open("lottie_spin_activity.json"), "UTF-8"))
        var line: String? = ""
        while (line != null) {
            line = reader.readLine()
            if (line != null) {
                builder.append(line)
            }
        }
        reader.close()
        var prizeIndexId1 = 2879
        // Each hit index from 0 to 4 picks a fixed value. For example, index 2 gives 3036, so the
        // two placeholders below become 3036 and 3040.
        when (prizeIndex) {
            0 -> {
                prizeIndexId1 = 2879
            }

            1 -> {
                prizeIndexId1 = 2954
            }

            2 -> {
                prizeIndexId1 = 3036
            }

            3 -> {
                prizeIndexId1 = 3120
            }

            4 -> {
                prizeIndexId1 = 3181
            }
        }
        // Fill the placeholder values in the spin animation so it stops on the hit section
        val json = builder.toString().replace("-9999", prizeIndexId1.toString()).replace("-9998", (prizeIndexId1 + 4).toString())
        // Loading the rewritten JSON replaces the animation set up lazily from the asset file. The
        // end listener added there remains attached to the view.
        lottieViewSpin.setAnimationFromJson(json)

        lottieViewSpin.playAnimation()
    }

    /**
     * The Long argument is stored as activityId for prize type 0 and as orderId for any other
     * type. payChannel is passed on unchanged to the prize request.
     */
    fun showPrizeAnimation(info: HomeCouponEntity, prizeType: Int, activityId: Long, paymentChannel: Int?) {
        mPrizeType = prizeType
        if (mPrizeType == 0) {
            this.activityId = activityId
        } else {
            orderId = activityId
        }
        payChannel = paymentChannel
        // This resets the overlay to the wheel stage so a repeated call hides any result card
        // shown before.
        lottieViewBack.visibility = VISIBLE
        lottieViewSpin.visibility = VISIBLE
        lottieViewButton.visibility = VISIBLE
        lottieViewResult.visibility = GONE
        lottieViewBack.playAnimation()
        lottieViewButton.playAnimation()

        // The wheel is rewound to its first frame before its labels are replaced.
        lottieViewSpin.progress = 0F
        lottieViewSpin.setFontAssetDelegate(mFontAssetDelegate)
        val textDelegate = TextDelegate(lottieViewSpin)
        // Five sections fill five label groups. The first has no unit text, and a missing value
        // becomes an empty string.
        textDelegate.setText("text1", info.sections?.get(0)?.text1 ?: "")
        textDelegate.setText("text2", info.sections?.get(1)?.text1 ?: "")
        textDelegate.setText("text2_unit", info.sections?.get(1)?.text2 ?: "")
        textDelegate.setText("text3", info.sections?.get(2)?.text1 ?: "")
        textDelegate.setText("text3_unit", info.sections?.get(2)?.text2 ?: "")
        textDelegate.setText("text4", info.sections?.get(3)?.text1 ?: "")
        textDelegate.setText("text4_unit", info.sections?.get(3)?.text2 ?: "")
        textDelegate.setText("text5", info.sections?.get(4)?.text1 ?: "")
        textDelegate.setText("text5_unit", info.sections?.get(4)?.text2 ?: "")
        lottieViewSpin.setTextDelegate(textDelegate)

        // The show event is logged with whichever identifier matches the prize type.
        if (mPrizeType == 0) {
            JDAnalytics.trackEvent(
                "specialpage",
                "activityPage_couponPopupShow",
                mapOf(
                    "activeID" to this.activityId,
                )
            )
        } else {
            JDAnalytics.trackEvent(
                "paymentresult",
                "PaymentResultPage_couponPopupShow",
                mapOf(
                    "orderID" to orderId,
                )
            )
        }
    }
}

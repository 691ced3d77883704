/*
 * A full-page overlay that shows loading, empty, error or view-more content above a page, and
 * hides itself on success. updateState records the state, hides every widget, re-centres the
 * content box after layout, and then shows only that state's widgets. Loading shows nothing except
 * an optional shimmer skeleton, which is inflated once from a stub set by the skeleton_layout
 * attribute. User actions leave through three PublishSubjects (retry, view-more and skeleton back)
 * that callers get from the accessor methods. The hosting context must be a LifecycleOwner,
 * because each click stream casts it to one for auto-disposal.
 */
package com.jd.mca.widget.stateview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.facebook.shimmer.ShimmerFrameLayout
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.StateLayoutBinding
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.NetUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * StateView.
 *
 * To display the status of the current page
 *
 */
class StateView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
        , defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), IStateView {

    /**
     * 保存当前加载中按钮点击行为(PublishSubject为共享订阅观察者模式)
     */
    internal val clickSubject = PublishSubject.create<Unit>()
    /**
     * Emits when the skeleton's back view is tapped; exposed through onClickBack.
     */
    internal val mBackSubject = PublishSubject.create<Unit>()

    /**
     * Emits on view-more taps; exposed through onViewMore.
     */
    private val viewMoreSubject = PublishSubject.create<Unit>()

    private val mBinding: StateLayoutBinding

    /**
     * 当前自定义的StateView中是否含有自定义的骨架屏幕
     */
    private var hasSkeleton = false
    /**
     * Skeleton inflated from the stub on the first Loading state and reused afterwards; it stays
     * null when no skeleton is configured.
     */
    private var inflateView: View? = null

    /**
     * 当前的界面状态
     */
    private var state: State? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.StateView)
        // -1 marks an absent attribute; any other id turns the skeleton on.
        val skeletonLayoutRes = a.getResourceId(R.styleable.StateView_skeleton_layout, -1)
        a.recycle()

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Consumes touches so that taps do not reach the page beneath the overlay.
        isClickable = true

        val inflater = LayoutInflater.from(context)
        mBinding = StateLayoutBinding.inflate(inflater, this)

        if (skeletonLayoutRes != -1) {
            hasSkeleton = true
            // Only the stub's layout is set here; inflation waits until the first Loading state.
            mBinding.stateSkeletonStub.layoutResource = skeletonLayoutRes
        }

        setBackgroundColor(resources.getColor(R.color.white))

        //重新加载按钮点击事件
        mBinding.stateLayoutReload.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // While offline a retry tap does nothing and the error view stays; while
                    // online the subject fires before the view switches to a default Loading
                    // state.
                    if (NetUtil.checkNet(context)) {
                        clickSubject.onNext(Unit)
                        // A default Loading has empty text and url, so the skeleton keeps its own
                        // placeholders; without a skeleton every widget stays hidden.
                        updateState(State.Loading())
                    }
                }
        mBinding.stateLayoutViewMore.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { viewMoreSubject.onNext(Unit) }
    }

    /**
     * Used to update the state of the window
     *
     * @param state The state view
     */

    override fun updateState(state: State) {
        // record state
        this.state = state
        // Clearing everything first means each show method only has to turn on its own widgets.
        hideAllWidgets()
        // Runs for every state, including success.
        makeContentCenter(state)
        when (state) {
            is State.SuccessState -> showSuccess()
            is State.EmptyState -> showEmpty(state)
            is State.ErrorState -> showError(state)
            is State.Loading -> showLoading(state)
            is State.ViewMoreState -> showViewMore(state)
        }
    }

    private fun hideAllWidgets() {
        // Null until the stub has been inflated, so the skeleton steps are skipped before that.
        val skeletonLayout = inflateView?.findViewById<ShimmerFrameLayout>(R.id.state_skeleton_layout)
        mBinding.stateLayoutProgress.visibility = View.GONE
        mBinding.stateLayoutImage.visibility = View.GONE
        mBinding.stateLayoutMsg.visibility = View.GONE
        mBinding.stateLayoutReload.visibility = View.GONE
        mBinding.stateLayoutViewMore.visibility = View.GONE
        skeletonLayout?.stopShimmer()
        skeletonLayout?.visibility = View.GONE
    }

    private fun showLoading(state: State.Loading) {
        // Without a skeleton, loading leaves all widgets hidden and does not change the overlay's
        // visibility.
        if (hasSkeleton) {
            showSkeletonLayout(state)
        }
    }

    /**
     * 显示自定义骨架屏幕
     */
    @SuppressLint("InflateParams", "ClickableViewAccessibility", "CheckResult")
    private fun showSkeletonLayout(state: State.Loading) {
        // A ViewStub can be inflated only once, so the result is cached.
        if (inflateView == null) {
            inflateView = mBinding.stateSkeletonStub.inflate()
        }
        val skeletonLayout = inflateView?.findViewById<ShimmerFrameLayout>(R.id.state_skeleton_layout)

        visibility = View.VISIBLE
        skeletonLayout?.visibility = View.VISIBLE
        skeletonLayout?.startShimmer()
        // Empty values keep whatever text or image the layout or an earlier loading state set.
        if (state.msg.isNotEmpty()) {
            skeletonLayout?.findViewById<TextView>(R.id.product_skeleton_tv)?.text = state.msg
        }
        if (state.imgUrl.isNotEmpty()) {
            skeletonLayout?.findViewById<ImageView>(R.id.product_skeleton_iv)
                    ?.let { ImageUtil.loadImage(it, state.imgUrl) }
        }
        // Tapping the back view stops the shimmer and emits on mBackSubject; the subscription ends
        // with the host lifecycle.
        skeletonLayout?.findViewById<View>(R.id.iv_skeleton_back)
                ?.clicks()
                ?.compose<Unit>(RxUtil.singleClick())
                ?.to(RxUtil.autoDispose<Unit>(context as LifecycleOwner))
                ?.subscribe {
                    skeletonLayout.stopShimmer()
                    mBackSubject.onNext(Unit)
                }
        skeletonLayout?.let {
            // Pushes the skeleton below the status bar by the status bar's height.
            val lp = it.layoutParams as LayoutParams
            lp.topMargin = SystemUtil.getStatusBarHeight(context)
            it.layoutParams = lp
        }
    }

    fun onClickBack(): PublishSubject<Unit> = mBackSubject

    /**
     * Hides the content box, sets its top margin after the next layout pass so that it sits
     * centred in the visible area, then shows it. For example, a visible height of 1000 and a
     * content height of 300 give 500 - 150 = 350.
     */
    private fun makeContentCenter(state: State) {
        // INVISIBLE rather than GONE keeps the content measured, so it has a height when the
        // posted block runs.
        mBinding.stateLayoutContent.visibility = View.INVISIBLE
        post {
            val rect = Rect()
            getLocalVisibleRect(rect)
            val height = mBinding.stateLayoutContent.height
            // Integer division; content taller than the visible area gives a negative margin.
            val top = (rect.height() / 2 - height / 2)

            val lp = mBinding.stateLayoutContent.layoutParams as LayoutParams
            lp.topMargin = top
            mBinding.stateLayoutContent.layoutParams = lp
            mBinding.stateLayoutContent.visibility = View.VISIBLE
        }
    }

    /**
     * 显示错误界面
     * @param state The state view
     */
    private fun showError(state: State.ErrorState) {
        visibility = View.VISIBLE
        mBinding.stateLayoutImage.visibility = View.VISIBLE
        mBinding.stateLayoutMsg.visibility = View.VISIBLE
        mBinding.stateLayoutReload.visibility = View.VISIBLE
        // Offline, the caller's message is replaced by the timeout string; the empty-string prefix
        // makes msg a String.
        val msg = "" + if (NetUtil.checkNet(context)) {
            state.msg
        } else {
            context.getString(R.string.common_api_timeout)
        }
        mBinding.stateLayoutMsg.text = msg
        // ErrorState's image defaults to the network-error drawable.
        mBinding.stateLayoutImage.setImageResource(state.imgResId)

    }

    private fun showViewMore(state: State.ViewMoreState) {
        visibility = View.VISIBLE
        // An image id of 0 hides the image.
        mBinding.stateLayoutImage.visibility = if (0 == state.imgResId) View.GONE else View.VISIBLE
        mBinding.stateLayoutMsg.visibility = View.VISIBLE
        mBinding.stateLayoutMsg.text = state.msg
        mBinding.stateLayoutImage.setImageResource(state.imgResId)
        mBinding.stateLayoutViewMore.visibility = View.VISIBLE
    }

    private fun showEmpty(state: State.EmptyState) {
        visibility = View.VISIBLE
        mBinding.stateLayoutImage.visibility = if (0 == state.imgResId) View.GONE else View.VISIBLE
        mBinding.stateLayoutMsg.visibility = View.VISIBLE
        mBinding.stateLayoutMsg.text = state.msg
        mBinding.stateLayoutImage.setImageResource(state.imgResId)
    }

    /**
     * 展示成功隐藏StateView
     */
    private fun showSuccess() {
        // Success hides the whole overlay and uncovers the page.
        visibility = View.GONE
    }

    /**
     * 对外开放出去，让订阅者可以对加载中的点击进行订阅
     * @return 可供订阅的Subject
     */

    fun onRetrySubject(): PublishSubject<Unit> {
        // Emits on online reload taps and on toRefresh.
        return clickSubject
    }

    fun onViewMore(): PublishSubject<Unit> {
        return viewMoreSubject
    }

    /**
     * Fires retry subscribers directly, with no network check and no switch to Loading.
     */
    fun toRefresh() {
        clickSubject.onNext(Unit)
    }

    /**
     * 获得Message的TV可供用户对文字属许进行自定义
     * @return 当前StateView的TextView
     */
    val messageView: TextView
        get() = mBinding.stateLayoutMsg

    /**
     * 获得image的TV可供用户对照片属性进行自定义
     * @return 当前StateView的ImageView
     */
    val imageView: ImageView
        get() = mBinding.stateLayoutImage
}

/*
 * Shows a channel page: it reads a channel id from the launching intent, loads that channel's data
 * through ApiFactory, and feeds the returned floors into a ChannelAdapter-backed list. A merged
 * stream of retry and resume signals decides when to reload. Each response sets the title, share
 * button, cart shortcut and background images. A separate stream fades the title bar in and the
 * header images out as the app bar collapses, and a cart-count stream keeps the badge current.
 */
package com.jd.mca.channel

import android.content.Intent
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.material.offsetChanges
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.ShareInfo
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityChannelBinding
import com.jd.mca.main.HomeActivity
import com.jd.mca.share.ShareUtil
import com.jd.mca.util.CartUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.stateview.State
import com.jd.mca.widget.stateview.StateView
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class ChannelActivity : BaseActivity<ActivityChannelBinding>({ ActivityChannelBinding.inflate(it) }, BaseActivity.Theme.LIGHT_ONLY) {

    private val adapter = ChannelAdapter()
    // Collapse distance in pixels (54dp), set on the first app-bar layout; until then it is 0.
    var offsetThreshold: Int = 0

    lateinit var id: String

    override fun initView() {
        // Falls back to an empty id when the extra is absent, so the lateinit field is always set
        // before the streams below read it.
        id = intent?.getStringExtra("TAG_CHANNEL_ID") ?: ""

        mBinding.vStatusBar.updateLayoutParams {
            height = statusBarHeight
        }

        mBinding.ivChannelBg.updateLayoutParams {
            height = statusBarHeight + SystemUtil.dip2px(this@ChannelActivity, 128f)
        }

        // The top margin equals the top image's height (status bar + 128dp), so this image starts
        // exactly where the top one ends.
        mBinding.ivChannelBgBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = statusBarHeight + SystemUtil.dip2px(this@ChannelActivity, 128f)
            height = SystemUtil.dip2px(this@ChannelActivity, 88f)
        }

        mBinding.backImageview.clicks()
            .take(1)
            .to(RxUtil.autoDispose(this))
            .subscribe {
                finish()
            }

        adapter.setStateView(StateView(this))
        adapter.channelId = id
        mBinding.rvChannel.adapter = adapter
        mBinding.rvChannel.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        adapter.updateState(State.SuccessState)

        // Calls the lambda stored in the globalLayouts property below; all the fading work happens
        // in its doOnNext steps, so the subscriber body is empty.
        globalLayouts().to(RxUtil.autoDispose(this)).subscribe {}

        val stateView = StateView(this)
        // This second StateView replaces the one set above, and it is the one whose retry signal
        // drives the reload stream.
        adapter.setStateView(stateView)

        // 自动刷新：
        // 1. 初始进入
        // 2. 重试
        // 3. Resume && adapter is empty
        Observable.mergeArray(
                stateView.onRetrySubject().map { true },
                resumes().doOnNext {
                    JDAnalytics.trackPage(
                            "channel",
                            mapOf("channelId" to id)
                    )
                }.map { adapter.isEmpty() })
                // 处理当前刷新数据组件的UI状态
                .doOnNext {
                    adapter.updateState(State.SuccessState)
                    // A retry always emits true, while a resume emits whether the list is empty;
                    // e.g. resuming with floors already shown gives false, so there is no spinner
                    // and no request.
                    if (it || adapter.isEmpty()) {
                        showLoading()
                    }
                }
                .filter { it }
                .switchMap { ApiFactory.instance.getChannelData(id) }
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    dismissLoading()
                    it.data?.title?.let {
                        mBinding.tvChannelTitle.text = it
                    }
                    it.data?.shareInfo?.let { shareInfo ->
                        mBinding.ivChannelShare.isVisible = true
                        // A new click subscription is made for every response that carries
                        // shareInfo; throttleFirst lets through at most one share per 500 ms.
                        mBinding.ivChannelShare.clicks()
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .to(RxUtil.autoDispose(this))
                                .subscribe {
                                    share(shareInfo)
                                }
                    }
                    it.data?.apply {
                        showCart?.let {
                            if (it == "1") {
                                mBinding.rlChannelAddCart.isVisible = true
                                // take(1) handles only the first tap, which opens the cart tab of
                                // HomeActivity and then finishes this page.
                                mBinding.rlChannelAddCart.clicks().take(1).to(RxUtil.autoDispose(this@ChannelActivity)).subscribe {
                                    val intent = Intent(this@ChannelActivity, HomeActivity::class.java)
                                    intent.putExtra("TAG_NAV_TAB", "TAB_TAG_CART")
                                    startActivity(intent)
                                    JDAnalytics.trackEvent(
                                            "channel",
                                            "channel_page_cart",
                                            mutableMapOf("channelId" to this@ChannelActivity.id)
                                    )
                                    finish()
                                }
                            }
                        }
                    }
                    // A missing data object shows the network-error state, which the StateView's
                    // retry can recover from.
                    if (it.data == null) {
                        adapter.updateState(State.ErrorState(getString(R.string.error_network_tips)), true)
                    } else {
                        adapter.updateState(State.SuccessState)
                        it.data?.floors?.let { floors ->
                            adapter.setDataSet(floors)
                        }
                        it.data?.backTopImg?.let { backTopImg ->
                            ImageUtil.loadImage(mBinding.ivChannelBg, backTopImg, R.drawable.product_image_placeholder)
                        }
                        it.data?.backBottomImg?.let { backBottomImg ->
                            ImageUtil.loadImage(mBinding.ivChannelBgBottom, backBottomImg, R.drawable.product_image_placeholder)
                        }
                    }
                }

        CartUtil.cartCountChanges()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    mBinding.tvTitleCartCount.isVisible = it > 0
                    // Counts above 99 are capped in the text, e.g. 150 shows "99+", and a count of
                    // 0 hides the badge.
                    mBinding.tvTitleCartCount.text = if (it > 99) "99+" else "$it"
                }
    }

    fun share(shareInfo: ShareInfo) {
        ShareUtil.share(
                shareInfo,
                this,
                pageId,
                "channel_page_share",
                mutableMapOf("channelId" to id)
        )
    }

    private val globalLayouts = {
        mBinding.ablChannel
                .globalLayouts()
                .take(1)
                .doOnNext {
                    offsetThreshold = SystemUtil.dip2px(this, 54f)
                    // Letting the collapsing layout stop at bar height plus status bar keeps the
                    // title bar on screen when fully collapsed.
                    mBinding.ctlChannel.minimumHeight = offsetThreshold + statusBarHeight
                }
                .switchMap {
                    // startWithItem(0) applies the expanded look at once (percent 0: title hidden,
                    // backgrounds opaque) before any scroll happens.
                    mBinding.ablChannel.offsetChanges().startWithItem(0)
                }
                .doOnNext {
                    // App-bar offsets are zero or negative, so abs is taken; e.g. an offset of
                    // -27dp against a 54dp threshold gives 0.5, half-fading the title bar in and
                    // the images out.
                    val percent = abs(it.toFloat()) / offsetThreshold
                    mBinding.vStatusBar.alpha = percent
                    mBinding.vTitleBarBg.alpha = percent
                    mBinding.tvChannelTitle.alpha = percent
                    mBinding.ivChannelBg.alpha = 1 - percent
                    mBinding.ivChannelBgBottom.alpha = 1 - percent
                    // Moving the bottom image by the same offset makes it travel up with the
                    // collapsing header.
                    mBinding.ivChannelBgBottom.translationY = it.toFloat()
                }
                .map { Unit }
    }

}

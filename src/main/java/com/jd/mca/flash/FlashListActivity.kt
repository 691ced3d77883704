/*
 * Shows a flash-sale list fragment above a cart button and wires the two together. The fragment is
 * built lazily from the "TAG_SKU_ID" extra, which defaults to 0, and is attached in initView. Its
 * streams drive the screen: a back click closes the activity, and a style flag swaps the button
 * background. Changes in the cart count relabel the button.
 */
package com.jd.mca.flash

import android.content.Intent
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.cart.CartActivity
import com.jd.mca.databinding.ActivityFlashListBinding
import com.jd.mca.util.CartUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics

class FlashListActivity : BaseActivity<ActivityFlashListBinding>(ActivityFlashListBinding::inflate, pageId = "flash") {

    /**
     * Because this is lazy, the first access in initView creates the fragment and subscribes to
     * its back clicks in the same step.
     */
    private val mFragment: FlashListFragment by lazy {
        FlashListFragment.newInstance(intent.getLongExtra("TAG_SKU_ID", 0L)).apply {
            // 点击返回按钮时关闭页面
            this.onBackClick()
                .take(1)
                .to(RxUtil.autoDispose(this@FlashListActivity))
                .subscribe {
                    finish()
                }
        }
    }

    override fun initView() {
        supportFragmentManager.beginTransaction()
            .add(R.id.fr_container, mFragment, pageId)
            .commitAllowingStateLoss()

        mBinding.btnFlashToCart.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                startActivity(Intent(this, CartActivity::class.java))
                // The flash id is read from the fragment when the click happens, not when the
                // screen is set up.
                JDAnalytics.trackEvent(pageId, "flash_page_cart", mutableMapOf("id" to mFragment.getCurrentFlash().toString()))
            }

        mFragment.onFlashStyleChange()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // True picks the blue drawable and false picks the primary one.
                if (it) {
                    mBinding.btnFlashToCart.background = ContextCompat.getDrawable(this, R.drawable.button_blue_4_default_background)
                } else {
                    mBinding.btnFlashToCart.background = ContextCompat.getDrawable(this, R.drawable.button_primary_4_default_background)
                }
            }

        CartUtil.cartCountChanges()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                mBinding.btnFlashToCart.text = buildString {
                    append(getString(R.string.bottom_tab_cart))
                    // Counts above 99 are capped with a plus sign: 150 gives "(99+)", 5 gives
                    // "(5)", and 0 leaves the bare label.
                    if (it > 0) {
                        val n = if (it > 99) 99 else it
                        append(" (${n}${if (it > 99) "+" else ""})")
                    }
                }
            }
    }

}

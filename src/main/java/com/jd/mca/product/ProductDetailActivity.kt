/*
 * Hosts the product detail fragment for one SKU whose id, name, image and keyword arrive as intent
 * extras. initData reads the extras and closes the screen when no SKU id is given. initView shows
 * or hides the bottom tab and adds the fragment, and the activity finishes when the fragment
 * reports a back click.
 */
package com.jd.mca.product

import androidx.core.view.isVisible
import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityProductDetailBinding
import com.jd.mca.util.RxUtil

class ProductDetailActivity : BaseActivity<ActivityProductDetailBinding>(
        ActivityProductDetailBinding::inflate) {
    private var skuId: Long = 0
    private var skuName = ""
    private var imgUrl = ""
    private var mKeyWord = "TERM_UNKNOWN"

    override fun initData() {
        skuId = intent.getLongExtra("TAG_SKU_ID", 0)
        skuName = intent.getStringExtra("TAG_SKU_NAME") ?: ""
        imgUrl = intent.getStringExtra("TAG_SKU_IMAGE") ?: ""
        mKeyWord = intent.getStringExtra("TAG_KEYWORD") ?: "TERM_UNKNOWN"

        pageParams["skuID"] = skuId.toString()
        // A missing extra also yields 0, so the screen closes. finish() does not end this method
        // early.
        if (skuId == 0L) {
            finish()
        }
    }

    override fun initView() {
        // The tab stays visible unless the extra explicitly turns it off.
        mBinding.productTabView.isVisible = intent.getBooleanExtra("TAG_SKU_BOTTOM_TAB", true)
        supportFragmentManager.beginTransaction()
                .add(R.id.fr_container, ProductDetailFragment.newInstance(skuId, skuName, imgUrl, mKeyWord).apply {
                    // take(1) means only the first back click finishes the activity.
                    onBackClick()
                            .take(1)
                            .to(RxUtil.autoDispose(this))
                            .subscribe {
                                finish()
                            }
                }, pageId)
                .commitAllowingStateLoss()
    }
}

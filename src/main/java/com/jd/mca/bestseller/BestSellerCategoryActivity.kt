/*
 * Hosts the bestseller category screen by adding a BestSellerCategoryFragment into fr_container,
 * tagged with this activity's pageId.
 */
package com.jd.mca.bestseller

import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityBestSellerCategoryBinding
import com.jd.mca.util.RxUtil

class BestSellerCategoryActivity : BaseActivity<ActivityBestSellerCategoryBinding>(
    ActivityBestSellerCategoryBinding::inflate, pageId = "Bestsellers_Main"
) {
    override fun initView() {
        super.initView()
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fr_container, BestSellerCategoryFragment.newInstance().apply {
                    // take(1) lets only the first back click call finish(), and autoDispose ties
                    // the subscription to this activity's lifecycle rather than the fragment's.
                    onBackClick()
                        .take(1)
                        .to(RxUtil.autoDispose(this@BestSellerCategoryActivity))
                        .subscribe { finish() }
                }, pageId
            ).commitAllowingStateLoss()
    }
}

/*
 * Hosts the bestseller detail screen for one category: reads the category id and title from the
 * launching intent and adds a BestSellerDetailFragment built from them into fr_container, tagged
 * with pageId.
 */
package com.jd.mca.bestseller

import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityBestSellerDetailBinding
import com.jd.mca.util.RxUtil

class BestSellerDetailActivity : BaseActivity<ActivityBestSellerDetailBinding>(
    ActivityBestSellerDetailBinding::inflate, pageId = "Bestsellers_Sub"
) {
    override fun initView() {
        super.initView()
        // A missing extra becomes an empty string, so the fragment always gets non-null arguments.
        val categoryId = intent.getStringExtra("TAG_CATEGORY_ID") ?: ""
        val title = intent.getStringExtra("TAG_TITLE") ?: ""

        supportFragmentManager.beginTransaction()
            .add(
                R.id.fr_container, BestSellerDetailFragment.newInstance(categoryId, title).apply {
                    // take(1) lets only the first back click from the fragment call finish(),
                    // bound to this activity's lifecycle.
                    onBackClick()
                        .take(1)
                        .to(RxUtil.autoDispose(this@BestSellerDetailActivity))
                        .subscribe { finish() }
                }, pageId
            ).commitAllowingStateLoss()
    }
}

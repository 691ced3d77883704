/*
 * Hosts one SimilarProductFragment in fragment_container, built from the launching intent's extras
 * and the shared companion sku, and finishes the activity on the fragment's first back click.
 */
package com.jd.mca.search

import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivitySearchSimilarBinding
import com.jd.mca.landing.SimilarProductFragment
import com.jd.mca.util.RxUtil

class SimilarProductActivity : BaseActivity<ActivitySearchSimilarBinding>(ActivitySearchSimilarBinding::inflate) {
    companion object {
        /**
         * Shared by every instance and handed to the fragment as-is, so it is null unless assigned
         * elsewhere.
         */
        var sku: AggregateSku? = null
    }



    override fun initView() {
        // Falls back to 0 when TAG_SKU_ID is absent.
        val skuId = intent.getLongExtra("TAG_SKU_ID",0)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.fragment_container,
            SimilarProductFragment.newInstance(
                skuId,
                sku,
                intent?.getStringExtra("TAG_KEYWORD"),
                intent?.getStringExtra("TAG_RELATE_KEYWORD") ?: "",
                    intent?.getStringExtra("TAG_BATCH_ID"),
                    intent?.getStringExtra("TAG_ACTIVITY_ID")
            ).apply {
                onBackClick().take(1).to(RxUtil.autoDispose(this@SimilarProductActivity)).subscribe {
                    finish()
                }
            })
        // Allowing state loss lets the add go through even if the activity's state was already
        // saved.
        transaction.commitAllowingStateLoss()
    }
}

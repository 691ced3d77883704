/*
 * Reads a SKU id from the launching intent and, when it is positive, hosts a LandingPageFragment
 * for that SKU in the fragment container. A missing or non-positive id closes the activity at
 * once.
 */
package com.jd.mca.landing

import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityLandingPageBinding
import com.jd.mca.util.RxUtil

class LandingPageActivity : BaseActivity<ActivityLandingPageBinding>(ActivityLandingPageBinding::inflate) {

    override fun initView() {
        val skuId = intent.getLongExtra("TAG_SKU_ID", 0L)

        if (skuId > 0) {
            val fragment =
                supportFragmentManager.beginTransaction().add(
                    R.id.fragment_container,
                    LandingPageFragment.newInstance(skuId).apply {
                        // Only the first back click is taken, and it finishes the activity. The
                        // subscription is tied to the fragment's lifecycle.
                        onBackClick()
                            .take(1)
                            .to(RxUtil.autoDispose(this))
                            .subscribe {
                                finish()
                            }
                    }
                )

            fragment.commitAllowingStateLoss()
        } else {
            finish()
        }
    }
}

/*
 * Reads an activity id and SKU id from the launching intent and records them as page parameters.
 * It then adds an ActiveFragment to the container and closes the screen when that fragment reports
 * its first back click.
 */
package com.jd.mca.activity

import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityActivityBinding
import com.jd.mca.util.RxUtil

class ActiveActivity : BaseActivity<ActivityActivityBinding>(
    ActivityActivityBinding::inflate,
    BaseActivity.Theme.LIGHT_ONLY
) {

    private var skuId: Long = 0L
    private var id = ""

    override fun initData() {
        super.initData()
        // A missing extra gives an empty id rather than null. initView passes this field to the
        // fragment, so it gets whatever initData has stored by then.
        id = intent?.getStringExtra("TAG_ACTIVITY_ID").orEmpty()
        skuId = intent?.getLongExtra("TAG_SKU_ID", 0L) ?: 0L
        pageParams["activeID"] = id
        pageParams["skuID"] = skuId.toString()
    }

    override fun initView() {
        supportFragmentManager.beginTransaction().apply {
            val title = intent?.getStringExtra("TAG_TITLE") ?: getString(R.string.app_name)
            val fragment = ActiveFragment.newInstance(
                id,
                title,
                false,
                intent?.getLongExtra("TAG_SKU_ID", 0L) ?: 0L
            )
            // take(1) ends the subscription after the first back click, so finish() runs at most
            // once from here.
            fragment.onBackClick().take(1)
                .to(RxUtil.autoDispose(this@ActiveActivity))
                .subscribe { finish() }
            add(R.id.fr_container, fragment, pageId)
        }.commitAllowingStateLoss()
    }

}

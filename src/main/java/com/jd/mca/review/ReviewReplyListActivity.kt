/*
 * Hosts ReviewReplyListFragment for one review. It reads the SKU and comment ids from the intent,
 * defaulting to 0, and passes them to the fragment.
 */
package com.jd.mca.review

import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ReviewReplyListActivityBinding
import com.jd.mca.util.RxUtil

class ReviewReplyListActivity : BaseActivity<ReviewReplyListActivityBinding>(ReviewReplyListActivityBinding::inflate) {

    private var skuId: Long = 0L
    private var commentId: Long = 0L

    override fun initData() {
        super.initData()

        skuId = intent?.getLongExtra("TAG_SKU_ID", 0L) ?: 0L
        commentId = intent?.getLongExtra("TAG_COMMENT_ID", 0L) ?: 0L

    }

    override fun initView() {
        val fragment = ReviewReplyListFragment.newInstance(skuId, commentId)
        // The subscription is bound to the fragment's lifecycle, and take(1) finishes only once.
        fragment.onBackClick().take(1).to(RxUtil.autoDispose(fragment)).subscribe {
            finish()
        }
        supportFragmentManager.beginTransaction().add(R.id.fr_container, fragment, pageId).commitAllowingStateLoss()
    }
}

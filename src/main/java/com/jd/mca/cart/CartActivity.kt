package com.jd.mca.cart

import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityCartBinding

/**
 * 购物车
 */
class CartActivity : BaseActivity<ActivityCartBinding>(
        inflate = ActivityCartBinding::inflate,
        theme = BaseActivity.Theme.LIGHT_ONLY,
        needLogin = true) {

    override fun initView() {
        val fragment = CartFragment.newInstance()
        // commitAllowingStateLoss does not throw if the state was already saved, but the add may
        // then be lost on restore.
        supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commitAllowingStateLoss()
    }

}

package com.jd.mca.cart

import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityCartBinding
import com.jd.mca.util.LoginUtil

/**
 * 购物车
 */
class CartActivity : BaseActivity<ActivityCartBinding>(
        ActivityCartBinding::inflate,
        BaseActivity.Theme.LIGHT_ONLY) {

    override fun initView() {
        // The cart needs a signed-in user: a signed-out one is sent to sign in first.
        LoginUtil.requestLogin(this, false).subscribe()
        val fragment = CartFragment.newInstance()
        // commitAllowingStateLoss does not throw if the state was already saved, but the add may
        // then be lost on restore.
        supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commitAllowingStateLoss()
    }

}

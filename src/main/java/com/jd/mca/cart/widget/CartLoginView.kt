/*
 * A horizontal, vertically centred white bar whose login text starts the sign-in flow when tapped.
 * Clicks pass through RxUtil.singleClick, and the subscription is tied to the hosting lifecycle.
 */
package com.jd.mca.cart.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.databinding.CartLoginLayoutBinding
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RxUtil

class CartLoginView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val mBinding: CartLoginLayoutBinding = CartLoginLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The context given to the constructor must be a LifecycleOwner, or the cast in the click
     * chain throws while the view is built.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.WHITE)
        // Only successful logins pass through; the result itself needs no handling here
        mBinding.loginTextview.clicks()
                .compose(RxUtil.singleClick())
                .switchMap {
                    // switchMap drops a pending login request when a newer click arrives. take(1)
                    // keeps only the first login result, and the filter lets through only true.
                    LoginUtil.requestLogin(context).take(1).filter { isLogin -> isLogin }
                }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { }
    }
}

/*
 * A title bar that inflates a fixed layout, keeps references to its back button, centre text and
 * icon, and right-hand text and image, and then wires click handlers onto them. Construction
 * queues a post that grows the bar and its status-bar spacer by the status bar height; initView
 * can queue a later post that shrinks it back. Every click setter routes taps through
 * RxUtil.singleClick and binds the subscription to the hosting activity. The view's context must
 * therefore be an AppCompatActivity.
 */
package com.jd.mca.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.base.JD
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

class JDTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    val backButton: ImageView
    val centerTitle: TextView
    val rightButton: TextView
    val titleIcon: ImageView
    val rightImageView:ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_title_layout, this, true)
        backButton = findViewById(R.id.title_back_button)
        centerTitle = findViewById(R.id.title_center_text)
        rightButton = findViewById(R.id.title_right_button)
        titleIcon = findViewById(R.id.title_center_icon)
        rightImageView = findViewById(R.id.title_right_imageview)
        val selectBgDrawable = JD.createSolidCornerDrawable(JD.getColor(context, R.color.text_ee), 5f)
        val normalBgDrawable = JD.createSolidCornerDrawable(JD.getColor(context, android.R.color.transparent), 5f)
        // The right button's background is a state-list built from a rounded text_ee fill and a
        // rounded transparent fill, both with radius 5f.
        rightButton.background = JD.createStateListDrawable(selectBgDrawable, selectBgDrawable, normalBgDrawable)
        // Deferred with post so the change applies to the layout params set by the parent rather
        // than in the constructor. For example, a 44px bar with a 24px status bar becomes 68px,
        // and the spacer becomes 24px.
        post {
            val statusBarHeight = SystemUtil.getStatusBarHeight(context)
            val lp = layoutParams
            lp.height += statusBarHeight
            layoutParams = lp

            val statusLp = findViewById<View>(R.id.v_status_bar).layoutParams
            statusLp.height = statusBarHeight
            findViewById<View>(R.id.v_status_bar).layoutParams = statusLp
        }
    }

    /**
     * 需要设置右边按钮，就传非空字符串
     * 不需要，传空字符串 或 不传
     */
    fun initView(
        title: String,
        rightButtonName: String = "",
        rightButtonClick: ((view: View) -> Unit)?=null,
        backButtonClick: ((view: View) -> Unit)?=null,
        hideStatusBar: Boolean=false
    ) {
        centerTitle.text = title
        // An empty name hides the button and attaches no click handler.
        if (TextUtils.isEmpty(rightButtonName)) {
            rightButton.visibility = View.GONE
        } else {
            setRightButtonClick(rightButtonClick)
            rightButton.text = rightButtonName
            rightButton.visibility = View.VISIBLE
        }

        // This post is queued after the one from init, so it runs second and subtracts the same
        // height again, for example 68px back to 44px.
        if (hideStatusBar) {
            post {
                findViewById<View>(R.id.v_status_bar).visibility = View.GONE
                val statusBarHeight = SystemUtil.getStatusBarHeight(context)
                val lp = layoutParams
                lp.height -= statusBarHeight
                layoutParams = lp
            }
        }
        // The back button is always wired here, even when backButtonClick is null.
        setBackClick(backButtonClick)
    }

    fun setTitle(title: String?) {
        centerTitle.text = title
    }

    /**
     * With a null block, a tap finishes the activity; otherwise the block receives the back
     * button. Each call adds another subscription rather than replacing an earlier one.
     */
    fun setBackClick(block: ((view: View) -> Unit)?) {
        backButton.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as AppCompatActivity))
            .subscribe {
                if (block == null) (context as Activity).finish() else block(backButton)
            }
    }

    fun setRightButtonClick(block: ((view: View) -> Unit)?) {
        // A null block leaves the right button without a click handler.
        if (block == null) {
            return
        }

        rightButton.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as AppCompatActivity))
            .subscribe { block(rightButton) }
    }

    /**
     * The icon is set even when block is null; only the click wiring is skipped.
     */
    fun setTitleIcon(@DrawableRes resId: Int, block: ((view: View) -> Unit)?) {
        titleIcon.setImageResource(resId)
        if (block == null) {
            return
        }
        titleIcon.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as AppCompatActivity))
            .subscribe { block(titleIcon) }
    }
    fun setRightImage(@DrawableRes resId: Int, block: ((view: View) -> Unit)?) {
        rightImageView.setImageResource(resId)
        if (block == null) {
            return
        }
        rightImageView.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as AppCompatActivity))
            .subscribe { block(rightImageView) }
    }

    fun hideBackButton() {
        backButton.visibility = View.GONE
    }

    fun addTitleIcon() {

    }
}

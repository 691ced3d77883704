/*
 * A full-screen transparent popup that shows an update message. It turns button taps into a
 * Boolean stream (true for confirm, false for cancel) and its dismissal into a Unit stream. The
 * constructor builds the view and wires the taps, so the context must be a LifecycleOwner.
 * update(message, cancelAble) must run before showing, to set the text, the cancel button and the
 * force mode. Each tap and each update call logs an analytics event tagged with is_force.
 */
package com.jd.mca.components.update

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.UpdatePopLayoutBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * tip: 应用更新弹窗
 */
class UpdatePopupWindow(context: Context) : PopupWindow(context){
    private val mDismissSubject : PublishSubject<Unit> = PublishSubject.create()
    private val mClickSubject : PublishSubject<Boolean> = PublishSubject.create()
    private lateinit var mBinding : UpdatePopLayoutBinding
    /**
     * 0 while the update is cancelable and 1 when it is forced; it gates tap-to-close and tags
     * analytics.
     */
    private var isForce = 0
    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.BottomAnimation
        // Fires on every dismissal, whatever caused it.
        setOnDismissListener {
            mDismissSubject.onNext(Unit)
        }
        val layoutInflater = LayoutInflater.from(context)
        mBinding = UpdatePopLayoutBinding.inflate(layoutInflater,null,false)
        contentView = mBinding.root

        // Cancel only emits false; whether the popup closes is left to the subscriber.
        mBinding.tvUpdateCancel.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent("index","homePage_updateappPopupClose", mapOf("is_force" to isForce.toString()))
                mClickSubject.onNext(false)
            }
        mBinding.btnUpdateConfirm.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent("index","homePage_updateappPopupClick", mapOf("is_force" to isForce.toString()))
                mClickSubject.onNext(true)
            }
        // 消费内容区点击，避免触发外层关闭
        mBinding.contentLayout.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {}

        // A tap outside the content closes the popup only for cancelable updates.
        contentView.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            if (isForce == 0) dismiss()
        }
    }

    fun update(updateMessage : String,cancelAble:Boolean){
        isForce = if (cancelAble) 0 else 1
        // Without focus and outside touch, a forced popup ignores back presses and outside taps.
        isFocusable = cancelAble
        isOutsideTouchable = cancelAble
        JDAnalytics.trackEvent("index","homePage_updateappPopupShow", mapOf("is_force" to isForce.toString()))
        mBinding.tvUpdateMsg.text = updateMessage
        // The cancel button is underlined when shown and hidden for forced updates, leaving only
        // confirm.
        mBinding.tvUpdateCancel.visibility = if (cancelAble){
            mBinding.tvUpdateCancel.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            mBinding.tvUpdateCancel.paint.isAntiAlias = true
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    /**
     * 按钮点击：true 确认更新，false 取消
     */
    fun onClickSubject() = mClickSubject

    /**
     * 弹窗关闭
     */
    fun windowDismiss(): Observable<Unit> = mDismissSubject
}

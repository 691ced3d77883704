/*
 * Lets the user pick an after-sale reason from a popup list and add a trimmed free-text remark.
 * Tapping the select row dims the window and shows the popup. When the popup is dismissed, the
 * chosen reason takes the current remark, is stored and is emitted. Later remark edits update the
 * counter and re-emit the stored reason. The context must be a LifecycleOwner, which also bounds
 * every subscription.
 */
package com.jd.mca.aftersale.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.aftersale.model.AfterSaleReason
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.AftersaleReasonLayoutBinding
import com.jd.mca.util.RxUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class AfterSaleReasonView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
	/**
	 * Feeds reasonConfirms(); because it is a PublishSubject, subscribers see only the emissions
	 * that come after they subscribe.
	 */
	private val mReasonSubject = PublishSubject.create<AfterSaleReason>()
	private lateinit var mBinding: AftersaleReasonLayoutBinding

	private val popWindow: AfterSaleReasonPopWindow by lazy {
		AfterSaleReasonPopWindow(context).apply {
			windowDismiss().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
				(context as? BaseActivity<*>)?.recoverWindowAlpha()
				// A dismiss with no selection sets reason to null and emits nothing.
				this@AfterSaleReasonView.reason = getReason()?.also {
					it.remark= mBinding.reasonRemarkEdittext.text.toString().trim()
					mReasonSubject.onNext(it)
				}

				mBinding.reasonTextview.text = this@AfterSaleReasonView.reason?.reasonName ?: context.getString(R.string.aftersale_apply_select_return_reason)
			}
		}
	}

	private var reason: AfterSaleReason? = null

	init {
		orientation = VERTICAL
		mBinding = AftersaleReasonLayoutBinding.inflate(LayoutInflater.from(context), this)

		val owner = context as LifecycleOwner
		mBinding.reasonSelectLayout.clicks().compose(RxUtil.singleClick()).to(RxUtil.autoDispose(owner)).subscribe {
			(context as? BaseActivity<*>)?.setWindowAlpha()
			popWindow.showAtLocation(mBinding.reasonSelectLayout, Gravity.TOP, 0, 0)
			popWindow.update()
		}

		mBinding.reasonRemarkLayout.visibility=View.GONE
		// Keep the parent from intercepting touches while the remark field is being touched
		mBinding.reasonRemarkEdittext.setOnTouchListener { v, event ->
			when (event?.action) {
				MotionEvent.ACTION_DOWN -> {
					v?.parent?.requestDisallowInterceptTouchEvent(true)
				}
				MotionEvent.ACTION_UP -> {
					v?.parent?.requestDisallowInterceptTouchEvent(false)
				}
			}
			// Returning false leaves the event to the EditText's own handling, so focus and cursor
			// placement still work.
			false
		}

		// skipInitialValue drops the text emitted on subscription, so only edits reach the counter
		// and the subject.
		mBinding.reasonRemarkEdittext.textChanges()
				.skipInitialValue()
				.compose(RxUtil.getSchedulerComposer())
				.to(RxUtil.autoDispose(owner))
				.subscribe {
					mBinding.reasonRemarkCountTextview.text = "${it.length}/500"
					// Before any reason is chosen, edits only change the counter; the remark is
					// read from the field when the popup is dismissed.
					reason?.let {reason->
						reason.remark = it.toString().trim()
						mReasonSubject.onNext(reason)
					}
				}
	}

	fun setData(reasons: List<AfterSaleReason>) {
		popWindow.setData(reasons)
		if(reasons.isNotEmpty()){
			mBinding.reasonRemarkLayout.visibility=View.VISIBLE
		}else{
			mBinding.reasonRemarkLayout.visibility=View.GONE
		}
	}

	fun reasonConfirms(): Observable<AfterSaleReason> {
		return mReasonSubject
	}
}

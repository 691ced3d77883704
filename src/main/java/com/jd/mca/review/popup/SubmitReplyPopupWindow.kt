/*
 * Shows a full-screen popup for writing a reply to a review. show records the sku, fills the hint
 * with the reviewer's name, and shows either the edit area or a login prompt depending on login
 * state. It then dims the activity, shows the window and opens the keyboard after a delay. Tapping
 * submit with non-blank text sends mCommentId and the trimmed text to addUserReply. On success it
 * emits the click position with the new reply through onAddUserReply and dismisses; on failure it
 * shows a toast. Each dismiss clears the draft and reports its reason through windowDismiss. The
 * context must be both a LifecycleOwner and a BaseActivity.
 */
package com.jd.mca.review.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.UserReplyEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseAutoDismissPopupWindow
import com.jd.mca.databinding.ReviewListPopupWindowLayoutBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.toast
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.regex.Pattern

class SubmitReplyPopupWindow(val context: Context) : BaseAutoDismissPopupWindow(context) {

    private val binding = ReviewListPopupWindowLayoutBinding.inflate(LayoutInflater.from(context))
    private val dismissSubject = PublishSubject.create<String>()
    /**
     * Stays "auto" unless the window was closed by a tap on the content root. The dismiss listener
     * resets it after each close.
     */
    private var closeTarget: String = "auto"
    private var mContext = context
    /**
     * Holds the ids of replies added while the window is open. dismiss clears it.
     */
    private val mRecentlyAddedReplyId = mutableListOf<Long>()
    private var mSkuId: Long = 0
    private val mAddReplyPublishSubject: PublishSubject<Pair<Int, UserReplyEntity>> =
        PublishSubject.create()
    /**
     * The caller sets this before show. It is sent with the exposure and submit logs and to
     * addUserReply.
     */
    var mCommentId: Long? = null
    /**
     * This is passed back unchanged in the onAddUserReply pair, so the caller can find the list
     * item. It is -1 if the caller never set it.
     */
    var mClickPosition = -1

    init {
        initPopupWindow()
        // 过滤表情
        val emoji = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]"
        val pattern: Pattern = Pattern.compile(emoji, Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)
        // Returning "" drops the whole inserted text if the pattern matches anywhere in it.
        // Returning null keeps the input as typed.
        val emojiFilter = InputFilter { source, _, _, _, _, _ ->
            val emojiMatcher = pattern.matcher(source)
            if (emojiMatcher.find()) "" else null
        }
        // Rejects the whole inserted text if any character is a surrogate or of type OTHER_SYMBOL.
        val notSpecialTextFilter = InputFilter { source, start, end, _, _, _ ->
            var i = start
            while (i < end) {
                val type = Character.getType(source[i])
                if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                    return@InputFilter ""
                }
                i++
            }
            null
        }
        // The filters run in array order, and LengthFilter then limits the field to 200
        // characters.
        binding.editReplyReview.filters = arrayOf(emojiFilter, notSpecialTextFilter, InputFilter.LengthFilter(200))
        binding.tvLoginToReply.clicks().switchMap {
            // The edit area is only refreshed when the register flow emits true. take(1) ends each
            // attempt after its first result.
            LoginUtil.requestRegister(context).take(1).filter { it }
        }.to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            updateEditVisibility()
        }
        // Text made only of whitespace is ignored, so no request is sent.
        binding.tvSubmit.clicks().filter {
            binding.editReplyReview.text.trim().isNotEmpty()
        }.doOnNext {
            SystemUtil.hideSoftInput(binding.editReplyReview)
        }.doOnNext {
            JDAnalytics.trackEvent(
                "goodsreview",
                "mca_goodsreview_reply_review",
                mapOf(
                    "commentId" to "$mCommentId",
                    "content" to binding.editReplyReview.text.toString(),
                    "skuID" to mSkuId
                )
            )
        }.switchMap {
            // switchMap drops the result of an earlier request that is still pending if submit is
            // tapped again.
            ApiFactory.getInstance().addUserReply(mCommentId, binding.editReplyReview.text.trim().toString())
        }.to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe { entity ->
            if (entity.success == true) {
                entity.data?.let {
                    mAddReplyPublishSubject.onNext(Pair(mClickPosition, it))
                    mRecentlyAddedReplyId.add(it.replyId)
                }
                dismiss()
            } else {
                (context as BaseActivity<*>).toast(entity.msg)
            }
        }
    }

    private fun updateEditVisibility() {
        if (CommonUtil.isLogin(mContext)) {
            binding.llEdit.visibility = View.VISIBLE
            binding.tvLoginToReply.visibility = View.GONE
        } else {
            binding.llEdit.visibility = View.GONE
            binding.tvLoginToReply.visibility = View.VISIBLE
        }
    }

    private val mShowSubject = PublishSubject.create<Unit>()

    fun show(context: Context, reviewUserName: String, skuId: Long) {
        mSkuId = skuId
        mShowSubject.onNext(Unit)
        binding.editReplyReview.hint = context.getString(R.string.product_detail_reply_hint, reviewUserName)
        updateEditVisibility()
        JDAnalytics.trackEvent(
            "goodsreview",
            "mca_goodsreview_reply_window_Exposure", mapOf(
                "commentId" to "$mCommentId",
                "skuID" to mSkuId
            )
        )
        // A context that is not a BaseActivity still gets the exposure log but returns without
        // showing the window.
        val activity = context as? BaseActivity<*> ?: return
        activity.setWindowAlpha()
        showAtLocation(activity.findViewById<View>(android.R.id.content), Gravity.TOP, 0, 0)
        update()
        // The keyboard is requested 200 ms after show instead of while the window is still being
        // shown.
        Handler(Looper.getMainLooper()).postDelayed({
            SystemUtil.showSoftInput(binding.editReplyReview)
        }, 200)

    }

    override fun dismiss() {
        // Clearing the text here means the next show starts with an empty field.
        binding.editReplyReview.text.clear()
        mRecentlyAddedReplyId.clear()
        super.dismiss()
    }

    fun onAddUserReply(): Observable<Pair<Int, UserReplyEntity>> {
        return mAddReplyPublishSubject
    }

    private fun initPopupWindow() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // The window must be focusable for the EditText inside it to receive typed input.
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
        // ADJUST_RESIZE lets the window shrink above the soft keyboard, so the bottom panel stays
        // visible.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        animationStyle = R.style.BottomAnimation
        // Restores the alpha that show dimmed, reports why the window closed, then resets the
        // reason for the next close.
        setOnDismissListener {
            (context as BaseActivity<*>).setWindowAlpha(1.0f)
            dismissSubject.onNext(closeTarget)
            closeTarget = "auto"
        }
        contentView = binding.root
        // The root fills the screen, so a tap outside the bottom panel lands here and closes with
        // reason "outside". singleClick(300L) throttles repeated taps.
        contentView.clicks()
            .map { "outside" }
            .compose(RxUtil.singleClick(300L))
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                closeTarget = it
                dismiss()
            }
        // Swallow clicks on the bottom panel so they don't dismiss the window
        binding.llBottom.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { }
    }

    /**
     * Emits "outside" or "auto" once for every dismiss.
     */
    fun windowDismiss(): Observable<String> {
        return dismissSubject
    }
}

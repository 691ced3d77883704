/*
 * A popup lists the replies to one comment page by page and lets a logged-in user post a new
 * reply, which it also emits to subscribers along with the position of the clicked comment.
 * Callers set mCommentId, and optionally mOchamaResponse and mClickPosition, before show. The
 * adapter's load-more stream and mShowSubject merge into one switchMap, so a single pipeline
 * fetches either the first page or the next one. Replies posted in this session are appended
 * locally and filtered out of later pages. dismiss clears the list, the pinned response, the input
 * and the posted ids, so the next show starts fresh.
 */
package com.jd.mca.review.popup

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.CommentReply
import com.jd.mca.api.entity.UserReplyEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.toast
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.popup.BasePopupWindow
import androidx.viewbinding.ViewBinding

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Inflates the popup layout and wraps its root in a ViewBinding lambda, so bodyBinding.root is the
 * inflated view.
 */
class ReviewListPopupWindow(context: Context) : BasePopupWindow<ViewBinding>(context, { inflater ->
    inflater.inflate(R.layout.review_list_popup_window_layout, null).let { view -> ViewBinding { view } }
}) {
    private val bodyView get() = bodyBinding.root
    private val mContext = context
    private val mUserReplies = arrayListOf<UserReplyEntity>()
    // Ids of replies posted while the popup is open; fetched pages skip these so a locally
    // appended reply is not listed twice.
    private val mRecentlyAddedReplyId = mutableListOf<Long>()
    // The adapter is built over mUserReplies, so adding to that list and notifying the adapter
    // updates the rows.
    private val mUserReplyAdapter by lazy { UserReplyAdapter(mUserReplies) }

    var mCommentId: Long? = null
    var mOchamaResponse: CommentReply? = null

    // Emits after each successful post, so code outside the popup can update the clicked comment.
    private val mAddReplyPublishSubject = PublishSubject.create<Pair<Int, UserReplyEntity>>()   // first:commentRecyclerView click position
    fun onAddUserReply(): Observable<Pair<Int, UserReplyEntity>> = mAddReplyPublishSubject

    // Next page to request; show resets it to 1 and each response increments it.
    private var mPage = 1
    private var mTotalElement = 0
    var mClickPosition = -1 // commentRecyclerView click position

    private val mShowSubject = PublishSubject.create<Unit>()

    // Loads the page at mPage. With true it replaces the list and pins mOchamaResponse at index 0;
    // with false it appends. The returned stream carries the displayed total.
    private val getUserReplyList = { scrollToTop: Boolean ->
        (context as BaseActivity<*>).showLoading()

        ApiFactory.instance.getUserReplyList(mPage, mCommentId)
                .doOnNext { context.dismissLoading() }
                .doOnNext {
                    // Drops server replies whose id is in mRecentlyAddedReplyId, since those are
                    // already in the list.
                    val replies = mutableListOf<UserReplyEntity>()
                    it.data?.data?.forEach {
                        if (!mRecentlyAddedReplyId.contains(it.replyId)) {
                            replies.add(it)
                        }
                    }

                    if (scrollToTop) {
                        mUserReplies.clear()
                        val ochamaResponse = mOchamaResponse
                        if(ochamaResponse!=null) {
                            // The pinned entry takes its fields from CommentReply; the adapter
                            // draws row 0 with its own icon fallback and title once
                            // containsOchamaResponse is true.
                            replies.add(0, UserReplyEntity(ochamaResponse.commentId, ochamaResponse.replyId, ochamaResponse.content, ochamaResponse.originalContent, "Ochama", "", ochamaResponse.created))
                            mUserReplyAdapter.containsOchamaResponse = true
                        }
                        mUserReplies.addAll(replies)
                        mUserReplyAdapter.setNewData(mUserReplies)
                    } else {
                        mUserReplies.addAll(replies)
                        mUserReplyAdapter.notifyDataSetChanged()
                    }
                    // If filtering leaves nothing, load-more is ended; otherwise the footer is
                    // reset for the next page.
                    if(replies.isEmpty()) mUserReplyAdapter.loadMoreEnd(true) else mUserReplyAdapter.loadMoreComplete()
                    // Advances even after an empty page, so a later load would ask for the page
                    // after it.
                    mPage++
                }
                .map {
                    // Example: totalElements 4 with a pinned response gives 5, and the title uses
                    // the plural form for 5; a total of 0 shows the plain review tab title.
                    mTotalElement = it.data?.totalElements ?: 0
                    if(mOchamaResponse!=null) mTotalElement+=1

                    setData(if (mTotalElement>0) context.resources.getQuantityString(R.plurals.product_detail_review_count, mTotalElement, mTotalElement) else context.getString(R.string.product_detail_tab_review))
                    mTotalElement
                }
    }


    init {
        // The window resizes when the keyboard opens, so the reply input is not covered.
        setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        setData(context.getString(R.string.product_detail_tab_review))

        bodyView.findViewById<RecyclerView>(R.id.review_recyclerview).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        bodyView.findViewById<RecyclerView>(R.id.review_recyclerview).adapter = mUserReplyAdapter
        bodyView.findViewById<EditText>(R.id.edit_reply_review).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.run {
                    // Caps input at 200 trimmed characters. A 210-character paste shows a toast
                    // and keeps the first 200 characters with the cursor at the end. The setText
                    // call runs this listener again, and by then the text is within the limit.
                    if (s.toString().trim().length > 200) {
                        (context as BaseActivity<*>).toast(context.getString(R.string.review_list_exceed_character_limit))
                        bodyView.findViewById<EditText>(R.id.edit_reply_review).setText(s.subSequence(0, 200))
                        bodyView.findViewById<EditText>(R.id.edit_reply_review).setSelection(200)
                    }
                }
            }
        })

        // Refreshes the edit area only after a login that reports true; take(1) ends each login
        // request after its first answer.
        bodyView.findViewById<android.view.View>(R.id.tv_login_to_reply).clicks()
                .switchMap {
                    LoginUtil.requestRegister(context).take(1).filter { it }
                }.to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    updateEditVisibility()
                }

        // Blank or whitespace-only input is ignored. switchMap drops the result of a pending post
        // when the button is tapped again. The trimmed text is what gets sent.
        bodyView.findViewById<android.view.View>(R.id.tv_submit).clicks()
                .filter { bodyView.findViewById<EditText>(R.id.edit_reply_review).text.trim().isNotEmpty() }
                .doOnNext { SystemUtil.hideSoftInput(bodyView.findViewById<EditText>(R.id.edit_reply_review)) }
                .doOnNext {
                    JDAnalytics.trackEvent("goodsreview", "mca_goodsreview_reply_review", mapOf("commentId" to mCommentId.toString(),
                            "content" to bodyView.findViewById<EditText>(R.id.edit_reply_review).text.toString()))
                }
                .switchMap {
                    ApiFactory.instance.addUserReply(mCommentId, bodyView.findViewById<EditText>(R.id.edit_reply_review).text.trim().toString())
                }.to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    if (it.success == true) {
                        it.data?.run {
                            // On success the reply is appended locally and its id recorded. The
                            // count rises, for example from 5 to 6, and the list scrolls to the
                            // new last row.
                            mUserReplies.add(this)
                            mAddReplyPublishSubject.onNext(Pair(mClickPosition, this))
                            mUserReplyAdapter.notifyDataSetChanged()
                            mRecentlyAddedReplyId.add(this.replyId)
                            mTotalElement++
                            setData(context.resources.getQuantityString(R.plurals.product_detail_review_count, mTotalElement, mTotalElement))
                            bodyView.findViewById<RecyclerView>(R.id.review_recyclerview).scrollToPosition(mUserReplyAdapter.data.size - 1)
                        }

                    } else {
                        (context as BaseActivity<*>).toast(it.msg)
                    }

                    // Clears the input whether the post succeeded or failed.
                    bodyView.findViewById<EditText>(R.id.edit_reply_review).text.clear()
                }

        // Load-more emits false (next page) and show emits true (first page). switchMap discards a
        // pending page when a newer trigger arrives, and the subscription is disposed with the
        // context's lifecycle.
        mUserReplyAdapter.loadMore(bodyView.findViewById(R.id.review_recyclerview))
                .map { false } // false 加载下一页
                .mergeWith(mShowSubject.map { true }) // true 加载第一页
                .switchMap {
                    getUserReplyList(it)
                }.to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe()

    }


    // mPage must be reset before the emit, because getUserReplyList reads mPage when the request
    // is built.
    override fun show(context: Context) {
        mPage = 1
        mShowSubject.onNext(Unit)
        updateEditVisibility()
        JDAnalytics.trackEvent("goodsreview", "mca_goodsreview_reply_window_Exposure", mapOf("commentId" to mCommentId.toString()))
        super.show(context)
    }

    // Resets the list, the pinned flag, the input, the posted ids and the title, so stale data
    // does not flash on the next show.
    override fun dismiss() {
        mUserReplyAdapter.setNewData(emptyList())
        mOchamaResponse = null
        mUserReplyAdapter.containsOchamaResponse = false
        bodyView.findViewById<EditText>(R.id.edit_reply_review).text.clear()
        mRecentlyAddedReplyId.clear()
        setData(mContext.getString(R.string.product_detail_tab_review))
        super.dismiss()
    }

    // A logged-in user sees the reply input; otherwise only the login prompt is shown.
    private fun updateEditVisibility() {
        if (CommonUtil.isLogin(mContext)) {
            bodyView.findViewById<RelativeLayout>(R.id.ll_edit).visibility = View.VISIBLE
            bodyView.findViewById<TextView>(R.id.tv_login_to_reply).visibility = View.GONE
        } else {
            bodyView.findViewById<RelativeLayout>(R.id.ll_edit).visibility = View.GONE
            bodyView.findViewById<TextView>(R.id.tv_login_to_reply).visibility = View.VISIBLE
        }
    }

    // Shows one reply per row. When containsOchamaResponse is true, row 0 is the pinned response
    // and gets its own icon fallback and title instead of the user's nickname.
    internal class UserReplyAdapter(data: MutableList<UserReplyEntity>) : RxBaseQuickAdapter<UserReplyEntity, BaseViewHolder>(R.layout.item_user_reply, data) {
        var containsOchamaResponse = false
        override fun convert(holder: BaseViewHolder, item: UserReplyEntity) {
            val position = holder.layoutPosition
            val view = holder.itemView
            if(containsOchamaResponse && position==0){
                ImageUtil.loadImage(view.findViewById<ImageView>(R.id.avatar_imageview),item.replyUserAvatarUrl,R.drawable.icon_ochama)
                view.findViewById<TextView>(R.id.nick_textview).text = view.context.getString(R.string.product_detail_review_customer_title)
            }else{
                ImageUtil.loadImage(view.findViewById<ImageView>(R.id.avatar_imageview),item.replyUserAvatarUrl,R.drawable.ic_avatar_default)
                view.findViewById<TextView>(R.id.nick_textview).text = item.replyUserNickName
            }
            view.findViewById<TextView>(R.id.date_textview).text = CommonUtil.makeDateDesc(view.context, item.created)
            view.findViewById<TextView>(R.id.content_textview).text = item.content
            // Hides the divider above the first row only.
            view.findViewById<View>(R.id.divider_view).visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        }
    }
}

/*
 * Shows a paged list of messages of one type, loading 20 per request and appending pages as the
 * list scrolls. initData reads the type, mute state and title from the intent, then merges a first
 * trigger, retry taps on the empty view and load-more events into one stream, each of which calls
 * getMessageDetail. mPage is the shared page cursor: it is reset to 1 on retry and advanced after
 * every response that carries data. Tapping a row logs an analytics event, marks an unread message
 * read on the server, and posts the link parsed from its url on an event bus.
 */
package com.jd.mca.center

import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.MessageDetailBody
import com.jd.mca.api.body.MessageReadOneBody
import com.jd.mca.api.entity.LinkDataEntity
import com.jd.mca.api.entity.MessageDetailEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ActivityMessageDetailBinding
import com.jd.mca.databinding.ItemMessageDetailBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TimeUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.stateview.State
import com.jd.mca.widget.stateview.StateView
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

class MessageDetailActivity : BaseActivity<ActivityMessageDetailBinding>(ActivityMessageDetailBinding::inflate, pageId = "message_detail") {

    /**
     * Message category sent with every list request; taken from the TAG_MESSAGE_TYPE extra,
     * defaulting to 0.
     */
    private var type = 0
    private val mAdapter = MessageDetailAdapter(emptyList())
    /**
     * Page number for the next request; page 1 replaces the list, while any later page is
     * appended.
     */
    private var mPage = 1
    /**
     * When false, initView adds the icon_message_off drawable beside the title.
     */
    private var openState = true
    private var title = ""

    /**
     * Shown by the adapter while the list is empty; it shows the success, empty or error state,
     * and its retry emissions restart loading from page 1.
     */
    private val mEmptyView by lazy {
        StateView(this).apply {
            setBackgroundColor(ContextCompat.getColor(this@MessageDetailActivity, R.color.transparent))
        }
    }

    override fun initView() {
        mBinding.messageTitle.setTitle(title)
        mBinding.messageTitle.setBackClick(null)
        if (!openState) {
            mBinding.messageTitle.setTitleIcon(R.drawable.icon_message_off, null)
        }

        mBinding.rvMessageDetail.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        mAdapter.run {
            setEmptyView(mEmptyView)
            setEnableLoadMore(true)

            // doOnNext runs before the subscriber for each click, so the read request is started
            // but not awaited before the link is posted.
            itemClicks()
                .compose(RxUtil.singleClick())
                .doOnNext { position ->
                    val item = data[position]
                    JDAnalytics.trackEvent("message_detail", "mca_message_Click_message", mapOf("type" to item.businessType.toString(), "rev_tm" to item.sendTime.toString(), "message_id" to item.msgId, "url" to item.url))
                    // Mark unread messages as read on the server, then refresh the row
                    if (item.isRead == 0) {
                        ApiFactory.getInstance()
                            .readMessageOne(MessageReadOneBody(item.msgId))
                            .to(RxUtil.autoDispose(this@MessageDetailActivity))
                            .subscribe(Consumer {
                                // Only a success of true updates the row; a failed request leaves
                                // the message shown as unread.
                                if (it.success == true) {
                                    item.isRead = 1
                                    // Rebinding the row makes convert hide the unread dot, because
                                    // isRead is now 1.
                                    setData(position, item)
                                }
                            })
                    }
                }
                .to(RxUtil.autoDispose(this@MessageDetailActivity))
                .subscribe(Consumer { position: Int ->
                    val item = data[position]
                    // Posts the link data parsed from the item's url on the openapp.ochama
                    // channel.
                    LiveEventBus.get("openapp.ochama", LinkDataEntity::class.java).post(
                        CommonUtil.getLinkData(Uri.parse(item.url))
                    )
                })
        }
    }

    override fun initData() {
        super.initData()

        type = intent.getIntExtra("TAG_MESSAGE_TYPE", 0)
        openState = intent.getBooleanExtra("TAG_MESSAGE_STATE", true)
        // initView reads title and openState, which are assigned only here from the intent.
        title = intent.getStringExtra("TAG_MESSAGE_TITLE") ?: getString(
            R.string.message_center_title
        )
        mPage = 1

        // startWithItem makes the first load run as soon as the stream is subscribed, and a retry
        // sets mPage to 1 before its load runs.
        Observable.mergeArray<Unit>(
            mEmptyView.onRetrySubject().doOnNext { mPage = 1 },
            mAdapter.loadMore(mBinding.rvMessageDetail)
        )
            .startWithItem(Unit)
            .to(RxUtil.autoDispose(this))
            .subscribe(Consumer {getMessageDetail()})
    }

    private fun getMessageDetail() {
        showLoading()
        ApiFactory.getInstance()
            .getMessageDetail(MessageDetailBody(type, mPage, 20))
            .doOnNext { dismissLoading() }
            .to(RxUtil.autoDispose(this))
            .subscribe(Consumer {
                val data = it.data
                if (data != null) {
                    // Example: the first response fills the list and moves mPage to 2, so the next
                    // scroll to the end requests page 2 and appends it.
                    if (mPage == 1) {
                        mAdapter.setNewData(data.msgLists)
                        if (data.msgLists.isNotEmpty() == true) mEmptyView.updateState(State.SuccessState) else mEmptyView.updateState(State.EmptyState(getString(R.string.message_list_empty),R.drawable.ic_empty_list))
                    } else {
                        mAdapter.addData(data.msgLists)
                    }
                    // An empty page ends load-more; mPage still advances afterwards.
                    if (data.msgLists.isEmpty() == true) {
                        mAdapter.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreComplete()
                    }
                    mPage++
                } else {
                    // A response without data shows the error view on the first page and otherwise
                    // marks load-more as failed, leaving mPage unchanged so the same page is
                    // requested again.
                    if (mPage == 1) {
                        mEmptyView.updateState(State.ErrorState(getString(R.string.error_view_hint)))
                    } else {
                        mAdapter.loadMoreFail()
                    }
                }
        })
    }

    private class MessageDetailAdapter(data: List<MessageDetailEntity>) :
        RxBaseQuickAdapter<MessageDetailEntity, MessageDetailAdapter.MessageHolder>(R.layout.item_message_detail, data) {

        override fun convert(holder: MessageHolder, item: MessageDetailEntity) {
            val binding = holder.getBinding(ItemMessageDetailBinding::bind)
            // Holders are recycled, so both images are hidden first to stop a previous item's
            // image showing on this row.
            binding.ivMessageIconBig.visibility = View.GONE
            binding.ivMessageIconSmall.visibility = View.GONE

            if (item.imgUrl?.isNotEmpty() == true) {
                // Usable row width: the screen width minus 24dp, converted to pixels.
                val screenWidth = SystemUtil.getScreenWidth(mContext) - SystemUtil.dip2px(mContext, 24f)
                // 1: square big image, 2: small image, 3: 351:130 banner image
                when (item.imgType) {
                    1 -> {
                        binding.ivMessageIconBig.visibility = View.VISIBLE
                        binding.ivMessageIconBig.layoutParams = binding.ivMessageIconBig.layoutParams.apply {
                            this.width = screenWidth
                            this.height = screenWidth
                        }
                        ImageUtil.loadImage(binding.ivMessageIconBig, item.imgUrl, radius = 20)
                    }
                    2 -> {
                        binding.ivMessageIconSmall.visibility = View.VISIBLE
                        ImageUtil.loadImage(binding.ivMessageIconSmall, item.imgUrl, radius = 20)
                    }
                    3 -> {
                        binding.ivMessageIconBig.visibility = View.VISIBLE
                        binding.ivMessageIconBig.layoutParams = binding.ivMessageIconBig.layoutParams.apply {
                            this.width = screenWidth
                            // Integer division keeps the 351:130 ratio; for example, a width of
                            // 1032 px gives 130 * 1032 / 351 = 382 px.
                            this.height = 130 * screenWidth / 351
                        }
                        ImageUtil.loadImage(binding.ivMessageIconBig, item.imgUrl, radius = 20)
                    }
                }
            }

            // The formatter is picked by language: defaultFormatter2 for "zh" and defaultFormatter
            // for every other language.
            binding.tvItemMessageDetailDate.text = CommonUtil.makeDateDesc(mContext,item.sendTime,if (CommonUtil.getLanguage() == "zh") TimeUtil.defaultFormatter2 else TimeUtil.defaultFormatter)
            binding.tvItemMessageDetailTitle.text = item.title
            binding.tvItemMessageDetailSubtitle.text = item.subtitle
            // The unread dot shows for any isRead value other than 1.
            binding.ivItemMessageDetailReadFlag.visibility = if (item.isRead == 1) View.GONE else View.VISIBLE
        }

        inner class MessageHolder(view: View) : BaseQuickViewHolder<MessageDetailEntity>(view) {
            override fun onViewExposed(data: MessageDetailEntity?, position: Int) {
                // The flag is stored on the item itself, so scrolling the same item back into view
                // does not log the exposure a second time.
                if (data != null && !data.innerExportExposedData) {
                    JDAnalytics.trackEvent("message_detail", "mca_message_Exposure_message", mapOf("type" to data.businessType.toString(), "rev_tm" to data.sendTime.toString(), "message_id" to data.msgId, "url" to data.url))
                    data.innerExportExposedData = true
                }
            }
        }
    }
}

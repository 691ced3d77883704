/*
 * Shows a fixed table of four message types. The list is refreshed whenever resumes() emits and
 * after each read-all, by zipping two requests: unread counts per business type and the user's
 * notification settings. Each refresh copies the table rows with the fetched count and switch
 * state and replaces the adapter's data. Tapping a row passes that row's type, title text and
 * switch state to MessageDetailActivity.
 */
package com.jd.mca.center

import android.content.Intent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.Constants
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ActivityMessageCenterBinding
import com.jd.mca.databinding.ItemMessageCenterBinding
import com.jd.mca.util.RxUtil
import io.reactivex.rxjava3.core.Observable

/**
 * The message centre opened from the personal centre: one row per message type with its unread
 * count; a row opens that type's messages, "read all" marks every message read.
 */
class MessageCenterActivity :
    BaseActivity<ActivityMessageCenterBinding>(ActivityMessageCenterBinding::inflate, pageId = "messagecenter") {

    /**
     * type matches MessageCountDetail.businessType and the setting's type. icon and title are
     * resource ids. unread and open start as zero and on until load fills them.
     */
    data class MessageType(val type: Int, val icon: Int, val title: Int, val unread: Int = 0, val open: Boolean = true)

    /**
     * Row order is fixed here. The adapter starts empty, so rows appear only once the first load
     * finishes.
     */
    private val types = listOf(
        MessageType(1, R.drawable.icon_message_rewards, R.string.setting_notification_reward),
        MessageType(2, R.drawable.icon_message_orders, R.string.setting_notification_order),
        MessageType(3, R.drawable.icon_message_promotions, R.string.setting_notification_promotions),
        MessageType(4, R.drawable.icon_message_service, R.string.setting_notification_service)
    )
    private val mAdapter = MessageTypeAdapter()

    override fun initView() {
        mBinding.messageTitle.initView(getString(R.string.message_center_title))
        mBinding.rvMessageList.layoutManager = LinearLayoutManager(this)
        mBinding.rvMessageList.adapter = mAdapter
        mAdapter.itemClicks().to(RxUtil.autoDispose(this)).subscribe {
            // it is the clicked position, read from the list the adapter currently holds.
            val row = mAdapter.data[it]
            startActivity(Intent(this, MessageDetailActivity::class.java)
                .putExtra(Constants.TAG_MESSAGE_TYPE, row.type)
                .putExtra(Constants.TAG_MESSAGE_TITLE, getString(row.title))
                .putExtra(Constants.TAG_MESSAGE_STATE, row.open))
        }
        /**
         * switchMap passes on only the reply to the latest read-all. Each reply triggers a full
         * reload.
         */
        mBinding.readAllLayout.clicks().compose(RxUtil.singleClick())
            .switchMap { ApiFactory.instance.readMessageAll() }
            .to(RxUtil.autoDispose(this)).subscribe { load() }
        resumes().to(RxUtil.autoDispose(this)).subscribe { load() }
    }

    // A type whose notifications are switched off is shown with the "off" mark.
    private fun load() {
        // zip emits only after both replies arrive. Example: a count entry with businessType 2 and
        // unReadCounts 5 gives the orders row 5 unread, and a type with no entry gets 0. open
        // becomes false only when that type's setting has status false, so a missing setting or a
        // null status counts as on.
        Observable.zip(ApiFactory.instance.getMessageCount(), ApiFactory.instance.getNotificationSettingList()) { count, settings ->
            types.map { row ->
                row.copy(
                    unread = count.data?.readCountDetailList?.find { it.businessType == row.type }?.unReadCounts ?: 0,
                    open = settings.data?.find { it.type == row.type }?.status != false
                )
            }
        }.to(RxUtil.autoDispose(this)).subscribe { mAdapter.setNewData(it) }
    }

    private class MessageTypeAdapter :
        RxBaseQuickAdapter<MessageType, BaseViewHolder>(R.layout.item_message_center, emptyList()) {
        override fun convert(holder: BaseViewHolder, item: MessageType) {
            getBinding(holder, ItemMessageCenterBinding::bind).apply {
                ivItemMessageCenter.setImageResource(item.icon)
                tvItemMessageCenterTitle.setText(item.title)
                // A zero count hides the badge; its text is still set.
                tvItemMessageCenterCount.isVisible = item.unread > 0
                tvItemMessageCenterCount.text = item.unread.toString()
                ivItemMessageCenterOff.isVisible = !item.open
            }
        }
    }
}

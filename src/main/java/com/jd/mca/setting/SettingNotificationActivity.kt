/*
 * Shows the user's notification switches in a list and sends each toggle to the server. initView
 * attaches the adapter, subscribes to checkbox clicks, then loads the setting list. The adapter's
 * data list is the state both flows share. A click flips the item's status in place, logs an
 * analytics event and calls the on or off endpoint, and the list is redrawn when that call emits.
 * The view holder logs an exposure event for each shown row.
 */
package com.jd.mca.setting

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.NotificationSettingEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ActivitySettingNotificationBinding
import com.jd.mca.databinding.ItemSettingNotificationBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import kotlin.collections.emptyList

/**
 * 通知设置
 */
class SettingNotificationActivity : BaseActivity<ActivitySettingNotificationBinding>(
    ActivitySettingNotificationBinding::inflate,
    pageId = "notificationsetting"
) {
    /**
     * Starts empty; rows appear only after the setting list request returns data and setNewData
     * replaces the list.
     */
    private val mNotificationAdapter = NotificationAdapter(emptyList())

    override fun initView() {
        mBinding.notificationRecyclerview.layoutManager = LinearLayoutManager(this)
        mBinding.notificationRecyclerview.adapter = mNotificationAdapter

        mBinding.titleNotification.setTitle(getString(R.string.center_settings))
        mBinding.titleNotification.setBackClick(null)

        // Only checkbox clicks pass the filter, and the position carried by each click picks the
        // item to toggle.
        mNotificationAdapter.itemChildClicks()
            .filter {
                it.view.id == R.id.notification_checkbox
            }
            .compose(RxUtil.getSchedulerComposer())
            .flatMap {
                mNotificationAdapter.data[it.position].run {
                    // The status is flipped before the request, so the analytics switchTo value
                    // and the endpoint choice both use the new value; for example, an item with
                    // status true becomes false, logs switchTo 0 and calls switchOffNotification.
                    status = !status
                    JDAnalytics.trackEvent(
                        "notificationsetting",
                        "mca_notificationSetting_Click_switch",
                        mapOf(
                            "type" to "$type",
                            "positionNumber" to it.position.toString(),
                            "switchTo" to if (status) "1" else "0"
                        )
                    )
                    if (status) return@flatMap ApiFactory.instance.switchOnNotification(type)
                    return@flatMap ApiFactory.instance.switchOffNotification(type)
                }
            }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // The whole list is redrawn after each toggle response so the checkbox shows the
                // item's flipped status.
                mNotificationAdapter.notifyDataSetChanged()
            }

        //获取信息
        showLoading()

        // The loading indicator shown above is dismissed as soon as the response emits, before its
        // data is checked.
        ApiFactory.instance.getNotificationSettingList()
            .doOnNext { dismissLoading() }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                val data = it.data
                // A response without data shows its retMsg as an error toast and closes the
                // screen, since there is nothing to list.
                if (data != null) {
                    mNotificationAdapter.setNewData(data)
                } else {
                    toast(it.retMsg, TOAST_TYPE_ERROR)
                    finish()
                }
            }
    }

    private class NotificationAdapter(data: List<NotificationSettingEntity>) :
        RxBaseQuickAdapter<NotificationSettingEntity, SettingNotificationViewHolder>(R.layout.item_setting_notification, data, true) {
        override fun convert(holder: SettingNotificationViewHolder, item: NotificationSettingEntity) {
            // Registering the checkbox as a child click view is what feeds the activity's
            // itemChildClicks stream.
            holder.addOnClickListener(R.id.notification_checkbox)
            getBinding(holder, ItemSettingNotificationBinding::bind)
                .apply {
                    // Types 1 to 4 each select an icon and a title; any other type sets neither.
                    when (item.type) {
                        1 -> {
                            notificationTitleImageview.setImageResource(R.drawable.icon_message_rewards)
                            notificationTitleTextview.text = mContext.getString(R.string.setting_notification_reward)
                        }
                        2 -> {
                            notificationTitleImageview.setImageResource(R.drawable.icon_message_orders)
                            notificationTitleTextview.text = mContext.getString(R.string.setting_notification_order)
                        }
                        3 -> {
                            notificationTitleImageview.setImageResource(R.drawable.icon_message_promotions)
                            notificationTitleTextview.text = mContext.getString(R.string.setting_notification_promotions)
                        }
                        4 -> {
                            notificationTitleImageview.setImageResource(R.drawable.icon_message_service)
                            notificationTitleTextview.text = mContext.getString(R.string.setting_notification_service)
                        }
                    }
                    notificationCheckbox.isChecked = item.status
                }
        }
    }

    private class SettingNotificationViewHolder(itemView: View) : BaseQuickViewHolder<NotificationSettingEntity>(itemView) {
        override fun onViewExposed(data: NotificationSettingEntity?, position: Int) {
            // Data may be null; then type is logged as the text null and switchStatus as 0.
            JDAnalytics.trackEvent(
                "notificationsetting",
                "mca_notificationSetting_Exposure_switch",
                mapOf(
                    "type" to "${data?.type}",
                    "positionNumber" to "${position}",
                    "switchStatus" to if (data?.status == true) "1" else "0"
                )
            )
            super.onViewExposed(data, position)
        }
    }
}

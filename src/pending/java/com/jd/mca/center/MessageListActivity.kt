/*
 * Shows the user's messages in two tabs. The activity fetches the message list and marks each
 * current and history message with a flag that says whether a history header goes above it. It
 * passes the whole list to a pager adapter. The adapter splits the list by message type: 202 for
 * the first tab and 201 for the second. Each tab's fragment gets its part as a JSON string in its
 * arguments, rebuilds the list with Gson and shows it in a RecyclerView. Tapping an item's content
 * opens a screen chosen by the message's topic code.
 */
package com.jd.mca.center

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.viewpager.pageSelections
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.MessageEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseLazyPagerFragment
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ActivityMessageListBinding
import com.jd.mca.databinding.FragmentMessageBinding
import com.jd.mca.databinding.ItemMessageBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.MessageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.EmptyView
import com.jd.mca.widget.stateview.State

class MessageListActivity : BaseActivity<ActivityMessageListBinding>(ActivityMessageListBinding::inflate) {

    override fun initView() {
        // take(1) makes only the first tap call finish(), so later taps during the closing
        // animation are ignored.
        mBinding.backImageview.clicks()
                .take(1)
                .to(RxUtil.autoDispose(this))
                .subscribe { finish() }

        // A retry from the state view runs initData again, which reloads the whole list and builds
        // a new pager adapter.
        mBinding.svMessage.onRetrySubject()
                .doOnNext { initData() }
                .to(RxUtil.autoDispose(this))
                .subscribe { }
    }

    override fun initData() {
        super.initData()
        showLoading()
        // dismissLoading sits in doOnNext, so it runs only when a response is emitted.
        ApiFactory.getInstance().getMessageList()
                .doOnNext { dismissLoading() }
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    // The success state is set before the body is checked. It is replaced by the
                    // error state only when data is null and error is present. If both are null,
                    // it stays in success with no pager set.
                    mBinding.svMessage.updateState(State.SuccessState)
                    // A message gets showHeader true when its planId equals the planId of the
                    // first history message of type 202 or of type 201. For example, if the first
                    // type-202 history message has planId "A", every current or history message
                    // with planId "A" shows the header.
                    it.data?.let {
                        // Messages of the latest store / purchase plans get a history header
                        setData(
                                (it.msgLists + it.historyLists).map { entity ->
                                    MessageWrapper(
                                            entity,
                                            listOf(
                                                    it.historyLists.find { it.extraInfo?.messageType == 202 }?.planId ?: "",
                                                    it.historyLists.find { it.extraInfo?.messageType == 201 }?.planId ?: ""
                                            ).contains(entity.planId)
                                    )
                                }
                        )
                        // Returning here skips the error branch once data has been shown.
                        return@subscribe
                    }
                    it.error?.let { mBinding.svMessage.updateState(State.ErrorState(getString(R.string.error_network_tips))) }
                }
    }


    private fun setData(messageWrappers: List<MessageWrapper>) {
        val titles = listOf(
                getString(R.string.message_list_delivery),
                getString(R.string.message_list_tab2)
        )
        val messageFragmentAdapter = MessageFragmentAdapter(supportFragmentManager, titles, messageWrappers)
        //  ViewPager
        mBinding.messageViewpager.offscreenPageLimit = 3
        mBinding.messageViewpager.adapter = messageFragmentAdapter
        messageFragmentAdapter.notifyDataSetChanged()
        //  TabLayout
        mBinding.messageTablayout.setViewPager(mBinding.messageViewpager)
        //  改变字体
        mBinding.messageViewpager.pageSelections().to(RxUtil.autoDispose(this)).subscribe { page ->
            for (i in titles.indices) {
                (mBinding.messageTablayout.getTabAt(i)?.findViewById<TextView>(R.id.tab_textview) ?: continue).apply {
                    // Only the tab whose index equals the selected page is bold and every other
                    // tab is reset to default. Tabs without a tab_textview are skipped.
                    typeface = if (page != null && i == page) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                }

            }
        }
    }


    class MessageFragment : BaseLazyPagerFragment<FragmentMessageBinding>(R.layout.fragment_message) {
        /**
         * Filled from the arguments in init, and empty until then.
         */
        private var mMessageWrappers: List<MessageWrapper> = listOf()

        private val mEmptyView by lazy {
            EmptyView(requireContext()).apply { setData(R.drawable.ic_empty_list, R.string.message_list_empty) }
        }
        private val mMessageAdapter by lazy {
            MessageAdapter(listOf()).apply {
                // The adapter shows this empty view while its list has no items.
                setEmptyView(mEmptyView)
            }
        }

        companion object {
            /**
             * The list goes into the arguments as a JSON string under "TAG_DATA". The data then
             * comes back from the Bundle when the FragmentManager recreates the fragment.
             */
            fun newInstance(messageWrappers: List<MessageWrapper>): MessageFragment {
                val fragment = MessageFragment()
                val bundle = Bundle()
                bundle.putString("TAG_DATA", Gson().toJson(messageWrappers))
                fragment.arguments = bundle
                return fragment
            }
        }

        override fun initBinding(view: View): FragmentMessageBinding {
            return FragmentMessageBinding.bind(view)
        }

        override fun init() {
            arguments?.run {
                val type = object : TypeToken<List<MessageWrapper>>() {}.type
                // A missing or empty string leaves the tab with an empty list.
                mMessageWrappers = getString("TAG_DATA")?.takeIf { it.isNotEmpty() }?.let { Gson().fromJson(it, type) } ?: listOf()
            }
            mBinding.messageRecyclerview.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mMessageAdapter
            }
            mMessageAdapter.setNewData(mMessageWrappers)
            // singleClick limits repeated taps. The position indexes into the adapter's current
            // data. Messages with no extraInfo, or with a topic code not listed below, do nothing.
            // Disposal is tied to the hosting activity's lifecycle through the context cast.
            mMessageAdapter.itemChildClicks()
                    .compose(RxUtil.singleClick())
                    .compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe {
                        mMessageAdapter.data[it.position].message.extraInfo?.let { messageDetail ->
                            when (messageDetail.topicCode) {
                                "MESS_ORDER_CL_OVERTIME", "MESS_ORDER_CL_LACK", "MESS_PICKUP_CONTAINER", "MESS_ORDER_DELIVER", "MESS_ORDER_PICKUP" ->
                                    MessageUtil.startOrderDetail(requireContext(), messageDetail.orderId)
                                "MESS_PROMO_APPOINTMENT" -> MessageUtil.startFlashList(requireContext(), messageDetail.spaceId)
                                "MESS_PRODUCT_ARRIVED" -> MessageUtil.startProductDetail(requireContext(), messageDetail.skuId)
                                "MESS_COUPON_EXPIRE", "MESS_COUPON_ARRIVE" -> MessageUtil.startCouponList(requireContext())
                            }
                        }
                    }
        }

        class MessageAdapter constructor(data: List<MessageWrapper>) : RxBaseQuickAdapter<MessageWrapper, BaseViewHolder>(R.layout.item_message, data) {
            override fun convert(holder: BaseViewHolder, item: MessageWrapper) {
                // Only ll_content is registered as a child click, and it feeds itemChildClicks in
                // the fragment.
                holder.addOnClickListener(R.id.ll_content)
                val message = item.message
                getBinding(holder, ItemMessageBinding::bind).apply {
                    historyHeaderLayout.isVisible = item.showHeader
                    messageDateTextview.text = CommonUtil.makeDateFullDesc(mContext, message.sendTimeTimeStamp)
                    messageTitleTextview.text = message.title
                    messageContentTextview.text = message.content

                    // Visibility is set in both branches because a recycled row keeps the state
                    // its previous item left. Rows with a null or empty imgUrl hide the image
                    // area.
                    message.imgUrl.takeIf { !it.isNullOrEmpty() }?.let {
                        messageImageLayout.visibility = View.VISIBLE
                        ImageUtil.loadImage(messageImageview, it)
                    } ?: kotlin.run {
                        messageImageLayout.visibility = View.GONE
                    }
                }
            }
        }
    }


    /**
     * Builds one MessageFragment per title, each filled with the messages of one type.
     */
    private class MessageFragmentAdapter constructor(
            fm: FragmentManager,
            private val titles: List<String>,
            var messageWrappers: List<MessageWrapper>
    ) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                // Position 0 gets type 202 and every other position gets type 201. Messages of any
                // other type, or with no extraInfo, appear in neither tab.
                0 -> MessageFragment.newInstance(messageWrappers.filter { it.message.extraInfo?.messageType == 202 })
                else -> MessageFragment.newInstance(messageWrappers.filter { it.message.extraInfo?.messageType == 201 })
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        /**
         * POSITION_NONE makes the ViewPager treat every page as stale on notifyDataSetChanged, so
         * the fragments are rebuilt from the current list.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

    /**
     * Serialized with Gson into the fragment arguments and read back through a TypeToken, so its
     * fields must stay Gson-compatible.
     */
    data class MessageWrapper(val message: MessageEntity, val showHeader: Boolean = false)
}

/*
 * A full-screen popup with an 80%-height bottom panel where the user picks the current delivery
 * address, edits a saved one, adds a new one, or uses the device location. The caller runs
 * updateAddresses before showing it. That call loads saved addresses into the adapter, highlights
 * the current one through updateCurrentPosition, resets the location row to a loading state and
 * starts a location lookup. The result comes back through the locationFinish subscription made in
 * init and is applied by setLocationResult. Every click stream is bound to the context's
 * lifecycle, and most actions record an analytics event and then dismiss the popup.
 */
package com.jd.mca.address.widget

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.address.EditAddressNewActivity
import com.jd.mca.api.entity.DeliveryAddressEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseAutoDismissPopupWindow
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.AddressHomePopLayoutBinding
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LocationResult
import com.jd.mca.util.LocationUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.EmptyView
import com.jd.mca.widget.decorations.LinearDividerItemDecoration

/**
 * 首页地址切换
 */
class AddressHomePopupWindow(private val context: Context) : BaseAutoDismissPopupWindow(context) {
    /**
     * Inflated without a parent; its root becomes the popup's content view in init.
     */
    private val viewBinding = AddressHomePopLayoutBinding.inflate(LayoutInflater.from(context))

    /**
     * Built lazily and starts with no rows, so the empty view shows until updateAddresses supplies
     * data.
     */
    private val mAddressAdapter by lazy {
        AddressAdapter(emptyList()).apply {
            val empty = EmptyView(context)
            empty.setData(R.drawable.ic_empty_address, R.string.cart_no_address)
            setEmptyView(empty)
        }
    }

    /**
     * Each subscription casts context to LifecycleOwner, so constructing this with any other kind
     * of context throws ClassCastException.
     */
    init {
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.isFocusable = true
        this.isTouchable = true
        this.isOutsideTouchable = true
        this.setBackgroundDrawable(ColorDrawable(0))
        this.animationStyle = R.style.BottomAnimation
        // Only a BaseActivity context has its window alpha restored; other contexts are left as
        // they are.
        this.setOnDismissListener {
            if (context is BaseActivity<*>) {
                context.recoverWindowAlpha()
            }
        }
        this.contentView = viewBinding.root
        // The root fills the screen, so this handler fires for taps that land outside the panel
        // and closes the popup.
        contentView.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                dismiss()
            }

        // The empty subscription still makes the panel consume its own clicks, so taps inside it
        // never reach the root's dismiss handler.
        viewBinding.contentLayout.let { view ->
            view.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe()

            //设置view高度为屏幕高度的80%
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // For example, a screen height of 2000 px gives a panel height of 1600 px.
            params.height = (SystemUtil.getScreenHeight(context) * 0.8).toInt()
            view.layoutParams = params
        }

        // Child clicks come from layout_item_edit, which convert registers on each row. The
        // position indexes adapter data to choose the address that opens in the editor.
        mAddressAdapter.itemChildClicks().compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { clickItem ->
                mAddressAdapter.data[clickItem.position].let {
                    JDAnalytics.trackEvent(
                        "address", "mca_addaddress_home_click_edit",
                        mapOf(
                            "latitude" to it.latitude.toString(),
                            "longitude" to it.longitude.toString(),
                            "addressId" to it.id.toString(),
                            )
                    )
                    goToCreateAddress(it)
                    dismiss()
                }
            }
        // Selecting a row moves the highlight, stores that address as the current one through
        // AddressUtil, and closes the popup.
        mAddressAdapter.itemClicks().compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { position ->
                mAddressAdapter.currentPosition = position
                // convert reads currentPosition while binding, so every row must be rebound for
                // the old highlight to clear.
                mAddressAdapter.notifyDataSetChanged()
                mAddressAdapter.data[position].let {
                    AddressUtil.setCurrentDeliveryAddress(context, it)
                    JDAnalytics.trackEvent(
                        "address", "mca_addaddress_home_click_list",
                        mapOf(
                            "latitude" to it.latitude.toString(),
                            "longitude" to it.longitude.toString(),
                            "addressId" to it.id.toString(),
                        )
                    )
                }
                dismiss()
            }

        viewBinding.layoutLocation.root.clicks()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The icon's enabled flag is the only record of the location state.
                // setLocationResult enables it only for code 0, and updateAddresses disables it
                // while loading. So this branch opens the new-address page only after a successful
                // lookup, and otherwise sends the user to system location settings.
                val isEnable = viewBinding.layoutLocation.ivItemLocation.isEnabled
                val eventCode: String
                if (isEnable) {
                    goToCreateAddress()
                    eventCode = "mca_addaddress_home_click_current"
                } else {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    context.startActivity(intent)
                    eventCode = "mca_addaddress_home_click_setting"
                }
                // If CommonUtil.location or its data is null, the safe call makes toString produce
                // the text "null", and the event is still sent.
                JDAnalytics.trackEvent(
                    "address", eventCode,
                    mapOf(
                        "latitude" to CommonUtil.location?.data?.latitude.toString(),
                        "longitude" to CommonUtil.location?.data?.longitude.toString(),
                        )
                )

                dismiss()
            }
        viewBinding.layoutLocation.root.setBackgroundResource(R.color.color_f7f7f7)

        viewBinding.rvAddressHomePop.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        viewBinding.rvAddressHomePop.adapter = mAddressAdapter

        viewBinding.tvCreateAddress.clicks()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent(
                    "address", "mca_addaddress_home_click_add",
                    mapOf(
                        "latitude" to CommonUtil.location?.data?.latitude.toString(),
                        "longitude" to CommonUtil.location?.data?.longitude.toString(),
                    )
                )
                goToCreateAddress()
                dismiss()
            }

        // This subscription lasts for the popup's lifecycle, so it receives the result of every
        // lookup started by updateAddresses. The loading indicator is dismissed before the result
        // is applied.
        LocationUtil.locationFinish()
            .compose(RxUtil.getSchedulerComposer())
            .doOnNext {
                if (this.context is BaseActivity<*>) {
                    this.context.dismissLoading()
                }
            }
            .to(RxUtil.autoDispose(this.context as LifecycleOwner))
            .subscribe { location ->
                setLocationResult(location)
            }
    }

    /**
     * Codes 10 and 20 both disable the row and differ only in the content message. Any other code
     * leaves the row in whatever state it was in, which may be the loading state. For code 0, each
     * missing address part becomes an empty string, so a null postal code leaves a leading space
     * before the locality.
     */
    private fun setLocationResult(location: LocationResult) {
        when (location.code) {
            0 -> {
                viewBinding.layoutLocation.ivItemLocation.isEnabled = true
                viewBinding.layoutLocation.tvItemName.isEnabled = true
                viewBinding.layoutLocation.layoutItemEdit.visibility = View.VISIBLE
                viewBinding.layoutLocation.tvItemEdit.text = context.getString(R.string.address_edit)
                viewBinding.layoutLocation.tvItemName.text = location.address?.getAddressLine(0)
                viewBinding.layoutLocation.tvItemContent.text =
                    "${location.address?.postalCode.orEmpty()} " +
                            "${location.address?.locality.orEmpty()} " +
                            "${location.address?.countryName.orEmpty()}"
            }
            10 -> {
                viewBinding.layoutLocation.ivItemLocation.isEnabled = false
                viewBinding.layoutLocation.tvItemName.isEnabled = false
                viewBinding.layoutLocation.layoutItemEdit.visibility = View.VISIBLE
                viewBinding.layoutLocation.tvItemEdit.text =
                    context.getString(R.string.address_home_pop_current_location_open)
                viewBinding.layoutLocation.tvItemName.text =
                    context.getString(R.string.address_home_pop_current_location)
                viewBinding.layoutLocation.tvItemContent.text =
                    context.getString(R.string.address_home_pop_location_available)
            }
            20 -> {
                viewBinding.layoutLocation.ivItemLocation.isEnabled = false
                viewBinding.layoutLocation.tvItemName.isEnabled = false
                viewBinding.layoutLocation.layoutItemEdit.visibility = View.VISIBLE
                viewBinding.layoutLocation.tvItemEdit.text =
                    context.getString(R.string.address_home_pop_current_location_open)
                viewBinding.layoutLocation.tvItemName.text =
                    context.getString(R.string.address_home_pop_current_location)
                viewBinding.layoutLocation.tvItemContent.text =
                    context.getString(R.string.address_home_pop_location_fail)
            }
        }
    }

    /**
     * Only the first emission of requestLogin is used, and the editor opens only if that value is
     * true. Passing an entity sends it as TAG_DATA for editing, while null opens a blank form.
     * TAG_KEYWORD carries whether the list was empty when the click happened.
     */
    private fun goToCreateAddress(deliveryAddressEntity: DeliveryAddressEntity? = null) {
        LoginUtil.requestLogin(context)
            .take(1)
            .filter {
                it
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                val intent = Intent(context, EditAddressNewActivity::class.java)
                if (deliveryAddressEntity != null) {
                    intent.putExtra("TAG_DATA", deliveryAddressEntity)
                }
                intent.putExtra("TAG_KEYWORD", mAddressAdapter.data.isEmpty())
                context.startActivity(intent)
            }
    }

    fun updateAddresses() {
        // A null result from AddressUtil becomes an empty list, which shows the empty view.
        mAddressAdapter.setNewData(AddressUtil.getDeliveryAddresses(context).orEmpty())
        if (mAddressAdapter.data.isNotEmpty()) {
            // Checking the count keeps repeated calls from stacking more than one divider. The
            // divider is removed again when the list empties.
            if (viewBinding.rvAddressHomePop.itemDecorationCount == 0) {
                viewBinding.rvAddressHomePop.addItemDecoration(
                    LinearDividerItemDecoration(
                        context, LinearLayoutManager.VERTICAL,
                        SystemUtil.dip2px(context, 16f), SystemUtil.dip2px(context, 16f)
                    )
                )
            }
        } else {
            if (viewBinding.rvAddressHomePop.itemDecorationCount > 0) {
                viewBinding.rvAddressHomePop.removeItemDecoration(
                    viewBinding.rvAddressHomePop.getItemDecorationAt(
                        0
                    )
                )
            }
        }
        // This must run after setNewData, because it searches the newly loaded list.
        updateCurrentPosition()
        //重新获取位置信息
        LocationUtil.getLocationFromHome(context)
        // These lines reset the location row to a disabled loading state until the lookup started
        // above reports back.
        viewBinding.layoutLocation.ivItemLocation.isEnabled = false
        viewBinding.layoutLocation.tvItemName.isEnabled = false
        viewBinding.layoutLocation.layoutItemEdit.visibility = View.GONE
        viewBinding.layoutLocation.tvItemName.text =
            context.getString(R.string.address_home_pop_current_location)
        viewBinding.layoutLocation.tvItemContent.text =
            context.getString(R.string.address_home_pop_location_loading)
    }

    /**
     * This reflects the data from the last updateAddresses call and is false-safe before any load,
     * returning true.
     */
    fun isEmpty():Boolean{
        return mAddressAdapter.getData().isEmpty()
    }

    //更新选中item
    private fun updateCurrentPosition() {
        // The current address is matched by id, and the first match wins. For example, if its id
        // equals that of the third item, currentPosition becomes 2. When there is no current
        // address or no match, -1 leaves every row unhighlighted.
        val addresses = mAddressAdapter.data
        val currentAddress = AddressUtil.getCurrentDeliveryAddress(context)
        var currentPosition = -1
        if (currentAddress != null) {
            for ((index, item) in addresses.withIndex()) {
                if (item.id == currentAddress.id) {
                    currentPosition = index
                    break
                }
            }
        }
        mAddressAdapter.currentPosition = currentPosition
        mAddressAdapter.notifyDataSetChanged()
    }

    private class AddressAdapter(list: List<DeliveryAddressEntity>) :
        RxBaseQuickAdapter<DeliveryAddressEntity, AddressAdapter.AddressViewHolder>(
            R.layout.item_home_address_pop,
            list
        ) {

        /**
         * Holds the index of the highlighted row, or -1 when none is selected. The popup sets it,
         * and convert reads it.
         */
        var currentPosition = -1

        /**
         * layoutPosition is compared with currentPosition to mark both the icon and the name as
         * selected. This is why every change to currentPosition is followed by
         * notifyDataSetChanged.
         */
        override fun convert(helper: AddressViewHolder, item: DeliveryAddressEntity) {
            val position = helper.layoutPosition
            helper.addOnClickListener(R.id.layout_item_edit)

            helper.ivItemLocation.isSelected = position == currentPosition
            helper.tvItemContent.text = item.content
            helper.tvItemName.isSelected = position == currentPosition
            helper.tvItemName.text = item.title
        }

        /**
         * Looks up the row's child views once per holder, so convert does not search the layout on
         * every bind.
         */
        class AddressViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val ivItemLocation: ImageView = itemView.findViewById(R.id.iv_item_location)
            val tvItemName: TextView = itemView.findViewById(R.id.tv_item_name)
            val tvItemEdit: TextView = itemView.findViewById(R.id.tv_item_edit)
            val tvItemContent: TextView = itemView.findViewById(R.id.tv_item_content)
        }
    }

}

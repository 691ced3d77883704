/*
 * Shows a popup list of the saved delivery addresses and marks one of them as selected. show()
 * loads the list from AddressUtil when the list is empty, and updateCurrentPosition() then decides
 * which row is checked. Tapping a row stores that address as the current one and publishes it
 * through addressChanges(). The edit and add buttons open EditAddressNewActivity and close the
 * popup. The context must be a LifecycleOwner, because every click subscription is cast to one and
 * disposed with its lifecycle.
 */
package com.jd.mca.address.widget

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.address.EditAddressNewActivity
import com.jd.mca.api.entity.DeliveryAddressEntity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemAddressPopBinding
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.EmptyView
import com.jd.mca.widget.popup.JDWListPopupWindow
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.Serializable

class AddressPopupWindow(
    private val context: Context,
    private val autoEmit: Boolean = false,
    private val initWithDefault: Boolean = false
) : JDWListPopupWindow(context) {

    /**
     * PublishSubject does not replay, so subscribers to addressChanges() only see addresses chosen
     * after they subscribe.
     */
    private val mAddressSubject = PublishSubject.create<DeliveryAddressEntity>()
    private val mAddressAdapter by lazy {
        AddressAdapter(mutableListOf()).apply {
            val emptyView = EmptyView(context)
            emptyView.setData(R.drawable.ic_empty_address, R.string.cart_no_address)
            this.emptyView = emptyView
        }
    }

    /**
     * Set only by row taps: true when the tapped address equals the stored current one, and false
     * when a different address was stored and emitted. The edit and add buttons leave it as it
     * was.
     */
    var closedByUser = true

    init {
        // Edit icon taps arrive here through the edit_layout child click. The address at that row
        // is passed to the editor as TAG_DATA.
        mAddressAdapter.itemChildClicks().compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent("settle","ClickToAddDeleverAddressEdit_click", emptyMap())
                val intent = Intent(context, EditAddressNewActivity::class.java)
                intent.putExtra("TAG_DATA", mAddressAdapter.data[it.position] as Serializable)
                context.startActivity(intent)
                dismiss()
            }
        mAddressAdapter.itemClicks().compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                mAddressAdapter.currentPosition = it
                mAddressAdapter.notifyDataSetChanged()
                val address = mAddressAdapter.data[it]
                // Uses the entity's equals. Re-tapping the current address stores nothing and
                // emits nothing.
                closedByUser = if (address == AddressUtil.getCurrentDeliveryAddress(context)) {
                    true
                } else {
                    AddressUtil.setCurrentDeliveryAddress(context, address)
                    mAddressSubject.onNext(address)
                    false
                }
                dismiss()
            }
        setData(context.getString(R.string.address_pop_title), context.getString(R.string.address_pop_add))
        setAdapter(mAddressAdapter)
        buttonClick().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            JDAnalytics.trackEvent("settle","ClickToAddDeleverAddressAdd_click", emptyMap())
            val intent = Intent(context, EditAddressNewActivity::class.java)
            // TAG_KEYWORD tells the editor whether the user has no saved addresses yet.
            intent.putExtra("TAG_KEYWORD", mAddressAdapter.data.isEmpty())
            context.startActivity(intent)
            dismiss()
        }
    }

    /**
     * Reloads the addresses but keeps the selection by id rather than by index. For example, if
     * the selected id sat at index 2 and is now at index 0, currentPosition becomes 0. If that id
     * is gone, currentPosition becomes -1, and a null list becomes an empty one.
     * updateCurrentPosition() may then override the result.
     */
    fun updateAddresses() {
        val addresses = AddressUtil.getDeliveryAddresses(context)
        val selectedId = mAddressAdapter.data.getOrNull(mAddressAdapter.currentPosition)?.id
        mAddressAdapter.setNewData(addresses ?: emptyList())
        mAddressAdapter.currentPosition =
            selectedId?.let { id -> mAddressAdapter.data.indexOfFirst { it.id == id } } ?: -1
        updateCurrentPosition()
    }

    override fun show(anchor: View) {
        // Loads only an empty list, so later changes need an explicit updateAddresses().
        if (isEmpty()) {
            updateAddresses()
        }
        updateCurrentPosition()
        super.show(anchor)
    }

    fun isEmpty(): Boolean = mAddressAdapter.data.isEmpty()

    fun addressChanges(): Observable<DeliveryAddressEntity> {
        return mAddressSubject
    }

    /**
     * With initWithDefault, keeps the existing selection, or falls back to the first address whose
     * isDefault is 1. Otherwise it follows the current address in AddressUtil by id, and uses -1
     * when there is none or it is not in the list. With autoEmit, every call that finds a row
     * re-emits it, including each show().
     */
    private fun updateCurrentPosition() {
        val addresses = mAddressAdapter.data
        val position = if (initWithDefault) {
            if (mAddressAdapter.currentPosition == -1) {
                addresses.indexOfFirst { it.isDefault == 1 }
            } else {
                mAddressAdapter.currentPosition
            }
        } else {
            val currentAddress = AddressUtil.getCurrentDeliveryAddress(context)
            currentAddress?.run { addresses.indexOfFirst { it.id == this.id } } ?: -1
        }
        mAddressAdapter.currentPosition = position
        mAddressAdapter.notifyDataSetChanged()
        if (position >= 0 && autoEmit) {
            mAddressSubject.onNext(addresses[position])
        }
    }

    /**
     * A currentPosition of -1 means no row shows the check mark.
     */
    private class AddressAdapter(data: MutableList<DeliveryAddressEntity>, var currentPosition: Int = -1)
        : RxBaseQuickAdapter<DeliveryAddressEntity, BaseViewHolder>(R.layout.item_address_pop, data) {

        override fun convert(helper: BaseViewHolder, item: DeliveryAddressEntity) {
            val position = helper.layoutPosition
            // Makes edit_layout a child click source, which feeds itemChildClicks() in the popup.
            helper.addOnClickListener(R.id.edit_layout)
            val binding: ItemAddressPopBinding = getBinding(helper) {
                ItemAddressPopBinding.bind(it)
            }
            CommonUtil.expandTouchArea(binding.editLayout)
            binding.nameTextview.text = item.userName
            binding.mobileTextview.text = item.mobileMask
            binding.addressTextview1.text = item.title
            binding.addressTextview2.text = item.content
            binding.defaultTextview.visibility = if (item.isDefault == 1) View.VISIBLE else View.GONE
            // The check mark is shown only on the row whose layout position equals
            // currentPosition.
            if (position == currentPosition) {
                binding.statusImageview.visibility = View.VISIBLE
            } else {
                binding.statusImageview.visibility = View.GONE
            }
        }
    }

}

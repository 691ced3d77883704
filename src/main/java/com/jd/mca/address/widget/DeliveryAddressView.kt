/*
 * Displays either a delivery address card or a prompt to add or choose one, and hides itself when
 * neither applies. Every constructor ends in the four-argument one, which inflates the bound
 * layout into this vertical view and starts it hidden. updateDeliveryAddress then fills the
 * binding and toggles the address block, the prompt and this view's visibility.
 */
package com.jd.mca.address.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.jd.mca.R
import com.jd.mca.api.entity.DeliveryAddressEntity
import com.jd.mca.databinding.AddressDeliveryLayoutBinding
import com.jd.mca.util.AddressUtil

class DeliveryAddressView : LinearLayout {
    private lateinit var mBinding: AddressDeliveryLayoutBinding
    private val blackColor by lazy { ContextCompat.getColor(context, R.color.text_33) }
    private val redColor by lazy { ContextCompat.getColor(context, R.color.colorAccent) }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflateView()
    }

    fun inflateView() {
        orientation = VERTICAL
        // Stays hidden until updateDeliveryAddress decides what to show.
        visibility = View.GONE
        // Passing true attaches the inflated layout as this view's child.
        mBinding = AddressDeliveryLayoutBinding.inflate(LayoutInflater.from(context), this@DeliveryAddressView, true)
    }

    /**
     * A non-null address fills the card; null with createAddress shows the prompt; null otherwise
     * hides the whole view.
     */
    fun updateDeliveryAddress(address: DeliveryAddressEntity?, createAddress: Boolean = false, pickup: Boolean = false, changeRegion: Boolean = true) {
        if (address != null) {
            mBinding.nameTextview.text = address.userName
            mBinding.mobileTextview.text = address.mobileMask
            mBinding.addressTextview1.text = address.title
            mBinding.addressTextview2.text = address.content
            // The badge shows only when isDefault is 1; 0 or any other value hides it.
            mBinding.defaultTextview.visibility = if (address.isDefault == 1) View.VISIBLE else View.GONE
            // pickup makes the name red, otherwise it uses the text_33 color.
            mBinding.nameTextview.setTextColor(if (pickup) redColor else blackColor)

            mBinding.deliveryNewAddress.visibility = View.GONE
            mBinding.deliveryAddressLayout.visibility = View.VISIBLE
            visibility = View.VISIBLE
        } else {
            if (createAddress) {
                val addresses = AddressUtil.getDeliveryAddresses(context)
                // A null or empty list of saved addresses prompts to add one; otherwise the prompt
                // asks to select one.
                if (addresses.isNullOrEmpty()) {
                    mBinding.deliveryNewAddress.setText(R.string.address_pop_add)
                } else {
                    mBinding.deliveryNewAddress.setText(R.string.address_select_delivery_address)
                }
                mBinding.deliveryNewAddress.visibility = View.VISIBLE
                mBinding.deliveryAddressLayout.visibility = View.GONE
                mBinding.nameTextview.setTextColor(if (pickup) redColor else blackColor)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }
}

/*
 * Shows the user's delivery addresses in a vertical list and opens EditAddressNewActivity from the
 * title bar's right button. initView gives AddressListViewModel a fresh page status, the adapter
 * and request code 10, binds it to the layout, then queries the list. onActivityResult queries
 * again when the editor returns RESULT_OK for that code. The adapter sets up each row view's
 * binding once and hands every row the activity's view model.
 */
package com.jd.mca.address

import android.content.Intent
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.address.model.AddressListViewModel
import com.jd.mca.api.entity.DeliveryAddressEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.JD
import com.jd.mca.base.JDPageStatus
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ActivityAddressListBinding
import com.jd.mca.databinding.AddressListItemViewBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import kotlin.collections.emptyList
import kotlin.collections.emptyMap

class AddressListActivity : BaseActivity<ActivityAddressListBinding>(ActivityAddressListBinding::inflate) {
    val viewModel by viewModels<AddressListViewModel>()
    
    override fun initView() {
        // Reset before mBinding.viewModel is assigned, so the layout is bound against this fresh
        // status.
        viewModel.data.value = JDPageStatus()
        val adapter = AddressAdapter()
        viewModel.adapter = adapter
        // Both the editor launch and onActivityResult read this value, so changing it here keeps
        // the two in step.
        viewModel.requestCode = 10
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this

        mBinding.titleLayoutBar.apply {
            initView(getString(R.string.address_pop_title), getString(R.string.address_add), {
                JDAnalytics.trackEvent("setting", "ClickToAddDeleverAddressAdd_click", emptyMap())
                startActivityIfNeeded(
                    Intent(this@AddressListActivity, EditAddressNewActivity::class.java).apply {
                        // Tells the editor whether any address rows exist. The adapter is assigned
                        // earlier in initView, before this click lambda can run.
                        putExtra("TAG_KEYWORD", viewModel.adapter?.isEmpty())
                        putExtra("TAG_UPDATE_CUR_ADDRESS_WHEN_ADD", false)
                    },
                    viewModel.requestCode
                )
            })
            // Styled after initView so the add icon and text colour apply to the button the title
            // bar has already set up.
            findViewById<TextView>(R.id.title_right_button).apply {
                setTextColor(JD.getColor(context, R.color.text_33))
                compoundDrawablePadding = 10
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_title_add, 0, 0, 0)
            }
        }

        mBinding.emptyLayout.apply {
            setEmptyImage(R.drawable.ic_empty_address)
            setEmptyTips(R.string.address_pop_empty)
        }

        mBinding.addressRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setAdapter(adapter)
            // The address list is not paged, so every load-more request ends immediately
            adapter.loadMore(this)
                .map { false }
                .to(RxUtil.autoDispose(this@AddressListActivity))
                .subscribe {
                    adapter.loadMoreEnd()
                }
        }

        viewModel.queryAddressList(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled edits or other request codes leave the current list unchanged.
        if (requestCode == viewModel.requestCode && resultCode == RESULT_OK) {
            viewModel.queryAddressList(this)
        }
    }

    inner class AddressAdapter : RxBaseQuickAdapter<DeliveryAddressEntity, BaseViewHolder>(R.layout.address_list_item_view, emptyList()) {
        override fun convert(helper: BaseViewHolder?, item: DeliveryAddressEntity?) {
            if (helper == null) return
            val binding: AddressListItemViewBinding? = DataBindingUtil.bind(helper.itemView)
            binding?.apply {
                // A null viewModel means this item view has not been bound yet. The button
                // backgrounds and the view model are set only once per view, and recycled views
                // skip this block.
                if (viewModel == null) {
                    val strokeColor = JD.getColor(this@AddressListActivity, R.color.text_ee)
                    val transparentColor = JD.getColor(this@AddressListActivity, android.R.color.transparent)
                    val colorDrawable = JD.createSolidCornerDrawable(strokeColor, 5f)
                    val transparentDrawable = JD.createSolidCornerDrawable(transparentColor, 5f)

                    // The same two corner drawables go into a new state list for each of the three
                    // buttons.
                    defaultAddress.background = JD.createStateListDrawable(colorDrawable, colorDrawable, transparentDrawable)
                    deleteAddress.background = JD.createStateListDrawable(colorDrawable, colorDrawable, transparentDrawable)
                    editAddress.background = JD.createStateListDrawable(colorDrawable, colorDrawable, transparentDrawable)
                    viewModel = this@AddressListActivity.viewModel
                }
                // executePendingBindings applies the item at once, so a recycled row doesn't
                // briefly show the previous address.
                setVariable(1, item)
                executePendingBindings()
            }
        }

        fun isEmpty(): Boolean {
            // itemCount includes header and footer views. With one header and no footer, a count
            // of 1 means empty and a count of 3 means two addresses.
            return itemCount <= headerLayoutCount + footerLayoutCount
        }
    }
}

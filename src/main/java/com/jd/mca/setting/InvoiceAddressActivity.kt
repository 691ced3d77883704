/*
 * Lets the user view and save one invoice name and address. On start and on each retry, the screen
 * queries the server, fills both fields from the first entry returned, and stores that entry's id.
 * A confirm tap validates both fields, then sends either an add or an update, depending on whether
 * the query found an entry. The text-change listeners and the confirm check both set each field's
 * tint and tip visibility. Every subscription is tied to the activity's lifetime through
 * autoDispose.
 */
package com.jd.mca.setting

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.updateLayoutParams
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.InvoiceAddressBody
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityInvoiceAddressBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.toast
import com.jd.mca.widget.stateview.State
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class InvoiceAddressActivity : BaseActivity<ActivityInvoiceAddressBinding>(
    vb = ActivityInvoiceAddressBinding::inflate,
    pageId = "invoiceaddress"
) {
    /**
     * Server id of the loaded entry. It stays null until getInvoiceAddress finds one, and it is
     * sent with updates.
     */
    private var id: Int? = null
    /**
     * Picks add or update on confirm. It becomes true only after a non-empty query result, and
     * nothing here resets it to false.
     */
    private var hasAddress = false

    override fun initView() {
        with(mBinding) {
            vStatusBar.updateLayoutParams {
                height = statusBarHeight
            }
            // take(1) ends the stream after the first tap, so later taps cannot call finish again.
            backImageview.clicks().take(1)
                .to(RxUtil.autoDispose(this@InvoiceAddressActivity)).subscribe {
                finish()
            }
            // startWithItem(Unit) runs the first load at once. Later emissions come from the state
            // view's retry action.
            resultStateView.onRetrySubject().startWithItem(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxUtil.autoDispose(this@InvoiceAddressActivity)).subscribe {
                    getInvoiceAddress()
                }
            editName.textChanges()
                .to(RxUtil.autoDispose(this@InvoiceAddressActivity)).subscribe {
                    // This only clears the error look. Clearing a field again does not bring the
                    // error back; only confirm does that.
                    if (it.trim().isNotEmpty()) {
                        editName.backgroundTintList = ColorStateList.valueOf(
                            getColor(R.color.color_e8e8e8)
                        )
                        tvNameTip.visibility = View.GONE
                    }
                }
            editAddress.textChanges()
                .to(RxUtil.autoDispose(this@InvoiceAddressActivity)).subscribe {
                    if (it.trim().isNotEmpty()) {
                        editAddress.backgroundTintList = ColorStateList.valueOf(
                            getColor(R.color.color_e8e8e8)
                        )
                        tvAddressTip.visibility = View.GONE
                    }
                }
            tvConfirm.clicks().compose(RxUtil.singleClick())
                // Validate both fields and highlight the empty ones
                .map {
                    // Both checks always run, with no early exit, so both fields can be flagged in
                    // one tap. For example, name "  " and address "A" trims to "" and "A", so only
                    // the name is marked and the result is false.
                    var result = true
                    if (editName.text.trim().isEmpty()) {
                        result = false
                        editName.backgroundTintList = ColorStateList.valueOf(
                            getColor(R.color.colorPrimary)
                        )
                        tvNameTip.visibility = View.VISIBLE
                    }
                    if (editAddress.text.trim().isEmpty()) {
                        result = false
                        editAddress.backgroundTintList = ColorStateList.valueOf(
                            getColor(R.color.colorPrimary)
                        )
                        tvAddressTip.visibility = View.VISIBLE
                    }
                    result
                }.filter { it }
                .doOnNext {
                    // Loading is shown only for taps that passed validation. Each request's
                    // doOnNext dismisses it again.
                    showLoading()
                }.to(RxUtil.autoDispose(this@InvoiceAddressActivity))
                .subscribe {
                    val name = editName.text.toString().trim()
                    val address = editAddress.text.toString().trim()
                    JDAnalytics.trackEvent(
                        pageId = "invoiceaddress",
                        eventId = "mca_invoices_address_Click_confirm",
                        params = mapOf("name" to name, "address" to address)
                    )
                    // With no loaded entry, the body carries a null id and goes to add. Otherwise
                    // the stored id goes to update.
                    if (!hasAddress) {
                        ApiFactory.getInstance()
                            .addInvoiceAddress(InvoiceAddressBody(null, name, address))
                            .doOnNext {
                                // Runs before the toast for each response, so the loading view is
                                // gone when the message appears.
                                dismissLoading()
                            }.to(RxUtil.autoDispose(this@InvoiceAddressActivity))
                            .subscribe { success ->
                                showToast(success, this@InvoiceAddressActivity)
                            }
                    } else {
                        ApiFactory.getInstance()
                            .updateInvoiceAddress(InvoiceAddressBody(id, name, address))
                            .doOnNext {
                                dismissLoading()
                            }.to(RxUtil.autoDispose(this@InvoiceAddressActivity))
                            .subscribe { success ->
                                showToast(success, this@InvoiceAddressActivity)
                            }
                    }
                }
        }
    }

    /**
     * A null success counts as failure. On failure, the server's retMsg is preferred over the
     * default text. Nothing is shown unless the context is a BaseActivity.
     */
    internal fun showToast(result: ColorResultEntity<Boolean>, context: Context) {
        if (result.success == true) {
            (context as? BaseActivity<*>)?.let {
                it.toast(
                    value = getString(R.string.setting_invoice_address_save_successed),
                    type = 2
                )
            }
        } else {
            (context as? BaseActivity<*>)?.let {
                it.toast(
                    value = result.retMsg
                        ?: getString(R.string.setting_invoice_address_save_failed),
                    type = 3,
                )
            }
        }
    }

    private fun getInvoiceAddress() {
        ApiFactory.getInstance().queryInvoiceAddress()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Set first, so a reply that carries an entry list ends in the success state. The
                // error branch below may replace it.
                mBinding.resultStateView.updateState(State.SuccessState)
                // apply returns the list itself, so the error branch runs only when data or
                // infoList is null. An empty list shows success, leaves the fields unchanged, and
                // keeps hasAddress false, so confirm will add.
                it.data?.infoList?.apply {
                    if (this.isNotEmpty()) {
                        mBinding.editName.setText(this[0].userName)
                        mBinding.editAddress.setText(this[0].address)
                        id = this[0].id
                        hasAddress = true
                    }
                } ?: run {
                    // Made visible here in case the state view is hidden at this point, so the
                    // error and its retry action can be seen.
                    mBinding.resultStateView.visibility = View.VISIBLE
                    mBinding.resultStateView.updateState(
                        State.ErrorState(
                            msg = getString(R.string.error_network_tips),
                            imgResId = R.drawable.ic_network_error
                        )
                    )
                }
            }
    }
}

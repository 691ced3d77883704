/*
 * Builds the screen where a user picks orders, enters a comparison product link for each SKU and
 * an email, then submits a lowest-price guarantee claim. initView wires the views and calls
 * getData, which loads the header content (regions, platforms, rule text, default email) and
 * reveals the page on success. The picker window passes the chosen orders to updateOrderList,
 * which switches which header, footer and buttons are visible and carries over links already typed
 * for matching orders and SKUs. The shared order list is shown by OrderAdapter and edited in place
 * by each SKU row's text watcher, so submit validation and doSubmit read exactly what the user
 * typed. Submitting checks links and email, asks for confirmation, posts the list and shows a
 * success dialog that closes the page.
 */
package com.jd.mca.lowestprice

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.LowestPriceGuaranteedCountryEntity
import com.jd.mca.api.entity.LowestPriceGuaranteedEntity
import com.jd.mca.api.entity.LowestPriceGuaranteedOrderEntity
import com.jd.mca.api.entity.LowestPriceGuaranteedPlatformEntity
import com.jd.mca.api.entity.LowestPriceGuaranteedSkuEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.JD
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemLowestPriceGuaranteedOrderBinding
import com.jd.mca.databinding.ItemLowestPriceGuaranteedOrderSkuBinding
import com.jd.mca.databinding.ItemPlatformBinding
import com.jd.mca.databinding.ItemRegionBinding
import com.jd.mca.databinding.LowestPriceGuaranteedActivityBinding
import com.jd.mca.databinding.LowestPriceGuaranteedFooterLayoutBinding
import com.jd.mca.databinding.LowestPriceGuaranteedHeaderLayoutBinding
import com.jd.mca.lowestprice.widget.LowestPriceGuaranteedWindow
import com.jd.mca.lowestprice.widget.SubmitSucessDialog
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.EmailUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RouterUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.stateview.State
import io.reactivex.rxjava3.core.Observable
import java.text.SimpleDateFormat
import java.util.Locale

/**低价保证书*/
class LowestPriceGuaranteedActivity : BaseActivity<LowestPriceGuaranteedActivityBinding>(LowestPriceGuaranteedActivityBinding::inflate, pageId = "lowestPriceGuarantee") {
    /**
     * Set only in getData's success handler; doSubmit reads its tips for the success dialog.
     */
    private lateinit var mLowestPriceGuaranteedEntity: LowestPriceGuaranteedEntity//页面基础数据

    /**
     * Inflated against the list's parent so layout params fit, without attaching; lazy so mBinding
     * already exists when first used.
     */
    private val mHeaderBinding by lazy { LowestPriceGuaranteedHeaderLayoutBinding.inflate(LayoutInflater.from(this), mBinding.rvOrder.parent as ViewGroup, false) }
    private val mFooterBinding by lazy { LowestPriceGuaranteedFooterLayoutBinding.inflate(LayoutInflater.from(this), mBinding.rvOrder.parent as ViewGroup, false) }
    private val mOrderAdapter by lazy { OrderAdapter() }
    /**
     * Built on first show; its confirm stream feeds updateOrderList for the activity's lifetime,
     * and dismissing undoes the dimming applied by setWindowAlpha.
     */
    private val mLowestPriceGuaranteedWindow by lazy {
        LowestPriceGuaranteedWindow(this).apply {
            onConfirmSubject().to(RxUtil.autoDispose(this@LowestPriceGuaranteedActivity)).subscribe { updateOrderList(it) }//更新订单列表
            setOnDismissListener { recoverWindowAlpha() }
        }
    }
    /**
     * Replaced as a whole by updateOrderList; its SKU objects are the ones the row watchers write
     * links into, so it always holds the latest typed links.
     */
    private var mLowestPriceGuaranteedOrderEntityList: List<LowestPriceGuaranteedOrderEntity> = emptyList()//订单列表

    override fun initView() {
        // Content stays hidden until getData succeeds; the footer with the email box stays hidden
        // until at least one order is chosen.
        mBinding.clContent.visibility = View.GONE
        mFooterBinding.root.visibility = View.GONE
        // Pans the window so a focused link or email field stays above the keyboard instead of
        // resizing the list.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        //标题栏
        mBinding.titleLayout.initView(getString(R.string.lowest_price_guaranteed))

        //订单列表
        mOrderAdapter.setHeaderView(mHeaderBinding.root)
        mOrderAdapter.setFooterView(mFooterBinding.root)
        mBinding.rvOrder.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rvOrder.adapter = mOrderAdapter
        //重新加载
        mBinding.stateView.onRetrySubject().doOnNext { getData() }.to(RxUtil.autoDispose(this)).subscribe { }
        //选择订单
        mBinding.tvReselect.clicks().to(RxUtil.autoDispose(this)).subscribe {
            showLowestPriceGuaranteedWindow()
            // is_sku 0 marks this bottom reselect button; the per-order reselect link in
            // OrderAdapter sends 1.
            JDAnalytics.trackEvent(pageId, "lowestPriceGuarantee_reselect_btn_Click", mapOf("is_sku" to 0))
        }
        //去选择
        mHeaderBinding.tvChoose.clicks().doOnNext { JDAnalytics.trackEvent(pageId, "lowestPriceGuarantee_choose_btn_Click") }.switchMap { LoginUtil.requestLogin(this).take(1).filter { it } }.to(RxUtil.autoDispose(this)).subscribe { showLowestPriceGuaranteedWindow() }
        //提交保证书
        mBinding.tvSubmit.setOnClickListener {
            // Checks run in order: every SKU of every chosen order needs a non-blank link, then
            // the email must pass EmailUtil; the first failure toasts and leaves, so the
            // confirmation modal opens only when all checks pass.
            JDAnalytics.trackEvent(pageId, "lowestPriceGuarantee_submit_btn_Click")
            //检查比价链接
            mLowestPriceGuaranteedOrderEntityList.forEach { item ->
                item.skus.forEach { sku ->
                    if (sku.comparisonProductLink.isNullOrBlank()) {
                        toast(getString(R.string.please_fill_in_the_product))
                        // Returns from the whole click listener, not just the inner loop, so one
                        // blank link stops the submit.
                        return@setOnClickListener
                    }
                }
            }
            //检查邮箱格式是否正确
            if (!EmailUtil.checkEmail(mFooterBinding.editText.text.toString())) {
                toast(getString(R.string.setting_email_error_tip))
                return@setOnClickListener
            }

            //再次确认
            JD.showModal(this, content = getString(R.string.please_confirm_all_products), confirmText = resources.getString(R.string.common_confirm), cancelText = resources.getString(R.string.common_cancel)).to(RxUtil.autoDispose(this)).subscribe { if (it) doSubmit() }
        }
        // Only the header data is loaded here; the order list stays empty until orders are chosen
        // in the window.
        getData()
    }

    private fun showLowestPriceGuaranteedWindow() {
        // update() after showing applies the window's current layout; the activity is then dimmed
        // until the window is dismissed.
        mLowestPriceGuaranteedWindow.showAtLocation(mBinding.tvReselect, Gravity.TOP, 0, 0)
        mLowestPriceGuaranteedWindow.update()
        setWindowAlpha()
    }

    /**获取基础数据*/
    fun getData() {
        showLoading()
        // Loading is dismissed before branching. Non-null data is passed on; null data ends the
        // stream with no item, and the error state is shown only when success is not true, so a
        // successful reply without data leaves the page as it was.
        ApiFactory.getInstance().lpgPrepare().switchMap {
            dismissLoading()
            val data = it.data
            if (data != null) {//服务器返回正常
                Observable.just(data)
            } else {
                if (it.success != true) {
                    mBinding.stateView.updateState(State.ErrorState(getString(R.string.error_network_tips)))
                }
                Observable.empty()
            }
        }.to(RxUtil.autoDispose(this)).subscribe { entity ->
            mBinding.clContent.visibility = View.VISIBLE
            mBinding.stateView.updateState(State.SuccessState)

            // Adapters are rebuilt on every successful load, replacing any earlier ones.
            mHeaderBinding.rvRegion.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            mHeaderBinding.rvRegion.adapter = CountryAdapter(entity.applicableRegions)

            mHeaderBinding.rvPlatform.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            mHeaderBinding.rvPlatform.adapter = PlatformAdapter(entity.comparablePlatforms)

            mHeaderBinding.tvIfYou.text = entity.ruleDescriptionBrief
            mHeaderBinding.tvApplicableRegions.text = entity.applicableRegionsTitle
            mHeaderBinding.tvPlatformsFor.text = entity.comparablePlatformTitle

            //规则详情
            if (!entity.ruleDescriptionDetailLink.isNullOrBlank()) {
                mHeaderBinding.tvRuleDetail.visibility = View.VISIBLE
                mHeaderBinding.tvRuleDetail.setOnClickListener {
                    JDAnalytics.trackEvent(pageId, "lowestPriceGuarantee_rule_view_Click")
                    RouterUtil.goWebview(entity.ruleDescriptionDetailLink)
                }
            } else {
                mHeaderBinding.tvRuleDetail.visibility = View.GONE
            }

            //email
            mFooterBinding.editText.setText(entity.email ?: CommonUtil.getUserInfo(this)?.email ?: "")
            mLowestPriceGuaranteedEntity = entity
        }
    }

    /**提交保证书*/
    fun doSubmit() {
        // Sends the same SKU objects the text watchers wrote into, together with the footer email
        // as typed.
        showLoading()
        ApiFactory.getInstance().lpgSubmit(mLowestPriceGuaranteedOrderEntityList, mFooterBinding.editText.text.toString()).to(RxUtil.autoDispose(this)).subscribe {
            dismissLoading()
            // Only data exactly true counts as success; false or null shows the response message
            // as an error toast and keeps the page open.
            if (it.data == true) {
                // Closing the success dialog finishes the activity; null tips show as empty text.
                SubmitSucessDialog(this, mLowestPriceGuaranteedEntity.tips ?: "") {
                    finish()
                }.show()
            } else {
                toast(it.getMsg(this), TOAST_TYPE_ERROR)
            }
        }
    }

    /**订单列表选中更新*/
    fun updateOrderList(lowestPriceGuaranteedOrderEntityList: List<LowestPriceGuaranteedOrderEntity>) {
        // An empty selection shows the choose prompt and reserve text and hides reselect, submit
        // and the email footer; a non-empty one does the reverse.
        if (lowestPriceGuaranteedOrderEntityList.isEmpty()) {
            mHeaderBinding.tvTheProduct.visibility = View.VISIBLE
            mHeaderBinding.tvChoose.visibility = View.VISIBLE
            mFooterBinding.root.visibility = View.GONE
            mBinding.tvOchamaReserve.visibility = View.VISIBLE
            mBinding.tvReselect.visibility = View.GONE
            mBinding.tvSubmit.visibility = View.GONE
        } else {
            mHeaderBinding.tvTheProduct.visibility = View.GONE
            mHeaderBinding.tvChoose.visibility = View.GONE
            mFooterBinding.root.visibility = View.VISIBLE
            mBinding.tvOchamaReserve.visibility = View.GONE
            mBinding.tvReselect.visibility = View.VISIBLE
            mBinding.tvSubmit.visibility = View.VISIBLE
        }
        //保持原来添加的比价链接
        lowestPriceGuaranteedOrderEntityList.forEach { new ->
            mLowestPriceGuaranteedOrderEntityList.forEach { old ->
                if (new.orderNo == old.orderNo) {
                    new.skus.forEach { newSku ->
                        old.skus.forEach { oldSku ->
                            if (newSku.skuId == oldSku.skuId) {
                                newSku.comparisonProductLink = oldSku.comparisonProductLink
                            }
                        }
                    }
                }
            }
        }
        // Replaced only after copying, because the loop above reads the old list.
        mLowestPriceGuaranteedOrderEntityList = lowestPriceGuaranteedOrderEntityList
        // setNewData rebinds every order row, which creates fresh SKU adapters.
        mOrderAdapter.setNewData(mLowestPriceGuaranteedOrderEntityList)
    }

    /**地区*/
    inner class CountryAdapter(data: List<LowestPriceGuaranteedCountryEntity>) : RxBaseQuickAdapter<LowestPriceGuaranteedCountryEntity, BaseViewHolder>(R.layout.item_region, data) {
        /**
         * Each region row shows the flag image and the nation name.
         */
        override fun convert(holder: BaseViewHolder, item: LowestPriceGuaranteedCountryEntity) {
            val binding = holder.getBinding(ItemRegionBinding::bind)
            ImageUtil.loadImage(binding.imageView, item.nationalFlag)
            binding.textView.text = item.nationName
        }
    }

    /**平台*/
    inner class PlatformAdapter(data: List<LowestPriceGuaranteedPlatformEntity>) : RxBaseQuickAdapter<LowestPriceGuaranteedPlatformEntity, BaseViewHolder>(R.layout.item_platform, data) {
        override fun convert(holder: BaseViewHolder, item: LowestPriceGuaranteedPlatformEntity) {
            // Platform rows show only the logo image.
            val binding = holder.getBinding(ItemPlatformBinding::bind)
            ImageUtil.loadImage(binding.imageView, item.platformLogo)
        }
    }

    /**订单*/
    inner class OrderAdapter : RxBaseQuickAdapter<LowestPriceGuaranteedOrderEntity, BaseViewHolder>(R.layout.item_lowest_price_guaranteed_order, emptyList()) {
        override fun convert(holder: BaseViewHolder, item: LowestPriceGuaranteedOrderEntity) {
            val binding = holder.getBinding(ItemLowestPriceGuaranteedOrderBinding::bind)

            binding.tvOrderId.text = "${getString(R.string.order_no)}:${item.orderNo}"
            // createTime is shown as day-month-year with 24-hour time in the device locale; a new
            // formatter is made on each bind.
            binding.tvTime.text = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(item.createTime)
            // Assigning flags replaces all paint flags with underline only.
            binding.tvReselect.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            binding.tvReselect.setOnClickListener {
                showLowestPriceGuaranteedWindow()
                JDAnalytics.trackEvent(pageId, "lowestPriceGuarantee_reselect_btn_Click", mapOf("is_sku" to 1))
            }

            binding.rvSku.layoutManager = LinearLayoutManager(this@LowestPriceGuaranteedActivity, LinearLayoutManager.VERTICAL, false)
            // A new SKU adapter over this order's own skus list is made on each bind, so edits
            // land in that order's objects.
            binding.rvSku.adapter = OrderSkuAdapter(item.skus)
        }
    }

    /**Sku*/
    inner class OrderSkuAdapter(data: List<LowestPriceGuaranteedSkuEntity>) : RxBaseQuickAdapter<LowestPriceGuaranteedSkuEntity, BaseViewHolder>(R.layout.item_lowest_price_guaranteed_order_sku, data) {
        override fun convert(holder: BaseViewHolder, item: LowestPriceGuaranteedSkuEntity) {
            // indexOf returns the first item equal to this one; the index is used only to hide the
            // divider above the first row.
            val position = data.indexOf(item)
            val binding = holder.getBinding(ItemLowestPriceGuaranteedOrderSkuBinding::bind)

            ImageUtil.loadImage(binding.imageView, item.skuImage)

            //移除复用视图上一次绑定的监听，避免写入其他sku
            (binding.editText.tag as? TextWatcher)?.let { binding.editText.removeTextChangedListener(it) }
            // Set after removing the old watcher so this text is not written into the previous
            // SKU, and before adding the new one so binding does not write back into this SKU.
            binding.editText.setText(item.comparisonProductLink ?: "")
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {//保存比价链接
                    // Clearing the field stores an empty string, which the submit check treats as
                    // missing, like null.
                    item.comparisonProductLink = s?.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }
            binding.editText.addTextChangedListener(watcher)
            // The tag keeps the watcher so the next bind of this recycled view can remove it.
            binding.editText.tag = watcher
            // The first SKU of an order has no divider above it; every later one shows it.
            if (position == 0) {
                binding.vDivider.visibility = View.GONE
            } else {
                binding.vDivider.visibility = View.VISIBLE
            }
        }
    }
}

/*
 * Shows the after-sale SKUs as a vertical list where the user sets each SKU's apply quantity and
 * picks which SKUs to apply for. mData is the one list the adapter was built on, so every change
 * is made in place on it. Changes to a selected SKU, and every selection toggle, are not drawn
 * here but sent out through onItemChange as the list of chosen SKUs. Changes to an unselected SKU
 * are simply redrawn. setData loads fresh rows but keeps the quantities the user set on unselected
 * SKUs. The context must be a LifecycleOwner, because every subscription is cast to it and tied to
 * it.
 */
package com.jd.mca.aftersale.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.aftersale.adapter.AfterSaleRefundSkuAdapter
import com.jd.mca.aftersale.model.AfterSaleItemDto
import com.jd.mca.base.BaseActivity
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TOAST_TYPE_WARNING
import com.jd.mca.util.toast
import com.jd.mca.widget.edit.EditNumberDialog
import io.reactivex.rxjava3.subjects.PublishSubject

class AfterSaleRefundSkuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Carries lists of chosen SKUs and holds no value, so only subscribers present at the moment
     * of emission receive them.
     */
    private val itemUpdateSubject = PublishSubject.create<List<AfterSaleItemDto>>()
    private var mData: MutableList<AfterSaleItemDto> = java.util.ArrayList()
    /**
     * Built on the same mData instance, so setData must clear and refill mData rather than assign
     * a new list.
     */
    private val mAdapter by lazy { AfterSaleRefundSkuAdapter(mData) }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        overScrollMode = OVER_SCROLL_NEVER
        adapter = mAdapter

        // Runs after the first layout pass only and forces width and height to MATCH_PARENT; the
        // parent must supply MarginLayoutParams or the cast throws.
        globalLayouts()
            .take(1)
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                layoutParams = (layoutParams as MarginLayoutParams).apply {
                    this.width = ViewGroup.LayoutParams.MATCH_PARENT
                    this.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }

        mAdapter.itemChildClicks()
            .compose(RxUtil.singleClick())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                val position = it.position
                val item = mData[position]
                // A copy of the selected SKUs, so adding to it or removing from it below leaves
                // each item's selected flag unchanged.
                val selectList: MutableList<AfterSaleItemDto> = mData.filter { dto -> dto.selected }.toMutableList()
                when (it.view.id) {
                    R.id.sale_increase_quantity -> {
                        // Capped at afsNum: with afsNum 3 and applyNum 3 a tap does nothing.
                        if (item.applyNum < item.afsNum) {
                            // A selected SKU is not redrawn here; the new quantity goes out with
                            // the selected list instead.
                            item.applyNum++
                            if (item.selected) {
                                itemUpdateSubject.onNext(mData.filter { dto -> dto.selected })
                            } else {
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                    R.id.sale_decrease_quantity -> {
                        // Floor of 1, so this button never brings the quantity down to zero.
                        if (item.applyNum > 1) {
                            item.applyNum--
                            if (item.selected) {
                                itemUpdateSubject.onNext(mData.filter { dto -> dto.selected })
                            } else {
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                    R.id.sale_quantity_textview -> {
                        val dialog = EditNumberDialog(context)
                        dialog.setTitle(context.getString(R.string.cart_edit_quantity_title))
                        dialog.setData(mData[position].applyNum, mData[position].afsNum, 1, 1)
                        dialog.show()

                        // Each tap opens a new dialog with its own subscription, which is disposed
                        // along with the lifecycle owner.
                        dialog.confirms()
                            .to(RxUtil.autoDispose(context as LifecycleOwner))
                            .subscribe { num ->
                                if (item.applyNum != num) {
                                    item.applyNum = num
                                }
                                // Emits or redraws even when the confirmed number equals the old
                                // one.
                                if (item.selected) {
                                    itemUpdateSubject.onNext(mData.filter { dto -> dto.selected })
                                } else {
                                    mAdapter.notifyDataSetChanged()
                                }
                            }
                    }
                    R.id.sale_confirm_layout -> {
                        // Only SKUs with appApplyBtnStat 1 and a positive afsNum can be toggled.
                        if (position in mData.indices && mData[position].appApplyBtnStat == 1 && mData[position].afsNum > 0) {
                            val select = selectList
                            if (item.selected) {
                                select.remove(item)
                            } else {
                                select.add(item)
                            }
                            // A toggle that would leave no SKU chosen is refused with a warning
                            // toast and emits nothing; for example, if only A is selected, tapping
                            // A produces an empty list.
                            if (select.isNotEmpty()) {
                                itemUpdateSubject.onNext(select)
                            } else {
                                (context as? BaseActivity<*>)?.toast(context.getString(R.string.aftersale_no_sku), TOAST_TYPE_WARNING)
                            }
                        }
                    }
                }
            }
    }

    fun setData(data: List<AfterSaleItemDto>) {
        // On the first load the rows are taken exactly as given.
        if (mData.isEmpty()) {
            mData.addAll(data)
        } else {
            //记住之前可申请sku的数量
            val applyNumMap = java.util.HashMap<String, Int>()
            mData.forEach Loop@{
                // Remembers quantities only for SKUs the user could have edited.
                if (it.afsNum <= 0 || it.appApplyBtnStat != 1) return@Loop
                applyNumMap[it.skuUuid] = it.applyNum
            }
            //加载最新数据
            mData.clear()
            mData.addAll(data)

            //选中的sku applyNum以服务端返回为准 非选中的以用户设置为准
            mData.forEach { item ->
                applyNumMap.forEach Loop@{ (k, v) ->
                    if (!item.selected && item.skuUuid == k)
                        // Example: the user left A at 2 and the new data has A unselected with 1,
                        // so A shows 2; had A come back selected, the server's 1 would stay.
                        item.applyNum = v
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Subscribe here to receive the selected list after a quantity change on a selected SKU or
     * after a selection toggle.
     */
    fun onItemChange() = itemUpdateSubject
}

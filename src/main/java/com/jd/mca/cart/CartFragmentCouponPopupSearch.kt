/*
 * For each emitted coupon, this logs an analytics event that lists checked cart SKUs. It then
 * opens SearchResultActivity with the coupon's batch id. Both steps run in that order on the
 * calling thread. The SKU list is rebuilt on every call from the fragment's current mCartSuits, so
 * the event reflects the cart at click time.
 */
package com.jd.mca.cart

import android.content.Intent
import com.jd.mca.api.entity.CartSku
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.search.SearchResultActivity
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.functions.Consumer
import org.json.JSONArray
import org.json.JSONObject

class CartFragmentCouponPopupSearch(private val fragment: CartFragment) : Consumer<CouponEntity> {

    override fun accept(t: CouponEntity) {
        //埋点
        val jsonArray = JSONArray()
        // Gathers every suit's singlePromoInfoList into one flat list, so the same SKU appearing
        // in two suits is added twice.
        val skuList = mutableListOf<CartSku>()
        fragment.mCartSuits.forEach {
            skuList.addAll(it.singlePromoInfoList)
        }
        // Only SKUs with status exactly 1 are sent. With none, "skus" is the empty JSON array
        // string "[]".
        skuList.filter {
            it.status == 1
        }.forEach {
            val jsonObject = JSONObject()
            jsonObject.put("skuID", it.skuId)
            jsonObject.put("price", it.discountPrice)
            jsonObject.put("num", it.purchaseQuantities)
            jsonArray.put(jsonObject)
        }
        JDAnalytics.trackEvent(
            "cart", "mca_vouchersApply_Click_search", mapOf(
                "search" to "vouchersApply", "batchId" to "${t.batchId}", "type" to "use",
                "skus" to "$jsonArray"
            )
        )
        //跳转优惠券可用商品搜索页
        val intent = Intent(fragment.context, SearchResultActivity::class.java)
        // The extras carry the same batchId as the tracked event, plus fixed source and page tags.
        intent.putExtra("TAG_BATCH_ID", t.batchId)
        intent.putExtra("TAG_SOURCE", "cartVouchersApplyCoupon")
        intent.putExtra("TAG_PAGE_ID", "cart")
        fragment.startActivity(intent)
    }
}

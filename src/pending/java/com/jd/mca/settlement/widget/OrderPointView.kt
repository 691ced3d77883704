/*
 * Shows a settlement tile for paying with member points, hidden until the member-point API reports
 * that the option should be shown. A query builds point steps from the response and loads them
 * into a lazily built popup. A tap on the tile starts that query if the popup has no options yet,
 * and otherwise opens the popup at the last confirmed position. updatePointDeduct stores the
 * payable price and queries again. updateDesc redraws the tile from the applied point info.
 * pointConfirms passes the popup's confirmations on as asset params.
 */
package com.jd.mca.settlement.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AssetParamWrapper
import com.jd.mca.api.entity.MemberPointDeductEntity
import com.jd.mca.api.entity.PointLadder
import com.jd.mca.api.entity.PricePointInfo
import com.jd.mca.api.entity.ResultEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.settlement.popup.OrderPointPopupWindow
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.tile.TextTileView
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

class OrderPointView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes) {
    /**
     * Built on first use; each confirmation stores the chosen index in mCurrentPosition so a
     * reopened popup shows the same step. The context must be a LifecycleOwner or the cast throws.
     */
    private val mPointPopupWindow by lazy {
        OrderPointPopupWindow(context).also {
            it.pointConfirms()
                    .compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe {
                        mCurrentPosition = it.first
                    }
        }
    }

    private val tileView: TextTileView
    private var actualPrice = 0f

    /**
     * -1 means no step is chosen; updateDesc resets it to -1 whenever no point info applies.
     */
    internal var mCurrentPosition = -1

    init {
        visibility = View.GONE
        inflate(context, R.layout.order_tile_item_view, this)
        tileView = findViewById(R.id.order_tile_view)

        tileView.setData(R.string.order_confirm_point)
        tileView.divier.visibility = View.GONE

        tileView.clicks()
                .switchMap {
                    // load the point options first while the popup has none
                    if (mPointPopupWindow.isEmpty()){
                        // This click opens nothing: the query refreshes the popup's options, and
                        // only a later tap can show it.
                        queryPointDeduct()
                        Observable.empty<Unit>()
                    } else {
                        Observable.just(it)
                    }
                }
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose<Unit>(context as LifecycleOwner))
                .subscribe {
                    (context as BaseActivity<*>).setWindowAlpha()
                    // Restores the last confirmed step before showing; this cast and the one above
                    // need the context to be a BaseActivity.
                    mPointPopupWindow.updatePosition(mCurrentPosition)
                    mPointPopupWindow.showAtLocation(this, Gravity.TOP, 0, 0)
                    mPointPopupWindow.update()
                }
    }

    private fun queryPointDeduct() {
        // Sends the price stored by updatePointDeduct, which is 0 until that method has been
        // called.
        ApiFactory.getInstance().getMemberPointDeduct(actualPrice)
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { resultEntity: ResultEntity<MemberPointDeductEntity> ->
                    val data = resultEntity.data
                    if (data != null) {
                        if (data.show) {
                            visibility = View.VISIBLE
                            val pointLadders: MutableList<PointLadder> = ArrayList()
                            // Steps are built only when both values are positive and at least one
                            // threshold of points is available, which also keeps the division
                            // below from dividing by zero.
                            if (data.availablePoint > 0 && data.pointThreshold > 0 && data.availablePoint >= data.pointThreshold) {
                                // Integer division; for example, 250 available points with a
                                // threshold of 100 give 2 steps, of 100 and 200 points.
                                val pointNum = data.availablePoint / data.pointThreshold
                                for (i in 1 .. pointNum) {
                                    val point = data.pointThreshold * i
                                    // Cash per step is points divided by deductRatio; for example,
                                    // 200 points at ratio 100 gives 2.0, which is then formatted
                                    // by makePrice.
                                    val price = CommonUtil.makePrice(point / data.deductRatio.toFloat())
                                    pointLadders.add(PointLadder("$point", price))
                                }
                            }
                            mPointPopupWindow.updatePointLadders(pointLadders, data.deductTip)

                            val tip = context.getString(R.string.order_confirm_point_available_point,
                                    "${data.availablePoint}", CommonUtil.makePrice(data.deductMoney))
                            // With no steps the tile shows the empty text, and the last argument
                            // passed is false.
                            val btnTip = if (pointLadders.isEmpty()) R.string.common_confirm_coupon_empty else R.string.order_confirm_select_apply
                            tileView.setData(tip, "", context.getString(btnTip), pointLadders.isNotEmpty())
                        } else {
                            // A response with a null data leaves the visibility as it is.
                            visibility = View.GONE
                        }
                    }
                }
    }

    fun updatePointDeduct(actualPrice: Float) {
        this.actualPrice = actualPrice
        queryPointDeduct()
    }

    fun updateDesc(pointInfo: PricePointInfo?) {
        val colorId: Int
        if (pointInfo != null) {
            // Applied points are shown as a negative cash amount in the accent colour.
            val desc = context.getString(R.string.common_price_negative, CommonUtil.makePrice(pointInfo.pointToCash))
            tileView.setData(desc, true)
            colorId = R.color.colorAccent
        } else {
            val btnTip = if (mPointPopupWindow.isEmpty()) R.string.common_confirm_coupon_empty else R.string.order_confirm_select_apply
            // The second argument is true only when the popup holds options.
            tileView.setData(context.getString(btnTip), mPointPopupWindow.isEmpty().not(), showArrow = true)

            colorId = R.color.text_33

            mCurrentPosition = -1
        }

        tileView.tip.setTextColor(ContextCompat.getColor(context, colorId))
    }

    /**
     * Subscribes to the popup separately from the position recorder above and forwards only the
     * second element of each confirmation.
     */
    fun pointConfirms(): Observable<AssetParamWrapper> = mPointPopupWindow.pointConfirms().map { AssetParamWrapper(it.second) }

    fun showTitleIcon(show: Boolean) = tileView.showTitleIcon(show)

    fun pointTipClicked(): Observable<View> = tileView.titleTipIcon.clicks().map { tileView.titleTipIcon }
}

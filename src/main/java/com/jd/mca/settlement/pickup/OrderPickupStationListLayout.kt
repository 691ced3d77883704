/*
 * Shows pickup stations in a vertical list and turns user actions into three event streams: a
 * chosen station, a return to the map, and a search keyword. A host subscribes through
 * onStationSelect, onBackMap and onKeyWordDone, then feeds pages through updateStationList, marks
 * the current station with updatePickupCurrent and clears everything with resetData. Subscriptions
 * are bound to the hosting context, which must be a LifecycleOwner, or the casts in the adapter
 * setup and init throw ClassCastException during construction.
 */
package com.jd.mca.settlement.pickup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.widget.editorActions
import com.jd.mca.R
import com.jd.mca.databinding.OrderPickupStationListViewBinding
import com.jd.mca.settlement.adapter.ListOrderPickupStationAdapter
import com.jd.mca.settlement.model.PickupStationEntity
import com.jd.mca.settlement.popup.OrderTextPopupWindow
import com.jd.mca.settlement.widget.OrderPickupStationFlowView
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * @description 自提站点列表
 */
class OrderPickupStationListLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val viewBinding: OrderPickupStationListViewBinding =
            OrderPickupStationListViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * PublishSubject replays nothing, so events emitted before the host subscribes are lost.
     */
    private val selectPickStationSubject: PublishSubject<PickupStationEntity> = PublishSubject.create()
    private val backMapSubject: PublishSubject<Unit> = PublishSubject.create()
    private val keyWordDoneSubject: PublishSubject<String> = PublishSubject.create()
    private val orderTextPopupWindow by lazy {
        OrderTextPopupWindow(context)
    }
    /**
     * Backing list handed to the adapter constructor; resetData clears it along with the adapter
     * data.
     */
    private var stations = mutableListOf<PickupStationEntity>()
    val pickupStationAdapter: ListOrderPickupStationAdapter by lazy {
        ListOrderPickupStationAdapter(stations).apply {
            onPickupStationClicks()
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe {
                        // Only the ChoosePickupStationTime action is forwarded as a selection; any
                        // other item action is ignored.
                        when (it.first) {
                            OrderPickupStationFlowView.PickupStationItemAction.ChoosePickupStationTime -> {
                                selectPickStationSubject.onNext(it.second)
                            }
                            else -> {
                                //do nothing
                            }
                        }
                    }
        }
    }

    init {
        viewBinding.layoutFilter.apply {
            // Pushes the filter bar below the status bar; updateLayoutParams casts, so the filter
            // bar's parent must supply RelativeLayout.LayoutParams.
            updateLayoutParams<RelativeLayout.LayoutParams> {
                topMargin = SystemUtil.getStatusBarHeight(context)
            }
        }
        viewBinding.pickupRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = pickupStationAdapter

            pickupStationAdapter.itemChildClicks()
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .filter { it.view.id == R.id.pickup_station_today_tips }
                .subscribe {
                    val position = it.position
                    // Bounds check on the position: when it lies outside the data, item is null,
                    // so the event sends "2" for availability and "null" for latitude and
                    // longitude.
                    val item = if (pickupStationAdapter.data.size > position) {
                        pickupStationAdapter.data[position]
                    } else {
                        null
                    }
                    JDAnalytics.trackEvent(
                        "settle",
                        "mca_settlement_pickup_Click_pickuptoday",
                        mapOf(
                            "pickupId" to item?.siteCode,
                            "isavailable" to (if (item?.available == true) "1" else "2"),
                            "positionNum" to position.toString(),
                            "latitude" to item?.lat.toString(),
                            "longitude" to item?.lng.toString()
                        )
                    )

                    orderTextPopupWindow.setPickupTodayTip()
                    // The popup is anchored to the RecyclerView, since this@apply refers to it and
                    // not to this layout.
                    orderTextPopupWindow.show(this@apply)
                }
        }
        viewBinding.selfPickupTitleBar.setTitle(context.getString(R.string.pickup_station_title_list))
        viewBinding.selfPickupTitleBar.setBackClick {
            backMapSubject.onNext(Unit)
        }
        viewBinding.editSearch.editorActions {
            // Returning true consumes every editor action; the filter below then keeps only the
            // search action.
            true
        }.filter {
            it == EditorInfo.IME_ACTION_SEARCH
        }.doOnNext {
            // 收起软件盘
            SystemUtil.hideSoftInput(viewBinding.editSearch)
        }.to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            // The trimmed text is emitted even when empty, so the host sees blank searches too.
            val key = viewBinding.editSearch.text.toString().trim()
            keyWordDoneSubject.onNext(key)
        }
    }

    /**
     * 重置数据
     */
    fun resetData() {
        pickupStationAdapter.apply {
            // Clears the adapter data, so a later first page starts from an empty list.
            setNewData(null)
        }
        viewBinding.editSearch.setText("")
        viewBinding.pickupRecyclerView.stopScroll()
        stations.clear()
    }

    /**
     * 选择地址
     */
    fun onStationSelect(): PublishSubject<PickupStationEntity> {
        return selectPickStationSubject
    }

    /**
     * 返回地图
     */
    fun onBackMap(): PublishSubject<Unit> {
        return backMapSubject
    }

    /**
     * 设置错误提示
     */
    fun setError(error: String?) {
        // A null or empty message changes nothing and leaves an error already shown in place;
        // updateStationList restores the list when a non-empty first page arrives.
        if (!error.isNullOrEmpty()) {
            viewBinding.tvError.visibility = View.VISIBLE
            viewBinding.tvError.text = error
            viewBinding.pickupRecyclerView.visibility = View.GONE
        }
    }

    /**
     * 更新当前站点佳地址
     */
    fun updatePickupCurrent(currentPickupStation: PickupStationEntity?) {
        // A null station becomes an empty code, so no row matches the current station.
        pickupStationAdapter.currPositionCode = currentPickupStation?.siteCode ?: ""
    }

    /**
     * 更新列表
     */
    fun updateStationList(stations: List<PickupStationEntity>, isFirstPage: Boolean) {
        // A first page replaces the data: if it is empty, the empty-search message replaces the
        // list; otherwise any earlier error is hidden and the list is shown again.
        if (isFirstPage) {
            pickupStationAdapter.setNewData(stations)
            if(stations.isEmpty()){
                setError(context.getString(R.string.order_pickup_list_search_empty))
            }else{
                viewBinding.tvError.visibility = GONE
                viewBinding.pickupRecyclerView.visibility = VISIBLE
            }
        } else {
            pickupStationAdapter.addData(stations)
        }
        // Only an empty page ends paging; any non-empty page, however short, leaves load-more
        // open, so one extra request is needed to reach the end.
        if (stations.isEmpty()) {
            pickupStationAdapter.loadMoreEnd()
        } else {
            pickupStationAdapter.loadMoreComplete()
        }
    }

    /**
     * 除掉筛选框
     */
    fun removeFilterView() {
        // Takes out the filter's children but keeps the filter container and its status-bar
        // margin.
        viewBinding.layoutFilter.removeAllViews()
    }

    /**
     * 关键字搜索
     */
    fun onKeyWordDone(): PublishSubject<String> {
        // Emits one trimmed keyword for each search action from the keyboard.
        return keyWordDoneSubject
    }

}

/*
 * Tracks paging state for each "load more" floor on a home list and fetches further SKU pages,
 * handing the results to the list adapter through LiveData. initFloorInfo registers a floor by id,
 * and loadMoreClick looks it up and passes it to request. request marks the floor as loading,
 * fetches the next page, converts the SKUs into entities, posts an insert, and then leaves the
 * floor normal or dismissed. The host must set homeDataCapture so adapter positions can be found;
 * otherwise every posted position is -1. resetData, also called from onCleared, cancels requests
 * and clears all floor state.
 */
package com.jd.mca.cms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jd.mca.JDApplication
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.components.cms.HomeFloorPageSkusBody
import com.jd.mca.components.cms.ICmsService
import com.jd.mca.util.RxUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import kotlin.Pair

class HomeFloorPageViewModel : ViewModel() {

    /**
     * Supplies the adapter's current entity list. indexOfFloor searches this list, so while it is
     * null all positions resolve to -1.
     */
    var homeDataCapture: (() -> List<CMSEntity>)? = null

    private val _floorStatus = HashMap<Long, FloorData>()
    private var disposes = CompositeDisposable()

    /**
     * Shares the same map as _floorStatus, keyed by floor id. request changes the FloorData values
     * in place, so the next click continues from the updated page.
     */
    private val floorStatus: HashMap<Long, FloorData> = _floorStatus
    val refreshAdapterInsertData by lazy { MutableLiveData<Pair<Int, List<CMSEntity>>>() }
    val refreshAdapterChanged by lazy { MutableLiveData<Int>() }
    val refreshAdapterDelete by lazy { MutableLiveData<Int>() }
    val toast by lazy { MutableLiveData<String>() }

    /**
     * 初始化楼层信息
     */
    fun initFloorInfo(
        floorId: Long,
        totalPage: Int,
        floorIndex: Int,
        currentFloorSkuSize: Int,
        skuPoolId:Long? = null
    ) {
        // Replaces any earlier entry for the same id, so calling this again resets that floor's
        // paging and status.
        floorStatus[floorId] = FloorData(
            floorId,
            0,
            1,
            totalPage,
            null,
            null,
            floorIndex,
            currentFloorSkuSize,
            skuPoolId
        )
    }

    /**
     * 点击加载更多
     */
    fun loadMoreClick(floorId: Long) {
        // Clicks on floor ids that were never initialised do nothing.
        val floorData = floorStatus[floorId]
        if (floorData != null) {
            request(floorData)
        }
    }

    /**
     * 发送请求
     * @param floor FloorData
     */
    internal fun request(floor: FloorData) {
        // Wraps the floor in a one-item stream so a floor already loading (status 1) is filtered
        // out, which stops duplicate requests for the same page.
        Observable.just(floor)
            // 过滤加载中的楼层
            .filter { it.status != 1 }
            // 设置为加载中
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val position = indexOfFloor(it.floorId)
                // Runs on the main thread before the network call, so the footer at that position
                // can redraw in its loading state first.
                it.status = 1
                refreshAdapterChanged.value = position
            }
            // 执行加载
            .concatMap {
                // Asks for the page after the stored one (stored 1 requests 2). The page and
                // totalPage from the response then replace the floor's values.
                ApiFactory.getInstance().getService(ICmsService::class.java)
                    .getHomeFloorPageSkus(
                        HomeFloorPageSkusBody(
                            it.floorId,
                            it.page+1,
                            it.skuPoolId
                        )
                    )
                    .compose(RxUtil.getSchedulerComposer())
                    .compose(ApiFactory.getInstance().resultComposer())
                    .map {result ->
                        val data = result.data
                        if (data?.data != null) {
                            val pageSkus = data.data
                            it.page = pageSkus!!.page
                            it.totalPage = pageSkus.totalPage
                            it.lastRequestData = pageSkus
                            it.convertData = pageSkus.pageList?.let { list ->
                                convertData(list, it)
                            }
                            // Runs after convertData, so new positions continue from the old
                            // count. For example, 4 shown SKUs plus 6 new ones are numbered 4 to
                            // 9, and the count becomes 10.
                            it.currentFloorSkuSize += pageSkus.pageList?.size ?: 0
                        } else {
                            // With no data, convertData is cleared so nothing is inserted, and the
                            // error title is shown as a toast (empty when absent).
                            it.convertData = null
                            it.lastRequestData = null
                            toast.value = result.error?.title ?: ""
                        }
                        it
                    }
            }
            .doOnNext {
                if (it.convertData != null) {
                    // Posts the footer's position together with the new entities.
                    refreshAdapterInsertData.value =
                        Pair(indexOfFloor(it.floorId), it.convertData!!)
                }
            }
            .doOnNext {
                val position = indexOfFloor(it.floorId)
                // Example: page 2 of 3 sets status 0 and refreshes the footer. Page 3 of 3 sets
                // status 2 and posts the footer position for deletion.
                if (it.page < it.totalPage) {
                    // 加载结束 为正常状态
                    it.status = 0
                    refreshAdapterChanged.value = position
                } else {
                    // 加载结束 为消失状态
                    it.status = 2
                    refreshAdapterDelete.value = position
                }
            }
            .doOnDispose { }
            .doOnSubscribe { disposes.add(it) }
            .subscribe({}, {}, {})
    }

    /**
     * 数据转换
     * @param list List<AggregateSku>
     * @return ArrayList<CMSEntity>
     */
    private fun convertData(
        list: List<AggregateSku>,
        floorData: FloorData
    ): ArrayList<CMSEntity> {
        // Uses the last home entry with this floor id for showPromotion, falling back to 0 when
        // none is found.
        val assembleData = CMSUtil.getHomeData(JDApplication.getInstance()) ?: emptyList()
        val cmsEntity = assembleData.findLast { it.id == floorData.floorId }
        val showPromotion = cmsEntity?.showPromotion?.let { it } ?: 0
        return ArrayList<CMSEntity>(list.size).run {
            val subList = list.mapIndexed { index, it ->
                CMSEntity(
                    "APP_SKU_ONE_ROW_TWO_SCROLL",
                    null,
                    floorData.floorIndex,
                    it,
                    floorData.currentFloorSkuSize + index,
                    true,
                    floorData.floorId,
                    showPromotion
                )
            }
            this.addAll(subList)
            this
        }
    }

    /**
     * 通过楼层id 查找相对应的楼层索引
     *
     */
    private fun indexOfFloor(floorId: Long): Int {
        // Returns the index of the first load-more entry whose id matches the floor id; the
        // floor's SKU entries share that id but are skipped because their name differs.
        homeDataCapture?.also { capture ->
            capture()?.also { list ->
                list.forEachIndexed { index, cmsEntity ->
                    if (cmsEntity.id == floorId && "APP_SKU_ONE_ROW_TWO_MORE" == cmsEntity.name) {
                        return index
                    }
                }
            }
        }
        return -1
    }

    /**
     * 查询楼层的状态
     * @param floorId Long
     *
     */
    fun queryStatus(
        floorId: Long,
        normal: (() -> Unit)? = null,
        loading: (() -> Unit)? = null,
        dismiss: (() -> Unit)? = null
    ) {
        // A floor missing from the map reports as normal, and status values other than 0, 1 or 2
        // invoke no callback.
        val status = floorStatus[floorId]?.status ?: 0
        // 0 正常, 1 加载中, 2 消失
        when (status) {
            0 -> normal?.invoke()
            1 -> loading?.invoke()
            2 -> dismiss?.invoke()
        }
    }

    /**
     * 释放缓存数据
     */
    fun resetData() {
        disposes.dispose()
        // A disposed CompositeDisposable cannot be reused for new requests, so a fresh one is
        // created here.
        disposes = CompositeDisposable()
        floorStatus.clear()
    }

    override fun onCleared() {
        super.onCleared()
        resetData()
    }

    /**
     * 创建加载的楼层
     * @param item CMSEntity
     * @param index Int
     * @return CMSEntity
     */
    fun create1row2LoadMoreHomeEntity(
        item: CMSEntity,
        index: Int
    ): CMSEntity =
        CMSEntity(
            "APP_SKU_ONE_ROW_TWO_MORE",
            item.value,
            index,
            null,
            -1,
            true,
            item.id
        )
}

/*
 * Shows one flash-sale session as a paged, refreshable list of SKUs and handles opening details,
 * buying now and adding to cart from it. newInstance stores the session as JSON together with
 * position, last flag and SKU id, and init reads them back before building the list. An initial
 * load, pull-to-refresh and load-more are merged into one stream that calls getFlashList, which
 * owns the page counter, the shared mFlashes list and the header of unavailable items. Item taps
 * and buy-button taps each run in their own subscription tied to the fragment's lifecycle and read
 * items by adapter position.
 */
package com.jd.mca.flash.widget

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.FlashAggregateEntity
import com.jd.mca.api.entity.LatestFlashEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseLazyPagerFragment
import com.jd.mca.databinding.FragmentFlashBinding
import com.jd.mca.flash.adapter.FlashSkuAdapter
import com.jd.mca.settlement.OrderConfirmActivity
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CartUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable

class FlashSkuFragment : BaseLazyPagerFragment<FragmentFlashBinding>(R.layout.fragment_flash) {

    companion object {
        private const val TAG_IS_LAST = "TAG_IS_LAST"

        fun newInstance(
            latest: LatestFlashEntity,
            position: Int,
            isLast: Boolean,
            skuId: Long
        ): FlashSkuFragment {
            return FlashSkuFragment().apply {
                arguments = Bundle().apply {
                    // The session goes in as Gson JSON and init parses it back into
                    // LatestFlashEntity, so both sides must use the same type.
                    putString("TAG_DATA", Gson().toJson(latest))
                    putInt("TAG_POSITION", position)
                    putBoolean(TAG_IS_LAST, isLast)
                    // A value of 0 means no SKU, and getFlashList then sends null instead of an
                    // id.
                    putLong("TAG_SKU_ID", skuId)
                }
            }
        }
    }

    /**
     * Backing list handed to the adapter; getFlashList rewrites or appends to it, and the item
     * click handler indexes it by adapter position.
     */
    private val mFlashes = arrayListOf<FlashAggregateEntity>()

    private var mSpaceId = 0L
    private var mPosition = 0
    private var mIsLast = false
    private var skuId = 0L
    private val mFlashAdapter by lazy { FlashSkuAdapter(mFlashes) }

    private var unavailableHotSkuList = listOf<FlashAggregateEntity>()

    private val mHeaderView by lazy { FlashUnavailableHotSkuHeaderView(requireContext()) }

    /**
     * Next page to request: it starts at 1, refreshes reset it to 1, and it goes up after every
     * response, even an empty or failed one.
     */
    private var mPage = 1
    /**
     * Lazy so that it reads mPosition and mIsLast only on first use in init, after the arguments
     * have set them.
     */
    private val changeStateLoadMore by lazy {
        FlashEmptyLoadMoreView(mPosition, mIsLast)
    }

    override fun initBinding(view: View): FragmentFlashBinding {
        return FragmentFlashBinding.bind(view)
    }

    /**
     * Each pull emits true; the doOnNext runs before switchMap calls getFlashList, so the page is
     * already reset to 1 and load-more is off when the request is built.
     */
    private val refreshes: Observable<Boolean> by lazy {
        mBinding.flashRefreshLayout.refreshes()
            .map { true }
            .doOnNext {
                mPage = 1
                mFlashAdapter.setEnableLoadMore(false)
                mBinding.flashRefreshLayout.setEnableLoadMore(false)
            }
    }

    /**
     * The refresh argument is true for the first load and pull-to-refresh, which replace the list,
     * and false for load-more, which appends.
     */
    private val getFlashList: (refresh: Boolean) -> Observable<List<FlashAggregateEntity>> =
        { refresh ->
            (context as BaseActivity<*>).showLoading()
            ApiFactory.instance.getAggregateFlashes(
                mSpaceId,
                mPage,
                if (skuId != 0L) skuId else null
            ).doOnNext {
                (context as BaseActivity<*>).dismissLoading()
            }.map { result ->
                if (result.success != true) requireActivity().toast(
                    getString(R.string.common_api_error),
                    TOAST_TYPE_ERROR
                )
                // A failed result only shows a toast and still goes on, and a missing data or
                // content becomes an empty list below.
                return@map result
            }.map { result ->
                val list = result.data?.content ?: listOf()
                if (refresh) {
                    mFlashes.clear()
                    mFlashAdapter.removeAllHeaderView()
                    // sold-out super-tag items are shown in the header instead of the list
                    unavailableHotSkuList = list.filter {
                        // Keeps only super-tag items that have run out of stock or remaining
                        // quota; e.g. superTag true, stock 5, remainingNum 0 is kept, while any
                        // item whose superTag is not true is dropped.
                        return@filter !(it.sku.stock > 0 && it.remainingNum > 0
                                || it.superTag != true)
                    }
                    // The header is used only for two or more such items; with exactly one, it
                    // stays in the normal list unchanged.
                    if (unavailableHotSkuList.size > 1) {
                        mHeaderView.setData(
                            unavailableHotSkuList,
                            mFlashAdapter.isLucky8,
                            mSpaceId
                        )
                        mFlashAdapter.setHeaderView(mHeaderView)
                        // This filter is the exact opposite of the one above, so each item ends up
                        // in either the header or the list, never both.
                        mFlashes.addAll(list.filter {
                            return@filter ((it.remainingNum > 0 && it.sku.stock > 0 && it.superTag == true)
                                    || it.superTag != true)
                        })
                    } else {
                        mFlashes.addAll(list)
                    }
                    mFlashAdapter.setNewData(mFlashes)
                    // Jumps back to the top so a refreshed list does not keep the old scroll
                    // position.
                    mBinding.flashRecyclerview.scrollToPosition(0)
                    mBinding.flashRefreshLayout.finishRefresh()

                } else {
                    // Later pages are appended as they come, without moving sold-out super-tag
                    // items into the header.
                    mFlashes.addAll(list)
                    mFlashAdapter.notifyDataSetChanged()
                }
                // An empty page is taken as the end of the session; true is passed to loadMoreEnd
                // only when this is both the last page and position 0.
                if (list.isEmpty()) {
                    if (mIsLast && mPosition == 0) {
                        mFlashAdapter.loadMoreEnd(true)
                    } else {
                        mFlashAdapter.loadMoreEnd()
                    }
                    // Keeps the load-more view's state the same as the adapter's end state.
                    changeStateLoadMore.hasMore = false
                } else {
                    mFlashAdapter.loadMoreComplete()
                    changeStateLoadMore.hasMore = true
                }
                mPage++
                list
            }
        }

    override fun init() {
        mBinding.flashRefreshLayout.setRefreshHeader(FlashPageHeaderView(requireContext()))

        arguments?.let {
            val data = Gson().fromJson(
                it.getString("TAG_DATA"),
                LatestFlashEntity::class.java
            )
            mSpaceId = data.id
            mFlashAdapter.ongoing = data.ongoing
            mFlashAdapter.spaceId = data.id
            mFlashAdapter.isLucky8 = data.isLucky8
            mPosition = it.getInt("TAG_POSITION")
            mIsLast = it.getBoolean(TAG_IS_LAST, false)
            skuId = it.getLong("TAG_SKU_ID")

            mBinding.flashRefreshLayout.setEnableAutoLoadMore(true)
            // Despite the name, this holds the merged request stream, not a disposable.
            var requestDisposable: Observable<List<FlashAggregateEntity>>? = null
            mBinding.flashRecyclerview.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = mFlashAdapter
                // startWithItem(true) triggers the first load, and switchMap drops an older
                // request when a new trigger arrives, e.g. a refresh during load-more discards the
                // load-more result.
                requestDisposable =
                    mFlashAdapter.loadMore(this, changeStateLoadMore).map { false }
                        .mergeWith(refreshes).startWithItem(true).switchMap(getFlashList)
            }
            // The subscribe body is empty because getFlashList does all the updating as a side
            // effect.
            requestDisposable?.to(RxUtil.autoDispose(this))?.subscribe {
            }

            // singleClick stops rapid repeat taps from opening detail twice; the position indexes
            // mFlashes, the same list the adapter shows.
            mFlashAdapter.itemClicks().compose(RxUtil.singleClick()).compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(this)).subscribe { position ->
                    mFlashes[position].sku.let { sku ->
                        JDAnalytics.trackEvent("flash", "flash_click_item", mapOf(
                            "wave" to mFlashAdapter.spaceId.toString(),
                            "status" to if (mFlashAdapter.ongoing) "1" else "0",
                            "skuID" to sku.skuId.toString(),
                            "positionNumber" to position.toString(),
                            "activityId" to mSpaceId.toString(),
                            "superTag" to if (mFlashes[position].superTag == true) "1" else "0",
                            "isStock" to if (sku.stock > 0 && mFlashes[position].remainingNum > 0) "1" else "0",
                        )
                        )
                        // Opens detail with the thumbnail, or the middle image if there is no
                        // thumbnail.
                        ProductUtil.jumpProductDetail(
                            sku.skuId,
                            sku.skuName,
                            sku.thumbnail ?: sku.midImg
                        )
                    }
                }

            // Only taps on an enabled buy button get through, so a disabled button does nothing.
            mFlashAdapter.itemChildClicks()
                .filter { it.view.id == R.id.iv_buy && it.view.isEnabled }.doOnNext {
                    // Reads the adapter's data at the tapped position to build the shared
                    // analytics map used by both branches.
                    val item = mFlashAdapter.data[it.position]
                    val sku = item.sku
                    val map = mapOf(
                        "wave" to mFlashAdapter.spaceId.toString(),
                        "status" to if (mFlashAdapter.ongoing) "1" else "0",
                        "skuID" to sku.skuId.toString(),
                        "activityId" to mSpaceId.toString(),
                        "positionNumber" to it.position.toString(),
                        "superTag" to if (mFlashAdapter.data[it.position].superTag == true) "1" else "0",
                    )
                    // Buy-now runs login, then location, then order confirmation; each step takes
                    // one result and filters on true, so a false result or cancel ends the chain
                    // there.
                    if (sku.showBuyNow == true) {
                        JDAnalytics.trackEvent(
                            "flash", "flash_click_buynow", map
                        )
                        Observable.just(sku).switchMap {
                            LoginUtil.requestRegister(
                                requireContext(),
                                true,
                                "",
                                "",
                                sku.skuId
                            ).take(1).filter { it }
                        }.switchMap {
                            AddressUtil.requestLocation(requireContext(), true).take(1)
                                .filter { it }
                        }
                            .to(RxUtil.autoDispose(this))
                            .subscribe {
                                // The context is checked because the fragment may be detached by
                                // the time the location step finishes.
                                context?.let { context ->
                                    val intent =
                                        Intent(context, OrderConfirmActivity::class.java)
                                    // Order confirmation gets only the SKU id; no quantity is
                                    // passed.
                                    intent.putExtra("TAG_YDYP_SKU_ID", sku.skuId);
                                    context.startActivity(intent)
                                }
                            }

                    } else {
                        (context as BaseActivity<*>).showLoading()
                        // Adds the SKU's start-buy unit as the quantity, converted to Int.
                        ApiFactory.instance.addCart(sku.skuId, sku.startBuyUnitNum.toInt())
                            .doOnNext { responseEntity ->
                                if (responseEntity.success == true) {
                                    // Analytics are recorded only for a successful add, but the
                                    // loading dialog is dismissed and the toast shown for every
                                    // response.
                                    FirebaseAnalyticsUtil.trackAddToCart(
                                        sku,
                                        sku.startBuyUnitNum.toInt()
                                    )
                                    JDAnalytics.trackEvent(
                                        "flash", "flash_add_cart", map
                                    )
                                }
                            }.doOnNext {
                                (context as BaseActivity<*>).dismissLoading()
                            }.to(RxUtil.autoDispose(this))
                            .subscribe { responseEntity ->
                                context?.let { context ->
                                    CartUtil.showAddToast(responseEntity, context)
                                }
                            }
                    }
                }.compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this))
                .subscribe { }
        }
    }

}

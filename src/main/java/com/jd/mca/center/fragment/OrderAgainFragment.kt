/*
 * Shows a list of frequently bought items fetched from the server, with a state view that switches
 * between success, empty and error states. init builds one Rx chain from the state view's retry
 * stream. Each emission shows loading, switches to getFrequentlySkus, hides loading and then
 * renders the page list. reload asks the state view to refresh. The back button forwards one click
 * to mBackClickSubject.
 */
package com.jd.mca.center.fragment

import android.view.View

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.RecommendResult
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BasePageFragment
import com.jd.mca.databinding.FragmentOrderAgainBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.stateview.State

class OrderAgainFragment : BasePageFragment<FragmentOrderAgainBinding> (R.layout.fragment_order_again, "orderagain") {

    companion object {
        fun newInstance(): OrderAgainFragment {
            return OrderAgainFragment()
        }
    }

    override fun initBinding(mView: View): FragmentOrderAgainBinding {
        return FragmentOrderAgainBinding.bind(mView)
    }

    override fun init() {
        // Pads the root at the top by statusBarHeight so the content starts below the status bar.
        mBinding.root.setPadding(0, statusBarHeight, 0, 0)
        // startWithItem fires the first load immediately instead of waiting for a retry tap.
        mBinding.stateViewOrderAgin.onRetrySubject()
            .startWithItem(Unit)
            .compose(RxUtil.getSchedulerComposer())
            .filter { context != null }
            .doOnNext {
                (context as? BaseActivity<*>)?.showLoading()
            }
            .switchMap {
                // switchMap drops an earlier request still in flight when a new retry arrives.
                ApiFactory.getInstance().getFrequentlySkus()
            }
            .doOnNext {
                (context as? BaseActivity<*>)?.dismissLoading()
            }
            .to(RxUtil.autoDispose<ColorResultEntity<RecommendResult>>(this))
            .subscribe {

                val pageList = it.data?.pageList
                // A null list is treated as a failed request and shows the network error. An empty
                // list shows the empty state and also clears the list.
                if (pageList != null){
                    if (pageList.isNotEmpty()){
                        mBinding.stateViewOrderAgin.updateState(State.SuccessState)
                        mBinding.rvOrderAgain.setData(pageList, mapOf())
                    }else{
                        mBinding.stateViewOrderAgin.updateState(State.EmptyState(""))
                        mBinding.rvOrderAgain.setData(listOf(), mapOf())
                    }
                }else{
                    mBinding.stateViewOrderAgin.updateState(State.ErrorState(getString(R.string.error_network_tips)))
                }

            }

        // take(1) lets only the first tap through, so the back event is sent at most once.
        mBinding.backImageview
                .clicks()
                .take(1)
                .to(RxUtil.autoDispose<Unit>(this))
                .subscribe {
                    mBackClickSubject.onNext(this)
                }

    }

    override fun reload() {
        mBinding.stateViewOrderAgin.toRefresh()
    }

}

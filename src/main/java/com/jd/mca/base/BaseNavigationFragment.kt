/*
 * Base fragment that binds its layout through a subclass hook and reloads content when the
 * address, zip code or warehouse changes. A reload waits until the fragment is resumed, not hidden
 * and has no child pages on its back stack. Child pages go into a container through
 * addPageFragment, and their back-click streams pop the child back stack. Each time the fragment
 * shows again, after a resume, an unhide or its last child being popped, it reapplies the status
 * bar look and tracks the page. Startup tracing runs only when both the constructor flag and the
 * global flag are on.
 */
package com.jd.mca.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.jd.mca.cms.CMSUtil
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LocationUtil
import com.jd.mca.util.PopupWindowManagerUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.analytics.trace.BasePageStartupTrace
import com.jd.mca.util.analytics.trace.IMcaTrace
import com.jd.mca.util.analytics.trace.IPageStartupTrace
import com.jd.mca.util.analytics.trace.TraceCreate
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class BaseNavigationFragment<T : ViewBinding> constructor(
    @LayoutRes private val layoutResId: Int,
    @IdRes private val fragmentLayoutId: Int? = null,
    val pageId: String? = null,
    val pageParams: Map<String, String> = emptyMap(),
    override val traceEnabled: Boolean = false,
    private var mStatusBarTheme: Theme = Theme.DARK,
    private var mStatusBarColor: Int = 0
) : Fragment() ,IPageStartupTrace {

    private var binding: T? = null
    /**
     * Throws if read before onViewCreated sets binding or after onDestroyView clears it.
     */
    val mBinding: T
        get() = binding!!

    /**
     * Warehouse id at view creation; each show compares it with the current id to decide on a
     * reload.
     */
    private var mWarehouseId : String? = null

    protected fun getMWarehouseId(): String? = mWarehouseId

    fun setMWarehouseId(mWarehouseId: String?) {
        this.mWarehouseId = mWarehouseId
    }

    protected  fun  setWareHouseId(wareHouseId: String?){
        mWarehouseId = wareHouseId
    }
    /**
     * Set when an address or zip change arrives while the fragment is not showing; cleared by the
     * next show, which then reloads.
     */
    private var needRefresh: Boolean = false
    protected var trace: IMcaTrace? = null
    /**
     * Publish subject with no initial value, so resumes() seeds it with false to let combineLatest
     * emit on the first resume.
     */
    private val mHiddenSubject = PublishSubject.create<Boolean>()
    private val mShowSelfSubject = PublishSubject.create<Unit>()
    /**
     * Behavior subject, so a subscriber added after a resume still gets that resume at once.
     */
    private val mResumeSubject = BehaviorSubject.create<Unit>()
    private var mBackStackListener: FragmentManager.OnBackStackChangedListener? = null

    protected val statusBarHeight by lazy {
        SystemUtil.getStatusBarHeight(requireContext())
    }

    protected var currentRegionCode: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(layoutResId, container, false)

    abstract fun initBinding(view: View): T

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = initBinding(view)
        mWarehouseId = CommonUtil.getWarehouseId()
        // Reloads at once only when this fragment is the visible top page; otherwise the reload is
        // deferred through needRefresh.
        Observable.merge(AddressUtil.currentAddressChanged(), LocationUtil.onZipCodeChange())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                if (childFragmentManager.backStackEntryCount == 0 && isResumed && !isHidden) {
                    reload()
                } else {
                    needRefresh = true
                }
            }
        // Runs after binding and mWarehouseId are set, so subclasses can use mBinding here.
        init()

        Observable.merge(resumes(), onShowSelf())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                CMSUtil.trackFragment = this
                // mWarehouseId is not updated here, so the id mismatch stays true until a setter
                // stores the new id.
                if (mWarehouseId != CommonUtil.getWarehouseId() || needRefresh) {
                    needRefresh = false
                    reload()
                }
            }
        // Any back stack change closes popups; when the last child is popped while resumed and
        // visible, the fragment counts as shown again.
        val listener = FragmentManager.OnBackStackChangedListener {
            PopupWindowManagerUtil.emitCloseWindow()
            if (childFragmentManager.backStackEntryCount == 0 && isResumed && !isHidden) {
                emitShowSelf()
            }
        }
        mBackStackListener = listener
        childFragmentManager.addOnBackStackChangedListener(listener)
        // Second subscription to the same show events, run through the scheduler composer, for
        // status bar and page tracking.
        Observable.merge(resumes(), onShowSelf())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                statusBarTheme = mStatusBarTheme
                statusBarColor = mStatusBarColor
                pageId?.let { JDAnalytics.trackPage(it,pageParams) }
            }
    }

    override fun onResume() {
        super.onResume()
        mResumeSubject.onNext(Unit)
    }

    abstract fun init()

    override fun onHiddenChanged(hidden: Boolean) {
        mHiddenSubject.onNext(hidden)
    }

    /**
     * combineLatest emits on every resume and every hidden change: resume then
     * onHiddenChanged(false) gives two emissions, while hidden true is filtered out. The filter
     * also drops events while a child page is stacked.
     */
    fun resumes(): Observable<Unit> {
        return Observable.combineLatest(
            mResumeSubject,
            mHiddenSubject.startWithItem(false),
            BiFunction<Unit, Boolean, Boolean> { _, hidden -> hidden })
            .filter {
                !it && childFragmentManager.backStackEntryCount == 0 && isResumed && !isHidden
            }
            .map { Unit }
    }

    fun hiddenChanges(): Observable<Boolean> {
        return mHiddenSubject
    }

    fun onShowSelf(): Observable<Unit> {
        return mShowSelfSubject
    }

    abstract fun reload()

    fun addPageFragment(fragment: Fragment, tag: String) {
        // Without a container id nothing is added, but the back-click handling below is still set
        // up.
        fragmentLayoutId?.let {
            // A timestamp keeps tags unique, e.g. "detail" becomes "detail12345"; the same string
            // is the fragment tag and the back stack entry name, which lets the lookup below find
            // the fragment by entry name.
            tag.plus(System.currentTimeMillis()).let { newTag ->
                childFragmentManager
                    .beginTransaction()
                    .add(it, fragment, newTag)
                    .setReorderingAllowed(true)
                    .addToBackStack(newTag)
                    .commitAllowingStateLoss()
            }
        }
        // Only BasePageFragment children get back handling; other fragments are never popped by
        // this method.
        if (fragment is BasePageFragment<*>) {
            fragment.onBackClick()?.let { subject ->
                subject.to(RxUtil.autoDispose(fragment)).subscribe {
                    (context as? BaseActivity<*>)?.dismissLoading()
                    //通知即将回到栈顶的fragment
                    if (childFragmentManager.backStackEntryCount > 1) {
                        // The entry at count minus two lies beneath the top one and becomes the
                        // top after the pop.
                        val lastFragmentName = childFragmentManager.getBackStackEntryAt(childFragmentManager.backStackEntryCount - 2).name
                        val lastFragment = childFragmentManager.findFragmentByTag(lastFragmentName)
                        if(lastFragment is BasePageFragment<*>){
                            lastFragment.backStackResume()
                        }
                    }

                    CommonUtil.setFragmentStateSaved(childFragmentManager)
                    // Pop failures are reported as an analytics event instead of crashing.
                    try {
                        childFragmentManager.popBackStack()
                    } catch (e: Exception) {
                        JDAnalytics.trackEvent("baseFragment","app_error", mapOf(Pair("method", "popBackStack"), Pair("fragment", "${fragment.tag}")))
                    }
                }
            }
        }
    }

    private fun emitShowSelf() {
        mShowSelfSubject.onNext(Unit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracing starts in onCreate, before the view exists, so the page startup is measured from
        // creation.
        if (traceEnabled && BasePageStartupTrace.traceEnabled) {
            trace = traceStart(this)
        }
    }

    override fun traceStart(context: Any?): IMcaTrace? {
        if (traceEnabled && BasePageStartupTrace.traceEnabled) {
            // Replaces any earlier trace; when either flag is off, the existing trace, possibly
            // null, is returned unchanged.
            trace = TraceCreate.create(context)
            trace?.apply {
                start()
            }
        }
        return trace
    }

    override fun traceNetworkStart() {
        if (traceEnabled && BasePageStartupTrace.traceEnabled) {
            trace?.apply {
                traceNetworkStart()
            }
        }
    }

    override fun traceNetworkStop() {
        if (traceEnabled && BasePageStartupTrace.traceEnabled) {
            trace?.apply {
                traceNetworkStop()
            }
        }
    }

    override fun traceStop() {
        if (traceEnabled && BasePageStartupTrace.traceEnabled) {
            trace?.apply {
                stop()
            }
        }
    }

    enum class Theme(val isLight: Boolean) {
        LIGHT(true), DARK(false);
    }

    var statusBarTheme: Theme = Theme.DARK
        set(theme) {
            field = theme
            // Read-modify-write changes only the light-status-bar flag and keeps the other system
            // UI flags.
            requireActivity().window.decorView.let {
                var v = it.systemUiVisibility
                v = if (theme.isLight) {
                    v or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    v and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
                it.systemUiVisibility = v
            }
        }

    var statusBarColor: Int = 0
        set(color) {
            field = color
            requireActivity().window.statusBarColor = color
        }

    override fun onDestroyView() {
        // onViewCreated adds a new listener each time, so it is removed here to avoid duplicates
        // when the view is recreated.
        mBackStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        mBackStackListener = null
        binding = null
        super.onDestroyView()
    }
}

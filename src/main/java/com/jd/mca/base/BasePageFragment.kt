/*
 * Base fragment that inflates a layout, binds it, and reapplies status bar styling, one-time page
 * tracking and data reloads whenever the page becomes visible. onViewCreated calls initBinding,
 * then init, then subscribes to two streams that are auto-disposed with the fragment. The first
 * stream carries address and zip-code changes. The second merges visible resumes with back-stack
 * resumes. A change that arrives while the fragment is not on top only sets needRefresh, and the
 * next visible resume runs reload. Subclasses supply initBinding, init and reload, and mBinding is
 * valid only between onViewCreated and onDestroyView.
 */
package com.jd.mca.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.jd.mca.cms.CMSUtil
import com.jd.mca.util.AddressUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LocationUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.toast
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * pageId and pageParams go to JDAnalytics.trackPage once, on the first normal resume that passes
 * the resumes() filter. A null pageId disables tracking.
 */
abstract class BasePageFragment<T : ViewBinding>(
    @LayoutRes private val layoutResId: Int,
    val pageId: String? = null,
    val pageParams: MutableMap<String, String> = mutableMapOf()
) :
    Fragment() {

    /**
     * LIGHT sets the light-status-bar flag, which gives dark status bar icons, and DARK clears it.
     */
    enum class Theme(private val isLight: Boolean) {
        LIGHT(true),
        DARK(false);

        fun isLight(): Boolean {
            return isLight
        }
    }

    /**
     * Warehouse id at the last load, compared on every visible resume to decide whether to reload.
     */
    private var mWarehouseId: String? = null
    private val mHiddenSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * A BehaviorSubject replays the latest resume, so a subscription made after onResume still
     * receives it.
     */
    private val mResumeSubject: BehaviorSubject<Unit> = BehaviorSubject.create()
    private val mBackStackSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Set when a change arrived while the fragment was not on top, and cleared by the next visible
     * resume, which reloads.
     */
    private var needRefresh: Boolean = false
    /**
     * Ensures the page view is tracked at most once per fragment instance.
     */
    private var trackPage = true

    /**
     * Theme reapplied to the window through statusBarTheme on every visible resume and back-stack
     * resume.
     */
    var mStatusBarTheme = Theme.DARK
    /**
     * Color pushed to the window on each visible resume, where 0 is fully transparent.
     */
    private var mStatusBarColor = 0

    private var _binding: T? = null
    /**
     * Throws NullPointerException when read before onViewCreated or after onDestroyView.
     */
    val mBinding: T
        get() = _binding!!

    /**
     * Computed on first access, so the fragment must be attached by then.
     */
    protected val statusBarHeight by lazy {
        SystemUtil.getStatusBarHeight(requireContext())
    }

    /**
     * Changes only the light-status-bar bit and keeps the other flags. For example, flags 0x2000
     * combined with DARK are ANDed with the inverse mask and become 0. requireActivity throws if
     * the fragment is detached.
     */
    var statusBarTheme: Theme = Theme.DARK
        set(value) {
            field = value
            val barDecorView = requireActivity().window.decorView
            var ui = barDecorView.systemUiVisibility
            ui = if (value.isLight()) {
                ui or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                ui and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            barDecorView.systemUiVisibility = ui
        }

    /**
     * Writes directly to the activity window, so the color applies to the whole activity and not
     * just this fragment.
     */
    var statusBarColor: Int = 0
        set(value) {
            field = value
            requireActivity().window.statusBarColor = value
        }

    /**
     * Only subscribers present when a click is emitted receive it.
     */
    val mBackClickSubject: PublishSubject<Fragment> = PublishSubject.create()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(layoutResId, container, false)
        // A clickable root consumes touches, so they don't reach views beneath this fragment.
        root?.isClickable = true
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is created before init so that init can use mBinding.
        _binding = initBinding(view)
        mWarehouseId = CommonUtil.getWarehouseId()
        init()
        Observable.merge(AddressUtil.currentAddressChanged(), LocationUtil.onZipCodeChange())
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                try {
                    // With an empty parent back stack the reload happens at once. Otherwise it
                    // happens only if the top entry's name equals this fragment's tag and the
                    // parent fragment is resumed and visible, and in all other cases it is
                    // deferred through needRefresh.
                    if (parentFragmentManager.backStackEntryCount != 0) {
                        if (parentFragmentManager.getBackStackEntryAt(parentFragmentManager.backStackEntryCount - 1).name != tag) {
                            needRefresh = true
                            return@subscribe
                        }
                        if (parentFragment?.isResumed != true || parentFragment?.isHidden != false) {
                            needRefresh = true
                            return@subscribe
                        }
                    }
                    // The baseline is updated first so the next resume does not reload a second
                    // time for the same change.
                    mWarehouseId = CommonUtil.getWarehouseId()
                    reload()
                } catch (e: Exception) {
                }
            }
        // true marks a normal resume and false a back-stack resume, and only true can trigger page
        // tracking.
        Observable.merge(resumes().map {
            true
        },
            onBackStackResume().map {
                false
            }).compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(this))
            .subscribe {
                CMSUtil.trackFragment = this
                statusBarTheme = mStatusBarTheme
                statusBarColor = mStatusBarColor
                if (trackPage && it && pageId != null) {
                    JDAnalytics.trackPage(pageId, pageParams)
                    trackPage = false
                }
                // Reloads when the warehouse changed since the last load or when a reload was
                // deferred while the fragment was off top.
                if (mWarehouseId != CommonUtil.getWarehouseId() || needRefresh) {
                    needRefresh = false
                    mWarehouseId = CommonUtil.getWarehouseId()
                    reload()
                }
            }
    }

    override fun onResume() {
        super.onResume()
        mResumeSubject.onNext(Unit)
    }

    /**
     * Applies the status bar at once, then emits so the resume handling in onViewCreated runs as
     * it does for a normal resume.
     */
    fun backStackResume() {
        statusBarTheme = mStatusBarTheme
        statusBarColor = mStatusBarColor
        mBackStackSubject.onNext(Unit)
    }

    fun onBackStackResume(): PublishSubject<Unit> {
        return mBackStackSubject
    }

    /**
     * Feeds mHiddenSubject, which resumes() combines with resume events.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        mHiddenSubject.onNext(hidden)
    }

    /**
     * Emits when either source emits, with the hidden state assumed false until the first change.
     * For example, a resume followed by hidden=true is filtered out, and a later hidden=false
     * passes and counts as a resume. The filter accepts a visible fragment with an empty back
     * stack, or a fragment whose tag names the top entry while its parent is resumed and shown.
     */
    fun resumes(): Observable<Unit> {
        return Observable.combineLatest(
            mResumeSubject,
            mHiddenSubject.startWithItem(false),
            { _, hidden -> hidden }
        ).filter { hidden ->
            try {
                (!hidden && parentFragmentManager.backStackEntryCount == 0)
                        || (parentFragmentManager.backStackEntryCount != 0
                        && parentFragmentManager.getBackStackEntryAt(parentFragmentManager.backStackEntryCount - 1).name == tag
                        && parentFragment?.isResumed == true
                        && parentFragment?.isHidden == false)
            } catch (e: Exception) {
                // a failed back stack lookup lets the resume through
                true
            }
        }.map { }
    }

    fun hiddenChanges(): Observable<Boolean> {
        return mHiddenSubject
    }

    fun onBackClick(): PublishSubject<Fragment> {
        return mBackClickSubject
    }

    override fun onDestroyView() {
        // Drops the view binding and dismisses any loading overlay shown through showLoading.
        _binding = null
        (context as BaseActivity<*>).dismissLoading()
        super.onDestroyView()
    }

    /**
     * Binds the inflated root view, and is called once per view creation.
     */
    abstract fun initBinding(view: View): T

    /**
     * Setup that runs after the binding exists, once per view creation.
     */
    abstract fun init()

    /**
     * Runs on address or zip-code changes while on top, and on visible resumes after a warehouse
     * change or a deferred refresh.
     */
    abstract fun reload()

    /**
     * Applies the same top-of-stack test as resumes() but ignores the hidden state and catches no
     * exceptions.
     */
    fun fragmentOnTop(): Boolean {
        return parentFragmentManager.backStackEntryCount == 0
                || (parentFragmentManager.getBackStackEntryAt(parentFragmentManager.backStackEntryCount - 1).name == tag
                && parentFragment?.isResumed == true
                && parentFragment?.isHidden == false)
    }

    /**
     * Does nothing when the host is not a BaseActivity.
     */
    fun showLoading(touchable: Boolean = true) {
        (context as? BaseActivity<*>)?.showLoading(touchable)
    }

    fun dismissLoading() {
        (context as? BaseActivity<*>)?.dismissLoading()
    }

    fun toast(msg: String, type: Int) {
        (context as? Activity)?.toast(msg, type)
    }

}

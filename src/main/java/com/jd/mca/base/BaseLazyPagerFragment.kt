/*
 * Subclasses supply the binding and a one-shot init hook. onViewCreated binds the inflated layout
 * and clears the loaded flag, and the next onResume runs init. Every resume is also pushed to a
 * subject that resumes() exposes. onDestroy tells the subclass whether init ever ran.
 */
package com.jd.mca.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Pager page that runs init only when first shown (its first resume after each view creation),
 * not when the pager creates it off screen.
 */
abstract class BaseLazyPagerFragment<T : ViewBinding>(@LayoutRes private val layoutResId: Int) : Fragment() {

    private var binding: T? = null
    /**
     * Throws if read before onViewCreated has bound the view.
     */
    val mBinding: T
        get() = binding!!

    private var initialized = false
    private var loaded = false
    private val mResumeSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(layoutResId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = initBinding(view)
        // The flag is reset for each new view, so a recreated view runs init again on its next
        // resume.
        loaded = false
    }

    override fun onResume() {
        super.onResume()
        // The emit comes before init, so a subscription made inside init first sees the next
        // resume.
        mResumeSubject.onNext(Unit)
        if (!loaded) {
            loaded = true
            initialized = true
            init()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // initialized is never reset, so this reports whether init ran at least once in the
        // fragment's life.
        onDestroy(initialized)
    }

    /** Resumes after the first one. */
    fun resumes(): Observable<Unit> = mResumeSubject

    open fun onDestroy(initialized: Boolean) {}

    abstract fun initBinding(view: View): T

    abstract fun init()
}

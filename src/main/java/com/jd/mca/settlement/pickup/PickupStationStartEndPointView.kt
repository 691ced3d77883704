/*
 * Vertical search header for choosing a pickup start point, with an optional slot for an external
 * filter view. Tapping the search row emits on startPointClick when the app view model reports
 * Google services available; otherwise it shows a toast. The caller handles the chooser and hands
 * its ActivityResult to launchResult. launchResult parses the returned JSON into a
 * PickupOriginEntity, stores it, and emits it with the returned keyword on startPointChange.
 */
package com.jd.mca.settlement.pickup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.base.AppPreferences
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ViewPickupStartEndPointBinding
import com.jd.mca.settlement.model.PickupOriginEntity
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.toast
import io.reactivex.rxjava3.subjects.PublishSubject

class PickupStationStartEndPointView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewPickupStartEndPointBinding.inflate(LayoutInflater.from(context), this)

    private val startPointClickSubject = PublishSubject.create<Unit>()
    private val textChangeSubject = PublishSubject.create<String>()
    private val focusChangeSubject = PublishSubject.create<Boolean>()
    private val startPointChangeSubject = PublishSubject.create<Pair<String, PickupOriginEntity>>()
    private val deletePickupContentSubject = PublishSubject.create<Unit>()
    private var startPoint: PickupOriginEntity? = null
    private var pickupPoint: PickupOriginEntity? = null

    init {
        orientation = VERTICAL
        initView()
    }

    fun addFilterView(view: View) {
        // A view may have only one parent, so it is detached from any current one first; otherwise
        // addView would throw IllegalStateException.
        view.parent?.run {
            (this as ViewGroup).removeView(view)
        }
        // Centred in the RelativeLayout container at its own wrap-content size.
        binding.layoutFilter.addView(view, RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        })
        // The added view must contain an R.id.tv_filter TextView, which is made visible while
        // hosted here.
        view.findViewById<TextView>(R.id.tv_filter).visibility = View.VISIBLE
    }

    fun launchResult(result: ActivityResult) {
        // When the result lacks a TAG_DATA extra, getString falls back to a JSON-serialised
        // default entity, so Gson still receives a string to map onto PickupOriginEntity.
        val pickupStation = Gson().fromJson(
            result.data?.extras?.getString("TAG_DATA", Gson().toJson(
                PickupOriginEntity("Demo Collection Point", null, null, "Teststraat 1, 1000 AB Voorbeeld")
            )), PickupOriginEntity::class.java
        )
        // A missing keyword becomes the empty string rather than null, matching the non-null
        // String in the emitted pair.
        val keyword = result.data?.extras?.getString("TAG_KEYWORD") ?: ""
        setStartPoint(pickupStation)
        // Emits only when parsing produced an entity, yet setStartPoint has already stored the
        // result, including null.
        pickupStation?.run {
            startPointChangeSubject.onNext(Pair(keyword, this))
        }
    }

    fun removeFilterView() {
        binding.layoutFilter.removeAllViews()
    }

    private fun initView() {
        // Marked clickable so touches on the header are consumed rather than passed to views
        // behind it.
        isClickable = true
        binding.llSearch.clicks().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            // 进入选择站点
            JDAnalytics.trackEvent("settle", "SearchInitiationPlacebBlankForAPP_click")
            // Checked on every tap, so a change in service availability after creation still takes
            // effect.
            if (AppPreferences.appViewModel.googleServiceAvailable) {
                startPointClickSubject.onNext(Unit)
            } else {
                toast(context.getString(R.string.order_confirm_pickup_google_service_unavailable))
            }
        }
    }

    /**
     * Falls back to a long system Toast when the context is not a BaseActivity.
     */
    private fun toast(msg: String) {
        (context as? BaseActivity<*>)?.toast(msg)
            ?: Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    fun startPointClick(): PublishSubject<Unit> {
        return startPointClickSubject
    }

    fun setStartPoint(pickupOriginEntity: PickupOriginEntity?) {
        startPoint = pickupOriginEntity
    }

    /**
     * Only resets the stored entity; nothing is emitted on startPointChange.
     */
    fun clearStartSite() {
        setStartPoint(null)
    }

    fun startPointChange(): PublishSubject<Pair<String, PickupOriginEntity>> {
        return startPointChangeSubject
    }

}

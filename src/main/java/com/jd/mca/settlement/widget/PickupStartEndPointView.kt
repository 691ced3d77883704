/*
 * Hosts the pickup start-point search row and a slot for filter views. Tapping the row emits on
 * startPointClick and logs an analytics event. When Google services are available, the tap also
 * opens PickupStartPointSearchActivity for a result. A returned origin is stored in startPoint and
 * emitted on startPointChange together with its search keyword. Callers subscribe to these
 * subjects and set the pre-sale flag before the tap.
 */
package com.jd.mca.settlement.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.base.AppPreferences
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ViewPickupStartEndPointBinding
import com.jd.mca.settlement.PickupStartPointSearchActivity
import com.jd.mca.settlement.model.PickupOriginEntity
import com.jd.mca.util.RxUtil
import com.jd.mca.util.toast
import com.jd.mca.util.jd.JDAnalytics

import io.reactivex.rxjava3.subjects.PublishSubject

class PickupStartEndPointView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewPickupStartEndPointBinding.inflate(LayoutInflater.from(context), this)
    private val startPointClickSubject: PublishSubject<Unit> = PublishSubject.create()
    private val textChangeSubject: PublishSubject<String> = PublishSubject.create()
    private val focusChangeSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val startPointChangeSubject: PublishSubject<Pair<String, PickupOriginEntity>> = PublishSubject.create()
    private val deletePickupContentSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Registration happens at construction because registerForActivityResult must be called before
     * the activity is started. If the context is not an AppCompatActivity, the launcher is null
     * and the search screen never opens.
     */
    private val launcher: ActivityResultLauncher<Intent>? = (context as? AppCompatActivity)?.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (200 == result.resultCode) {
            // Falls back to a default pickup shop when the result carries no data entry
            val json = result.data?.extras?.getString("TAG_DATA",
                    Gson().toJson(PickupOriginEntity(
                            "Sample Pickup Shop",
                            null,
                            null,
                            "Example Street 1, 1000 AA Sampletown",
                    )))

            // With no extras the json is null, so Gson returns null and startPoint is cleared
            // without any emission. Extras that lack TAG_DATA yield the fallback shop instead.
            val origin = Gson().fromJson(json, PickupOriginEntity::class.java)
            val keyword = result.data?.extras?.getString("TAG_KEYWORD") ?: ""
            startPoint = origin
            origin?.let { startPointChangeSubject.onNext(keyword to origin) }
        }
    }

    var startPoint: PickupOriginEntity? = null
    private var pickupPoint: PickupOriginEntity? = null
    private var isPreSale = false

    init {
        orientation = VERTICAL
        initView()
    }

    /**
     * A view can have only one parent, so it is first detached from its current one. It must
     * contain R.id.tv_filter, which is then made visible.
     */
    fun addFilterView(view: View) {
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        binding.layoutFilter.addView(view)
        view.findViewById<TextView>(R.id.tv_filter).visibility = VISIBLE
    }

    fun setIsPreSale(preSale: Boolean) {
        isPreSale = preSale
    }

    fun removeFilterView() {
        binding.layoutFilter.removeAllViews()
    }

    private fun initView() {
        isClickable = true

        // The context must be a LifecycleOwner for the cast and auto-disposal. The click subject
        // and analytics fire before the availability check, so they fire even when nothing opens.
        binding.llSearch.clicks().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            startPointClickSubject.onNext(Unit)
            JDAnalytics.trackEvent("settle", "SearchInitiationPlacebBlankForAPP_click")

            if (!AppPreferences.appViewModel.googleServiceAvailable) {
                val msg = context.getString(R.string.order_confirm_pickup_google_service_unavailable)
                toast(msg)
            } else {
                launcher ?: return@subscribe
                Intent(context, PickupStartPointSearchActivity::class.java).apply {
                    // Passes the isPreSale value current at tap time, so setIsPreSale must be
                    // called before the tap to take effect.
                    putExtra("TAG_PRE_SALE", isPreSale)
                    launcher.launch(this)
                }
            }
        }
    }

    private fun toast(msg: String) {
        (context as? BaseActivity<*>)?.toast(msg) ?: Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    fun startPointClick() = startPointClickSubject

    fun clearStartSite() {
        // Clears only the stored value; nothing is emitted on startPointChange.
        startPoint = null
    }

    fun startPointChange() = startPointChangeSubject
}

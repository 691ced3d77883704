/*
 * Collects a contact's name, phone, email and an optional carrier number in a full-screen popup,
 * saves them through the API and hands the saved data back to the caller. A caller opens it with
 * showPop, which resets the fields, fills them from an optional existing entity and shows the
 * window over the activity's content view. Streams on the input fields keep the confirm button
 * enabled only while the required fields are filled. A confirm click checks the email, posts the
 * body and, on success, emits the service point with the entered info through confirms() before
 * dismissing. Every dismissal emits on windowDismiss(), and the constructor casts the context to
 * both LifecycleOwner and BaseActivity.
 */
package com.jd.mca.settlement.popup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.address.model.DefaultNationEntity
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SaveUserInfoForCarrierBody
import com.jd.mca.api.entity.CarrierServicePointInfo
import com.jd.mca.api.entity.UserInfoForCarrierEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BaseAutoDismissPopupWindow
import com.jd.mca.databinding.DialogCarrierUserInfoBinding
import com.jd.mca.util.EmailUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.TextInputFilter
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.toast
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class CarrierUserInfoPopupWindow(val context: Context) : BaseAutoDismissPopupWindow(context) {

    /**
     * Hot subject: only subscribers attached before a successful save receive its pair, whose
     * first item is the point passed to showPop and may be null.
     */
    private val mConfirmSubject: PublishSubject<Pair<CarrierServicePointInfo?, UserInfoForCarrierEntity>> = PublishSubject.create()
    fun confirms(): PublishSubject<Pair<CarrierServicePointInfo?, UserInfoForCarrierEntity>> = mConfirmSubject

    private val mBinding: DialogCarrierUserInfoBinding
    /**
     * Set by showPop and reset by clear; mCountryCode also follows the nation picker's changes.
     */
    private var mPoint :CarrierServicePointInfo?=null
    private var mCountryCode = DefaultNationEntity.Netherlands.countryCode
    private var mType = ""

    init {
        this.width = WindowManager.LayoutParams.MATCH_PARENT
        this.height = WindowManager.LayoutParams.MATCH_PARENT
        this.isFocusable = true
        this.isTouchable = true
        this.isOutsideTouchable = false
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // The listener reads dismissSubject and closeTarget, declared further down, only when the
        // window closes, after construction has initialized them. It emits the current closeTarget
        // and then resets it to "auto" for the next dismissal.
        setOnDismissListener {
            (this.context as BaseActivity<*>).setWindowAlpha(1f)
            dismissSubject.onNext(closeTarget)
            closeTarget = "auto"
        }
        mBinding = DialogCarrierUserInfoBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding.root

        //设置dialog 弹窗大小
        mBinding.bodyView.layoutParams = mBinding.bodyView.layoutParams.apply {
            // Multiplying before dividing keeps integer division from truncating early, e.g. a
            // 1080 px screen gives 1080 * 315 / 375 = 907 px.
            width = SystemUtil.getScreenWidth(context) * 315 / 375
        }
        with(mBinding.editDhlInfoName) {
            //针对输入英文，数字 进行输入类型设置
            inputType = InputType.TYPE_CLASS_TEXT
            // The pattern matches only text with no character in U+4E00..U+9FA5, and names are
            // capped at 55 characters.
            filters = arrayOf(TextInputFilter(context, "^[^\u4e00-\u9fa5]{0,}\$", ""), InputFilter.LengthFilter(55))
        }
        //电话
        with(mBinding.editDhlInfoPhone) {
            setNeedCheck(false)
            onNationChanges()
                .distinctUntilChanged()
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // Falls back to the Netherlands code when the chosen nation carries none.
                    mCountryCode = it.countryCode ?: DefaultNationEntity.Netherlands.countryCode
                }
            showNation(true)
            hideLine()
            editText.apply {
                imeOptions = EditorInfo.IME_ACTION_DONE
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setTextColor(ContextCompat.getColor(context, R.color.color_1c1c1c))
                setHintTextColor(ContextCompat.getColor(context, R.color.text_99))
                hint = context.getString(R.string.address_mobile_hint)
            }
            editText.inputType = InputType.TYPE_CLASS_PHONE
            // Phone input is capped at 64 characters and given the same pattern as the name.
            editText.filters = arrayOf(InputFilter.LengthFilter(64), TextInputFilter(editText.context, "^[^\u4e00-\u9fa5]{0,}\$", ""))
        }

        // A change in any of the four fields recomputes the button from the current text of all
        // four. textChanges also emits the current text on subscribe, so the state is set once at
        // construction.
        Observable.mergeArray(
            mBinding.editDhlInfoName.textChanges(),
            mBinding.editDhlInfoEmail.textChanges(),
            mBinding.editDhlInfoPhone.editText.textChanges(),
            mBinding.editDhlInfoNumber.textChanges()
        )
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                val name = mBinding.editDhlInfoName.text.toString().trim()
                val email = mBinding.editDhlInfoEmail.text.toString().trim()
                val number = mBinding.editDhlInfoNumber.text.toString().trim()
                var phone = mBinding.editDhlInfoPhone.editText.text.toString().trim()
                // One leading zero is dropped before the emptiness check, so "0612" counts as
                // "612" and a lone "0" counts as empty, matching what the save sends.
                if (phone.startsWith("0")) {
                    phone = phone.substring(1, phone.length)
                }
                // The number is required only while its row is visible, which showPop decides.
                mBinding.confirmTextview.isEnabled = name.isNotEmpty() && email.isNotEmpty() && phone.isNotEmpty() && (mBinding.llDhlInfoNumber.visibility == View.GONE || number.isNotEmpty())
            }

        mBinding.ivClose.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe{
               // Closing goes through the dismiss listener, so windowDismiss() still emits.
               dismiss()
            }

        //保存个人信息
        mBinding.confirmTextview.clicks()
            .compose(RxUtil.singleClick())
            .map {
                val name = mBinding.editDhlInfoName.text.toString().trim()
                val email = mBinding.editDhlInfoEmail.text.toString().trim().replace(" ","")
                val number = mBinding.editDhlInfoNumber.text.toString().trim().replace(" ","")
                var phone = mBinding.editDhlInfoPhone.editText.text.toString().trim()
                if (phone.startsWith("0")) {
                    phone = phone.substring(1, phone.length)
                }
                val body = SaveUserInfoForCarrierBody(name, email, phone, number, mCountryCode)
                // The entity copies the body's fields, so the emitted info matches what was sent.
                val userInfo = UserInfoForCarrierEntity(body.userName, body.email, body.phone, body.dhlCode,mCountryCode)
                // Logged before the email check, so rejected attempts are tracked too.
                JDAnalytics.trackEvent("carrierServicePointList", "mca_carrierServicePointList_Click_addInfo_popup", mapOf("type" to mType, "userInfo" to Gson().toJson(userInfo)))
                body to userInfo
            }
            .filter {
                // An invalid email shows an error toast and drops the click without a request.
                if(EmailUtil.checkEmail(it.first.email)){
                    return@filter true
                }else{
                    (context as BaseActivity<*>).toast(context.getString(R.string.join_member_email_tip), TOAST_TYPE_ERROR)
                }
                false
            }
            .switchMap{ info ->
                (this.context as BaseActivity<*>).showLoading(false)
                // Loading is shown before the request; with switchMap, a new valid click arriving
                // before the response discards the earlier request's result.
                ApiFactory.getInstance()
                    .saveUserInfoForCarrier(info.first)
                    .map {
                        it to info.second
                    }
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe{
                (this.context as BaseActivity<*>).dismissLoading()
                // Only success == true counts; false or null shows the server message and leaves
                // the popup open with the entered text.
                if (it.first.success == true) {
                    mConfirmSubject.onNext(mPoint to it.second)
                    dismiss()
                } else {
                    (context as Activity).toast(it.first.getMsg(context))
                }
            }
    }

    /**
     * point 开启弹窗的对应站点信息
     * info 站点绑定的联系人信息
     * showNumber 是否展示 dhl number
     * type 入口类型：dhl_point，ups_point，dpd_point，其他为 bundbee
     */
    fun showPop(point: CarrierServicePointInfo?, info:UserInfoForCarrierEntity? = null, showNumber:Boolean = false, type:String) {
        // Clearing first keeps a previous opening's point, type and text from leaking in when info
        // is null.
        clear()
        // Set before the setText calls below, so the button recompute they trigger sees the
        // correct number visibility.
        mBinding.llDhlInfoNumber.visibility = if(showNumber) View.VISIBLE else View.GONE
        // Any type other than the three listed gets the bundbee subtitle.
        mBinding.tvSubTitle.text = when (type) {
            "ups_point" -> {
                context.getText(R.string.dialog_carrier_user_info_sub_title_ups)
            }
            "dpd_point" -> {
                context.getText(R.string.dialog_carrier_user_info_sub_title_dpd)
            }
            "dhl_point" -> {
                context.getText(R.string.dialog_carrier_user_info_sub_title_dhl)
            }
            else -> {
                context.getText(R.string.dialog_carrier_user_info_sub_title_bundbee)
            }
        }
        mPoint = point
        mType = type
        // The code from info, or the Netherlands default, is then pushed to the picker by
        // changeNation.
        mCountryCode = info?.countryCode?:DefaultNationEntity.Netherlands.countryCode
        mBinding.editDhlInfoName.setText(info?.userName ?: "")
        mBinding.editDhlInfoPhone.editText.setText(info?.phone ?: "")
        mBinding.editDhlInfoEmail.setText(info?.email ?: "")
        mBinding.editDhlInfoNumber.setText(info?.dhlCode ?: "")
        mBinding.editDhlInfoPhone.changeNation(mCountryCode)
        JDAnalytics.trackEvent("carrierServicePointList", "mca_carrierServicePointList_Exposure_addInfo_popup", mapOf("type" to type, "userInfo" to Gson().toJson(info)))
        // Passes the popup's context, which selects the Context overload of show.
        show(context)
    }

    /**
     * Restores the same defaults the fields start with.
     */
    private fun clear(){
        mPoint = null
        mType = ""
        mCountryCode = DefaultNationEntity.Netherlands.countryCode
        mBinding.editDhlInfoName.setText("")
        mBinding.editDhlInfoPhone.editText.setText("")
        mBinding.editDhlInfoEmail.setText("")
        mBinding.editDhlInfoNumber.setText("")
    }

    /**
     * Calls setWindowAlpha with no argument before showing; the dismiss listener later calls it
     * with 1f.
     */
    private fun show(anchor: View) {
        (anchor.context as BaseActivity<*>).setWindowAlpha()
        showAtLocation(anchor, Gravity.TOP, 0, 0)
        update()
    }

    private fun show(context: Context?) {
        // With any other context nothing is shown and the alpha is left unchanged.
        if (context is BaseActivity<*>) {
            context.setWindowAlpha()
            // Anchored to the content view at the top with zero offsets; with MATCH_PARENT size
            // the popup spans the window.
            showAtLocation(context.findViewById<View>(android.R.id.content), Gravity.TOP, 0, 0)
            update()
        }
    }

    /**
     * Receives closeTarget on each dismissal; callers subscribe through windowDismiss().
     */
    private val dismissSubject = PublishSubject.create<String>()
    fun windowDismiss(): Observable<String> = dismissSubject
    private var closeTarget = "auto"
    fun closeClick(){

    }
}

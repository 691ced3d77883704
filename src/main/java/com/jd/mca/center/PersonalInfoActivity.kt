/*
 * Lets a member edit their avatar, first, middle and last names, and birthday, then save them to
 * the server. initView wires everything through RxJava streams. Picking a photo pushes the result
 * into mPhotoResultSubject, which uploads the cropped file and stores the returned URL in mAvatar.
 * Text changes keep the name fields in sync, and the save button is enabled only when first name,
 * last name and birthday are valid. Saving sends the shared fields (mAvatar, names, mBirthday),
 * then refreshes app info and closes the screen. Fields start from cached member info, or from a
 * personal-info request when none is cached.
 */
package com.jd.mca.center

import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.ColorUploadFileBody
import com.jd.mca.api.body.PersonalInfoBody
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ActivityPersonalInfoBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.MemberUtil
import com.jd.mca.util.PictureLibUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TextInputFilter
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.TOAST_TYPE_SUCCESS
import com.jd.mca.util.TOAST_TYPE_WARNING
import com.jd.mca.util.toast
import com.jd.mca.widget.JDDatePickerPopupWindow
import com.jd.mca.widget.PictureSelectorPopupWindow
import com.jd.mca.widget.pictureSelector.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit

class PersonalInfoActivity : BaseActivity<ActivityPersonalInfoBinding>(ActivityPersonalInfoBinding::inflate) {

    /**
     * Avatar URL sent on save; starts from the user info's image URL and is replaced after each
     * successful upload.
     */
    private var mAvatar: String? = null

    /**
     * Today's year, month (zero-based) and day, read when the activity is constructed; the init
     * block below depends on these being declared first.
     */
    private var mYear: Int = Calendar.getInstance().get(Calendar.YEAR)
    private var mMonth: Int = Calendar.getInstance().get(Calendar.MONTH)
    private var mDay: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    /**
     * Chosen birthday in epoch milliseconds at local midnight; 0 until loaded or picked, and sent
     * as a decimal string on save.
     */
    internal var mBirthday: Long = 0
    /**
     * Latest birthday allowed, i.e. the member must be at least 18. A picked day later than this
     * value is rejected.
     */
    internal val mStartBirthday: Long

    init {
        // earliest allowed birthday: today 18 years ago, at midnight
        val cal = Calendar.getInstance()
        // Example: if today is day 15 of month M in year Y, this gives day 15 of M in year Y-18 at
        // 00:00:00. Calendar is lenient by default, so a Feb 29 with no counterpart 18 years back
        // rolls over to Mar 1.
        cal[mYear - 18, mMonth, mDay, 0, 0] = 0
        cal.clear(Calendar.MILLISECOND)
        mStartBirthday = cal.time.time
    }

    private var mFirstName = ""
    private var mMiddleName = ""
    private var mLastName = ""

    /**
     * Created on first show. Both the camera and album branches crop to a square and send the
     * picked media into mPhotoResultSubject; cancelling emits nothing.
     */
    private val mPictureSelectorPopupWindow: PictureSelectorPopupWindow by lazy {
        PictureSelectorPopupWindow(this).also { pop ->
            pop.photoClicks().compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(this)).subscribe {
                            // Camera capture with cropping; the crop output path is what the
                            // upload stream reads later.
                            PictureSelector.create(this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .setPictureCropStyle(PictureLibUtil.makeCropParameterStyle(this))
                                    .isEnableCrop(true)
                                    .withAspectRatio(1, 1)
                                    .freeStyleCropEnabled(true)

                                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                                        override fun onResult(result: List<LocalMedia>) {
                                            mPhotoResultSubject.onNext(result)
                                        }

                                        override fun onCancel() {
                                        }

                                    })
                    }

            pop.albumClicks().compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(this)).subscribe {
                            // Gallery picker limited to one image with the in-picker camera
                            // hidden, so the result list holds at most one item.
                            PictureSelector.create(this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .isCamera(false)
                                    .setPictureStyle(PictureLibUtil.makePictureParameterStyle(this))
                                    .setPictureCropStyle(PictureLibUtil.makeCropParameterStyle(this))
                                    .maxSelectNum(1)
                                    .imageSpanCount(3)
                                    .isMaxSelectEnabledMask(true)
                                    .isEnableCrop(true)
                                    .withAspectRatio(1, 1)
                                    .freeStyleCropEnabled(true)

                                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                                        override fun onResult(result: List<LocalMedia>) {
                                            mPhotoResultSubject.onNext(result)
                                        }

                                        override fun onCancel() {
                                        }

                                    })
                    }
        }
    }

    /**
     * Created on first use; initView touches it when prefilling the birthday, so its subscriptions
     * exist before any click.
     */
    private val mDatePickerPopupWindow: JDDatePickerPopupWindow by lazy {
        JDDatePickerPopupWindow(this).also { pop ->
            pop.setYearUpLimit(0)
            // Restores the window dimming applied by setWindowAlpha when the birthday row was
            // clicked.
            pop.windowDismiss().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this)).subscribe {
                recoverWindowAlpha()
            }

            pop.dateConfirms().compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this))
                    .subscribe({ data ->
                        val cal = Calendar.getInstance()
                        // The picked value is normalised to local midnight of its day so it
                        // compares on the same basis as mStartBirthday.
                        cal.timeInMillis = data.from
                        val chosenDay = Calendar.getInstance()
                        chosenDay[cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH], 0, 0] = 0
                        chosenDay.clear(Calendar.MILLISECOND)
                        val chosenDayMillis = chosenDay.time.time
                        // Strictly later than the limit means under 18. A pick one day after the
                        // limit is rejected with a warning, and the previous birthday and label
                        // stay unchanged.
                        if (chosenDayMillis > mStartBirthday) {
                            toast(getString(R.string.member_register_birth_under_18), TOAST_TYPE_WARNING)

                        } else {
                            mBirthday = chosenDayMillis

                            // Changing the label also feeds birthdayEnabled, which can enable the
                            // save button.
                            mBinding.birthdayTextview.text = CommonUtil.makeDateDesc(this, mBirthday)
                        }
                    })
        }
    }

    /**
     * Carries picker results from the popup callbacks to the upload stream built in initView.
     */
    internal val mPhotoResultSubject = PublishSubject.create<List<LocalMedia>>()




    /**
     * Returns a fresh request each time it is invoked. It emits Unit only when the server reports
     * success; otherwise it shows the server message and completes empty, so the save chain stops
     * without finishing the activity.
     */
    private val updatePersonalInfo = {
        showLoading()
        val body = PersonalInfoBody(mAvatar, mFirstName, mMiddleName, mLastName, mBirthday.toString())
        ApiFactory.getInstance().updatePersonalInfo(body)
                .doOnNext { dismissLoading() }
                .switchMap {
                    if (it.success == true) {
                        Observable.just(Unit)
                    } else {
                        toast(it.retMsg, TOAST_TYPE_ERROR)
                        Observable.empty<Unit>()
                    }
                }
    }

    /**
     * Refreshes app info after a save; the response is reduced to Unit because only its arrival
     * matters here.
     */
    private val getAppInfo = {
        showLoading()
        ApiFactory.getInstance().getAppInfo()
                .doOnNext { dismissLoading() }
                .map { Unit }
    }

    override fun initView() {

        // Registers the three name inputs with the base class's focus handling.
        addInputFocusViews {
            putView(mBinding.firstNameEdittext.editText)
            putView(mBinding.middleNameEdittext.editText)
            putView(mBinding.lastNameEdittext.editText)
        }
        mBinding.firstNameEdittext.editText.filters = arrayOf<InputFilter>(
                TextInputFilter(this, "^[A-Za-z ]+$", getString(R.string.join_member_name_input_char_hint))
        )
        mBinding.middleNameEdittext.editText.filters = arrayOf<InputFilter>(
                TextInputFilter(this, "^[A-Za-z ]+$", getString(R.string.join_member_name_input_char_hint))
        )
        mBinding.lastNameEdittext.editText.filters = arrayOf<InputFilter>(
                TextInputFilter(this, "^[A-Za-z ]+$", getString(R.string.join_member_name_input_char_hint))
        )

        mBinding.titleLayout.initView(getString(R.string.personal_info_title))

        // Hides the keyboard before showing the photo source popup anchored to the avatar row.
        mBinding.avatarLayout.clicks().compose(RxUtil.singleClick())// 头像
                .to(RxUtil.autoDispose(this))
                .subscribe { SystemUtil.hintKeyBoard(mBinding.avatarLayout);mPictureSelectorPopupWindow.show(mBinding.avatarLayout) }

        // Empty result lists are dropped. Only the first item is used, and the switchMap means a
        // newer pick cancels an upload still in flight.
        mPhotoResultSubject.compose(RxUtil.getSchedulerComposer())
                .filter { it.isNotEmpty() }
                .map {
                    val file = File(it[0].cutPath)
                    val fileBase64 = SystemUtil.file2Base64(file)
                    // The name uses the current millisecond timestamp with a .jpg suffix.
                    ColorUploadFileBody(fileBase64, 0, System.currentTimeMillis().toString() + ".jpg", "image/jpg")
                }

                .doOnNext { showLoading(false) }
                .switchMap { ApiFactory.getInstance().uploadFileColor(it) }
                .doOnNext { dismissLoading() }
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    // A response with no data counts as a failure; on success the avatar preview
                    // updates at once, but the server profile changes only on save.
                    if (it.data != null) {
                        mAvatar = it.data?.fileDownloadUri
                        updateAvatar()
                    } else {
                        toast(it.getMsg(this), TOAST_TYPE_ERROR)
                    }
                }


        // Cached membership info; when it is null, the fields are filled from the network request
        // at the bottom instead.
        val memberInfo = MemberUtil.getMemberInfo(this)
        val info = memberInfo?.membershipInfo

        mBinding.firstNameEdittext.setInputTitle(getString(R.string.personal_info_fistName))
        mBinding.firstNameEdittext.setHint(getString(R.string.center_personal_info_first_name_hint))
        // The error lambda returns an empty string for valid input and a message for empty or
        // special-character input.
        mBinding.firstNameEdittext
                .setError {
                    if (it.isEmpty()) {
                        getString(R.string.center_personal_info_first_name_require)
                    } else if (CommonUtil.checkSpecialChar(it)) {
                        getString(R.string.first_name_include_special_char_tip)
                    } else {
                        ""
                    }
                }
        mBinding.firstNameEdittext.setInputValue(info?.firstName?:"")
        mBinding.firstNameEdittext.editText.inputType = InputType.TYPE_CLASS_TEXT
        // This replaces the filters set earlier in this method: letters and spaces only, capped at
        // 15 characters.
        mBinding.firstNameEdittext.editText.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(15),
                TextInputFilter(baseContext, "^[A-Za-z ]+$", "")
        )

        mBinding.middleNameEdittext.setInputTitle(getString(R.string.address_user_middle_name_hint))
        mBinding.middleNameEdittext.setHint(getString(R.string.center_personal_info_middle_name_hint))
        mBinding.middleNameEdittext.setError {
            if (CommonUtil.checkSpecialChar(it)) {
                getString(R.string.middle_name_include_special_char_tip)
            } else {
                ""
            }
        }
        // The middle name field is filled from and saved to the prefix value.
        mBinding.middleNameEdittext.setInputValue(info?.prefix?:"")
        mBinding.middleNameEdittext.editText.inputType = InputType.TYPE_CLASS_TEXT
        // Middle name is capped at 20 characters.
        mBinding.middleNameEdittext.editText.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(20),
                TextInputFilter(baseContext, "^[A-Za-z ]+$", "")
        )

        mBinding.lastNameEdittext.setInputTitle(getString(R.string.member_register_last_name_hint))
        mBinding.lastNameEdittext.setHint(getString(R.string.center_personal_info_last_name_hint))
        mBinding.lastNameEdittext
                .setError {
                    if (it.isEmpty()) {
                        getString(R.string.center_personal_info_last_name_require)
                    } else if (CommonUtil.checkSpecialChar(it)) {
                        getString(R.string.last_name_include_special_char_tip)
                    } else {
                        ""
                    }
                }
        mBinding.lastNameEdittext.setInputValue(info?.lastName?:"")
        mBinding.lastNameEdittext.editText.inputType = InputType.TYPE_CLASS_TEXT
        // Last name is capped at 20 characters.
        mBinding.lastNameEdittext.editText.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(20),
                TextInputFilter(baseContext, "^[A-Za-z ]+$", "")
        )
        // Each stream stores the trimmed text in its field for the save body and maps it to a
        // validity flag. distinctUntilChanged emits only when validity flips.
        val firstName = mBinding.firstNameEdittext.editText.textChanges()
                .doOnNext { mFirstName = it.toString().trim() }
                .map { mFirstName.isNotEmpty() && !CommonUtil.checkSpecialChar(mFirstName) }
                .distinctUntilChanged()
        val middleName = mBinding.middleNameEdittext.editText.textChanges()
                .doOnNext { mMiddleName = it.toString().trim() }
                .map { it.length > 0 && !CommonUtil.checkSpecialChar(mMiddleName) }
                .distinctUntilChanged()
        val lastName = mBinding.lastNameEdittext.editText.textChanges()
                .doOnNext { mLastName = it.toString().trim() }
                .map { mLastName.isNotEmpty() && !CommonUtil.checkSpecialChar(mLastName) }
                .distinctUntilChanged()
        // middle name is optional, only first and last name are required
        val nameEnabled = Observable.combineLatest(firstName, middleName, lastName,
                { t1, _, t3 -> return@combineLatest t1 && t3 })

        // 出生日期
        mBinding.birthdayLayout.clicks().compose(RxUtil.singleClick())// 生日
                .to(RxUtil.autoDispose(this))
                .subscribe {
                    // Dims the window; the dismiss subscription on the picker restores it.
                    setWindowAlpha()
                    mDatePickerPopupWindow.showAtLocation(mBinding.birthdayLayout, Gravity.TOP, 0, 0)
                    mDatePickerPopupWindow.update()
                }

        // A non-empty label counts as a chosen birthday; the underline is drawn stronger (0.2
        // alpha) once set, fainter (0.08) when blank.
        val birthdayEnabled = mBinding.birthdayTextview.textChanges()
                .map {
                    it.isNotEmpty()
                }
                .distinctUntilChanged()
                .doOnNext {
                    mBinding.birthdayBottomLine.alpha = if (it) 0.2f else 0.08f
                }

        // 保存按钮是否可用
        Observable.combineLatest(nameEnabled, birthdayEnabled, { t1, t2 -> return@combineLatest t1 && t2 })
                .to(RxUtil.autoDispose(this))
                .subscribe { mBinding.saveTextview.isEnabled = it }


        // 保存按钮
        mBinding.saveTextview.clicks().compose(RxUtil.singleClick())
                .switchMap { updatePersonalInfo() }
                .switchMap { getAppInfo() }
                .doOnNext { toast(getString(R.string.personal_info_save_success), TOAST_TYPE_SUCCESS) }
                .delay(500, TimeUnit.MILLISECONDS)
                .to(RxUtil.autoDispose(this)).subscribe { finish() }

        // Keeps the current avatar when the user saves without uploading a new one.
        mAvatar = CommonUtil.getUserInfo(this)?.yunBigImageUrl
        updateAvatar()

        if(info!=null){
            // A missing birthday becomes 0. Calendar.MONTH is zero-based, so +1 passes months as 1
            // to 12 to the picker.
            mBirthday = info.birthday?.toLong()?:0
            mBinding.birthdayTextview.text = CommonUtil.makeDateDesc(this, mBirthday)
            val cal = Calendar.getInstance()
            cal.timeInMillis = mBirthday
            mDatePickerPopupWindow.updateFromTime(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1, cal.get(Calendar.DAY_OF_MONTH))
        }else{
            // Fallback when no member info is cached: fills the names and birthday from the
            // server, or shows the error message when data is null.
            ApiFactory.getInstance().getPersonalInfo()
                    .doOnNext { dismissLoading() }
                    .to(RxUtil.autoDispose(this)).subscribe {
                        if (it.data != null) {
                            mBinding.firstNameEdittext.setInputValue(it.data?.firstName ?: "")
                            mBinding.middleNameEdittext.setInputValue(it.data?.prefix ?: "")
                            mBinding.lastNameEdittext.setInputValue(it.data?.lastName ?: "")
                            mBirthday = it.data?.birthday?.toLong() ?: 0
                            mBinding.birthdayTextview.text = CommonUtil.makeDateDesc(this, mBirthday)
                            val cal = Calendar.getInstance()
                            cal.timeInMillis = mBirthday
                            mDatePickerPopupWindow.updateFromTime(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1, cal.get(Calendar.DAY_OF_MONTH))
                        } else {
                            toast(it.retMsg, TOAST_TYPE_ERROR)
                        }
                    }
        }


    }

    /**
     * Null or empty URL loads the default avatar drawable as the placeholder.
     */
    private fun updateAvatar() {
        if (mAvatar.isNullOrEmpty()) {
            ImageUtil.loadImage(mBinding.avatarImageview, mAvatar, R.drawable.ic_avatar_default)
        } else {
            ImageUtil.loadImage(mBinding.avatarImageview, mAvatar)
        }
    }
}

/*
 * A vertical layout for collecting up to MAX_PHOTO_COUNT photos: tapping the add slot opens a
 * popup offering the camera or the gallery, and the chosen images feed one subject. Each image's
 * compressed file is Base64-encoded and uploaded on its own, and every returned download URI is
 * appended to mPhotos. mPhotos is the source of truth: after each upload or delete the adapter
 * list is rebuilt from it, with a trailing add slot while under the limit. Every adapter data
 * change refreshes the counter and pushes mPhotos to photoConfirms subscribers. The hosting
 * context is cast to both LifecycleOwner and BaseActivity throughout.
 */
package com.jd.mca.aftersale.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding4.recyclerview.dataChanges
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.ColorUploadFileBody
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.JD
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.AftersaleUploadLayoutBinding
import com.jd.mca.databinding.ItemAftersaleAddPhotoBinding
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.PermissionUtil
import com.jd.mca.util.PictureLibUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import com.jd.mca.widget.PictureSelectorPopupWindow
import com.jd.mca.widget.pictureSelector.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File

class AfterSaleUploadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * Caps mPhotos; it gates add-slot clicks, limits how many gallery images can be picked,
         * and decides whether the trailing add slot is shown.
         */
        private const val MAX_PHOTO_COUNT = 6
    }

    private lateinit var mBinding: AftersaleUploadLayoutBinding

    /**
     * Built on first use, at the first add-slot click, so the three subscriptions below are made
     * once and live with the host lifecycle.
     */
    private val mUploadPopupWindow: PictureSelectorPopupWindow by lazy {
        PictureSelectorPopupWindow(context).apply {

            // Undoes the setWindowAlpha dimming applied when the popup is shown.
            windowDismiss()
                    .compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe {
                        (context as BaseActivity<*>).recoverWindowAlpha()
                    }

            photoClicks()
                    .compose(RxUtil.getSchedulerComposer())
                    .flatMap {

                        // A fresh code per click, so the filter below drops results belonging to
                        // other permission requests, and take(1) ends the inner stream after the
                        // matching one.
                        val code = PermissionUtil.makePermissionCode()

                        // only the result answering this request is taken
                        PermissionUtil.requestPermission(context, android.Manifest.permission.CAMERA, code)
                                .filter { it.first == code }
                                .take(1)
                                .map { it.second }
                    }
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe {
                        PictureSelector.create(context as BaseActivity<*>)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCompress(true)
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: MutableList<LocalMedia>) {
                                        // Camera and gallery both push into the same subject, so
                                        // captured and picked images follow one upload path.
                                        mPhotoResultSubject.onNext(result)
                                    }

                                    override fun onCancel() {

                                    }
                                })
                    }

            albumClicks()
                    .compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe {
                        val selectorStyle = PictureLibUtil.makePictureParameterStyle(context)

                        PictureSelector.create(context as BaseActivity<*>)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCamera(false)
                                .setPictureStyle(selectorStyle)
                                .maxSelectNum(MAX_PHOTO_COUNT - mPhotos.size)
                                .imageSpanCount(3)
                                .isMaxSelectEnabledMask(true)
                                .isCompress(true)
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: MutableList<LocalMedia>) {
                                        mPhotoResultSubject.onNext(result)
                                    }

                                    override fun onCancel() {

                                    }
                                })
                    }
        }
    }


    /**
     * Carries each batch of picked images from the picker callbacks to the upload pipeline in
     * init.
     */
    private val mPhotoResultSubject: PublishSubject<List<LocalMedia>> = PublishSubject.create()
    /**
     * Publishes mPhotos after adapter data changes; exposed through photoConfirms.
     */
    private val mPhotoListSubject: PublishSubject<List<String>> = PublishSubject.create()

    /**
     * Uploaded download URIs in the order their uploads answered; adapter positions 0..size-1 map
     * to these indices.
     */
    private val mPhotos: ArrayList<String> = arrayListOf()

    private val mPhotoAdapter: PhotoAdapter by lazy {
        // Starts with only the add slot, since an item whose second is false is drawn as the add
        // button.
        PhotoAdapter(listOf("" to false))
    }

    init {

        orientation = VERTICAL

        // Passing this as parent attaches the inflated children directly to this layout.
        mBinding = AftersaleUploadLayoutBinding.inflate(LayoutInflater.from(context), this)

        mBinding.photoRecyclerview.apply {
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            adapter = mPhotoAdapter
        }

        // Shows the limit as "/6"; the current count goes into photoCountTextview on each data
        // change.
        mBinding.photoMaxCountTextview.text = "/${MAX_PHOTO_COUNT}"

        mBinding.photoMaxCountTextview.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    val content = context.getString(R.string.aftersale_choose_photo_question_tips)

                    // Tapping the limit text shows a modal with the photo tips; its result is
                    // ignored.
                    JD.showModal(context, null, content, context.getString(R.string.aftersale_review_add_ok), null, false, true, 3)
                            .to(RxUtil.autoDispose(context as LifecycleOwner))
                            .subscribe()
                }

        // Add-slot taps open the picker popup, but only while fewer than MAX_PHOTO_COUNT photos
        // are uploaded.
        mPhotoAdapter.itemChildClicks()
                .filter { it.view.id == R.id.upload_photo_layout }
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .filter { mPhotos.size < MAX_PHOTO_COUNT }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    (context as BaseActivity<*>).setWindowAlpha()
                    mUploadPopupWindow.showAtLocation(this@AfterSaleUploadView, Gravity.TOP, 0, 0)
                    mUploadPopupWindow.update()
                }

        mPhotoAdapter.itemChildClicks()
                .filter { it.view.id == R.id.delete_imageview }
                .compose(RxUtil.singleClick())
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // The position doubles as an mPhotos index because photos come first in the
                    // adapter, in the same order, with the slot last.
                    mPhotos.removeAt(it.position)

                    // After a delete the list is always under the limit, so the add slot is
                    // appended unconditionally; for example 6 photos with position 2 deleted
                    // becomes 5 photos plus the slot.
                    val data: MutableList<Pair<String, Boolean>> = mutableListOf<Pair<String, Boolean>>().also { result ->
                        mPhotos.forEach { photo ->
                            result.add(photo to true)
                        }
                    }
                    data.add("" to false)

                    mPhotoAdapter.setNewData(data)
                }

        // Reads compressPath, which the picker fills because both pickers set isCompress(true);
        // each file becomes a Base64 body named after the current time in milliseconds.
        mPhotoResultSubject.compose(RxUtil.getSchedulerComposer())
                .map { list ->
                    list.map { result ->
                        val base64 = SystemUtil.file2Base64(File(result.compressPath))
                        ColorUploadFileBody(base64, 0, "${System.currentTimeMillis()}.jpg", "image/jpg")
                    }
                }
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // Each body is uploaded as its own request with its own loading indicator, so
                    // responses may arrive, and be appended, in a different order than the images
                    // were picked.
                    it.forEach { body ->
                        if (context is BaseActivity<*>) {
                            context.showLoading(false)
                        }
                        ApiFactory.getInstance().uploadFileColor(body)
                                .doOnNext {
                                    // Loading is dismissed on every response, before data is
                                    // checked, so failed uploads also clear it.
                                    if (context is BaseActivity<*>) {
                                        context.dismissLoading()
                                    }
                                }
                                .to(RxUtil.autoDispose(context as LifecycleOwner))
                                .subscribe {
                                    val download = it.data
                                    if (download != null) {
                                        // Only a non-null data counts as success; otherwise the
                                        // response message is shown as an error toast.
                                        mPhotos.add(download.fileDownloadUri)

                                        val data: MutableList<Pair<String, Boolean>> = mutableListOf<Pair<String, Boolean>>().also { result ->
                                            mPhotos.forEach { photo ->
                                                result.add(photo to true)
                                            }
                                        }

                                        // The add slot is kept only below the limit; for example 5
                                        // photos plus one upload reaches 6 and the slot
                                        // disappears.
                                        if (mPhotos.size < MAX_PHOTO_COUNT) {
                                            data.add("" to false)

                                            mPhotoAdapter.setNewData(data)
                                        } else {
                                            mPhotoAdapter.setNewData(data)
                                        }
                                    } else {
                                        if (context is BaseActivity<*>) {
                                            context.toast(it.getMsg(context), TOAST_TYPE_ERROR)
                                        }
                                    }
                                }
                    }
                }

        mPhotoAdapter.dataChanges()
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // Counts mPhotos, not adapter items, so the add slot never adds to the count.
                    mBinding.photoCountTextview.text = mPhotos.size.toString()
                    // Emits the mPhotos instance itself, not a copy, so receivers see later
                    // additions and removals.
                    mPhotoListSubject.onNext(mPhotos)
                }
    }

    /**
     * A PublishSubject, so subscribers get only lists emitted after they subscribe.
     */
    fun photoConfirms(): Observable<List<String>> = mPhotoListSubject


    /**
     * Each item pairs a photo URI with a flag: true draws the photo with its delete button, false
     * draws the add slot.
     */
    private class PhotoAdapter(data: List<Pair<String, Boolean>>) : RxBaseQuickAdapter<Pair<String, Boolean>, BaseViewHolder>(R.layout.item_aftersale_add_photo, data) {
        // an item with second == false is the "add photo" slot
        override fun convert(helper: BaseViewHolder, item: Pair<String, Boolean>) {
            val photo = item.first
            val isChoose = item.second

            // Registers both child views so their taps reach itemChildClicks, where the view id
            // separates delete from add.
            helper.addOnClickListener(R.id.delete_imageview)
            helper.addOnClickListener(R.id.upload_photo_layout)

            val binding = getBinding(helper, ItemAftersaleAddPhotoBinding::bind)

            // Only one of the two layouts is visible per item, so a photo item never shows the add
            // button and the reverse.
            if (isChoose) {
                binding.photoLayout.visibility = View.VISIBLE
                binding.uploadPhotoLayout.visibility = View.GONE

                ImageUtil.loadImage(binding.photoImageview, photo)
            } else {
                binding.photoLayout.visibility = View.GONE
                binding.uploadPhotoLayout.visibility = View.VISIBLE
            }
        }
    }
}

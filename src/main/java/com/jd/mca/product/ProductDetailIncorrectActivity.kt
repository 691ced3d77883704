/*
 * Shows a form for reporting wrong product detail information, sends it to the server with the SKU
 * id, and closes the screen once the server reports success. The form has reasons loaded from the
 * server and shown as checkboxes, a description of up to 200 characters with emoji and symbol
 * characters filtered out, and up to six photos. Photos picked by camera or gallery go through
 * mPhotoResultSubject to an upload pipeline, which adds the returned URLs to mPhotos. mPhotos is
 * the shared state: the photo list always shows it as (url, true) pairs, plus a trailing ("",
 * false) add tile while below the limit. Submitting sends the selected reasons and these URLs.
 */
package com.jd.mca.product

import android.Manifest
import android.text.InputFilter
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.touches
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.JDApplication
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.ColorUploadFileBody
import com.jd.mca.api.entity.ProductDetailFeedbackReasonEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ActivityProductDetailFeedbackBinding
import com.jd.mca.databinding.ItemFeedbackAddPhotoBinding
import com.jd.mca.databinding.ItemFeedbackReasonBinding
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
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import java.util.regex.Pattern

/** 商品信息不准反馈 */
class ProductDetailIncorrectActivity : BaseActivity<ActivityProductDetailFeedbackBinding>(
	ActivityProductDetailFeedbackBinding::inflate,
	pageId = "goodsdetail"
) {
	/**
	 * Created lazily on the first tap of the add tile, so its click subscriptions are set up only
	 * once. Dismissal undoes the dimming applied by setWindowAlpha before showing.
	 */
	private val mUploadPopupWindow: PictureSelectorPopupWindow by lazy {
		val popupWindow = PictureSelectorPopupWindow(this)
		popupWindow.windowDismiss()
			.compose(RxUtil.getSchedulerComposer())
			.to(RxUtil.autoDispose(this))
			.subscribe { recoverWindowAlpha() }

		// 拍照点击事件
		popupWindow.photoClicks()
			.compose(RxUtil.getSchedulerComposer())
			.flatMap {
				// A fresh request code lets only this request's result pass the filter, and
				// take(1) ends the inner stream after that one result.
				val requestCode = PermissionUtil.makePermissionCode()
				return@flatMap PermissionUtil.requestPermission(this@ProductDetailIncorrectActivity, Manifest.permission.CAMERA, requestCode)
					.filter { p -> p.first == requestCode }.take(1).map {
						it.second
					}
			}
			.to(RxUtil.autoDispose(this))
			.subscribe {
				PictureSelector.create(this@ProductDetailIncorrectActivity)
					.openCamera(PictureMimeType.ofImage())
					.imageEngine(GlideEngine.createGlideEngine())
					.isCompress(true)
					.forResult(object : OnResultCallbackListener<LocalMedia> {
						override fun onCancel() {
						}

						// Picked images are only emitted here; encoding and upload happen in the
						// mPhotoResultSubject subscription in initView.
						override fun onResult(result: MutableList<LocalMedia>) {
							mPhotoResultSubject.onNext(result)
						}
					})
			}

		// 从相册选取
		popupWindow.albumClicks()
			.compose(RxUtil.getSchedulerComposer())
			.to(RxUtil.autoDispose(this))
			.subscribe {
				PictureSelector.create(this)
					.openGallery(PictureMimeType.ofImage())
					.imageEngine(GlideEngine.createGlideEngine())
					.isCamera(false)
					.setPictureStyle(PictureLibUtil.makePictureParameterStyle(this))
					.maxSelectNum(MAX_PHOTO_COUNT - mPhotos.size)
					.imageSpanCount(3)
					.isMaxSelectEnabledMask(true)
					.isCompress(true)
					.forResult(object : OnResultCallbackListener<LocalMedia> {
						override fun onCancel() {
						}

						override fun onResult(result: MutableList<LocalMedia>) {
							mPhotoResultSubject.onNext(result)
						}
					})
			}

		return@lazy popupWindow
	}
	/**
	 * Falls back to 0 when the launching intent carries no SKU id.
	 */
	private val mSkuId: Long by lazy {
		intent.getLongExtra(
			"TAG_SKU_ID",
			0
		)
	}

	/**
	 * Suffix for the character counter, giving text such as "37/200".
	 */
	private val maxInputCount: String = "/$MAX_INPUT_COUNT"

	private val mPhotos = arrayListOf<String>()

	/**
	 * Starts with only the add tile; an empty URL with false marks the tile that opens the picker.
	 */
	private val mPhotoAdapter: PhotoAdapter by lazy {
		PhotoAdapter(listOf("" to false))
	}

	private val mReasonAdapter: ReasonAdapter by lazy {
		ReasonAdapter(emptyList())
	}


	override fun initView() {
		mBinding.vStatusBar.updateLayoutParams { height = statusBarHeight }
		mBinding.photosRecyclerview.adapter = mPhotoAdapter
		mBinding.photosRecyclerview.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
		mBinding.reasonsRecyclerview.adapter = mReasonAdapter
		mBinding.reasonsRecyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
		mBinding.backImageview.clicks()
			.to(RxUtil.autoDispose(this))
			.subscribe {
				finish()
			}
		ApiFactory.getInstance().getProductDetailFeedbackReasons()
			.to(RxUtil.autoDispose(this))
			.subscribe {
				// The title above the reasons shows only when the call succeeds and returns data;
				// otherwise it stays hidden.
				if (it.success == true) {
					it.data?.run {
						mBinding.tvTitle.visibility = View.VISIBLE
						mReasonAdapter.setNewData(errorTypeList)
					} ?: run { mBinding.tvTitle.visibility = View.GONE }
				} else mBinding.tvTitle.visibility = View.GONE
			}
		// Tapping anywhere on a reason row flips its checkbox, and ReasonAdapter's checked
		// listener then updates mSelectedReasons.
		mReasonAdapter.itemChildClicks()
			.compose(RxUtil.singleClick())
			.filter { it.view.id == R.id.ll_reason }
			.to(RxUtil.autoDispose(this))
			.subscribe {
				val checkBox = it.view.findViewById<CheckBox>(R.id.reason_checkbox)
				checkBox.isChecked = !checkBox.isChecked
			}
		// 显示已输入字数
		mBinding.infoIncorrectEdittext.textChanges()
			.to(RxUtil.autoDispose(this))
			.subscribe {
				val text = "${it.length}$maxInputCount"
				mBinding.tvInfoIncorrectCount.text = text
			}
		// Keeps the parent from intercepting touches while a finger is down, so the multi-line
		// field can scroll its own text; returning false lets the field handle the event normally.
		mBinding.infoIncorrectEdittext.touches {
			when (it.action) {
				MotionEvent.ACTION_DOWN -> {
					mBinding.infoIncorrectEdittext.parent.requestDisallowInterceptTouchEvent(true)
				}
				MotionEvent.ACTION_UP -> {
					mBinding.infoIncorrectEdittext.parent.requestDisallowInterceptTouchEvent(false)
				}
				else -> {
				}
			}
			false
		}.to(RxUtil.autoDispose(this)).subscribe { }
		// Matches characters in these ranges, which the first input filter below uses to reject
		// emoji.
		val emojiPattern = Pattern.compile(
			"[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
			Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
		)
		// 设置表情和其他异常字符限制
		mBinding.infoIncorrectEdittext.filters = arrayOf<InputFilter>(
			InputFilter { source, _, _, _, _, _ ->
				val emoji = emojiPattern.matcher(source)
				// An empty return rejects the whole inserted chunk if any character matches, and
				// null keeps the input as typed; pasting "ab" followed by an emoji inserts
				// nothing.
				if (emoji.find()) "" else null
			},
			// 过滤代理字符和其他符号
			InputFilter { source, start, end, _, _, _ ->
				(start until end).forEach {
					// Rejects the chunk on any surrogate or other-symbol character, covering
					// characters the pattern misses; the LengthFilter after it then caps the text
					// at MAX_INPUT_COUNT.
					val type = Character.getType(source[it])
					if (type == Character.SURROGATE.toInt()
						|| type == Character.OTHER_SYMBOL.toInt()
					) {
						return@InputFilter ""
					}
				}
				return@InputFilter null
			},
			// 长度限制
			InputFilter.LengthFilter(
				MAX_INPUT_COUNT
			)
		)
		// 添加照片点击事件
		mPhotoAdapter.itemChildClicks()
			.filter { it.view.id == R.id.upload_photo_layout }
			.compose(RxUtil.singleClick())
			.compose(RxUtil.getSchedulerComposer())
			.filter { mPhotos.size < MAX_PHOTO_COUNT }
			.to(RxUtil.autoDispose(this))
			.subscribe {
				// Dims the window before showing the picker popup; the popup's dismiss
				// subscription restores it.
				setWindowAlpha()
				mUploadPopupWindow.showAtLocation(
					mBinding.photosRecyclerview,
					Gravity.TOP,
					0,
					0
				)
				mUploadPopupWindow.update()
			}

		// 删除点击事件
		mPhotoAdapter.itemChildClicks()
			.filter { it.view.id == R.id.delete_imageview }.compose(RxUtil.singleClick())
			.compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(this))
			.subscribe {
				// The position indexes mPhotos directly because photo tiles always come before the
				// add tile. After a removal the count is below the limit, so the add tile is
				// always appended again.
				mPhotos.removeAt(it.position)
				mPhotoAdapter.setNewData(mPhotos.map {
					it to true
				} + listOf("" to false))
				mBinding.tvPhotoCount.text = mPhotos.size.toString()
			}
		// 调用上传文件接口
		mPhotoResultSubject.compose(RxUtil.getSchedulerComposer())
			.map { result ->
				result.map {
					// Uses the compressed file, since both picker paths enable compression.
					val file = File(it.compressPath)
					val base64 = SystemUtil.file2Base64(file)
					ColorUploadFileBody(
						base64,
						0,
						"${System.currentTimeMillis()}.jpg",
						"image/jpg"
					)
				}
			}
			.to(RxUtil.autoDispose(this))
			.subscribe {
				// Starts one upload per picked image, each showing its own loading state and
				// dismissing it when its response arrives. Each returned URL is appended to
				// mPhotos as its response is handled.
				it.forEach { body ->
					showLoading(false)
					ApiFactory.getInstance().uploadFileColor(body)
						.doOnNext { dismissLoading() }
						.to(RxUtil.autoDispose(this)).subscribe { result ->
							result.data?.run {
								mPhotos.add(this.fileDownloadUri)
								mBinding.tvPhotoCount.text = mPhotos.size.toString()
								// The add tile is kept only while fewer than MAX_PHOTO_COUNT
								// photos exist; at the limit the list holds photos alone, so the
								// add-photo click cannot fire.
								if (mPhotos.size < MAX_PHOTO_COUNT)
									mPhotoAdapter.setNewData(mPhotos.map {
										it to true
									} + listOf("" to false))
								else
									mPhotoAdapter.setNewData(mPhotos.map {
										it to true
									})
							} ?: toast(result.msg, TOAST_TYPE_ERROR)
						}
				}
			}
		// 点击了提交按钮
		mBinding.tvSubmit.clicks()
			.compose(RxUtil.singleClick())
			.to(RxUtil.autoDispose(this))
			.subscribe {
				// Sends the trimmed description, the reasons currently checked, and the server
				// URLs collected in mPhotos rather than local file paths.
				ApiFactory.getInstance().submitProductDetailFeedback(
					mSkuId,
					mBinding.infoIncorrectEdittext.text.trim().toString(),
					mReasonAdapter.mSelectedReasons,
					mPhotos
				).to(RxUtil.autoDispose(this))
					.subscribe { result ->
						if (result.success == true) {
							Toast.makeText(
								JDApplication.getInstance(),
								getString(R.string.aftersale_apply_success),
								Toast.LENGTH_SHORT
							).show()
							finish()
						} else {
							Toast.makeText(
								JDApplication.getInstance(),
								result.msg,
								Toast.LENGTH_SHORT
							).show()
						}
					}
			}

	}

	/**
	 * Carries picker results from the popup's callbacks into the upload pipeline built in
	 * initView.
	 */
	private val mPhotoResultSubject = PublishSubject.create<List<LocalMedia>>()

	private class PhotoAdapter(data: List<Pair<String, Boolean>>) :
		RxBaseQuickAdapter<Pair<String, Boolean>, BaseViewHolder>(
			R.layout.item_feedback_add_photo,
			data
		) {
		// first is the photo URL and second tells a photo tile from the add tile; both click
		// targets are registered, and the visible one decides which handler in initView runs.
		override fun convert(holder: BaseViewHolder, item: Pair<String, Boolean>) {
			val photoUrl = item.first
			val isPhoto = item.second
			holder.addOnClickListener(R.id.delete_imageview)
			holder.addOnClickListener(R.id.upload_photo_layout)
			holder.getBinding(ItemFeedbackAddPhotoBinding::bind).apply {
				if (isPhoto) {
					photoLayout.visibility = View.VISIBLE
					uploadPhotoLayout.visibility = View.GONE
					ImageUtil.loadImage(photoImageview,photoUrl)
				} else {
					photoLayout.visibility = View.GONE
					uploadPhotoLayout.visibility = View.VISIBLE
				}

			}
		}
	}

	private class ReasonAdapter(data: List<ProductDetailFeedbackReasonEntity>) :
		RxBaseQuickAdapter<ProductDetailFeedbackReasonEntity, BaseViewHolder>(
			R.layout.item_feedback_reason, data
		) {
		/**
		 * Reasons currently checked, read directly by the submit handler.
		 */
		val mSelectedReasons = mutableListOf<ProductDetailFeedbackReasonEntity>()
		override fun convert(
			holder: BaseViewHolder,
			item: ProductDetailFeedbackReasonEntity
		) {
			holder.addOnClickListener(R.id.ll_reason)
			holder.getBinding(ItemFeedbackReasonBinding::bind).apply {
				tvReason.text = item.errorTypeDesc
				reasonCheckbox.setOnCheckedChangeListener { _, isChecked ->
					if (isChecked) {
						mSelectedReasons.add(item)
					} else {
						// Removes by matching errorTypeId rather than by object equality.
						mSelectedReasons.firstOrNull {
							it.errorTypeId == item.errorTypeId
						}?.run {
							mSelectedReasons.remove(this)
						}
					}
				}
			}

		}
	}


	companion object {
		/**
		 * Bounds photos in three places: the add-photo click filter, the gallery's remaining
		 * selection count, and whether the add tile is appended.
		 */
		private const val MAX_PHOTO_COUNT = 6

		private const val MAX_INPUT_COUNT = 200

	}
}

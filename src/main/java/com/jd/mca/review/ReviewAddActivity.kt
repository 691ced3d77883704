/*
 * Lets the user rate and write a review for each product of one order, plus service scores held in
 * the list header, and then submit them. Prepare info loaded for the order is paired item by item
 * with a fresh UserComment; the list adapter holds these pairs, and each row's view holder writes
 * star, text and photo changes straight into its pair's UserComment. Submit builds an
 * AddReviewBody from those objects and the header's service scores. Photos come from the camera or
 * gallery; each one is uploaded as base64, and the returned download URI is added to the comment's
 * file list, which the row's photo grid shows with an upload tile at the end.
 */
package com.jd.mca.review

import android.Manifest
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding4.recyclerview.dataChanges
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.AddReviewBody
import com.jd.mca.api.body.ColorUploadFileBody
import com.jd.mca.api.body.UserComment
import com.jd.mca.api.entity.CommentPrepare
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ActivityReviewAddBinding
import com.jd.mca.databinding.ItemReviewAddBinding
import com.jd.mca.databinding.ItemReviewAddPhotoBinding
import com.jd.mca.review.widget.ReviewAddHeader
import com.jd.mca.review.widget.ReviewStarType
import com.jd.mca.review.widget.ReviewStarView
import com.jd.mca.util.AppReviewUtils
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.OrderUtil
import com.jd.mca.util.PermissionUtil
import com.jd.mca.util.PictureLibUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.PictureSelectorPopupWindow
import com.jd.mca.widget.pictureSelector.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.Pair
import kotlin.collections.emptyList
import kotlin.text.trim

/**
 * 添加评论（发表评论，服务评论）
 */
class ReviewAddActivity: BaseActivity<ActivityReviewAddBinding>(ActivityReviewAddBinding::inflate, pageId = "orderreview") {

    //订单编号
    private val mOrderId: Long by lazy { intent.getLongExtra("TAG_ORDER_ID",0L) }
    /**
     * Taken from the prepare response and sent back with the submission; it stays 0 if the
     * response never arrives.
     */
    private var mVoucherId: Long = 0
    /**
     * Each item pairs read-only product info with the UserComment that view holders change in
     * place; submission reads these same objects.
     */
    private val mReviewAdapter by lazy { ReviewAdapter(emptyList()) }
    private val mHeaderView by lazy { ReviewAddHeader(this@ReviewAddActivity) }

    override fun initView() {
        pageParams["orderID"] = "$mOrderId"

        mBinding.cancelTextview.clicks().take(1)
            .to(RxUtil.autoDispose(this))
            .subscribe { finish() }

        mBinding.reviewRecyclerview.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        mBinding.reviewRecyclerview.adapter = mReviewAdapter
        mReviewAdapter.addHeaderView(mHeaderView)

        showLoading()
        // Loads the order's products, fills the list, and then switches to watching adapter data
        // changes to keep the submit button state current.
        ApiFactory.getInstance().getReviewPrepareInfo(mOrderId)
            .doOnNext { dismissLoading() }
            .doOnNext {
                // A response without data cannot build a form, so the error message is shown and
                // the screen closes.
                if (it.data != null) {
                    val data = it.data!!
                    mVoucherId = data.voucherId

                    // Each product gets its own UserComment keyed by the product's commentId, so
                    // every answer is tied to the right product.
                    val productList = data.commentList.map { comment ->
                        comment to UserComment(comment.commentId)
                    }

                    // The header is told whether there is any product to review.
                    mHeaderView.setData(data.deliveryType, mOrderId, productList.isNotEmpty())
                    mReviewAdapter.setNewData(productList)
                } else {
                    toast(it.getMsg(this), TOAST_TYPE_ERROR)
                    finish()
                }
            }
            .switchMap { mReviewAdapter.dataChanges() }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Submit is enabled only when every product has a star score above 0. An empty
                // list makes all() true, which enables it.
                mBinding.submitTextview.isEnabled = mReviewAdapter.data.all { it.second.starScore > 0 }
            }

        //提交
        mBinding.submitTextview.clicks()
            .compose(RxUtil.singleClick())
            .doOnNext {
                // The button stays disabled while the request runs, so a second tap cannot send
                // the review twice.
                showLoading()
                mBinding.submitTextview.isEnabled = false
                JDAnalytics.trackEvent(pageId,"mca_orderreview_Click_submit"
                    , mapOf("orderID" to "$mOrderId"))
            }
            .switchMap {
                // A new random uuid is made for each submit attempt.
                val addReviewBody = AddReviewBody(
                    userComments = mReviewAdapter.data.map { it.second },
                    uuid = UUID.randomUUID().toString(),
                    voucherId = mVoucherId,
                    serviceComments = mHeaderView.getServiceScore()
                )
                // Both branches send the same request. The only difference is the Play review
                // check, which runs when no product score is below 4 and every service score is at
                // least 4. For example, products [5,4] with service [4,5] trigger it, but products
                // [5,3] do not.
                when(mReviewAdapter.data.any { it.second.starScore < 4 }) {
                    true -> ApiFactory.getInstance().addReview(addReviewBody)
                    false -> {
                        if (mHeaderView.getServiceScore().all { it.score >= 4 }) {
                            AppReviewUtils.checkGooglePlayReview()
                        }
                        ApiFactory.getInstance().addReview(addReviewBody)
                    }
                }
            }
            .doOnNext { dismissLoading(); mBinding.submitTextview.isEnabled = true }
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // A null success counts as failure here.
                when(it.success == true) {
                    true -> {
                        // Other screens are told that the order changed before this one closes.
                        OrderUtil.emitOrderStateChanged()
                        finish()
                    }
                    false -> toast(it.getMsg(this), TOAST_TYPE_ERROR)
                }
            }

    }

    /**
     * The adapter for product rows. Its data list is shared with the view holders, which change
     * items through the list position.
     */
    class ReviewAdapter(data: List<Pair<CommentPrepare, UserComment>>) : RxBaseQuickAdapter<Pair<CommentPrepare, UserComment>, ReviewAdapter.ReviewViewHolder>(R.layout.item_review_add,data) {
        companion object {
            //评论图片最大张数
            private const val MAX_PHOTO_COUNT = 6
        }

        /**
         * Runs on each bind or rebind, including the notifyDataSetChanged calls made after photo
         * changes.
         */
        override fun convert(holder: ReviewViewHolder, itemData: Pair<CommentPrepare, UserComment>) {
            val skuData = itemData.first
            val userComment = itemData.second
            getBinding(holder, ItemReviewAddBinding::bind).apply {
                skuImageView.updateImage(skuData.logoImgUrl)
                skuNameTextview.text = skuData.name
                vReviewStar.updateStar(userComment.starScore.toFloat(), ReviewStarType.BIG,true)
                // Restarts the holder's text watcher for this binding before the text is set, so
                // the count label and content follow the bound item's text.
                holder.textChangeStarts.onNext(Unit)
                reviewEdittext.setText(userComment.content)
                // The trailing empty string is a placeholder for the upload tile. For example, 2
                // files give a 3-item list, and position 2 shows the upload tile.
                holder.photoAdapter.setNewData(userComment.files + listOf(""))
            }
        }

        /**
         * Subscriptions are set up once, in init. At event time they find their item as
         * data[layoutPosition - headerLayoutCount], so they follow whatever item the holder is
         * bound to now. With one header, layoutPosition 1 maps to data[0].
         */
        inner class ReviewViewHolder(view: View) : BaseViewHolder(view) {
            /**
             * Each emission means a new bind and resubscribes to the EditText's text changes.
             */
            val textChangeStarts = PublishSubject.create<Unit>()
            /**
             * Carries picked or captured photos to the upload pipeline in init.
             */
            val mPhotoResultSubject = PublishSubject.create<List<LocalMedia>>()
            val photoAdapter by lazy { PhotoAdapter(emptyList()) }

            val vReviewStar by lazy { view.findViewById<ReviewStarView>(R.id.v_review_star) }
            val reviewEdittext by lazy { view.findViewById<EditText>(R.id.review_edittext) }
            val reviewCountTextview by lazy { view.findViewById<TextView>(R.id.review_count_textview) }
            val photoRecyclerview by lazy { view.findViewById<RecyclerView>(R.id.photo_recyclerview) }

            /**
             * Built on first use, the first time the upload tile is tapped.
             */
            private val mUploadPopupWindow by lazy {
                PictureSelectorPopupWindow(mContext).apply {
                    // Undoes the window dimming that was applied just before the popup was shown.
                    windowDismiss().compose(RxUtil.getSchedulerComposer())
                        .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                        .subscribe { (mContext as BaseActivity<*>).recoverWindowAlpha() }

                    photoClicks().compose(RxUtil.getSchedulerComposer())
                        .flatMap {
                            // A fresh request code lets the filter pick out only the result of
                            // this request; take(1) ends the stream after that result.
                            val code = PermissionUtil.makePermissionCode()
                            PermissionUtil.requestPermission(mContext,Manifest.permission.CAMERA,code)
                                .filter { it.first == code }
                                .take(1)
                                .map { it.second }
                        }
                        .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                        .subscribe {
                            // The camera photo is compressed, and the result goes to the same
                            // subject that gallery picks use.
                            PictureSelector.create(mContext as BaseActivity<*>)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCompress(true)
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: MutableList<LocalMedia>) = mPhotoResultSubject.onNext(result)
                                    override fun onCancel() {}
                                })
                        }

                    albumClicks().compose(RxUtil.getSchedulerComposer())
                        .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                        .subscribe {
                            PictureSelector.create(mContext as BaseActivity<*>)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCamera(false)
                                .setPictureStyle(PictureLibUtil.makePictureParameterStyle(mContext))
                                .maxSelectNum(MAX_PHOTO_COUNT - data[layoutPosition - headerLayoutCount].second.files.size)
                                .imageSpanCount(3)
                                .isMaxSelectEnabledMask(true)
                                .isCompress(true)
                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                    override fun onResult(result: MutableList<LocalMedia>) = mPhotoResultSubject.onNext(result)
                                    override fun onCancel() {}
                                })
                        }
                }
            }

            init {
                // Writes the chosen star score straight into the bound item's UserComment.
                vReviewStar.starChange
                    .compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                    .subscribe { data[layoutPosition - headerLayoutCount].second.starScore = it }

                // switchMap drops the previous text subscription on each rebind, so only the
                // current binding writes content.
                textChangeStarts.switchMap { reviewEdittext.textChanges() }
                    .compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                    .subscribe {
                        reviewCountTextview.text = mContext.getString(R.string.review_add_content_count,it.length)
                        // The counter shows the untrimmed length, but the stored content is
                        // trimmed.
                        data[layoutPosition - headerLayoutCount].second.content = it.toString().trim()
                    }

                val unicode = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]"
                val emoji = Pattern.compile(unicode,Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)
                // If any part of the inserted text matches the pattern, the whole insert is
                // dropped by returning ""; returning null keeps it.
                val emojiFilter = InputFilter { source, _, _, _, _, _ ->
                    if (emoji.matcher(source).find()) "" else null
                }
                // Drops the whole insert if any character in it is a surrogate or of type
                // OTHER_SYMBOL.
                val typeFilter = InputFilter { source, start, end, _, _, _ ->
                    for (i in start until end) {
                        val type = Character.getType(source[i])
                        if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                            return@InputFilter ""
                        }
                    }
                    null
                }
                // Both character filters run before the 200-character length limit.
                reviewEdittext.filters = arrayOf(emojiFilter,typeFilter,InputFilter.LengthFilter(200))

                photoRecyclerview.run {
                    // Photo tiles sit in rows and wrap onto new lines when a row fills up.
                    layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                    adapter = photoAdapter
                    // Taps on the upload tile open the source popup only while the item has fewer
                    // than MAX_PHOTO_COUNT files.
                    photoAdapter.itemChildClicks()
                        .filter { it.view.id == R.id.upload_photo_layout }
                        .compose(RxUtil.singleClick())
                        .compose(RxUtil.getSchedulerComposer())
                        .filter { data[layoutPosition - headerLayoutCount].second.files.size < MAX_PHOTO_COUNT }
                        .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                        .subscribe {
                            (mContext as BaseActivity<*>).setWindowAlpha()
                            // The window is dimmed just before this; the dismiss handler restores
                            // it.
                            mUploadPopupWindow.showAtLocation(view,Gravity.TOP,0,0)
                            mUploadPopupWindow.update()
                        }

                    photoAdapter.itemChildClicks()
                        .filter { it.view.id == R.id.delete_imageview}
                        .compose(RxUtil.singleClick())
                        .compose(RxUtil.getSchedulerComposer())
                        .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                        .subscribe {
                            // The tapped index is also the index in files, because the placeholder
                            // always comes last. The outer adapter is then refreshed, which
                            // rebuilds the photo list and rechecks the submit state.
                            data[layoutPosition - headerLayoutCount].second.files.removeAt(it.position)
                            notifyDataSetChanged()
                        }
                }

                // Results are handled 500 ms after they are emitted.
                mPhotoResultSubject.delay(500L, TimeUnit.MILLISECONDS)
                    .compose(RxUtil.getSchedulerComposer())
                    .map {
                        it.map {
                            // Uses compressPath because both pickers are set to compress.
                            val file = File(it.compressPath)
                            // Each photo is sent as base64 and named after the current time in
                            // milliseconds.
                            ColorUploadFileBody(SystemUtil.file2Base64(file), 0, "${System.currentTimeMillis()}.jpg", "image/jpg")
                        }
                    }
                    .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                    .subscribe {
                        // One upload request goes out per photo, and each one shows and hides its
                        // own loading indicator.
                        it.forEach { colorUploadBody ->
                            (mContext as BaseActivity<*>).showLoading()
                            ApiFactory.getInstance().uploadFileColor(colorUploadBody)
                                .doOnNext { (mContext as BaseActivity<*>).dismissLoading() }
                                .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                                .subscribe {
                                    val resultData = it.data
                                    if (resultData != null) {
                                        // A successful upload adds the server's download URI to
                                        // the comment, and the rebind shows it in the grid.
                                        data[layoutPosition - headerLayoutCount].second.files.add(resultData.fileDownloadUri)
                                        notifyDataSetChanged()
                                    } else {
                                        (mContext as BaseActivity<*>).toast(it.getMsg(mContext), TOAST_TYPE_ERROR)
                                    }
                                }
                        }
                    }
            }
        }

        /**
         * Displays a comment's photo URLs, followed by the trailing empty placeholder that acts as
         * the upload tile.
         */
        class PhotoAdapter(data: List<String>) : RxBaseQuickAdapter<String,BaseViewHolder>(R.layout.item_review_add_photo,data) {
            override fun convert(holder: BaseViewHolder, itemData: String) {
                // The list's position for this row, with header rows left out.
                val position = holder.layoutPosition - this.headerLayoutCount
                holder.addOnClickListener(R.id.delete_imageview)
                holder.addOnClickListener(R.id.upload_photo_layout)
                getBinding(holder, ItemReviewAddPhotoBinding::bind).apply {
                    // Makes the delete icon easier to hit by growing its touch area by 10dp.
                    CommonUtil.expendTouchArea(deleteImageview, SystemUtil.dip2px(mContext,10f))
                    // The last item is always the upload tile. Its counter leaves out the
                    // placeholder, so 3 items show 2 of MAX_PHOTO_COUNT.
                    when(position == data.size - 1) {
                        true -> {
                            photoLayout.visibility = View.GONE
                            uploadPhotoLayout.visibility = View.VISIBLE
                            photoCountTextview.text = mContext.getString(R.string.product_image_count,data.size - 1, MAX_PHOTO_COUNT)
                        }
                        false -> {
                            photoLayout.visibility = View.VISIBLE
                            uploadPhotoLayout.visibility = View.GONE
                            ImageUtil.loadImage(photoImageview, itemData)
                        }
                    }
                }
            }
        }
    }

}

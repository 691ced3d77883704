/*
 * Shows a review's photos full screen in the dark theme. A JSON ReviewImageWrapper from the intent
 * supplies the image URLs, the start index, the reviewer nick and the review text. A ViewPager
 * pages through the images, a counter follows the selected page, and the close button finishes the
 * activity. The text's scroll area is capped at a placeholder's height once layout is done.
 */
package com.jd.mca.review

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jakewharton.rxbinding4.viewpager.pageSelections
import com.jd.mca.R
import com.jd.mca.api.entity.ReviewImageWrapper
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BasePageFragment
import com.jd.mca.databinding.ActivityReviewImageBinding
import com.jd.mca.databinding.FragmentProductImageBinding
import com.jd.mca.product.ProductImageActivity
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.pictureSelector.GlideEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback

class ReviewImageActivity : BaseActivity<ActivityReviewImageBinding>(ActivityReviewImageBinding::inflate, BaseActivity.Theme.DARK_ONLY) {

    /**
     * This is parsed on first use, in initView. Gson returns null for a missing extra, so the
     * TAG_DATA extra must be present before the activity starts.
     */
    private val mImageWrapper by lazy { Gson().fromJson(intent.getStringExtra("TAG_DATA"), ReviewImageWrapper::class.java) }

    /**
     * Shows one image from its TAG_DATA argument. An empty or missing URL makes the view
     * invisible, but it keeps its space.
     */
    class ImageFragment: BasePageFragment<FragmentProductImageBinding>(R.layout.fragment_product_image) {

        companion object {
            /**
             * The URL is kept in arguments so that it survives when the fragment is recreated.
             */
            fun newInstance(image:String?): ImageFragment {
                val fragment = ImageFragment()
                val bundle = Bundle()
                bundle.putString("TAG_DATA", image)
                fragment.arguments = bundle
                return fragment
            }
        }
        override fun initBinding(view: View): FragmentProductImageBinding {
            return FragmentProductImageBinding.bind(view)
        }

        override fun init() {
            arguments?.let {
                val  image = it.getString("TAG_DATA")
                if (image.isNullOrEmpty()) {
                    mBinding.productImageview.visibility = View.INVISIBLE
                } else {
                    mBinding.productImageview.visibility = View.VISIBLE

                    ImageUtil.initLongPic(mBinding.productImageview)

                    // The loading callbacks drive the host's loading dialog. The casts need the
                    // fragment to sit inside a BaseActivity.
                    GlideEngine.createGlideEngine()?.loadImage(requireContext(), image, mBinding.previewImage, mBinding.productImageview, object: OnImageCompleteCallback{
                        override fun onShowLoading() {
                            (context as BaseActivity<*>).showLoading()
                        }

                        override fun onHideLoading() {
                            (context as BaseActivity<*>).dismissLoading()
                        }

                    })

                }
            }

        }

        override fun reload() {
        }
    }

    override fun initView() {
        // take(1) ends the subscription after the first tap, so repeated taps call finish only
        // once.
        mBinding.closeImageview.clicks().take(1).to(RxUtil.autoDispose(this)).subscribe {
            finish()
        }

        // This subscribes before the adapter is set, so the initial emission shows page 1.
        // setCurrentItem below then fires a selection when the start index differs. Pages are
        // zero-based, so with index 2 of 5 images the counter shows 3 of 5.
        mBinding.imagesViewpager.pageSelections().to(RxUtil.autoDispose(this)).subscribe {
            mBinding.countTextview.text = getString(R.string.product_image_count, it + 1 , mImageWrapper.images.size)
        }

        mBinding.imagesViewpager.adapter = ImageFragmentAdapter(supportFragmentManager, mImageWrapper.images)
        // Passing false skips the scroll animation, so the viewer opens directly on the chosen
        // image.
        mBinding.imagesViewpager.setCurrentItem(mImageWrapper.position, false)


        // The placeholder's height is known only after layout. The first global layout sets the
        // scroll view's maximum height, and take(1) stops any later updates.
        mBinding.placeholderTextview.globalLayouts().take(1).to(RxUtil.autoDispose(this)).subscribe {
            mBinding.contentScrollview.setMaxHeight(mBinding.placeholderTextview.height)
        }
        mBinding.nickTextview.text = mImageWrapper.nick
        mBinding.contentTextview.text = mImageWrapper.content
    }

    /**
     * Pages come from ProductImageActivity.ImageFragment, not from the nested class above. Only
     * the visible page is resumed, and the state adapter destroys pages that are far away.
     */
    private class ImageFragmentAdapter(fm: FragmentManager, private val data:List<String>): FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
        override fun getItem(position: Int): Fragment {
            return ProductImageActivity.ImageFragment.newInstance(data[position])
        }

        override fun getCount(): Int {
            return data.size
        }
    }

}

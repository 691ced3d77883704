/*
 * Shows a full-screen, swipeable gallery of product images whose URLs come in as a JSON string
 * list in the launching intent, and opens it at a given index. initView wires the close button and
 * the page counter, then installs the adapter and jumps to the starting page. The adapter builds
 * one ImageFragment per URL, and each fragment loads its image through GlideEngine while showing
 * and hiding the host activity's loading indicator.
 */
package com.jd.mca.product

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.viewpager.pageSelections
import com.jd.mca.R
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.BasePageFragment
import com.jd.mca.databinding.ActivityProductImageBinding
import com.jd.mca.databinding.FragmentProductImageBinding
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.pictureSelector.GlideEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback

class ProductImageActivity : BaseActivity<ActivityProductImageBinding>(
    ActivityProductImageBinding::inflate, BaseActivity.Theme.DARK_ONLY
) {

    /**
     * Parsed once, on first access; a missing or empty extra gives an empty list, so the pager has
     * no pages and the counter reads against a size of 0.
     */
    private val mImages by lazy {
        val data = intent.getStringExtra("TAG_DATA")
        val type = object : TypeToken<List<String>>() {}.type
        if (data.isNullOrEmpty()) {
            emptyList()
        } else {
            Gson().fromJson<List<String>>(data, type)
        }
    }

    /**
     * Falls back to 0 when the extra is absent; it is not checked against mImages.size here.
     */
    private val mPosition by lazy {
        intent.getIntExtra("TAG_POSITION", 0)
    }

    override fun initView() {
        // take(1) completes the stream after the first tap, so a quick double tap cannot call
        // finish() twice.
        mBinding.closeImageview
            .clicks()
            .take(1)
            .to(RxUtil.autoDispose(this))
            .subscribe { finish() }

        mBinding.imagesViewpager
            .pageSelections()
            .to(RxUtil.autoDispose(this))
            .subscribe {
                // Page indices are zero-based, so selecting index 2 of 5 images shows the counter
                // as 3 of 5.
                mBinding.countTextview.text = getString(R.string.product_image_count, it + 1, mImages.size)
            }

        mBinding.imagesViewpager.adapter = ImageFragmentAdapter(supportFragmentManager, mImages)
        // The adapter must be set first so the index refers to real pages; false jumps without a
        // smooth scroll.
        mBinding.imagesViewpager.setCurrentItem(mPosition, false)
    }

    class ImageFragment : BasePageFragment<FragmentProductImageBinding>(
        R.layout.fragment_product_image
    ) {
        companion object {
            /**
             * The URL goes into arguments rather than a field so that it survives the fragment
             * being recreated from saved state.
             */
            fun newInstance(image: String?): ImageFragment {
                return ImageFragment().apply {
                    arguments = Bundle().also {
                        it.putString("TAG_DATA", image)
                    }
                }
            }
        }

        override fun initBinding(view: View): FragmentProductImageBinding {
            return FragmentProductImageBinding.bind(view)
        }

        /**
         * A null or empty URL leaves the image view INVISIBLE, which keeps its space in the
         * layout, and skips loading.
         */
        override fun init() {
            arguments?.let {
                val data = it.getString("TAG_DATA")
                if (!data.isNullOrEmpty()) {
                    mBinding.productImageview.visibility = View.VISIBLE
                    ImageUtil.initLongPic(mBinding.productImageview)
                    GlideEngine.createGlideEngine()?.apply {
                        loadImage(
                            requireContext(), data, mBinding.previewImage, mBinding.productImageview,
                            object : OnImageCompleteCallback {

                                override fun onShowLoading() {
                                    // The callback can arrive after the fragment has been
                                    // detached, and requireActivity() would throw then, so isAdded
                                    // is checked first.
                                    if (isAdded) {
                                        (requireActivity() as BaseActivity<*>).showLoading()
                                    }
                                }

                                override fun onHideLoading() {
                                    if (isAdded) {
                                        (requireActivity() as BaseActivity<*>).dismissLoading()
                                    }
                                }
                            }
                        )
                    }
                } else {
                    mBinding.productImageview.visibility = View.INVISIBLE
                }
            }
        }

        override fun reload() {

        }
    }

    /**
     * With this behavior only the visible page is resumed, and the state adapter drops off-screen
     * fragments while keeping their saved state.
     */
    private class ImageFragmentAdapter(fm: FragmentManager, val data: List<String>)
        : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(position: Int): Fragment {
            return ImageFragment.newInstance(data[position])
        }
    }
}

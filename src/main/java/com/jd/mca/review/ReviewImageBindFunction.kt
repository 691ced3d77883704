/*
 * Binds an already inflated view to ItemReviewImageBinding, as a function object usable wherever a
 * View-to-binding lambda is expected.
 */
package com.jd.mca.review

import android.view.View
import com.jd.mca.databinding.ItemReviewImageBinding

internal object ReviewImageBindFunction : (@ParameterName(name = "view") View) -> ItemReviewImageBinding {
    override fun invoke(view: View): ItemReviewImageBinding {
        return ItemReviewImageBinding.bind(view)
    }
}

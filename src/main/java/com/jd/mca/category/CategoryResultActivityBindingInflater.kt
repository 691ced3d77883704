/*
 * Wraps the generated binding's inflate call as a plain function from a LayoutInflater to the
 * category result screen's view binding.
 */
package com.jd.mca.category

import android.view.LayoutInflater
import com.jd.mca.databinding.ActivityCategoryResultBinding

internal object CategoryResultActivityBindingInflater : (LayoutInflater) -> ActivityCategoryResultBinding {
    override fun invoke(inflater: LayoutInflater): ActivityCategoryResultBinding {
        return ActivityCategoryResultBinding.inflate(inflater)
    }
}

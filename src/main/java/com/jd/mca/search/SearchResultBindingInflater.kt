/*
 * Adapts the search-result screen's view-binding inflation into a plain function value that takes
 * a LayoutInflater and returns the inflated binding.
 */
package com.jd.mca.search

import android.view.LayoutInflater
import com.jd.mca.databinding.ActivitySearchResultBinding

internal class SearchResultBindingInflater : (LayoutInflater) -> ActivitySearchResultBinding {
    override fun invoke(inflater: LayoutInflater): ActivitySearchResultBinding {
        return ActivitySearchResultBinding.inflate(inflater)
    }
}

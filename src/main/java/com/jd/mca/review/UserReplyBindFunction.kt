/*
 * Binds an already inflated view to ItemUserReplyBinding, as a function object usable wherever a
 * View-to-binding lambda is expected.
 */
package com.jd.mca.review

import android.view.View
import com.jd.mca.databinding.ItemUserReplyBinding

internal object UserReplyBindFunction : (@ParameterName(name = "view") View) -> ItemUserReplyBinding {
    override fun invoke(view: View): ItemUserReplyBinding {
        return ItemUserReplyBinding.bind(view)
    }
}

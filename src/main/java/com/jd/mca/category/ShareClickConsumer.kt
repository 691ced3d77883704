package com.jd.mca.category

import com.jd.mca.api.entity.ShareInfo
import com.jd.mca.share.ShareUtil
import io.reactivex.rxjava3.functions.Consumer

/**
 * Opens the share sheet with the category page's share info when its share button is tapped.
 */
internal class ShareClickConsumer(private val fragment: CategoryResultFragment, private val shareInfo: ShareInfo) : Consumer<Unit> {
    override fun accept(t: Unit) {
        ShareUtil.share(shareInfo, fragment.context, fragment.pageId, "goodslist_sharemenu", mutableMapOf())
    }
}

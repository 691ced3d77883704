/*
 * Accepts a pair of an integer and a reply entity, then discards it without any effect.
 */
package com.jd.mca.review.widget

import com.jd.mca.api.entity.UserReplyEntity

import io.reactivex.rxjava3.functions.Consumer

import kotlin.Pair

object ReplyResultIgnoreConsumer : Consumer<Pair<Int, UserReplyEntity>> {
    override fun accept(pair: Pair<Int, UserReplyEntity>) {

    }
}

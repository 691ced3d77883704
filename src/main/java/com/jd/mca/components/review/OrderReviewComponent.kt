/*
 * Contract for requesting the order review popup through OrderReviewCallBack.
 */
package com.jd.mca.components.review

interface OrderReviewComponent {
    fun requestReviewOrder(callBack : OrderReviewCallBack?)
}

/*
 * Closed set of page states that StateView switches between; each state carries its own message
 * and image, and an image id of 0 means no image.
 */
package com.jd.mca.widget.stateview

import com.jd.mca.R

sealed class State {

    /**
     * Empty view
     */
    class EmptyState(var msg: String, var imgResId: Int = 0) : State()

    /**
     * Error view
     */
    class ErrorState(var msg: String, var imgResId: Int = R.drawable.ic_network_error) : State()

    /**
     * Loading view
     */
    class Loading(var msg: String = "", var imgUrl: String = "", var imgResId: Int = 0) : State()

    /**
     * Success view
     */
    object SuccessState : State()


    /**
     * Shown with a view-more button under the message.
     */
    class ViewMoreState(var msg: String, var imgResId: Int = 0) : State()

}

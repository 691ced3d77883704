package com.jd.mca.widget.stateview

/**
 * Implemented by views that render the page status described by State.
 */
interface IStateView {

    /**
     * Update the state view
     *
     * @param state The state view status
     */
    fun updateState(state: State)
}

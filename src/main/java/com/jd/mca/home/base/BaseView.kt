/*
 * View holder base whose subclasses bind a possibly null item at a position.
 */
package com.jd.mca.home.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseView<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun onBindView(data: T?, position: Int)
}

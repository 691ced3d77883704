/*
 * Draws an after-sale progress bar as one horizontal row of numbered or iconed steps joined by
 * dashed lines. `setData` sizes a `GridLayoutManager` so every state fits in one row, and it
 * installs a fresh `StateAdapter`. For each item, the adapter's `convert` first styles the item
 * from `item.statePassed`. It then restyles the item whose `state` equals `currentState`, hides
 * the outer edge lines, and, while the current state is `STATE_SUBMIT`, marks the first connecting
 * lines as done. Each step can overwrite what an earlier step set, so their order decides the
 * final look.
 */
package com.jd.mca.aftersale.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.aftersale.model.AfterSaleState
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemAftersaleStateViewBinding
import com.jd.mca.util.SystemUtil

/**
 * 进度视图
 */
class AfterSaleStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                         defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Binds one step per `AfterSaleState`; `currentState` is compared against each item's `state`
     * to pick the highlighted step.
     */
    private class StateAdapter(context: Context, data: List<AfterSaleState>, val currentState: Int)
        : RxBaseQuickAdapter<AfterSaleState, BaseViewHolder>(
            R.layout.item_aftersale_state_view, data) {

        /**
         * Each drawable and color is resolved once, on first use, and then reused for every row
         * this adapter binds; drawables are nullable because `getDrawable` may return null.
         */
        val doneDashLine:Drawable? by lazy {
            ContextCompat.getDrawable(context, R.drawable.refund_state_dash_line)
        }
        val undoDashLine:Drawable? by lazy {
            ContextCompat.getDrawable(context, R.drawable.refund_state_dash_line_gray)
        }

        val undoStepDrawable:Drawable? by lazy {
            ContextCompat.getDrawable(context, R.drawable.aftersale_undo_step_circle_background)
        }
        val doingStepDrawable:Drawable? by lazy {
            ContextCompat.getDrawable(context, R.drawable.order_step_circle_background)
        }
        val whiteStepDrawable:Drawable? by lazy {
            ContextCompat.getDrawable(context, R.drawable.order_step_circle_white_background)
        }
        val doneStepDrawable:Drawable? by lazy {
            ContextCompat.getDrawable(context, R.drawable.aftersale_done_step_circle_background)
        }

        val undoColor:Int by lazy {
            ContextCompat.getColor(context, R.color.step_undo_color)
        }
        val doingColor:Int by lazy {
            ContextCompat.getColor(context, R.color.white)
        }
        val doneColor:Int by lazy {
            ContextCompat.getColor(context, R.color.step_done_color)
        }

        /**
         * The result comes from four passes in order: a `statePassed` branch, a `currentState`
         * override, edge-line hiding and the submit-state line fix; moving a pass changes which
         * setting wins.
         */
        override fun convert(holder: BaseViewHolder, item: AfterSaleState) {
            val layoutPosition = holder.layoutPosition
            // 初始化设置
            val binding = getBinding(holder, ItemAftersaleStateViewBinding::bind)
            // Keeps `undoColor` for any `statePassed` value not matched below, and is only applied
            // when the item is not the current state.
            var textColor = undoColor
            binding.stateNameTextview.text = item.appServiceStatusName
            // Declared `var` because the current-state pass below may replace the circle chosen
            // here.
            var background = when(item.statePassed) {
                ON_DONE -> {
                    binding.stateImageview.isVisible = true
                    binding.stateStepName.isVisible = false

                    when(item.state) {
                        // A finished step that ended in review failure, refund failure or
                        // cancellation shows an exclamation icon and white text, and its right
                        // line stays gray.
                        AfterSaleStateView.STATE_REVIEW_FAIL,
                        AfterSaleStateView.STATE_REFUND_FAIL,
                        AfterSaleStateView.STATE_SALE_CANCEL -> {
                            textColor = doingColor
                            binding.stateImageview.setImageResource(R.drawable.ic_status_exclamatory)
                            binding.stateRightLine.background = undoDashLine
                            doingStepDrawable
                        }
                        else -> {
                            // 红色
                            textColor = doneColor
                            binding.stateImageview.setImageResource(R.drawable.ic_check_mask_red)
                            binding.stateRightLine.background = doneDashLine
                            doneStepDrawable
                        }
                    }.also {
                        // Every finished step gets a done left line, whichever icon branch was
                        // taken.
                        binding.stateLeftLine.background = doneDashLine
                    }
                }

                ON_DOING -> {
                    // 白色
                    textColor = doingColor
                    binding.stateImageview.isVisible = true

                    // Steps still in progress show the "doing" icon on a filled circle; any other
                    // active step shows its number on a white circle instead of an icon.
                    when(item.state) {
                        STATE_REVIEWING,
                        STATE_RETURNING,
                        STATE_REFUNDING -> {
                            binding.stateStepName.isVisible = false
                            binding.stateImageview.setImageResource(R.drawable.ic_status_doing)
                            binding.stateImageview.isVisible = true
                            doingStepDrawable
                        }
                        else -> {
                            // 步骤视图
                            binding.stateStepName.text = "${layoutPosition + 1}"
                            binding.stateStepName.setTextColor(undoColor)
                            binding.stateStepName.isVisible = true
                            // 状态视图
                            binding.stateImageview.isVisible = false
                            whiteStepDrawable
                        }
                    }.also {
                        binding.stateLeftLine.background = doneDashLine
                        binding.stateRightLine.background = undoDashLine
                    }
                }

                // A step not yet reached shows its number with gray lines on both sides.
                ON_PREPARE -> {
                    textColor = undoColor
                    binding.stateImageview.isVisible = false
                    binding.stateStepName.isVisible = true
                    binding.stateStepName.text = "${layoutPosition + 1}" // 步骤视图
                    binding.stateLeftLine.background = undoDashLine
                    binding.stateRightLine.background = undoDashLine
                    undoStepDrawable
                }

                else -> undoStepDrawable
            }

            // 设置currentState视图
            val stateView = binding.stateStepName // 步骤视图
            // Example: with `currentState` 31 and `item.state` 31, the name turns white and the
            // circle becomes `doingStepDrawable`. This pass leaves `stateImageview` visibility as
            // the earlier branch set it.
            if(currentState == item.state) {
                // 白色
                binding.stateNameTextview.setTextColor(doingColor)
                // 处理线条
                binding.stateLeftLine.background = doneDashLine
                binding.stateRightLine.background = undoDashLine

                background = when(item.state) {
                 STATE_REVIEWING,
                 STATE_RETURNING,
                 STATE_REFUNDING -> {
                     binding.stateStepName.setTextColor(doingColor)
                     doingStepDrawable
                 }
                 else -> {
                     binding.stateStepName.setTextColor(undoColor)
                     whiteStepDrawable
                 }
                }
            } else {
                binding.stateNameTextview.setTextColor(textColor)
            }

            // The circle background is applied to the step-number view, which is also the view
            // that hosts the numbered step.
            stateView.background = background

            // 隐藏第一个左边的线条
            binding.stateLeftLine.isInvisible = (layoutPosition == 0)
            // 隐藏最后一个右边的线条
            binding.stateRightLine.isInvisible = (layoutPosition == data.size - 1)

            // 提交状态时，前两项的线条显示为已完成
            if(currentState == STATE_SUBMIT && layoutPosition < 2) {
                // Runs after the visibility changes, so backgrounds are still set on hidden lines.
                // With `currentState` 10, item 0 gets done lines on both sides (its left line is
                // hidden anyway) and item 1 gets a done left line.
                when(layoutPosition) {
                    0 -> {
                        binding.stateLeftLine.background = doneDashLine
                        binding.stateRightLine.background = doneDashLine
                    }
                    1 -> {
                        binding.stateLeftLine.background = doneDashLine
                    }
                }
            }
        }
    }

    /**
     * 当前进度状态
     */
    companion object {
        /**
         * Stage codes compared with `AfterSaleState.state`; the tens digit groups the review (2x),
         * return (3x) and refund (4x) stages.
         */
        const val STATE_SUBMIT = 10
        const val STATE_REVIEW = 20
        const val STATE_REVIEWING = 21
        const val STATE_REVIEWED = 22
        const val STATE_REVIEW_FAIL = 23
        const val STATE_RETURN = 30
        const val STATE_RETURNING = 31
        const val STATE_RETURNED = 32
        const val STATE_REFUND = 40
        const val STATE_REFUNDING = 41
        const val STATE_REFUNDED = 42
        const val STATE_REFUND_FAIL = 43
        const val STATE_SALE_CANCEL = 50

        /**
         * Values of `AfterSaleState.statePassed` that choose the `convert` branch; any other value
         * falls back to the undone circle.
         */
        private const val ON_PREPARE = 0
        const val ON_DOING = 1
        private const val ON_DONE = 2
    }

    /**
     * The view never shows an over-scroll glow; horizontal padding is set in a posted runnable, so
     * it applies after construction returns.
     */
    init {
        // disable OverScroll
        overScrollMode = OVER_SCROLL_NEVER

        post {
            // 5 dp converted to pixels for both the left and right edges; top and bottom stay 0.
            val padding = SystemUtil.dip2px(context, 5F)
            setPadding(padding, 0, padding, 0)
        }
    }

    /**
     * Replaces both the layout manager and the adapter on every call. The span count equals
     * `states.size`, so a vertical grid lays all steps out in a single row. An empty list gives
     * span count 0, which `GridLayoutManager` rejects, so `states` must be non-empty.
     */
    fun setData(states: List<AfterSaleState>, currentState: Int = STATE_SUBMIT) {
        layoutManager = GridLayoutManager(context, states.size, RecyclerView.VERTICAL, false)
        adapter = StateAdapter(context, states, currentState)
    }
}

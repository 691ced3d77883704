/*
 * Draws a horizontal row of five star images for a rating and rebuilds all children on each
 * updateStar call. The rating is clamped, and each star is then chosen as full, half or empty by
 * comparing it with its 1-based index. When clickable, tapping a star redraws the row with that
 * index and publishes the index on starChange.
 */
package com.jd.mca.review.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import com.jd.mca.R
import com.jd.mca.util.SystemUtil

import io.reactivex.rxjava3.subjects.PublishSubject

class ReviewStarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the clamped rating last drawn; 0 is kept as is, so every star shows empty.
     */
    var starCount = 0F

    /**
     * Emits the tapped star index, 1 to 5, after the row has been redrawn.
     */
    val starChange: PublishSubject<Int> = PublishSubject.create()

    init {
        orientation = HORIZONTAL
    }

    fun updateStar(star: Float, type: ReviewStarType, clickable: Boolean = false, margin: Float? = 6F) {
        // Values above 5 become 5 and values strictly between 0 and 1 become 1; 0 and negatives
        // pass through unchanged.
        starCount = when {
            star > 5F -> {
                5F
            }
            star < 1F && star > 0F -> {
                1F
            }
            else -> {
                star
            }
        }

        removeAllViews()

        val params = when (type) {
            ReviewStarType.BIG -> {
                LayoutParams(
                    SystemUtil.dip2px(context, 19F),
                    SystemUtil.dip2px(context, 19F)
                ).apply {
                    // Only BIG stars get a start margin, which defaults to 6dp when null.
                    marginStart = SystemUtil.dip2px(context, margin ?: 6F)
                }
            }
            ReviewStarType.MIDDLE -> {
                LayoutParams(
                    SystemUtil.dip2px(context, 14F),
                    SystemUtil.dip2px(context, 14F)
                )
            }
            else -> {
                LayoutParams(
                    SystemUtil.dip2px(context, 10F),
                    SystemUtil.dip2px(context, 10F)
                )
            }
        }

        for (i in 1..5) {
            val starImage = ImageView(context).apply {
                // The id holds the star's rating value, which the click listener reads back.
                id = i

                // For a rating of 3.5, stars 1 to 3 are full because 3.6 exceeds their index, star
                // 4 is half because 4.1 exceeds 4, and star 5 is empty.
                if (starCount + 0.1 > i) {
                    setImageResource(R.drawable.icon_star_full)

                } else if (starCount + 0.6 > i) {
                    setImageResource(R.drawable.icon_star_half)
                } else {
                    setImageResource(R.drawable.icon_star_empty)
                }

                if (clickable) {
                    setOnClickListener {
                        // Redraws with the tapped index as rating; margin stays as given.
                        updateStar(it.id.toFloat(), type, clickable, margin)
                        starChange.onNext(it.id)
                    }
                }
            }

            addView(starImage, params)
        }
    }
}

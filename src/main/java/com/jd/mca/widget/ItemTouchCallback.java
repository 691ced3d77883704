/*
 * Allows only left swipes and keeps any of them from completing. The thresholds of Float.MAX_VALUE
 * stop a release or fling from counting as a swipe, so onSwiped does nothing. onChildDraw skips
 * the default translation and publishes each swipe frame. Subscribers hear swipeStarts when a
 * swipe begins and swipeMoving on every frame after it, including the recover animation, and must
 * move the row's views themselves.
 */
package com.jd.mca.widget;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Unit;

/**
 * Swipe-to-reveal for list rows: a left swipe never removes the row; it reports when a swipe
 * starts and every move (the row's own views are moved by the listener).
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    /** One swipe move: the row, its horizontal offset, whether the finger is still down. */
    public static class SwipeEvent {
        public final RecyclerView.ViewHolder viewHolder;
        public final float dx;
        public final boolean active;
        /**
         * Adapter position at draw time; RecyclerView gives NO_POSITION (-1) while the row's
         * adapter changes are pending.
         */
        public final int position;

        SwipeEvent(RecyclerView.ViewHolder viewHolder, float dx, boolean active, int position) {
            this.viewHolder = viewHolder;
            this.dx = dx;
            this.active = active;
            this.position = position;
        }
    }

    /**
     * PublishSubjects deliver only to current subscribers; events sent before someone subscribes
     * are lost.
     */
    private final PublishSubject<Unit> mSwipeStarts = PublishSubject.create();
    private final PublishSubject<SwipeEvent> mSwipeMoving = PublishSubject.create();
    /**
     * Defaults to true and reaches ItemTouchHelper through isLongPressDragEnabled.
     */
    private boolean mLongPressDragEnabled = true;

    public Observable<Unit> swipeStarts() {
        return mSwipeStarts;
    }

    public Observable<SwipeEvent> swipeMoving() {
        return mSwipeMoving;
    }

    public void setLongPressDragEnabled(boolean enabled) {
        mLongPressDragEnabled = enabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mLongPressDragEnabled;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // No drag directions and only LEFT for swipes, so a rightward swipe is not picked up.
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false keeps rows from being reordered.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // No offset can reach this threshold, so releasing the finger never completes the swipe;
        // the helper animates the row back, and those frames arrive with active false.
        return Float.MAX_VALUE;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // Likewise, no fling is fast enough to complete the swipe.
        return Float.MAX_VALUE;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fires once when a row enters the swipe state, before its first move event.
            mSwipeStarts.onNext(Unit.INSTANCE);
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // super is skipped for swipes, so the helper does not translate the ViewHolder; a dX
            // of -120 only reaches listeners.
            mSwipeMoving.onNext(new SwipeEvent(viewHolder, dX, isCurrentlyActive, viewHolder.getAdapterPosition()));
        } else {
            // Drags and idle rows keep the default drawing.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}

package com.calsaro.app.Java_Class;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a single tap on a row of the list as onClick(row, its adapter position). The tap is
 * watched in onInterceptTouchEvent, which sees the touch even when the row handles clicks itself.
 */
public class RecyclerView_Touch_Listener implements RecyclerView.OnItemTouchListener {

    public interface ClickListener {
        void onClick(View view, int position);
    }

    private final GestureDetector gesture_detector;

    public RecyclerView_Touch_Listener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        gesture_detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null) {
                    // The position is in the adapter the list shows now (a filtered one after a search).
                    clickListener.onClick(child, recyclerView.getChildAdapterPosition(child));
                }
                // This consumes nothing, since onInterceptTouchEvent still returns false.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gesture_detector.onTouchEvent(e);
        // Never takes the touch over, so the rows and the scrolling still get it.
        return false;
    }

    /**
     * Never called, because onInterceptTouchEvent never returns true.
     */
    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

/*
 * Contract for a touch handler that turns motion events into drag, fling and scale calls on a
 * listener.
 */
package com.common.library.view.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    void setOnGestureListener(OnGestureListener listener);

}

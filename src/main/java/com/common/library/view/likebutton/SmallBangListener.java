/*
 * Callback pair notified when an animation starts and when it ends.
 */
package com.common.library.view.likebutton;

public interface SmallBangListener {
    public void onAnimationEnd();
    public void onAnimationStart();
}

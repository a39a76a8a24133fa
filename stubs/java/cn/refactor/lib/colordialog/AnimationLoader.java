/* Stand-in for ColorDialog's AnimationLoader (cn.refactor.lib.colordialog), a small replacement written for this app, not the library's code. */
package cn.refactor.lib.colordialog;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * Dialog enter / exit animations (scale and fade) built in code.
 */
public class AnimationLoader {

    public static AnimationSet getInAnimation(Context context) {
        return create(0.6f, 1f, 0f, 1f, 200);
    }

    public static AnimationSet getOutAnimation(Context context) {
        return create(1f, 0.6f, 1f, 0f, 150);
    }

    private static AnimationSet create(float fromScale, float toScale, float fromAlpha, float toAlpha, long duration) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(duration);
        return set;
    }
}

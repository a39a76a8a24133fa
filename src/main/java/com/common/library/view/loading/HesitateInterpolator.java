/*
 * Easing curve that moves fast, slows to its slowest at the midpoint, then speeds up again to
 * finish at 1.
 */
package com.common.library.view.loading;

import android.view.animation.Interpolator;

public class HesitateInterpolator implements Interpolator {

        private static double POW = 0.5;

        @Override
        public float getInterpolation(float input) {
            // Each half is a mirrored square root: input 0.125 gives 0.25, 0.5 gives 0.5, and
            // 0.875 gives 0.75.
            return input < 0.5 ? (float) Math.pow(input * 2, POW) * 0.5f
                    : (float) Math.pow((1 - input) * 2, POW) * -0.5f + 1f;
        }

    }

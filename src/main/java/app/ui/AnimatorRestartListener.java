/*
 * Restarts the held AnimatorSet whenever an animation this listens to ends, so attaching it to
 * that same set makes the set loop; any exception from start is printed and swallowed.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class AnimatorRestartListener extends AnimatorListenerAdapter {

    public final AnimatorSet animatorSet;

    public AnimatorRestartListener(AnimatorSet animatorSet) {
        super();
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        try {
            animatorSet.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Restarts the given AnimatorSet each time an animation it listens to ends, so attaching it to
 * that same set makes the set loop. If the restart throws, the stack trace is printed and the
 * exception goes no further.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class AnimatorReplayListener extends AnimatorListenerAdapter {
   public final AnimatorSet animatorSet;

   public AnimatorReplayListener(AnimatorSet animatorSet) {
      super();
      this.animatorSet = animatorSet;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      try {
         this.animatorSet.start();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}

/*
 * Feeds each animation frame's float into the tasbih view's counter or reset scale, chosen by the
 * key string, and then requests a redraw.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView

import android.animation.ValueAnimator

class AnimationValueListener(
    private val value: String,
    private val tasbihView: TasbihView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Any other key sets no field, but the view is still redrawn.
        when (value) {
            "counter" -> {
                tasbihView.counterScale = animation.animatedValue as Float
            }
            "reset" -> {
                tasbihView.resetScale = animation.animatedValue as Float
            }
        }
        tasbihView.invalidate()
    }
}

/*
 * Draws an animated stroke whose color comes from a keyframe animation registered with the layer.
 * Cap, join, miter limit, opacity, width and dash settings go to the base stroke class at
 * construction, with the cap and join integers converted to Paint values first. Before each draw,
 * the current color and any color filter set through setValueCallback are written into the shared
 * paint, and then the base class draws.
 */
package animation.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.viewpager2.widget.d_2;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import keyframe.BaseKeyframeAnimation;
import keyframe.ColorKeyframeAnimation;
import keyframe.ValueCallbackKeyframeAnimation;

import model.ShapeStroke;

import layers.BaseLayer;

public final class StrokeContent extends BaseStrokeContent {
    /**
     * Null until a color filter callback is set, and null again once that callback is set to null.
     */
    public ValueCallbackKeyframeAnimation colorFilterAnimation;
    public final BaseLayer layer;
    public final String name;
    public final boolean hidden;
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;

    public StrokeContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeStroke shapeStroke) {
        super(lottieDrawable, baseLayer, toCap(shapeStroke.capType), toJoin(shapeStroke.joinType), shapeStroke.miterLimit, shapeStroke.opacity, shapeStroke.width, shapeStroke.dashPattern, shapeStroke.dashOffset);
        this.layer = baseLayer;
        this.name = shapeStroke.name;
        this.hidden = shapeStroke.hidden;
        BaseKeyframeAnimation<Integer, Integer> createAnimation = shapeStroke.color.createAnimation();
        this.colorAnimation = createAnimation;
        createAnimation.addUpdateListener(this);
        baseLayer.addAnimation(createAnimation);
    }

    @Override
    public final void setValueCallback(d_2 lottieValueCallback, Object obj) {
        // The base class sees every callback first; the checks below add only the color and color
        // filter cases.
        super.setValueCallback(lottieValueCallback, obj);
        if (obj == LottieProperty.b) {
            this.colorAnimation.setValueCallback(lottieValueCallback);
            return;
        }
        if (obj == LottieProperty.COLOR_FILTER) {
            ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation = this.colorFilterAnimation;
            BaseLayer baseLayer = this.layer;
            // Any earlier filter animation is detached from the layer before it is replaced or
            // cleared, so at most one stays registered.
            if (valueCallbackKeyframeAnimation != null) {
                baseLayer.removeAnimation(valueCallbackKeyframeAnimation);
            }
            if (lottieValueCallback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            // The new animation is listened to and added to the layer, the same way the
            // constructor wires the color animation.
            ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation2 = new ValueCallbackKeyframeAnimation(lottieValueCallback, null);
            this.colorFilterAnimation = valueCallbackKeyframeAnimation2;
            valueCallbackKeyframeAnimation2.addUpdateListener(this);
            baseLayer.addAnimation(valueCallbackKeyframeAnimation2);
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        if (this.hidden) {
            return;
        }
        ColorKeyframeAnimation colorKeyframeAnimation = (ColorKeyframeAnimation) this.colorAnimation;
        // The paint color is recomputed on each draw from the current start and end values of the
        // color animation.
        int interpolateColor = colorKeyframeAnimation.interpolateColor(colorKeyframeAnimation.getStartValue(), colorKeyframeAnimation.getEndValue());
        Paint paint = this.paint;
        paint.setColor(interpolateColor);
        ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation = this.colorFilterAnimation;
        // Without a filter animation, the paint's color filter is left as it was.
        if (valueCallbackKeyframeAnimation != null) {
            paint.setColorFilter((ColorFilter) valueCallbackKeyframeAnimation.getValue());
        }
        super.draw(canvas, matrix, i);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    // Maps the 1-based cap type of the stroke model to a Paint.Cap; 0 is invalid.
    private static Paint.Cap toCap(int i) {
        // throw null raises a NullPointerException, so a cap type of 0 stops construction.
        if (i == 0) {
            throw null;
        }
        int i2 = i - 1;
        // After subtracting 1: 1 gives BUTT, 2 gives ROUND, and any other value, such as 3 or -1,
        // gives SQUARE.
        return i2 != 0 ? i2 != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
    }

    // Maps the 1-based join type of the stroke model to a Paint.Join; 0 is invalid.
    private static Paint.Join toJoin(int i) {
        if (i == 0) {
            throw null;
        }
        int i2 = i - 1;
        if (i2 == 0) {
            return Paint.Join.MITER;
        }
        if (i2 == 1) {
            return Paint.Join.ROUND;
        }
        // 1 gives MITER, 2 gives ROUND and 3 gives BEVEL; any other nonzero value, such as 4,
        // returns null to the base class.
        if (i2 != 2) {
            return null;
        }
        return Paint.Join.BEVEL;
    }
}

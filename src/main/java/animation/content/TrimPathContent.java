/*
 * Exposes the start, end and offset animations of a trim path and passes their changes on. The
 * constructor creates the three float animations, adds them to the layer and listens to each one.
 * Any update is forwarded to every listener registered through addListener, such as a fill content
 * that adopts this trim.
 */
package animation.content;

import keyframe.BaseKeyframeAnimation;
import keyframe.FloatKeyframeAnimation;

import model.ShapeTrimPath;

import layers.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    /**
     * Raw list of AnimationListener objects; a listener added twice is notified twice.
     */
    public final ArrayList listeners = new ArrayList();
    public final boolean hidden;
    public final int type;
    public final FloatKeyframeAnimation start;
    public final FloatKeyframeAnimation end;
    public final FloatKeyframeAnimation offset;

    public TrimPathContent(BaseLayer baseLayer, ShapeTrimPath shapeTrimPath) {
        shapeTrimPath.getClass();
        this.hidden = shapeTrimPath.hidden;
        this.type = shapeTrimPath.type;
        BaseKeyframeAnimation<Float, Float> createAnimation = shapeTrimPath.start.createAnimation();
        this.start = (FloatKeyframeAnimation) createAnimation;
        BaseKeyframeAnimation<Float, Float> createAnimation2 = shapeTrimPath.end.createAnimation();
        this.end = (FloatKeyframeAnimation) createAnimation2;
        BaseKeyframeAnimation<Float, Float> createAnimation3 = shapeTrimPath.offset.createAnimation();
        this.offset = (FloatKeyframeAnimation) createAnimation3;
        baseLayer.addAnimation(createAnimation);
        baseLayer.addAnimation(createAnimation2);
        baseLayer.addAnimation(createAnimation3);
        createAnimation.addUpdateListener(this);
        createAnimation2.addUpdateListener(this);
        createAnimation3.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.listeners;
            // The size is read again on each pass, so a listener added during notification is
            // called in the same pass.
            if (i >= arrayList.size()) {
                return;
            }
            ((BaseKeyframeAnimation.AnimationListener) arrayList.get(i)).onValueChanged();
            i++;
        }
    }

    public final void addListener(BaseKeyframeAnimation.AnimationListener animationListener) {
        this.listeners.add(animationListener);
    }

    @Override
    public final void setContents(List<Content> list, List<Content> list2) {
    }
}

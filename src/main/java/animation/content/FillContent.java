/*
 * Builds and caches the fill outline of an animated shape for drawing. The constructor registers a
 * shape-path animation with the layer and listens to it, and setContents collects trim paths of
 * type 1 and shape modifiers from sibling content. Any change from the shape animation or a
 * collected trim path reaches onValueChanged, which marks the cached path stale and asks the
 * drawable to redraw, so the next getPath rebuilds it.
 */
package animation.content;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

import keyframe.BaseKeyframeAnimation;
import keyframe.ShapeKeyframeAnimation;

import model.ShapeFill;

import layers.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class FillContent implements PathContent, BaseKeyframeAnimation.AnimationListener {
    /**
     * False until getPath has built the current path; onValueChanged sets it back to false.
     */
    public boolean pathValid;
    public final Path path = new Path();
    public final TrimPathCollection trimPaths = new TrimPathCollection(0);
    public final boolean hidden;
    public final LottieDrawable drawable;
    public final ShapeKeyframeAnimation shapePath;

    public FillContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeFill shapeFill) {
        shapeFill.getClass();
        hidden = shapeFill.hidden;
        this.drawable = lottieDrawable;
        shapePath = new ShapeKeyframeAnimation(shapeFill.shapeData.pathData);
        baseLayer.addAnimation(shapePath);
        shapePath.addUpdateListener(this);
    }

    @Override
    public final void setContents(List<Content> list, List<Content> list2) {
        List<ShapeModifier> list3 = null;
        for (int i = 0; i < ((ArrayList) list).size(); i++) {
            Content content = (Content) ((ArrayList) list).get(i);
            // Trim paths of type 1 join this content's own trim collection and notify it on
            // change; other shape modifiers are gathered for the shape animation.
            if ((content instanceof TrimPathContent) && ((TrimPathContent) content).type == 1) {
                TrimPathCollection trimPathCollection = trimPaths;
                TrimPathContent trimPathContent = (TrimPathContent) content;
                trimPathCollection.items.add(trimPathContent);
                trimPathContent.addListener(this);
            } else if (content instanceof ShapeModifier) {
                if (list3 == null) {
                    list3 = new ArrayList<>();
                }
                list3.add((ShapeModifier) content);
            }
        }
        // Replaces any earlier modifier list, and stays null when the list held no modifiers.
        shapePath.shapeModifiers = list3;
    }

    @Override
    public final void onValueChanged() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public final Path getPath() {
        if (pathValid) {
            return this.path;
        }
        this.path.reset();
        if (hidden) {
            pathValid = true;
            return this.path;
        }
        Path path = (Path) shapePath.getValue();
        // With no shape value the path stays empty and pathValid stays false, so the next call
        // tries again.
        if (path == null) {
            return this.path;
        }
        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.trimPaths.applyTo(this.path);
        pathValid = true;
        return this.path;
    }
}

/*
 * Radio button whose button tint comes either from an explicit buttonTint attribute or from a
 * color list built from three theme colors. The constructor wraps the context with the default
 * radio style, reads the MaterialRadioButton styleable, passes any buttonTint to b_2.c and stores
 * the useMaterialThemeColors flag. When the view is attached, a set flag calls
 * setUseMaterialThemeColors(true), but only if b_2.a(this) returns null. The theme-derived list is
 * built on first use and cached in materialThemeColorsTintList.
 */
package material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.s_2;
import androidx.core.widget.b_2;

import com.google.android.material.internal.m_2;
import com.google.android.play.core.assetpacks.y0_2;

import res.Attrs;
import res.Styleables;
import res.Styles;

import resources.ResourceColors;

import theme.ThemeContexts;

public final class MaterialRadioButton extends s_2 {
    /**
     * Four state sets for a ColorStateList, in match order: both attributes present, only the
     * first, only the second, neither. A negative id means that state must be absent. The colors
     * array in getMaterialThemeColorsTintList uses the same indexes.
     */
    public static final int[][] ENABLED_CHECKED_STATES = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    public static final int DEF_STYLE_RES = Styles.Widget_MaterialComponents_CompoundButton_RadioButton;
    public ColorStateList materialThemeColorsTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        // The context is wrapped with radioButtonStyle and DEF_STYLE_RES before it reaches super,
        // so getContext() below returns the wrapped context.
        super(ThemeContexts.wrap(context, attrs, Attrs.radioButtonStyle, DEF_STYLE_RES), attrs, Attrs.radioButtonStyle);

        // Loads the XML styleable file for this View.
        TypedArray attributes =
                m_2.d(
                        getContext(),
                        attrs,
                        Styleables.MaterialRadioButton,
                        Attrs.radioButtonStyle,
                        DEF_STYLE_RES);

        if (attributes.hasValue(Styleables.MaterialRadioButton_buttonTint)) {
            b_2.c(
                    this, ResourceColors.getColorStateList(getContext(), attributes, Styleables.MaterialRadioButton_buttonTint));
        }
        // Set the value for the useMaterialThemeColors.
        useMaterialThemeColors =
                attributes.getBoolean(Styleables.MaterialRadioButton_useMaterialThemeColors, false);

        // Recycle only after the last read, because the TypedArray must not be used afterwards.
        attributes.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the theme tint on attach only when the flag is set and b_2.a(this) returns null.
        if (useMaterialThemeColors && b_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Passing false hands null to b_2.c. Passing true builds the cached list or reuses it.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        b_2.c(
                this,
                useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    /**
     * Built on the first call and kept, since nothing here resets the field. A theme change after
     * that is not reflected.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialThemeColorsTintList == null) {
            int colorControlActivated = y0_2.A(this, Attrs.colorControlActivated);
            int colorOnSurface = y0_2.A(this, Attrs.colorOnSurface);
            int colorSurface = y0_2.A(this, Attrs.colorSurface);
            // The array length is ENABLED_CHECKED_STATES.length, which is 4, so each state set
            // gets the color at the same index.
            int[] colors = new int[ENABLED_CHECKED_STATES.length];
            // Each y0_2.I call takes a fraction (1f, 0.54f, 0.38f, 0.38f) with colorSurface and
            // one other theme color; the results fill slots 0 to 3 in order.
            int disabled = y0_2.I(1f, colorSurface, colorControlActivated);
            int disabledOnSurface = y0_2.I(0.54f, colorSurface, colorOnSurface);
            int disabledCheckedOnSurface = y0_2.I(0.38f, colorSurface, colorOnSurface);
            colors[0] = disabled;
            colors[1] = disabledOnSurface;
            colors[2] = disabledCheckedOnSurface;
            colors[3] = y0_2.I(0.38f, colorSurface, colorOnSurface);
            materialThemeColorsTintList = new ColorStateList(ENABLED_CHECKED_STATES, colors);
        }
        return materialThemeColorsTintList;
    }
}

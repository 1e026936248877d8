/*
 * Holds the button's shape, tint, stroke, ripple and inset settings as fields that callers set
 * before building. updateBackground turns them into a ripple whose content is an inset layer pair,
 * a transparent surface layer under the tinted background layer, and installs it on the button.
 * getShapeDrawable and getForegroundShape then dig back into that structure. Until
 * updateBackground has run, rippleDrawable is null and both getters return null, so
 * setShapeAppearance only stores the model and updateTint does nothing. updateInsets moves padding
 * and rebuilds unless backgroundOverwritten is set.
 */
package com.google.android.material.shape;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.google.android.material.shape.MaterialShapeDrawable;
import app.util.ViewUtils;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.alralio.explore.R;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

import com.google.android.material.ripple.RippleUtils;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Builds a button background as a RippleDrawable whose content is an inset pair of shape layers,
 * with a separate shape as the ripple mask.
 * <p>It stands in Material's shape package because it writes MaterialShapeDrawable's package-level
 * state (stroke width and colour) and calls its protected onStateChange, as the library's own button
 * helper does.
 */
public final class MaterialButtonBackground {

    public int cornerRadius;

    /**
     * Applied as the stroke width of both the background and the surface layer.
     */
    public int strokeWidth;

    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public ShapeAppearanceModel shapeAppearance;
    /**
     * When true, the surface layer's stroke takes the theme's colorSurface; when false, it is
     * colour 0.
     */
    public boolean useSurfaceColor;
    /**
     * The four inset fields feed the InsetDrawable at build time, and updateInsets changes only
     * top and bottom.
     */
    public int insetRight;
    public int insetLeft;
    public int insetBottom;
    public boolean backgroundOverwritten;
    public boolean hasRipple;
    public boolean isCheckable;
    /**
     * The ripple's mask shape, tinted opaque white; it is replaced on each rebuild.
     */
    public MaterialShapeDrawable shapeDrawable;
    public RippleDrawable rippleDrawable;
    public final MaterialButton button;
    public boolean insetsEnabled = true;
    public int insetTop;
    /**
     * Applied only to the background layer, not to the surface or the mask.
     */
    public int elevation;

    public MaterialButtonBackground(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
        useSurfaceColor = false;
        backgroundOverwritten = false;
        hasRipple = false;
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    public final Shapeable getForegroundShape() {
        LayerDrawable ripple = rippleDrawable;
        if (ripple != null && ripple.getNumberOfLayers() > 1) {
            // A RippleDrawable built with content and mask, as updateBackground does, has two
            // layers, so the mask shape at index 1 is returned. A third layer would be taken from
            // index 2 instead.
            if (rippleDrawable.getNumberOfLayers() > 2) {
                return (Shapeable) rippleDrawable.getDrawable(2);
            } else {
                return (Shapeable) rippleDrawable.getDrawable(1);
            }
        } else {
            return null;
        }
    }

    public final MaterialShapeDrawable getShapeDrawable(boolean surface) {
        LayerDrawable ripple = rippleDrawable;
        if (ripple != null && ripple.getNumberOfLayers() > 0) {
            // Layer 0 holds the surface drawable, layer 1 the main background drawable.
            int layerIndex;
            if (surface) {
                layerIndex = 0;
            } else {
                layerIndex = 1;
            }
            return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(layerIndex);
        } else {
            return null;
        }
    }

    public final void setShapeAppearance(ShapeAppearanceModel model) {
        shapeAppearance = model;
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(model);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(model);
        }
        if (getForegroundShape() != null) {
            getForegroundShape().setShapeAppearanceModel(model);
        }
    }

    public final void updateInsets(int top, int bottom) {


        int padding[] = new int[4];
        // Padding is read before the insets change and before any rebuild, so the shift below
        // starts from the values the button had on entry.
        padding[0] = ViewCompat.getPaddingStart(button);
        padding[1] = button.getPaddingTop();
        padding[2] = ViewCompat.getPaddingEnd(button);
        padding[3] = button.getPaddingBottom();
        // Worked example: with insetTop 6 and top padding 12, calling updateInsets(10, ...) sets
        // top padding to 12 + 10 - 6 = 16, so the content keeps its distance from the inset edge.
        int oldTop = insetTop;
        int oldBottom = insetBottom;
        insetBottom = bottom;
        insetTop = top;
        // Once backgroundOverwritten is set, the padding still moves but the drawable is not rebuilt.
        if (!backgroundOverwritten) {
            updateBackground();
        }
        // Shift the padding by the change of the vertical insets.
        ViewCompat.setPaddingRelative(button, padding[0], padding[1] + top - oldTop, padding[2], padding[3] + bottom - oldBottom);

    }

    public final void updateBackground() {
        // Each call builds new drawables from the current fields and drops the old ripple and its
        // layers, so any state set directly on them is lost.
        MaterialShapeDrawable background = new MaterialShapeDrawable(shapeAppearance);
        background.initializeElevationOverlay(button.getContext());
        DrawableCompat.setTintList(background, backgroundTint);
        PorterDuff.Mode mode = backgroundTintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(background, mode);
        }
        float strokeWidthValue = (float) strokeWidth;
        ColorStateList strokeColors = strokeColor;
        // Stroke width and colour are written straight into the drawable's constant state, and
        // invalidateSelf redraws for the new width.
        MaterialShapeDrawable.MaterialShapeDrawableState state = (MaterialShapeDrawable.MaterialShapeDrawableState) background.getConstantState();
        state.strokeWidth = strokeWidthValue;
        background.invalidateSelf();
        // onStateChange runs only when the colour list object differs, so the stroke colour is
        // resolved for the current drawable state.
        if (state.strokeColor != strokeColors) {
            state.strokeColor = strokeColors;
            background.onStateChange(background.getState());
        }
        MaterialShapeDrawable surface = new MaterialShapeDrawable(shapeAppearance);
        // Tint 0 is fully transparent, so the surface layer shows only its stroke.
        surface.setTint(0);
        float surfaceStrokeWidth = (float) strokeWidth;
        int surfaceColor = (useSurfaceColor ? ViewUtils.resolveViewAttrInt(button, R.attr.colorSurface) : 0);
        MaterialShapeDrawable.MaterialShapeDrawableState surfaceState = (MaterialShapeDrawable.MaterialShapeDrawableState) surface.getConstantState();
        surfaceState.strokeWidth = surfaceStrokeWidth;
        surface.invalidateSelf();
        ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
        if (surfaceState.strokeColor != surfaceStrokeColor) {
            surfaceState.strokeColor = surfaceStrokeColor;
            surface.onStateChange(surface.getState());
        }
        shapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        // -1 is opaque white. A ripple mask bounds the ripple to where the mask draws, so the
        // ripple follows the shape's outline.
        DrawableCompat.setTint(shapeDrawable, -1);
        ColorStateList sanitizedRippleColor = RippleUtils.sanitizeRippleDrawableColor(rippleColor);
        LayerDrawable layerDrawable = new LayerDrawable(
                new Drawable[]{
                        surface,
                        background
                }
        );
        // Arguments are left, top, right, bottom, taken from insetLeft, insetTop, insetRight and
        // insetBottom.
        InsetDrawable insetDrawable = new InsetDrawable(
                layerDrawable,
                insetLeft,
                insetTop,
                insetRight,
                insetBottom
        );

        // rippleDrawable must be assigned before getShapeDrawable below, which reads it to find
        // the background layer.
        rippleDrawable = new RippleDrawable(sanitizedRippleColor, insetDrawable, shapeDrawable);
        setInternalBackground(button, rippleDrawable);
        MaterialShapeDrawable backgroundLayer = getShapeDrawable(false);
        if (backgroundLayer != null) {
            backgroundLayer.setElevation(elevation);
            backgroundLayer.setState(button.getDrawableState());
        }

    }

    /**
     * Reapplies stroke width and colours to the existing layers without rebuilding. It does
     * nothing when no background has been built, and the surface is updated only when the
     * background layer exists.
     */
    public final void updateTint() {

        // Stays 0, a transparent stroke, unless useSurfaceColor is set.
        int surfaceColor = 0;
        MaterialShapeDrawable background = getShapeDrawable(false);
        MaterialShapeDrawable surface = getShapeDrawable(true);
        if (background != null) {
            float strokeWidthValue = (float) strokeWidth;
            ColorStateList strokeColors = strokeColor;
            MaterialShapeDrawable.MaterialShapeDrawableState state = (MaterialShapeDrawable.MaterialShapeDrawableState) background.getConstantState();
            state.strokeWidth = strokeWidthValue;
            background.invalidateSelf();
            if (state.strokeColor != strokeColors) {
                state.strokeColor = strokeColors;
                background.onStateChange(background.getState());
            }
            if (surface != null) {
                float surfaceStrokeWidth = (float) strokeWidth;
                if (useSurfaceColor) {
                    surfaceColor = ViewUtils.resolveViewAttrInt(button, R.attr.colorSurface);
                }
                MaterialShapeDrawable.MaterialShapeDrawableState surfaceState = (MaterialShapeDrawable.MaterialShapeDrawableState) surface.getConstantState();
                surfaceState.strokeWidth = surfaceStrokeWidth;
                surface.invalidateSelf();
                ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
                if (surfaceState.strokeColor != surfaceStrokeColor) {
                    surfaceState.strokeColor = surfaceStrokeColor;
                    surface.onStateChange(surface.getState());
                }
            }
        }

    }

    /**
     * MaterialButton.setInternalBackground is package-private in its own package, so it is reached by
     * reflection. Unlike setBackground, it does not mark the background as replaced by the app.
     */
    private static void setInternalBackground(MaterialButton button, Drawable background) {
        try {
            Method method = MaterialButton.class.getDeclaredMethod("setInternalBackground", Drawable.class);
            method.setAccessible(true);
            method.invoke(button, background);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as the method not being found, is rethrown unchecked
            // and surfaces from updateBackground.
            throw new IllegalStateException(e);
        }
    }
}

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

    public int strokeWidth;

    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public ShapeAppearanceModel shapeAppearance;
    public boolean useSurfaceColor;
    public int insetTop;
    public int insetLeft;
    public int paddingBottom;
    public boolean insetsApplied;
    public boolean hasRipple;
    public boolean isCheckable;
    public MaterialShapeDrawable shapeDrawable;
    public RippleDrawable rippleDrawable;
    public final MaterialButton button;
    public boolean insetsEnabled = true;
    public int paddingRight;
    public int rippleAlpha;

    public MaterialButtonBackground(MaterialButton button1, ShapeAppearanceModel shapeAppearance) {
        useSurfaceColor = false;
        insetsApplied = false;
        hasRipple = false;
        button = button1;
        this.shapeAppearance = shapeAppearance;
    }

    public final Shapeable getForegroundShape() {
        // The ripple holds the inset content at layer 0 and the mask at 1. If a third layer
        // exists, it is the one returned.
        LayerDrawable layerdrawable = rippleDrawable;
        if (layerdrawable != null && layerdrawable.getNumberOfLayers() > 1) {
            if (rippleDrawable.getNumberOfLayers() > 2) {
                return (Shapeable) rippleDrawable.getDrawable(2);
            } else {
                return (Shapeable) rippleDrawable.getDrawable(1);
            }
        } else {
            return null;
        }
    }

    public final MaterialShapeDrawable getShapeDrawable(boolean flag) {
        LayerDrawable layerdrawable = rippleDrawable;
        if (layerdrawable != null && layerdrawable.getNumberOfLayers() > 0) {
            // Layer 0 holds the surface drawable, layer 1 the main background drawable.
            int i;
            if (flag) {
                i = 0;
            } else {
                i = 1;
            }
            return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(i);
        } else {
            return null;
        }
    }

    /**
     * Keeps the stored model and every existing layer in step, so a later updateBackground
     * rebuilds with the same shape.
     */
    public final void setShapeAppearance(ShapeAppearanceModel shapeappearancemodel) {
        shapeAppearance = shapeappearancemodel;
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeappearancemodel);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeappearancemodel);
        }
        if (getForegroundShape() != null) {
            getForegroundShape().setShapeAppearanceModel(shapeappearancemodel);
        }
    }

    /**
     * Stores the new vertical insets and shifts the padding by the difference. With top padding
     * 10, old top inset 4 and new 6, the padding becomes 12.
     */
    public final void updateInsets(int top, int bottom) {


        // Captured before the fields change, so the delta uses the old padding.
        int ai[] = new int[4];
        ai[0] = ViewCompat.getPaddingStart(button);
        ai[1] = button.getPaddingTop();
        ai[2] = ViewCompat.getPaddingEnd(button);
        ai[3] = button.getPaddingBottom();
        int oldTop = paddingRight;
        int oldBottom = paddingBottom;
        paddingBottom = bottom;
        paddingRight = top;
        // Once insetsApplied is set, the padding still moves but the drawable is not rebuilt.
        if (!insetsApplied) {
            updateBackground();
        }
        // Shift the padding by the change of the vertical insets.
        ViewCompat.setPaddingRelative(button, ai[0], ai[1] + top - oldTop, ai[2], ai[3] + bottom - oldBottom);

    }

    /**
     * Rebuilds all drawables from the current fields and installs them. Any earlier shape
     * drawables are dropped, so state set on them directly is lost.
     */
    public final void updateBackground() {
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        materialShapeDrawable.initializeElevationOverlay(button.getContext());
        DrawableCompat.setTintList(materialShapeDrawable, backgroundTint);
        android.graphics.PorterDuff.Mode mode = backgroundTintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(materialShapeDrawable, mode);
        }
        float f = (float) strokeWidth;
        ColorStateList colorStateList = strokeColor;
        MaterialShapeDrawable.MaterialShapeDrawableState state = (MaterialShapeDrawable.MaterialShapeDrawableState) materialShapeDrawable.getConstantState();
        state.strokeWidth = f;
        // The width is written into shared state directly, so the drawable must be invalidated by
        // hand.
        materialShapeDrawable.invalidateSelf();
        if (state.strokeColor != colorStateList) {
            state.strokeColor = colorStateList;
            // Re-resolves the stroke colour for the drawable's current state. It runs only when
            // the list instance changes.
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }
        MaterialShapeDrawable materialShapeDrawable1 = new MaterialShapeDrawable(shapeAppearance);
        // The surface layer fills with transparent and only draws a stroke.
        materialShapeDrawable1.setTint(0);
        float f1 = (float) strokeWidth;
        // Without surface colour, the stroke colour is 0, a fully transparent stroke.
        int i = (useSurfaceColor ? ViewUtils.resolveViewAttrInt(button, R.attr.colorSurface) : 0);
        MaterialShapeDrawable.MaterialShapeDrawableState state1 = (MaterialShapeDrawable.MaterialShapeDrawableState) materialShapeDrawable1.getConstantState();
        state1.strokeWidth = f1;
        materialShapeDrawable1.invalidateSelf();
        ColorStateList colorStateList1 = ColorStateList.valueOf(i);
        if (state1.strokeColor != colorStateList1) {
            state1.strokeColor = colorStateList1;
            materialShapeDrawable1.onStateChange(materialShapeDrawable1.getState());
        }
        shapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        // -1 is opaque white. The mask only needs opaque pixels where the ripple may draw.
        DrawableCompat.setTint(shapeDrawable, -1);
        android.content.res.ColorStateList colorStateList2 = RippleUtils.sanitizeRippleDrawableColor(rippleColor);
        LayerDrawable layerDrawable = new LayerDrawable(
                new Drawable[]{
                        materialShapeDrawable1,
                        materialShapeDrawable
                }
        );
        // Arguments are left, top, right, bottom, taken from insetLeft, paddingRight, insetTop and
        // paddingBottom.
        InsetDrawable insetDrawable = new InsetDrawable(
                layerDrawable,
                insetLeft,
                paddingRight,
                insetTop,
                paddingBottom
        );

        rippleDrawable = new RippleDrawable(colorStateList2, insetDrawable, shapeDrawable);
        setInternalBackground(button, rippleDrawable);
        // Starts the new background in the button's current drawable state instead of the default
        // state.
        MaterialShapeDrawable materialShapeDrawable2 = getShapeDrawable(false);
        if (materialShapeDrawable2 != null) {
            materialShapeDrawable2.setElevation(rippleAlpha);
            materialShapeDrawable2.setState(button.getDrawableState());
        }

    }

    /**
     * Re-applies stroke width and colours to the existing layers without rebuilding them. Nothing
     * happens before updateBackground has run.
     */
    public final void updateTint() {

        int i = 0;
        MaterialShapeDrawable materialShapeDrawable = getShapeDrawable(false);
        MaterialShapeDrawable materialShapeDrawable1 = getShapeDrawable(true);
        if (materialShapeDrawable != null) {
            float f = (float) strokeWidth;
            ColorStateList l3 = strokeColor;
            MaterialShapeDrawable.MaterialShapeDrawableState state = (MaterialShapeDrawable.MaterialShapeDrawableState) materialShapeDrawable.getConstantState();
            state.strokeWidth = f;
            materialShapeDrawable.invalidateSelf();
            if (state.strokeColor != l3) {
                state.strokeColor = l3;
                materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
            }
            // The surface layer is updated only when the main layer also exists.
            if (materialShapeDrawable1 != null) {
                float f1 = (float) strokeWidth;
                if (useSurfaceColor) {
                    i = ViewUtils.resolveViewAttrInt(button, R.attr.colorSurface);
                }
                MaterialShapeDrawable.MaterialShapeDrawableState state1 = (MaterialShapeDrawable.MaterialShapeDrawableState) materialShapeDrawable1.getConstantState();
                state1.strokeWidth = f1;
                materialShapeDrawable1.invalidateSelf();
                ColorStateList l = ColorStateList.valueOf(i);
                if (state1.strokeColor != l) {
                    state1.strokeColor = l;
                    materialShapeDrawable1.onStateChange(materialShapeDrawable1.getState());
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
            throw new IllegalStateException(e);
        }
    }
}

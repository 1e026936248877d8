/*
 * Linear layout that draws its own background as a square-cornered shape with an optional drop
 * shadow. Attributes set the fill color, shadow radius, shadow color, elevation, vertical gravity
 * and per-side offsets, and the constructor builds the background from them once.
 * createShadowDrawable pads and insets the shape by the shadow space, shifts the view up by twice
 * the elevation and adds a shadow layer only above a threshold. animateShadowElevation records the
 * new elevation and starts a delayed animator.
 */
package com.alralio.explore.widgets;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.alralio.explore.R;

import kotlin.jvm.internal.Intrinsics;

import app.search.ShadowAnimatorUpdater;

public final class ShadowedLinearLayout extends LinearLayout {
    public final int backgroundColor;
    public final float shadowRadius;
    public final String gravity;
    public final float offsetBottom;
    public final float offsetLeft;
    public final float offsetRight;
    public final float offsetTop;
    public final int shadowColor;
    public float shadowElevation;
    /**
     * When false, shadowScale returns 0, so the left and right padding and insets reduce to the
     * offsets alone; top and bottom still use twice the elevation.
     */
    public boolean shadowEnabled;

    public ShadowedLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.shadowEnabled = true;
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.ShadowedLinearLayout);
        // Indices are positions within R.styleable.ShadowedLinearLayout. Defaults: background -1 is opaque white,
        // shadow -16777216 is opaque black, and radius and elevation are 12 px.
        this.backgroundColor = attributes.getColor(R.styleable.ShadowedLinearLayout_sllBackgroundColor, Color.WHITE);
        this.shadowRadius = attributes.getDimension(R.styleable.ShadowedLinearLayout_sllRadius, 12.0f);
        this.shadowColor = attributes.getColor(R.styleable.ShadowedLinearLayout_sllShadowColor, Color.BLACK);
        this.shadowElevation = attributes.getDimension(R.styleable.ShadowedLinearLayout_sllElevation, 12.0f);
        this.gravity = attributes.getString(R.styleable.ShadowedLinearLayout_sllGravity);
        this.offsetLeft = attributes.getDimension(R.styleable.ShadowedLinearLayout_sllOffsetStart, 0.0f);
        this.offsetTop = attributes.getDimension(R.styleable.ShadowedLinearLayout_sllOffsetTop, 0.0f);
        this.offsetRight = attributes.getDimension(R.styleable.ShadowedLinearLayout_sllOffsetEnd, 0.0f);
        this.offsetBottom = attributes.getDimension(R.styleable.ShadowedLinearLayout_sllOffsetBottom, 0.0f);
        this.shadowEnabled = attributes.getBoolean(R.styleable.ShadowedLinearLayout_sllEnabled, true);
        setBackground(createShadowDrawable(this.backgroundColor, this.shadowRadius, this.shadowColor, this.shadowElevation, this.gravity));
        attributes.recycle();
    }

    public final void animateShadowElevation(float from, float to, long duration) {
        // shadowElevation is set to the target before the animation runs, so a repeat call with
        // the same target returns at once. The start value comes from the caller, not from the
        // current elevation.
        if (this.shadowElevation != to) {
            this.shadowElevation = to;
            ValueAnimator animator = ValueAnimator.ofFloat(from, to);
            animator.addUpdateListener(new ShadowAnimatorUpdater(from, to, this, animator, duration));
            animator.setDuration(duration);
            // Every elevation change waits 300 ms before animating.
            animator.setStartDelay(300L);
            animator.start();
        }
    }

    @SuppressLint({"RestrictedApi"})
    public final LayerDrawable createShadowDrawable(int color, float blurRadius, int shadowColor, float elevation, String gravity) {
        // Only "top" selects TOP; "bottom", null and any other string give BOTTOM.
        int verticalGravity = Intrinsics.areEqual(gravity, "bottom") ? Gravity.BOTTOM : Intrinsics.areEqual(gravity, "top") ? Gravity.TOP : Gravity.BOTTOM;
        int elevationPx = (int) elevation;
        float[] radii = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        Rect rect = new Rect();
        // When the shadow is enabled, the horizontal padding is half the elevation plus the side
        // offset: elevation 12 with offset 0 gives 6 on each side. The cast to int truncates.
        rect.right = (int) (shadowScale(elevation) + this.offsetRight);
        rect.left = (int) (shadowScale(elevation) + this.offsetLeft);
        float shadowDy = 0.0f;
        if (verticalGravity != Gravity.CENTER) {
            // With elevation 12, BOTTOM gives a dy of 12 / 1.5 = 8 below the shape, and TOP gives
            // -12 / 3 = -4 above it.
            float offset = verticalGravity == Gravity.TOP ? (-1) * elevationPx : elevationPx;
            shadowDy = offset / (verticalGravity != Gravity.TOP ? 1.5f : 3.0f);
        }
        // Vertical room is twice the whole elevation, 24 for elevation 12, plus the top or bottom
        // offset.
        rect.top = (int) ((elevationPx * 2) + this.offsetTop);
        rect.bottom = (int) ((elevationPx * 2) + this.offsetBottom);
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setPadding(rect);
        shapeDrawable.getPaint().setColor(color);
        // A shadow layer on a shape draws on
        // hardware layers only from API 28, so older levels need software.
        if (Build.VERSION.SDK_INT >= 28) {
            setLayerType(LAYER_TYPE_HARDWARE, shapeDrawable.getPaint());
        } else {
            setLayerType(LAYER_TYPE_SOFTWARE, shapeDrawable.getPaint());
        }
        // At or below twice R.dimen.elevation no shadow layer is drawn, so low elevations show a
        // flat shape. The shadow's x offset is a fifth of the elevation.
        if (elevation > 2 * getResources().getDimension(R.dimen.elevation)) {
            shapeDrawable.getPaint().setShadowLayer(blurRadius, elevation / 5, shadowDy, shadowColor);
        }
        // The view moves up by twice the elevation, 24 for elevation 12, the same amount reserved
        // above the shape.
        setY(-(elevationPx * 2));
        // All eight radii are zero, so the round-rect has square corners.
        shapeDrawable.setShape(new RoundRectShape(radii, null, null));
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shapeDrawable});
        // The insets match the padding on every side, so the colored shape sits inside the
        // reserved shadow space.
        layerDrawable.setLayerInset(0, (int) (this.offsetLeft + shadowScale(elevation)), rect.top, (int) (this.offsetRight + shadowScale(elevation)), rect.bottom);
        return layerDrawable;
    }

    public final float shadowScale(float value) {
        if (this.shadowEnabled) {
            return value / 2;
        }
        return 0.0f;
    }
}

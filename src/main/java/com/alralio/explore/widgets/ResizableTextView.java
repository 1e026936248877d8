/*
 * Text view whose size follows the app's settings text size, optionally enlarged according to the
 * sizeMode attribute. Settings come lazily through Koin, and the size is applied once after
 * construction from a posted task.
 */
package com.alralio.explore.widgets;

import com.alralio.explore.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.search.SettingsInitializer;

import settings.SettingsPrefs;

import androidx.appcompat.widget.AppCompatTextView;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class ResizableTextView extends AppCompatTextView implements KoinComponent {
    public final int sizeMode;
    public final Lazy settingsLazy;

    /**
     * sizeMode comes from R.styleable.ResizableTextView and defaults to 0. Any value other than 1 or 2 leaves
     * the settings text size unchanged.
     */
    public ResizableTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // SYNCHRONIZED mode makes the settings initialize exactly once, even if first accessed
        // from several threads.
        this.settingsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SettingsInitializer(this));
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ResizableTextView);
        this.sizeMode = attributes.getInt(R.styleable.ResizableTextView_sizeMode, 0);
        attributes.recycle();
        // Posting defers the first settings lookup until the view's message queue runs the task,
        // rather than during inflation.
        post(() -> updateTextSize(this));
    }

    // Mode 1 and 2 enlarge the base text size by a quarter-ish fraction of it
    public static void updateTextSize(ResizableTextView view) {
        int mode = view.sizeMode;
        // With a settings size of 18, mode 1 adds 18/4.5 = 4 for 22, mode 2 adds about 5.14 for
        // about 23.14, and any other mode keeps 18. setTextSize(float) reads the value as sp.
        float textSize = mode != 1 ? mode != 2 ? 0.0f : view.getSettings().getTextSize() / 3.5f : view.getSettings().getTextSize() / 4.5f;
        view.setTextSize(view.getSettings().getTextSize() + textSize);
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    private final SettingsPrefs getSettings() {
        return (SettingsPrefs) this.settingsLazy.getValue();
    }
}

/*
 * A no-argument function that, on every invoke, asks the Koin container reached through owner for
 * a SettingsPrefs with no qualifier and no parameters, and returns it untyped as Object.
 */
package about;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;

import settings.SettingsPrefs;

/**
 * Resolves the whole SettingsPrefs; the fragment then reads the text size from it.
 */
public final class SettingsPrefsInit extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    @Override
    public Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.owner).get(Reflection.getOrCreateKotlinClass(SettingsPrefs.class), null, null);
    }
    public SettingsPrefsInit(ComponentCallbacks owner) {
        // Arity 0, matching Function0.
        super(0);
        this.owner = owner;
    }
}

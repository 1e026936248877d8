package about;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pa.a0_2;

import settings.SettingsPrefs;

/**
 * Despite the name, resolves the whole SettingsPrefs; the fragment then reads the text size from
 * it.
 */
public final class FontSizeInit extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    @Override
    public Object invoke() {
        return n5.a_2.f(this.owner).a(null, a0_2.a(SettingsPrefs.class), null);
    }
    public FontSizeInit(ComponentCallbacks componentCallbacks) {
        super(0);
        this.owner = componentCallbacks;
    }
}

package app.di;

import oa.Function2;
import pa.Intrinsics;
import pa.Lambda;
import settings.SettingsPrefs;
import rc.Scope;

/**
 * Singleton definition for {@link SettingsPrefs}, built from the Android context of the scope.
 */
public final class ServiceSingletonDefinition extends Lambda implements Function2 {

    public static final ServiceSingletonDefinition INSTANCE = new ServiceSingletonDefinition(2);

    public ServiceSingletonDefinition(int arity) {
        super(arity);
    }

    /**
     * coreModule binds this as Kind.Singleton, so SettingsPrefs is built once and shared. The
     * scope itself feeds its constructor argument.
     */
    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$single = (Scope) scope;
        oc.a_2 it = (oc.a_2) params;
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SettingsPrefs(ya.i0_2.e($this$single));
    }
}

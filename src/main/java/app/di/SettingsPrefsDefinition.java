/*
 * Builds the SettingsPrefs object from the Android context registered with Koin. AppModules wraps
 * this definition in a SingleInstanceFactory, so invoke runs once and later requests reuse that
 * result.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import settings.SettingsPrefs;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.android.ext.koin.ModuleExtKt;

/**
 * Singleton definition for {@link SettingsPrefs}, built from the Android context of the scope.
 */
public final class SettingsPrefsDefinition extends Lambda implements Function2 {

    /**
     * Stateless instance referenced by the coreModule BeanDefinition.
     */
    public static final SettingsPrefsDefinition INSTANCE = new SettingsPrefsDefinition(2);

    public SettingsPrefsDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$single = (Scope) scope;
        ParametersHolder it = (ParametersHolder) params;
        // A null scope or holder throws here, before the context is looked up.
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext resolves the Context given to Koin at startup and fails if none was
        // registered. Building coreModule's singleton therefore needs that registration first.
        return new SettingsPrefs(ModuleExtKt.androidContext($this$single));
    }
}

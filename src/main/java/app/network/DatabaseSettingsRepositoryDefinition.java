/*
 * Builds a new DatabaseSettingsRepository on each invoke, taking its UpdateIntervalRepository from
 * the Koin scope passed as the first argument. The parameter holder is ignored.
 */
package app.network;

import app.domain.UpdateIntervalRepository;
import app.repository.DatabaseSettingsRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

// Creates the settings repository from the user type repository in the scope.
public final class DatabaseSettingsRepositoryDefinition extends Lambda implements Function2 {
    /**
     * The arity 2 matches invoke's scope and parameter arguments.
     */
    public static final DatabaseSettingsRepositoryDefinition INSTANCE = new DatabaseSettingsRepositoryDefinition(2);

    public DatabaseSettingsRepositoryDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object params) {
        Scope $this$factory = (Scope) object;
        // The lookup passes no qualifier and no parameters, and a binding of another type makes
        // the cast throw ClassCastException.
        return new DatabaseSettingsRepository((UpdateIntervalRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(UpdateIntervalRepository.class), null, null));
    }
}

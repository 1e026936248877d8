package app.network;

import app.domain.UserTypeRepository;
import app.repository.DatabaseSettingsRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

// Creates the settings repository from the user type repository in the scope.
public final class DatabaseSettingsFactory extends Lambda implements Function2 {
    public static final DatabaseSettingsFactory INSTANCE = new DatabaseSettingsFactory(2);

    public DatabaseSettingsFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope $this$factory = (Scope) object;
        return new DatabaseSettingsRepository((UserTypeRepository) $this$factory.get(Reflection.getOrCreateKotlinClass(UserTypeRepository.class), null, null));
    }
}

package app.network;

import app.category.repo.UserTypeResolver;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Creates the user type resolver.
public final class UserTypeRepositoryDefinition extends Lambda implements Function2 {
    public static final UserTypeRepositoryDefinition INSTANCE = new UserTypeRepositoryDefinition(2);

    public UserTypeRepositoryDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object params) {
        // Both arguments are unused, and every call returns a fresh resolver.
        return new UserTypeResolver();
    }
}

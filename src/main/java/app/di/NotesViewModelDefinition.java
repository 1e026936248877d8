/*
 * Builds a NotesViewModel. invoke casts its arguments and rejects nulls, then resolves
 * NotesService from the Koin scope and passes it to the constructor.
 */
package app.di;

import data.NotesService;
import app.notes.viewmodel.NotesViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

/**
 * View model definition for {@link NotesViewModel}.
 */
public final class NotesViewModelDefinition extends Lambda
        implements Function2 {
    /**
     * Shared instance. The arity 2 matches invoke's scope and parameter holder.
     */
    public static final NotesViewModelDefinition INSTANCE = new NotesViewModelDefinition(2);

    public NotesViewModelDefinition(int arity) {
        super(arity);
    }

    /**
     * The lookup passes a null qualifier and null parameters, so only the unqualified NotesService
     * binding matches, and Koin throws if none exists.
     */
    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope)scope;
        ParametersHolder it = (ParametersHolder)params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // NotesService is the only dependency. Because that binding is Kind.Factory, each
        // NotesViewModel receives its own repository.
        return new NotesViewModel((NotesService)$this$viewModel.get(Reflection.getOrCreateKotlinClass(NotesService.class), null, null));
    }
}

package app.di;

import data.NoteRepository;
import app.notes.viewmodel.NotesViewModel;
import oa.Function2;
import pa.Intrinsics;
import pa.Lambda;
import pa.Reflection;
import rc.Scope;

/**
 * View model definition for {@link NotesViewModel}.
 */
public final class ReviewListViewModelDefinition extends Lambda
        implements Function2 {
    public static final ReviewListViewModelDefinition INSTANCE = new ReviewListViewModelDefinition(2);

    public ReviewListViewModelDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope)scope;
        oc.a_2 it = (oc.a_2)params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // NoteRepository is the only dependency. Because that binding is Kind.Factory, each
        // NotesViewModel receives its own repository.
        return new NotesViewModel((NoteRepository)$this$viewModel.a(null, Reflection.getOrCreateKotlinClass(NoteRepository.class), null));
    }
}

package app.store;

import app.backends.StoreImpl;
import app.callbacks.Presenter;
import app.listeners.PresenterListener;
import app.pipeline.Pipeline;
import app.pipeline.PipelineImpl;
import app.providers.Provider;
import app.registrar.Registrar;
import app.storage.Store;

import java.util.ArrayList;

public final class StoreRegistry {

    public final ArrayList listeners;
    public volatile Pipeline pipeline;
    public volatile Store store;

    /**
     * The provider must also implement Registrar, or the cast throws. Registration runs last, so
     * every field is set before this object is handed to the listener.
     */
    public StoreRegistry(Provider<Presenter> presenterProvider) {
        Pipeline pipeline = new PipelineImpl();
        Store store = new StoreImpl(5);

        this.pipeline = pipeline;
        listeners = new ArrayList();
        this.store = store;

        ((Registrar) presenterProvider).registerPresenterListener(new PresenterListener(6, this));
    }
}

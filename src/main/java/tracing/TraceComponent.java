/*
 * Runs a Firebase component's own factory inside an android.os.Trace section named after the
 * component, so its creation time shows up in system traces.
 */
package tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Wraps a component's factory so that creating the component is recorded as a trace section.
 */
public final class TraceComponent implements ComponentFactory {
    public final Component<?> delegate;
    public final String traceName;

    public TraceComponent(String traceName, Component<?> delegate) {
        this.traceName = traceName;
        this.delegate = delegate;
    }

    @Override
    public final Object create(ComponentContainer container) {
        try {
            Trace.beginSection(this.traceName);
            return this.delegate.getFactory().create(container);
        } finally {
            // Ending the section in finally keeps begin and end paired on the thread even when the
            // factory throws.
            Trace.endSection();
        }
    }
}

package tracing;

import android.os.Trace;

import k7.e_2;
import k7.v_2;

/**
 * Wraps a component's factory so that creating the component is recorded as a trace section.
 */
public final class TraceComponent implements e_2 {
    public final k7.b_2<?> delegate;
    public final String traceName;

    public TraceComponent(String traceName, k7.b_2<?> delegate) {
        this.traceName = traceName;
        this.delegate = delegate;
    }

    @Override
    public final Object c(v_2 container) {
        String name = this.traceName;
        k7.b_2<?> delegate = this.delegate;
        // endSection runs in finally, so the section opened by beginSection is closed even when
        // the wrapped factory throws.
        try {
            Trace.beginSection(name);
            return delegate.f.c(container);
        } finally {
            Trace.endSection();
        }
    }
}

package tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

public final class TraceComponentRegistrar implements ComponentRegistrarProcessor {

    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public final List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        ArrayList<Component<?>> components = new ArrayList<>();

        for (Component<?> component : registrar.getComponents()) {

            String name = component.getName();
            // Only components with a name are wrapped. Unnamed ones are added unchanged, keeping
            // their position in the list.
            if (name != null) {
                TraceComponent tracingFactory = new TraceComponent(name, component);

                // The copy keeps every field of the original and replaces only the factory with
                // the tracing one.
                // Component's constructor and fields are private; withFactory makes the copy.
                component = component.withFactory(tracingFactory);
            }

            components.add(component);
        }

        return components;
    }
}

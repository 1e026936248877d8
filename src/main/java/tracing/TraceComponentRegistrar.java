package tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import k7.f_2;

public final class TraceComponentRegistrar implements f_2 {

    @Override // k7.f_2
    public final List<k7.b_2<?>> c(ComponentRegistrar registrar) {
        ArrayList arrayList = new ArrayList();

        for (k7.b_2<?> component : registrar.getComponents()) {

            String name = component.a;
            // Only components with a name are wrapped. Unnamed ones are added unchanged, keeping
            // their position in the list.
            if (name != null) {
                TraceComponent traceComp = new TraceComponent(name, component);

                // The copy keeps every field of the original and replaces only the factory with
                // the tracing one.
                k7.b_2<?> tracedComp = new k7.b_2<>(
                        name,
                        component.b,
                        component.c,
                        component.d,
                        component.e,
                        traceComp,
                        component.g
                );

                component = tracedComp;
            }

            arrayList.add(component);
        }

        return arrayList;
    }
}

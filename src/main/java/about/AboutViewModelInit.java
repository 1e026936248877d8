package about;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pa.a0_2;

public final class AboutViewModelInit extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    @Override
    public Object invoke() {
        // Resolves AboutViewModel by class through n5.a_2.f(owner), with null for the other two
        // arguments.
        return n5.a_2.f(owner).a(null, a0_2.a(AboutViewModel.class), null);
    }
    public AboutViewModelInit(ComponentCallbacks componentCallbacks) {
        super(0);
        this.owner = componentCallbacks;
    }
}

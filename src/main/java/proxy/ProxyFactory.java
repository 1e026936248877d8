/*
 * Wraps a handler in a dynamic proxy that implements one interface and is defined in this class's
 * loader.
 */
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class ProxyFactory {

    /**
     * Creates a dynamic proxy for the given interface
     */
    public static <T> T createProxy(final Class<T> iFace, final InvocationHandler handler) {
        // A null handler returns null instead of a proxy.
        if (handler == null) {
            return null;
        } else {
            // iFace must be an interface visible to this loader.
            return iFace.cast(
                    Proxy.newProxyInstance(
                            ProxyFactory.class.getClassLoader(),
                            new Class[]{iFace},
                            handler
                    )
            );
        }
    }
}

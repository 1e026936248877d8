package app.compat;

import android.content.Context;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reads fields and calls methods that FirebaseInstallations keeps private, and its package-private
 * CrossProcessLock, by reflection. DeferredTask uses them in place of the library's own members.
 */
final class InstallationsPrivates {
    private static final String CROSS_PROCESS_LOCK = "com.google.firebase.installations.CrossProcessLock";

    private InstallationsPrivates() {
    }

    /** A field of FirebaseInstallations; a null target reads a static field. */
    static Object get(FirebaseInstallations target, String name) {
        try {
            Field field = FirebaseInstallations.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object call(FirebaseInstallations target, String name, Class<?>[] parameterTypes, Object... args) {
        try {
            return invoke(FirebaseInstallations.class, target, name, parameterTypes, args);
        } catch (FirebaseInstallationsException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Like call, for the methods that throw FirebaseInstallationsException: it reaches the caller as is. */
    static Object callOrThrow(FirebaseInstallations target, String name, Class<?>[] parameterTypes, Object... args)
            throws FirebaseInstallationsException {
        return invoke(FirebaseInstallations.class, target, name, parameterTypes, args);
    }

    /** CrossProcessLock.acquire(context, lockName): the lock object, or null when none was had. */
    static Object acquireLock(Context context, String lockName) {
        try {
            return invoke(Class.forName(CROSS_PROCESS_LOCK), null, "acquire", new Class<?>[]{Context.class, String.class}, context, lockName);
        } catch (ClassNotFoundException | FirebaseInstallationsException e) {
            throw new IllegalStateException(e);
        }
    }

    static void releaseLock(Object lock) {
        try {
            invoke(lock.getClass(), lock, "releaseAndClose", new Class<?>[0]);
        } catch (FirebaseInstallationsException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object invoke(Class<?> owner, Object target, String name, Class<?>[] parameterTypes, Object... args)
            throws FirebaseInstallationsException {
        try {
            Method method = owner.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof FirebaseInstallationsException) {
                throw (FirebaseInstallationsException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Each helper finds a member on owner by name and opens it with setAccessible. It rethrows any
 * ReflectiveOperationException, such as a missing name or an exception thrown inside the called
 * method, as an unchecked IllegalStateException.
 */
package app.snackbar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads and writes members that BaseTransientBottomBar and SnackbarContentLayout keep private, by
 * reflection. The copied listeners in this package use them in place of the library's own accessors.
 */
final class SnackbarPrivates {
    private SnackbarPrivates() {
    }

    static Object get(Class<?> owner, Object target, String name) {
        try {
            return field(owner, name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void setInt(Class<?> owner, Object target, String name, int value) {
        try {
            field(owner, name).setInt(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void call(Class<?> owner, Object target, String name) {
        call(owner, target, name, new Class<?>[0]);
    }

    /**
     * parameterTypes must match the declared signature exactly; the three-argument form passes an
     * empty array, and the return value is dropped.
     */
    static void call(Class<?> owner, Object target, String name, Class<?>[] parameterTypes, Object... args) {
        try {
            Method method = owner.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        // Only fields declared on owner itself are found, not inherited ones, so owner must be the
        // declaring class.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}

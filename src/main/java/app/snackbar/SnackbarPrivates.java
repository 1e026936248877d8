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
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void setInt(Class<?> owner, Object target, String name, int value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.setInt(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void call(Class<?> owner, Object target, String name) {
        try {
            Method method = owner.getDeclaredMethod(name);
            method.setAccessible(true);
            method.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

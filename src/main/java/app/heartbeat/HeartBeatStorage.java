/*
 * Wraps a store object created by reflection and forwards each public method to the store's
 * declared method of the same name through the private call helper. Any reflective failure becomes
 * an IllegalStateException that wraps the cause, including a missing class or method and an
 * exception thrown inside the invoked method.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.heartbeatinfo.HeartBeatResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Firebase's heartbeat store, com.google.firebase.heartbeatinfo.HeartBeatInfoStorage, is
 * package-private, so it is built and called by reflection: one store per context and persistence
 * key, each method under its library name.
 */
public final class HeartBeatStorage {
    private static final String STORAGE_CLASS = "com.google.firebase.heartbeatinfo.HeartBeatInfoStorage";

    private final Object storage;

    public HeartBeatStorage(Context context, String key) {
        try {
            // getDeclaredConstructor finds the (Context, String) constructor even when it is not
            // public, and setAccessible lifts the access check.
            Constructor<?> constructor = Class.forName(STORAGE_CLASS).getDeclaredConstructor(Context.class, String.class);
            constructor.setAccessible(true);
            storage = constructor.newInstance(context, key);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean shouldSendGlobalHeartBeat(long millis) {
        // The Boolean result is unboxed, so a null return throws NullPointerException.
        return (Boolean) call("shouldSendGlobalHeartBeat", new Class<?>[]{long.class}, millis);
    }

    public void postHeartBeatCleanUp() {
        call("postHeartBeatCleanUp", new Class<?>[0]);
    }

    public void storeHeartBeat(long millis, String userAgent) {
        call("storeHeartBeat", new Class<?>[]{long.class, String.class}, millis, userAgent);
    }

    /**
     * The cast is unchecked because invoke returns Object, so element types are only checked when
     * elements are read.
     */
    @SuppressWarnings("unchecked")
    public List<HeartBeatResult> getAllHeartBeats() {
        return (List<HeartBeatResult>) call("getAllHeartBeats", new Class<?>[0]);
    }

    public void deleteAllHeartBeats() {
        call("deleteAllHeartBeats", new Class<?>[0]);
    }

    private Object call(String name, Class<?>[] parameterTypes, Object... args) {
        try {
            // The method is looked up again on every call. parameterTypes must match the declared
            // types exactly, such as long.class and not Long.class, while invoke unboxes the boxed
            // millis argument.
            Method method = storage.getClass().getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method.invoke(storage, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

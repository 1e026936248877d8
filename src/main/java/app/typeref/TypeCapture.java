/*
 * Recovers a full generic type at runtime, either from an anonymous subclass's generic superclass
 * or from an explicitly given Type. Both constructors canonicalize the type through Gson's
 * $Gson$Types, then derive and cache its raw class and hash code. Equality and string form are
 * based on the canonical type, not on the raw class.
 */
package app.typeref;

import com.google.gson.internal.$Gson$Types;

import java.util.Objects;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Represents a generic type {@code T}. Clients create an empty anonymous subclass. Doing so embeds
 * the type parameter in the anonymous class's type hierarchy so we can reconstitute it at runtime
 * despite erasure.
 */
public class TypeCapture<T> {

    public final Class<? super T> rawType;
    public final Type type;
    public final int hash;

    public TypeCapture() {
        // For new TypeCapture<List<String>>() {} this is TypeCapture<List<String>>, so type
        // becomes List<String> and rawType becomes List.
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) superClass;
            // A subclass of a subclass has some other raw type here, so it falls through to the
            // exception below.
            if (parameterized.getRawType() == TypeCapture.class) {
                type = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
                //noinspection unchecked
                rawType = (Class<? super T>) $Gson$Types.getRawType(type);
                // The type is final after construction, so its hash is computed once and reused by
                // hashCode.
                hash = type.hashCode();
                return;
            }
        } else if (superClass == TypeCapture.class) {
            throw new IllegalStateException(
                    "TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code"
                            + " shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
        }

        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }

    public TypeCapture(Type type) {
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        //noinspection unchecked
        rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Comparing full types means List<String> and List<Integer> are unequal even though they
        // share rawType.
        return (o instanceof TypeCapture<?>) && $Gson$Types.equals(type, ((TypeCapture<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}

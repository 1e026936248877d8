package app.bytes;

import a3.v_2;

// Wraps a byte array as a resource.
public final class ByteArrayResource implements v_2<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("Argument must not be null");
        }
        // Stored without copying, so later changes the caller makes to the array show through get
        // and b.
        this.bytes = bytes;
    }

    // Class of the wrapped resource.
    @Override
    public final Class<byte[]> c() {
        return byte[].class;
    }

    @Override
    public final byte[] get() {
        return bytes;
    }

    // Size of the resource in bytes.
    @Override
    public final int b() {
        return bytes.length;
    }

    // Nothing to release for a plain array.
    @Override
    public final void d() { }
}

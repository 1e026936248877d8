package app.bytes;

import com.bumptech.glide.load.engine.Resource;

// Wraps a byte array as a resource.
public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("Argument must not be null");
        }
        // Stored without copying, so later changes the caller makes to the array show through get.
        this.bytes = bytes;
    }

    // Class of the wrapped resource.
    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public final byte[] get() {
        return bytes;
    }

    // Size of the resource in bytes.
    @Override
    public final int getSize() {
        return bytes.length;
    }

    // Nothing to release for a plain array.
    @Override
    public final void recycle() { }
}

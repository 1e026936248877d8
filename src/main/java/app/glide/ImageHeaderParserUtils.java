/*
 * Asks a list of ImageHeaderParser instances, in list order, for an image's type or orientation
 * and returns the first answer that is not the unknown value. A stream that cannot mark is wrapped
 * in a RecyclableBufferedInputStream and then marked once, so each parser starts reading from the
 * same position. A ByteBuffer is rewound after each parser instead. A parser that throws still
 * gets the reset or rewind in its finally block before the exception leaves the method.
 */
package app.glide;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {

    public static ImageHeaderParser.ImageType getType(ArrayPool arrayPool, InputStream inputStream, List<ImageHeaderParser> list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // The loop below needs mark and reset, so a stream without them is read through a buffer
        // that takes its arrays from the pool.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Each parser may read up to 5 MB before the stream is reset for the next one.
        inputStream.mark(5242880);
        for (int i = 0; i < list.size(); i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = imageHeaderParser.getType(inputStream);
            } finally {
                // This runs even when the parser throws, so the stream is back at the mark before
                // the next parser or the caller reads it.
                inputStream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * An empty parser list returns UNKNOWN, the same as a null buffer.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (int i = 0; i < list.size(); i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = imageHeaderParser.getType(byteBuffer);
            } finally {
                ByteBufferUtil.rewind(byteBuffer);
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientation(ArrayPool arrayPool, InputStream inputStream, List<ImageHeaderParser> list) throws IOException {
        if (inputStream == null) {
            // A null stream gives -1, the same value that makes the loop below move on to the next
            // parser.
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Each parser may read up to 5 MB before the stream is reset for the next one.
        inputStream.mark(5242880);
        for (int i = 0; i < list.size(); i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            int orientation;
            try {
                orientation = imageHeaderParser.getOrientation(inputStream, arrayPool);
            } finally {
                inputStream.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }
}

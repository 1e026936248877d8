package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines from a stream through one reusable buffer; every read and close holds the stream's
 * lock.
 */
public final class LineReader implements Closeable {

  public final Charset charset;
  public final InputStream stream;

  /**
   * Buffered data is stored in {@code buf[pos .. end)}
   */
  public byte[] buf;
  public int pos;
  public int end;

  public LineReader(FileInputStream stream, Charset charset) {
    if (charset == null) throw null;
    if (!charset.equals(Encodings.supported)) {
      throw new IllegalArgumentException("Unsupported encoding");
    }
    this.stream = stream;
    this.charset = charset;
    this.buf = new byte[8192];
  }

  /**
   * Reads a line terminated by a line feed ({@code '\n'}). A carriage
   * return ({@code '\r'}) directly before the line feed is dropped too.
   *
   * @return the line without its terminator
   * @throws EOFException if the end of the stream is reached before a line feed
   */
  public final String readLine() throws IOException {
    synchronized (stream) {
      // Refill the buffer once it has been consumed.
      if (buf == null) throw new IOException("LineReader is closed");
      if (pos >= end) {
        int read = stream.read(buf, 0, buf.length);
        if (read == -1) throw new EOFException();
        pos = 0;
        end = read;
      }

      // Scan until we find a line terminator.
      for (int i = pos; i != end; ++i) {
        if (buf[i] == '\n') {
          // The i != pos check keeps the '\r' test inside this line; for "ab\r\n" at pos 0, i is 3
          // and cut is 2.
          int cut = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
          String res = new String(buf, pos, cut - pos, charset.name());
          pos = i + 1;
          return res;
        }
      }

      // No line feed in the buffer; collect the bytes until one arrives.
      ByteArrayOutputStream out
          = new ByteArrayOutputStream(end - pos + 80) {
        @Override
        public String toString() {
          // Here buf and count are the output stream's own fields. A '\r' can end one read and its
          // '\n' begin the next, so it is dropped at this point.
          int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
          try {
            return new String(buf, 0, length, charset.name());
          } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
          }
        }
      };
      while (true) {
        out.write(buf, pos, end - pos);
        // Mark the buffer as empty in case the read below throws.
        end = -1;
        int read = stream.read(buf, 0, buf.length);
        if (read == -1) throw new EOFException();
        pos = 0;
        end = read;
        for (int i = pos; i != end; ++i) {
          if (buf[i] == '\n') {
            // A line feed at index 0 adds nothing, since out already holds the whole line.
            if (i != pos) out.write(buf, pos, i - pos);
            pos = i + 1;
            return out.toString();
          }
        }
      }
    }
  }

  @Override
  public final void close() throws IOException {
    synchronized (stream) {
      if (buf != null) {
        buf = null;
        stream.close();
      }
    }
  }
}

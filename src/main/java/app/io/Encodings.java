package app.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The one charset that LineReader accepts.
 */
final class Encodings {
  static final Charset supported = StandardCharsets.US_ASCII;

  private Encodings() {
  }
}

package app.trace;

/**
 * Applies each trimmer to the original stack trace until the result has at most {@link #maxSize}
 * elements. If none of them gets there, the last result is cut down by a
 * {@link TruncatingStackTraceTrimmer}.
 */
public final class CompositeStackTraceTrimmer implements StackTraceTrimmer {
  public final StackTraceTrimmer[] trimmers;
  public final TruncatingStackTraceTrimmer fallbackTrimmer = new TruncatingStackTraceTrimmer();
  private final int maxSize = 1024;

  /**
   * With no trimmers, an oversized trace goes straight to the fallback.
   */
  public CompositeStackTraceTrimmer(StackTraceTrimmer... trimmers) {
    this.trimmers = trimmers;
  }

  @Override
  public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
    // Traces of 1024 elements or fewer come back as the same array.
    if (stackTrace.length <= maxSize) {
      return stackTrace;
    }

    StackTraceElement[] lastGoodStackTrace = stackTrace;
    for (StackTraceTrimmer trimmer : trimmers) {
      // The last stack trimmer managed to trim the stacktrace to size.
      if (lastGoodStackTrace.length <= maxSize) {
        break;
      }
      // Each trimmer starts from the untrimmed trace, so their effects never combine. A later
      // result replaces an earlier one rather than refining it.
      lastGoodStackTrace = trimmer.trim(stackTrace);
    }

    // If our last stack trimmer did not make it good enough, we truncate.
    if (lastGoodStackTrace.length > maxSize) {
      lastGoodStackTrace = fallbackTrimmer.trim(lastGoodStackTrace);
    }

    return lastGoodStackTrace;
  }
}

package app.trace;

/**
 * Trims a stack trace.
 */
public interface StackTraceTrimmer {
  /**
   * Takes the full trace and returns the kept elements, possibly the same array.
   */
  StackTraceElement[] trim(StackTraceElement[] stackTrace);
}

package app.trace;

/**
 * This is the fallback trimmer for bad stack traces. It is guaranteed to trim a stack trace to a
 * size that is less than or equal to the max size given to it.
 *
 * <p>It keeps the elements from the start and from the end of the stack trace and drops the
 * middle.
 */

public final class TruncatingStackTraceTrimmer implements StackTraceTrimmer {
  public final int maxSize = 1024;

  @Override
  public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
    if (stackTrace.length <= maxSize) {
      return stackTrace;
    }
    // The end of the trace gets half of the room, the start gets the rest.
    int footerCount = maxSize / 2;
    // With maxSize 1024 both parts get 512. For an odd maxSize the start would get the extra
    // element.
    int headerCount = maxSize - footerCount;
    // The result is always exactly maxSize long. For example, 3000 elements keep indices 0–511 and
    // 2488–2999.
    StackTraceElement[] trimmed = new StackTraceElement[maxSize];

    // Copy the first and last elements to the trimmed array.
    System.arraycopy(stackTrace, 0, trimmed, 0, headerCount);
    System.arraycopy(stackTrace, stackTrace.length - footerCount, trimmed, headerCount, footerCount);
    return trimmed;
  }
}

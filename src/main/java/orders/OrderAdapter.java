package orders;

/**
 * The adapter that ScreenModule binds under this name. No screen asks Koin for it, so it has no
 * members beyond the constructor that its definition calls.
 */
public final class OrderAdapter {
}

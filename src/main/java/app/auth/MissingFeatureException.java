package app.auth;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final e5.c_2 feature;

    public MissingFeatureException(e5.c_2 feature) {
        this.feature = feature;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        // A null feature gives the message "Missing null".
        return "Missing " + String.valueOf(this.feature);
    }
}

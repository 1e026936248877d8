/*
 * Unsupported-operation exception that carries the absent Feature; its message is "Missing "
 * followed by String.valueOf(feature), so a null feature reads "Missing null".
 */
package app.auth;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return "Missing " + String.valueOf(this.feature);
    }
}

package app.auth;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public StatusException(Status status) {
        // Joins status.getStatusCode and status.getStatusMessage with ": ". A null getStatusMessage leaves a trailing ": ".
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
    }
}

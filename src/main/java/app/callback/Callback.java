package app.callback;

import app.library.model.Result;

/**
 * Receives the outcome of an operation as a Result.
 */
public interface Callback {
    void onResult(Result result);

}

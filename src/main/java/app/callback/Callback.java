package app.callback;

import results.Resource;

/**
 * Receives the outcome of an operation as a Resource.
 */
public interface Callback {
    void onResult(Resource resource);

}

/*
 * Holds the current SyncState in LiveData, initially null, and the time of the last finished sync,
 * initially the construction time.
 */
package app.sync;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class SyncViewModel extends ViewModel {
    public long lastUpdated;
    public MutableLiveData<SyncState> state;
    public final SyncStateObserver observer;

    public SyncViewModel() {
        state = new MutableLiveData<>(null);
        lastUpdated = System.currentTimeMillis();
        // Created after state is set because the observer writes to state. Nothing here attaches
        // it to state.
        observer = new SyncStateObserver(this);
    }
}

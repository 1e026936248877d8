package app.sync;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z_2;

public final class SyncViewModel extends ViewModel {
    public long lastUpdated;
    public z_2<SyncState> state;
    public final SyncStateObserver observer;

    public SyncViewModel() {
        state = new z_2<>(null);
        // lastUpdated starts at construction time, before any state change is observed.
        lastUpdated = System.currentTimeMillis();
        observer = new SyncStateObserver(this);
    }
}

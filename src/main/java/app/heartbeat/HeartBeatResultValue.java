/*
 * Holds a user agent string and a list of used date strings as an immutable heartbeat result. It
 * compares equal to any HeartBeatResult with the same user agent and dates, read through that
 * object's getters.
 */
package app.heartbeat;

import com.google.firebase.heartbeatinfo.HeartBeatResult;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResultValue extends HeartBeatResult {

    public final String userAgent;

    public final List<String> usedDates;

    /**
     * A null userAgent throws NullPointerException. usedDates is kept as the list object passed
     * in.
     */
    public HeartBeatResultValue(String userAgent, ArrayList usedDates) {
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }

    @Override
    public final List<String> getUsedDates() {
        return this.usedDates;
    }

    @Override
    public final String getUserAgent() {
        return this.userAgent;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (obj == this) {
            return true;
        }
        // Accepts any HeartBeatResult, not only this class, so an equal value from another
        // subclass also matches.
        if (!(obj instanceof HeartBeatResult)) {
            return false;
        }
        HeartBeatResult heartBeatResult = (HeartBeatResult) obj;
        if (this.userAgent.equals(heartBeatResult.getUserAgent())) {
            if (this.usedDates.equals(heartBeatResult.getUsedDates())) {
                equal = true;
                return equal;
            }
        }
        equal = false;
        return equal;
    }

    @Override
    public final int hashCode() {
        // Mixes both field hashes with the multiplier 1000003. It uses the same fields as equals,
        // so equal values give equal hashes.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}

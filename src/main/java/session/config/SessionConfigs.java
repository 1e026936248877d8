package session.config;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cached session settings. Any field may be null when no value was stored.
 */
public final class SessionConfigs {
    public final Long cacheUpdatedTime;
    public final Integer cacheDuration;
    public final Boolean sessionEnabled;
    public final  Double samplingRate;
    public final  Integer restartTimeout;

    /**
     * Argument order is enabled, rate, timeout, cache duration, updated time, which differs from
     * the field declaration order.
     */
    public SessionConfigs(Boolean bool, Double d, Integer num, Integer num2, Long l) {
        this.sessionEnabled = bool;
        this.samplingRate = d;
        this.restartTimeout = num;
        this.cacheDuration = num2;
        this.cacheUpdatedTime = l;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SessionConfigs)) {
            return false;
        }
        SessionConfigs sessionConfigsVar = (SessionConfigs) object;
        if (!Intrinsics.areEqual(this.sessionEnabled, sessionConfigsVar.sessionEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.samplingRate, sessionConfigsVar.samplingRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.restartTimeout, sessionConfigsVar.restartTimeout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cacheDuration, sessionConfigsVar.cacheDuration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cacheUpdatedTime, sessionConfigsVar.cacheUpdatedTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Boolean bool = this.sessionEnabled;
        // Uses the 31-multiplier hash over the fields in equals order. A null field adds 0, so an
        // all-null instance hashes to 0.
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        Double d = this.samplingRate;
        int hashCode2 = (hashCode + (d == null ? 0 : d.hashCode())) * 31;
        Integer num = this.restartTimeout;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.cacheDuration;
        int hashCode4 = (hashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Long l = this.cacheUpdatedTime;
        int i = 0;
        if (l != null) {
            i = l.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        // The rate and timeout are labelled sessionSamplingRate and sessionRestartTimeout here,
        // not by their field names.
        return "SessionConfigs(sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.samplingRate + ", sessionRestartTimeout=" + this.restartTimeout + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ')';
    }
}

/*
 * Immutable holder for three session settings plus cache duration and update time, where any field
 * may be null. equals compares all five fields with null-tolerant areEqual, and hashCode folds
 * them in constructor order with multiplier 31. Two instances with the same values are therefore
 * equal and hash alike, and toString prints all five.
 */
package session.config;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {
    public final Long cacheUpdatedTime;
    public final Integer cacheDuration;
    public final Boolean sessionEnabled;
    public final  Double samplingRate;
    public final  Integer restartTimeout;

    public SessionConfigs(Boolean sessionEnabled, Double samplingRate, Integer restartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.samplingRate = samplingRate;
        this.restartTimeout = restartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SessionConfigs)) {
            return false;
        }
        SessionConfigs other = (SessionConfigs) object;
        // areEqual treats two nulls as equal and a null against a value as unequal, so an unset
        // field matches only an unset field.
        if (!Intrinsics.areEqual(this.sessionEnabled, other.sessionEnabled)) {
            return false;
        }
        // A non-null samplingRate is compared through Double.equals, under which NaN equals NaN
        // and 0.0 differs from -0.0.
        if (!Intrinsics.areEqual(this.samplingRate, other.samplingRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.restartTimeout, other.restartTimeout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cacheDuration, other.cacheDuration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cacheUpdatedTime, other.cacheUpdatedTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Boolean sessionEnabled = this.sessionEnabled;
        // Null fields contribute 0, and int arithmetic wraps on overflow. Example: with only
        // sessionEnabled=true, its hash 1231 is multiplied by 31 four times, giving 1231*31^4 =
        // 1136854351; the last field adds 0 without a final multiply.
        int hashCode = (sessionEnabled == null ? 0 : sessionEnabled.hashCode()) * 31;
        Double samplingRate = this.samplingRate;
        int hashCode2 = (hashCode + (samplingRate == null ? 0 : samplingRate.hashCode())) * 31;
        Integer restartTimeout = this.restartTimeout;
        int hashCode3 = (hashCode2 + (restartTimeout == null ? 0 : restartTimeout.hashCode())) * 31;
        Integer cacheDuration = this.cacheDuration;
        int hashCode4 = (hashCode3 + (cacheDuration == null ? 0 : cacheDuration.hashCode())) * 31;
        Long cacheUpdatedTime = this.cacheUpdatedTime;
        int lastHash = 0;
        if (cacheUpdatedTime != null) {
            lastHash = cacheUpdatedTime.hashCode();
        }
        return hashCode4 + lastHash;
    }

    @Override
    public final String toString() {
        // The labels differ from the field names: samplingRate prints as sessionSamplingRate and
        // restartTimeout as sessionRestartTimeout.
        return "SessionConfigs(sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.samplingRate + ", sessionRestartTimeout=" + this.restartTimeout + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ')';
    }
}

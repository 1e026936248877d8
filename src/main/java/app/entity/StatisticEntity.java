/*
 * Holds one resource's navigation counters as immutable longs, so a changed count needs a new
 * instance.
 */
package app.entity;

/** One row of StatisticEntity: the navigation counters of a resource. */
public final class StatisticEntity {
    public final long resourceId;
    public final long navScreenCount;
    public final long navLinkCount;
    public final long navContactCount;
    public final long navEmailCount;

    /**
     * After resourceId, the counters come in field order: screen, link, contact, email. Swapping
     * two of them still compiles.
     */
    public StatisticEntity(long resourceId, long navScreenCount, long navLinkCount, long navContactCount, long navEmailCount) {
        this.resourceId = resourceId;
        this.navScreenCount = navScreenCount;
        this.navLinkCount = navLinkCount;
        this.navContactCount = navContactCount;
        this.navEmailCount = navEmailCount;
    }
}

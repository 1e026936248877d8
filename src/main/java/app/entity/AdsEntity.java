package app.entity;

/** One row of AdsEntity: the ads block. */
public final class AdsEntity {
    public final long id;
    public final String ads;

    public AdsEntity(String ads, long id) {
        this.id = id;
        this.ads = ads;
    }
}

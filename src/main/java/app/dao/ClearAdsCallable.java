package app.dao;

/** Removes the ads row (id 0). */
public final class ClearAdsCallable extends ClearTableCallable {
    public ClearAdsCallable(CategoriesDaoImpl dao) {
        super(dao.__db, dao.deleteAds);
    }
}

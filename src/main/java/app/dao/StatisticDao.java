/*
 * Abstract contract for storing and reading statistic and rating records, either by resource id or
 * in bulk, together with upload marking and counter increments; a subclass supplies the queries.
 */
package app.dao;

import app.entity.RatingEntity;
import app.entity.StatisticEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Abstract DAO in Kotlin suspend form. Each method takes its continuation last and returns Object
 * rather than the typed result.
 */
public abstract class StatisticDao {
    public abstract Object insertStatistic(StatisticEntity statistic, Continuation<? super Unit> continuation);

    /**
     * The returned Object is either the result or, when the call suspends, Kotlin's
     * COROUTINE_SUSPENDED marker, so Java callers must handle both.
     */
    public abstract Object getStatistics(Continuation<? super List<StatisticEntity>> continuation);

    public abstract Object getRatingsNotUploaded(Continuation<? super List<RatingEntity>> continuation);

    public abstract Object getRating(long resourceId, Continuation<? super RatingEntity> continuation);

    public abstract Object incrementScreenCount(long resourceId, Continuation<? super Unit> continuation);

    public abstract Object incrementLinkCount(long resourceId, Continuation<? super Unit> continuation);

    /**
     * This method takes no ids, so the implementation alone decides which ratings get marked.
     */
    public abstract Object markRatingsUploaded(Continuation<? super Unit> continuation);

    public abstract Object deleteStatistics(Continuation<? super Unit> continuation);

    public abstract Object insertRating(RatingEntity rating, Continuation<? super Unit> continuation);

    public abstract Object getStatistic(long resourceId, Continuation<? super StatisticEntity> continuation);
}

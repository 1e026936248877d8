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
public abstract class ArticleDao2 {
    public abstract Object insertArticle(StatisticEntity articleEntity, Continuation<? super Unit> continuation);

    public abstract Object getAllArticles(Continuation<? super List<StatisticEntity>> continuation);

    public abstract Object getAllCategories(Continuation<? super List<RatingEntity>> continuation);

    public abstract Object updateArticleBody(long id, Continuation<? super RatingEntity> continuation);

    public abstract Object incrementScreenCount(long categoryId, Continuation<? super Unit> continuation);

    public abstract Object deleteArticle(long articleId, Continuation<? super Unit> continuation);

    public abstract Object deleteAllArticles(Continuation<? super Unit> continuation);

    public abstract Object clearArticles(Continuation<? super Unit> continuation);

    public abstract Object insertCategory(RatingEntity categoryEntity, Continuation<? super Unit> continuation);

    public abstract Object updateArticleTitle(long articleId, Continuation<? super StatisticEntity> continuation);
}

/*
 * Supplies StatisticDao for the singleton in CoreSingletonsModule: it casts the first argument to
 * the resolving Scope, gets the Database singleton and returns its statisticDao(), ignoring the
 * parameters argument.
 */
package app.network;

import com.dravavel.data.room.Database;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

// Provides the statistic DAO from the database.
public final class StatisticDaoDefinition extends Lambda implements Function2 {
    public static final StatisticDaoDefinition INSTANCE = new StatisticDaoDefinition(2);

    public StatisticDaoDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object params) {
        Scope $this$single = (Scope) object;
        // Fails at lookup when no Database definition is loaded.
        return ((Database) $this$single.get(Reflection.getOrCreateKotlinClass(Database.class), null, null)).statisticDao();
    }
}

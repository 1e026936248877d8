/*
 * Supplies the settings DAO as a Koin definition body: invoke looks up the Database in the calling
 * scope and returns its settingsDao().
 */
package app.network;

import com.dravavel.data.room.Database;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

// Provides the settings DAO from the database.
public final class SettingsDaoDefinition extends Lambda implements Function2 {
    public static final SettingsDaoDefinition INSTANCE = new SettingsDaoDefinition(2);

    public SettingsDaoDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object params) {
        Scope $this$single = (Scope) object;
        // The params argument is ignored, and the lookup passes no qualifier or parameters.
        return ((Database) $this$single.get(Reflection.getOrCreateKotlinClass(Database.class), null, null)).settingsDao();
    }
}

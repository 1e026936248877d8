/*
 * Builds the Room Database that DatabaseModule registers as a singleton, using the Android context
 * held by the Koin scope; the parameters argument is ignored.
 */
package app.network;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import com.dravavel.data.room.Database;

import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

// Builds the Room database stored in "data_base.db".
public final class DatabaseProvider extends Lambda implements Function2 {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider(2);

    public DatabaseProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object params) {
        Scope $this$single = (Scope) object;

        // androidContext must have been supplied when Koin started; otherwise this lookup fails
        // before any builder exists.
        RoomDatabase.Builder<Database> builder = Room.databaseBuilder(ModuleExtKt.androidContext($this$single), Database.class, "data_base.db");

        // When the schema version changes and no migration is given, Room drops and recreates the
        // tables instead of failing, so stored rows are lost.
        builder.fallbackToDestructiveMigration();

        // Room opens the file lazily on first access, not at build time.
        return builder.build();
    }
}

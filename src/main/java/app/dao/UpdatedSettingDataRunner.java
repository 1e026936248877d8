/*
 * Adapts synchronization to a one-argument function. invoke casts its argument to Continuation,
 * throwing ClassCastException otherwise, then starts SettingsDao.Synchronizer.synchronize with the
 * held SettingsDaoImpl.
 */
package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class UpdatedSettingDataRunner implements Function1 {

    public final SettingsDaoImpl settingsDao;

    public UpdatedSettingDataRunner(SettingsDaoImpl settingsDao) {
        this.settingsDao = settingsDao;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return SettingsDao.Synchronizer.synchronize(settingsDao, continuation);
    }
}

/*
 * Maps the schedule type stored in SettingsDao to an UpdateInterval constant. SettingsDaoLookup
 * fetches the DAO through Koin the first time the lazy field is read. The same instance is reused
 * on every later call.
 */
package app.category.repo;

import app.dao.SettingsDao;

import app.library.model.UpdateInterval;

import app.domain.UpdateIntervalRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

/**
 * Picks the UpdateInterval whose version equals the stored sync version.
 */
public final class UpdateIntervalResolver implements UpdateIntervalRepository, KoinComponent {
    /**
     * SYNCHRONIZED lets only one thread run the lookup; other threads wait and then share its
     * result.
     */
    public final Lazy settingsDao = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SettingsDaoLookup(this));

    @Override // UpdateIntervalRepository
    public final UpdateInterval getCurrentInterval() {
        // Types are checked in declaration order and the first match wins. With no match the
        // result is NONE.
        UpdateInterval[] types = UpdateInterval.values();
        int length = types.length;
        int i = 0;
        UpdateInterval resolved = null;
        while (true) {
            if (i >= length) {
                break;
            }
            // The stored value is read again for each constant compared. If it equals the version
            // of the third constant, the loop stops at i = 2.
            if (types[i].version == ((SettingsDao) settingsDao.getValue()).getScheduleType()) {
                resolved = types[i];
                break;
            }
            i++;
        }
        return resolved == null ? UpdateInterval.NONE : resolved;
    }

    @Override // KoinComponent
    public final Koin getKoin() {
        // Java code has to call KoinComponent's default getKoin explicitly through DefaultImpls.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * This is the lazy field's initializer: invoke runs once and resolves SettingsDao from the
     * component it was given.
     */
    public static final class SettingsDaoLookup extends Lambda implements Function0 {
        public final KoinComponent component;

        public SettingsDaoLookup(KoinComponent component) {
            super(0);
            this.component = component;
        }

        @Override
        public final Object invoke() {
            // KoinScopeComponent components resolve SettingsDao through their own getScope(). All others go through
            // getKoin().
            if (this.component instanceof KoinScopeComponent) {
                // Passing no qualifier and no parameters returns the plain SettingsDao definition.
                return ((KoinScopeComponent) this.component).getScope().get(Reflection.getOrCreateKotlinClass(SettingsDao.class), null, null);
            }
            // Otherwise the definition is taken from the root scope of the Koin instance that
            // getKoin returns.
            return this.component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsDao.class), null, null);
        }
    }
}

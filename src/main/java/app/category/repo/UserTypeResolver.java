package app.category.repo;

import app.dao.SettingsDao;

import app.library.model.UserType;

import app.domain.UserTypeRepository;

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
 * Picks the UserType whose version equals the stored sync version.
 */
public final class UserTypeResolver implements UserTypeRepository, KoinComponent {
    public final Lazy sessionStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinSessionLookup(this));

    @Override // resolver.TypeResolver
    public final UserType getCurrentType() {
        // Types are checked in declaration order and the first match wins. With no match the
        // result is NONE.
        UserType[] types = UserType.values();
        int length = types.length;
        int i = 0;
        UserType resolved = null;
        while (true) {
            if (i >= length) {
                break;
            }
            if (types[i].version == ((SettingsDao) sessionStore.getValue()).getScheduleType()) {
                resolved = types[i];
                break;
            }
            i++;
        }
        return resolved == null ? UserType.NONE : resolved;
    }

    @Override // hc.a_2
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public static final class KoinSessionLookup extends Lambda implements Function0 {
        public final KoinComponent component;

        public KoinSessionLookup(KoinComponent component) {
            super(0);
            this.component = component;
        }

        @Override
        public final Object invoke() {
            // hc.b_2 components resolve SettingsDao through their own b(). All others go through
            // getKoin().
            if (this.component instanceof KoinScopeComponent) {
                return ((KoinScopeComponent) this.component).getScope().get(Reflection.getOrCreateKotlinClass(SettingsDao.class), null, null);
            }
            return this.component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsDao.class), null, null);
        }
    }
}

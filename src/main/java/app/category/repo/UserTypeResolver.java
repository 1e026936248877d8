package app.category.repo;

import app.dao.SyncApi;

import app.library.model.UserType;

import pa.a0_2;

import resolver.TypeResolver;

/**
 * Picks the UserType whose version equals the stored sync version.
 */
public final class UserTypeResolver implements TypeResolver, hc.a_2 {
    public final ca.d_2 sessionStore = ca.e_2.u(ca.f_2.SYNCHRONIZED, new KoinSessionLookup(this));

    @Override // resolver.TypeResolver
    public final Object getCurrentType() {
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
            if (types[i].version == ((SyncApi) sessionStore.getValue()).getSyncVersion()) {
                resolved = types[i];
                break;
            }
            i++;
        }
        return resolved == null ? UserType.NONE : resolved;
    }

    @Override // hc.a_2
    public final gc.a_2 getKoin() {
        return hc.a_2.a_3.a();
    }

    public static final class KoinSessionLookup extends pa.l_2 implements oa.a_2 {
        public final hc.a_2 component;

        public KoinSessionLookup(hc.a_2 component) {
            super(0);
            this.component = component;
        }

        @Override
        public final Object d() {
            // hc.b_2 components resolve SyncApi through their own b(). All others go through
            // getKoin().
            if (this.component instanceof hc.b_2) {
                return ((hc.b_2) this.component).b().a(null, a0_2.a(SyncApi.class), null);
            }
            return this.component.getKoin().a.b.a(null, a0_2.a(SyncApi.class), null);
        }
    }
}

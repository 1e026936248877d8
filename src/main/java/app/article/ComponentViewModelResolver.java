package app.article;

import androidx.lifecycle.y0_2;
import androidx.lifecycle.z0_2;

import k1.o_2;

import pa.a0_2;

import app.explore.StateViewModel;

/**
 * Resolves the shared StateViewModel from the activity's store, so every fragment of that activity
 * gets the same instance.
 */
public final class ComponentViewModelResolver extends pa.l_2 implements oa.a_2 {
   public final o_2 fragment;
   public final oa.a_2 provider;

   public ComponentViewModelResolver(o_2 fragment, ActivityProvider provider) {
      super(0);
      this.fragment = fragment;
      this.provider = provider;
   }

   @Override
   public final Object d() {
      z0_2 owner = (z0_2)this.provider.d();
      y0_2 store = owner.v();
      b.k_2 activity;
      if (owner instanceof b.k_2) {
         activity = (b.k_2)owner;
      } else {
         activity = null;
      }

      n1.b_2 extras = null;
      if (activity != null) {
         extras = activity.p();
      }

      o_2 hostFragment = this.fragment;
      // falls back to the fragment's extras when the owner is not an activity
      n1.b_2 resolvedExtras = extras == null ? hostFragment.p() : extras;
      rc.a_2 scope = n5.a_2.f(hostFragment);
      return dc.a_2.a(a0_2.a(StateViewModel.class), store, resolvedExtras, null, scope, null);
   }
}

package app.article;

import android.content.ComponentCallbacks;

import pa.a0_2;

import settings.SettingsPrefs;

/**
 * Looks up the SettingsPrefs instance for the component; runs once through the fragment's lazy.
 */
public final class ServiceResolver extends pa.l_2 implements oa.a_2 {
   public final ComponentCallbacks component;

   public ServiceResolver(ComponentCallbacks component) {
      super(0);
      this.component = component;
   }

   @Override
   public final Object d() {
      return n5.a_2.f(this.component).a(null, a0_2.a(SettingsPrefs.class), null);
   }
}

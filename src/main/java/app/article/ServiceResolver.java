/*
 * Resolves SettingsPrefs from the Koin scope of the given component, with no qualifier and no
 * parameters. ArticleFragment wraps it in a synchronized lazy, so the lookup runs once per
 * fragment instance.
 */
package app.article;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import settings.SettingsPrefs;

public final class ServiceResolver extends Lambda implements Function0 {
   public final ComponentCallbacks component;

   public ServiceResolver(ComponentCallbacks component) {
      super(0);
      this.component = component;
   }

   @Override
   public final Object invoke() {
      return AndroidKoinScopeExtKt.getKoinScope(this.component).get(Reflection.getOrCreateKotlinClass(SettingsPrefs.class), null, null);
   }
}

/*
 * Creates the StateViewModel through KoinViewModelKt.createViewModel, in the store of the owner
 * that the provider returns; for ArticleFragment that owner is the host activity. Creation extras
 * come from that owner when it is a ComponentActivity and from the fragment otherwise. The Koin
 * scope always comes from the fragment.
 */
package app.article;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Reflection;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.koinviewmodel.KoinViewModelKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

import app.explore.StateViewModel;

public final class ComponentViewModelResolver extends Lambda implements Function0 {
   public final Fragment fragment;
   public final Function0 provider;

   public ComponentViewModelResolver(Fragment fragment, ActivityProvider provider) {
      super(0);
      this.fragment = fragment;
      this.provider = provider;
   }

   @Override
   public final Object invoke() {
      // The provider's result must be a ViewModelStoreOwner, or the cast throws.
      ViewModelStoreOwner owner = (ViewModelStoreOwner)this.provider.invoke();
      ViewModelStore store = owner.getViewModelStore();
      ComponentActivity activity;
      if (owner instanceof ComponentActivity) {
         activity = (ComponentActivity)owner;
      } else {
         activity = null;
      }

      CreationExtras extras = null;
      if (activity != null) {
         extras = activity.getDefaultViewModelCreationExtras();
      }

      Fragment hostFragment = this.fragment;
      // falls back to the fragment's extras when the owner is not an activity
      CreationExtras resolvedExtras = extras == null ? hostFragment.getDefaultViewModelCreationExtras() : extras;
      Scope scope = AndroidKoinScopeExtKt.getKoinScope(hostFragment);
      return KoinViewModelKt.createViewModel(Reflection.getOrCreateKotlinClass(StateViewModel.class), store, resolvedExtras, null, scope, null);
   }
}

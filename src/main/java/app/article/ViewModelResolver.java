/*
 * Creates ArticleViewModel through KoinViewModelKt.createViewModel in the store of whatever owner
 * ownerProducer returns. ArticleFragment passes FragmentProvider, which returns the fragment
 * itself, so the model sits in the fragment's own store.
 */
package app.article;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.viewmodel.CreationExtras;
import app.koinviewmodel.KoinViewModelKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

import app.article.viewmodel.ArticleViewModel;

public final class ViewModelResolver extends Lambda implements Function0 {
   public final Fragment fragment;
   public final Function0 ownerProducer;

   public ViewModelResolver(Fragment fragment, FragmentProvider ownerProducer) {
      super(0);
      this.fragment = fragment;
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final Object invoke() {
      ViewModelStore store = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
      Fragment fragment = this.fragment;
      // Creation extras and the Koin scope always come from the fragment, whichever owner supplies
      // the store.
      CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
      Scope scope = AndroidKoinScopeExtKt.getKoinScope(fragment);
      return KoinViewModelKt.createViewModel(Reflection.getOrCreateKotlinClass(ArticleViewModel.class), store, extras, null, scope, null);
   }
}

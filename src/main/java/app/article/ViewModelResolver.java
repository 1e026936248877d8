package app.article;

import androidx.lifecycle.y0_2;
import androidx.lifecycle.z0_2;

import k1.o_2;

import pa.a0_2;

import app.article.viewmodel.ArticleViewModel;

/**
 * Resolves ArticleViewModel from the owner's store with the fragment's creation extras, so it is
 * created once and reused while that store lives.
 */
public final class ViewModelResolver extends pa.l_2 implements oa.a_2 {
   public final o_2 $this_viewModel;
   public final oa.a_2 $ownerProducer;

   public ViewModelResolver(o_2 fragment, FragmentProvider ownerProducer) {
      super(0);
      this.$this_viewModel = fragment;
      this.$ownerProducer = ownerProducer;
   }

   @Override
   public final Object d() {
      y0_2 store = ((z0_2)this.$ownerProducer.d()).v();
      o_2 fragment = this.$this_viewModel;
      n1.b_2 extras = fragment.p();
      rc.a_2 scope = n5.a_2.f(fragment);
      return dc.a_2.a(a0_2.a(ArticleViewModel.class), store, extras, null, scope, null);
   }
}

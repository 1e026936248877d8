package app.article;

import k1.o_2;

/**
 * Supplies the fragment itself as the store owner, giving the view model fragment scope.
 */
public final class FragmentProvider extends pa.l_2 implements oa.a_2 {
   public final o_2 $this_viewModel;

   public FragmentProvider(o_2 fragment) {
      super(0);
      this.$this_viewModel = fragment;
   }

   @Override
   public final Object d() {
      return this.$this_viewModel;
   }
}

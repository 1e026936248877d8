package app.article;

import k1.o_2;

/**
 * Supplies the host activity as the owner for activity-scoped view models.
 */
public final class ActivityProvider extends pa.l_2 implements oa.a_2 {
   public final o_2 $this_activityViewModel;

   public ActivityProvider(o_2 fragment) {
      super(0);
      this.$this_activityViewModel = fragment;
   }

   @Override
   public final Object d() {
      return this.$this_activityViewModel.P();
   }
}

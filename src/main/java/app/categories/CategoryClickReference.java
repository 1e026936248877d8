package app.categories;

import k1.u0_2;

import app.categories3.MainCategoriesViewModel;
import app.categories3.SubcategoryChecker;
import app.explore.FunctionObserver;
import app.model.Category;
import ya.i0_2;
import ya.s0_2;

/**
 * Bound to onClickByCategory on the fragment held in i. It asks the view model whether the
 * category has children and navigates when the answer arrives.
 */
public final class CategoryClickReference extends pa.j_2 implements oa.l_2 {
    public CategoryClickReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object m(Object obj) {
        Category category = (Category) obj;
        pa.k_2.e(category, "p0");
        CategoriesMainFragment categoriesMainFragment = (CategoriesMainFragment) this.i;

        ua.g_2<Object>[] properties = CategoriesMainFragment.delegatedProperties;
        categoriesMainFragment.getClass();
        Number number = category.id;
        // A category without an id is ignored and no lookup starts.
        if (number != null) {
            long longValue = number.longValue();
            MainCategoriesViewModel viewModel = (MainCategoriesViewModel) categoriesMainFragment.viewModel.getValue();
            viewModel.getClass();
            // A new LiveData per click keeps results from separate clicks apart.
            androidx.lifecycle.z_2 liveData = new androidx.lifecycle.z_2<>();
            SubcategoryChecker subcategoryChecker = new SubcategoryChecker(viewModel, longValue, liveData, null);

            i0_2.D(n5.a_2.i(viewModel), s0_2.b, subcategoryChecker, 2);
            u0_2 o = categoriesMainFragment.o();
            CategoryNavigationHandler handler = new CategoryNavigationHandler(categoriesMainFragment, category);
            FunctionObserver functionObserver = new FunctionObserver(1, handler);

            // The observer is bound to the fragment's lifecycle owner, so a result that arrives
            // after that owner is gone is not delivered.
            liveData.e(o, functionObserver);
        }
        return ca.n_2.a;
    }
}

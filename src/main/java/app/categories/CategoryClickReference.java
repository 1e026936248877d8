package app.categories;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.categories3.MainCategoriesViewModel;
import kotlinx.coroutines.Job;
import app.explore.FunctionObserver;
import com.alralio.explore.model.Category;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Bound to onClickByCategory on the fragment held in i. It asks the view model whether the
 * category has children and navigates when the answer arrives.
 */
public final class CategoryClickReference extends FunctionReferenceImpl implements Function1 {
    public CategoryClickReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        Category category = (Category) obj;
        Intrinsics.checkNotNullParameter(category, "p0");
        CategoriesMainFragment categoriesMainFragment = (CategoriesMainFragment) this.receiver;

        KProperty<Object>[] properties = CategoriesMainFragment.delegatedProperties;
        categoriesMainFragment.getClass();
        Number number = category.id;
        // A category without an id is ignored and no lookup starts.
        if (number != null) {
            long longValue = number.longValue();
            MainCategoriesViewModel viewModel = (MainCategoriesViewModel) categoriesMainFragment.viewModel.getValue();
            viewModel.getClass();
            // A new LiveData per click keeps results from separate clicks apart.
            MutableLiveData liveData = new MutableLiveData<>();
            Job subcategoryChecker = viewModel.checkSubcategories(longValue, liveData);

            LifecycleOwner o = categoriesMainFragment.getViewLifecycleOwner();
            CategoryNavigationHandler handler = new CategoryNavigationHandler(categoriesMainFragment, category);
            FunctionObserver functionObserver = new FunctionObserver(1, handler);

            // The observer is bound to the fragment's lifecycle owner, so a result that arrives
            // after that owner is gone is not delivered.
            liveData.observe(o, functionObserver);
        }
        return Unit.INSTANCE;
    }
}

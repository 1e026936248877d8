/*
 * Handles a tap on a category in the explore list. For a category with an id, it starts a
 * subcategory check on the view model, and CategoryNavigationHandler chooses the next screen once
 * the result is posted. The LiveData is created per tap and observed against the view lifecycle,
 * so a result that arrives after the view is destroyed is not delivered.
 */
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

/**
 * Bound to onClickByCategory on the fragment held in receiver. It asks the view model whether the
 * category has children and navigates when the answer arrives.
 */
public final class CategoryClickReference extends FunctionReferenceImpl implements Function1 {
    public CategoryClickReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object value) {
        Category category = (Category) value;
        Intrinsics.checkNotNullParameter(category, "p0");
        CategoriesMainFragment categoriesMainFragment = (CategoriesMainFragment) this.receiver;

        Number id = category.id;
        // A category without an id is ignored: no check starts and no navigation happens, but Unit
        // is still returned.
        if (id != null) {
            long categoryId = id.longValue();
            MainCategoriesViewModel viewModel = (MainCategoriesViewModel) categoriesMainFragment.viewModel.getValue();
            MutableLiveData liveData = new MutableLiveData<>();
            Job subcategoryCheck = viewModel.checkSubcategories(categoryId, liveData);

            LifecycleOwner owner = categoriesMainFragment.getViewLifecycleOwner();
            // The tapped category is captured so the handler can later read its id, parentId and
            // title.
            CategoryNavigationHandler handler = new CategoryNavigationHandler(categoriesMainFragment, category);
            FunctionObserver functionObserver = new FunctionObserver(1, handler);

            liveData.observe(owner, functionObserver);
        }
        return Unit.INSTANCE;
    }
}

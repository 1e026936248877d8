/*
 * One click handler whose behavior is chosen by type, with target and data cast per branch, so
 * each type must come with matching objects. Types 1 to 3 forward a category node, a bound
 * Category or a bound filter item to a callback, and type 4 stores an image choice. Any other type
 * drives the sync and filter flow: it reads the load view model's state, cancels all WorkManager
 * work while a sync runs, or otherwise turns the filter adapter's group selections into
 * FilterEntry objects and launches ApplyFiltersTask in the settings view model's scope.
 */
package app.adapter;

import android.view.View;

import kotlin.collections.CollectionsKt;

import app.categories.CategoryNodeProvider;
import app.categories2.ExploreViewHolder;
import app.categories2.CategoryListItem;
import tree.CategoryNode;
import com.alralio.explore.databinding.LoadButtonBinding;
import settings.ApplyFiltersTask;
import settings.SettingsViewModel;
import filter.FilterEntry;
import filter.FilterAdapter;
import com.alralio.explore.model.Category;
import app.sync.SyncState;

import androidx.work.WorkManager;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import settings.SettingsButtons;
import settings.SettingsFragment;
import settings.SettingsPrefs;

import kotlin.reflect.KProperty;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.properties.ReadWriteProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class ToggleClickListener implements View.OnClickListener  {
        
    public ToggleClickListener(Object target, int type, Object data) {
        this.type = type;
      this.target = target;
      this.data = data;
    }

    public final int type;
    public final Object target;
    public final Object data;

    @Override
    public final void onClick(View view) {
        CategoryNodeProvider categoryAdapter;
      switch (type) { 
        case 1:
             categoryAdapter = (CategoryNodeProvider)target;
            CategoryNode item = (CategoryNode)data;
            // This throws if target is null, before onOpen is reached.
            Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
            categoryAdapter.onOpen.invoke(item);
            break;
        case 2:
        {
          ExploreViewHolder.CategoryViewHolder holder = (ExploreViewHolder.CategoryViewHolder) target;
          Function1 onClick = (Function1) data;
          // The holder's item lives behind a property delegate, and delegatedProperties[0] is the
          // KProperty that must be passed to its getValue.
          KProperty<Object>[] properties = ExploreViewHolder.CategoryViewHolder.delegatedProperties;
          KProperty<Object> property = properties[0];
          ReadWriteProperty itemDelegate = holder.itemDelegate;
          // The delegate is read once here for the id check and again when invoking, so onClick
          // receives whatever the delegate holds at that moment.
          Number id = ((Category) itemDelegate.getValue(holder, property)).id;
          // A Category with a null id is ignored and the callback never runs.
          if (id != null) {
            onClick.invoke((Category) itemDelegate.getValue(holder, properties[0]));
          }
          return;
        }
        case 3:
        {
          Function1 onClick = (Function1) target;
          ExploreViewHolder.FilterItemViewHolder holder = (ExploreViewHolder.FilterItemViewHolder) data;
          KProperty<Object> property = ExploreViewHolder.FilterItemViewHolder.delegatedProperties[0];
          // Unlike type 2, this item is passed to the callback without any id check.
          onClick.invoke((CategoryListItem.CategoryItem) holder.itemDelegate.getValue(holder, property));
          return;
        }
        case 4:
        {
          SettingsFragment fragment = (SettingsFragment) target;
          LoadButtonBinding binding = (LoadButtonBinding) data;
          ((SettingsPrefs) fragment.settingsPrefs.getValue()).prefs.edit().putInt("sharedPrefsImage", 3).apply();
          // apply() updates the in-memory preferences immediately, so refresh sees the value 3
          // just written.
          SettingsButtons.refresh(binding, fragment);
          return;
        }
        default:
        {
          SettingsFragment fragment = (SettingsFragment) target;
          FilterAdapter adapter = (FilterAdapter) data;
          // The branches below treat a null state the same as a finished one, so filters can be
          // applied before any state has been set.
          SyncState state = fragment.getLoadViewModel().state.getValue();
          // A running job is cancelled; otherwise the selected filters are applied.
          if (Intrinsics.areEqual(state, SyncState.StateRunning.INSTANCE)) {
            WorkManager workManager = WorkManager.getInstance(fragment.requireContext().getApplicationContext());
            // cancelAllWork cancels every unfinished WorkManager request of the app, not just the
            // sync job.
            workManager.cancelAllWork();
          } else if (Intrinsics.areEqual(state, SyncState.StateCancelled.INSTANCE) || Intrinsics.areEqual(state, SyncState.StateSucceeded.INSTANCE)
                  || Intrinsics.areEqual(state, SyncState.StateFailed.INSTANCE) || state == null) {
            // Reached for Cancelled, Succeeded, Failed or a null state; any other state matches neither
            // branch and does nothing.
            Iterable selections = adapter.groupStates.values();
            // collectionSizeOrDefault uses the collection's size as the initial capacity, or 10 if
            // selections is not a Collection; there is one entry per group state.
            ArrayList<FilterEntry> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selections, 10));
            for (FilterAdapter.GroupState selection : (Iterable<FilterAdapter.GroupState>) selections) {
              // The order is key, checkedIds, uncheckedIds; swapping them changes which list
              // lands in which FilterEntry argument.
              entries.add(new FilterEntry(selection.key, CollectionsKt.toList(selection.checkedIds), CollectionsKt.toList(selection.uncheckedIds)));
            }
            SettingsViewModel viewModel = fragment.getSettingsViewModel();
            Job job = viewModel.job;
            // Any earlier job gets cancel(null) before viewModel.job is replaced, so only the newest
            // job is kept there.
            if (job != null) {
              job.cancel(null);
            }
            // The empty context keeps viewModelScope's own dispatcher, and the job is cancelled
            // when the view model is cleared; storing it in viewModel.job lets the next click
            // cancel it.
            viewModel.job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyFiltersTask(entries, viewModel));
          }
          return;
        }
      }
    }



}

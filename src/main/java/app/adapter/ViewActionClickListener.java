/*
 * One click handler whose behavior is chosen by type, with target and data cast per branch, so
 * each type must be built with matching objects. Type 0 forwards a row click to the provider
 * registered for its view type, 1 swaps the tree toggle buttons and loads or expands the
 * categories tree, 2 reports a category click, 3 flips a title row's expand state and updates its
 * label and arrow, 4 reports a note click, 5 runs an action and closes a popup, and any other
 * value stores an image choice in the settings preferences.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alralio.explore.R;

import app.categories.CategoriesTreeFragment;
import app.categories.CategoryListObserver;
import app.categories2.CategoriesAdapter;
import app.categories2.ExploreViewHolder;
import com.alralio.explore.databinding.LoadButtonBinding;
import com.alralio.explore.databinding.TitleItemBinding;
import com.alralio.explore.databinding.FragmentCategoriesTreeBinding;
import com.alralio.explore.model.Category;
import app.library.model.Note;
import app.notes.NoteAdapter;
import app.provider.ItemViewProvider;
import app.categories3.CategoriesTreeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import settings.SettingsButtons;
import settings.SettingsFragment;
import settings.SettingsPrefs;


import app.ui.UiHelpers;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ViewActionClickListener implements View.OnClickListener {

    public ViewActionClickListener(Object target, int type, Object data) {
        this.type = type;
      this.target = target;
      this.data = data;
    }

  public final int type;
    public final Object target;
    public final Object data;

    @Override
    public final void onClick(View view) {
        switch (type) {
          case 0:
          {
          BaseViewHolder holder = (BaseViewHolder) target;
          BaseNodeAdapter adapter = (BaseNodeAdapter) data;
          // Both checks throw if target or data is null, before any position is read.
          Intrinsics.checkNotNullParameter(holder, "$viewHolder");
          Intrinsics.checkNotNullParameter(adapter, "this$0");
          int position = holder.getBindingAdapterPosition();
          // A holder that currently has no adapter position (NO_POSITION, -1) ignores the click.
          if (position != RecyclerView.NO_POSITION) {
          int itemViewType = holder.getItemViewType();
          // The provider is looked up by the holder's view type in the SparseArray that
          // itemProviders.getValue() yields.
          ItemViewProvider provider = (ItemViewProvider) ((SparseArray) adapter.itemProviders.getValue()).get(itemViewType);
          Intrinsics.checkNotNullExpressionValue(view, "it");
          // The provider receives the holder, the clicked view, the row's item and its position,
          // in that order.
          provider.onClick(holder, view, adapter.data.get(position), position);
          }

          return;
          }

          case 1:
          {
            CategoriesTreeFragment fragment = (CategoriesTreeFragment) target;
            FragmentCategoriesTreeBinding binding = (FragmentCategoriesTreeBinding) data;
            // prepareToggle runs before the buttons swap; showing collapse and hiding expand is
            // the reverse of SnackbarClickListener type 2.
            fragment.prepareToggle();
            View btnExpand = binding.btnExpand;
            btnExpand.setVisibility(View.GONE);
            View btnCollapse = binding.btnCollapse;
            btnCollapse.setVisibility(View.VISIBLE);
            // Load the tree once, otherwise expand what is already loaded.
            if (!CategoriesTreeFragment.treeLoaded) {
              CategoriesTreeViewModel viewModel = fragment.getTreeViewModel();
              MutableLiveData treeData = new MutableLiveData<>();
              // The whole tree loads on the IO dispatcher in the view model's scope.
              viewModel.loadAllCategories(0, treeData);
              // The load and the observer share the same treeData instance.
              CategoryListObserver observer = new CategoryListObserver(fragment, treeData);
              // The observer is tied to the view lifecycle owner, so LiveData stops delivering to
              // it once the fragment's view is destroyed.
              treeData.observe(fragment.getViewLifecycleOwner(), observer);
            } else {
              // With the tree already loaded, no new load or observer is created on repeated
              // clicks.
              fragment.expandLoadedTree();
            }
            return;
          }
          case 2:
          {
            Category item = (Category) target;
            CategoriesAdapter adapter = (CategoriesAdapter) data;
            Number id = item.id;
            if (id != null) {
              long itemId = id.longValue();
              // A null id or an id of -3 never reaches onItemClick, and a null onItemClick is
              // skipped too.
              if (itemId != -3L) {
                Function2 onItemClick = adapter.onItemClick;
                if (onItemClick != null) {
                  onItemClick.invoke(itemId, item);
                }
              }
            }
            return;
          }
          case 3:
          {
            ExploreViewHolder.TitleViewHolder holder = (ExploreViewHolder.TitleViewHolder) target;
            Function1 onExpand = (Function1) data;
            // The state is flipped first, so the label and arrow below show the new state: a
            // collapsed item shows R.string.expand, an expanded one shows R.string.collapse.
            holder.getItem().expanded = !holder.getItem().expanded;
            TitleItemBinding binding = holder.binding;
            TextView tvExpanded = binding.tvExpanded;
            Context context;
            int textRes;
            if (!holder.getItem().expanded) {
              context = tvExpanded.getContext();
              textRes = R.string.expand;
            } else {
              context = tvExpanded.getContext();
              textRes = R.string.collapse;
            }
            tvExpanded.setText(context.getString(textRes));
            ImageView arrowExpanded = binding.arrowExpanded;
            // setRotated receives the already flipped expanded flag, so the arrow matches the
            // label just set.
            UiHelpers.setRotated(arrowExpanded, holder.getItem().expanded);
            // onExpand runs last, with the item's expanded flag and the views already updated.
            onExpand.invoke(holder.getItem());
            return;
          }
          case 4:
          {
            NoteAdapter adapter = (NoteAdapter) target;
            Note note = (Note) data;
            Function1 onNoteClick = adapter.onNoteClick;
            if (onNoteClick != null) {
              // onNoteClick is null-checked here, so a NoteAdapter without it ignores the click.
              onNoteClick.invoke(note.categoryId);
            }
            return;
          }
          case 5:
          {
            Function0 action = (Function0) target;
            PopupWindow popUp = (PopupWindow) data;
            // The action runs before the popup is dismissed; if it throws, the popup stays open.
            action.invoke();
            popUp.dismiss();
            return;
          }
          default:
          {
            SettingsFragment fragment = (SettingsFragment) target;
            LoadButtonBinding binding = (LoadButtonBinding) data;
            ((SettingsPrefs) fragment.settingsPrefs.getValue()).prefs.edit().putInt("sharedPrefsImage", 1).apply();
            // The value 1 is stored first, and apply() updates the in-memory preferences at once,
            // so refresh already sees it.
            SettingsButtons.refresh(binding, fragment);
            return;
          }
        }
    }


}

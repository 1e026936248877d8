/*
 * One click handler whose behavior is chosen by type, with target and data holding the two objects
 * that branch needs. Each branch casts them, so a caller must pair each type with the matching
 * objects or the click throws ClassCastException. Type 1 runs a wrapped snackbar action, 2 swaps
 * the tree toggle buttons and launches CollapseTreeTask, 3 opens a category node, 4 hands a note's
 * category id to the edit callback, and any other value stores an image choice in the settings
 * preferences.
 */
package app.adapter;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import app.categories.CategoriesTreeFragment;
import app.categories.CategoryNodeProvider;
import app.categories.CollapseTreeTask;
import tree.CategoryNode;
import com.alralio.explore.databinding.LoadButtonBinding;
import com.alralio.explore.databinding.FragmentCategoriesTreeBinding;
import app.library.model.Note;
import app.notes.NoteAdapter;

import settings.SettingsButtons;
import settings.SettingsFragment;
import settings.SettingsPrefs;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SnackbarClickListener implements View.OnClickListener   {


    public SnackbarClickListener(Object target, int type, Object data) {
            this.type = type;
      this.target = target;
      this.data = data;
    }

    /**
     * The switch branch is picked by type; target and data stay untyped until that branch casts
     * them.
     */
    public final int type;
    public final Object target;
    public final Object data;

    @Override
    public final void onClick(View view) {
            switch (type) {
              case 1:
              {
                BaseTransientBottomBar bar = (Snackbar) target;
                View.OnClickListener listener = (View.OnClickListener) data;
                // The wrapped listener runs before the bar is dismissed.
                listener.onClick(view);
                // The bar is dismissed only after the wrapped listener returns, so an exception
                // thrown there leaves the snackbar showing.
                bar.dismiss();
                return;
              }
              case 2:
              {
                CategoriesTreeFragment fragment = (CategoriesTreeFragment) target;
                FragmentCategoriesTreeBinding binding = (FragmentCategoriesTreeBinding) data;
                // prepareToggle is called before the buttons change and before the collapse task
                // starts.
                fragment.prepareToggle();
                View btnExpand = binding.btnExpand;
                // Showing expand and hiding collapse is the reverse of ViewActionClickListener
                // type 1, so the two branches toggle the same pair of buttons back and forth.
                btnExpand.setVisibility(View.VISIBLE);
                View btnCollapse = binding.btnCollapse;
                btnCollapse.setVisibility(View.GONE);
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner());
                // The task runs on Dispatchers.Main.immediate, starting without re-dispatch when
                // already on the main thread, in the view lifecycle scope, so it is cancelled once
                // the fragment's view is destroyed.
                BuildersKt.launch(scope, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new CollapseTreeTask(fragment, null));
                return;
              }
              case 3:
              {
                CategoryNodeProvider adapter = (CategoryNodeProvider) target;
                CategoryNode node = (CategoryNode) data;
                // onOpen is invoked without a null check, so it must be set on the provider.
                adapter.onOpen.invoke(node);
                return;
              }
              case 4:
              {
                NoteAdapter adapter = (NoteAdapter) target;
                Note note = (Note) data;
                // onNoteEdit is invoked without a null check, so it must be set.
                adapter.onNoteEdit.invoke(note.categoryId);
                return;
              }
              default:
              {
                SettingsFragment fragment = (SettingsFragment) target;
                LoadButtonBinding binding = (LoadButtonBinding) data;
                ((SettingsPrefs) fragment.settingsPrefs.getValue()).prefs.edit().putInt("sharedPrefsImage", 2).apply();
                // apply() updates the in-memory preferences at once, so refresh already sees the
                // value 2 just stored.
                SettingsButtons.refresh(binding, fragment);
                return;
              }
            }
        }

  }

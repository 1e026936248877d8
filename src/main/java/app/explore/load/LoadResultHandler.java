/*
 * Reacts to the loading result posted to LoadingFragment's isLoading LiveData. A TRUE value moves
 * to the categories screen, carries the update flag forward and has the main activity's view model
 * recheck its data. Any other value, null included, shows an error toast and moves to the settings
 * screen instead.
 */
package app.explore.load;

import android.os.Bundle;
import android.widget.Toast;

import app.categories.CategoriesMainFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.ViewUtils;

import kotlin.Unit;

import com.alralio.explore.MainActivity;
import com.alralio.explore.R;

import settings.SettingsFragment;

public final class LoadResultHandler extends Lambda implements Function1 {
    public final boolean lastUpdated;
    public final LoadingFragment fragment;

    public LoadResultHandler(LoadingFragment fragment, boolean lastUpdated) {
        super(1);
        this.fragment = fragment;
        this.lastUpdated = lastUpdated;
    }

    @Override
    public final Object invoke(Object object) {
        Boolean isSuccess = (Boolean) object;
        // areEqual against Boolean.TRUE sends both false and null to the else branch.
        if (Intrinsics.areEqual(isSuccess, Boolean.TRUE)) {
            CategoriesMainFragment categoriesMainFragment = new CategoriesMainFragment();
            Bundle bundle = new Bundle();
            // The key is only added in update mode; on a first load the bundle stays empty.
            if (lastUpdated) {
                bundle.putBoolean("IS_LAST_UPDATED_CATEGORY", true);
            }
            ViewUtils.replaceFragmentWithAnimation(fragment, categoriesMainFragment, bundle, false, false, 248);
            // The main window turns its drawer and search on once there is data (hasData).
            ((MainActivity) fragment.requireActivity()).getMainViewModel().checkData();
        } else {
            System.out.println("Setting fragment");
            // The toast uses the long duration and is shown before the fragment is replaced.
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.message_error_during_loading), Toast.LENGTH_LONG).show();
            ViewUtils.replaceFragmentWithAnimation(fragment, new SettingsFragment(), new Bundle(), false, false, 248);
        }
        return Unit.INSTANCE;
    }
}

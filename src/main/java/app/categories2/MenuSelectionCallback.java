/*
 * Forwards the chosen item of a pop-up menu to a stored function and reports the selection as
 * handled.
 */
package app.categories2;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Hands the chosen entry of a pop-up menu to a function.
 */
public final class MenuSelectionCallback implements MenuBuilder.Callback {
    public final Function1 onMenuItemSelected;

    public MenuSelectionCallback(Function1 onMenuItemSelected) {
        this.onMenuItemSelected = onMenuItemSelected;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        this.onMenuItemSelected.invoke(item);
        // True tells the menu the selection was handled, whatever the function did.
        return true;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}

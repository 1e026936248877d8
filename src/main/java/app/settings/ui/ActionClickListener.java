package app.settings.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import about.AboutFragment;

import filter.FilterNode;
import filter.FilterViewHolder;

/**
 * Click actions that share one class, picked by kind: 1 is About's rate button (target an
 * AboutFragment), 3 a row of the settings filter tree (target its CheckItemViewHolder).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                // The app's page in the store app, or on the store's web site without one.
                Context context = ((AboutFragment) this.target).requireContext();
                String packageName = context.getPackageName();
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                return;
            }
            default: {
                // The row shows the new choice at once; onItemClick then records it and updates
                // the group's other rows.
                FilterViewHolder.CheckItemViewHolder holder = (FilterViewHolder.CheckItemViewHolder) this.target;
                FilterNode.FilterItem item = holder.item;
                item.checked = !item.checked;
                holder.binding.button.setSelected(item.checked);
                holder.onItemClick.invoke(item);
            }
        }
    }
}

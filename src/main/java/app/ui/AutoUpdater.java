package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import com.alralio.explore.settings.AutoUpdateService;

/**
 * The auto-update switch's link to the system: whether the app may run unrestricted by battery
 * optimisation, and the start of the auto-update service.
 */
public final class AutoUpdater {
    public final Context context;

    public AutoUpdater(Context context) {
        this.context = context;
    }

    public final boolean hasPermission() {
        PowerManager powerManager = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isIgnoringBatteryOptimizations(this.context.getPackageName());
    }

    public final boolean isEnabled() {
        return hasPermission();
    }

    public final void autoUpdate() {
        Intent intent = new Intent(this.context, AutoUpdateService.class);
        intent.setAction("com.alralio.explore.START_FOREGROUND_ACTION");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.context.startForegroundService(intent);
        } else {
            this.context.startService(intent);
        }
    }
}

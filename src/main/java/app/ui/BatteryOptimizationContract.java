package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import app.util.ComponentActivityHost;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// Asks the user to exclude this app from battery optimizations.
public final class BatteryOptimizationContract extends e.a_2 {
    public final e.d_2 resultHelper = new e.d_2();

    @Override
    public final Intent a(ComponentActivityHost context, Object o) {
        // The only accepted input is Unit, and any other input fails the cast.
        Unit input = (Unit) o;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");

        Log.d("TestAuto", "createIntent " + context.getPackageName());
        // The package URI limits the request to this app. The platform also requires the
        // REQUEST_IGNORE_BATTERY_OPTIMIZATIONS permission in the manifest for this action.
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.getPackageName()));
        return intent;
    }

    @Override
    public final e.a_2.a_3 b(ComponentActivityHost context, Object o) {
        Unit input = (Unit) o;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        Log.d("TestAuto", "getSynchronousResult " + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.getPackageName()));
        return null;
    }

    @Override
    public final Object c(int resultCode, Intent intent) {
        Log.d("TestAuto", "parseResult");
        // The raw result code and intent are passed on as they came, so the caller decides whether
        // the user agreed.
        return new d.a_2(resultCode, intent);
    }


}

/*
 * Asks the system to exempt this app from battery optimizations and returns the raw result.
 * createIntent builds the system request for the app's own package. getSynchronousResult returns
 * null, so the intent is always launched, and parseResult wraps whatever comes back.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// Asks the user to exclude this app from battery optimizations.
public final class BatteryOptimizationContract extends ActivityResultContract<Object, ActivityResult> {
    public final ActivityResultContracts.StartActivityForResult resultHelper = new ActivityResultContracts.StartActivityForResult();

    @Override
    public final Intent createIntent(Context context, Object o) {
        // A non-Unit input fails this cast with ClassCastException, and a null input passes the
        // cast but is rejected by the check below.
        Unit input = (Unit) o;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");

        Log.d("TestAuto", "createIntent " + context.getPackageName());
        // The package: URI names this app, so the request targets only the calling package.
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.getPackageName()));
        return intent;
    }

    @Override
    public final ActivityResultContract.SynchronousResult<ActivityResult> getSynchronousResult(Context context, Object o) {
        Unit input = (Unit) o;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        Log.d("TestAuto", "getSynchronousResult " + context.getPackageName());
        // Null means no immediate result is available, so the caller goes on to launch the intent
        // from createIntent.
        return null;
    }

    @Override
    public final ActivityResult parseResult(int resultCode, Intent intent) {
        Log.d("TestAuto", "parseResult");
        // The result code and data intent are passed through unchanged; callers read, for example,
        // RESULT_OK from the ActivityResult.
        return new ActivityResult(resultCode, intent);
    }


}

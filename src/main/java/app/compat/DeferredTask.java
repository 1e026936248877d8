/*
 * A Runnable that does one of three jobs, chosen by mode. Mode 0 hands the whole flow to the
 * target's doRegistrationOrRefresh with flag as its argument. Mode 1 runs that flow step by step:
 * it reads the stored installation entry under two locks, registers it or refreshes its token,
 * saves the result, then reports success or failure through the target's callbacks. Every other
 * mode shows the soft keyboard for a View target. All members of the target are reached by name
 * through InstallationsPrivates. The constructor sets all three fields once, and the type of
 * target must match mode or the cast in run throws ClassCastException.
 */
package app.compat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.Utils;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.io.IOException;
import java.util.WeakHashMap;

public final class DeferredTask implements Runnable {

    /**
     * In modes 0 and 1 this is the force-refresh switch; in the keyboard branch it decides whether
     * to try a WindowInsetsControllerCompat before the InputMethodManager fallback.
     */
    public final boolean flag;
    public final int mode;
    public final Object target;

    public DeferredTask(int mode, Object target, boolean flag) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                InstallationsPrivates.call((FirebaseInstallations) target, "doRegistrationOrRefresh", new Class<?>[]{boolean.class}, flag);
                return;
            case 1:
                FirebaseInstallations installations = (FirebaseInstallations) target;
                final boolean forceRefresh = flag;
                // Calling getClass on a null target throws NullPointerException here, before any
                // lock is taken.
                installations.getClass();
                PersistedInstallationEntry entry;
                PersistedInstallation.RegistrationStatus registrationStatus;
                PersistedInstallationEntry updatedEntry;
                PersistedInstallation.RegistrationStatus registerError = null;
                // The static lockGenerateFid monitor is taken first (get with a null instance),
                // then the generatefid.lock object is taken for the application context. The
                // stored entry is read only while both are held.
                synchronized (InstallationsPrivates.get(null, "lockGenerateFid")) {
                    final FirebaseApp firebaseApp = (FirebaseApp) InstallationsPrivates.get(installations, "firebaseApp");
                    final Object lock = InstallationsPrivates.acquireLock(firebaseApp.getApplicationContext(), "generatefid.lock");
                    try {
                        // The read sits inside try, so the generatefid.lock object is released
                        // even if the read throws; a null lock is simply skipped.
                        entry = ((PersistedInstallation) InstallationsPrivates.get(installations, "persistedInstallation")).readPersistedInstallationEntryValue();
                    } finally {
                        if (lock != null) {
                            InstallationsPrivates.releaseLock(lock);
                        }

                    }


                }
                try {
                    registrationStatus = entry.getRegistrationStatus();
                    registerError = PersistedInstallation.RegistrationStatus.REGISTER_ERROR;
                    // An entry with a failed or missing registration is registered again.
                    // Otherwise it is refreshed only when forced or when the check on utils allows it.
                    // If neither holds, the method returns without notifying anyone.
                    if (registrationStatus == registerError || entry.getRegistrationStatus() == PersistedInstallation.RegistrationStatus.UNREGISTERED) {
                        updatedEntry = (PersistedInstallationEntry) InstallationsPrivates.callOrThrow(installations, "registerFidWithServer", new Class<?>[]{PersistedInstallationEntry.class}, entry);
                    } else {
                        // For example, a REGISTERED entry with forceRefresh false and an unexpired
                        // token returns here, so nothing is saved and no callback fires.
                        if (!forceRefresh && !((Utils) InstallationsPrivates.get(installations, "utils")).isAuthTokenExpired(entry)) {
                            return;
                        }
                        updatedEntry = (PersistedInstallationEntry) InstallationsPrivates.callOrThrow(installations, "fetchAuthTokenFromServer", new Class<?>[]{PersistedInstallationEntry.class}, entry);
                    }

                } catch (FirebaseInstallationsException ex) {
                    // A registration or refresh failure is reported through triggerOnException, and nothing is
                    // persisted.
                    InstallationsPrivates.call(installations, "triggerOnException", new Class<?>[]{Exception.class}, ex);
                    return;
                }

                // The new entry is saved before any listener hears of it. updateFidListener gets
                // both the old and the new entry, and the cached FID changes only when the result
                // is REGISTERED.
                InstallationsPrivates.call(installations, "insertOrUpdatePrefs", new Class<?>[]{PersistedInstallationEntry.class}, updatedEntry);
                InstallationsPrivates.call(installations, "updateFidListener", new Class<?>[]{PersistedInstallationEntry.class, PersistedInstallationEntry.class}, entry, updatedEntry);
                if (updatedEntry.getRegistrationStatus() == PersistedInstallation.RegistrationStatus.REGISTERED) {
                    InstallationsPrivates.call(installations, "updateCacheFid", new Class<?>[]{String.class}, updatedEntry.getFirebaseInstallationId());
                }

                // registerError holds REGISTER_ERROR here, assigned before any call that
                // could throw.
                if (updatedEntry.getRegistrationStatus() == registerError) {
                    // A server call that comes back REGISTER_ERROR is reported as a BAD_CONFIG
                    // failure, even though it was saved just above.
                    InstallationsPrivates.call(installations, "triggerOnException", new Class<?>[]{Exception.class}, new FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG));
                } else {
                    final PersistedInstallation.RegistrationStatus notGenerated = PersistedInstallation.RegistrationStatus.NOT_GENERATED;
                    registrationStatus = updatedEntry.getRegistrationStatus();
                    // NOT_GENERATED or ATTEMPT_MIGRATION after a server call means the ID was not
                    // accepted, so the caller gets an IOException asking for a retry. Any other
                    // status, such as REGISTERED, counts as success.
                    if (registrationStatus != notGenerated
                            && registrationStatus != PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION) {
                        InstallationsPrivates.call(installations, "triggerOnStateReached", new Class<?>[]{PersistedInstallationEntry.class}, updatedEntry);
                    } else {
                        InstallationsPrivates.call(installations, "triggerOnException", new Class<?>[]{Exception.class}, new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    }

                }

                return;
            default:
                // Reached for any mode other than 0 and 1, such as 2 or -1.
                View view = (View) target;
                if (flag) {
                    WindowInsetsControllerCompat controller = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // On API 30 and above the controller comes from ViewCompat and can be
                        // null, which leads to the fallback below.
                        controller = ViewCompat.getWindowInsetsController(view);
                    } else {
                        Context context = view.getContext();
                        // Walks down through ContextWrapper base contexts until it finds an
                        // Activity. For example, a theme wrapper around an Activity is unwrapped
                        // once. The walk stops at the first context that is not a wrapper, and
                        // then controller stays null.
                        while (true) {
                            if (!(context instanceof ContextWrapper)) {
                                break;
                            }
                            if (context instanceof Activity) {
                                Window window = ((Activity) context).getWindow();
                                // An Activity with no window leaves controller null, so the
                                // InputMethodManager path is used.
                                if (window != null) {
                                    controller = new WindowInsetsControllerCompat(window, view);
                                }
                                break;
                            } else {
                                context = ((ContextWrapper) context).getBaseContext();
                            }
                        }
                    }
                    if (controller != null) {
                        controller.show(WindowInsetsCompat.Type.ime());
                        // Returning here keeps the InputMethodManager call from asking for the
                        // keyboard a second time.
                        return;
                    }
                }
                Context viewContext = view.getContext();
                // This is the fallback when flag is false or no controller was found.
                ContextCompat.getSystemService(viewContext, InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}

/*
 * Timer task that calls navigateToMain on the splash activity when run; it runs on the Timer's own
 * thread.
 */
package com.alralio.explore.splash;

import java.util.TimerTask;

public final class SplashTimerTask extends TimerTask {
    public final SplashActivity activity;

    public SplashTimerTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.navigateToMain();
    }
}

package app.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.textfield.TextInputLayout;

import h2.l0_2;

import java.util.concurrent.Executor;

import k1.u0_2;

import n.c1_2;

import ya.m1_2;

/**
 * Runs one of many actions picked by type, casting target to what that action expects. A
 * mismatched target fails with ClassCastException. Types 18 and above, and negatives, reach the
 * default branch.
 */
public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunnable(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((ComponentActivityHost) this.target).invalidateOptionsMenu();
                return;
            case 1:
                CallbackOwner.b((CallbackOwner) this.target);
                return;
            case 2:
                ((Toolbar) this.target).p();
                return;
            case 3:
                ((c1_2) this.target).c(false);
                return;
            case 4:
                ((androidx.emoji2.text.g_2.b_2) this.target).c();
                return;
            case 5:
                k1.o_2 owner = (k1.o_2) this.target;
                u0_2 fragmentStore = owner.N;
                Bundle savedInstanceState = owner.d;
                fragmentStore.e.b(savedInstanceState);
                // d is cleared after being handed over, so a second run passes null.
                owner.d = null;
                return;
            case 6:
                androidx.profileinstaller.c_2.b((Context) this.target, new o.b_2(2), androidx.profileinstaller.c_2.a, false);
                return;
            case 7:
                Object obj = this.target;
                androidx.datastore.preferences.protobuf.t_2.d(obj);
                pa.k_2.e(null, "this$0");
                throw null;
            case 8:
                r1.l_2 owner2 = (r1.l_2) this.target;
                pa.k_2.e(owner2, "this$0");
                owner2.getClass();
                pa.k_2.i("observer");
                throw null;
            case 9:
                r1.m_2 owner3 = (r1.m_2) this.target;
                pa.k_2.e(owner3, "this$0");
                throw null;
            case 10:
                r1.o_2 owner4 = (r1.o_2) this.target;
                pa.k_2.e(owner4, "this$0");
                throw null;
            case 11:
                r1.w_2 task2 = (r1.w_2) this.target;
                int ignored = r1.w_2.v;
                pa.k_2.e(task2, "this$0");
                // compareAndSet runs before the c check, so q becomes true even when nothing is
                // submitted. While q stays true, later runs submit nothing. n selects executor c,
                // otherwise b_4. A null executor ends in pa.k_2.i.
                boolean shouldRun = task2.c > 0;
                if (task2.q.compareAndSet(false, true) && shouldRun) {
                    boolean useTransactionExecutor = task2.n;
                    r1.q_2 roomDatabase = task2.l;
                    Executor executor = useTransactionExecutor ? roomDatabase.c : roomDatabase.b_4;
                    if (executor == null) {
                        pa.k_2.i(useTransactionExecutor ? "internalTransactionExecutor" : "internalQueryExecutor");
                        throw null;
                    }
                    executor.execute(task2.t);
                    return;
                }
                return;
            case 12:
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                pa.k_2.e(coroutineWorker, "this$0");
                // e.e(null) runs only while f.h is an r2.a_2.b_2; otherwise nothing happens.
                if (coroutineWorker.f.h instanceof r2.a_2.b_2) {
                    coroutineWorker.e.e(null);
                    return;
                }
                return;
            case 13:
                ConstraintTrackingWorker trackingWorker = (ConstraintTrackingWorker) this.target;
                pa.k_2.e(trackingWorker, "this$0");
                // Skipped entirely when h.h is an r2.a_2.b_2. A missing or empty class name, a
                // null delegate or a missing work spec each set Failure on h and stop.
                if (!(trackingWorker.h.h instanceof r2.a_2.b_2)) {
                    Object classNameValue = trackingWorker.b.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    String className = classNameValue instanceof String ? (String) classNameValue : null;
                    g2.o_2 logger = g2.o_2.d();
                    pa.k_2.d(logger, "get()");
                    if (className == null || className.length() == 0) {
                        logger.b(t2.a_2.a, "No worker to delegate to.");
                        r2.c_2<ListenableWorker.Result> noClassFuture = trackingWorker.h;
                        pa.k_2.d(noClassFuture, "future");
                        noClassFuture.j(new ListenableWorker.Result.Failure());
                        return;
                    }
                    ListenableWorker delegate = trackingWorker.b.e.a(trackingWorker.a, className, trackingWorker.e);
                    trackingWorker.i = delegate;
                    if (delegate == null) {
                        logger.a(t2.a_2.a, "No worker to delegate to.");
                        r2.c_2<ListenableWorker.Result> noDelegateFuture = trackingWorker.h;
                        pa.k_2.d(noDelegateFuture, "future");
                        noDelegateFuture.j(new ListenableWorker.Result.Failure());
                        return;
                    }
                    l0_2 workManager = l0_2.f(trackingWorker.a);
                    pa.k_2.d(workManager, "getInstance(applicationContext)");
                    p2.u_2 workSpecDao = workManager.c.v();
                    String workSpecId = trackingWorker.b.a.toString();
                    pa.k_2.d(workSpecId, "id.toString()");
                    p2.t_2 workSpec = workSpecDao.o(workSpecId);
                    if (workSpec == null) {
                        r2.c_2<ListenableWorker.Result> noSpecFuture = trackingWorker.h;
                        pa.k_2.d(noSpecFuture, "future");
                        String tag = t2.a_2.a;
                        noSpecFuture.j(new ListenableWorker.Result.Failure());
                        return;
                    }
                    n2.m_2 trackers = workManager.j;
                    pa.k_2.d(trackers, "workManagerImpl.trackers");
                    l2.e_2 constraintsTracker = new l2.e_2(trackers);
                    ya.c1_2 dispatcher = workManager.d.d();
                    pa.k_2.d(dispatcher, "workManagerImpl.workTask\u2026r.taskCoroutineDispatcher");
                    m1_2 job = l2.h_2.a(constraintsTracker, workSpec, dispatcher, trackingWorker);
                    trackingWorker.h.b(new DispatchRunnable(12, job), new q2.t_2(0));
                    // Unmet constraints set Retry without starting the delegate.
                    if (!constraintsTracker.a(workSpec)) {
                        logger.a(t2.a_2.a, "Constraints not met for delegate " + className + ". Requesting retry.");
                        r2.c_2<ListenableWorker.Result> retryFuture = trackingWorker.h;
                        pa.k_2.d(retryFuture, "future");
                        retryFuture.j(new ListenableWorker.Result.Retry());
                        return;
                    }
                    logger.a(t2.a_2.a, "Constraints met for delegate " + className);
                    try {
                        ListenableWorker currentDelegate = trackingWorker.i;
                        pa.k_2.b(currentDelegate);
                        r2.a_2 startFuture = currentDelegate.e();
                        pa.k_2.d(startFuture, "delegate!!.startWork()");
                        startFuture.b(new k1.f_2(trackingWorker, 4, startFuture), trackingWorker.b.c);
                        return;
                    } catch (Throwable th) {
                        String tag = t2.a_2.a;
                        String message = "Delegated worker " + className + " threw exception in startWork.";
                        // The stack trace is logged only when level c is 3 (Log.DEBUG) or lower.
                        if (((g2.o_2.a_2) logger).c <= 3) {
                            Log.d(tag, message, th);
                        }
                        Object lock = trackingWorker.f;
                        synchronized (lock) {
                            if (trackingWorker.g) {
                                logger.a(tag, "Constraints were unmet, Retrying.");
                                r2.c_2<ListenableWorker.Result> unmetFuture = trackingWorker.h;
                                pa.k_2.d(unmetFuture, "future");
                                unmetFuture.j(new ListenableWorker.Result.Retry());
                            } else {
                                r2.c_2<ListenableWorker.Result> failedFuture = trackingWorker.h;
                                pa.k_2.d(failedFuture, "future");
                                failedFuture.j(new ListenableWorker.Result.Failure());
                            }
                        }
                        return;
                    }
                }
                return;
            case 14:
                ((CarouselLayoutManager) this.target).a1();
                return;
            case 15:
                ((r6.c_2) this.target).a(true);
                return;
            case 16:
                ((TextInputLayout) this.target).d.requestLayout();
                return;
            case 17:
                ((com.google.android.material.timepicker.d_2) this.target).l();
                return;
            default:
                // Logs a warning naming the intent's action, then calls request.b.c(null).
                n8.l0_2.a_2 request = (n8.l0_2.a_2) this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.getAction() + " finishing.");
                request.b.c(null);
                return;
        }
    }
}

/*
 * Lets one Kotlin function serve as both the success and the failure listener of a Play services
 * Task. onSuccess passes the result to block and onFailure passes the exception, so block must
 * accept either kind of value.
 */
package app.explore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements OnSuccessListener, OnFailureListener {
    public final Function1 block;

    public CallbackAdapter(Function1 block) {
        this.block = block;
    }

    @Override
    public final void onSuccess(Object result) {
        Function1 block = this.block;
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(result);
    }

    @Override
    public final void onFailure(Exception exception) {
        Function1 block = this.block;
        Intrinsics.checkNotNullParameter(block, "$block");
        Intrinsics.checkNotNullParameter(exception, "it");

        // An exception thrown by block while handling a failure is swallowed, whereas one thrown
        // from onSuccess propagates to the caller.
        try {
            block.invoke(exception);
        } catch (Exception ignored) {
        }
    }
}

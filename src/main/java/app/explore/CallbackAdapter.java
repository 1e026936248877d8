package app.explore;

import com.alralio.explore.App;

import oa.l_2;
import pa.k_2;

public final class CallbackAdapter implements x5.f_2, x5.e_2 {
    public final l_2 block;

    public CallbackAdapter(l_2 block) {
        this.block = block;
    }

    @Override
    public final void f(Object obj) {
        int i = App.DEFAULT_FLAGS;
        l_2 block = this.block;
        k_2.e(block, "$tmp0");
        // A success result is handed to the block unchanged.
        block.m(obj);
    }

    @Override
    public final void g(Exception exception) {
        l_2 block = this.block;
        k_2.e(block, "$block");
        k_2.e(exception, "it");

        // Any exception the block throws while handling a failure is swallowed, so this callback
        // never throws.
        try {
            block.m(exception);
        } catch (Exception ignored) {
        }
    }
}

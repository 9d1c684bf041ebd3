package app.coroutine;

import A7.k_2;
import A7.s_2;

import N7.p_2;

public abstract class StartCoroutineKt {

    public static final void startCoroutine(
            p_2 receiver,
            Object value,
            Continuation completion) {

        // The wrapped continuation is resumed exactly once, right here, by this method.
        Continuation intercepted =
                F7.b_2.b(F7.b_2.a(receiver,value,completion));

        k_2.a_2 companion = k_2.a;

        intercepted.resumeWith(k_2.a(s_2.a));
    }
}

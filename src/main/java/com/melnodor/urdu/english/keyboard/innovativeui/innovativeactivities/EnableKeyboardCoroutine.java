/*
 * Coroutine body that opens InnovativeEnableAndSwitchKeyboardActivity from the main activity. The
 * main activity's window-focus coroutine launches it on the main dispatcher when the keyboard is
 * enabled but not the default. create copies the stored activity into a fresh instance bound to
 * the given continuation. invokeSuspend then builds and starts the Intent in one step, with no
 * suspension point.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities;

import android.content.Context;
import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity$onWindowFocusChanged$1$1", f = "InnovativeMainActivity.kt", l = {}, m = "invokeSuspend")
public final class EnableKeyboardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Serves as the Context for the Intent and is copied into each new instance by create.
    public final InnovativeMainActivity activity;

    @Override
    public final Object invoke(Object scope, Object cont) {
        // Builds a fresh instance bound to the given continuation and runs its body at once, with
        // Unit as the resumed value.
        return ((EnableKeyboardCoroutine) (Object) create((CoroutineScope) scope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here, before any Intent is built.
        ResultKt.throwOnFailure(result);
        Context        ctx  = (Context) this.activity;
        Intent intent = new Intent(
                ctx,
                InnovativeEnableAndSwitchKeyboardActivity.class);

        // These combined launch flags are the same set SwitchKeyboardCoroutine uses, so both paths
        // open the screen the same way.
        intent.addFlags(
                268435456 |
                32768 |
                67108864);
        ctx.startActivity(intent);
        return Unit.INSTANCE;
    }

    public EnableKeyboardCoroutine(InnovativeMainActivity activity, Continuation<? super EnableKeyboardCoroutine> continuation) {
        // Arity 2 matches the (scope, continuation) shape of invoke.
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EnableKeyboardCoroutine(this.activity, (Continuation) continuation);
    }
}

/*
 * Coroutine body that opens InnovativeEnableAndSwitchKeyboardActivity when the main activity's
 * window-focus check finds the keyboard not enabled. create copies the activity into a new
 * instance bound to the given continuation. invokeSuspend rethrows a failed resume value, then
 * builds and starts the Intent in one step, with no suspension point.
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

@DebugMetadata(c = "com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity$onWindowFocusChanged$1$2", f = "InnovativeMainActivity.kt", l = {}, m = "invokeSuspend")
public final class SwitchKeyboardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Serves as the Context for the Intent and is copied into each new instance by create.
    public final InnovativeMainActivity activity;

    @Override
    public final Object invoke(Object scope, Object cont) {
        // Builds a fresh instance bound to the given continuation and runs its body at once, with
        // Unit as the resumed value.
        return ((SwitchKeyboardCoroutine) (Object) create((CoroutineScope) scope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context        ctx  = (Context) this.activity;
        Intent intent = new Intent(
                ctx,
                InnovativeEnableAndSwitchKeyboardActivity.class);

        // These combined launch flags are the same set EnableKeyboardCoroutine uses, so both paths
        // open the screen the same way.
        intent.addFlags(
                268435456 |
                32768 |
                67108864);
        ctx.startActivity(intent);
        return Unit.INSTANCE;
    }

    public SwitchKeyboardCoroutine(InnovativeMainActivity activity, Continuation<? super SwitchKeyboardCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SwitchKeyboardCoroutine(this.activity, (Continuation) continuation);
    }
}

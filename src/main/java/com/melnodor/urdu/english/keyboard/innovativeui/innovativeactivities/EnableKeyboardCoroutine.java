package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities;

import android.content.Context;
import android.content.Intent;

import app.coroutines.a0_2;

import la.m_2;

import oa.d_2;

import qa.e_2;
import qa.g_2;

import va.p_2;

/**
 * Launched from onWindowFocusChanged when the keyboard is enabled but not selected. It opens
 * InnovativeEnableAndSwitchKeyboardActivity with no extras, just as SwitchKeyboardCoroutine does,
 * so both cases reach one screen.
 */
@e_2(c = "com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity$onWindowFocusChanged$1$1", f = "InnovativeMainActivity.kt", l = {}, m = "invokeSuspend")
public final class EnableKeyboardCoroutine extends g_2 implements p_2 {

    public final InnovativeMainActivity activity;

    @Override
    public final Object invoke(Object scope, Object cont) {
        return ((EnableKeyboardCoroutine) (Object) e((a0_2) scope, (d_2) cont)).q(m_2.a);
    }

    @Override
    public final Object q(Object result) {
        j9.a_2.H(result);
        la.g_2[] extras = new la.g_2[0];
        Context        ctx  = (Context) this.activity;
        Intent intent = androidx.activity.p_2.k(
                ctx,
                InnovativeEnableAndSwitchKeyboardActivity.class,
                extras);

        // The same three values are passed in SwitchKeyboardCoroutine, so change both together.
        androidx.activity.e_2.h(
                intent,
                268435456,
                32768,
                67108864);
        ctx.startActivity(intent);
        return m_2.a;
    }

    public EnableKeyboardCoroutine(InnovativeMainActivity activity, d_2<? super EnableKeyboardCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.activity = activity;
    }

    @Override
    public final d_2<m_2> e(Object scope, d_2<?> continuation) {
        // Each launch gets a fresh instance bound to the same activity.
        return (d_2<m_2>) (d_2) new EnableKeyboardCoroutine(this.activity, (d_2) continuation);
    }
}

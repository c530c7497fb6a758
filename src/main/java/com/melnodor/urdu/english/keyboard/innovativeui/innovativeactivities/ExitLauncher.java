package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities;

import android.content.Context;
import android.content.Intent;

import androidx.activity.p_2;

import la.g_2;
import la.m_2;

import wa.k_2;

/**
 * Opens ExitActivity from the main activity with no extras. It is the action handed to the
 * interstitial on back press.
 */
public final class ExitLauncher extends k_2 implements va.a_2 {
    public final InnovativeMainActivity  activity;

    @Override
    public final Object j() {
        g_2[] extras = new g_2[0];

        Context        context = (Context)this.activity;
        Intent             intent = p_2.k(context, ExitActivity.class, extras);
        context.startActivity(intent);
        return m_2.a;
    }

    public ExitLauncher(InnovativeMainActivity activity) {
        super(0);
        this.activity = activity;
    }
}

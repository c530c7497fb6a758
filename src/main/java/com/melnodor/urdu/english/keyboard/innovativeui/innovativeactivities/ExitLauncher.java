/*
 * Zero-argument callback that starts ExitActivity from the main activity with no extra flags. The
 * main activity's back handler passes it, together with the activity, to
 * InterstitialAdManager.showAd.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExitLauncher extends Lambda<Unit> implements Function0<Unit> {
    public final InnovativeMainActivity  activity;

    @Override
    public final Unit invoke() {
        Context        context = (Context)this.activity;
        Intent             intent = new Intent(context, ExitActivity.class);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }

    public ExitLauncher(InnovativeMainActivity activity) {
        super(0);
        this.activity = activity;
    }
}

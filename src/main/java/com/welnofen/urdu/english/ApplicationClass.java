/*
 * An Application subclass that calls d.q.a.k with itself right after attaching the base context.
 * In onCreate it then hands itself to MessagingService.Companion.initialize.
 */
package com.welnofen.urdu.english;

import android.content.Context;

import com.notifications.firebase.services.MessagingService;

public final class ApplicationClass extends d.q.b {
    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        d.q.a.k(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MessagingService.Companion.initialize(this);
    }
}

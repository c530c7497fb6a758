/*
 * Runnable that calls service.q.notify with notificationId and notification, so the call can be
 * scheduled on another thread. It pairs with CancelNotificationRunnable, which cancels using the
 * same id.
 */
package app.work;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotifyRunnable implements Runnable {
    public final int notificationId;
    public final Notification notification;
    public final SystemForegroundService service;

    public NotifyRunnable(SystemForegroundService systemForegroundService, int notificationId, Notification notification) {
        this.service = systemForegroundService;
        this.notificationId = notificationId;
        this.notification = notification;
    }

    @Override
    public final void run() {
        this.service.q.notify(this.notificationId, this.notification);
    }
}

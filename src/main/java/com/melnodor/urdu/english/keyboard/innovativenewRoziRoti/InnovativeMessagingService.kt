package com.melnodor.urdu.english.keyboard.innovativenewRoziRoti

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.melnodor.urdu.english.keyboard.R

/**
 * Receives the app's push messages (Firebase Messaging; its base class is a stand-in in stubs/).
 */
class InnovativeMessagingService : FirebaseMessagingService() {

    companion object {
        const val CHANNEL_ID = "innovative_messages"

        /** Sets up the channel that push notifications are posted on; the splash calls it. */
        @JvmStatic
        fun initialize(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = context.getSystemService(NotificationManager::class.java)
                manager?.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
        }
    }
}

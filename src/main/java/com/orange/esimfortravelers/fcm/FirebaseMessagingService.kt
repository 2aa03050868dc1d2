/*
 * Receives push messages and shows each one as a high-importance notification that opens
 * HomeActivity when tapped, and stores every new messaging token in TokenPreferences.
 * onMessageReceived first fetches the notification manager and creates a channel whose id and name
 * are the app name, then calls showNotification. That order matters, because showNotification
 * reads the lateinit manager set only in onMessageReceived. Any failure in that path is logged
 * through Log2 and not rethrown.
 */
package com.orange.esimfortravelers.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import com.orange.esimfortravelers.R
import com.orange.esimfortravelers.presentation.view.activity.HomeActivity
import java.security.SecureRandom
import log.Log2
import storage.TokenPreferences

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * Assigned only in onMessageReceived; calling showNotification before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationManager: NotificationManager

    val tokenPreferences: TokenPreferences = TokenPreferences()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val importance = NotificationManager.IMPORTANCE_HIGH
            // The channel id must match the id passed to NotificationCompat.Builder below, or the
            // notification is not posted to this channel.
            val notificationChannel =
                NotificationChannel(getString(R.string.app_name), getString(R.string.app_name), importance)
            notificationManager.createNotificationChannel(notificationChannel)

            showNotification(remoteMessage)

        } catch (throwable: Throwable) {
            Log2.logThrowable(throwable)
        }
    }

    override fun onNewToken(newToken: String) {
        // Overwrites the previous token under the key prefFcmToken, so only the latest token is
        // kept.
        tokenPreferences.save("prefFcmToken", newToken)
    }

    fun showNotification(remoteMessage: RemoteMessage) {
        // Ids fall in 0 to 59999 and are random, so a new message adds a notification instead of
        // replacing the last one, unless two ids collide.
        val notificationId: Int = SecureRandom().nextInt(60000)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, getString(R.string.app_name))

        val icon = R.mipmap.ic_launcher
        notificationBuilder.setSmallIcon(icon)

        notificationBuilder.color = ContextCompat.getColor(this, R.color.colorPrimaryDark)

        // Falls back to the app's title string when the message has no notification payload or no
        // title; the body below uses the same fallback.
        notificationBuilder.setContentTitle(
            remoteMessage.notification?.title ?: getString(R.string.title_esim)
        )

        notificationBuilder.setContentText(
            remoteMessage.notification?.body ?: getString(R.string.title_esim)
        )

        val notificationIntentActivity = Intent(this, HomeActivity::class.java)

        notificationBuilder.setContentIntent(
            PendingIntent.getActivity(
                this,
                0,
                notificationIntentActivity,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        // Tapping the notification opens HomeActivity and also dismisses the notification.
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(defaultSoundUri)

        notificationManager.notify(notificationId, notificationBuilder.build())
    }
}

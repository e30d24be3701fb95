/*
 * Creates Android notification channels and subscribes the device to Firebase Cloud Messaging
 * topics. Each subscription is recorded in private shared preferences. A topic name is first
 * stripped of disallowed characters and then looked up there. Firebase is asked to subscribe only
 * when the topic is not yet marked. The mark is written only in the success listener, so a failed
 * request leaves the topic open to a later attempt.
 */
package com.renrinor.mymed.notificatication

import android.content.Context
import android.app.NotificationChannel
import android.app.NotificationManager
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NotificationController {
    const val TAG = "NotificationController"

    /**
     * The channel is registered on the IO dispatcher. The default importance of 3 equals
     * NotificationManager.IMPORTANCE_DEFAULT.
     */
    suspend fun createNotificationChannel(
        context: Context,
        channelId: String,
        channelName: String,
        channelDescription: String,
        importance: Int = 3
    ) {
        return withContext(Dispatchers.IO) {
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val channel = NotificationChannel(
                channelId, channelName, importance
            ).apply {
                this.description = channelDescription
            }

            notificationManager.createNotificationChannel(channel)
        }

    }

    /**
     * A topic with no stored key reads as false, meaning not subscribed.
     */
    private fun checkSubscriptionToTopic(context: Context, topic: String): Boolean {
        return context.getSharedPreferences(NotificationDefaults.notificationPreferenceName, Context.MODE_PRIVATE)
            .getBoolean(topic, false)
    }

    private fun matchTopicRules(topic: String): String {
        // For example, "news feed!" becomes "newsfeed" because the space and the exclamation mark
        // are removed.
        val pattern = Pattern.compile("[^a-zA-Z0-9-_.~%]") // characters not allowed in a topic name
        val matcher = pattern.matcher(topic)
        return matcher.replaceAll("")
    }

    fun subscribeToTopic(context: Context, topic: String) {
        val clearTopicName =
            matchTopicRules(topic)

        // The cleaned name is the preference key, so this lookup matches the key written after a
        // successful subscription.
        val isAlreadySubscribed = checkSubscriptionToTopic(context, clearTopicName)

        if (!isAlreadySubscribed) {
            FirebaseMessaging.getInstance().subscribeToTopic(clearTopicName)
                .addOnSuccessListener {
                    context.getSharedPreferences(NotificationDefaults.notificationPreferenceName, Context.MODE_PRIVATE)
                        .edit().putBoolean(clearTopicName, true).apply()

                    Log.i(TAG, "Subscribed to $clearTopicName ")
                }
        }
    }

}

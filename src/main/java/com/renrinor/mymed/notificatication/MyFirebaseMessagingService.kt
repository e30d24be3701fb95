/*
 * Firebase push messages arrive here and are turned into local notifications. When a message comes
 * in, its title, body and image URL are read, and the image is downloaded on an IO coroutine. A
 * notification is then posted on the main thread, with the picture if the download worked and
 * without it otherwise. Each new registration token is handed to UserController so it can be
 * stored.
 */
package com.renrinor.mymed.notificatication

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.app.NotificationManager
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.R

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.request.get
import io.ktor.client.statement.readBytes
import io.ktor.http.isSuccess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * A new client is built for each call, and use closes it after the request. A non-success
     * status gives null, and so do bytes that BitmapFactory cannot decode.
     */
    private suspend fun getImageFromUrl(url:String): Bitmap? {
        return try {
            val client = HttpClient(Android)

            val response = client.use { it.get(url) }

            return when(response.status.isSuccess()) {
                true -> {
                    val bytes = response.readBytes()
                    BitmapFactory.decodeByteArray(bytes,0, bytes.size)
                }
                else -> null
            }

        } catch (e: Exception) {
            // This rethrows if the coroutine was cancelled, so cancellation is not swallowed as a
            // download failure; any other error is logged and yields null.
            currentCoroutineContext().ensureActive()

            Log.d(TAG,"failed to download the image $e ")
            null
        }
    }

    /**
     * When the message has no notification payload, toString turns the title and body into the
     * literal text "null".
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val title = message.notification?.title
        val body = message.notification?.body
        val image = message.notification?.imageUrl

        // The download runs in GlobalScope on the IO dispatcher, so it is not tied to the
        // service's lifecycle and it keeps network work off the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            val bitmap = getImageFromUrl(image.toString())

            if (bitmap != null) {
                withContext(Dispatchers.Main){
                    notify(applicationContext, title.toString(), body.toString(), bitmap)
                }
            } else {
                withContext(Dispatchers.Main){
                    notify(applicationContext, title.toString(), body.toString())
                }
            }
        }

    }


    companion object {
        val TAG = "MyFirebaseMessagingService"


        /**
         * The big-picture style is applied even when bitmap is null. Passing a null large icon
         * removes the icon from the expanded view, and auto-cancel dismisses the notification when
         * it is tapped.
         */
        fun notify( context: Context, title: String, body: String, bitmap: Bitmap? = null) {
            val defaultNotificationChannelId =
                context.resources.getString(R.string.default_notification_channel_id)
            // here builder is an objects of NotificationCompat.Builder
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, defaultNotificationChannelId)
                .setContentTitle(title)
                .setContentText(body)
//             this is for the icon
                .setSmallIcon(R.mipmap.ic_launcher)
//            large image shown when the notification is expanded
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .bigLargeIcon(null as Bitmap?)
                )
                .setAutoCancel(true)
            val notification = builder.build()
//            here notificationManager is an objects of NotificationManager
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
//          this will notify
            notificationManager.notify((title + body).hashCode(), notification)
        }
    }

    /**
     * Tokens can rotate at any time, so each new one is forwarded right away using the application
     * context, which outlives the service.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        UserController.setNotificationToken(applicationContext, token)
    }
}

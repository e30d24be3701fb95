/*
 * Posts the device's notification token to the backend. This default interface method returns
 * silently when no network is available. Otherwise it reads the uid, auth token and notification
 * token from UserController and serializes them to JSON. It then sends them to the
 * "notifications/set" path appended to the root URL resource, using bearer auth. A new HTTP client
 * is built for each call and closed once the request ends. Any exception is logged and not
 * rethrown, so callers get no failure signal.
 */
package com.renrinor.mymed.notificatication

import android.content.Context
import android.util.Log
import com.renrinor.mymed.R
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.login.model.http.notificationToken
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

interface NotificationServer {
    /**
     * Implementers may override this log tag.
     */
    val internalTAG: String
        get() = "NotificationServer"


    suspend fun updateUserNotificationToken(
        applicationContext: Context
    ) {
        if (!GeneraleCode.isNetworkConnectionAvailable(applicationContext)) {
            return
        }

        try {
            val client = HttpClient(Android) {
                install(ContentNegotiation) {
                    json()
                }
            }

            val userId = UserController.getUserUid(applicationContext)

            val userToken = UserController.getUserToken(applicationContext)

            val userNotificationToken = UserController.getNotificationToken(applicationContext)

            // The root string resource is used as a prefix, so it must end with a slash for this
            // path to join correctly.
            val route =
                applicationContext.resources.getString(R.string.root) + "notifications/set"

            val body = Json.encodeToString(
                notificationToken.serializer(),
                notificationToken(
                    token = userNotificationToken.toString(), uid = userId,
                    shoulder_to_notify = 1
                )
            )

            // The use block closes the client after the post, even if the request throws.
            val response: HttpResponse = client.use { it.post(route) {
                contentType(ContentType.Application.Json)
                bearerAuth(userToken.toString())
                setBody(body)
            } }

            // The response body is logged whatever the status, since Ktor does not throw on
            // non-success codes by default.
            Log.d(internalTAG, response.bodyAsText())
        } catch (e: Exception) {
            Log.e(internalTAG, e.toString())
        }
    }

}

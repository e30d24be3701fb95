/*
 * Default methods call the VIP endpoints under the server root from R.string.root.
 * checkUserVipStatement reads uid and token from the "login" preferences and posts the uid as
 * JSON. On HTTP 200 it decodes checkVipStateResponse and copies its fields into the "prem"
 * preferences. checkVipCode sends a code with a GET and reports the decoded message through
 * callbacks instead of throwing. Each call builds its own HttpClient and closes it in finally.
 */
package com.renrinor.mymed.Vip.model.http

import android.content.Context
import android.util.Log
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.R
import com.renrinor.mymed.login.model.http.checkVipStateResponse
import com.renrinor.mymed.login.model.preferences.Login
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.Json
import kotlin.coroutines.coroutineContext

interface VipConnections {

    /**
     * Tag for this interface's log output; implementers may override the default getter.
     */
    val INNERTAG: String
        get() = "VipConnections"

    suspend fun checkUserVipStatement(context: Context) {
        val client = HttpClient(Android) {
            install(ContentNegotiation) {
                json()
            }
        }
        val preferences = context.getSharedPreferences(
            "login",
            Context.MODE_PRIVATE
        )
        // With the empty default, a missing key yields "" rather than null, so the request is
        // still sent with empty values.
        val uid = preferences.getString(Login.uid, "").toString()
        val token = preferences.getString(Login.token, "").toString()

        val prem = context.getSharedPreferences("prem", Context.MODE_PRIVATE)

        val resources = context.resources

        val url = resources.getString(R.string.root) + "vip/user"

        // Without a connection the method returns silently and leaves the stored prem values as
        // they were.
        if (!GeneraleCode.isNetworkConnectionAvailable(context)) {
            return
        }

        try {
            val response = client.request {
                url(url)
                contentType(ContentType.Application.Json)
                bearerAuth(token)
                // The ContentNegotiation json plugin installed above serializes this map to a JSON
                // object with a single uid key.
                setBody(
                    mapOf("uid" to uid)
                )
                method = HttpMethod.Post
            }

            Log.d(INNERTAG, response.bodyAsText())

            // Any non-200 status only gets logged above; prem keeps its earlier values.
            if (response.status.value == 200) {
                val responseBody = response.bodyAsText()
                val loginResponse = Json.decodeFromString<checkVipStateResponse>(responseBody)
                // vip_status is stored through string interpolation, so readers of "firstOpen" get
                // its text form and must parse it back.
                prem.edit().putString("firstOpen", "${loginResponse.vip_status}").apply()
                val vipType = loginResponse.vip_type
                // A null field leaves any value stored by an earlier call in place rather than
                // clearing it.
                if (vipType != null) {
                    prem.edit().putString("gftkksy", vipType).apply()
                }
                val vipStartDate = loginResponse.vip_start_date
                if (vipStartDate != null) {
                    prem.edit().putString("jugysrt", vipStartDate).apply()
                }
            }
            client.close()
        } catch (e: Exception) {
            // If the coroutine was cancelled, ensureActive throws the cancellation; otherwise the
            // original exception is rethrown to the caller.
            coroutineContext.ensureActive()
            throw e
        } finally {
            client.close()
        }
    }


    suspend fun checkVipCode(
        context: Context,
        code: String,
        onSuccess: (String) -> Unit,
        onError: (String, Int) -> Unit
    ) {
        // No ContentNegotiation here because the body is read as text and decoded by hand.
        val client = HttpClient(Android)
        try {
            val userUid = UserController.getUserUid(context)
            val token = UserController.getUserToken(context)
            val url = "${context.getString(R.string.root)}vip/verify?code=$code&user_uid=$userUid"

            val response = client.request {
                url(url)
                bearerAuth(token.toString())
                method = HttpMethod.Get
            }

            val httpStatusCode = response.status.value
            val responseBody = response.bodyAsText()
            // Decoding happens before the status check, so error responses must also carry a
            // message field, or the catch handles the failure.
            val verificationResponse = Json.decodeFromString<vipCodeVerificationResponse>(responseBody)

            if (httpStatusCode == 200) {
                onSuccess(verificationResponse.message)
            } else {
                onError(verificationResponse.message, httpStatusCode)
            }
            client.close()
        } catch (e: Exception) {
            // Every exception caught here, decoding failures included, goes to onError with code
            // 999 instead of propagating.
            onError(e.message.toString(), 999)
        } finally {
            client.close()
        }
    }
}

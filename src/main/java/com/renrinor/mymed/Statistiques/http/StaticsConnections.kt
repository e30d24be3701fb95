/*
 * Requests the question count for the stored user year from the server, authenticating with the
 * stored token, and decodes the JSON reply to return its result field. Any non-200 status or other
 * failure surfaces as a thrown Exception.
 */
package com.renrinor.mymed.Statistiques.http

import android.content.Context
import com.renrinor.mymed.R
import com.renrinor.mymed.Core.UserController
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.Json
import kotlin.coroutines.coroutineContext

interface StaticsConnections {

    suspend fun getQuestionsNumber(context: Context): Int? {
        val client = HttpClient(Android)
        return try {
            // No separator is added, so the root resource must supply any trailing slash the path
            // needs.
            val url = context.getString(R.string.root)+"questionCount";
            val year = UserController.getUserYear(context);
            val response = client.request(url) {
                bearerAuth(UserController.getUserToken(context).toString())
                parameter("year", year)
                method = HttpMethod.Get
            }
            val body = response.bodyAsText()
            // A non-200 reply becomes an exception whose message is the raw body.
            if (response.status.value != 200) {
                throw Exception(body)
            }
            val jsonResponse = Json.decodeFromString(CountQuestionResponse.serializer(), body)
            jsonResponse.result
        } catch (e: Exception) {
            // Rethrow cancellation as is instead of wrapping it
            coroutineContext.ensureActive()
            throw Exception(e)
        } finally {
            // Each call builds its own client, so it is closed here on every exit path.
            client.close()
        }
    }
}

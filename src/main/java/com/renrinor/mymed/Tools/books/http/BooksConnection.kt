/*
 * Fetches the books for one module from the server over HTTP with Ktor. The interface's default
 * method builds a client used for one request, posts the module with the user's token and year,
 * and logs the reply. It then decodes a 200 reply into a list of Books and returns null for any
 * other status.
 */
package com.renrinor.mymed.Tools.books.http

import android.content.Context
import android.util.Log

import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.R
import com.renrinor.mymed.Tools.books.model.Books

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

interface BooksConnection {
    val innerTAG: String get() = "BooksConnection"

    suspend fun getOnlineBooks(context: Context, module: String): List<Books>? {
        val client = HttpClient(Android) { configureClient() }

        val rootUrl = context.getString(R.string.root)

        val userToken = UserController.getUserToken(context)
        val userYear = UserController.getUserYear(context)

        // The client is closed in finally even when the post throws, and that exception still
        // propagates to the caller.
        val response: HttpResponse = try { client.post {
            // The string resource must end with a slash, because the path is appended directly.
            url("${rootUrl}books/get")
            bearerAuth(userToken.toString())
            parameter("module", module)
            parameter("year", userYear)
        } } finally { client.close() }

        Log.d(innerTAG, response.bodyAsText())
        // Only exactly 200 counts as success, so any other 2xx status also yields null.
        if (response.status.value == 200) {
            val responseText: String = response.bodyAsText()
            // Malformed or mismatched JSON throws here rather than returning null.
            return Json.decodeFromString(
                ListSerializer(Books.serializer()),
                responseText
            )
        } else
            return null
    }

    /**
     * Installs the default JSON converter for this client.
     */
    private fun HttpClientConfig<*>.configureClient() {
        install(ContentNegotiation) {
            configureJson()
        }
    }

    private fun ContentNegotiationConfig.configureJson() {
        json()
    }
}

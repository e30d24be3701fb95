package com.renrinor.mymed.Reports

import android.content.Context
import android.util.Log
import com.renrinor.mymed.Core.SnackBarEvent
import com.renrinor.mymed.Core.SnackbarController
import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.R
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * ReportsController class for sending a report
 */
object ReportsController {

    const val TAG = "ReportsController"

    /**
     * Register JSON serialization with
     * the default settings.
     */
    fun configureJsonSerialization(config: ContentNegotiationConfig) {
        config.json()
    }

    /**
     * Enable the JSON configuration
     * when sending HTTP request.
     */
    fun installContentNegotiation(config: HttpClientConfig<*>) {
        config.install(ContentNegotiation) {
            configureJsonSerialization(this)
        }
    }

    /**
     * Send a report to the server.
     * @param context - The context
     * @param itemId - The id of the reported item (question, book, drive...)
     * @param type - The type of report
     * @param report - The report
     * @param displayReportResponse - Whether to show the result in a snackbar
     */
    suspend fun sendReport(
        context: Context,
        itemId: Int,
        type: ReportsTypes,
        report: String,
        displayReportResponse: Boolean = true
    ) {
        // Any failure, from building the client to reading the body, lands in the catch and shows
        // the same message as a non-200 reply.
        try {
            // A new client is built on every call.
            val client =
                HttpClient(Android) {
                    installContentNegotiation(this)
                }
            // The root string resource is joined directly to the path, so it must end with a
            // slash.
            val url = context.getString(R.string.root) + "user_reports/add"
            // A missing token does not stop the request; it is still sent with a bearer header.
            val token = UserController.getUserToken(context) ?: ""
            val data =
                mapOf(
                    "uid" to UserController.getUserUid(context),
                    "item_id" to itemId.toString(),
                    "type" to type.value,
                    "report" to report
                )
            val response =
                try { client.post(url) {
                    // The JSON content type makes ContentNegotiation serialize the map as a JSON
                    // object; without it the body would not go through the json converter.
                    contentType(ContentType.Application.Json)
                    bearerAuth(token)
                    setBody(data)
                } } finally { client.close() }

            Log.d(
                TAG,
                "${response.status.value}${response.bodyAsText()}"
            )
            if (displayReportResponse) displayResponseMessage(context, response.status.value)
        } catch (e: Exception) {
            Log.d(TAG, e.toString())
            // Let cancellation propagate instead of reporting it as a failure
            coroutineContext.ensureActive()

            if (displayReportResponse) {
                SnackbarController.showSnackBar(
                    SnackBarEvent(
                        context.getString(R.string.fail_to_send_the_report_please_try_again_later)
                    )
                )
            }
        }
    }

    /**
     * Display response message
     * @param context - The context
     * @param statusCode - The status code
     */
    private suspend fun displayResponseMessage(context: Context, statusCode: Int) {
        val msg =
            if (statusCode == 200) {
                context.getString(R.string.reported_successfuly_thanks_for_helping_us)
            } else {
                context.getString(R.string.fail_to_send_the_report_please_try_again_later)
            }
        SnackbarController.showSnackBar(SnackBarEvent(msg))
    }
}

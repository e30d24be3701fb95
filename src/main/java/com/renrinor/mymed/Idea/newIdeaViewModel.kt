/*
 * Holds the add-idea text and a busy flag as Compose state, both read by NewIdea. sendMessage
 * trims the text and skips blank input. Otherwise it launches on the IO dispatcher, builds a Ktor
 * client with JSON content negotiation, and posts the uid and the message with a bearer token. It
 * maps the outcome to a string resource, closes the client, clears the busy flag, and only then
 * shows a snackbar.
 */
package com.renrinor.mymed.Idea

import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrinor.mymed.Core.SnackBarEvent
import com.renrinor.mymed.Core.SnackbarController
import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.R
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * The add-idea screen's state and its one action, sending the message to the server.
 */
class newIdeaViewModel : ViewModel() {

    val message = mutableStateOf("")
    val backgroundWork = mutableStateOf(false)

    /** Posts {"uid", "message"} to root + "ideas/add"; an empty message is not sent. */
    fun sendMessage(context: Context) {
        // Only the trimmed copy is sent; the field keeps what the user typed until a successful
        // send clears it.
        val text = message.value.trim()
        if (text.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            backgroundWork.value = true
            // A fresh client is built for each send and closed in the finally block.
            val client = HttpClient(Android) {
                install(ContentNegotiation) {
                    json()
                }
            }
            val note = try {
                val response = client.post(context.getString(R.string.root) + "ideas/add") {
                    contentType(ContentType.Application.Json)
                    // A missing token falls back to an empty bearer value instead of skipping the
                    // header.
                    bearerAuth(UserController.getUserToken(context) ?: "")
                    setBody(mapOf("uid" to UserController.getUserUid(context), "message" to text))
                }
                Log.d("newIdeaViewModel", "${response.status.value}${response.bodyAsText()}")
                // Only exactly 200 counts as success. For example, a 201 response still shows the
                // error message and keeps the text.
                if (response.status.value == 200) {
                    message.value = ""
                    R.string.thanks_for_you_opnion
                } else {
                    R.string.oops_an_error_happen
                }
            } catch (e: Exception) {
                // If the coroutine was cancelled, this rethrows the cancellation, so no snackbar
                // appears; any other exception becomes the error message.
                coroutineContext.ensureActive()
                R.string.oops_an_error_happen
            } finally {
                // Runs on success, failure and cancellation alike, so the send button is always
                // re-enabled.
                client.close()
                backgroundWork.value = false
            }
            SnackbarController.showSnackBar(SnackBarEvent(context.getString(note)))
        }
    }
}

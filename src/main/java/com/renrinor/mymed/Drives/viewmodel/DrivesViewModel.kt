package com.renrinor.mymed.Drives.viewmodel

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.Drives.model.DriveServerDownload
import com.renrinor.mymed.R
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.serialization.kotlinx.json.json
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * ViewModel that loads the online drives of the current user and exposes
 * the result and the related UI state.
 */
class DrivesViewModel : ViewModel() {

    val TAG = "DrivesViewModel"
    val drivesList: MutableStateFlow<List<DriveServerDownload>> =
        MutableStateFlow(emptyList())

    val isNoDrives: MutableState<Boolean> = mutableStateOf(false)
    val isBeingLoading: MutableState<Boolean> = mutableStateOf(false)
    val isErrorHappenWhenFetchData: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Sends a GET request to the drives endpoint and decodes the response.
     *
     * Returns the list of drives when the server answers with status 200,
     * or null on another status or on any error; in both cases
     * `isErrorHappenWhenFetchData` is set.
     */
    suspend fun getOnlineDrives(context: Context): List<DriveServerDownload>? {
        val httpClient = HttpClient(Android) {
            install(ContentNegotiation) {
                json()
            }
        }
        try {
            // send request for drives
            val url = context.getString(R.string.root) + "drives"
            val year = UserController.getUserYear(context)
            val token = UserController.getUserToken(context).toString()
            val httpResponse = httpClient.prepareRequest {
                url(url)
                bearerAuth(token)
                // The user's year goes out as the "tags" query value, for example ?tags=3.
                parameter("tags", year)
                method = HttpMethod.Get
            }.execute()
            // The body is read here and again below for parsing.
            Log.d(TAG, "drives from server : " + httpResponse.bodyAsText())

            // Only exactly 200 counts as success; any other status, including other 2xx codes, is
            // reported as an error.
            if (httpResponse.status.value == 200) {
                // parse the data
                return Json.decodeFromString(
                    ListSerializer(DriveServerDownload.serializer()), httpResponse.bodyAsText()
                )
            } else {
                GeneraleCode.update(isErrorHappenWhenFetchData, true)
                return null
            }
        } catch (e: Exception) {
            // ensureActive rethrows if the coroutine was cancelled, so a cancellation is not
            // reported as a fetch error.
            coroutineContext.ensureActive()
            GeneraleCode.update(isErrorHappenWhenFetchData, true)
            return null
        } finally {
            httpClient.close()
        }
    }

    /**
     * Fetches the drives in the background and publishes them to `drivesList`.
     *
     * - Sets `isBeingLoading` while fetching.
     * - A non-empty result is posted to `drivesList` on the main thread.
     * - A missing or empty result sets `isNoDrives`.
     * - An exception sets `isErrorHappenWhenFetchData`.
     */
    fun setUpDrives(context: Context) {

        viewModelScope.launch(Dispatchers.IO) {
            try {
                GeneraleCode.update(isBeingLoading, true)
                val result = getOnlineDrives(context)
                // A null result from a failed request also lands here, so after an error both
                // isNoDrives and isErrorHappenWhenFetchData are true.
                if (result.isNullOrEmpty()) {
                    GeneraleCode.update(isNoDrives, true)
                    GeneraleCode.update(isBeingLoading, false)
                } else {
                    GeneraleCode.update(isBeingLoading, false)
                    // The list is only ever replaced with a non-empty result, and the loading flag
                    // is cleared before it is posted.
                    GeneraleCode.doInMainThread {
                        drivesList.value = result
                    }
                }
            } catch (e: Exception) {
                // A cancelled job rethrows here instead of setting the error flag.
                coroutineContext.ensureActive()
                GeneraleCode.update(isErrorHappenWhenFetchData, true)
            }
        }
    }


}

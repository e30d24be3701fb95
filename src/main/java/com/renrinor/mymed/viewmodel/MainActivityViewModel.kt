/*
 * Runs the app's startup checks against the server and its local housekeeping from one ViewModel.
 * Every network method reads the uid and token from the login SharedPreferences, sends them
 * through the single shared Ktor client, and writes the results back into those preferences or
 * into Compose state. Login must store a uid before checkAccessTokenChanged does anything, because
 * that method returns early on an empty uid. A token mismatch clears the token and uid, and later
 * ban checks then stop before any request. Failures are passed to repository.errorCrachHandler
 * rather than thrown, so callers never see an exception from these checks.
 */
package com.renrinor.mymed.viewmodel

import android.content.Context
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrinor.mymed.R
import com.renrinor.mymed.Core.AppDatabase
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.Drives.model.driveServer
import com.renrinor.mymed.Drives.model.listDrivesServer
import com.renrinor.mymed.Vip.model.http.VipConnections
import com.renrinor.mymed.login.model.User
import com.renrinor.mymed.login.model.http.loginResponse
import com.renrinor.mymed.login.model.preferences.Login
import com.renrinor.mymed.login.signInWithGoogle.GoogleCredentialManager
import com.renrinor.mymed.notificatication.NotificationServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Implementing VipConnections and NotificationServer brings in their default members;
 * checkUserVipStatement is the only one overridden here.
 */
class MainActivityViewModel:ViewModel(), VipConnections, NotificationServer {
    val TAG : String = "MainActivityViewModel"
    val searchEtymologyAbbriviationItems = mutableIntStateOf(0)
    /**
     * In this class the repository is used only to report caught exceptions.
     */
    val repository = AppRepository()

    /**
     * All requests in this class share this client. The JSON content negotiation is what
     * serializes the map body sent by login, while uploadUserDrives encodes its body itself before
     * sending.
     */
    val client = HttpClient(Android){
        /** a var for the httpclient for ktor */
        install(ContentNegotiation) {
            /** using json in the internet */
            json()
        }
    }

    /** to check the user new access after login again */
    suspend fun checkAccessTokenChanged(context: Context){
        if(!GeneraleCode.isNetworkConnectionAvailable(context)) return // if there is no network, return
        val serverUrl = "${context.resources.getString(R.string.root)}users/getUserAccessToken"
        val sp = context.getSharedPreferences(Login.loginPreferenceName, Context.MODE_PRIVATE)
        // A missing token reads as an empty string, so the contains check below is what tells a
        // missing token apart from a stored empty one.
        val storedToken = sp.getString(Login.token, "").toString()
        val uid = sp.getString(Login.uid, "").toString()
        if(!sp.contains(Login.token)) return
        if(uid =="") return
        try {
            // The uid travels as a query parameter and no bearer token is attached, so this
            // request works even when the stored token is stale.
            val request : HttpResponse = client.request {
                method = HttpMethod.Post
                url(serverUrl)
                parameter("uid", uid)
                contentType(ContentType.Application.Json)
            }
            // Any status other than 200 leaves the stored credentials untouched.
            if(request.status.value == 200){
                val response = GeneraleCode.clearBlanks(request.bodyAsText())
                // Both tokens pass through the same clearBlanks call, so only their normalized
                // forms are compared.
                if(response != GeneraleCode.clearBlanks(storedToken)){
                    Log.d(TAG, "yes, they are deferent")
                    // These edits force a relogin by removing isLogin, token and uid. With them
                    // gone, the next call of this method returns at the contains check and
                    // checkIfUserBaned returns at its empty-token check.
                    sp.edit().remove("isLogin").apply()
                    sp.edit().putBoolean("relogin", true).apply()
                    sp.edit().remove(Login.token).apply()
                    sp.edit().remove(Login.uid).apply()

                    GoogleCredentialManager(context).signOut()
                }
                else { Log.d(TAG, "no tokens are  the same") }
            }
        } catch (e: Exception){
            // The label identifies which check failed when the handler records the error.
            repository.errorCrachHandler(e, null, "check access token")
        }

    }

    /** to store if there is an update to the app */
    fun checkUpdates(context: Context, value: Boolean){
        try {
            val sp = context.getSharedPreferences("version", Context.MODE_PRIVATE)
            val spEditor = sp.edit()
            // The flag goes into the same "version" preferences file that
            // clearDownloadedDataIfVersionChanged reads and writes.
            spEditor.putBoolean("isThereIsUnUpdate", value).apply()
        } catch (e: Exception) {
            repository.errorCrachHandler(e, null, "error when ckeck the update")
        }
    }

    /**
     * This is Compose state, so UI reading it through isUserBlocked recomposes when it changes. In
     * this class it is only ever set to true and never reset.
     */
    private var isUserBlockedFromMyMed by  mutableStateOf<Boolean>(false)
        private set

    /** to check if the user was blocked from the server */
    suspend fun checkIfUserBaned(context: Context) {
        if (!GeneraleCode.isNetworkConnectionAvailable(context)) return
        val userLoginData = context.getSharedPreferences(Login.loginPreferenceName, Context.MODE_PRIVATE)
        val uid = userLoginData.getString(Login.uid, "uid").toString()
        val token = userLoginData.getString(Login.token, "").toString()
        val serverUrl = "${context.resources.getString(R.string.root)}users/isUserBanned"
        // Without a token, no request is made and the blocked flag keeps its current value.
        if(token == "") return
        try {
            val request: HttpResponse = client.request {
                method = HttpMethod.Post
                url(serverUrl)
                bearerAuth(token)
                parameter("uid", uid)
                contentType(ContentType.Application.Json)
            }
            Log.d(TAG, request.bodyAsText())
            if (request.status.value == 200) {
                val response = request.bodyAsText()
                // Only the exact body "1" marks the user as blocked; any other body or status
                // leaves the flag unchanged.
                if (response == "1") { isUserBlockedFromMyMed = true}
            }
        } catch (e: Exception){
            repository.errorCrachHandler(e, null, "banned state check")
        }
    }

    /** sends the stored user data to the server and saves the returned uid */
    suspend fun login(context:Context) {
        if(!GeneraleCode.isNetworkConnectionAvailable(context)) return // if there is no network, return
        val userLoginData = context.getSharedPreferences(Login.loginPreferenceName, Context.MODE_PRIVATE)

        // Each field defaults to null, and toString on null yields the text "null", so a missing
        // field reaches the server as that string rather than as an absent value.
        val name = userLoginData.getString("name", null)
        val email = userLoginData.getString(Login.email, null)
        val phonenumber = userLoginData.getString(Login.phoneNumber, null)
        val profileImage =  userLoginData.getString("image", null)
        val manufacturer = userLoginData.getString(Login.manufacturer, null)
        val model = userLoginData.getString(Login.model, null)
        val version = userLoginData.getString(Login.version, null)
        val brand = userLoginData.getString(Login.brand, null)
        val faculty = userLoginData.getString(Login.faculty, null)
        val token = userLoginData.getString(Login.token, null)
        val isBanned = userLoginData.getBoolean(Login.isBanned, false)
        val year = userLoginData.getString("year", null)

        val user = User(username = name.toString(),
            email = email.toString(),
            phoneNumber = phonenumber.toString(),
            userImage = profileImage.toString(),
            manufacturer = manufacturer.toString(),
            model = model.toString(),
            version = version.toString(),
            brand = brand.toString(),
            accessToken = token.toString(),
            isBanned,
            faculty = faculty.toString()
            )

        val serverUrl = "${context.resources.getString(R.string.root)}login"

        // The token check runs only after the User is built; with no token a toast is shown and no
        // request is sent.
        if(token == null){
            GeneraleCode.shortToast(context, "no token found")
            return
        }

        try {
            val request: HttpResponse  = client.request {
                method = HttpMethod.Post
                url(serverUrl)
                contentType(ContentType.Application.Json)
                parameter("year", UserController.getUserYear(context))
                // The year is sent as a query parameter, and the user object is nested under the
                // "user" key of the JSON body.
                setBody(mapOf("user" to user))

            }
            Log.d(TAG, request.bodyAsText())
            if(request.status.value == 200){
                val response = request.bodyAsText()
                // A body that does not match loginResponse throws here and is caught below, so no
                // uid gets stored.
                val loginReply = Json.decodeFromString(loginResponse.serializer(), response)

                // This uid is the value the other checks and UserController-based methods depend
                // on.
                userLoginData.edit().putString(Login.uid, loginReply.uid).apply()
            }
        }  catch (e: Exception){
            repository.errorCrachHandler(e)
        }
    }

    fun isUserBlocked():Boolean{
        return isUserBlockedFromMyMed
    }

    /** to clear the downloaded data when the app version changes */
   fun clearDownloadedDataIfVersionChanged(context: Context){
        val versionPreferences = context.getSharedPreferences("version", Context.MODE_PRIVATE)
        val qsmPreference = context.getSharedPreferences("qsm", Context.MODE_PRIVATE)


        val isDownloaded = context.getSharedPreferences("download", Context.MODE_PRIVATE)
       val loginPreferences = context.getSharedPreferences(Login.loginPreferenceName, Context.MODE_PRIVATE)

        /** to store the downloading infos and version informations */
        if(UserController.getUserUid(context) != ""){
            /** when uid is != of empty */
            if(versionPreferences.getInt("version", 0) != 46){
                // If the database cannot be opened, the cleanup is skipped and the version is not
                // written, so it is retried on the next call.
                var database: AppDatabase? = null
                try {
                    database = AppDatabase.DatabaseManager.getDatabase(context.applicationContext)
                } catch (e: Exception) { repository.errorCrachHandler(e) }
                if(database != null){
                    // The DAO deletes run on the IO dispatcher to keep them off the main thread.
                    viewModelScope.launch(Dispatchers.IO) {
                        try {
                            loginPreferences.edit().putBoolean("relogin",true).remove("isLogin").apply() // force user to relogin
                            database.QSMQuestionDao().deleteAllQuestion()
                            database.QSMPropositionDao().deleteAllProposition()
                            isDownloaded.edit().clear().apply()
                            qsmPreference.edit().clear().apply()
                            // The new version is written only after every delete succeeds. If any
                            // step throws, the old version remains and the whole cleanup runs
                            // again next time.
                            versionPreferences.edit().putInt("version", 46).apply()
                            versionPreferences.edit().putBoolean("download", false).apply()
                        } catch (e: Exception) { repository.errorCrachHandler(e) }
                    }
                }
            }
        }
    }

    /**
     * This wraps the interface's default implementation so that its exceptions are reported
     * instead of propagating to the caller.
     */
    override suspend fun checkUserVipStatement(context: Context) {
        try {
            super.checkUserVipStatement(context)
        } catch (e: Exception){
            repository.errorCrachHandler(e)
        }
    }

    fun uploadUserDrives(context: Context){
        // The uid, token and year are read on the calling thread before the coroutine starts, and
        // each stored drive is tagged with them.
        val uid = UserController.getUserUid(context)
        val token = UserController.getUserToken(context)
        val year = UserController.getUserYear(context)
        val uploadDrives = "${context.resources.getString(R.string.root)}drives"
        viewModelScope.launch(Dispatchers.IO) {
            val database = AppDatabase.DatabaseManager.getDatabase(context.applicationContext)
            try {

                val dbData = SnapshotStateList<driveServer>()

                val storedDrives = database.DrivesDao().getAllDrives()

                // With no stored drives, the coroutine ends without sending a request.
                if(storedDrives.isEmpty()) return@launch

                storedDrives.forEach {
                    // Each database row becomes one driveServer entry, so three stored drives
                    // produce three entries. A null name or url is sent as the text "null".
                    dbData.add(driveServer(uid, it.driveName.toString(), it.driveUrl.toString(), year.toString()))
                }


                val json = listDrivesServer(dbData)

                // The list is encoded to a JSON string here, so the request body is sent as raw
                // text with a JSON content type.
                val encodeToString = Json.encodeToString(listDrivesServer.serializer(), json)

                val response : HttpResponse = client.request {
                    method = HttpMethod.Post
                    url(uploadDrives)
                    bearerAuth(token.toString())
                    contentType(ContentType.Application.Json)
                    setBody(encodeToString)
                }
                // The response status is not checked; the body is only logged along with the
                // payload that was sent.
                Log.d(TAG, "upload drives : $json ... server response :  ${response.bodyAsText()}")

            } catch (e: Exception){
                repository.errorCrachHandler(e)
            }
        }

    }
}

/*
 * Loads QCM sources and question sets for the user's year and exposes them, with download status,
 * as Compose state and a StateFlow. Sources come from the local database or from the server, which
 * is called over Ktor with a bearer token. setUpSources reads local sources first and waits on the
 * server only when none are stored. storeQcm calls getOnlineQcm, then writes each course, its
 * questions and their propositions through three DAOs while advancing the progress state. The one
 * HttpClient serves every request until onCleared closes it.
 */
package com.renrinor.mymed.QSM.QcmSources.viewmodel

import androidx.compose.runtime.MutableState

import androidx.compose.runtime.mutableStateOf

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.toMutableStateList

import kotlinx.coroutines.ensureActive

import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModel

import kotlinx.serialization.json.Json

import com.renrinor.mymed.Core.AppDatabase
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.SnackBarEvent
import com.renrinor.mymed.Core.SnackbarController
import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.QSM.QcmCours.model.database.CoursEntitiy
import com.renrinor.mymed.QSM.QcmSources.model.database.QcmSources
import com.renrinor.mymed.QSM.QcmSources.model.database.QcmSourcesDao
import com.renrinor.mymed.QSM.QcmSources.model.http.DownloadQcmResponse
import com.renrinor.mymed.QSM.QcmSources.model.http.GetSourcesResponse
import com.renrinor.mymed.QSM.Quiz.model.QSMProposition
import com.renrinor.mymed.QSM.Quiz.model.QSMQuestion
import com.renrinor.mymed.QSM.model.QcmUpdateController
import com.renrinor.mymed.R

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.serialization.kotlinx.json.json

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

class QcmSourcesViewModel: ViewModel(), QcmSourcesController {

    val  TAG = "QcmSourcesViewModel"
    val  backgroundWork : MutableState<Boolean> = mutableStateOf(false)
    /**
     * JSON content negotiation is installed, yet both requests read the body as text and decode it
     * with Json.decodeFromString.
     */
    val client = HttpClient(Android) {
        install(ContentNegotiation) {
            json()
        }
    }
    /**
     * Both network methods share this client, so it is closed only here, when the ViewModel is
     * cleared.
     */
    override fun onCleared() = client.close()
    val repo : AppRepository = AppRepository()
    /**
     * setUpSources assigns whole new lists here, converted with toMutableStateList, and never
     * edits a list in place.
     */
    private var _sourcesList : MutableStateFlow<List<QcmSources>> = MutableStateFlow(emptyList())
    /**
     * The backing flow itself is exposed as a MutableStateFlow, so callers outside the class can
     * write to it.
     */
    val sourcesList: MutableStateFlow<List<QcmSources>> = _sourcesList
    /**
     * getOnlineQcm sets this flag to true, and every failure path clears it. In storeQcm it is
     * cleared on success, on an empty module and on a database failure.
     */
    val isDownloading : MutableState<Boolean> = mutableStateOf(false)
    val isDownloadSuccess : MutableState<Boolean> = mutableStateOf(false)
    /**
     * This flag is set on a non-200 response or a database failure and is cleared only when a
     * later storeQcm run succeeds.
     */
    val isDownloadfailed : MutableState<Boolean> = mutableStateOf(false)
    val downloadingState : MutableState<String> = mutableStateOf("")
    /**
     * Only the outer catch in storeQcm sets this flag, and nothing in this class resets it. While
     * it is true, storeQcm skips the block that records a module as downloaded.
     */
    val  isErrorHappen : MutableState<Boolean> = mutableStateOf(false)
    /**
     * getOnlineQcm sets this flag when no network is available. storeQcm also checks it before
     * recording success.
     */
    val  isConnectionDisable : MutableState<Boolean> = mutableStateOf(false)
    /**
     * Progress grows by progressStep per stored question and is reset to 0 only when the download
     * is recorded as successful.
     */
    val  downloadProgress : MutableState<Float> = mutableStateOf(0f)

    /**
     * storeQcm sets this flag when the server reports a QcmCount of 0. No courses or questions are
     * stored in that case.
     */
    val  isThereIsNoQsmInThisModel : MutableState<Boolean> = mutableStateOf(false)


    override suspend fun getOfflineQcmSources(
        ctx : Context,
        year : String,
        dao : QcmSourcesDao
    ): List<QcmSources> {
        // Any database exception produces an empty list, and setUpSources handles that the same
        // way as no stored sources, so it goes on to the server.
        try {
            return dao.getSourcesForYear(year)
        }catch (e:Exception)
        {
            repo.handleConnectionException(e,"error when  getting the sources ")
            return emptyList()
        }
    }


    override suspend fun getOnlineQcm(
        ctx : Context,
        year: String,
        source_id: Int,
        module_id: Int
    ): DownloadQcmResponse? {
        // When there is no network, this path shows no snackbar of its own and returns null.
        // storeQcm then shows the download_failed message.
        if(!GeneraleCode.isNetworkConnectionAvailable(ctx))
        {
            GeneraleCode.update(downloadingState,"connection fail .....  ")
            GeneraleCode.update(isConnectionDisable, true)
            GeneraleCode.update(isDownloading, false)
            return  null
        }
        // The path is appended directly to the root string resource, so the root has to end with a
        // slash.
        val url = "${ctx.getString(R.string.root)}qsm/get"
        try {
            GeneraleCode.update(isDownloading, true)
            GeneraleCode.update(downloadingState,"start connecting to server .... ")
            val resp =  client.get(url) {
                bearerAuth(UserController.getUserToken(ctx).toString())
                parameter("year",year)
                parameter("source_id",source_id)
                parameter("module_id",module_id)
            }
            val resptext = resp.bodyAsText()
            Log.d(TAG,resptext)
             // Only an exact 200 counts as success, and any other status, including other 2xx
             // codes, takes the failure branch.
             if(resp.status.value == 200)
             {
                 GeneraleCode.update(downloadingState,"connecting success  .... ")
                 val responseContent = resp.bodyAsText()
                 // A decoding failure throws from here and is handled by the generic Exception
                 // catch below.
                 return Json.decodeFromString(DownloadQcmResponse.serializer(), responseContent)
             }else
             {
                 GeneraleCode.update(downloadingState,"connecting failed  .... ")
                 GeneraleCode.update(isDownloading, false)
                 GeneraleCode.update(isDownloadfailed, true)
                 SnackbarController.showSnackBar(
                     SnackBarEvent(
                     ctx.getString(R.string.download_failed),
                     )
                 )
                 return null
             }
        }catch (e: CancellationException){
            GeneraleCode.update(downloadingState,"")
            GeneraleCode.update(isDownloading, false)
            SnackbarController.showSnackBar(
                SnackBarEvent(
                ctx.getString(R.string.user_cancel_the_downloading),
                )
            )
            return null

        }
        catch (e:Exception)
        {

            GeneraleCode.update(downloadingState,"")
            GeneraleCode.update(isDownloading, false)
           // handleConnectionException returns the error text shown to the user, which is resolved
           // against ctx.
           val errorText =  repo.handleConnectionException(e,"error when  getting the qcm ")
            SnackbarController.showSnackBar(
                SnackBarEvent(
                    errorText.asString(ctx)
                )
            )
            return  null
        }
    }
    /**
     * Returns null when there is no network, on a non-200 status or on an exception. On success
     * the list is stored and then returned.
     */
    override suspend fun getOnlineQcmSources(
        ctx: Context,
        year: String,
        dao: QcmSourcesDao
    ): List<QcmSources>? {
        try {
            if (!GeneraleCode.isNetworkConnectionAvailable(ctx)) {
                return null
            }
            val url = "${ctx.getString(R.string.root)}sources"
            val resp = client.get(url) {
                bearerAuth(UserController.getUserToken(ctx).toString())
                // The year sent to the server comes from UserController, not from the year
                // argument.
                parameter("year", UserController.getUserYear(ctx))
            }

            val resptext = resp.bodyAsText()
            Log.d(TAG, resptext)

            if (resp.status.value == 200) {
                val responseContent = resp.bodyAsText()
                val responseSource = Json.decodeFromString(GetSourcesResponse.serializer(), responseContent)

                // Store the sources in the database
                dao.addSources(responseSource.message)
                return responseSource.message
            } else {
                return null
            }
        } catch (
            e: Exception
        ) {
            // Rethrows if the coroutine was cancelled
            coroutineContext.ensureActive()
            repo.handleConnectionException(e, "error when getting the sources  ")
            return null
        }
    }
    /**
     * For example, if a year has no stored sources, the method waits for the server and shows its
     * list, or keeps the current list if the fetch returns null. If sources are stored, they are
     * shown at once and backgroundWork is cleared before the refresh runs.
     */
    suspend fun setUpSources(ctx: Context) {
        try {
            val year = UserController.getUserYear(ctx).toString()
            GeneraleCode.update(backgroundWork, true)
            val dao =
                AppDatabase.DatabaseManager.getDatabase(ctx).QcmSourcesDao()

            val offlineSources = getOfflineQcmSources(ctx,year,dao)
            if (offlineSources.isNullOrEmpty()) {
                Log.d(TAG, "sourcess getted from server ")
                val onlineSources = getOnlineQcmSources(ctx,year,dao)
                if (onlineSources != null) {
                    _sourcesList.value = onlineSources.toMutableStateList()
                    GeneraleCode.update(backgroundWork, false)
                } else {
                    GeneraleCode.update(backgroundWork, false)
                }
            } else {
                Log.d(TAG, "sourcess getted from databases")
                _sourcesList.value = offlineSources.toMutableStateList()
                GeneraleCode.update(backgroundWork, false)
                // The refreshed list is written to the database, but its return value is ignored,
                // so the displayed list stays the local one until the next call.
                getOnlineQcmSources(ctx,year,dao)

            }


        } catch (e: Exception) {
            repo.errorCrachHandler(e, null, "error when setting up the sources")

        }
    }

    suspend fun storeQcm(ctx: Context, module_id: Int , source_id: Int) {
        val year  =  UserController.getUserYear(ctx).toString()
        val response =   getOnlineQcm(ctx,year,source_id,module_id)
        GeneraleCode.update(downloadingState,"getting qcm from server success ...  ")
        if(response == null)
        {
            SnackbarController.showSnackBar(
                SnackBarEvent(
                    message = ctx.getString(R.string.download_failed)
                )
            )
            return
        }
        else{
            try {
                GeneraleCode.update(downloadingState,"start insert qcm in database ....  ")
                val db = AppDatabase.DatabaseManager.getDatabase(ctx)
                val coursesDao = db.coursesDao()
                val questionDao = db.QSMQuestionDao()
                val propositionDao = db.QSMPropositionDao()
                val list_cours  = response.message
                // Returning here also keeps progressStep from being computed from a count of zero.
                // The module is not marked as downloaded.
                if(response.QcmCount == 0)
                {
                    GeneraleCode.update(isThereIsNoQsmInThisModel,true)
                    GeneraleCode.update(isDownloading, false)
                    return
                }
                // totale is the number of the current question shown in the status text. It goes
                // up only after a question is stored, so after a failure the next question reuses
                // the same number.
                var totale = 1
                // For example, a QcmCount of 50 gives a step of 0.2, and 50 questions add up to
                // 10. A null count gives a step of 10 for each question.
                val progressStep = 10 * (1.0 / (response.QcmCount?.toDouble() ?: 1.0))

                for(current_cour in list_cours)
                {
                    // A failure to insert a course is only logged, and the course's questions are
                    // still inserted.
                    try {
                        coursesDao.addCour(
                            CoursEntitiy(
                                id = current_cour.cour_id,
                                source_id = source_id,
                                cour_name = current_cour.cour_name.toString(),
                                year = year,
                                module_id = module_id,
                                version = current_cour.version,
                                version_description = current_cour.version_description,
                                qcmCount = current_cour.coutnQCM
                            )
                        )
                    }catch (e : Exception)
                    {
                        Log.d(TAG,"error when adding the cour id : ${current_cour.cour_id} \n $e ")
                    }
                    for(current_qcm in current_cour.QCMS)
                    {
                        try {

                            GeneraleCode.update(downloadingState,"trying to insert question number $totale in database ....  ")

                            // Progress advances before any insert, so a question that then fails
                            // still counts toward the total.
                            GeneraleCode.update(downloadProgress, (downloadProgress.value + progressStep).toFloat())
                            // Propositions are inserted before their question, so a failure while
                            // adding the question leaves that question's propositions already
                            // stored.
                            for (current_prop in current_qcm.propositions)
                            {
                                propositionDao.addProposition(
                                    QSMProposition(
                                        id = current_prop.id,
                                        id_question =  current_prop.id_question,
                                        proposal =  current_prop.proposal,
                                        state = current_prop.state,
                                        created_at = current_prop.created_at,
                                        updated_at = current_prop.updated_at

                                    )
                                )
                            }
                            questionDao.addQcm(
                                QSMQuestion(
                                    id = current_qcm.id,
                                    type = current_qcm.type ?: "QCM",
                                    tag_id = current_qcm.tag_id,
                                    cour_id = current_qcm.cour_id,
                                    source_id = current_qcm.source_id,
                                    question = current_qcm.question.toString(),
                                    image = current_qcm.image,
                                    explanation = current_qcm.explanation,
                                    explanation_image = current_qcm.explanation_image,
                                    verified = current_qcm.verified.toString(),
                                    created_at = current_qcm.created_at,
                                    updated_at = current_qcm.updated_at,
                                    year = current_qcm.year
                                )
                            )
                            GeneraleCode.update(downloadingState,"insert question number $totale in database .... success   ")

                            totale++
                        }catch (e: Exception){
                            // A cancellation ends the download here, so the module is not marked as downloaded.
                            coroutineContext.ensureActive()
                            GeneraleCode.update(downloadingState,"insert question number $totale in database ....  fail  ")

                            // Errors for a single question do not set isErrorHappen, so the module
                            // can still be recorded as downloaded afterwards.
                            repo.errorCrachHandler(e,null,"Error when adding the qcm id : $current_qcm")
                        }
                    }

                }
                // Success is recorded only when no earlier database failure and no
                // missing-connection flag is set. The downloaded mark and the question count are
                // then saved through QcmUpdateController.
                if(!isErrorHappen.value && !isConnectionDisable.value) {
                    GeneraleCode.update(isDownloading, false)
                    GeneraleCode.update(isDownloadSuccess, true)
                    GeneraleCode.update(isDownloadfailed, false)
                    GeneraleCode.update(downloadProgress,0f)
                    QcmUpdateController.setSourceOfModuleAsDownloaded(ctx,module_id,source_id)
                    // When QcmCount is null, a question count of 0 is recorded.
                    QcmUpdateController.setQcmNumberInSourceOfModule(ctx,module_id,source_id,response.QcmCount ?: 0)

                }
            }catch (e: Exception)
            {
                // This catch handles any failure outside the per-item try blocks, such as opening
                // the database or the QcmUpdateController calls. It sets the error flag and shows
                // the download_failed snackbar.
                GeneraleCode.update(downloadingState,"fail inserting database ...  ")
                GeneraleCode.update(isErrorHappen,true)
                GeneraleCode.update(isDownloading, false)
                GeneraleCode.update(isDownloadfailed, true)
                SnackbarController.showSnackBar(
                    SnackBarEvent(
                        message = ctx.getString(R.string.download_failed),
                    )
                )
                return
            }
        }

    }
}

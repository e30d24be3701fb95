/*
 * Fetches the QCMs of one course from the server and stores them, with their propositions, in the
 * local database. Callers first call getOnlineQCMsByCour, which returns a decoded
 * updatebyCourResponse or null, then pass a non-null result to loadCourQcmToDatabase. Both are
 * default interface methods, so any implementer gets them as they are.
 */
package com.renrinor.mymed.QSM.model.http

import android.content.Context
import android.util.Log
import com.renrinor.mymed.R
import com.renrinor.mymed.Core.AppDatabase
import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.QSM.Quiz.model.QSMProposition
import com.renrinor.mymed.QSM.Quiz.model.QSMQuestion
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

interface QcmUpdater{
    /**
     * Tag for every Log call here; implementers can override it.
     */
    val innerTAG:String
        get() = "QcmUpdater"
    /**
     * Returns null for any status other than 200; network errors and a body that does not decode
     * are thrown to the caller, with the client still closed by the finally block.
     */
    suspend fun getOnlineQCMsByCour(context: Context,sourceId:Int,courId:Int) : updatebyCourResponse? {
        val client = HttpClient(Android) {
            install(ContentNegotiation) {
                json()
            }
        }
        try{
            // The URL is the root string resource with qsm/cour appended; without a stored token
            // the bearer header carries an empty token.
            val response = client.get(context.getString(R.string.root)+"qsm/cour"){
                bearerAuth(UserController.getUserToken(context)?:"")
                parameter("source_id",sourceId)
                parameter("cour_id",courId)
            }
            val statusCode=response.status.value
            val responseBodyText=response.bodyAsText()
            client.close()
            Log.d(innerTAG,response.bodyAsText())

            if (statusCode != 200) {
                return null
            }

            // Decodes with the default Json configuration, so any key in the body that
            // updatebyCourResponse lacks makes this throw.
            return Json.decodeFromString(
                updatebyCourResponse.serializer(),responseBodyText)
        }finally {
            client.close()
        }
    }
    suspend fun loadCourQcmToDatabase(context: Context,qCms:updatebyCourResponse,courId: Int){
        val dbManager=AppDatabase.DatabaseManager.getDatabase(context)
        val qsmQuestionDao=dbManager.QSMQuestionDao()
        val qsmPropositionDao=dbManager.QSMPropositionDao()
        // Each QCM has its own try block, so a failure is logged and the loop moves on to the next
        // QCM.
        qCms.QCMS.forEach { dbQcm ->
            try{
                // Prepare the QCM to inject
                val qcmToInject=QSMQuestion(
                    id = dbQcm.id,
                    type = dbQcm.type?:"QCM",
                    cour_id = dbQcm.cour_id,
                    source_id = dbQcm.source_id,
                    question = dbQcm.question.toString(),
                    image = dbQcm.image,
                    explanation = dbQcm.explanation,
                    explanation_image = dbQcm.explanation_image,
                    verified = dbQcm.verified.toString(),
                    created_at = dbQcm.created_at,
                    updated_at = dbQcm.updated_at,
                    year = dbQcm.year
                )
                // The question is written before its propositions; if one proposition insert
                // throws, the question and the earlier propositions stay stored and the rest are
                // skipped.
                val dbQCMsProps=dbQcm.propositions
                // Inject the QCM
                qsmQuestionDao.addQcm(qcmToInject)
                // Inject the propositions
                dbQCMsProps.forEach { dbQcmProp ->
                    val qcmPropToInject=QSMProposition(
                        id = dbQcmProp.id,
                        id_question = dbQcmProp.id_question,
                        proposal = dbQcmProp.proposal,
                        state = dbQcmProp.state,
                        created_at = dbQcmProp.created_at,
                        updated_at = dbQcmProp.updated_at
                    )
                    qsmPropositionDao.addProposition(qcmPropToInject)
                }
            }catch (e:Exception){
                Log.e(innerTAG,e.message.toString())
            }
        }

    }
}

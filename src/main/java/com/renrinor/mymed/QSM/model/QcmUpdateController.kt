package com.renrinor.mymed.QSM.model

import android.content.Context
import android.util.Log

import com.renrinor.mymed.Core.AppDatabase

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.cancel

/** Stores and reads qcm counts and download flags of courses and sources
 */
object QcmUpdateController {
    const val INNERTAG = "QcmUpdateController"

    /** Updates the stored qcm number of one course
     */
    suspend fun setQcmNumberInCourOfModule(context: Context, courId: Int, qcmNumber: Int, ) {
        try {
            AppDatabase.DatabaseManager.getDatabase(context).coursesDao().updateQcmCount(qcmNumber, courId)
            Log.i(INNERTAG, "Qcm number updated to $qcmNumber for the courId $courId")
        }catch (e: Exception){
            // Cancels the calling coroutine, so its next suspension point throws
            // CancellationException; the error is logged, not rethrown.
            coroutineContext.cancel()
            Log.e(INNERTAG, e.message.toString())
        }
    }
    /** Reads the qcm number stored for a source of a module
     */
    fun Context.getQcmNumberInSourceOfModule(moduleId: Int, sourceId: Int, qcmNumber: Int): Int {
        // Values are stored like "12 QSM" under keys like "3_7_number_qsm" (module 3, source 7);
        // qcmNumber is only the fallback when the key is absent, and a non-numeric value makes
        // toInt throw.
        return getSharedPreferences(QCM.qcmPreferenceKey, Context.MODE_PRIVATE).getString(
            "${moduleId}_${sourceId}_number_qsm", "$qcmNumber QSM")?.replace(" QSM", "")?.toInt() ?:0
    }
    /** Stores the qcm number of a source of a module
     */
    fun setQcmNumberInSourceOfModule(context: Context, moduleId: Int, sourceId: Int, qcmNumber: Int) = with(context) {
        getSharedPreferences(QCM.qcmPreferenceKey, Context.MODE_PRIVATE).edit().apply {
            putString("${moduleId}_${sourceId}_number_qsm", "$qcmNumber QSM").apply()
        }
    }
    /** Tells whether the qcm resources of a source of a module have been downloaded
     */
    fun Context.isSourceOfModuleAreDownloaded(moduleId: Int, sourceId: Int): Boolean {
        // Key joins the ids with an underscore: module 12, source 3 gives "12_3".
        return getSharedPreferences(QCM.qcmDownloadedPreferenceKey, Context.MODE_PRIVATE).getBoolean("${moduleId}_$sourceId", false)
    }
    /** Marks the qcm resources of a source of a module as downloaded
     */
    fun setSourceOfModuleAsDownloaded(context: Context, moduleId: Int, sourceId: Int,) = with(context) {
        getSharedPreferences(QCM.qcmDownloadedPreferenceKey, Context.MODE_PRIVATE).edit().apply {
            putBoolean("${moduleId}_$sourceId", true).apply()
        }
    }
}

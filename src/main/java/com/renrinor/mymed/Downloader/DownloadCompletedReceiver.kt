package com.renrinor.mymed.Downloader

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.FileProvider
import com.renrinor.mymed.Core.SnackBarAction
import com.renrinor.mymed.Core.SnackBarEvent
import com.renrinor.mymed.Core.SnackbarController
import kotlinx.coroutines.ensureActive
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class DownloadCompletedReceiver : BroadcastReceiver(){
    val TAG = "DownloadCompletedReceiver"
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            // -1 is returned when the extra is missing, and that case is skipped below.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (downloadId != -1L) {
                val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val query = DownloadManager.Query().setFilterById(downloadId)
                val cursor = downloadManager.query(query)
                var fileUri: String? = null

                // If no row matches the id, fileUri stays null, and the Open action then does
                // nothing because openDownloadedFile ignores a null path.
                if (cursor.moveToFirst()) {
                    fileUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                }
                cursor.close()
                // Remove the file:// prefix if present
                if (fileUri != null && fileUri.startsWith("file://")) {
                    fileUri = fileUri.replace("file://", "")
                }
                Log.i(TAG,  "file uri : $fileUri")
                // Call your suspend function here within a coroutine scope
                val scope = CoroutineScope(Dispatchers.Main)
                scope.launch {
                    // The action lambda captures fileUri and context, so tapping Open uses the
                    // path found above.
                    SnackbarController.showSnackBar(
                        snackbarEvent = SnackBarEvent(
                            message = "Download image  finished! ",
                            action = SnackBarAction(
                                name = "Open",
                                action = {
                                    openDownloadedFile(fileUri, context)
                                }
                            )
                        )
                    )
                    Log.i(TAG, "Download with ID $downloadId finished! and data")
                    // Throws CancellationException if the coroutine was already cancelled, which
                    // skips the cancel call below.
                    coroutineContext.ensureActive()
                    scope.cancel()
                }
            }
        }
    }
    private fun openDownloadedFile(fileUri: String?, context: Context?) {
        if (fileUri != null) {
            try {
                val file = File(fileUri)
                if (file.exists()) {
                    // The authority must match a FileProvider declared as the package name plus
                    // ".provider". A file outside that provider's configured paths makes this
                    // throw, and the catch below handles it.
                    val uri = FileProvider.getUriForFile(context!!, context.applicationContext.packageName + ".provider", file)
                    val openFileIntent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(uri, DownloadMimeTypes.IMAGE.mimeType)
                        // NEW_TASK is required because a receiver's context is not an Activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    // If no app can handle the intent, the exception is caught and only logged.
                    context.startActivity(openFileIntent)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error opening file", e)
            }
        }
    }
}

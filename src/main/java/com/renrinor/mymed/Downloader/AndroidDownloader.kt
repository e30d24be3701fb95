/*
 * Hands a file download to the system DownloadManager and returns the id the manager assigns to
 * it. The file is written to a MyMed folder under the public Downloads directory, and its
 * notification stays visible after completion.
 */
package com.renrinor.mymed.Downloader

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

class AndroidDownloader(private val context: Context) : Downloader {

    /**
     * The `!!` makes construction throw if the DownloadManager service cannot be obtained.
     */
    private val downloadManager = context.getSystemService(DownloadManager::class.java)!!
    override fun downloadFile (
        url: String,
        notificationTitle: String,
        notificationDescription : String,
        fileType: DownloadMimeTypes,
        fileName: String
    ): Long {
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType(fileType.mimeType)
            .setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI or
                        DownloadManager.Request.NETWORK_MOBILE
            )
            .setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            )
            .setTitle(notificationTitle)
            .setDescription(notificationDescription)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, "MyMed/$fileName"
            )

        // DownloadCompletedReceiver later receives this same id in EXTRA_DOWNLOAD_ID when the
        // download finishes.
        return downloadManager.enqueue(request)
    }

}

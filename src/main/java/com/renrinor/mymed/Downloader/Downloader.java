package com.renrinor.mymed.Downloader;

public interface Downloader {
    /**
     * fileType supplies the MIME pattern, and the result is the download's id.
     */
    long downloadFile(String url, String notificationTitle, String notificationDescription, DownloadMimeTypes fileType, String fileName);
}

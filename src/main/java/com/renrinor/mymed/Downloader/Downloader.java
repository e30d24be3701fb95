package com.renrinor.mymed.Downloader;

public interface Downloader {
    /**
     * mimeTypes supplies the MIME pattern, and the result is a long.
     */
    long downloadFile(String url, String fileName, String destinationPath, DownloadMimeTypes mimeTypes, String title);
}

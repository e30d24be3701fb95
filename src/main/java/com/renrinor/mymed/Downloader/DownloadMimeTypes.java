package com.renrinor.mymed.Downloader;

import E0.S_2;

import u6.a_2;

/**
 * Each constant carries a MIME pattern. The wildcard in IMAGE admits any image subtype.
 */
public enum DownloadMimeTypes {
    IMAGE("image/*");
    
    private static final a_2 $ENTRIES = S_2.c(values());
    private final String mimeType;

    
    public static a_2<DownloadMimeTypes> getEntries() {
        return $ENTRIES;
    }

    DownloadMimeTypes(String mimeType) {
        this.mimeType = mimeType;
    }

    public final String getMimeType() {
        return this.mimeType;
    }
}

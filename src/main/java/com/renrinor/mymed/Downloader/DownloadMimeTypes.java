package com.renrinor.mymed.Downloader;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum DownloadMimeTypes {
    IMAGE("image/*");
    
    /**
     * The list is built once from values(), so every getEntries call returns this same list.
     */
    private static final EnumEntries<DownloadMimeTypes> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String mimeType;

    
    public static EnumEntries<DownloadMimeTypes> getEntries() {
        return $ENTRIES;
    }

    DownloadMimeTypes(String mimeType) {
        this.mimeType = mimeType;
    }

    public final String getMimeType() {
        return this.mimeType;
    }
}

/*
 * Singleton holder of string constants, with keys for the QCM preference and the download flag and
 * a version name. Callers read the static fields directly, and the private constructor leaves
 * INSTANCE as the only object.
 */
package com.renrinor.mymed.QSM.model;

public final class QCM {
    public static final QCM INSTANCE = new QCM();
    public static final String qcmPreferenceKey = "qsm";
    public static final String qcmDownloadedPreferenceKey = "download";
    public static final String versionNameToDelete = "requireDeleting3";

    private QCM() {
    }
}

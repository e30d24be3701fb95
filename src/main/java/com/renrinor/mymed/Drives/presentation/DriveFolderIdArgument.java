/*
 * Adapts a one-argument call by casting its argument to h_2 and returning
 * DrivesKt$Drives$1$1.entryContent of it.
 */
package com.renrinor.mymed.Drives.presentation;

import A6.Function1;

import m2.h_2;

public final class DriveFolderIdArgument implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Object mapped;
        mapped = DrivesKt$Drives$1$1.entryContent((h_2) obj);
        return mapped;
    }
}

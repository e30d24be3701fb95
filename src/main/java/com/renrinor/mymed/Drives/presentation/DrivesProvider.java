/*
 * Supplies a value on demand, returning DrivesKt.initialValue() afresh on each invocation.
 */
package com.renrinor.mymed.Drives.presentation;

import A6.Function0;

public final class DrivesProvider implements Function0 {
    @Override
    public final Object invoke() {
        Object initial;
        initial = DrivesKt.initialValue();
        return initial;
    }
}

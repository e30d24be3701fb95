/*
 * Adapts the underline-removing, camel-case-splitting helper to l_2, casting the argument to
 * String.
 */
package com.renrinor.mymed.Core.composable;

import A6.l_2;

public final class UiStringMapperB implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        return UiHelpersFunctions.removeUnderlinesAndSplitCamelCaseAndCapitalizeA$lambda$0((String) obj);
    }
}

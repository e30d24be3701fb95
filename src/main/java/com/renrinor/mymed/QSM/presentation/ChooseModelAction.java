/*
 * Function object that casts its argument to an ItemHolder and returns
 * QsmChoseModelKt.configureCourseArgument for it; an argument of any other type throws
 * ClassCastException.
 */
package com.renrinor.mymed.QSM.presentation;

import kotlin.jvm.functions.Function1;

import routing.ItemHolder;

public final class ChooseModelAction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ItemHolder holder = (ItemHolder) obj;
        return QsmChoseModelKt.configureCourseArgument(holder);
    }
}

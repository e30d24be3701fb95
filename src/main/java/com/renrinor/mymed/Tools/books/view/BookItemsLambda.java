package com.renrinor.mymed.Tools.books.view;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import java.util.List;

/**
 * Captures a list and an index, then forwards them with the composer arguments to
 * bookListRecompose.
 */
public final class BookItemsLambda implements Function2 {
    public final List items;
    public final int index;

    public BookItemsLambda(int index, List items) {
        this.items = items;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The arguments arrive untyped. The first must be a Composer and the second an
        // Integer, or these casts throw ClassCastException.
        Composer composer = (Composer) obj;
        return BookUiKt.bookListRecompose(this.items, this.index, composer, ((Integer) obj2).intValue());
    }
}

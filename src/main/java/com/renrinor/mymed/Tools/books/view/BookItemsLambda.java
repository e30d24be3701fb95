package com.renrinor.mymed.Tools.books.view;

import functions.ComposableLambda2;

import composer.ComposerScope;

import java.util.List;

/**
 * Captures a list and an index, then forwards them with the composer arguments to
 * bookListRecompose.
 */
public final class BookItemsLambda implements ComposableLambda2 {
    public final List items;
    public final int index;

    public BookItemsLambda(int i, List list) {
        this.items = list;
        this.index = i;
    }

    @Override // functions.ComposableLambda2
    public final Object invoke(Object obj, Object obj2) {
        // The arguments arrive untyped. The first must be a ComposerScope and the second an
        // Integer, or these casts throw ClassCastException.
        ComposerScope composerScope = (ComposerScope) obj;
        return BookUiKt.bookListRecompose(this.items, this.index, composerScope, ((Integer) obj2).intValue());
    }
}

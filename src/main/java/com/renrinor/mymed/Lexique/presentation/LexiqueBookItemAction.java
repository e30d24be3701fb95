/*
 * Dispatches a two-argument call on a kind fixed at construction. Kind 0 re-renders the lexique
 * horizontal content for a stored navController. Any other kind re-renders a book item for stored
 * Books. Both paths pass on the stored index, the composer argument and the changed Integer.
 */
package com.renrinor.mymed.Lexique.presentation;

import T.j_2;

import com.renrinor.mymed.Tools.books.model.Books;
import com.renrinor.mymed.Tools.books.view.BookUiKt;

import m2.I_2;

import A6.p_2;

public final class LexiqueBookItemAction implements p_2 {
    public final int kind;
    public final Object payload;
    public final int index;

    /**
     * The payload must match kind, an I_2 for 0 and a Books otherwise, or invoke throws
     * ClassCastException.
     */
    public LexiqueBookItemAction(int index, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }



    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        j_2 composer = (j_2) p1;
        int changed = (Integer) p2;
        switch (kind) {
            case 0:
                I_2 navController = (I_2) this.payload;
                return LexiqueMedecalKt.recomposeHorisontalContent(navController, this.index, composer, changed);
            default:
                Books books = (Books) this.payload;
                return BookUiKt.bookItemRecompose(books, this.index, composer, changed);
        }
    }
}

package com.renrinor.mymed.QSM.presentation.components

import A6.l_2
import kotlin.jvm.internal.n_2

/**
 * Maps a list index to the key that [key] gives for the item at that index.
 */

class QuizUiVerticalKeyAt(
    private val key: l_2<Any?, Any?>,
    private val items: List<*>,
) : n_2(1), l_2<Any?, Any?> {
    /**
     * The argument must be a Number, or the cast throws. Fractions are truncated, so 2.7 selects
     * index 2.
     */
    override fun invoke(p: Any?): Any? = invoke((p as Number).toInt())

    /**
     * An index outside items makes the list lookup throw before key is called.
     */
    fun invoke(index: Int): Any? = key(items[index])
}

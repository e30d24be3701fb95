package com.renrinor.mymed.QSM.presentation.components

import A6.l_2
import kotlin.jvm.internal.n_2

/**
 * Item selector that returns null for every item.
 */
object QuizUiVerticalNoKey : n_2(1), l_2<Any?, Nothing?> {
    /**
     * Returns null whatever the argument is, including non-null items.
     */
    override fun invoke(p: Any?): Nothing? = null
}

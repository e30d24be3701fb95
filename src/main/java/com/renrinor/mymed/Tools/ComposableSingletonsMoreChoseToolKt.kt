/*
 * Holds two stored four-argument lambdas, each ignoring all but its third argument, which it
 * passes with a zero to draw either NoteCounterUi or BookPageUi.
 */
package com.renrinor.mymed.Tools

import T.j_2
import b0.a_2
import com.renrinor.mymed.Tools.NoteCounter.view.NoteCounterUi
import com.renrinor.mymed.Tools.books.view.BookPageUi
import m2.i
import r.l_2

internal object ComposableSingletonsMoreChoseToolKt {
	/**
	 * The cast gives the value returned by a_2 the four-argument function type this field
	 * declares.
	 */
	@Suppress("UNCHECKED_CAST")
	internal var lambda1: (l_2, i, j_2, Int) -> Unit = a_2(false, 1783556072, { scope: l_2, entry: i, composer: j_2, changed: Int ->
		NoteCounterUi(composer, 0)
	}) as (l_2, i, j_2, Int) -> Unit

	@Suppress("UNCHECKED_CAST")
	internal var lambda2: (l_2, i, j_2, Int) -> Unit = a_2(false, -1991240336, { scope: l_2, entry: i, composer: j_2, changed: Int ->
		BookPageUi(composer, 0)
	}) as (l_2, i, j_2, Int) -> Unit
}

/*
 * Lets an item-based key function be called with a list index.
 */
package com.renrinor.mymed.QSM.Quiz.view

class QuizItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {


    override fun invoke(index: Int): Any? {
        return key(items.get(index))
    }
}

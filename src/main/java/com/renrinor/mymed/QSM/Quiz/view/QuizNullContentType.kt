/*
 * Content-type function that returns null for every item it receives.
 */
package com.renrinor.mymed.QSM.Quiz.view

object QuizNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}

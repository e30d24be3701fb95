/*
 * Pairs one question with its propositions; either part may be null.
 */
package com.renrinor.mymed.QSM.Quiz.model

data class quizItem (val question: QSMQuestion?, val propositions: List<QSMProposition>?)

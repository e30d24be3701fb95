/*
 * Serializable shape of the question-count reply: a status flag and an integer count.
 */
package com.renrinor.mymed.Statistiques.http

import kotlinx.serialization.Serializable

@Serializable
data class CountQuestionResponse(val status:Boolean,
                                 val result:Int
);

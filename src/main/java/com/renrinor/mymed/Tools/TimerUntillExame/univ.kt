/*
 * Pairs a location with a date, both kept as unparsed strings.
 */
package com.renrinor.mymed.Tools.TimerUntillExame

data class univ(
    val location: String,
    val date: String,
)

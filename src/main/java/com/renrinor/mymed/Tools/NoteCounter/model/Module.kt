package com.renrinor.mymed.Tools.NoteCounter.model

import T.n0_2
import com.renrinor.mymed.Core.UiText

/**
 * Equality and hash include the var fields, so mutating changes both.
 */
data class module(val name : UiText, val factory : Int, var note : n0_2<String>, var isRattrap : n0_2<Boolean>, var rattrapNote : n0_2<String>)

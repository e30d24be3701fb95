/*
 * Models a note-counter module whose note, rattrap flag and rattrap note are Compose mutable
 * state.
 */
package com.renrinor.mymed.Tools.NoteCounter.model

import androidx.compose.runtime.MutableState
import com.renrinor.mymed.Core.UiText

/**
 * Notes are held as raw strings, so any entry, empty included, is stored unparsed.
 */
data class module(val name : UiText, val factor : Int, var note : MutableState<String>, var isRattrap : MutableState<Boolean>, var rattrapNote : MutableState<String>)

/*
 * Holds UI text either as a string resource id with format arguments or as a ready string,
 * resolved to a String by asString.
 */
package com.renrinor.mymed.Core

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class UiText {
    class StringRes(val resId: Int, vararg val args: Any) : UiText() {

    }
    data class daynamicText(val text: String) : UiText()

    @Composable
    fun asString():String {

        return when (this) {
            is daynamicText -> text
            is StringRes -> stringResource(resId, *args)
        }
    }
    /**
     * Usable outside composition; the stored arguments are spread into getString as format values.
     */
    fun asString(context: Context):String {

        return when (this) {
            is daynamicText -> text
            is StringRes -> context.getString(resId, *args)
        }
    }

}

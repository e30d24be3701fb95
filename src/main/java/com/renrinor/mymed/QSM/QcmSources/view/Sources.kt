/*
 * Pairs a source id and icon with a string-resource name, a string-resource description and an
 * enabled flag.
 */
package com.renrinor.mymed.QSM.QcmSources.view

import com.renrinor.mymed.Core.UiText

internal data class Sources(
    val id: Int,
    val name: UiText.StringRes,
    val icon: Int,
    val enable: Boolean,
    val iconDescribe: UiText.StringRes
)

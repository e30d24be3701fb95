/*
 * Pairs a course id with its module id and a UiText.StringRes name.
 */
package com.renrinor.mymed.QSM.model

import com.renrinor.mymed.Core.UiText

data class ItemCour(val id: Int, val module_id:Int, val cour_name: UiText.StringRes)

/*
 * Describes one card with a name and icon description as string resources, an icon id, and
 * optional id, screen string, enabled flag and code. A second constructor maps card-style argument
 * names onto these fields.
 */
package com.renrinor.mymed.QSM.model

import com.renrinor.mymed.Core.UiText

/**
 * The second constructor always leaves screenToNavigate null and drops listUnits.
 */
data class ItemModelInfo(
    val id: Int? = 0,
    val name: UiText.StringRes,
    val screenToNavigate: String? = null,
    val icon: Int,
    val iconDescribe: UiText.StringRes,
    val isEnable: Boolean? = false,
    val code: String = "")
{
    /** The names AppRepository builds its module cards with; listUnits is always null there. */
    constructor(
        id: Int? = 0,
        cardTitle: UiText.StringRes,
        listUnits: List<ItemModelInfo>? = null,
        cardImage: Int,
        cardDescription: UiText.StringRes,
        isModule: Boolean? = false,
        query: String = ""
    ) : this(id = id, name = cardTitle, icon = cardImage, iconDescribe = cardDescription, isEnable = isModule, code = query)
}

/*
 * One VIP offer feature with a title, drawable icon, description and optional link.
 */
package com.renrinor.mymed.Vip.model

import androidx.annotation.DrawableRes
import com.renrinor.mymed.Core.UiText

data class OfferFeature(
    val title: UiText,
    @DrawableRes val icon: Int,
    val description: UiText,
    val link:String?=null,
)

package com.renrinor.mymed.Vip.model

import androidx.compose.ui.text.AnnotatedString

/**
 * Each offer has a numeric id plus its code string.
 */
data class vipCard(
    val id:Int,
    val code:String,// les offre vip proposer de type ABDF15,G569,...
    val title:String,
    val body: AnnotatedString,
    val price: AnnotatedString
)

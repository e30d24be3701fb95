package com.renrinor.mymed.Vip.model

import N0.b_2

/**
 * Each offer has a numeric id plus its code string.
 */
data class vipCard(
    val id:Int,
    val code:String,// les offre vip proposer de type ABDF15,G569,...
    val title:String,
    val body: b_2,
    val price: b_2
)

/*
 * Holds one entry of three required strings; toString prints an accented label instead of the
 * class name.
 */
package com.renrinor.mymed.Lexique.itemology.model

data class ItemologyItem(
    val EXEMPLE: String,
    val MOT: String,
    val SIGNIFICATION: String,
){
    override fun toString(): String {
        return "It\u00e9mologyItem(EXEMPLE=$EXEMPLE, MOT=$MOT, SIGNIFICATION=$SIGNIFICATION)"
    }
}

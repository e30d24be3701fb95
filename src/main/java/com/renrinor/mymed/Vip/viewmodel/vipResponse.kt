/*
 * Data class holding one message string, giving value equality and copy.
 */
package com.renrinor.mymed.Vip.viewmodel

data class vipResponse(
    val message: String
)

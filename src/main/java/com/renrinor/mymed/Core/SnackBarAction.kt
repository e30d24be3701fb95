/*
 * Pairs a snackbar action's label with the function it runs.
 */
package com.renrinor.mymed.Core

data class SnackBarAction(
    val name:String,
    val action: ()-> Unit
)

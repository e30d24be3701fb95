/*
 * Describes one snackbar to show: its text and an optional action.
 */
package com.renrinor.mymed.Core

data class SnackBarEvent(
    val message: String,
    val action: SnackBarAction? =null
)

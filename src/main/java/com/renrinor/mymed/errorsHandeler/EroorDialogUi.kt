/*
 * Draws an alert from an open flag held in remembered state, with its title, message and button
 * label read from the given Context; once closed, it stays closed while this call remains in
 * composition.
 */
package com.renrinor.mymed.errorsHandeler

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import com.renrinor.mymed.R

/**
 * Shown in place of a screen whose data failed: the error title and message, closed by the user.
 */
@Composable
fun ErrorDialog(context: Context) {
    // Starts true on first composition and survives recomposition, so a closed dialog reopens only
    // after the caller leaves and re-enters composition.
    val isOpen = remember { mutableStateOf(true) }
    // When false nothing is emitted.
    if (isOpen.value) {
        // Back, an outside tap and the confirm button all just clear the flag; closing triggers no
        // other action.
        AlertDialog(
            onDismissRequest = { isOpen.value = false },
            confirmButton = {
                TextButton(onClick = { isOpen.value = false }) {
                    Text(text = context.getString(R.string.confirm))
                }
            },
            icon = {
                Icon(painterResource(R.drawable.bug), contentDescription = null, tint = MaterialTheme.colorScheme.error)
            },
            title = { Text(text = context.getString(R.string.error_title)) },
            text = { Text(text = context.getString(R.string.error_massage)) },
        )
    }
}

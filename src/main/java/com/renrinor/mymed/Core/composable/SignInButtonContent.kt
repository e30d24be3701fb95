/*
 * Builds a sign-in button's label as one row with an optional leading drawable icon.
 */
package com.renrinor.mymed.Core.composable

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renrinor.mymed.Core.UiText

/**
 * Content of the login buttons: the icon, then the text. With isLogin = false the icon is left out.
 */
@Composable
fun SignInButtonContent(icon: Int, text: UiText.StringRes, isLogin: Boolean = true) {
    // Vertical centring lines up the icon and the text when their heights differ.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // With isLogin false, painterResource is never called, so the icon id is not loaded.
        if (isLogin) {
            // A null contentDescription marks the icon as decorative, leaving the text as what
            // accessibility services read.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.padding(end = 10.dp)
            )
        }
        // The 5dp padding applies on every side whether or not the icon is shown.
        Text(text = text.asString(), modifier = Modifier.padding(5.dp))
    }
}

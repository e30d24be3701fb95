package com.renrinor.mymed.login.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.R

/**
 * Any snackbar sent to this slot is still handled by its host state, but nothing visible is drawn.
 */
internal val emptySnackbar: @Composable (SnackbarData) -> Unit = {
    // Intentionally renders nothing for the snackbar.
}

/**
 * Kept as a top-level value so every caller shares one lambda instance rather than getting a new
 * one on each recomposition.
 */
internal val nextIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowForward,
        contentDescription = "next",
    )
}

internal val nameLabel: @Composable () -> Unit = {
    Text(
        text = UiText.StringRes(R.string.nome_pr_nome).asString(),
    )
}

internal val emailLabel: @Composable () -> Unit = {
    Text(
        text = UiText.StringRes(R.string.email).asString(),
    )
}

/**
 * Uses the theme's error color so this notice stands out from the plain field labels.
 */
internal val activationNotice: @Composable () -> Unit = {
    Text(
        text = UiText.StringRes(R.string.this_is_necessary_for_activation_of_all_qcm).asString(),
        color = MaterialTheme.colorScheme.error,
    )
}

internal val passwordLabel: @Composable () -> Unit = {
    Text(
        text = UiText.StringRes(R.string.password).asString(),
    )
}

/**
 * The RowScope receiver lets this fill a Row-based slot such as a button's content. The icon's 10
 * dp end padding keeps it apart from the label.
 */
internal val continueButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowForward,
        contentDescription = UiText.StringRes(R.string.start_logo).asString(),
        modifier = Modifier.padding(end = 10.dp),
    )
    Text(
        text = UiText.StringRes(R.string.continue_next).asString(),
        modifier = Modifier.padding(5.dp),
    )
}

/**
 * Same layout as the continue button, but the icon comes from a drawable resource instead of a
 * vector.
 */
internal val googleButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.google),
        contentDescription = UiText.StringRes(R.string.google_logo).asString(),
        modifier = Modifier.padding(end = 10.dp),
    )
    Text(
        text = UiText.StringRes(R.string.sign_in_with_google).asString(),
        modifier = Modifier.padding(5.dp),
    )
}

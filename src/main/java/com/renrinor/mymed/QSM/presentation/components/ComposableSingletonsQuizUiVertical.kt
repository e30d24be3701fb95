/*
 * Holds fixed composable content for the vertical quiz screen. Two pieces are the loading and
 * failure slots for a Coil SubcomposeAsyncImage: a spinner while the image loads, and a red 100 by
 * 100 dp icon when loading fails. The rest are button labels built in a RowScope. Each value is a
 * stateless lambda stored once in the object, so the same instance can be reused across
 * recompositions. All text is resolved inside composition through
 * UiText.StringRes(...).asString().
 */
package com.renrinor.mymed.QSM.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.R

/** Shared composable content used by the vertical quiz layout. */
object `ComposableSingletons$QuizUiVerticalKt` {

    /** Shown while the question image is loading. */
    internal val lambda_1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        CircularProgressIndicator()
    }

    /** Shown when the question image could not be loaded. */
    internal val lambda_2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        Icon(
            painter = painterResource(R.drawable.image_load_failed),
            contentDescription = UiText.StringRes(R.string.image_load_failed_please_check_your_internet_connection)
                .asString(),
            tint = MaterialTheme.colorScheme.error,
            modifier = Modifier.width(100.dp).height(100.dp)
        )
    }

    /**
     * This label-only content has the RowScope receiver shape used by Material3 button content
     * slots, and shows the see_why string.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(UiText.StringRes(R.string.see_why).asString())
    }

    /**
     * The text is followed by the note icon, and the 5.dp end padding on the text keeps a gap
     * before the icon. The icon reuses the edit_note string as its content description.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            UiText.StringRes(R.string.edit_note).asString(),
            modifier = Modifier.padding(end = 5.dp)
        )
        Icon(
            painter = painterResource(R.drawable.note_outline),
            contentDescription = UiText.StringRes(R.string.edit_note).asString()
        )
    }

    /**
     * This label-only content shows the next string.
     */
    internal val lambda_5: @Composable RowScope.() -> Unit = {
        Text(UiText.StringRes(R.string.next).asString())
    }

    /**
     * This has the same text-plus-icon layout as lambda_4, held as a separate instance.
     */
    internal val lambda_6: @Composable RowScope.() -> Unit = {
        Text(
            UiText.StringRes(R.string.edit_note).asString(),
            modifier = Modifier.padding(end = 5.dp)
        )
        Icon(
            painter = painterResource(R.drawable.note_outline),
            contentDescription = UiText.StringRes(R.string.edit_note).asString()
        )
    }

    /**
     * This label-only content shows the check string.
     */
    internal val lambda_7: @Composable RowScope.() -> Unit = {
        Text(UiText.StringRes(R.string.check).asString())
    }
}

/*
 * Fills the space it is given with a centered column. The column shows a fixed 200dp empty image
 * with the caller's message under it, and the image's accessibility description comes from a
 * string resource.
 */
package com.renrinor.mymed.Core.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.R

@Composable
fun EmptyScreenAnimation(
    modifier: Modifier = Modifier,
    message: String,
) {
    // fillMaxSize is chained after the caller's modifier, so the caller's modifiers run first.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The description comes from the empty_folder string resource through UiText.
        Image(
            painter = painterResource(id = R.drawable.empty),
            contentDescription = UiText.StringRes(R.string.empty_folder).asString(),
            modifier = Modifier.width(200.dp).height(200.dp)
        )
        Text(
            text = message,
            modifier = Modifier.padding(horizontal = 20.dp)
        )
    }
}

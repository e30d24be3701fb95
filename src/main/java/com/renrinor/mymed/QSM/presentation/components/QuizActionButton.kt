/*
 * Draws a clickable icon button for the quiz screen with an optional small "Beta" badge, wrapped
 * in an IntroShowcase so a tutorial overlay with a title and body can highlight the icon. The
 * `selected` flag turns the overlay on, and the caller learns through `onShowcaseCompleted` when
 * the one-step showcase ends. Normal taps on the button go to `onActionButtonClicked`. The second
 * overload passes its arguments to the first by position: `voiceGuide` becomes the icon's content
 * description, `showcaseVisible` drives the overlay, `clickOnVoiceGuide` becomes the completion
 * callback, and `isBeta` is always false.
 */
package com.renrinor.mymed.QSM.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.canopas.lib.showcase.IntroShowcase
import com.canopas.lib.showcase.component.ShowcaseStyle

/**
 * The color defaults read MaterialTheme when the function is called, so they follow whatever theme
 * is active at the call site.
 */
@Composable
fun QuizActionButton(
    showcaseTitle: String,
    showcaseBody: String,
    icon: Int,
    iconTint: Color = MaterialTheme.colorScheme.primary,
    iconDescription: String = "",
    selected: Boolean,
    onShowcaseCompleted: () -> Unit,
    onActionButtonClicked: () -> Unit,
    isBeta: Boolean = false,
    betaBackgroundColor: Color = MaterialTheme.colorScheme.primaryContainer,
    betaTextColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
    showcaseBackgroundColor: Color = MaterialTheme.colorScheme.onBackground,
    showcaseOnBackgroundColor: Color = MaterialTheme.colorScheme.primary
) {
    // With dismissOnClickOutside set to false, taps outside the highlighted target do not close
    // the overlay.
    IntroShowcase(
        showIntroShowCase = selected,
        onShowCaseCompleted = { onShowcaseCompleted() },
        dismissOnClickOutside = false
    ) {
        // 📌 Inner Button UI (Badge, Icon)
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .width(48.dp)
                .heightIn(min = 48.dp)
                .clickable { onActionButtonClicked() }
        ) {
            // Beta Badge Overlay
            if (isBeta) {
                // Modifier order matters here: the start and bottom padding come before clip and
                // background, so they add uncolored space. The inner horizontal padding comes
                // after the background, so it is part of the colored pill. The badge is declared
                // before the Icon, so the Icon draws on top wherever the two overlap.
                Text(
                    text = "Beta",
                    fontSize = 8.sp,
                    color = betaTextColor,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(start = 15.dp, bottom = 35.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(betaBackgroundColor)
                        .padding(
                            horizontal = 5.dp // Padding inside the beta badge itself
                        )
                )
            }
            // Padding of 8dp inside the 48dp-wide box leaves about 32dp for the glyph. The
            // showcase target is added after that padding, so it tracks the inner icon area. Index
            // 0 is the only target here, so the showcase has a single step, and a backgroundAlpha
            // of 0.98 makes the overlay almost opaque.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = iconDescription,
                modifier = Modifier
                    .padding(8.dp)
                    .introShowCaseTarget(
                        index = 0,
                        style = ShowcaseStyle.Default.copy(
                            backgroundColor = showcaseBackgroundColor,
                            backgroundAlpha = 0.98f,
                            targetCircleColor = showcaseOnBackgroundColor
                        )
                    ) {
                        // Main showcase popup UI
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Both texts take their color from onPrimary rather than from the
                            // showcase color parameters, so changing those parameters does not
                            // change the text color.
                            Text(
                                text = showcaseTitle,
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // The body sits below the title, and the Column centers both
                            // horizontally.
                            Text(
                                text = showcaseBody,
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontSize = 16.sp
                            )
                        }
                    },
                tint = iconTint
            )
        }
    }
}

/** The same button under the parameter names the landscape screen (QuizUiVertical) uses. */
@Composable
fun QuizActionButton(
    title: String,
    text: String,
    iconName: Int,
    iconTint: Color,
    voiceGuide: String,
    showcaseVisible: Boolean,
    clickOnVoiceGuide: () -> Unit,
    onClick: () -> Unit,
) = QuizActionButton(title, text, iconName, iconTint, voiceGuide, showcaseVisible, clickOnVoiceGuide, onClick, false)

/*
 * Draws a full-screen column with two stacked rows, using the dp width and height passed in by the
 * caller. The first row's height is derived from the screen height, and it holds the launcher
 * foreground image centred at its bottom. The second row takes the remaining space and places the
 * given text at the bottom centre, in bold with a font from resources. screenWidth is accepted but
 * not read here.
 */
package com.renrinor.mymed.SplachScreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.R

@Composable
fun SplashScreenUI(screenHeight: Int, screenWidth: Int, name: String) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
    ) {

        // Integer division on the dp height: for 800 this is 40 + 400 = 440 dp, putting the logo's
        // bottom edge a little below the middle.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height((screenHeight / 20 + screenHeight / 2).dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom,
        ) {

            // scale(2f) doubles the drawn size without changing the measured size, so the image
            // can overflow its row.
            Image(painter = painterResource(R.drawable.ic_launcher_foreground),
                contentDescription = UiText.StringRes(R.string.the_app_logo).asString(),
                modifier = Modifier.scale(2f))
        }

        // The Column measures children in order, so fillMaxSize here gets only the height left
        // after the first row.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(0.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(name,
                color = MaterialTheme.colorScheme.onBackground,
                style = TextStyle(fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.nunito))))
        }
    }
}

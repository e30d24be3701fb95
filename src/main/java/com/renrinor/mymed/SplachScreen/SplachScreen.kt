/*
 * Shows the system splash screen, starts MainActivity and finishes itself, then still sets Compose
 * content for SplashScreenUI. The content reads the screen size in dp from the current
 * configuration and passes it to SplashScreenUI, along with a label held in Compose state. That
 * state starts empty and is filled from a string resource by a coroutine started once from
 * LaunchedEffect. Order matters: installSplashScreen comes before super.onCreate, and finish()
 * does not end onCreate early.
 */
package com.renrinor.mymed.SplachScreen

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.MainActivity
import com.renrinor.mymed.R
import com.renrinor.mymed.login.ui.theme.MyMedTheme
import kotlinx.coroutines.launch

class SplachScreen : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {

        // The androidx splash library needs installSplashScreen called before super.onCreate, so
        // this line must stay first.
        val splashScreen = installSplashScreen()

        super.onCreate(savedInstanceState)

        // The condition always returns true, so the system splash is never released by it and
        // stays over this activity for its whole life.
        splashScreen.setKeepOnScreenCondition { true }

        val targetIntent = Intent(this, MainActivity::class.java)
        startActivity(targetIntent)
        // finish() only marks the activity to close, so the setContent call below still runs.
        finish()

        setContent {

            val configuration = LocalConfiguration.current

            // Get screen width and height
            val screenWidthDp = configuration.screenWidthDp
            val screenHeightDp = configuration.screenHeightDp

            // Starts empty, so the first frame draws no text until the coroutine below sets it.
            var nameDeveloper by remember { mutableStateOf("") }
            val targetName: String = UiText.StringRes(R.string.bouchentouf_zakaria).asString(this)

            MyMedTheme() {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {

                    // The Unit key runs this block once when it enters composition; the assignment
                    // then triggers a recomposition with the resolved text.
                    LaunchedEffect(Unit) {
                        lifecycleScope.launch {
                            nameDeveloper = targetName
                        }
                    }

                    // Call the separated UI function
                    SplashScreenUI(screenHeightDp, screenWidthDp, nameDeveloper)

                }
            }
        }

    }
}

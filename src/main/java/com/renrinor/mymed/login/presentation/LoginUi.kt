/*
 * Renders the login and registration screen in two layouts: a side-by-side one for wide screens
 * and a stacked, scrollable one. Both pick between an introduction step and an information-entry
 * step using the integer state passed in. Each layout makes the illustration bob up and down with
 * an animation that reverses without end, and passes LoginModelView and AppViewModel down to the
 * step composables. The introduction step sets loginState to 1 to move forward. The entry step
 * recomputes isConditionAloow after every edit, so its continue button is enabled only when every
 * required field is filled, and which fields count as required depends on
 * isSignInWithGoogleFailed.
 */
package com.renrinor.mymed.login.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.LaunchedEffect
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Core.composable.BackgroundWorkHappenIndicator
import com.renrinor.mymed.Core.composable.StringDropDownMenu
import com.renrinor.mymed.Core.viewmodel.AppViewModel
import com.renrinor.mymed.R
import com.renrinor.mymed.login.viewmodel.LoginModelView

/**
 * Wide layout with the illustration on the left and the current step on the right. Only state
 * values 0 and 1 draw a step; any other value leaves the animated slot empty. screenWidth is used
 * as a count of dp units, not pixels.
 */
@Composable
fun LoginHorisontalUI(state : Int , onGoogleButtonCliked : () -> Unit , context : Context  , screenWidth : Int , loginModel: LoginModelView , appViewModel: AppViewModel ) {

        // remember keeps one Animatable across recompositions, so the running animation and the
        // offset read below always use the same instance. Its value is used directly as a dp
        // offset.
        val offsetY = remember { Animatable(0f) }

        // Keyed on Unit, the effect starts once when the composable enters composition and is
        // cancelled when it leaves. With an infiniteRepeatable spec, animateTo stays suspended for
        // as long as the effect runs, moving the value from 0 to 5 and back over 1000 ms each way.
        LaunchedEffect(key1 = Unit) {
            while (true) {
                offsetY.animateTo(
                    targetValue = 5f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(1000, easing = LinearEasing),
                        repeatMode = RepeatMode.Reverse
                    )
                )
            }
        }

        LazyColumn(modifier = Modifier.fillMaxSize().padding(20.dp)) {
            item {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    // Sizes are derived from half the screen width. For screenWidth 600:
                    // halfScreenWidth is 300, the image box is 200dp square, and the text column
                    // is 330dp wide, so the row asks for about 550dp including the 20dp of
                    // horizontal box padding.
                    val halfScreenWidth = screenWidth / 2
                    val imageSize = (halfScreenWidth - 100).dp
                    Box(modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 0.dp)
                        .width(imageSize)
                        .height(imageSize)
                        .offset(y = offsetY.value.dp)) {
                        Image(
                            painter = painterResource(id = R.drawable.doctors_bro),
                            contentDescription = UiText.StringRes(R.string.bro_of_doctors).asString(),
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                    Column(
                        modifier = Modifier.width((halfScreenWidth + 30).dp).fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // No transitionSpec is given here, so switching between steps uses the
                        // library's default AnimatedContent transition. The stacked layout uses a
                        // custom slide instead.
                        AnimatedContent(state) {
                            if (it == 0) {
                                VerticalFirstIntroduction(loginModel)
                            } else if (it == 1) {
                                VerticalEnterInformation(appViewModel , loginModel, { onGoogleButtonCliked.invoke() })
                            }
                        }
                    }
                }
            }
        }

}
/**
 * Stacked layout for narrow screens. The column scrolls vertically, so the form stays reachable on
 * short screens or when the keyboard is open. It draws the same steps as the wide layout for state
 * 0 and 1.
 */
@Composable
fun LoginVerticalUi(modifier : Modifier , state : Int , onGoogleButtonCliked : () -> Unit , context : Context  , screenWidth : Int , loginModel: LoginModelView , appViewModel: AppViewModel ) {
    val scrollState = rememberScrollState()
    // Same bobbing offset as in the wide layout, held in its own Animatable, because each layout
    // composes separately.
    val offsetY = remember { Animatable(0f) }

    LaunchedEffect(key1 = Unit) {
        while (true) {
            offsetY.animateTo(
                targetValue = 5f,
                animationSpec = infiniteRepeatable(
                    animation = tween(1000, easing = LinearEasing),
                    repeatMode = RepeatMode.Reverse
                )
            )
        }
    }
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Placed first so the view model's background-work flag is shown above the
            // illustration and form.
            BackgroundWorkHappenIndicator(appViewModel.isDoingBackgroundWork)

            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .offset(y = offsetY.value.dp), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(id = R.drawable.doctors_bro),
                    contentDescription = UiText.StringRes(R.string.bro_of_doctors).asString(),
                    modifier = Modifier.padding(16.dp)
                )
            }
            // The incoming step slides in from the right by its full width while the outgoing one
            // slides out to the left, both with a fade. For content 360px wide, the new step
            // starts at x = +360 and the old one ends at x = -360. The same direction applies
            // whichever way state changes.
            AnimatedContent(
                targetState = state,
                modifier = Modifier.fillMaxHeight(),
                transitionSpec = {
                    (fadeIn() + slideInHorizontally { it }) togetherWith (fadeOut() + slideOutHorizontally { -it })
                }
            ) {
                if (it == 0) {
                    VerticalFirstIntroduction(loginModel)
                } else if (it == 1) {
                    VerticalEnterInformation(appViewModel , loginModel, { onGoogleButtonCliked.invoke() })
                }
            }
        }
}

/**
 * Registration step. isConditionAloow is stored rather than derived, so every callback that edits
 * a field recomputes it by hand. Adding a required field means updating each of those expressions.
 */
@Composable
fun VerticalEnterInformation(appViewModel: AppViewModel , loginModel: LoginModelView , onGoogleButtonCliked: () -> Unit) {
    val context = LocalContext.current

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Read once per composition. The callbacks below capture this value, so each one uses the
        // flag from the composition that created it.
        val isSignInWithGoogleFailed = loginModel.isSignInWithGoogleFailed.value
        if (isSignInWithGoogleFailed) {

            // Each edit recomputes isConditionAloow from the current values, so the button enables
            // once name, email, password, faculty, year and the policy box are all filled.
            OutlinedTextField(value = loginModel.userName.value, onValueChange = {
                loginModel.userName.value = it
                loginModel.isConditionAloow.value = loginModel.faculyName.value.isNotBlank() && loginModel.isPolicyChecked.value && loginModel.userName.value.isNotBlank() && loginModel.email.value.isNotBlank() && loginModel.password.value.isNotBlank() && loginModel.year.isNotBlank()
            } , modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 5.dp).padding(top = 10.dp),
                placeholder = { Text(text = "Name") }, singleLine = true, shape = RoundedCornerShape(8.dp))
            // Only blankness is checked. Any non-blank text counts as a filled email field when
            // deciding whether the button is enabled.
            OutlinedTextField(value = loginModel.email.value , onValueChange = {
                loginModel.email.value = it
                loginModel.isConditionAloow.value = loginModel.faculyName.value.isNotBlank() && loginModel.isPolicyChecked.value && loginModel.userName.value.isNotBlank() && loginModel.email.value.isNotBlank() && loginModel.password.value.isNotBlank() && loginModel.year.isNotBlank()
            } , modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 5.dp),
                placeholder = { Text(text = "Email") }, supportingText = { Text(text = "Enter your email") },
                singleLine = true, shape = RoundedCornerShape(8.dp))
            // Same rule as the other text fields: the new text is written before isConditionAloow
            // is recomputed, so the check sees the edited value.
            OutlinedTextField(value = loginModel.password.value , onValueChange = {
                loginModel.password.value = it
                loginModel.isConditionAloow.value = loginModel.faculyName.value.isNotBlank() && loginModel.isPolicyChecked.value && loginModel.userName.value.isNotBlank() && loginModel.email.value.isNotBlank() && loginModel.password.value.isNotBlank() && loginModel.year.isNotBlank()
            } , modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 10.dp),
                placeholder = { Text(text = "Password") }, singleLine = true, shape = RoundedCornerShape(8.dp))
        }

        // While no faculty is chosen, the menu shows a prompt string instead. ifBlank is inline,
        // which lets the composable stringResource call run inside its lambda.
        StringDropDownMenu(loginModel.faculyName.value.ifBlank {
            androidx.compose.ui.res.stringResource(
                id = R.string.click_here_to_choice_your_university
            )
        }, AppRepository.algeriaUniversity) {
            loginModel.faculyName.value = it
            // Two rule sets. With the Google failure flag set, all six checks apply. Otherwise
            // only faculty, year and the policy box matter. For example, a chosen faculty with a
            // blank year gives false either way.
            loginModel.isConditionAloow.value = if (isSignInWithGoogleFailed) {
                loginModel.faculyName.value.isNotBlank() && loginModel.isPolicyChecked.value && loginModel.userName.value.isNotBlank() && loginModel.email.value.isNotBlank() && loginModel.password.value.isNotBlank() && loginModel.year.isNotBlank()
            } else {
                loginModel.faculyName.value.isNotBlank() && loginModel.year.isNotBlank() && loginModel.isPolicyChecked.value
            }
        }

        // Same pattern as the faculty menu. Here the prompt asks for a year of study, and the
        // choices come from AppRepository.supportedYears.
        StringDropDownMenu(loginModel.year.ifBlank {
            androidx.compose.ui.res.stringResource(
                id = R.string.click_to_choice_your_year_of_study
            )
        }, AppRepository.supportedYears) {
            loginModel.year = it
            loginModel.isConditionAloow.value = if (isSignInWithGoogleFailed) {
                loginModel.faculyName.value.isNotBlank() && loginModel.isPolicyChecked.value && loginModel.userName.value.isNotBlank() && loginModel.email.value.isNotBlank() && loginModel.password.value.isNotBlank() && loginModel.year.isNotBlank()
            } else {
                loginModel.faculyName.value.isNotBlank() && loginModel.year.isNotBlank() && loginModel.isPolicyChecked.value
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The box is toggled by negating the stored value instead of using the callback
            // argument. That value is written first, so the recompute that follows reads the new
            // checked state.
            Checkbox(checked = loginModel.isPolicyChecked.value, onCheckedChange = {
                loginModel.isPolicyChecked.value = !loginModel.isPolicyChecked.value
                loginModel.isConditionAloow.value = if (isSignInWithGoogleFailed) {
                    loginModel.faculyName.value.isNotBlank() && loginModel.isPolicyChecked.value && loginModel.userName.value.isNotBlank() && loginModel.email.value.isNotBlank() && loginModel.password.value.isNotBlank() && loginModel.year.isNotBlank()
                } else {
                    loginModel.faculyName.value.isNotBlank() && loginModel.year.isNotBlank() && loginModel.isPolicyChecked.value
                }
            })
            // Tapping the policy label starts an ACTION_VIEW intent for the policy page, through
            // the LocalContext read at the top of this composable.
            Text(text = UiText.StringRes(R.string.accept_privacy_policy).asString() , modifier = Modifier.clickable {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("http://policy.example/data%20and%20policy/privacy_policy.html")
                context.startActivity(intent)
            }, color = MaterialTheme.colorScheme.primary, textDecoration = TextDecoration.Underline)
        }
        // Both branches enable the button only through isConditionAloow. The failed-Google variant
        // also passes isLogin = false to SignInButtonContent, and its click lambda forwards to the
        // same callback the other branch passes directly.
        if (isSignInWithGoogleFailed) {
            Button(
                onClick = { onGoogleButtonCliked.invoke() },
                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
                enabled = loginModel.isConditionAloow.value,
                shape = RoundedCornerShape(8.dp)
            ) {
                com.renrinor.mymed.Core.composable.SignInButtonContent(icon = R.drawable.google_white, text = UiText.StringRes(R.string.continue_with_google), isLogin = false)
            }
        } else {
            Button(
                onClick = onGoogleButtonCliked,
                modifier = Modifier.padding(top = 10.dp).padding(horizontal = 20.dp).fillMaxWidth().padding(horizontal = 20.dp),
                enabled = loginModel.isConditionAloow.value,
                shape = RoundedCornerShape(8.dp)
            ) {
                com.renrinor.mymed.Core.composable.SignInButtonContent(text = UiText.StringRes(R.string.continue_with_google), icon = R.drawable.google_white)
            }
        }


    }
}
/**
 * Introduction step: a welcome title, a one-line tagline and a floating button that moves the
 * screen to the registration step.
 */
@Composable
fun VerticalFirstIntroduction(loginModel: LoginModelView) {
    // Both texts use this bundled font. The FontFamily is built anew on each composition, not
    // remembered.
    val fontFamily = FontFamily(Font(R.font.nunito))
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {

            Text(text = UiText.StringRes(R.string.bienvenue).asString(), modifier = Modifier.fillMaxWidth().padding(
                start = 0.dp, end = 0.dp, top = 0.dp, bottom =  20.dp
            ), textAlign = TextAlign.Center, style = TextStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 30.sp,
                fontWeight = FontWeight.Black,
                fontFamily = fontFamily
            ))

            // The tagline uses a lighter theme color and a smaller size than the title, so the
            // title reads as the heading.
            Text(text = androidx.compose.ui.res.stringResource(R.string.the_big_source_of_corrected_qcm_in_algeria), modifier = Modifier.fillMaxWidth().padding(
                horizontal = 40.dp
            ), textAlign = TextAlign.Center, style = TextStyle(
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 20.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = fontFamily
            ))
            Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 30.dp, bottom = 16.dp)) {
                // Moves loginState from 0 to 1, which the login screens render as the registration
                // form. A second press while the step animates out keeps it at 1.
                FloatingActionButton(onClick = {loginModel.loginState = 1}) {
                    // The button content uses the Google icon with the continue_with label.
                    // isLogin is not passed here, so SignInButtonContent uses its default for that
                    // argument.
                    com.renrinor.mymed.Core.composable.SignInButtonContent(icon = R.drawable.google_white, text = UiText.StringRes(R.string.continue_with)  )
                }
            }



    }
}

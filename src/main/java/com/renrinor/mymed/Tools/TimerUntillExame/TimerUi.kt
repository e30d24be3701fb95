/*
 * Shows a countdown card for each university exam date held by TimerViewModel. TimerUi asks the
 * view model for the dates while its list is empty, then shows an error dialog, a loading view, an
 * offline empty message or a lazy list, depending on the view model's flags. Each TimerItemUi card
 * reads the target time from the date through the view model and rewrites its own countdown text
 * once a second. A card's delete button passes its location and date back to the view model to
 * block that entry. Both composables get TimerViewModel through viewModel() with the default
 * owner, so they share one instance and its univList.
 */
package com.renrinor.mymed.Tools.TimerUntillExame

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renrinor.mymed.Core.composable.EmptyScreenAnimation
import com.renrinor.mymed.QSM.Quiz.view.WaitUntilDataLoading
import com.renrinor.mymed.R
import com.renrinor.mymed.errorsHandeler.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Draws one exam card and keeps its own countdown state, separate from other cards.
 */
@Composable
fun TimerItemUi(
    location: String,
    date: String,
    timeUntil: String,

    ) {
    // With the default owner this returns the same instance TimerUi uses, so univList here matches
    // the list being shown.
    val timerViewModel: TimerViewModel = viewModel()
    val alarmClockFont = FontFamily(Font(R.font.alarm_clock))
    val context = LocalContext.current
    // Shown until the first tick writes a value, and stays as is when getTargetTime returns null.
    var timeUntilExam by remember { mutableStateOf("00:00:00") }

    // refresh the countdown every second
    LaunchedEffect(location, date) {
        // The loop runs in the effect's scope, so it stops when this item leaves the composition
        // or gets another location or date. It writes timeUntilExam from the IO dispatcher.
        launch(Dispatchers.IO) {
            // The target is worked out once per effect launch, so a new date restarts the loop
            // with a fresh target.
            val targetTime = timerViewModel.getTargetTime(date)
            while (true) {
                if (targetTime != null) {
                    timeUntilExam = timerViewModel.calculateTimeDifference(targetTime)
                }
                // delay is cancellable, so cancelling the effect ends the otherwise endless loop
                // at this point.
                delay(1000)
            }
        }
    }

    // The padding before clip spaces the cards apart, the padding after background is inner space,
    // and the extra bottom padding leaves room under the large countdown.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.surfaceBright)
            .padding(horizontal = 10.dp)
            .padding(top = 10.dp, bottom = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // location of the exam
            Icon(
                painter = painterResource(id = R.drawable.location),
                contentDescription = stringResource(id = R.string.faculty),
                modifier = Modifier.padding(end = 5.dp),
                tint = MaterialTheme.colorScheme.secondary
            )
            // weight(1f) lets the location take all leftover width, which pushes the delete box to
            // the row's end.
            Text(
                modifier = Modifier.weight(1f),
                text = location,
                color = MaterialTheme.colorScheme.onSurface
            )
            // button to delete university only if there are more than one university show the icon
            if (timerViewModel.univList.size > 1) {
                Box(
                    modifier = Modifier
                        .padding(5.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .clickable {
                            // Passes the context and a new univ built from this card's location
                            // and date, so the entry is described by those two values.
                            timerViewModel.addUniversityToBlockedList(
                                context,
                                univ(location, date)
                            )
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.delete),
                        contentDescription = stringResource(id = R.string.delete_this_faculty),
                        modifier = Modifier.padding(start = 5.dp),
                        tint = MaterialTheme.colorScheme.error
                    )
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.date),
                contentDescription = stringResource(id = R.string.date_of_exame),
                modifier = Modifier.padding(end = 5.dp),
                tint = MaterialTheme.colorScheme.secondary
            )
            Text(
                text = date,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }

        // The only text bound to timeUntilExam, so it redraws on each one-second update.
        Text(
            text = timeUntilExam,
            modifier = Modifier.padding(top = 20.dp),
            color = MaterialTheme.colorScheme.secondary,
            fontSize = 50.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = alarmClockFont
        )
    }

}

/**
 * Screen root that chooses between the error dialog, loading, empty and list states.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimerUi() {
    val timerViewModel: TimerViewModel = viewModel()
    val context = LocalContext.current

    // This check runs during composition, so the request is made again on each recomposition while
    // univList stays empty.
    if (timerViewModel.univList.isEmpty()) {
        timerViewModel.getDatesFromServer(context)
    }

    // When the problem flag is set, the dialog replaces the whole Scaffold.
    if (timerViewModel.isProblemHappen.value) {
        ErrorDialog(context)
    } else {

        Scaffold(
            bottomBar = {
            },
        ) { innerPadding ->
            if (timerViewModel.univList
                    .isEmpty() && !timerViewModel.isOffline.value
            ) {
                // An empty list while online means data is still expected, so a loading view is
                // shown.
                WaitUntilDataLoading()
            } else if (timerViewModel.univList
                    .isEmpty() && timerViewModel.isOffline.value
            ) {
                // An empty list while offline means no data can arrive, so a message asks the user
                // to connect.
                EmptyScreenAnimation(
                    modifier = Modifier,
                    message = stringResource(id = R.string.there_is_no_university_added_yet_please_connect_to_the_internet_to_get_the_latest_data)
                )
            } else {
                // innerPadding keeps the list clear of the Scaffold's bars.
                LazyColumn(
                    modifier = Modifier
                        .padding(innerPadding)
                ) {
                    // One card per entry, with location and date taken straight from the univ
                    // item.
                    items(timerViewModel.univList) { univ ->
                        TimerItemUi(
                            location = univ.location,
                            date = univ.date,
                            timeUntil = timerViewModel.timeUntilExam.value
                        )

                    }
                }
            }
        }
    }
}

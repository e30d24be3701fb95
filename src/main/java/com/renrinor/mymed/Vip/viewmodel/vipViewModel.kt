/*
 * Drives the VIP screen through Compose state holders and actions that call the inherited VIP and
 * statistics connection methods. activateUser sends the typed code and, through a success or
 * failure callback, sets isVip and opens one of two dialogs. checkState starts a one-minute loop
 * that refreshes the VIP status and then copies the stored flag into isVip. updateTime turns the
 * stored VIP start date into days left, and setQuestionNumber copies a fetched question count into
 * the statistics store.
 */
package com.renrinor.mymed.Vip.viewmodel

import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.SnackBarEvent
import com.renrinor.mymed.Core.SnackbarController
import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.Statistiques.http.StaticsConnections
import com.renrinor.mymed.Statistiques.http.StatistiquesController
import com.renrinor.mymed.Vip.model.http.VipConnections
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class vipViewModel : ViewModel(), VipConnections, StaticsConnections {

    val TAG = "vipViewModel"
    /**
     * Raised by activateUser before checkVipCode and lowered after that call returns.
     */
    val backgroundWork = mutableStateOf(false)

    val activationCode = mutableStateOf("")
    val repository = AppRepository()

    val isUserActivatedDialogOpen = mutableStateOf(false)
    val isUserFailActivatedDialogOpen = mutableStateOf(false)
    val isContactUsMessageToActivateDialoge = mutableStateOf(false)

    /**
     * Keeps the last failure message received by activateUser.
     */
    val checkVipMessage = mutableStateOf("")
    /**
     * Holds whole days of VIP left as text, or "unknown"; the clock-style starting value lasts
     * only until updateTime runs.
     */
    val timeToExpr = mutableStateOf("00:00:00")

    val isVip = mutableStateOf(false)

    val paymentMethodeIndex = mutableIntStateOf(0)

    fun activateUser(context: Context) {

        viewModelScope.launch(Dispatchers.IO)
        {
            GeneraleCode.update(backgroundWork, true)

            // The code is read once here, so edits to activationCode during the call do not change
            // what is sent.
            val code = activationCode.value
            checkVipCode(context,
                code,
                { message: String ->
                    viewModelScope.launch(Dispatchers.Main)
                    {
                        // UI state is written on Main; the two dialog flags are set opposite each
                        // other, so only the success dialog is open.
                        activationCode.value = ""
                        isVip.value = true
                        isUserActivatedDialogOpen.value = true
                        isUserFailActivatedDialogOpen.value = false
                    }

                    viewModelScope.launch(Dispatchers.IO)
                    {
                        // The snackbar is posted from its own coroutine, apart from the Main state
                        // update above.
                        SnackbarController.showSnackBar(SnackBarEvent(message))
                    }
                },
                { message: String, errorCode: Int ->

                    viewModelScope.launch(Dispatchers.Main)
                    {
                        // Unlike the success path, this path keeps the message and clears isVip.
                        checkVipMessage.value = message

                        activationCode.value = ""
                        isVip.value = false
                        isUserActivatedDialogOpen.value = false
                        isUserFailActivatedDialogOpen.value = true
                    }

                    viewModelScope.launch(Dispatchers.IO)
                    {
                        SnackbarController.showSnackBar(SnackBarEvent(message))
                    }
                })

            GeneraleCode.update(backgroundWork, false)
        }

    }

    fun calculateTimeDifference(dateString: String): String {

        var result = "unknown"
        try {
            // Dash- and slash-separated dates are both accepted by turning dashes into slashes
            // before parsing with yyyy/MM/dd.
            val normalizedDate = dateString.replace("-", "/")
            Log.d(TAG, "dateString : $normalizedDate")
            // Parse the date string to a LocalDate
            val localDate = LocalDate.parse(normalizedDate, DateTimeFormatter.ofPattern("yyyy/MM/dd"))
            // VIP is taken to last one year from the stored date.
            val endDate= localDate.plusYears(1)

            // The current clock time is attached to the end date, so the gap runs from now to the
            // same time of day on that date.
            val localTime = LocalTime.now()

            // Combine the date and time to create a LocalDateTime object
            val localDateTime = LocalDateTime.of(endDate, localTime)
            val today = LocalDateTime.now()

            // Dividing minutes by 1440 truncates to whole days: 2880 minutes gives 2, and 1439
            // gives 0.
            val days = ChronoUnit.MINUTES.between(today, localDateTime) / 1440
            // Zero or negative days leave the result "unknown". This covers an expired date or
            // less than a day left, and matches a parse failure, which the catch swallows.
            if (days > 0) {

                result = days.toString()
            }
        } catch (error: Exception) {
        }
        return result
    }

    fun checkState(context: Context) {

        viewModelScope.launch(Dispatchers.IO) {

            // The loop runs until viewModelScope is cancelled; the 60000 ms delay is where
            // cancellation takes effect.
            while (true) {
                checkUserVipStatement(context)
                // isVip is read only after each refresh attempt.
                setVip(context)
                delay(60000)
            }
        }
    }

    fun setQuestionNumber(context: Context) {

        viewModelScope.launch(Dispatchers.IO)
        {
            val counter = getQuestionsNumber(context)
            // A null count leaves the statistics value untouched, and a caught failure also yields
            // null.
            if (counter != null)
                StatistiquesController.setQuestionsNumber(context, counter)
        }
    }

    fun setVip(context: Context) {

        isVip.value = UserController.isTheUserHasVip(context)
    }

    fun updateTime(context: Context) {

        // A missing start date shows "unknown" instead of a days count.
        val timeToEnd = UserController.getUserVipStartDate(context)
        if (timeToEnd != null) {
            val dateOnly = timeToEnd
            val time = calculateTimeDifference(dateOnly)
            timeToExpr.value = time
        } else {
            timeToExpr.value = "unknown"
        }
    }

    // Network failures of the refresh loop and of the count go to the error handler, as in
    // MainActivityViewModel, instead of escaping the launch: the state stays as it was and the
    // count falls to null (its "nothing stored" path).
    override suspend fun checkUserVipStatement(context: Context) {
        try {
            super.checkUserVipStatement(context)
        } catch (e: Exception) {
            repository.errorCrachHandler(e)
        }
    }

    override suspend fun getQuestionsNumber(context: Context): Int? {
        return try {
            super.getQuestionsNumber(context)
        } catch (e: Exception) {
            repository.errorCrachHandler(e)
            null
        }
    }
}

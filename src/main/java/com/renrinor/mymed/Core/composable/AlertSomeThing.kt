/*
 * Shows a bottom sheet where the user types a report about one item and sends it. The caller owns
 * visibility through show and is told to hide the sheet through onDismissRequest, while the typed
 * text is held in remembered state here. Pressing send dismisses the sheet at once. It then starts
 * a coroutine that passes the item id, alert type and text to ReportsController.sendReport and
 * clears the text afterwards.
 */
package com.renrinor.mymed.Core.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.R
import com.renrinor.mymed.Reports.ReportsController
import com.renrinor.mymed.Reports.ReportsTypes
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertSomeThing(
    show: Boolean,
    itemId: Int,
    alertType: ReportsTypes,
    explanationMessage:String,
    onDismissRequest: () -> Unit
) {
    val context = LocalContext.current
    // The state sits outside AnimatedVisibility, so text typed before a swipe-away dismissal is
    // still there the next time show becomes true.
    var report by remember {
        mutableStateOf("")
    }
    // The scope belongs to AlertSomeThing, not to the sheet, so a started send is not tied to the
    // sheet staying visible.
    val scope = rememberCoroutineScope()
    AnimatedVisibility(visible = show) {
        // Swiping down or tapping outside only calls onDismissRequest; nothing is sent and the
        // text is kept.
        ModalBottomSheet(
            onDismissRequest = { onDismissRequest() },
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = UiText.StringRes(R.string.info).asString(),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = explanationMessage,
                    modifier= Modifier
                        .padding(vertical = 10.dp, horizontal = 10.dp)
                )
                TextField(
                    value = report,
                    onValueChange = {
                        report = it
                    },
                    modifier = Modifier.heightIn(min = 100.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp)
                    ,
                    placeholder = {
                        Text(text = UiText.StringRes(R.string.describe_you_problem_here).asString())
                    }
                )
                // Enabled only when the text has a non-whitespace character, so an entry of "   "
                // keeps the button disabled.
                ElevatedButton(
                    enabled = !report.isBlank(),
                    shape = RoundedCornerShape(8),
                    onClick = {
                        onDismissRequest()
                        scope.launch {
                            // save the user's report
                            if (itemId != 0 && !report.isBlank()){
                                // Because of the itemId != 0 check, an itemId of 0 closes the
                                // sheet and clears the text without sending anything.
                                ReportsController.sendReport(
                                    context,
                                    itemId,
                                    alertType,
                                    report
                                )
                            }
                            // Runs after the send call, whether or not it was made, so the next
                            // report starts from an empty field.
                            report = ""
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 10.dp, horizontal = 10.dp)
                        .padding(bottom = 20.dp),
                ) {
                    Text(text = UiText.StringRes(R.string.send_a_report).asString())
                }

            }
        }
    }
}

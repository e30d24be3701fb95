/*
 * Lays out the add-idea page as one centred column: an image, a headline, a subtitle, a multi-line
 * text field and a send button. The field and the button both work through newIdeaViewModel.
 * Typing writes straight into its message state, and the button calls sendMessage with the
 * composition's context. The button stays disabled while backgroundWork is true, so a second send
 * cannot start until the first request has finished. After a 200 response the view model clears
 * message, and that empties the field.
 */
package com.renrinor.mymed.Idea

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renrinor.mymed.R

/**
 * The add-idea drawer page: a message field and a send button.
 */
@Composable
fun NewIdea() {
    // Taken from the composition and handed to sendMessage, which uses it for resource strings and
    // for the stored user token and uid.
    val context = LocalContext.current
    // viewModel() returns the same instance across recompositions, so the typed text and the busy
    // flag are not lost when the page redraws.
    val model: newIdeaViewModel = viewModel()

    Column(
        modifier = Modifier.fillMaxSize().padding(10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.smile),
            contentDescription = stringResource(R.string.add_idea),
            modifier = Modifier.size(120.dp)
        )
        Text(
            text = stringResource(R.string.add_idea_text),
            modifier = Modifier.padding(top = 10.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(R.string.add_idea_part_share_thoughts_on_app_improvement_or_send_a_smile),
            modifier = Modifier.padding(vertical = 10.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // The field has no local state; it always shows model.message. A blank or whitespace-only
        // message makes sendMessage return without any feedback.
        OutlinedTextField(
            value = model.message.value,
            onValueChange = { model.message.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.enter_your_message_problem_idea_here)) },
            minLines = 4
        )
        // Disabled from the moment the request launches until its finally block resets
        // backgroundWork, whether the send succeeds, fails or is cancelled.
        Button(
            onClick = { model.sendMessage(context) },
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
            enabled = !model.backgroundWork.value
        ) {
            // The description is null because the Text beside the icon already labels the button.
            Icon(painterResource(R.drawable.send), contentDescription = null)
            Text(stringResource(R.string.send_message), modifier = Modifier.padding(start = 8.dp))
        }
    }
}

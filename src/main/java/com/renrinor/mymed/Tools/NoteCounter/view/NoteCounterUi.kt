/*
 * Builds the grade calculator screen. NoteCounterUi takes its state from NoteCounterViewModel,
 * where each of eight first-year modules has a displayed grade string and a parallel _reale
 * string, alongside the isDialogNoteShow flag and averageNote. Every keystroke in a grade field
 * must pass isNumeric and a 20.0 ceiling before those strings are written; rejected input either
 * leaves the field unchanged or raises a toast. The button only sets the dialog flag, and on the
 * next composition the screen reads averageNote and shows a result dialog or an error dialog
 * through AlertDialogNote, whose buttons both clear the flag. Which content appears depends on the
 * year string from UserController, while FirstYearModuleNoteEditText is a separate row editor that
 * writes into a single module's own state values.
 */
package com.renrinor.mymed.Tools.NoteCounter.view

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.R
import com.renrinor.mymed.Tools.NoteCounter.model.module
import com.renrinor.mymed.Tools.NoteCounter.viewmodel.NoteCounterViewModel

/**
 * A confirm/dismiss dialog used for the grade result. Both buttons only call the given callbacks,
 * and a tap outside calls onDismissRequest.
 */
@Composable
fun AlertDialogNote(onDismissRequest: () -> Unit, onConfirmation: () -> Unit, dialogTitle: String, dialogText: String, icon: Painter, iconColor : Color?) {
    // Back presses and taps outside both reach onDismissRequest through this wrapper lambda, so
    // the caller decides what dismissing means; in NoteCounterUi it only clears the dialog flag.
    AlertDialog(
        onDismissRequest = { onDismissRequest()},
        confirmButton = {
            kotlin.run {
                // The confirm button passes no value back, so the caller learns only that it was
                // pressed.
                TextButton(onClick = {
                    onConfirmation()
                }) {
                    // The label is the literal "Ok" rather than a string resource, so it reads the
                    // same whatever the app's language.
                    Text(text = "Ok")
                }
            }
        },
        dismissButton = {
            kotlin.run {
                // Pressing Dismiss and tapping outside run the same callback, so the caller cannot
                // tell the two apart.
                TextButton(onClick = {
                    onDismissRequest()
                }) {
                    Text("Dismiss")
                }
            }
        },
        icon = {
            if (iconColor != null)
            Icon(icon, contentDescription = dialogTitle, tint = iconColor)
            else{
                // With a null iconColor, material3 Icon falls back to its default tint, the
                // current content colour, so even a multi-colour drawable is drawn in that single
                // colour.
                Icon(icon, contentDescription = dialogTitle)
            }
        },
        title = {
            Text(text = dialogTitle, fontSize = 23.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.nunito)))
        },
        text = {
            Text(text = dialogText)
        }
    )
}
/**
 * One row per module, with the name, the normal grade, the rattrapage grade and a switch. Edits
 * write straight into the module's state.
 */
@Composable
fun FirstYearModuleNoteEditText(item:module) {
    // The label takes a quarter of the screen width, using integer division. A 411dp-wide screen
    // gives a 102dp label.
    val configuration = LocalConfiguration.current
     // The start padding is applied after fillMaxWidth, so the row spans the full width and its
     // children begin 10dp in. The fixed 60dp height leaves room for an OutlinedTextField's 56dp
     // default minimum height.
     Row(
         modifier = Modifier
             .fillMaxWidth()
             .padding(start = 10.dp)
             .height(60.dp),
         verticalAlignment = Alignment.CenterVertically
     ) {
         // The label has a fixed width rather than a weight, so it is measured before the weighted
         // fields, and its 2dp end padding sits inside that width.
         Text(
             text = item.name.asString(),
             modifier = Modifier
                 .width((configuration.screenWidthDp / 4).dp)
                 .padding(end = 2.dp)
         )
         // The two text fields each have weight 1f, so once the label and the Switch are measured
         // they split the leftover width equally. Text rejected by GeneraleCode.isNumber is never
         // written, so the field keeps its old value; unlike the NoteCounterUi fields, no 20
         // ceiling is checked here.
         OutlinedTextField(
             value = item.note.value,
             onValueChange = { if (GeneraleCode.isNumber(it)) item.note.value = it },
             modifier = Modifier
                 .padding(end = 2.dp)
                 .weight(1f),
             textStyle = TextStyle(color = MaterialTheme.colorScheme.primary),
             placeholder = { Text(text = "Note") },
             singleLine = true
         )
         // Turning the switch off only disables this field. The text already in rattrapNote is
         // kept and shows again when the switch is turned back on. This field also sets no
         // singleLine, unlike the normal grade field.
         OutlinedTextField(
             value = item.rattrapNote.value,
             onValueChange = { if (GeneraleCode.isNumber(it)) item.rattrapNote.value = it },
             modifier = Modifier
                 .padding(start = 2.dp)
                 .weight(1f),
             enabled = item.isRattrap.value,
             placeholder = { Text(text = "Rattrapage") }
         )
         // The switch writes isRattrap directly, and that value drives the enabled state of the
         // rattrapage field.
         Switch( checked = item.isRattrap.value, onCheckedChange = { item.isRattrap.value = it }, )
     }
}

/**
 * On every composition this reads the dialog flag, averageNote and the user year.
 * UserController.getUserYear is called again each time, so the year branch follows whatever it
 * returns at that moment.
 */
@Composable
fun NoteCounterUi() {
    // viewModel() returns the instance scoped to the current owner, so grades and the dialog flag
    // survive recomposition.
    val viewModel : NoteCounterViewModel = viewModel()
    // Toasts and their string lookups inside the callbacks use the application context. The dialog
    // review uses the activity context.
    val applicationContext = LocalContext.current.applicationContext
    val context = LocalContext.current
    // Nothing is drawn while the flag is false. Both dialog buttons and a dismiss from outside
    // only clear the flag, so neither changes any grade.
    if (!viewModel.isDialogNoteShow.value){
    }else{
        // Both branches reuse AlertDialogNote with the same two callbacks and differ only in
        // title, text, icon and tint. Because a Compose dialog is drawn in its own window, placing
        // it before the form in this function does not put it under the list.
        if (viewModel.averageNote != null){
            // The title is the grade followed by "/²⁰". The icon changes at 10.0: 12.5 gets the
            // lucky icon and 9.99 the unlucky one. getReview receives the activity context, not
            // the application context.
            AlertDialogNote(onDismissRequest = { viewModel.isDialogNoteShow.value = false}, onConfirmation ={viewModel.isDialogNoteShow.value = false}, dialogTitle = "${viewModel.averageNote}/\u00B2\u2070",dialogText = viewModel.getReview(context, viewModel.averageNote!!), icon = if (viewModel.averageNote!!>= 10.0) {painterResource(id = R.drawable.lucky)}else {painterResource(id = R.drawable.unlucky)}, iconColor = null)
        }else{
            // A null averageNote shows a generic error dialog, with the bug icon tinted in the theme's
            // error color.
            AlertDialogNote(onDismissRequest = { viewModel.isDialogNoteShow.value = false}, onConfirmation ={viewModel.isDialogNoteShow.value = false}, dialogTitle = UiText.StringRes(R.string.oops_an_error_happen).asString(),dialogText = UiText.StringRes(R.string.error_happen_text).asString(), icon = painterResource(id = R.drawable.bug), iconColor = MaterialTheme.colorScheme.error)
        }
    }

    // The year string must match exactly and is case-sensitive. "Premier" shows the grade form,
    // "Deuxieme" shows a not-ready message, and any other value leaves the screen empty.
    when(UserController.getUserYear(context)){
        "Premier" -> {
            // The LazyColumn fills the screen but holds a single item, so scrolling moves the
            // whole form as one block and no individual row is ever recycled.
            LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally){
                // All rows sit in a single item, so the whole form is composed at once rather than
                // lazily row by row.
                item{
                    // Each grade is checked on a copy where "." becomes ".0", so an input ending with a dot still parses
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 5.dp)) {
                        // Modifier order matters here: clip comes before background, so the fill
                        // takes the rounded 10.dp shape.
                        Row(modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(10.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                            .padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                            // The label and the field share the row by weights of 4 to 1.5. On a
                            // 360dp screen the Box padding leaves 320dp and the Row padding leaves
                            // 280dp, so the label gets about 204dp and the field about 76dp.
                            Text(text = UiText.StringRes(R.string.anatomy).asString(), modifier = Modifier.fillMaxHeight().weight(4f), color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)
                            // Every keystroke goes through these rules. Text that doesn't parse is
                            // ignored, so the field keeps its previous text. An empty field is
                            // accepted. A number is stored only if it is at most 20.0. Any
                            // exception shows a toast that names this field.
                            TextField(value = viewModel.anatomyNote.value, onValueChange = {try {
                                    // The two tests sort input three ways. Parseable non-negative
                                    // text goes on to the limit check, empty text goes to the
                                    // reset branch, and anything else, such as "abc" or "-5",
                                    // falls through with no state change and no toast.
                                    if (isNumeric(it) || it.length <= 0){
                                        // For a String, length <= 0 above can only mean length ==
                                        // 0, so this branch catches exactly the empty-field case.
                                        if (it.length == 0){
                                            // Clearing the field stores "0.0" in
                                            // anatomyNote_reale but leaves the visible text
                                            // empty, so the placeholder "0" shows. Outside this
                                            // case the two values hold the same text.
                                            viewModel.anatomyNote_reale.value = "0.0"
                                            viewModel.anatomyNote.value = ""
                                        }else{
                                            // Every dot becomes ".0", so "20.5" is tested as
                                            // "20.05". For plain decimals this gives the same
                                            // answer against 20 as the raw text: "20.5" is still
                                            // above the limit and "20.0" is still accepted.
                                            if ( it.replace(".",".0").toDouble() <= 20.0){
                                                // The raw text is stored, not the dot-rewritten copy
                                                // used for the test, so typing "12." keeps "12." in
                                                // both values.
                                                viewModel.anatomyNote.value = it
                                                viewModel.anatomyNote_reale.value = it
                                            }
                                            else {
                                                // The over-limit text is never written back, so the
                                                // field stays as it was before the keystroke.
                                                Toast.makeText(applicationContext, UiText.StringRes(R.string._20_is_the_max).asString(applicationContext), Toast.LENGTH_SHORT).show()
                                            }
                                        }

                                    }
                                } catch (e: Exception) {
                                    // Any exception from parsing lands here, and the toast names
                                    // the anatomy field. Nothing is stored.
                                    Toast.makeText(applicationContext, UiText.StringRes(R.string.confirm_you_input_at_filed, applicationContext.getString(R.string.anatomy)).asString(applicationContext), Toast.LENGTH_SHORT).show()
                                } }, modifier = Modifier.weight(1.5f), textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp), placeholder = { Text(text = "0") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), maxLines = 1)
                        }
                    }
                    // Each of the eight module rows repeats this Box and Row. Only the label
                    // resource, the two view-model fields and the toast argument differ, so a rule
                    // changed in one row has to be changed in all of them.
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 5.dp)) {
                        Row(modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(10.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                            .padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(text = UiText.StringRes(R.string.embryology_histology).asString(), modifier = Modifier.fillMaxHeight().weight(4f), color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)
                            // Same rules as the anatomy field, writing embryologyHistologyNote and
                            // embryologyHistologyNote_reale.
                            TextField(value = viewModel.embryologyHistologyNote.value, onValueChange = {try {
                                // A lone "-" fails isNumeric and is not empty, so the minus key
                                // has no effect here and no toast appears.
                                if (isNumeric(it) || it.length <= 0){
                                    if (it.length == 0){
                                        viewModel.embryologyHistologyNote_reale.value = "0.0"
                                        viewModel.embryologyHistologyNote.value = ""
                                    }else{
                                        // For "12." the rewrite gives "12.0", which parses to 12.0
                                        // and passes the limit.
                                        if ( it.replace(".",".0").toDouble() <= 20.0){
                                            viewModel.embryologyHistologyNote.value = it
                                            viewModel.embryologyHistologyNote_reale.value = it
                                        }
                                        else {
                                            // Typing "5" after "20" gives "205", which lands here.
                                            // The toast shows and the field keeps displaying "20".
                                            Toast.makeText(applicationContext, UiText.StringRes(R.string._20_is_the_max).asString(applicationContext), Toast.LENGTH_SHORT).show()
                                        }
                                    }

                                }
                            } catch (e: Exception) {
                                // The module's label string is passed as the format argument, so
                                // the toast names the same module shown in this row.
                                Toast.makeText(applicationContext, UiText.StringRes(R.string.confirm_you_input_at_filed, applicationContext.getString(R.string.embryology_histology)).asString(applicationContext), Toast.LENGTH_SHORT).show()
                            } }, modifier = Modifier.weight(1.5f), textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp), placeholder = { Text(text = "0") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), maxLines = 1)
                        }
                    }

                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 5.dp)) {
                        Row(modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(10.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                            .padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(text = UiText.StringRes(R.string.cytology).asString(), modifier = Modifier.fillMaxHeight().weight(4f), color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)
                            // Same rules as the anatomy field, writing cytologyNote and
                            // cytologyNote_reale.
                            TextField(value = viewModel.cytologyNote.value, onValueChange = {try {
                                // Because isNumeric accepts values equal to 0.0, inputs such as
                                // "0" and "0.0" are stored like any other grade.
                                if (isNumeric(it) || it.length <= 0){
                                    if (it.length == 0){
                                        viewModel.cytologyNote_reale.value = "0.0"
                                        viewModel.cytologyNote.value = ""
                                    }else{
                                        // An entry that starts with a dot, such as ".5", is tested
                                        // as ".05", which parses to 0.05 and is accepted; the
                                        // stored text stays ".5".
                                        if ( it.replace(".",".0").toDouble() <= 20.0){
                                            viewModel.cytologyNote.value = it
                                            viewModel.cytologyNote_reale.value = it
                                        }
                                        else {
                                            // "20.01" is tested as "20.001", which is still above
                                            // 20, so it is refused here.
                                            Toast.makeText(applicationContext, UiText.StringRes(R.string._20_is_the_max).asString(applicationContext), Toast.LENGTH_SHORT).show()
                                        }
                                    }

                                }
                            } catch (e: Exception) {
                                // Nothing is written on this path, so cytologyNote and
                                // cytologyNote_reale keep the values from the last accepted
                                // keystroke.
                                Toast.makeText(applicationContext, UiText.StringRes(R.string.confirm_you_input_at_filed, applicationContext.getString(R.string.cytology)).asString(applicationContext), Toast.LENGTH_SHORT).show()
                            } }, modifier = Modifier.weight(1.5f), textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp), placeholder = { Text(text = "0") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), maxLines = 1)
                        }
                    }

                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 5.dp)) {
                        Row(modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(10.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                            .padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(text = UiText.StringRes(R.string.chime).asString(), modifier = Modifier.fillMaxHeight().weight(4f), color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)
                            // Same rules as the anatomy field, writing chimeNote and
                            // chimeNote_reale.
                            TextField(value = viewModel.chimeNote.value, onValueChange = {try {
                                // Leading zeros pass, so "07" is stored exactly as typed; only the
                                // parsed copy is compared with 20.
                                if (isNumeric(it) || it.length <= 0){
                                    if (it.length == 0){
                                        viewModel.chimeNote_reale.value = "0.0"
                                        viewModel.chimeNote.value = ""
                                    }else{
                                        // "19.99" is tested as "19.099". The rewrite lowers the
                                        // tested value for a decimal like this, but any number
                                        // whose integer part is under 20 stays under the limit
                                        // either way.
                                        if ( it.replace(".",".0").toDouble() <= 20.0){
                                            viewModel.chimeNote.value = it
                                            viewModel.chimeNote_reale.value = it
                                        }
                                        else {
                                            // This toast is the only feedback for an over-limit
                                            // entry, since the text field itself is never put into
                                            // an error state.
                                            Toast.makeText(applicationContext, UiText.StringRes(R.string._20_is_the_max).asString(applicationContext), Toast.LENGTH_SHORT).show()
                                        }
                                    }

                                }
                            } catch (e: Exception) {
                                // The toast is built from applicationContext, which was captured
                                // once during composition, so it can be shown from inside this
                                // input callback.
                                Toast.makeText(applicationContext, UiText.StringRes(R.string.confirm_you_input_at_filed, applicationContext.getString(R.string.chime)).asString(applicationContext), Toast.LENGTH_SHORT).show()
                            } }, modifier = Modifier.weight(1.5f), textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp), placeholder = { Text(text = "0") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), maxLines = 1)
                        }
                    }

                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 5.dp)) {
                        Row(modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(10.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                            .padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(text = UiText.StringRes(R.string.bio_chemistry).asString(), modifier = Modifier.fillMaxHeight().weight(4f), color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)
                            // Same rules as the anatomy field, writing bioChimeNote and
                            // bioChimeNote_reale.
                            TextField(value = viewModel.bioChimeNote.value, onValueChange = {try {
                                // A comma decimal such as "12,5" fails isNumeric and is not empty,
                                // so the keystroke is dropped silently.
                                if (isNumeric(it) || it.length <= 0){
                                    if (it.length == 0){
                                        viewModel.bioChimeNote_reale.value = "0.0"
                                        viewModel.bioChimeNote.value = ""
                                    }else{
                                        // Exactly "20" parses to 20.0 and passes, because the test
                                        // is <= rather than <.
                                        if ( it.replace(".",".0").toDouble() <= 20.0){
                                            viewModel.bioChimeNote.value = it
                                            viewModel.bioChimeNote_reale.value = it
                                        }
                                        else {
                                            Toast.makeText(applicationContext, UiText.StringRes(R.string._20_is_the_max).asString(applicationContext), Toast.LENGTH_SHORT).show()
                                        }
                                    }

                                }
                            } catch (e: Exception) {
                                Toast.makeText(applicationContext, UiText.StringRes(R.string.confirm_you_input_at_filed, applicationContext.getString(R.string.bio_chemistry)).asString(applicationContext), Toast.LENGTH_SHORT).show()
                            } }, modifier = Modifier.weight(1.5f), textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp), placeholder = { Text(text = "0") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), maxLines = 1)
                        }
                    }

                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 5.dp)) {
                        Row(modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(10.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                            .padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(text = UiText.StringRes(R.string.bio_physique).asString(), modifier = Modifier.fillMaxHeight().weight(4f), color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)
                            // Same rules as the anatomy field, writing bioPhysiqueNote and
                            // bioPhysiqueNote_reale.
                            TextField(value = viewModel.bioPhysiqueNote.value, onValueChange = {try {
                                // KeyboardType.Number only asks for a numeric keyboard and does
                                // not filter text, so any characters that are typed or pasted
                                // still reach every check here.
                                if (isNumeric(it) || it.length <= 0){
                                    if (it.length == 0){
                                        viewModel.bioPhysiqueNote_reale.value = "0.0"
                                        viewModel.bioPhysiqueNote.value = ""
                                    }else{
                                        if ( it.replace(".",".0").toDouble() <= 20.0){
                                            viewModel.bioPhysiqueNote.value = it
                                            viewModel.bioPhysiqueNote_reale.value = it
                                        }
                                        else {
                                            Toast.makeText(applicationContext, UiText.StringRes(R.string._20_is_the_max).asString(applicationContext), Toast.LENGTH_SHORT).show()
                                        }
                                    }

                                }
                            } catch (e: Exception) {
                                Toast.makeText(applicationContext, UiText.StringRes(R.string.confirm_you_input_at_filed, applicationContext.getString(R.string.bio_physique)).asString(applicationContext), Toast.LENGTH_SHORT).show()
                            } }, modifier = Modifier.weight(1.5f), textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp), placeholder = { Text(text = "0") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), maxLines = 1)
                        }
                    }

                    // This row gets its rounded corners from the Box clip, which also shapes the
                    // child Row's background.
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 5.dp)
                        .clip(RoundedCornerShape(10.dp))) {
                        // Unlike the first six rows, this Row has no clip of its own; without the
                        // Box clip its background would have square corners.
                        Row(modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                            .padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(text = UiText.StringRes(R.string.bio_state_informatique).asString(), modifier = Modifier.fillMaxHeight().weight(4f), color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)
                            // Same rules as the anatomy field, writing bioStateInfoNote and
                            // bioStateInfoNote_reale.
                            TextField(value = viewModel.bioStateInfoNote.value, onValueChange = {try {
                                // When the field holds "0" and the user deletes it, the empty
                                // branch runs, bioStateInfoNote_reale becomes "0.0" and the
                                // placeholder shows.
                                if (isNumeric(it) || it.length <= 0){
                                    if (it.length == 0){
                                        viewModel.bioStateInfoNote_reale.value = "0.0"
                                        viewModel.bioStateInfoNote.value = ""
                                    }else{
                                        if ( it.replace(".",".0").toDouble() <= 20.0){
                                            viewModel.bioStateInfoNote.value = it
                                            viewModel.bioStateInfoNote_reale.value = it
                                        }
                                        else {
                                            Toast.makeText(applicationContext, UiText.StringRes(R.string._20_is_the_max).asString(applicationContext), Toast.LENGTH_SHORT).show()
                                        }
                                    }

                                }
                            } catch (e: Exception) {
                                Toast.makeText(applicationContext, UiText.StringRes(R.string.confirm_you_input_at_filed, applicationContext.getString(R.string.bio_state_informatique)).asString(applicationContext), Toast.LENGTH_SHORT).show()
                            } }, modifier = Modifier.weight(1.5f), textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp), placeholder = { Text(text = "0") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), maxLines = 1)
                        }
                    }

                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 5.dp)
                        .clip(RoundedCornerShape(10.dp))) {
                        // This row's clip comes after background, so it doesn't shape the fill.
                        // The rounded corners come from the Box clip above.
                        Row(modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                            .clip(RoundedCornerShape(10.dp))
                            .padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(text = UiText.StringRes(R.string.shh_physiology).asString(), modifier = Modifier.fillMaxHeight().weight(4f), color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Start)
                            // Same rules as the anatomy field, writing shhphisyologyNote and
                            // shhphisyologyNote_reale.
                            TextField(value = viewModel.shhphisyologyNote.value, onValueChange = {try {
                                // "-0" parses to -0.0, which compares equal to 0.0, so isNumeric
                                // accepts it and it is stored as typed.
                                if (isNumeric(it) || it.length <= 0){
                                    if (it.length == 0){
                                        viewModel.shhphisyologyNote_reale.value = "0.0"
                                        viewModel.shhphisyologyNote.value = ""
                                    }else{
                                        if ( it.replace(".",".0").toDouble() <= 20.0){
                                            viewModel.shhphisyologyNote.value = it
                                            viewModel.shhphisyologyNote_reale.value = it
                                        }
                                        else {
                                            Toast.makeText(applicationContext, UiText.StringRes(R.string._20_is_the_max).asString(applicationContext), Toast.LENGTH_SHORT).show()
                                        }
                                    }

                                }
                            } catch (e: Exception) {
                                Toast.makeText(applicationContext, UiText.StringRes(R.string.confirm_you_input_at_filed, applicationContext.getString(R.string.shh_physiology)).asString(applicationContext), Toast.LENGTH_SHORT).show()
                            } }, modifier = Modifier.weight(1.5f), textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp), placeholder = { Text(text = "0") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), maxLines = 1)
                        }
                    }
                    // The button only sets the flag. On the next composition the dialog reads
                    // averageNote, and a null averageNote shows the error dialog instead.
                    Button(onClick = { viewModel.isDialogNoteShow.value =  true }) {
                        // Here this is the RowScope receiver of the Button's content lambda, the
                        // same kind of receiver that NoteCounterLambdas.whatIsMyNoteLabel
                        // forwards.
                        WhatIsMyNoteLabel(this)
                    }
                }
            }
        }
        "Deuxieme" -> {
            // This branch draws no grade fields, so the view model's grade values are left
            // untouched; the message is centred in a Box that fills the screen.
            Box(modifier = Modifier.fillMaxSize()) {Text(text = stringResource(id = R.string.soory_this_feature_is_not_ready_yet_for_your_year), modifier = Modifier.align(Alignment.Center) )}
        }
        else ->{

        }
    }
}

/**
 * Returns true when the whole text parses as a Double that is not negative, so "12." passes while
 * "-3", "-" and "" fail. Because an empty string fails, callers also check it.length <= 0.
 */
fun isNumeric(text: String): Boolean {
    return text.toDoubleOrNull()?.let { it >= 0.0 } == true
}

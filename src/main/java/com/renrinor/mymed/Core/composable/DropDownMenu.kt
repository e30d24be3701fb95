/*
 * Draws a full-width outlined button that opens a dropdown of the given strings. Picking an item
 * puts it on the button, passes it to the caller and closes the menu. The open flag and the label
 * are remembered state, so the button and the menu share them across recompositions.
 */
package com.renrinor.mymed.Core.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun StringDropDownMenu(
    title: String,
    list: List<String>,
    choseItemAction: (String) -> Unit,
) {
    var isDropDownMenuExpanded by remember { mutableStateOf(value = false) }
    // The label starts as the title. Since remember has no key, a later change to the title
    // parameter does not reset a label that is already showing.
    var buttonText by remember { mutableStateOf(title) }

    // The button's outer spacing is 20dp on both sides and 10dp below it.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp)
        .padding(bottom = 10.dp)

    OutlinedButton(
        onClick = {
            isDropDownMenuExpanded = true
        },
        modifier = modifier,
        shape = RoundedCornerShape(size = 8.dp),
        content = {
            Icon(
                imageVector = Icons.Rounded.KeyboardArrowDown,
                "test"
            )
            Text(
                text = buttonText,
                modifier = Modifier.padding(vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    )

    // The menu shows only while the flag is true. Dismissing it, for example by tapping outside,
    // just clears the flag: the label stays and the callback is not called. With an empty list the
    // menu opens with no items.
    DropdownMenu(
        expanded = isDropDownMenuExpanded,
        onDismissRequest = {
            isDropDownMenuExpanded = false
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp),
        content = {
            list.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        buttonText = item
                        choseItemAction(item)
                        isDropDownMenuExpanded = false
                    },
                    text = {
                        Text(
                            text = item,
                            modifier = Modifier
                                .padding(vertical = 5.dp)
                        )
                    }
                )
            }
        })
}

/*
 * Compose screen that lists the questions bookmarked for one courId. BookMarkedPage starts the
 * load through bookMarkedPageViewModel on an IO dispatcher, then renders that view model's
 * observable list, switching between a loader, an empty-state animation and a LazyColumn according
 * to isLoadingBookMarked. Each QuestionBookMarkItem card shows only its question until tapped.
 * Expanded, it adds the propositions marked right or wrong, the user's note, the explanation text
 * and image, and a delete button that goes through the same view model. The back button returns
 * control by clearing QuizViewModel.isBookMarkedPageShow.
 */
package com.renrinor.mymed.QSM.Quiz.bookMarked.view

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.composable.EmptyScreenAnimation
import com.renrinor.mymed.QSM.Quiz.bookMarked.viewmodel.bookMarkedPageViewModel
import com.renrinor.mymed.QSM.Quiz.model.quizItem
import com.renrinor.mymed.QSM.Quiz.view.WaitUntilDataLoading
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel
import com.renrinor.mymed.R
import de.charlex.compose.material3.HtmlText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.renrinor.mymed.ui.theme.correctAnswerDark
import com.renrinor.mymed.ui.theme.correctAnswerLight

// Content shown inside AnimatedVisibility while the bookmarked list is loading
internal val bookMarkedLoadingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    WaitUntilDataLoading()
}

/**
 * Entry point of the bookmark screen for the given courId; all displayed data comes from the view
 * models resolved below.
 */
@Composable
fun BookMarkedPage(
    courId: Int,
    sourceId: Int
) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so the list and
    // the loading flag survive recomposition and are shared with QuestionBookMarkItem, which asks
    // for the same class.
    val bookMarkedViewModel: bookMarkedPageViewModel = viewModel()
    // Used here only to leave the screen, through its isBookMarkedPageShow flag.
    val quizViewModel: QuizViewModel = viewModel()
    val context: Context = LocalContext.current

    // Keyed on courId, so the load runs on first composition and runs again whenever courId
    // changes.
    LaunchedEffect(courId) {
        // The DAO calls inside getBookMarkedList are plain, non-suspending Room queries, which
        // Room does not allow on the main thread by default, so the work is moved to IO.
        withContext(Dispatchers.IO) {
            bookMarkedViewModel.getBookMarkedList(context, courId)
        }
    }

    // This is the view model's SnapshotStateList itself, not a copy: clear/addAll during a load
    // and remove after a delete all recompose the list below.
    val bookMarkedList = bookMarkedViewModel.listBookMaked
    Scaffold(
        topBar = {
            Box(
                modifier = Modifier
                    .padding(20.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.primaryContainer)
                    .clickable {
                        // Hiding the page is left to whoever observes this flag; the loading flag
                        // is also reset and the list emptied, so the next visit does not briefly
                        // show the old entries.
                        quizViewModel.isBookMarkedPageShow.value = false
                        GeneraleCode.update(bookMarkedViewModel.isLoadingBookMarked, false)
                        bookMarkedViewModel.listBookMaked.clear()
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back),
                    modifier = Modifier
                        .padding(8.dp)
                        .width(24.dp)
                        .height(24.dp)
                )
            }
        }
    ) {
        // Both AnimatedVisibility blocks read isLoadingBookMarked with opposite values, so the
        // content fades in as the loader fades out and the reverse.
        AnimatedVisibility(
            visible = !bookMarkedViewModel.isLoadingBookMarked.value
        ) {

            // The list is empty after loading when courId has no bookmarks or every row lacks a
            // questionId; after a failed load it keeps whatever it held before.
            if (bookMarkedList.isEmpty()) {

                // Modifier.padding(it) applies the Scaffold's inner padding so the content clears
                // the top bar.
                EmptyScreenAnimation(
                    Modifier.padding(it),
                    stringResource(R.string.you_haven_t_book_marked_any_question_yet)
                )
            } else {
                LazyColumn(
                    modifier = Modifier.padding(it)
                ) {
                    // Items are identified by position; each entry carries the decrypted question
                    // with its propositions plus the note, and these two are passed to the card
                    // separately.
                    items(bookMarkedList) { bookMarked ->

                        QuestionBookMarkItem(
                            bookMarked.item,
                            bookMarked.note
                        )

                    }
                }
            }
        }
        // Loader shown only while getBookMarkedList has the loading flag set.
        AnimatedVisibility(
            visible = bookMarkedViewModel.isLoadingBookMarked.value
        ) {
            bookMarkedLoadingContent()
        }
    }
}

/**
 * One bookmarked question drawn as a card that toggles between a collapsed view with only the
 * question text and an expanded view with labels, solutions, note, explanation and a delete
 * button.
 */
@Composable
fun QuestionBookMarkItem(
    item: quizItem,
    note: String?,
) {
    // remember keeps the expanded flag per card across recompositions; it starts collapsed, is not
    // stored in the view model, and is lost when the card leaves composition, for example when
    // scrolled out of the LazyColumn.
    var isExpanded by remember { mutableStateOf(false) }
    val context: Context = LocalContext.current
    // Same viewModel() lookup as in BookMarkedPage; under the same owner it yields the same
    // instance, so a delete made here edits the list the page renders.
    val model: bookMarkedPageViewModel = viewModel()
    // Modifier order matters here. animateContentSize comes first so that expanding animates the
    // height. clip comes before clickable and background, so both the ripple and the color follow
    // the 16dp rounded shape. The outer 5dp padding sits outside the clip, while the bottom
    // padding falls inside the colored area.
    Column(
        modifier = Modifier
            .animateContentSize(
                animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing)
            )
            .padding(horizontal = 5.dp, vertical = 5.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable {
                // Tapping anywhere on the card toggles it, and the background switches to
                // inverseOnSurface while it is expanded.
                isExpanded = !isExpanded
            }
            .background(
                if (isExpanded) MaterialTheme.colorScheme.inverseOnSurface
                else MaterialTheme.colorScheme.background
            )
            .padding(bottom = 5.dp)
    ) {
        // Question
        if (isExpanded) {
            // Header shown only when expanded: the question label on the left, with the delete
            // button pushed to the right by SpaceBetween.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.question),
                    modifier = Modifier
                        .padding(start = 5.dp, top = 10.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(MaterialTheme.colorScheme.secondaryContainer)
                        .padding(5.dp),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    textAlign = TextAlign.Center
                )
                // bookMarkedItem is a data class, so the wrapper rebuilt from this card's item and
                // note matches the list entry through equals on both fields rather than by
                // reference.
                Box(
                    modifier = Modifier
                        .padding(top = 6.dp, end = 10.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colorScheme.error)
                        .clickable {
                            // The bookmark wrapper is rebuilt from the shown question and note.
                            val bookMarkedItem = bookMarkedPageViewModel.bookMarkedItem(item, note)
                            // Runs asynchronously on IO; the card disappears only once the view
                            // model removes the matching entry from its list.
                            model.deleteBookMarkedItem(context, bookMarkedItem)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.delete),
                        contentDescription = stringResource(R.string.delete_from_bookmarks),
                        modifier = Modifier.padding(4.dp),
                        tint = MaterialTheme.colorScheme.onError
                    )
                }
            }
        }
        Row(
            modifier = Modifier
                .padding(horizontal = 5.dp, vertical = 10.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Question text is rendered as HTML; the ?. chain ends in toString, which yields the
            // string "null" when the question or its text is absent.
            HtmlText(
                text = item.question?.question.toString(),
                color = if (isExpanded) MaterialTheme.colorScheme.onSurface
                else MaterialTheme.colorScheme.onBackground
            )
        }

        // Expanded-only body in fixed order: solutions, then note, then explanation text, then
        // explanation image, with each of the last three skipped when its data is absent.
        if (isExpanded) {
            HtmlText(
                modifier = Modifier
                    .padding(start = 5.dp, top = 5.dp, bottom = 10.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(MaterialTheme.colorScheme.secondaryContainer)
                    .padding(5.dp),
                text = stringResource(R.string.solutions),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                textAlign = TextAlign.Center
            )
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // When propositions is null, the solutions label still shows but no rows follow
                // it.
                item.propositions?.forEach { proposition ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // state 0 marks a wrong proposition, shown in the error color with a
                        // strike-through; any other state counts as correct and uses
                        // correctAnswerDark or correctAnswerLight according to the system theme,
                        // e.g. state 1 in dark mode gives correctAnswerDark with no decoration.
                        HtmlText(
                            modifier = Modifier.weight(1f),
                            text = proposition.proposal.toString(),
                            color = if (proposition.state == 0) MaterialTheme.colorScheme.error
                            else if (isSystemInDarkTheme()) correctAnswerDark
                            else correctAnswerLight,
                            textDecoration = if (proposition.state == 0) TextDecoration.LineThrough
                            else TextDecoration.None,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            // The note is null when searchQcmNote found nothing; an empty-string note still passes
            // this check and shows the label above a blank row.
            if (isExpanded && note != null) {
                Text(
                    text = stringResource(R.string.your_note),
                    modifier = Modifier
                        .padding(start = 5.dp, top = 10.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(MaterialTheme.colorScheme.secondaryContainer)
                        .padding(5.dp),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    textAlign = TextAlign.Center
                )
                Row(
                    modifier = Modifier.padding(horizontal = 5.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = note,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            }

            if (isExpanded) {
                // Shown only for a non-null, non-empty explanation; the check smart-casts
                // item.question.explanation, so it is used below without ?.
                if (item.question?.explanation != null && item.question.explanation != "") {
                    HtmlText(
                        modifier = Modifier
                            .padding(start = 5.dp, top = 10.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(MaterialTheme.colorScheme.secondaryContainer)
                            .padding(5.dp),
                        text = stringResource(R.string.our_explanation),
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        textAlign = TextAlign.Center
                    )
                    Row(
                        modifier = Modifier.padding(horizontal = 5.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        HtmlText(
                            text = item.question.explanation,
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    }
                }
            }
            if (isExpanded) {
                // Same null-and-empty guard, applied to the explanation image path.
                if (item.question?.explanation_image != null && item.question.explanation_image != "") {
                    Text(
                        text = stringResource(R.string.our_explanation_image),
                        modifier = Modifier
                            .padding(start = 5.dp, top = 10.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(MaterialTheme.colorScheme.secondaryContainer)
                            .padding(5.dp),
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        textAlign = TextAlign.Center
                    )
                    Row(
                        modifier = Modifier.padding(horizontal = 5.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The stored path goes through GeneraleCode.configUrlFromPath to build the
                        // model that Coil's AsyncImage loads.
                        AsyncImage(
                            model = GeneraleCode.configUrlFromPath(item.question.explanation_image),
                            contentDescription = stringResource(R.string.our_explanation)
                        )
                    }
                }
            }
        }
    }
}

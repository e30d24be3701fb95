/*
 * Shows a book browser: a row of module filter chips chosen by the user's year, a grid of book
 * covers for the selected module, and a dialog for reporting a book. Every composable gets its
 * BookViewModel from viewModel() with no key, so under one ViewModelStoreOwner they share one
 * instance, and that instance is their only link. A chip click writes selectedModuleId and
 * moduleToGetBooks and then calls getBooksByModule. BookPageUi picks what to show from
 * moduleToGetBooks, booksList, isLoading and connectionProblem. A cover's report icon sets
 * bookReportedId and isReportSheetShown, which open the dialog; dismissing it resets them to 0 and
 * false.
 */
package com.renrinor.mymed.Tools.books.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.Core.composable.AlertSomeThing
import com.renrinor.mymed.Core.composable.EmptyScreenAnimation
import com.renrinor.mymed.R
import com.renrinor.mymed.Reports.ReportsTypes
import com.renrinor.mymed.Tools.books.model.Books
import com.renrinor.mymed.Tools.books.viewmodel.BookViewModel
import com.renrinor.mymed.login.ui.theme.AppColors

/**
 * Builds the chips only for the exact year strings "Premier" and "Deuxieme"; any other value,
 * including null, leaves the row empty.
 */
@Composable
fun ModelsListUi(){
    val bookViewModel:BookViewModel = viewModel()
    val context = LocalContext.current
    LazyRow {
        // Read inside the row's content, so the year is looked up again whenever this content
        // recomposes.
        val userYear = UserController.getUserYear(context)
        if (userYear == "Premier"){
            val listModules=  bookViewModel.listModules
            // A module whose id is null is stored as 0, so it also counts as selected whenever
            // selectedModuleId is 0.
            items(listModules){ module->
                FilterChip(
                    modifier = Modifier
                        .padding(horizontal = 5.dp),
                    selected = module.id == bookViewModel.selectedModuleId.value,
                    onClick = {
                        bookViewModel.selectedModuleId.value = module.id?:0
                        bookViewModel.moduleToGetBooks.value = module.code
                        bookViewModel.getBooksByModule(context)
                    },
                    label = {
                        Icon(painter = painterResource(id = module.icon),
                            modifier = Modifier.padding(end = 5.dp),
                            contentDescription = module.name.asString()
                        )
                        Text(text = module.name.asString())
                    },
                )
            }

        }else if (userYear == "Deuxieme"){
            val listDeuxiemeUnitesAndModules = AppRepository.listDeuxiemeUnitesAndModules
            items(listDeuxiemeUnitesAndModules){ module->
                FilterChip(
                    modifier = Modifier
                        .padding(horizontal = 5.dp),
                    selected = module.id== bookViewModel.selectedModuleId.value,
                    onClick = {
                        bookViewModel.selectedModuleId.value = module.id?:0
                        bookViewModel.moduleToGetBooks.value = module.code
                        bookViewModel.getBooksByModule(context)
                    },
                    label = {
                        Icon(painter = painterResource(id = module.icon),
                            modifier = Modifier.padding(end = 5.dp),
                            contentDescription = module.name.asString()
                        )
                        Text(
                            text = module.name.asString()
                        )
                    },
                )
            }
        }
    }
}

/**
 * Entry screen for books: sets a default module on first entry, starts the fetch and shows the
 * chips, the content for the current state, and the report dialog.
 */
@Composable
fun BookPageUi() {
    val bookViewModel: BookViewModel = viewModel()
    val context = LocalContext.current
    // These values are read during composition, so changing them in the view model recomposes this
    // screen and updates the dialog.
    val isShowing = bookViewModel.isReportSheetShown.value
    val bookId = bookViewModel.bookReportedId.intValue
    // A new repository object is made on every recomposition; it is used only for the first-year
    // default module.
    val repo = AppRepository()

    // The constant key makes this run once when the screen enters composition, not on
    // recomposition; if a module is already chosen, that choice is kept and only refetched.
    LaunchedEffect(true) {
        if (bookViewModel.moduleToGetBooks.value == null){
            val userYear = UserController.getUserYear(context)
            // Preselect the first module of the user's year
            bookViewModel.moduleToGetBooks.value = if (userYear == "Premier") {
                // first() throws NoSuchElementException if the list is empty; the chosen module's
                // id and code are set together so the highlighted chip matches the books loaded.
                val module = repo.listModelsPremierMedecin.first()
                bookViewModel.selectedModuleId.value = module.id ?: 0
                module.code
            } else if (userYear == "Deuxieme") {
                val module = AppRepository.listDeuxiemeUnitesAndModules.first()
                bookViewModel.selectedModuleId.value = module.id ?: 0
                module.code
            } else {
                // An unknown year leaves no module, so the screen shows the prompt to choose one.
                null
            }
        }
        // The fetch runs in every case, even when no module is selected.
        bookViewModel.getBooksByModule(context)
    }

    // Branch order matters: a non-empty list wins over loading, so books already loaded stay
    // visible during a refresh. For example, with a module set and an empty list, isLoading true
    // shows the spinner; otherwise connectionProblem true shows no_bookes_message; if both are
    // false, no_book_db is shown.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Display the selection chips list
        ModelsListUi()

        // --- UI based on state ---
        if (bookViewModel.moduleToGetBooks.value == null) {
            EmptyScreenAnimation(
                Modifier,
                stringResource(R.string.chose_module_to_start)
            )

        } else if (bookViewModel.booksList.value.isNotEmpty()) {
            BookListUi(listBooks = bookViewModel.booksList.value)

        } else if (bookViewModel.isLoading.value && bookViewModel.booksList.value.isEmpty()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
            }
        } else if (bookViewModel.connectionProblem.value && bookViewModel.booksList.value.isEmpty()) {

            EmptyScreenAnimation(
                Modifier,
                stringResource(R.string.no_bookes_message)
            )
        } else { // moduleToGetBooks selected, list is empty, not loading, no connection problem

            EmptyScreenAnimation(
                Modifier,
                stringResource(R.string.no_book_db)
            )
        }
    }

    // The dialog is always composed and is shown or hidden by the show flag; dismissing it clears
    // both report fields so the next report starts fresh.
    AlertSomeThing(
        show = isShowing,
        itemId = bookId,
        alertType = ReportsTypes.BOOKS,
        explanationMessage = stringResource(R.string.report_book_dialog_explanation),
        onDismissRequest = {
            bookViewModel.isReportSheetShown.value = false
            bookViewModel.bookReportedId.intValue = 0
        }
    )

}



/**
 * Grid of book covers, with the list passed in by the caller rather than read from the view model.
 */
@Composable
fun BookListUi(listBooks: List<Books>) {
    // Adaptive cells fit as many columns as allow at least 300dp each and share the width equally;
    // for example, 700dp gives two columns of 350dp.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 300.dp)
    ) {
        // No key is given, so items are tracked by position in the list.
        items(listBooks) { book ->
            BookItemUi(book)
        }
    }
}

/**
 * One book cover. Tapping it opens the book's link, the corner icon starts a report, and the title
 * overlay covers the image until it has loaded.
 */
@Composable
fun BookItemUi(book: Books){
    val bookViewModel = viewModel<BookViewModel>()
    val context = LocalContext.current
    // Remembered per item; it becomes true only on success, so after a failed load the title stays
    // visible.
    var isLoaded by remember { mutableStateOf(false) }
    Box {
        AsyncImage(
            model = book.book_image_url,
            contentDescription = book.book_name,
            modifier = Modifier
                .height(250.dp)
                .padding(horizontal = 8.dp)
                .padding(bottom = 10.dp)
                .shadow(
                    elevation = 5.dp,
                    clip = true,
                    spotColor = MaterialTheme.colorScheme.onBackground,
                    ambientColor = MaterialTheme.colorScheme.onBackground
                )
                .clip(RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp))
                .background(MaterialTheme.colorScheme.primary)
                .clickable {
                    // A null link makes the tap do nothing.
                    book.book_url?.let { GeneraleCode.openInBrowser(it, context) }
                },
            contentScale = ContentScale.Crop,
            onLoading = { isLoaded = false },
            onSuccess = { isLoaded = true }
        )
        // Drawn after the image in the Box, so it sits on top at the top-end corner; clickable
        // comes before the last padding, so that padding is part of the touch area.
        Icon(
            painter = painterResource(id = R.drawable.notification),
            contentDescription = "Alert",
            tint = if (isSystemInDarkTheme()) AppColors.darkSecondary else AppColors.lightOnPrimary,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(horizontal = 10.dp, vertical = 4.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable {
                    // Shares the report fields that BookPageUi passes to AlertSomeThing.
                    bookViewModel.bookReportedId.intValue = book.id
                    bookViewModel.isReportSheetShown.value = true
                }
                .padding(horizontal = 6.dp, vertical = 6.dp)
        )
        // Shows the book name until the cover image has loaded
        AnimatedVisibility(
            visible = !isLoaded,
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            Column (
                modifier = Modifier.padding(8.dp)
            ){
                // A null book name shows as empty text.
                Text( text = book.book_name ?: "",
                    modifier = Modifier.padding(8.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 12.sp,
                )
            }

        }

    }

}

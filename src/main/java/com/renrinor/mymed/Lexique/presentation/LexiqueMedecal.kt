/*
 * Builds the Compose screens of a medical lexicon with two tabs, one for etymologies and one for
 * abbreviations. LexiqueMedecal owns a nested NavHost whose home route shows a search bar, the tab
 * row and the current tab's list, and whose second route shows one entry in full. Tapping a
 * WordItem packs the entry's word, type and two text lines into the route path, and
 * EtymologyExpnadPage reads them back as arguments. Tap writes the chosen tab index into
 * LexiqueViewModale and mirrors it into MainActivityViewModel.searchEtymologyAbbriviationItems,
 * which SearchElement reads to decide which table a query goes to.
 */
package com.renrinor.mymed.Lexique.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.SearchBar
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Lexique.model.database.Abbreviation
import com.renrinor.mymed.Lexique.model.database.Etymology
import com.renrinor.mymed.Lexique.model.searchItem
import com.renrinor.mymed.Lexique.viewmodel.LexiqueViewModale
import com.renrinor.mymed.Navigation.model.NavigationTapItem
import com.renrinor.mymed.Navigation.model.Screens
import com.renrinor.mymed.R
import com.renrinor.mymed.viewmodel.MainActivityViewModel
import java.util.Locale

/**
 * The position in this list is the tab index: 0 is the etymology tab and 1 the abbreviation tab,
 * and HorisontalContent and SearchElement branch on exactly that value 0.
 */
val tapsItem = listOf(
        NavigationTapItem(
            title = UiText.StringRes(R.string.tymologies)
        ),
        NavigationTapItem(
            title = UiText.StringRes(R.string.abr_viations)
        ),
    )


/**
 * Chooses a list by the selected tab index and starts loading it if it is empty; until items
 * arrive it shows a progress bar. The load calls run in the composition body rather than inside an
 * effect, so they are repeated on every recomposition while the list stays empty.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun HorisontalContent(navHostController: NavHostController) {

    // Obtained here with viewModel() inside the home destination, while SearchElement uses the
    // instance that LexiqueMedecal obtained outside the NavHost and passed down.
    val lexiqueViewModale = viewModel<LexiqueViewModale>()
    val selectedTapIndex = lexiqueViewModale.selectedTapIndex
    // The application context is captured once and used for the toasts and the load calls, so
    // neither depends on the activity.
    val context = LocalContext.current.applicationContext
    // Both list states are remembered before the tab branch, so each tab keeps its own scroll
    // position when the user switches away and back.
    val etymologyListState = rememberLazyListState()

    val abbreviationListState = rememberLazyListState()


    Row(modifier = Modifier.fillMaxSize()) {
        if (selectedTapIndex.intValue == 0) {

            //load etymology items while the list is empty
            if (lexiqueViewModale.databaseItemsEtymology.value.isEmpty()) {
                // The toast appears only while the "Lexique" preferences lack the key
                // "isUploadEtymologyDataToDatabase", and it is raised again on each composition
                // that finds the list still empty.
                if (!LocalContext.current.getSharedPreferences("Lexique", Context.MODE_PRIVATE)
                    .contains("isUploadEtymologyDataToDatabase")) {
                    Toast.makeText(
                        context,
                        UiText.StringRes(R.string.wait_load_abbreviation_data_just_this_time).asString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Once the list has been filled, the emptiness check above fails, so this load
                // stops running.
                lexiqueViewModale.getEytemologyItems(context)
            }
            if (lexiqueViewModale.databaseItemsEtymology.value.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = etymologyListState
                ) {
                    // Etymology rows reach WordItem through the extension properties at the bottom
                    // of the file, which give a type of "Etymology" and map SIGNIFICATION and
                    // EXEMPLE to line1 and line2.
                    items(
                        items = lexiqueViewModale.databaseItemsEtymology.value
                    ) { item ->

                        WordItem(
                            word = item.word,
                            type = item.type,
                            line1 = item.line1,
                            line2 = item.line2,
                            navHostController
                        )
                    }
                }
            } else {
                // This is also what an empty result looks like: the bar stays on screen for as
                // long as the list is empty.
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }

        } else {

            //load abbreviation items while the list is empty
            if (lexiqueViewModale.databaseItemsAbriviation.value.isEmpty()) {
                // Same pattern as the etymology branch: it runs on each composition while the
                // abbreviation list is empty.
                lexiqueViewModale.getAbriviationItems(context)
            }


            // This check does not depend on whether the abbreviation list is empty. It shows the
            // toast once each time this tab is opened while the flag is absent.
            LaunchedEffect(Unit) { if (!context.getSharedPreferences("Lexique", Context.MODE_PRIVATE)
                .contains("isUploadedAbbreviationData")){
                Toast.makeText(
                    context,
                    UiText.StringRes(R.string.wait_load_abbreviation_data_just_this_time).asString(context),
                    Toast.LENGTH_SHORT
                ).show()
            } }



            if (lexiqueViewModale.databaseItemsAbriviation.value.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = abbreviationListState
                ) {


                    // Abbreviation rows map FRANCAIS and ANGLAIS to line1 and line2 and carry the
                    // type "Abbreviation".
                    items(
                        items = lexiqueViewModale.databaseItemsAbriviation.value
                    ) {item ->
                        WordItem(
                            word = item.word,
                            type = item.type,
                            line1 = item.line1,
                            line2 = item.line2,
                            navHostController = navHostController
                        )
                    }
                    }
            } else {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        }
    }
}


/**
 * Root of the lexicon section. It creates its own nav controller and view model and passes both to
 * the home screen, which needs them for search and for navigating to the expanded page.
 */
@Composable
fun LexiqueMedecal() {
    val lexiqueViewModale = viewModel<LexiqueViewModale>()
    // This controller is separate from any outer one, and every WordItem in this file navigates
    // with it, so the expanded page opens inside this NavHost.
    val lexiqueNavController = rememberNavController()
    NavHost(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 0.dp, vertical = 0.dp),
        navController = lexiqueNavController,
        startDestination = Screens.lexiqueMedecal.toString()
    ) {

            //lexique medecal home screen
            composable(route = Screens.lexiqueMedecal.toString()) {
                // The home route receives the view model from here, so SearchElement shares this
                // instance.
                LexiqueWords(
                    lexiqueViewModale,
                    lexiqueNavController
                )

            }

            //lexique word items expended page
            composable(
                route = "${Screens.lexiqueExpandWord}/{word}/{type}/{line1}/{line2}",
                arguments = listOf(
                    navArgument("word") {
                        // All four arguments are path segments, and WordItem always fills each one
                        // (with a placeholder when a value is empty), so these defaults apply only
                        // if the route is reached some other way.
                        type = NavType.StringType
                        defaultValue = "-ad"
                        nullable = false
                    }, navArgument("type") {
                        type = NavType.StringType
                        nullable = false
                        defaultValue = "etymology"
                    }, navArgument("line1") {
                        type = NavType.StringType
                        nullable = false
                        defaultValue = "android developer"
                    }, navArgument("line2") {
                        type = NavType.StringType
                        nullable = false
                        defaultValue = "android programe developer "
                    }
                )
            ) { navBackEntry ->

                EtymologyExpnadPage(navBackStackEntry = navBackEntry)
            }

        }


}


/**
 * Stacks the search bar, the tab row and the active list from top to bottom; the list takes the
 * remaining height.
 */
@Composable
fun LexiqueWords(
    lexiqueViewModale: LexiqueViewModale,
    lexiqueNavController: NavHostController
) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        //search element

        SearchElement(lexiqueViewModale, lexiqueNavController)

        //tap Word and Abbriviations
        Tap()

        //etymology and abbreviation lists
        HorisontalContent(lexiqueNavController)


    }
}

/**
 * A tab click does three things in order: it stores the index, closes any open search, and copies
 * the index to MainActivityViewModel so the next query targets the matching table.
 */
@Composable
fun Tap() {
    val lexiqueViewModale = viewModel<LexiqueViewModale>()
    val mainActivityViewModel = viewModel<MainActivityViewModel>()
    PrimaryTabRow(
        selectedTabIndex = lexiqueViewModale.selectedTapIndex.intValue,
    ) {
        tapsItem.forEachIndexed { index, navigationTapItem ->
            Tab(
                selected = index == lexiqueViewModale.selectedTapIndex.intValue,
                onClick = {
                    lexiqueViewModale.selectedTapIndex.intValue = index
                    lexiqueViewModale.changeSearchState(false)
                    mainActivityViewModel.searchEtymologyAbbriviationItems.intValue = index
                },
                text = { Text(text = navigationTapItem.title.asString()) })
        }
    }
}

/**
 * Every change to the query first stores the text and then searches the table that matches the
 * mirrored tab index: "Etymology" for index 0 and "Abbreviation" for any other value. Pressing
 * search repeats the same query. Results come from lexiqueViewModale.searchResult and are drawn
 * while the bar is active.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchElement(
    lexiqueViewModale: LexiqueViewModale,
    navHostController: NavHostController
) {
    val context = LocalContext.current.applicationContext
    val mainActivityViewModel = viewModel<MainActivityViewModel>()
    SearchBar(
        query = lexiqueViewModale.searchText.value,
        onQueryChange = {
            lexiqueViewModale.changeSearchTextValue(it)
            if (mainActivityViewModel.searchEtymologyAbbriviationItems.intValue == 0)
                lexiqueViewModale.getSearchResulte(
                    context = context,
                    type = "Etymology",
                    searchQuery = lexiqueViewModale.searchText.value,
                )
            else
                lexiqueViewModale.getSearchResulte(
                    context = context,
                    type = "Abbreviation",
                    searchQuery = lexiqueViewModale.searchText.value
                )
        },
        onSearch = {
            Log.d("change_s",mainActivityViewModel.searchEtymologyAbbriviationItems.intValue.toString())
            if (mainActivityViewModel.searchEtymologyAbbriviationItems.intValue == 0)
                lexiqueViewModale.getSearchResulte(
                    context = context,
                    type = "Etymology",
                    searchQuery = lexiqueViewModale.searchText.value,
                )
            else
                lexiqueViewModale.getSearchResulte(
                    context = context,
                    type = "Abbreviation",
                    searchQuery = lexiqueViewModale.searchText.value
                )
        },
        active = lexiqueViewModale.isSearchActive.value,
        onActiveChange = { lexiqueViewModale.changeSearchState(it) },
        modifier = Modifier.fillMaxWidth(),
        enabled = true,
        placeholder = { Text(text = UiText.StringRes(R.string.search).asString()) },
        trailingIcon = {
            Icon(
                imageVector = if (lexiqueViewModale.isSearchActive.value)
                    Icons.AutoMirrored.Rounded.ArrowBack else Icons.Rounded.Search,
                contentDescription = UiText.StringRes(R.string.search).asString(),
                modifier = Modifier.clickable {
                    // first clear the query, then close the search
                    if (lexiqueViewModale.searchText.value.isNotEmpty()) {
                        // The first tap on the back arrow only empties the query; a second tap,
                        // when the query is already empty, closes the search.
                        lexiqueViewModale.changeSearchTextValue("")
                    } else {
                        lexiqueViewModale.changeSearchState(false)
                    }
                }
            )
        }
    ) {
        LazyColumn {
            // Search results carry the word in line1 and its two texts in line2 and line3, so the
            // fields are shifted by one when passed to WordItem.
            items(items = lexiqueViewModale.searchResult) { item ->
                WordItem(
                    word = item.line1,
                    type = item.type,
                    line1 = item.line2,
                    line2 = item.line3,
                    navHostController = navHostController
                )


            }
        }
    }
}

/**
 * Shows one entry as an avatar, the word in bold and line1 beneath it; line2 is not shown here and
 * appears only on the expanded page. The whole row is clickable and navigates with all four
 * values.
 */
@Composable
fun WordItem(word: String, type: String,line1: String, line2: String, navHostController: NavHostController) {
    // Each part is encoded for the route, and an empty one gets a placeholder.
    val line1Navigation = if (line1.isEmpty()) "nothing here yet" else Uri.encode(line1)
    // Encoding keeps a slash inside a value from splitting the route, so "a/b" becomes "a%2Fb".
    // The placeholder is used because an empty path segment would not match the route pattern.
    val line2Navigation = if (line2.isEmpty()) "nothing here yet" else Uri.encode(line2)
    val wordNavigation = if (word.isEmpty()) "nothing here yet" else Uri.encode(word)
    val typeNavigation = if (type.isEmpty()) "nothing here yet" else Uri.encode(type)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .padding(all = 10.dp)
            .clip(shape = RoundedCornerShape(15))
            .clickable {
                // Segment order must match the route pattern declared in LexiqueMedecal, so a word
                // "-algie" of type Etymology becomes
                // "${Screens.lexiqueExpandWord}/-algie/Etymology/<line1>/<line2>".
                val navigation = "${Screens.lexiqueExpandWord}/$wordNavigation/$typeNavigation/$line1Navigation/$line2Navigation"
                navHostController.navigate(navigation)

            }
    ) {
        Row(
            Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The avatar initials come from the word itself. A word starting with "-" gets two
            // characters, so "-algie" shows "-A".
            Avatart(
                modifier = Modifier
                    .width(65.dp)
                    .height(45.dp)
                    .padding(horizontal = 10.dp, vertical = 0.dp),
                name = word,
                fontSize = 16
            )
            //first line
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
            ) {

                Text(
                    text = word,
                    modifier = Modifier.padding(
                        start = 8.dp,
                        end = 0.dp,
                        top = 8.dp,
                        bottom = 5.dp
                    ),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onBackground,
                )
                //second line
                Text(
                    text = line1,
                    modifier = Modifier.padding(
                        start = 12.dp,
                        end = 0.dp,
                        top = 0.dp,
                        bottom = 0.dp
                    ),
                    fontSize = 14.sp,
                    color = MaterialTheme.colorScheme.secondary,
                    fontWeight = FontWeight.Medium
                )
            }//second line
        }//first row line
    }//first box element
}

/**
 * Reads the four route arguments and lays out the word as a title with two labelled sections. If
 * an argument is missing, calling toString() on the null result gives the text "null" rather than
 * failing.
 */
@Composable
fun EtymologyExpnadPage(
    navBackStackEntry: NavBackStackEntry,

) {
    //word
    val word = navBackStackEntry.arguments?.getString("word").toString()
    // The type decides the section labels below; only the exact text "Etymology", as set by the
    // Etymology extension property, selects the etymology labels.
    val type = navBackStackEntry.arguments?.getString("type").toString()
    val line1 = navBackStackEntry.arguments?.getString("line1").toString()
    val line2 = navBackStackEntry.arguments?.getString("line2").toString()
    //word container
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            //etym
            Text(
                text = word,
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 20.dp),
                fontSize = 35.sp,
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Black,
                fontFamily = FontFamily(Font(R.font.nunito)),
                letterSpacing = 1.sp,
                textDecoration = TextDecoration.Underline
            )
        }

        //first definition signification
        Row(Modifier.fillMaxWidth()) {
            // For etymologies this label is the signification heading over line1; for any other
            // type it is the French heading, matching the FRANCAIS value that Abbreviation puts in
            // line1.
            Box(
                Modifier
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 0.dp)
                    .clip(RoundedCornerShape(3f))
            ) {
                //etymology head
                Text(
                    text = if (type == "Etymology") UiText.StringRes(R.string.signification).asString() else UiText.StringRes(
                        R.string.francais
                    ).asString(),
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .padding(all = 5.dp),
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    fontWeight = FontWeight.Black,
                    fontSize = 18.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }//first definition signification

        // line1 holds the first text section: the signification for an etymology, or the French
        // text for an abbreviation.
        Text(
            text = line1,
            modifier = Modifier.padding(all = 20.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Black,
            color = MaterialTheme.colorScheme.onBackground,
        )

        //second definition signification
        Row(Modifier.fillMaxWidth()) {
            // The second label pairs with line2: an example heading for etymologies, otherwise the
            // English heading that matches ANGLAIS.
            Box(
                Modifier
                    .padding(horizontal = 20.dp, vertical = 0.dp)
                    .clip(RoundedCornerShape(3f))
            ) {
                //etymology head
                Text(
                    text = if (type == "Etymology") UiText.StringRes(R.string.example).asString() else UiText.StringRes(
                        R.string.anglaise
                    ).asString(),
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .padding(all = 5.dp),
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    fontWeight = FontWeight.Black,
                    fontSize = 18.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }//second definition signification

        //etymology meaning
        Text(
            text = line2,
            modifier = Modifier.padding(all = 20.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Black,
            color = MaterialTheme.colorScheme.onBackground,
        )
    }//word container
}


/**
 * Draws a clipped box with centered text. Each nullable styling parameter falls back to a default:
 * a circle for the shape and the theme's secondaryContainer colors for background and text. A
 * non-null text replaces the initials.
 */
@Composable
fun Avatart(
    modifier:Modifier,
    name:String,
    fontSize:Int,
    textColor: Color? = null,
    shape: Shape? = null,
    containerBackGraoundColor:Color? = null,
    text: Int? = null
){
    Box(
        modifier = modifier.clip(shape ?: CircleShape)
    ){
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(containerBackGraoundColor ?: MaterialTheme.colorScheme.secondaryContainer),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // initials of the name: two letters when it starts with "-"
            val avatarText: Any = text ?: try {
                // Spaces are removed before taking characters, so " abcès" gives "A". An empty
                // name, or a name that is only "-", makes get() throw, and the catch turns that
                // into a single blank.
                val firstChar = name.replace(" ","").get(0).toString()
                if (firstChar == "-"){
                    (name.replace(" ","")
                        .uppercase(Locale.ROOT)
                        .get(0)
                        .toString()
                     + name
                        .replace(" ","")
                        .uppercase(Locale.ROOT)
                        .get(1)
                     )
                }else{
                    name.replace(" ","")
                        .uppercase(Locale.ROOT)
                        .get(0)
                        .toString()
                }
            }catch (e:Exception){
                " "
            }
            // avatarText is Any because it holds either the Int passed as text or the initials String.
            // An Int is shown as its digits.
            Text(
                text = avatarText.toString(),
                fontSize = fontSize.sp,
                fontWeight = FontWeight.ExtraBold,
                color = textColor ?: MaterialTheme.colorScheme.onSecondaryContainer
            )
        }
    }
}

// The lexicon rows as WordItem reads them: the word, its table, and the two lines shown under it.
val Etymology.word get() = MOT.toString()
/**
 * These literal type strings are the values that EtymologyExpnadPage compares against and that
 * SearchElement passes as the query type.
 */
val Etymology.type get() = "Etymology"
val Etymology.line1 get() = SIGNIFICATION.toString()
val Etymology.line2 get() = EXEMPLE.toString()
val Abbreviation.word get() = MOT.toString()
val Abbreviation.type get() = "Abbreviation"
val Abbreviation.line1 get() = FRANCAIS.toString()
val Abbreviation.line2 get() = ANGLAIS.toString()

/*
 * Builds a nested navigation flow for picking a quiz module, then a source, then a course, all
 * inside one NavHost that fills the screen. The module list shown first depends on the study year
 * stored in the login preferences. Choosing a module navigates to a route that carries the module
 * id as a path argument. The later screens receive the shared controller and their back stack
 * entry, so each step can read the arguments in its route and navigate further within this graph.
 */
package com.renrinor.mymed.QSM.presentation

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.composable.EmptyScreenAnimation
import com.renrinor.mymed.Navigation.model.Screens
import com.renrinor.mymed.QSM.QcmCours.view.QsmChoseCourUI
import com.renrinor.mymed.QSM.QcmSources.view.QsmChoseSourceUi
import com.renrinor.mymed.QSM.viewmodel.QsmChooseModelViewModel
import com.renrinor.mymed.R
import com.renrinor.mymed.Tools.ModelItem
import com.renrinor.mymed.login.model.preferences.Login
import androidx.compose.foundation.layout.Arrangement

@Composable
fun QsmChoseModelScreen() {
    // Remembered across recompositions and passed to every destination, so all navigation in this
    // flow stays inside this NavHost rather than the app's outer graph.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = Screens.qsmChoseModelUI.toString(),
        modifier = Modifier.fillMaxSize()
    ) {
        composable(Screens.qsmChoseModelUI.toString()) {
            QsmChoseModelUi(navController)
        }
        // The "{module}" placeholder must line up with the routes built in QsmChoseModelUi, which
        // append "/" plus the module id; for id 5 the route becomes the source screen's name
        // followed by "/5".
        composable(
            Screens.qsmSourceChose.toString() + "/{module}",
            arguments = listOf(navArgument("module") { type = NavType.StringType })
        ) { navBackStackEntry ->
            QsmChoseSourceUi(navBackStackEntry, navController)
        }
        // Declares two string path arguments, module and source, and passes the back stack entry
        // to QsmChoseCourUI so it can access both values.
        composable(
            Screens.qsmCoureChose.toString() + "/{module}/{source}",
            arguments = listOf(
                navArgument("module") { type = NavType.StringType },
                navArgument("source") { type = NavType.StringType }
            )
        ) { navBackStackEntry ->
            QsmChoseCourUI(navController, navBackStackEntry)
        }
    }
}

@Composable
fun QsmChoseModelUi(navHostController: NavHostController) {
    // viewModel() here is scoped to the current back stack entry of this NavHost, so the instance
    // lasts while this destination stays on the stack.
    val qsmChooseModelViewModel: QsmChooseModelViewModel = viewModel()
    // If "year" was never saved, the empty-screen message is shown instead of a list.
    val yearPref = LocalContext.current.getSharedPreferences(Login.loginPreferenceName, Context.MODE_PRIVATE).getString("year", null)
    if (yearPref != null) {
        // The when below has no else branch, so a saved year other than the three listed strings
        // gives an empty list and no empty-screen message.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center
        ) {
            // The listed modules depend on the study year saved in the preferences
            when (yearPref) {
                "Premier" -> {
                    // The first-year list is read through the view model's repository, while the
                    // second-year branch reads AppRepository directly.
                    val unitesAndModules = qsmChooseModelViewModel.repository
                        .listModelsPremierMedecin
                    items(unitesAndModules) { module ->
                        val route = Screens.qsmSourceChose.toString() + "/" + module.id
                        // Each item gets its own prebuilt route and the module's isEnable flag
                        // along with the shared controller.
                        ModelItem(
                            module.name.asString(),
                            painterResource(module.icon),
                            module.iconDescribe.asString(),
                            navHostController,
                            route,
                            module.isEnable
                        )
                    }
                }

                "Deuxieme" -> {
                    val unitesAndModules = AppRepository.listDeuxiemeUnitesAndModules
                    items(unitesAndModules) { unite ->
                        val route = Screens.qsmSourceChose.toString() + "/" + unite.id
                        ModelItem(
                            unite.name.asString(),
                            painterResource(unite.icon),
                            unite.iconDescribe.asString(),
                            navHostController,
                            route,
                            unite.isEnable
                        )
                    }
                }

                "Troisieme" -> {
                    item {
                    }
                }
            }
        }
    } else {
        // Shown only when no "year" value was ever saved.
        EmptyScreenAnimation(
            message = stringResource(
                R.string.you_have_to_choose_your_year_to_show_the_module_please_go_to_the_settings_and_adjust_it
            )
        )
    }
}

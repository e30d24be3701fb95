/*
 * Lists the courses of one module and source, lets anyone open the first three, and checks the
 * user's VIP plan before opening any later one. QsmChoseCourUI reads the module and source ids
 * from the navigation arguments and asks QSMchooseCourViewModel to load the courses once. It then
 * shows them as SourceItem rows, or an empty-state animation when there are none. A blocked click
 * sets a flag on the view model, and NeedVipDialog reads that flag from the same view model to
 * show its dialog. Allowed clicks go through goToQuizeScreen, which starts QuizActivity with the
 * ids as string extras.
 */
package com.renrinor.mymed.QSM.QcmCours.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renrinor.mymed.R
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.Core.composable.EmptyScreenAnimation
import com.renrinor.mymed.Core.composable.SocialMediaDialog
import com.renrinor.mymed.Core.composable.UiHelpersFunctions
import com.renrinor.mymed.DrawerActivity
import com.renrinor.mymed.QSM.QcmCours.viewmodel.QSMchooseCourViewModel
import com.renrinor.mymed.QSM.Quiz.QuizActivity
import com.renrinor.mymed.QSM.Quiz.VipTypes
import com.renrinor.mymed.QSM.QcmSources.view.SourceItem

/**
 * vip dialog
 * it gets shown to the free user for the cours that are above his plan,
 * along with the contact-us dialog for getting an activation key
 */
@Composable
fun NeedVipDialog(navHostController: NavHostController ){
    // viewModel() gives the same instance for the same owner and type, so these dialog flags are
    // the ones the course screen sets.
    val model = viewModel<QSMchooseCourViewModel>()
    val context = LocalContext.current

    // The dialog is composed only while this flag is true; both dismissing and confirming set it
    // back to false.
    if(model.isNeedVipDialogOpen.value){
        val text = stringResource(R.string.vip_dialog_body)

        AlertDialog(
            onDismissRequest = {
                model.isNeedVipDialogOpen.value = false
            },
            confirmButton = {
                TextButton(onClick = {
                    model.isNeedVipDialogOpen.value = false
                    val intent = Intent(context , DrawerActivity::class.java).apply {
                        // The extra holds the localized text of the vip string resource, so the
                        // value DrawerActivity receives follows the device language.
                        putExtra("target", UiText.StringRes(R.string.vip).asString(context))
                        Log.d("screen", UiText.StringRes(R.string.vip).asString(context))
                    }
                    context.startActivity(intent)
                }) {
                    Text(text = stringResource(R.string.to_vip_screen))
                }
            },

            title = {
                Text(text = stringResource(R.string.vip_dialog_title))
            },
            text = {
                Text(text = text)
            },
        )
    }

    // This dialog has its own flag, separate from the VIP dialog, and dismissing it clears only
    // that flag.
    if (model.isContactUsMessageToActivateDialoge.value){
        val context = LocalContext.current
        SocialMediaDialog(
            context = context,
            icon = painterResource(id = R.drawable.message),
            iconColor = MaterialTheme.colorScheme.primary,
            title = UiText.StringRes(R.string.contact_us).asString(),
            message = UiText.StringRes(R.string.if_you_wanna_get_the_vip_activation_key_please_contact_us_on_our_social_media_accounts).asString(),
            onDismissRequest = { model.isContactUsMessageToActivateDialoge.value = false },
        )
    }

}





@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun QsmChoseCourUI(navHostController: NavHostController , navBackStackEntry: NavBackStackEntry){
    // A missing argument turns into the text "null" through toString(), and the toInt() call in
    // the effect below then throws NumberFormatException.
    val moduleId = navBackStackEntry.arguments?.getString("module").toString()
    val sourceId = navBackStackEntry.arguments?.getString("source").toString()

    val model = viewModel<QSMchooseCourViewModel>()
    val context = LocalContext.current
    // A constant key runs this effect only on first composition, so recompositions do not reload
    // the course list.
    LaunchedEffect(key1 = true){
        model.setUpCourses(context,moduleId.toInt(),sourceId.toInt())
    }



    Column(modifier = Modifier) {
        // Collecting the view model's flow as state recomposes this column each time a new course
        // list is emitted.
        val course by model.listCourses.collectAsState()
        // Both VIP values are read again on each recomposition, and the click handlers below
        // capture whatever was read last.
        val userVipType = UserController.getUserVipType(context)
        val isTheUserHasVip = UserController.isTheUserHasVip(context)

        val context = LocalContext.current



        NeedVipDialog(navHostController)

        if(course.isEmpty()){
            EmptyScreenAnimation(
                modifier = Modifier,
                message = UiText.StringRes(R.string.there_is_no_cours_in_this_module_yet).asString(),
            )
        }else{

            LazyColumn {
                items(course) { coursModel ->

                        SourceItem(
                            note = "${coursModel.qcmCount} QCM",
                            modelIcon = painterResource(id = R.drawable.puzzle_piece),
                            iconFallback = UiHelpersFunctions.getBestHelperIcon(coursModel.cour_name),

                            sourceName = UiHelpersFunctions.deleteModulesNames(coursModel.cour_name),
                            iconDescribe = UiText.StringRes(R.string.cour).asString(),
                            navController = navHostController,
                            active = true,
                            onClick = {
                                // the first three cours are free for everyone
                                if(course.indexOf(coursModel) >= 3){
                                    // Take a course at position 5: an allYears user opens it
                                    // directly. Any other user needs the course year to equal the
                                    // plan converted by convertVipTypeToCourYearComparable, and
                                    // also needs an active VIP. Otherwise the VIP dialog opens.
                                    // When userVipType is null the right side of the comparison is
                                    // null, so the check fails unless the course year is also
                                    // null.
                                    if(userVipType == VipTypes.allYears){
                                        goToQuizeScreen(context,moduleId, sourceId, coursModel.id.toString())
                                    }else{
                                        if (coursModel.year == userVipType?.let { GeneraleCode.convertVipTypeToCourYearComparable(it) }){
                                            if(isTheUserHasVip){
                                                goToQuizeScreen(context,moduleId, sourceId, coursModel.id.toString())
                                            }else{
                                                model.isNeedVipDialogOpen.value = true

                                            }
                                        }else{
                                            model.isNeedVipDialogOpen.value = true
                                        }
                                    }

                                }else{
                                    // Positions 0 to 2, as found by indexOf, skip every plan
                                    // check.
                                    goToQuizeScreen(context,moduleId, sourceId, coursModel.id.toString())
                                }
                            },
                        )
                    }


            }
        }
    }
}


/**
 * All three ids are passed as strings under the keys "module", "source" and "cour", so the
 * receiving activity must read them as strings under those keys.
 */
fun goToQuizeScreen(context : Context , moduleId : String , sourceId : String , courId : String){

    val intent = Intent(context, QuizActivity::class.java).apply {
        putExtra("module",moduleId)
        putExtra("source",sourceId)
        putExtra("cour",courId)
    }
    context.startActivity(intent)

}

/*
 * Builds a tools menu screen that runs its own navigation host, whose start route is the menu
 * itself. MoreChoseTool creates the controller and host, and configureNavigationHost registers
 * four routes on them. MoreChoseToolsUi lists menu rows through ModelItem, and the note calculator
 * row appears only when the stored user year is "Premier". A tap goes through onModelItemClick. An
 * active row runs its onClick, or else navigates to its route with the options set by
 * configureNavigation, while an inactive row shows a short toast.
 */
package com.renrinor.mymed.Tools

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.Navigation.model.Screens
import com.renrinor.mymed.R
import com.renrinor.mymed.Tools.NoteCounter.view.NoteCounterUi
import com.renrinor.mymed.Tools.TimerUntillExame.TimerUi
import com.renrinor.mymed.Tools.books.view.BookPageUi

@Composable
fun MoreChoseTool() {
	// The controller is remembered, so it survives recomposition. It is handed to the menu so that
	// row taps navigate inside this host.
	val moreToolNavControle = rememberNavController()
	NavHost(
		moreToolNavControle, Screens.moreChoseToolReale.toString(),
		Modifier.fillMaxSize()
	) {
		configureNavigationHost(moreToolNavControle, this)
	}
}

/**
 * The menu route must be registered here because the host uses it as its start destination. The
 * other three routes are the targets passed to ModelItem in MoreChoseToolsUi.
 */
private fun configureNavigationHost(moreToolNavControle: NavHostController, navGraphBuilder: NavGraphBuilder) {
	navGraphBuilder.composable(Screens.noteController.toString()) { NoteCounterUi() }
	navGraphBuilder.composable(Screens.moreChoseToolReale.toString()) { MoreChoseToolsUi(moreToolNavControle) }
	navGraphBuilder.composable(Screens.booksMain.toString()) { BookPageUi() }
	navGraphBuilder.composable(Screens.timeUntilExamMain.toString()) { TimerUi() }
}

@Composable
fun MoreChoseToolsUi(
	navController: NavController
) {
	val context = LocalContext.current
	Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background), Arrangement.Top, Alignment.CenterHorizontally) {
		// The note calculator is only offered to first-year users
		if (UserController.getUserYear(context) == "Premier") {
			ModelItem(
				stringResource(R.string.calculate_note),
				painterResource(R.drawable.calculator),
				stringResource(R.string.calculate_note),
				navController,
				Screens.noteController.toString(),
				true,
			)
		}
		// The books and exam-timer rows are shown for every user year.
		ModelItem(
			stringResource(R.string.pdf_books),
			painterResource(R.drawable.book_rounded),
			stringResource(R.string.pdf_books),
			navController,
			Screens.booksMain.toString(),
			true,
		)
		ModelItem(
			stringResource(R.string.time_until_exam),
			painterResource(R.drawable.date),
			stringResource(R.string.time_until_exam),
			navController,
			Screens.timeUntilExamMain.toString(),
			true,
		)
	}
}

/**
 * Draws one full-width row with an icon in a rounded square followed by a title. route and onClick
 * are alternatives, and onClick takes priority when both are given. With the defaults (enabled
 * false), a row only shows the "available soon" toast when tapped. The menu above passes true, so
 * its rows navigate.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ModelItem(
	modelName: String,
	modelIcon: Painter,
	iconDescribe: String,
	navController: NavController,
	route: String? = null,
	enabled: Boolean? = false,
	onClick: (() -> Unit)? = null,
	onLongClick: (() -> Unit)? = null,
	description: String? = null,
	titleFontSize: Float = 20f
) {
	// The application context is passed on to the click handler, which uses it for the toast.
	val applicationContext = LocalContext.current.applicationContext
	// A null enabled counts as inactive, like the default false.
	val isActive: Boolean = enabled ?: false
	val horizontalPadding = 15f
	val itemSpacing = 10f
	// Remembered long-click handler, rebuilt only when onLongClick changes
	val longClickAction: () -> Unit = remember(onLongClick) { { onLongClick?.invoke() } }
	// Modifiers apply in order. The padding comes before clip and combinedClickable, so the ripple
	// and touch area stay inside the 15dp side margins and take the 10dp rounded corners.
	val clickableModifier = Modifier.fillMaxWidth().padding(start = horizontalPadding.dp, top = 5.dp, end = horizontalPadding.dp)
		.clip(RoundedCornerShape(itemSpacing.dp))
		.combinedClickable(onLongClickLabel = description, onLongClick = longClickAction) {
			onModelItemClick(isActive, onClick, route, navController, applicationContext)
		}
	// Outer row carrying the click handling
	Row(clickableModifier) {
		// Inner row with the themed background
		Row(
			Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.inverseOnSurface).padding(itemSpacing.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			// Together with the inner row's 10dp padding, this puts 20dp before the icon box.
			Spacer(Modifier.width(itemSpacing.dp))
			// Rounded square holding the icon
			val iconBoxSize = 50f
			Column(
				Modifier.width(iconBoxSize.dp).height(iconBoxSize.dp).clip(RoundedCornerShape(13.dp)),
				Arrangement.Center, Alignment.CenterHorizontally
			) {
				// The filled box gives the icon square its surfaceVariant background, and the
				// column above clips it to 13dp corners.
				Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surfaceVariant), Alignment.Center) {
					Icon(modelIcon, iconDescribe, tint = MaterialTheme.colorScheme.primary)
				}
			}
			// Model title
			Text(
				modelName,
				Modifier.padding(20.dp, horizontalPadding.dp),
				MaterialTheme.colorScheme.onSurfaceVariant,
				fontSize = titleFontSize.sp,
				fontWeight = FontWeight.SemiBold,
				textAlign = TextAlign.Start
			)
		}
	}
}

/**
 * Chooses the click outcome. Active with onClick runs onClick. Active with no onClick but a route
 * navigates. Active with neither does nothing. Inactive always shows the toast, even when a route
 * or onClick is set.
 */
private fun onModelItemClick(
	isModelActive: Boolean,
	onClickAction: (() -> Unit)?,
	modelRoute: String?,
	navController: NavController,
	context: Context
) {
	if (isModelActive) {
		if (onClickAction == null) {
			if (modelRoute != null) {
				navController.navigate(modelRoute) {
					configureNavigation(navController, this)
				}
			}
		} else {
			onClickAction.invoke()
		}
	} else {
		// The string resource is resolved with the given context only at the moment the toast is
		// built.
		val notActiveModel: UiText = UiText.StringRes(R.string.available_soon)
		Toast.makeText(context, notActiveModel.asString(context), Toast.LENGTH_SHORT).show()
	}
}

/**
 * For example, tapping books from the menu pops everything above the menu start route and then
 * pushes books, so Back returns to the menu.
 */
private fun configureNavigation(navController: NavController, navOptions: NavOptionsBuilder) {
	// Pop back to the graph's start destination and keep a single, restorable copy
	val startDestinationId = navController.graph.findStartDestination().id
	navOptions.popUpTo(startDestinationId) {
		// This saves the state of the popped destinations so that a later navigation with
		// restoreState can bring it back.
		saveState = true
	}
	// This stops a second copy of a route being pushed when it is already on top, for example
	// after a double tap.
	navOptions.launchSingleTop = true
	navOptions.restoreState = true
}

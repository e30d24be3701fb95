package com.renrinor.mymed.Tools

import A3.k_2
import E0.E_2
import E0.S_2
import F.g_2
import F0.W0_2
import Q.T5_2
import Q.X0_2
import Q.i0_2
import Q.j0_2
import S0.y_2
import T.P0_2
import T.j_2
import T.t1_2
import Y0.h_2
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.d_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Core.UserController
import com.renrinor.mymed.Navigation.model.Screens
import com.renrinor.mymed.R
import m0.X_2
import m2.F_2
import m2.I_2
import m2.L_2
import m2.O_2
import m2.i
import n2.r_2
import n2.t_2
import r.l_2
import t.u_2
import y.T_2
import y.n_2

fun MoreChoseTool(
	`$composer`: j_2,
	`$changed`: Int
) {
	val composer = `$composer`.p(-1781807445)
	if (`$changed` != 0 || !composer.t()) {
		val moreToolNavControle: I_2 = L6.L_2.e(arrayOf<O_2>(), composer)
		val fillMaxSize = f_2.c
		// The start destination is moreChoseToolReale, so the tools list shows first and the other
		// two routes are reached from its items.
		t_2.a(
			moreToolNavControle, Screens.moreChoseToolReale.toString(),
			fillMaxSize, null, null, null, null, null,
			null, null,
			{ navGraphBuilder: F_2 ->
				configureNavigationHost(moreToolNavControle, navGraphBuilder)
			},
			composer, 392, 0, 1016
		)
	} else {
		composer.w()
	}
	val endRestartGroup = composer.X()
	if (endRestartGroup != null) {
		endRestartGroup.d = { recomposer: j_2, _: Int ->
			recomposeMoreChoseTool(`$changed`, recomposer)
		}
	}
}

/**
 * The noteController route is registered for every user. Only the list entry that leads to it is
 * gated by year in MoreChoseToolsUi.
 */
private fun configureNavigationHost(moreToolNavControle: I_2, navGraphBuilder: F_2) {
	r_2.a(
		navGraphBuilder,
		Screens.noteController.toString(),
		null,
		null,
		null,
		ComposableSingletonsMoreChoseToolKt.lambda1,
		254
	)
	val toolsRoute = Screens.moreChoseToolReale
	r_2.a(
		navGraphBuilder,
		toolsRoute.toString(),
		null,
		null,
		null,
		b0.a_2(
			true,
			-181336751,
			{ scope: l_2, entry: i, composer: j_2, changed: Int ->
				MoreChoseToolsUi(moreToolNavControle, composer, 8)
			}
		),
		254
	)
	r_2.a(
		navGraphBuilder,
		Screens.booksMain.toString(),
		null,
		null,
		null,
		ComposableSingletonsMoreChoseToolKt.lambda2,
		254
	)
}

private fun recomposeMoreChoseTool(
	`$changed`: Int,
	`$composer`: j_2
) {
	MoreChoseTool(`$composer`, J6.a_2.s(`$changed` or 1))
}

fun MoreChoseToolsUi(
	navController: I_2,
	`$composer`: j_2,
	`$changed`: Int
) {
	val composer = `$composer`.p(-1244264247)
	val context = composer.r(AndroidCompositionLocals_androidKt.b_4) as Context
	val columnModifier = androidx.compose.foundation.a_2.a(f_2.c, (composer.r(j0_2.a_5) as i0_2).n, X_2.a)
	val centerHorizontally = f0.b_2.a_2.n
	val columnPolicy = n_2.a(y.d_2.c, centerHorizontally, composer, 54)
	val compositeKeyHash = composer.P
	val localMap = composer.P()
	val materializedModifier = androidx.compose.ui.c_2.c(composer, columnModifier)
	val nodeFactory = E0.g_2.a_2.b_4
	// Each node below repeats this check. composer.a must be a T.d_2, otherwise the call throws
	// NullPointerException.
	if (composer.a !is T.d_2) {
		P0_2.d()
		throw NullPointerException()
	}
	composer.s()
	if (composer.O) {
		composer.u(nodeFactory)
	} else {
		composer.A()
	}
	t1_2.a(E0.g_2.a_2.e, composer, columnPolicy)
	t1_2.a(E0.g_2.a_2.d_4, composer, localMap)
	val setCompositeKeyHash = E0.g_2.a_2.f
	if (composer.O || composer.f() != compositeKeyHash) {
		k_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
	}
	t1_2.a(E0.g_2.a_2.c_4, composer, materializedModifier)
	composer.I(1711014932)
	// The note calculator is only offered to first-year users
	if (UserController.getUserYear(context) == "Premier") {
		// This call uses the same 960 mask with enabled true and a route, so a tap navigates to
		// noteController.
		ModelItem(
			J0.e_2.s(composer, R.string.calculate_note),
			J0.b_2.a(composer, R.drawable.calculator),
			J0.e_2.s(composer, R.string.calculate_note),
			navController,
			Screens.noteController.toString(),
			true,
			null,
			null,
			null,
			0.0f,
			composer,
			200768,
			960
		)
	}
	composer.T(false)
	// $force 960 is 0x3C0, bits 0x40 to 0x200, so onClick, onLongClick, description and iconSize
	// take their defaults and the 0.0f icon size becomes 20f. Route and enabled are used as
	// passed.
	ModelItem(
		J0.e_2.s(composer, R.string.pdf_books),
		J0.b_2.a(composer, R.drawable.book_rounded),
		J0.e_2.s(composer, R.string.pdf_books),
		navController,
		Screens.booksMain.toString(),
		true,
		null,
		null,
		null,
		0.0f,
		composer,
		200768,
		960
	)
	composer.T(true)
	val endRestartGroup = composer.X()
	if (endRestartGroup != null) {
		endRestartGroup.d = { recomposer: j_2, _: Int ->
			recomposeMoreChoseToolsUi(navController, `$changed`, recomposer)
		}
	}
}

private fun recomposeMoreChoseToolsUi(
	navController: I_2,
	`$changed`: Int,
	`$composer`: j_2
) {
	MoreChoseToolsUi(navController, `$composer`, J6.a_2.s(`$changed` or 1))
}

fun ModelItem(
	modelName: String,
	modelIcon: r0.b_2,
	iconDescribe: String,
	navController: I_2,
	route: String?,
	enabled: Boolean?,
	onClick: (() -> Unit)?,
	onLongClick: (() -> Unit)?,
	description: String?,
	iconSize: Float,
	`$composer`: j_2,
	`$changed`: Int,
	`$force`: Int
) {
	val composer = `$composer`.p(834989406)
	// Each bit of $force marks a parameter that takes its default value
	val modelRoute: String? = if ((`$force` and 0x10) != 0) null else route
	// For example, $force 0x30 makes the route null and enabled false, so a tap only shows the
	// toast.
	val isModelActive: Boolean? = if ((`$force` and 0x20) != 0) false else enabled
	val onClickAction: (() -> Unit)? = if ((`$force` and 0x40) != 0) null else onClick
	val onLongClickAction: (() -> Unit)? = if ((`$force` and 0x80) != 0) null else onLongClick
	val modelDescribe: String? = if ((`$force` and 0x100) != 0) null else description
	val iconSizeActual: Float = if ((`$force` and 0x200) != 0) 20.0f else iconSize
	val applicationContext = (composer.r(AndroidCompositionLocals_androidKt.b_4) as Context).applicationContext
	// A null enabled counts as inactive, which is the same result as the 0x20 default.
	val isActive: Boolean = isModelActive ?: false
	val modifier = d_2.a_2.a
	val fillMaxWidth = f_2.a
	// horizontalPadding 15f is also passed to the title's padding, which keeps the text and the
	// row edges in step.
	val horizontalPadding = 15f
	val paddedModifier = e_2.j(fillMaxWidth, horizontalPadding, 5f, horizontalPadding, 0.0f, 8)
	// itemSpacing 10f feeds the outer clip, the inner row and the leading spacer, so changing it
	// moves all three.
	val itemSpacing = 10f
	val clippedModifier = e5.b_2.b(paddedModifier, g_2.a(itemSpacing))
	// Remembered long-click handler, rebuilt only when onLongClick changes
	composer.I(1558276899)
	val longClickChanged = ((`$changed` and 0x1c00000) xor 0xc00000) > 8388608 && composer.H(onLongClickAction) ||
		(`$changed` and 0xc00000) == 8388608
	var rememberedLongClick = composer.f()
	// The stored lambda keeps the onLongClickAction it captured, so it must be rebuilt whenever
	// that callback changes, or a stale handler keeps firing.
	if (longClickChanged || rememberedLongClick == j_2.a_2.a) {
		rememberedLongClick = { invokeOptionalCallback(onLongClickAction) }
		composer.C(rememberedLongClick)
	}
	@Suppress("UNCHECKED_CAST")
	val longClickAction = rememberedLongClick as () -> Unit
	composer.T(false)
	// This is rebuilt on every call rather than remembered, so a tap always sees the current
	// isActive, route and callback.
	val onItemClick: () -> Unit = {
		onModelItemClick(isActive, onClickAction, modelRoute, navController, applicationContext)
	}
	val clickableModifier = androidx.compose.ui.c_2.a(
		clippedModifier,
		W0_2.a_5,
		u_2(true, null, null, modelDescribe, longClickAction, null, onItemClick)
	)

	// Outer row carrying the click handling
	val startArrangement = y.d_2.a
	val outerRowPolicy = T_2.a(startArrangement, f0.b_2.a_2.j, composer, 0)
	val outerRowKeyHash = composer.P
	val outerRowLocals = composer.P()
	val outerRowModifier = androidx.compose.ui.c_2.c(composer, clickableModifier)
	val nodeFactory = E0.g_2.a_2.b_4
	val applier = composer.a
	if (applier !is T.d_2) {
		P0_2.d()
		throw NullPointerException()
	}
	composer.s()
	if (composer.O) {
		composer.u(nodeFactory)
	} else {
		composer.A()
	}
	val setMeasurePolicy = E0.g_2.a_2.e
	t1_2.a(setMeasurePolicy, composer, outerRowPolicy)
	val setLocalMap = E0.g_2.a_2.d_4
	t1_2.a(setLocalMap, composer, outerRowLocals)
	val setKeyHash = E0.g_2.a_2.f
	if (composer.O || composer.f() != outerRowKeyHash) {
		k_2.e(outerRowKeyHash, composer, outerRowKeyHash, setKeyHash)
	}
	val setModifier = E0.g_2.a_2.c_4
	t1_2.a(setModifier, composer, outerRowModifier)

	// Inner row with the themed background
	val colorSchemeLocal = j0_2.a_5
	val rowBackground = (composer.r(colorSchemeLocal) as i0_2).v
	val rectangleShape = X_2.a
	val innerRowModifier = e_2.f(androidx.compose.foundation.a_2.a(fillMaxWidth, rowBackground, rectangleShape), itemSpacing)
	val innerRowPolicy = T_2.a(startArrangement, f0.b_2.a_2.k, composer, 48)
	val innerRowKeyHash = composer.P
	val innerRowLocals = composer.P()
	val innerRowMaterialized = androidx.compose.ui.c_2.c(composer, innerRowModifier)
	if (applier !is T.d_2) {
		P0_2.d()
		throw NullPointerException()
	}
	composer.s()
	if (composer.O) {
		composer.u(nodeFactory)
	} else {
		composer.A()
	}
	t1_2.a(setMeasurePolicy, composer, innerRowPolicy)
	t1_2.a(setLocalMap, composer, innerRowLocals)
	if (composer.O || composer.f() != innerRowKeyHash) {
		k_2.e(innerRowKeyHash, composer, innerRowKeyHash, setKeyHash)
	}
	t1_2.a(setModifier, composer, innerRowMaterialized)
	S_2.a(composer, f_2.p(modifier, itemSpacing))

	// Rounded square holding the icon
	val iconBoxSize = 50f
	val iconColumnModifier = e5.b_2.b(f_2.f(f_2.p(modifier, iconBoxSize), iconBoxSize), g_2.a(13f))
	val iconColumnPolicy = n_2.a(y.d_2.e, f0.b_2.a_2.n, composer, 54)
	val iconColumnKeyHash = composer.P
	val iconColumnLocals = composer.P()
	val iconColumnMaterialized = androidx.compose.ui.c_2.c(composer, iconColumnModifier)
	if (applier !is T.d_2) {
		P0_2.d()
		throw NullPointerException()
	}
	composer.s()
	if (composer.O) {
		composer.u(nodeFactory)
	} else {
		composer.A()
	}
	t1_2.a(setMeasurePolicy, composer, iconColumnPolicy)
	t1_2.a(setLocalMap, composer, iconColumnLocals)
	if (composer.O || composer.f() != iconColumnKeyHash) {
		k_2.e(iconColumnKeyHash, composer, iconColumnKeyHash, setKeyHash)
	}
	t1_2.a(setModifier, composer, iconColumnMaterialized)
	val iconBoxModifier = androidx.compose.foundation.a_2.a(f_2.c, (composer.r(colorSchemeLocal) as i0_2).r, rectangleShape)
	val iconBoxPolicy = y.g_2.e(f0.b_2.a_2.e, false)
	val iconBoxKeyHash = composer.P
	val iconBoxLocals = composer.P()
	val iconBoxMaterialized = androidx.compose.ui.c_2.c(composer, iconBoxModifier)
	if (applier !is T.d_2) {
		P0_2.d()
		throw NullPointerException()
	}
	composer.s()
	if (composer.O) {
		composer.u(nodeFactory)
	} else {
		composer.A()
	}
	t1_2.a(setMeasurePolicy, composer, iconBoxPolicy)
	t1_2.a(setLocalMap, composer, iconBoxLocals)
	if (composer.O || composer.f() != iconBoxKeyHash) {
		k_2.e(iconBoxKeyHash, composer, iconBoxKeyHash, setKeyHash)
	}
	t1_2.a(setModifier, composer, iconBoxMaterialized)
	X0_2.a(
		modelIcon,
		iconDescribe,
		null,
		(composer.r(colorSchemeLocal) as i0_2).a,
		composer,
		((`$changed` shr 3) and 0x70) or 8,
		4
	)
	composer.T(true)
	composer.T(true)

	// Model title
	val textModifier = e_2.g(modifier, 20f, horizontalPadding)
	// iconSizeActual sets the title's text size, not the icon's. The icon box is fixed at 50f on
	// each side.
	val fontSize = E_2.k(iconSizeActual, 4294967296L)
	val fontWeight = y_2.r
	val textColor = (composer.r(colorSchemeLocal) as i0_2).s
	T5_2.b(
		modelName,
		textModifier,
		textColor,
		fontSize,
		null,
		fontWeight,
		null,
		0L,
		null,
		h_2(5),
		0L,
		0,
		false,
		0,
		0,
		null,
		null,
		composer,
		(`$changed` and 0xe) or 0x30030,
		0,
		130512
	)
	composer.T(true)
	composer.T(true)
	val endRestartGroup = composer.X()
	if (endRestartGroup != null) {
		// The resolved values are passed back with the same $force, so every flagged parameter
		// resolves to the same default again.
		endRestartGroup.d = { recomposer: j_2, _: Int ->
			recomposeModelItem(
				modelName,
				modelIcon,
				iconDescribe,
				navController,
				modelRoute,
				isModelActive,
				onClickAction,
				onLongClickAction,
				modelDescribe,
				iconSizeActual,
				recomposer,
				`$changed`,
				`$force`
			)
		}
	}
}

private fun recomposeModelItem(
	modelName: String,
	modelIcon: r0.b_2,
	iconDescribe: String,
	navController: I_2,
	modelRoute: String?,
	isModelActive: Boolean?,
	onClickAction: (() -> Unit)?,
	onLongClickAction: (() -> Unit)?,
	modelDescribe: String?,
	iconSize: Float,
	`$composer`: j_2,
	`$changed`: Int,
	`$force`: Int
) {
	ModelItem(
		modelName,
		modelIcon,
		iconDescribe,
		navController,
		modelRoute,
		isModelActive,
		onClickAction,
		onLongClickAction,
		modelDescribe,
		iconSize,
		`$composer`,
		J6.a_2.s(`$changed` or 1),
		`$force`
	)
}

private fun invokeOptionalCallback(callback: (() -> Unit)?) {
	callback?.invoke()
}

private fun onModelItemClick(
	isModelActive: Boolean,
	onClickAction: (() -> Unit)?,
	modelRoute: String?,
	navController: I_2,
	context: Context
) {
	// An inactive item only shows the "available soon" toast. An active item runs onClickAction in
	// preference to navigating, and with neither a callback nor a route the tap does nothing.
	if (isModelActive) {
		if (onClickAction == null) {
			if (modelRoute != null) {
				navController.k(modelRoute) { navOptions: L_2 ->
					configureNavigation(navController, navOptions)
				}
			}
		} else {
			onClickAction.invoke()
		}
	} else {
		val notActiveModel: UiText = UiText.StringRes(R.string.available_soon)
		// Duration 0 is Toast.LENGTH_SHORT.
		Toast.makeText(context, notActiveModel.asString(context), 0).show()
	}
}

private fun configureNavigation(navController: I_2, navOptions: L_2) {
	// Pop back to the graph's start destination and keep a single, restorable copy
	val startDestinationId = m2.E_2.a_2.a(navController.g()).i
	navOptions.a(startDestinationId) { popUpTo: m2.T_2 ->
		setPopUpInclusive(popUpTo)
	}
	navOptions.b = true
	navOptions.c = true
}

private fun setPopUpInclusive(popUpTo: m2.T_2) {
	popUpTo.a = true
}

/*
 * Keeps the main activity's composable lambdas as single shared instances: a top title, an element
 * labelled with the menu string, and four navigation destination bodies that show
 * QsmChoseModelScreen, Drives, LexiqueMedecal and MoreChoseTool. As object properties, the lambdas
 * are created once when the object is first accessed and are reused across compositions. The two
 * (Composer, Int) lambdas check Compose change flags before drawing anything, while the
 * destination lambdas always draw their screen.
 */
package com.renrinor.mymed

import E0.E_2
import O.g_2
import Q.T5_2
import Q.X0_2
import S0.y_2
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import b0.a_2
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Drives.presentation.Drives
import com.renrinor.mymed.Lexique.presentation.LexiqueMedecal
import com.renrinor.mymed.QSM.presentation.QsmChoseModelScreen
import com.renrinor.mymed.Tools.MoreChoseTool
import r.l_2

object `ComposableSingletons$MainActivityKt` {
    /**
     * Uses the same skip rule as the drawer's lambdas. The title is re-emitted whenever the flags,
     * masked with 0b1011, differ from 0b0010 or the composer is not skipping.
     */
    internal val `lambda-1`: (Composer, Int) -> Unit = a_2(false, -416927541) { composer: Composer, changed: Int ->
        if ((changed and 0b0000_1011) == 0b0000_0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Title text "My Med" with an 18 sp font size and an explicit font weight.
            T5_2.b(
                "My Med",
                null,
                0L,
                E_2.k(18.0f, 4294967296L),
                null,
                y_2.s,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                196614,
                0,
                131030,
            )
        }
    } as (Composer, Int) -> Unit
    /**
     * Draws the same menu-labelled element as the drawer's first lambda, with identical arguments,
     * so both screens show a matching menu control.
     */
    internal val `lambda-2`: (Composer, Int) -> Unit = a_2(false, 1236687786) { composer: Composer, changed: Int ->
        if ((changed and 0b0000_1011) == 0b0000_0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            X0_2.b(g_2.a(), UiText.StringRes(R.string.menu).asString(composer, 8), null, 0L, composer, 0b0000_0000, 0b0000_1100)
        }
    } as (Composer, Int) -> Unit
    /**
     * Each destination lambda below is a fixed object property, so whoever registers it receives
     * the same instance on every recomposition. Each one calls a single screen with the composer
     * and a flags value of 0.
     */
    internal val `lambda-3`: (l_2, NavBackStackEntry, Composer, Int) -> Unit =
        a_2(false, -1515671489) { navScope: l_2, navBackStackEntry: NavBackStackEntry, composer: Composer, i: Int ->
            QsmChoseModelScreen(composer, 0b0000_0000)
        } as (l_2, NavBackStackEntry, Composer, Int) -> Unit
    internal val `lambda-4`: (l_2, NavBackStackEntry, Composer, Int) -> Unit =
        a_2(false, -906847370) { navScope: l_2, navBackStackEntry: NavBackStackEntry, composer: Composer, i: Int ->
            Drives(composer, 0b0000_0000)
        } as (l_2, NavBackStackEntry, Composer, Int) -> Unit
    internal val `lambda-5`: (l_2, NavBackStackEntry, Composer, Int) -> Unit =
        a_2(false, -432869449) { navScope: l_2, navBackStackEntry: NavBackStackEntry, composer: Composer, i: Int ->
            LexiqueMedecal(composer, 0b0000_0000)
        } as (l_2, NavBackStackEntry, Composer, Int) -> Unit
    internal val `lambda-6`: (l_2, NavBackStackEntry, Composer, Int) -> Unit =
        a_2(false, 41108472) { navScope: l_2, navBackStackEntry: NavBackStackEntry, composer: Composer, i: Int ->
            MoreChoseTool(composer, 0b0000_0000)
        } as (l_2, NavBackStackEntry, Composer, Int) -> Unit
}

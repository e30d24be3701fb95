/*
 * Holds the drawer's composable lambdas as single shared instances: one element labelled with the
 * menu string, plus four navigation destination bodies that show SettingMainUI, NewIdea, VipMainUI
 * and OurTeamMain. Because they are properties of an object, each lambda is built once when the
 * object is first accessed and is then reused on every composition. The destination lambdas draw
 * their screen unconditionally, passing along only the composer and a flags value of 0.
 */
package com.renrinor.mymed

import O.g_2
import Q.X0_2
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import b0.a_2
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Idea.NewIdea
import com.renrinor.mymed.Settings.view.SettingMainUI
import com.renrinor.mymed.Team.OurTeamMain
import com.renrinor.mymed.Vip.view.VipMainUI
import r.l_2

object `ComposableSingletons$DrawerActivityKt` {
    /**
     * The body is skipped when the masked change flags equal 0b0010 and the composer allows
     * skipping. For example, changed 0b0110 masks to 0b0010 and can skip, while 0b0011 masks to
     * 0b0011 and always redraws.
     */
    internal val `lambda-1`: (Composer, Int) -> Unit = a_2(false, 1552221194) { composer: Composer, changed: Int ->
        if ((changed and 0b0000_1011) == 0b0000_0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            X0_2.b(g_2.a(), UiText.StringRes(R.string.menu).asString(composer, 8), null, 0L, composer, 0b0000_0000, 0b0000_1100)
        }
    } as (Composer, Int) -> Unit
    internal val `lambda-2`: (l_2, NavBackStackEntry, Composer, Int) -> Unit =
        a_2(false, 1447948417) { navScope: l_2, navBackStackEntry: NavBackStackEntry, composer: Composer, i: Int ->
            SettingMainUI(composer, 0b0000_0000)
        } as (l_2, NavBackStackEntry, Composer, Int) -> Unit
    internal val `lambda-3`: (l_2, NavBackStackEntry, Composer, Int) -> Unit =
        a_2(false, -1206512086) { navScope: l_2, navBackStackEntry: NavBackStackEntry, composer: Composer, i: Int ->
            NewIdea(composer, 0b0000_0000)
        } as (l_2, NavBackStackEntry, Composer, Int) -> Unit
    internal val `lambda-4`: (l_2, NavBackStackEntry, Composer, Int) -> Unit =
        a_2(false, -1435799543) { navScope: l_2, navBackStackEntry: NavBackStackEntry, composer: Composer, i: Int ->
            VipMainUI(composer, 0b0000_0000)
        } as (l_2, NavBackStackEntry, Composer, Int) -> Unit
    internal val `lambda-5`: (l_2, NavBackStackEntry, Composer, Int) -> Unit =
        a_2(false, -1665087000) { navScope: l_2, navBackStackEntry: NavBackStackEntry, composer: Composer, i: Int ->
            OurTeamMain(composer, 0b0000_0000)
        } as (l_2, NavBackStackEntry, Composer, Int) -> Unit
}

/*
 * Draws the bottom navigation bar from the view model's item list, but only while its visibility
 * flow holds true; before the first value arrives, true is assumed. Each item's selected state
 * comes from comparing the current back-stack route with the item title. The icon comes from the
 * view model's selectedIndex instead. A tap saves the old index as previosTab, stores the new
 * index, and navigates to the route that navigateToTargetString builds for it. Any exception from
 * that sequence goes to AppRepository's errorCrachHandler rather than propagating.
 */
package com.renrinor.mymed.Navigation.presentation

import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Navigation.viewmodel.BottomBarNavigationViewModel

/** 底部导航栏NavigationBar */
@Composable
fun BottomBarNavigationUi(rootNavController: NavHostController) {
  // 获取BottomBarNavigationViewModel
  val bottomBarNavigationViewModel: BottomBarNavigationViewModel = viewModel()
  // 监听当前导航栈顶的 NavBackStackEntry
  val navBackStackEntry by rootNavController.currentBackStackEntryFlow.collectAsState(initial = null)
  // 监听NavigatonBottomBar是否显示
  val navigationBottomBarStatus by
      bottomBarNavigationViewModel.bottomNavigationState.collectAsState(true)
  // When the flow emits false, nothing below is composed, so the bar takes no space.
  if (navigationBottomBarStatus) {
    NavigationBar() {
      // 遍历NavigationItem
      bottomBarNavigationViewModel.itemsBottomBar.forEachIndexed { index, navigationBottomBarItem ->
        // 是否选中
        // 当前路由与item标题（均转为小写）相等时为选中；没有当前路由时为未选中
        val selected =
            navBackStackEntry?.destination?.route?.lowercase()?.let {
              // Both sides are lowercased, so a route "Home" and a title "home" both become "home"
              // and match; a null entry or route yields false.
              it == navigationBottomBarItem.title.asString().lowercase()
            } ?: false
        NavigationBarItem(
            selected = selected,
            onClick = {
              try {
                //  消除高亮 更新上一个选中的tab Index
                bottomBarNavigationViewModel.previosTab.intValue =
                    bottomBarNavigationViewModel.selectedIndex.intValue
                // 更新选中Tab——Index 高亮
                bottomBarNavigationViewModel.selectedIndex.intValue = index
                // 底部bar导航
                rootNavController.navigate(
                    route = bottomBarNavigationViewModel.navigateToTargetString(index)) {
                      // Pops back to the graph's start destination, removing it too because
                      // inclusive is true, so repeated tab taps do not pile up entries.
                      popUpTo(rootNavController.graph.findStartDestination().id) {
                        // 导航到原目的地时，是否删除原目的地
                        inclusive = true
                      }
                      // Prevents pushing a second copy when the target route is already on top.
                      launchSingleTop = true
                      // Restores any state previously saved for the target route.
                      restoreState = true
                    }
              } catch (e: Exception) {
                // Navigation failures are reported here and swallowed, so the tap leaves the
                // indices already updated above.
                AppRepository()
                    .errorCrachHandler(
                        exception = e,
                        errorMessage = "error happen when navigation in the bottom navigation bar")
              }
            },
            label = { Text(text = navigationBottomBarItem.title.asString()) },
            icon = {
              BadgedBox(
                  badge = {
                    // 显示徽章数字
                    if (navigationBottomBarItem.badgeCount != null) {
                      // A non-null badgeCount takes precedence over hasNews; with both set, only
                      // the number appears.
                      Badge { Text(text = navigationBottomBarItem.badgeCount.toString()) }
                    }
                    // 显示小圆点
                    else if (navigationBottomBarItem.hasNews) {
                      Badge() // 无参数即会显示一个小圆点
                    }
                  }) {
                    // The icon choice reads selectedIndex, which only changes in onClick, not from
                    // the back-stack route.
                    Icon(
                        painter =
                            if (index == bottomBarNavigationViewModel.selectedIndex.intValue)
                                painterResource(id = navigationBottomBarItem.selectedIcon)
                            else painterResource(id = navigationBottomBarItem.unselectedIcon),
                        contentDescription = navigationBottomBarItem.title.asString())
                  }
            },
            alwaysShowLabel = true)
      }
    }
  }
}

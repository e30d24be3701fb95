package com.renrinor.mymed.Navigation.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * ComposableSingletons: 所有没有捕获的 composables 都是 app 中的单实列（只实例化一次的对象），无论多少次调用这些
 * composables，它们将始终返回相同的结果. 存储没有捕获的 composables 是因为它们不需要多次生成。这种简单的优化可以在某些情况下加快重组
 */
internal object ComposableSingletonsDrawerNavigationUi {
  // 空的徽章内容
  internal val lambda1: @Composable RowScope.() -> Unit = {}
}

package com.renrinor.mymed.ui.theme

import androidx.compose.ui.graphics.Color

// Colours of the right answers on the bookmark page, by system theme.
val correctAnswerDark = Color(0xFF81C784)
val correctAnswerLight = Color(0xFF2E7D32)

package palette

import androidx.compose.ui.graphics.Color

// Colours of the right answers on the bookmark page (values chosen here; the app's palette is not in the sources).
val correctAnswerDark = Color(0xFF81C784)
val correctAnswerLight = Color(0xFF2E7D32)

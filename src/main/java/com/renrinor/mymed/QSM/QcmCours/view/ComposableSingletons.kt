/*
 * Holds two composable lambdas for the QCM course VIP prompt. lambda_1 is a button label that runs
 * inside a RowScope. lambda_2 is a centered 18sp Nunito message. Both resolve their string
 * resources through UiText.asString each time they compose, so the text follows the current
 * locale.
 */
package com.renrinor.mymed.QSM.QcmCours.view

import Q.j0_2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.f_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.renrinor.mymed.Core.UiText

object ComposableSingletons  {



    object QsmChoseCourUIKt{



        // button label asking for a VIP code
        internal var lambda_1: @Composable RowScope.() -> Unit =
            QcmCoursVIPPopupMessage@{
                // Only the text is set here, so the button around it decides the label's style and
                // layout.
                Text(
                    text = UiText.StringRes(com.renrinor.mymed.R.string.get_vip_code,).asString()
                )
            }


        // centered message telling that the item needs VIP
        internal var lambda_2: @Composable () -> Unit = {
            Text(
                text = UiText.StringRes(com.renrinor.mymed.R.string.this_item_need_vip,).asString(),
                modifier = f_2.a,
                color = j0_2.a_5.current.f,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(com.renrinor.mymed.R.font.nunito)),
                textAlign = TextAlign.Center
            )
        }
    }
}

/*
 * Renders the proposition at one list index as a clickable card whose background color and inner
 * padding reflect the answer state. Each item keeps two remembered flags, one for a click and one
 * for a selection, which start as false and are handed to the click handler together with the view
 * model. The background color comes either from the one-click rules or from a chain of view-model
 * checks, and a separate chain picks the padding. The card is an outer node that wraps an inner
 * clickable node holding the proposition text, and the two nodes are closed in reverse order at
 * the end.
 */
package com.renrinor.mymed.QSM.presentation.components

import A6.r_2
import E0.E_2
import K.Z0_2
import Q.T5_2
import Q.i0_2
import Q.j0_2
import S0.y_2
import T.P0_2
import T.j_2
import T.n0_2
import T.s1_2
import T.t1_2
import android.content.Context
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.c_2
import com.renrinor.mymed.QSM.Quiz.model.QSMProposition
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel
import kotlin.jvm.internal.n_2
import m0.X_2
import n6.D_2
import y.N_2
import y.T_2

/**
 * Renders one quiz proposition as a clickable card. Its background color and padding depend on
 * whether the one-click style is used, whether the option was selected or clicked, whether the
 * user confirmed the choice and whether wrong answers were chosen.
 */

class QuizUiVerticalOptionItem(
    private val items: List<Any?>,
    private val isOneClickStyle: Boolean,
    private val quizViewModel: QuizViewModel,
    private val rightColor: Long,
    private val colorUsed: Long,
    private val choiseColor: Long,
    private val clickedPadding: N_2,
    private val normalPadding: N_2,
    private val applicationContext: Context,
) : n_2(4),
    r_2<z.d_2, Int, j_2, Int, D_2> {
    override fun invoke(scope: z.d_2, index: Int, composer: j_2, changed: Int): D_2 {
        var dirty = changed
        // When the caller leaves bits 1–2 (mask 6) empty, composer.H(scope) picks 4 or 2 for them;
        // bits 4–5 (mask 48) are filled the same way for the index with 32 or 16.
        if ((changed and 6) == 0) {
            dirty = changed or if (composer.H(scope)) 4 else 2
        }
        if ((changed and 48) == 0) {
            dirty = dirty or if (composer.h(index)) 32 else 16
        }
        // The mask 147 keeps bits 0, 1, 4 and 7, so only a value of 146 can skip. For example,
        // dirty 146 reaches composer.t(), while 162 (index marked 32) masks to 130 and always
        // renders.
        if ((dirty and 147) != 146 || !composer.t()) {
            // The cast requires each entry at a rendered index to be a QSMProposition; any other
            // type throws ClassCastException.
            val proposition = items[index] as QSMProposition
            composer.I(-1375242708)
            composer.I(-1014199940)
            var rememberedValue: Any? = composer.f()
            val empty = j_2.a_2.a
            val policy = s1_2.a
            // composer.f() returns the empty marker only when nothing is stored yet, so a new
            // false state is created with policy s1_2.a and passed to composer.C; on other passes
            // the returned object is used as it is.
            if (rememberedValue === empty) {
                rememberedValue =
                    Z0_2.j(
                        false,
                        policy,
                    )
                composer.C(rememberedValue)
            }
            val isClicked = rememberedValue as n0_2<Boolean>
            composer.B()
            composer.I(-1014195556)

            rememberedValue = composer.f()
            // The second slot follows the same pattern under its own group constant and becomes
            // the selection flag.
            if (rememberedValue === empty) {
                rememberedValue =
                    Z0_2.j(
                        false,
                        policy,
                    )
                composer.C(rememberedValue)
            }
            val isChoiceSelected = rememberedValue as n0_2<Boolean>
            composer.B()
            val modifierCompanion = androidx.compose.ui.d_2.a_2.a
            val fillMaxWidth = f_2.a
            val padding = 16f
            val cardModifier = e5.b_2.b(
                e_2.i(fillMaxWidth, padding, 7f, padding, 0f),
                F.g_2.a(padding),
            )
            // In one-click style, once wrong answers are chosen, a card with state 1 shows
            // rightColor and every other card shows field w of the color scheme; before that, the
            // click flag decides between rightColor and colorUsed.
            val color = if (isOneClickStyle) {
                composer.I(-1374836299)
                val colorUse = if (quizViewModel.isChoseWrongAnswers().value) {
                    if (proposition.state == 1) rightColor else (composer.r(j0_2.a_5) as i0_2).w
                } else {
                    if (isClicked.value) {
                        rightColor
                    } else {
                        colorUsed
                    }
                }
                composer.B()
                colorUse
            } else {
                composer.I(-1374004817)
                // The checks run in order and the first match wins. Before confirmation, a
                // selected card gets choiseColor and an unselected one gets field r. After
                // confirmation, wrong answers color state-1 cards with rightColor and others with
                // w, an all-correct finish colors state-1 cards with rightColor and others with r,
                // and otherwise the click flag decides. For example, a confirmed card whose state
                // is not 1 gets w when wrong answers were chosen.
                val colorUse = if (!quizViewModel.isUserConfirmedChoice().value &&
                    isChoiceSelected.value
                ) {
                    composer.I(-1373941639)
                    composer.B()
                    choiseColor
                } else if (!quizViewModel.isUserConfirmedChoice().value &&
                    !isChoiceSelected.value
                ) {
                    composer.I(-1373767140)
                    val textBase = (composer.r(j0_2.a_5) as i0_2).r
                    composer.B()
                    textBase
                } else if (quizViewModel.isChoseWrongAnswers().value) {
                    composer.I(-1373582628)
                    val colorWrong = if (proposition.state == 1) {
                        rightColor
                    } else {
                        (composer.r(j0_2.a_5) as i0_2).w
                    }
                    composer.B()
                    colorWrong
                } else if (quizViewModel.isUserFinishAnsweringAndAllAnswersAreTrue()) {
                    composer.I(-1373166701)
                    val colorCorrect = if (proposition.state == 1) {
                        rightColor
                    } else {
                        (composer.r(j0_2.a_5) as i0_2).r
                    }
                    composer.B()
                    colorCorrect
                } else {
                    composer.I(-1372803784)
                    composer.B()
                    if (isClicked.value) {
                        rightColor
                    } else {
                        colorUsed
                    }
                }
                composer.B()
                colorUse
            }
            val shape = X_2.a
            val backgroundModifier = androidx.compose.foundation.a_2.a(cardModifier, color, shape)
            val arrangement = y.d_2.a
            val alignment = f0.b_2.a_2.j

            // Outer layout node
            val measurePolicy = T_2.a(arrangement, alignment, composer, 0)
            val compositeKeyHash = composer.D()
            val localMap = composer.z()
            val materializedModifier = c_2.c(composer, backgroundModifier)
            val constructor = E0.g_2.a_2.b_4
            if (composer.v() !is T.d_2) {
                P0_2.d()
            }
            composer.s()
            if (composer.l()) {
                composer.u(constructor)
            } else {
                composer.A()
            }
            val setMeasurePolicy = E0.g_2.a_2.e
            t1_2.a(setMeasurePolicy, composer, measurePolicy)
            val setLocalMap = E0.g_2.a_2.d_4
            t1_2.a(setLocalMap, composer, localMap)
            val setCompositeKeyHash = E0.g_2.a_2.f
            if (composer.l() || composer.f() != compositeKeyHash) {
                J.m_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = E0.g_2.a_2.c_4
            t1_2.a(setModifier, composer, materializedModifier)

            // The padding chain is separate from the color chain. In one-click style, a
            // wrong-answer choice or a selected card gets clickedPadding; in the other style only
            // confirmation does, so a selected but unconfirmed card keeps normalPadding.
            val contentPadding = if (isOneClickStyle) {
                if (quizViewModel.isChoseWrongAnswers().value) {
                    clickedPadding
                } else if (isChoiceSelected.value) {
                    clickedPadding
                } else {
                    normalPadding
                }
            } else if (quizViewModel.isUserConfirmedChoice().value) {
                clickedPadding
            } else {
                normalPadding
            }
            val paddedModifier = e_2.e(modifierCompanion, contentPadding).j(fillMaxWidth)
            val cornerRadius = 14f
            val innerShapeModifier = e5.b_2.b(paddedModifier, F.g_2.b(padding, padding, cornerRadius, cornerRadius))
            val colorScheme = j0_2.a_5
            // The click handler receives both remembered flags, the proposition and the style, so
            // any flag it changes is read by the color and padding checks above on a later pass.
            val clickableModifier = androidx.compose.foundation.b_2.c(
                androidx.compose.foundation.a_2.a(innerShapeModifier, (composer.r(colorScheme) as i0_2).n, shape),
                false,
                null,
                `QuizUiVerticalKt$QuizUiVertical$1$2$2$2$1$1`(
                    quizViewModel,
                    applicationContext,
                    proposition,
                    isOneClickStyle,
                    isChoiceSelected,
                    isClicked,
                ),
                7,
            )

            // Inner clickable layout node
            val innerMeasurePolicy = T_2.a(arrangement, alignment, composer, 0)
            // The inner node repeats the outer node's setup steps with its own hash, map and
            // modifier, and reuses the constructor and setters read above.
            val innerKeyHash = composer.D()
            val innerLocalMap = composer.z()
            val innerMaterializedModifier = c_2.c(composer, clickableModifier)
            if (composer.v() !is T.d_2) {
                P0_2.d()
            }
            composer.s()
            if (composer.l()) {
                composer.u(constructor)
            } else {
                composer.A()
            }
            t1_2.a(setMeasurePolicy, composer, innerMeasurePolicy)
            t1_2.a(setLocalMap, composer, innerLocalMap)
            if (composer.l() || composer.f() != innerKeyHash) {
                J.m_2.b(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash)
            }
            t1_2.a(setModifier, composer, innerMaterializedModifier)
            // The proposition's proposal is the card's only text, colored with field s of the
            // color scheme.
            T5_2.b(
                proposition.proposal,
                e_2.g(modifierCompanion, 10f, 8f),
                (composer.r(colorScheme) as i0_2).s,
                E_2.k(15f, 4294967296L),
                null,
                y_2.i,
                null,
                0L,
                null,
                Y0.h_2(5),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                196656,
                0,
                130512,
            )
            // The first G closes the inner clickable node, the second closes the outer node, and B
            // closes the group opened with -1375242708 at the start.
            composer.G()
            composer.G()
            composer.B()
        } else {
            composer.w()
        }
        return D_2.a
    }
}

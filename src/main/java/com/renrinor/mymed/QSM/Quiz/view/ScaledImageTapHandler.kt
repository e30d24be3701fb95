/*
 * Coroutine body that waits for input on the explanation image and sets
 * quizViewModel.isShowScaledImage to true from both callbacks it registers. invoke builds a fresh
 * handler through create, which stores the scope in pointerScope, and then runs invokeSuspend on
 * that new handler.
 */
package com.renrinor.mymed.QSM.Quiz.view

import A6.l_2
import A6.p_2

import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel

import l0.c_2

import n6.D_2

import r6.d_2

import s6.a_2

import y0.C_2

/** Pointer input block that shows the scaled image on a double tap or a long press. */
internal class ScaledImageTapHandler(
    private val quizViewModel: QuizViewModel,
    completion: d_2<in ScaledImageTapHandler>?
) : t6.i(2, completion as d_2<Any?>?), p_2<C_2, d_2<in D_2>, Any?> {
    private var pointerScope: Any? = null
    private var label = 0

    override fun invoke(scope: C_2, completion: d_2<in D_2>): Any? {
        return (create(scope, completion) as ScaledImageTapHandler).invokeSuspend(D_2.a)
    }

    override fun create(value: Any?, completion: d_2<*>): d_2<D_2> {
        val handler = ScaledImageTapHandler(quizViewModel, completion as d_2<in ScaledImageTapHandler>)
        handler.pointerScope = value
        return handler as d_2<D_2>
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = a_2.COROUTINE_SUSPENDED
        val currentLabel = this.label
        // label is 0 on the first run and 1 after a resume; any other value throws.
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            n6.p_2.b(result)
        } else {
            n6.p_2.b(result)
            val scope = pointerScope as C_2
            val onDoubleTap = l_2<c_2, D_2> {
                quizViewModel.isShowScaledImage.value = true
                D_2.a
            }
            val onLongPress = l_2<c_2, D_2> {
                quizViewModel.isShowScaledImage.value = true
                D_2.a
            }
            // label is set to 1 before the call so that a later resume takes the first branch; if
            // v.I_2.d returns COROUTINE_SUSPENDED, that marker goes back to the caller.
            this.label = 1
            if (v.I_2.d(scope, onDoubleTap, onLongPress, null, null, this, 12) == suspended) {
                return suspended
            }
        }
        return D_2.a
    }
}

/*
 * Emits one item of the why dialog for a quiz round. It starts with a why icon of size 42 tinted
 * with the primary colour. When the question has an explanation image, it adds a box with that
 * image and a download icon in its corner. Last comes the explanation text. Tapping the image is
 * handled by ScaledImageTapHandler, a failed load goes to onImageLoadFailed, and the download icon
 * calls downloadImage. The text is drawn through j6.a_2.b when containsHtmlTags reports true, and
 * through T5_2.b otherwise.
 */
package com.renrinor.mymed.QSM.Quiz.view

import A6.l_2
import A6.q_2

import I2.s_2

import J.m_2

import J6.u_2

import Q.T5_2
import Q.X0_2
import Q.i0_2
import Q.j0_2

import T.P0_2
import T.j_2
import T.t1_2

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.c_2

import com.renrinor.mymed.AppResources
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.Downloader.AndroidDownloader
import com.renrinor.mymed.Downloader.DownloadMimeTypes
import com.renrinor.mymed.QSM.Quiz.model.quizItem
import com.renrinor.mymed.QSM.Quiz.viewmodel.QuizViewModel

import m0.B_2
import m0.X_2

import n6.D_2

import y.g_2

import y0.G_2

import z.d_2

/**
 * Item of the "why" dialog: an icon, the explanation image with a download
 * button when there is one, and the explanation text.
 */
internal class WhyDialogItemContent(
    private val round: quizItem,
    private val quizViewModel: QuizViewModel,
    private val context: Context
) : q_2<Any?, Any?, Any?, Any?> {
    /**
     * Casts the item scope to d_2, the composer to j_2 and changed to a Number, then delegates to
     * the typed invoke.
     */
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(itemScope as d_2, composer as j_2, (changed as Number).toInt())
        return D_2.a
    }

    fun invoke(itemScope: d_2, composer: j_2, changed: Int) {
        // Only composer.w() runs when changed masked with 0x51 equals 16 and composer.t() is true;
        // changed = 16 and changed = 48 both give 16, while changed = 1 gives 1 and always draws.
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.w()
        } else {
            val whyPainter = J0.b_2.a(composer, AppResources.drawable.why)
            val whyDescription: String = UiText.StringRes(AppResources.string.emoji_ask_why).asString(
                composer,
                8
            )
            val colorSchemeLocal = j0_2.a_5
            val primaryColor = (composer.r(colorSchemeLocal) as i0_2).a
            val modifier = androidx.compose.ui.d_2.a_2.a
            val iconSize = 42f
            // The icon passes 42 twice for its size with 5 as the last padding value; its colour
            // comes from the scheme read through j0_2.a_5.
            X0_2.a(
                whyPainter,
                whyDescription,
                e_2.j(f_2.f(f_2.p(modifier, iconSize), iconSize), 0f, 0f, 0f, 5f, 7),
                primaryColor,
                composer,
                392,
                0
            )
            composer.I(1736057514)
            // round.question must be non-null here and again for the text below, since the !!
            // throws a NullPointerException otherwise. The box is built only when the image path
            // is non-null and u_2.I returns false for it.
            val explanationImage: String? = round.question!!.explanation_image
            if (explanationImage != null && !u_2.I(explanationImage)) {
                // Box holding the explanation image and its download button
                val fillMaxWidth = f_2.a
                val boxMeasurePolicy = g_2.e(f0.b_2.a_2.e, false)
                val compositeKeyHash = composer.D()
                val localMap = composer.z()
                val materializedModifier = c_2.c(composer, fillMaxWidth)
                val nodeFactory = E0.g_2.a_2.b_4
                // As in the sheet layout, a composer.v() that is not a T.d_2 leads to P0_2.d() and
                // a NullPointerException.
                if (composer.v() !is T.d_2<*>) {
                    P0_2.d()
                    throw NullPointerException()
                }
                composer.s()
                if (composer.l()) {
                    composer.u(nodeFactory)
                } else {
                    composer.A()
                }
                t1_2.a(E0.g_2.a_2.e, composer, boxMeasurePolicy)
                t1_2.a(E0.g_2.a_2.d_4, composer, localMap)
                val setCompositeKeyHash = E0.g_2.a_2.f
                if (composer.l() || composer.f() != compositeKeyHash) {
                    m_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                t1_2.a(E0.g_2.a_2.c_4, composer, materializedModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // The image passes 200f to f_2.q and fills the width. Its pointer input runs
                // ScaledImageTapHandler with D_2.a as the key, so a double tap or a long press
                // sets isShowScaledImage.
                val imageModifier = G_2.a(
                    f_2.q(modifier, 200f, 0f, 2),
                    D_2.a,
                    ScaledImageTapHandler(quizViewModel, null)
                ).j(fillMaxWidth)
                // The same configUrlFromPath conversion is repeated in downloadImage, so the shown
                // image and the downloaded file come from one URL.
                val imageUrl = GeneraleCode.configUrlFromPath(explanationImage)
                val imageDescription = J0.e_2.s(
                    composer,
                    AppResources.string.explication_of_the_question_image
                )
                val contentScale = C0.j_2.a_2.c
                val singletons = `ComposableSingletons$QuizUiKt`.INSTANCE
                // The error callback hands the load error to onImageLoadFailed, which logs it and
                // shows a toast.
                s_2.a(
                    imageUrl,
                    imageDescription,
                    imageModifier,
                    singletons.`getLambda_11$app_release`(),
                    null,
                    singletons.`getLambda_12$app_release`(),
                    null,
                    null,
                    l_2<I2.d_2.b_2.b_3, D_2> { error -> onImageLoadFailed(context, error) },
                    null,
                    contentScale,
                    0f,
                    null,
                    0,
                    composer,
                    199680,
                    6,
                    15056
                )
                // The download icon sits at the f0.b_2.a_2.c alignment of the box, padded by 4 and
                // clipped to a shape built from 4. Its background is made from colour n of the
                // scheme with 0.5f, and a click calls downloadImage.
                val topEndModifier = boxScope.g(modifier, f0.b_2.a_2.c)
                val spacing = 4f
                val downloadModifier = androidx.compose.foundation.b_2.c(
                    a_2.a(
                        e5.b_2.b(e_2.f(topEndModifier, spacing), F.g_2.a(spacing)),
                        B_2.b(0.5f, (composer.r(colorSchemeLocal) as i0_2).n),
                        X_2.a
                    ),
                    false,
                    null,
                    A6.a_2<D_2> { downloadImage(round, context, quizViewModel) },
                    7
                )
                val downloadTint = (composer.r(colorSchemeLocal) as i0_2).o
                X0_2.a(
                    J0.b_2.a(composer, AppResources.drawable.download),
                    "download the image",
                    downloadModifier,
                    downloadTint,
                    composer,
                    56,
                    0
                )
                composer.G()
            }
            composer.B()
            // The explanation is turned into a String with toString() and then checked for HTML
            // tags to pick a renderer; both branches use e_2.g with 0 and 10.
            val text: String = round.question!!.explanation.toString()
            // Explanations containing HTML are rendered as HTML, others as plain text
            if (containsHtmlTags(text)) {
                composer.I(-2012595814)
                j6.a_2.b(
                    e_2.g(modifier, 0f, 10f),
                    text,
                    null,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    1048572
                )
                composer.B()
            } else {
                composer.I(-2012385014)
                T5_2.b(
                    text,
                    e_2.g(modifier, 0f, 10f),
                    0L,
                    0L,
                    null,
                    null,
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
                    48,
                    0,
                    131068
                )
                composer.B()
            }
        }
    }

    companion object {
        /**
         * Logs the error under the tag image and shows the image-load-failed message as a toast of
         * length 0, which is Toast.LENGTH_SHORT.
         */
        private fun onImageLoadFailed(context: Context, error: I2.d_2.b_2.b_3): D_2 {
            Log.e("image", error.toString())
            Toast.makeText(
                context,
                UiText.StringRes(AppResources.string.image_load_failed_please_check_your_internet_connection)
                    .asString(context),
                0
            ).show()
            return D_2.a
        }

        /**
         * Requires round.question and its explanation_image to be non-null; this holds when the
         * icon is drawn, because the icon sits inside the image box. The file name comes from
         * u_2.g0 applied to the URL with "/". The file is handed to AndroidDownloader as an image,
         * and isShowWhy is then set to false.
         */
        private fun downloadImage(
            round: quizItem,
            context: Context,
            quizViewModel: QuizViewModel
        ): D_2 {
            val fileName = u_2.g0(
                GeneraleCode.configUrlFromPath(round.question!!.explanation_image!!),
                "/"
            )
            AndroidDownloader(context).downloadFile(
                GeneraleCode.configUrlFromPath(round.question!!.explanation_image!!),
                "Downloading the image",
                "Downloading the image of the explication of the question are being in the background",
                DownloadMimeTypes.IMAGE,
                fileName
            )
            quizViewModel.isShowWhy.value = false
            return D_2.a
        }
    }
}

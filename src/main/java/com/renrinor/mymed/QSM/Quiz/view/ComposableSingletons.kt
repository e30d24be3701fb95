/*
 * Holds seventeen fixed composable lambdas for the quiz screen. Each is wrapped by a_2 with false
 * and its own integer key, and none captures outside values. Most render a label from a string
 * resource through T5_2.b, or an image or icon through X0_2.a or X0_2.b. Some call e3_2.a with
 * different modifiers. Each lambda first tests its changed flags and otherwise only calls
 * composer.w(). The one state shared outside the object is the edit icon cached in O.d_2.a, which
 * lambda_8 fills on first use.
 */
package com.renrinor.mymed.QSM.Quiz.view

import I2.d_2
import I2.z_2
import Q.T5_2
import Q.X0_2
import Q.e3_2
import Q.i0_2
import Q.j0_2
import S0.y_2
import E0.E_2
import T.j_2
import b0.a_2
import com.renrinor.mymed.R
import com.renrinor.mymed.Core.UiText
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.f_2
import m0.B_2
import m0.e0_2
import s0.m_2
import y.W_2

internal object `ComposableSingletons$QuizUiKt` {
	/**
	 * The body runs unless the changed bits under mask 0x281 equal exactly 128 and composer.t()
	 * returns true. For example, changed = 0x81 masks to 129, which is not 128, so e3_2.a is
	 * called whatever t() returns. This lambda passes no modifier, so the final argument is
	 * 0b00011111.
	 */
	internal val lambda_1: (z_2, d_2.b_2.c_2, j_2, Int) -> Unit = a_2(
		false, -1040921544, { scope: z_2, state: d_2.b_2.c_2, composer: j_2, changed: Int ->
			if (((changed and 0x281) != 128 || !composer.t())) e3_2.a(null, 0L, 0F, 0L, 0, composer, 0, 0b00011111)
			else composer.w()
		}
	)
	/**
	 * Shows the image_load_failed drawable with the connection-error text. The size comes from
	 * f_2.p and then f_2.f, both with 100F. The colour argument is field w of
	 * composer.r(j0_2.a_5). lambda_12 repeats this body exactly, so a change to one should be
	 * copied to the other.
	 */
	internal val lambda_2: (z_2, d_2.b_2.b_3, j_2, Int) -> Unit = a_2(
		false, -1855943614, { scope: z_2, state: d_2.b_2.b_3, composer: j_2, changed: Int ->
			if (((changed and 0x281) != 128 || !composer.t())) X0_2.a(
				J0.b_2.a(composer, R.drawable.image_load_failed),
				UiText.StringRes(R.string.image_load_failed_please_check_your_internet_connection)
					.asString(composer, 8),
				f_2.f(
					f_2.p(
						androidx.compose.ui.d_2.a_2.a, 100F
					), 100F
				),
				composer.r(j0_2.a_5).w,
				composer, 392, 0
			)
			else composer.w()
		}
	)
	/**
	 * The button-content lambdas use mask 0b01010001 (81) and stop short only when the masked
	 * value is 16. For example, changed = 0x11 gives 17, so the label is drawn.
	 */
	internal val lambda_3: (W_2, j_2, Int) -> Unit = a_2(
		false, -62630150, { outlinedButton: W_2, composer: j_2, changed: Int ->
			if (((changed and 0b01010001) != 16 || !composer.t())) T5_2.b(
				UiText.StringRes(R.string.see_why)
					.asString(composer, 8),
				null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
				composer, 0, 0, 131070
			)
			else composer.w()
		}
	)
	/**
	 * lambda_4 and lambda_6 have identical bodies: the edit_note label followed by the
	 * note_outline image. The image uses the same string as its description.
	 */
	internal val lambda_4: (W_2, j_2, Int) -> Unit = a_2(
		false, -2048270831, { outlinedButton: W_2, composer: j_2, changed: Int ->
			if (((changed and 0b01010001) != 16 || !composer.t())) {
				// The label passes a modifier from e_2.j, with 5F in the fourth position, together
				// with 48 and the mask 131068. lambda_3 passes a null modifier with 0 and 131070.
				T5_2.b(
					UiText.StringRes(R.string.edit_note)
						.asString(composer, 8),
					e_2.j(
						androidx.compose.ui.d_2.a_2.a, 0F, 0F, 5F, 0F, 11
					),
					0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
					composer, 48, 0, 131068
				)
				X0_2.a(
					J0.b_2.a(composer, R.drawable.note_outline),
					UiText.StringRes(R.string.edit_note)
						.asString(composer, 8),
					null, 0L, composer, 8, 12
				)
			} else composer.w()
		}
	)
	internal val lambda_5: (W_2, j_2, Int) -> Unit = a_2(
		false, -1909057545, { button: W_2, composer: j_2, changed: Int ->
			if (((changed and 0b01010001) != 16 || !composer.t())) T5_2.b(
				UiText.StringRes(R.string.next)
					.asString(composer, 8),
				null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
				composer, 0, 0, 131070
			)
			else composer.w()
		}
	)
	internal val lambda_6: (W_2, j_2, Int) -> Unit = a_2(
		false, 1822920419, { outlinedButton: W_2, composer: j_2, changed: Int ->
			if (((changed and 0b01010001) != 16 || !composer.t())) {
				T5_2.b(
					UiText.StringRes(R.string.edit_note)
						.asString(composer, 8),
					e_2.j(
						androidx.compose.ui.d_2.a_2.a, 0F, 0F, 5F, 0F, 11
					),
					0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
					composer, 48, 0, 131068
				)
				X0_2.a(
					J0.b_2.a(composer, R.drawable.note_outline),
					UiText.StringRes(R.string.edit_note)
						.asString(composer, 8),
					null, 0L, composer, 8, 12
				)
			} else composer.w()
		}
	)
	internal val lambda_7: (W_2, j_2, Int) -> Unit = a_2(
		false, 1131727428, { button: W_2, composer: j_2, changed: Int ->
			if (((changed and 0b01010001) != 16 || !composer.t())) T5_2.b(
				UiText.StringRes(R.string.check)
					.asString(composer, 8),
				null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
				composer, 0, 0, 131070
			)
			else composer.w()
		}
	)
	internal val lambda_8: (W_2, j_2, Int) -> Unit = a_2(
		false, -442852519, { textButton: W_2, composer: j_2, changed: Int ->
			if (((changed and 0b01010001) != 16 || !composer.t())) {
				val modifier = androidx.compose.ui.d_2.a_2.a
				// Unlike the other labels, this text is read with J0.e_2.s rather than
				// UiText.StringRes. It also sets a size argument built by E_2.k with 16F.
				T5_2.b(
					J0.e_2.s(composer, R.string.edit),
					e_2.j(modifier, 0F, 0F, 8F, 0F, 11),
					0L, E_2.k(16F, 4294967296L), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
					composer, 48, 0, 131060
				)
				val iconModifier = f_2.l(modifier, 24F)
				// The rounded edit icon is built on first use and cached afterwards
				var icon = O.d_2.a
				// The null test and the store into O.d_2.a are the only guard, so the builder code
				// runs again only while that field is null.
				if (icon == null) {
					val builder = s0.d_2.a_2("Rounded.Edit", 24F, 24F, 24F, 24F, 0L, 0, false, 96)
					val defaultFillType = m_2.a
					val fill = e0_2(B_2.b)
					val path = s0.e_2()
					// Two subpaths are added, each ending with path.a(). The remaining calls use
					// coordinates within the 24 by 24 box given to the builder.
					path.f(3.0F, 17.46F)
					path.h(3.04F)
					path.b(0.0F, 0.28F, 0.22F, 0.5F, 0.5F, 0.5F)
					path.c(3.04F)
					path.b(0.13F, 0.0F, 0.26F, -0.05F, 0.35F, -0.15F)
					path.d(17.81F, 9.94F)
					path.e(-3.75F, -3.75F)
					path.d(3.15F, 17.1F)
					path.b(-0.1F, 0.1F, -0.15F, 0.22F, -0.15F, 0.36F)
					path.a()
					path.f(20.71F, 7.04F)
					path.b(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F)
					path.e(-2.34F, -2.34F)
					path.b(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F)
					path.e(-1.83F, 1.83F)
					path.e(3.75F, 3.75F)
					path.e(1.83F, -1.83F)
					path.a()
					// The finished path data path.a is attached to the builder with the solid fill
					// from B_2.b. builder.b() then yields the icon that is drawn and cached.
					s0.d_2.a_2.a(builder, path.a, fill)
					icon = builder.b()
					O.d_2.a = icon
				}
				X0_2.b(
					icon,
					"",
					iconModifier,
					0L, composer, 432, 8
				)
			} else composer.w()
		}
	)
	/**
	 * Lambdas without a scope parameter use mask 0b1011 and skip only on a masked value of 2. For
	 * example, changed = 3 stays 3, so the body runs.
	 */
	internal val lambda_9: (j_2, Int) -> Unit = a_2(
		false, -711235062, { composer: j_2, changed: Int ->
			if (((changed and 0b1011) != 2 || !composer.t())) T5_2.b(
				UiText.StringRes(R.string.describe_you_problem_here)
					.asString(composer, 8),
				null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
				composer, 0, 0, 131070
			)
			else composer.w()
		}
	)
	internal val lambda_10: (W_2, j_2, Int) -> Unit = a_2(
		false, -1902596685, { button: W_2, composer: j_2, changed: Int ->
			if (((changed and 0b01010001) != 16 || !composer.t())) T5_2.b(
				UiText.StringRes(R.string.send_a_report)
					.asString(composer, 8),
				null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
				composer, 0, 0, 131070
			)
			else composer.w()
		}
	)
	/**
	 * Same test as lambda_1, but this passes an f_2.o modifier with 50F. For that reason the flags
	 * change to 6 and 0b00011110.
	 */
	internal val lambda_11: (z_2, d_2.b_2.c_2, j_2, Int) -> Unit = a_2(
		false, -1925438583, { scope: z_2, state: d_2.b_2.c_2, composer: j_2, changed: Int ->
			if (((changed and 0x281) != 128 || !composer.t())) e3_2.a(
				f_2.o(
					androidx.compose.ui.d_2.a_2.a, 50F, 0F, 0F, 14
				), 0L, 0F, 0L, 0, composer, 6, 0b00011110
			)
			else composer.w()
		}
	)
	internal val lambda_12: (z_2, d_2.b_2.b_3, j_2, Int) -> Unit = a_2(
		false, -1278570605, { scope: z_2, state: d_2.b_2.b_3, composer: j_2, changed: Int ->
			if (((changed and 0x281) != 128 || !composer.t())) X0_2.a(
				J0.b_2.a(composer, R.drawable.image_load_failed),
				UiText.StringRes(R.string.image_load_failed_please_check_your_internet_connection)
					.asString(composer, 8),
				f_2.f(
					f_2.p(
						androidx.compose.ui.d_2.a_2.a, 100F
					), 100F
				),
				composer.r(j0_2.a_5).w,
				composer, 392, 0
			)
			else composer.w()
		}
	)
	/**
	 * Both branches emit no content; the only possible work is composer.w() when the skip
	 * condition holds.
	 */
	internal val lambda_13: (j_2, Int) -> Unit = a_2(
		false, 477600738,
		{ composer: j_2, changed: Int -> if (((changed and 0b1011) != 2 || !composer.t())) Unit else composer.w() }
	)
	/**
	 * Calls e3_2.a with a modifier of 50F by 50F, using the same flags as lambda_11.
	 */
	internal val lambda_14: (z_2, d_2.b_2.c_2, j_2, Int) -> Unit = a_2(
		false, -1199136905, { scope: z_2, state: d_2.b_2.c_2, composer: j_2, changed: Int ->
			if (((changed and 0x281) != 128 || !composer.t())) {
				val modifier = androidx.compose.ui.d_2.a_2.a
				e3_2.a(
					f_2.f(
						f_2.p(
							modifier,
							50F
						), 50F
					), 0L, 0F, 0L, 0, composer, 6, 0b00011110
				)
			} else composer.w()
		}
	)
	internal val lambda_15: (j_2, Int) -> Unit = a_2(
		false,
		-1131137757,
		{ composer: j_2, changed: Int ->
			if ((changed and 0b1011) != 2 || !composer.t())
				// Draws the icon from M.a_2.a() with the next string. Its colour argument is field
				// b of composer.r(j0_2.a_5), unlike the w field used for the failure images.
				X0_2.b(
					M.a_2.a(), UiText.StringRes(R.string.next)
						.asString(composer, 8), null, composer.r(j0_2.a_5).b,
					composer, 0, 4
				)
			else composer.w()
		}
	)
	internal val lambda_16: (W_2, j_2, Int) -> Unit = a_2(
		false, -1160900419, { textButton: W_2, composer: j_2, changed: Int ->
			if (((changed and 0b01010001) != 16 || !composer.t())) T5_2.b(
				J0.e_2.s(composer, R.string.confirm),
				null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
				composer, 0, 0, 131070
			)
			else composer.w()
		}
	)
	/**
	 * Passes the 18F size from E_2.k and y_2.r in the sixth position. The flag 196608 and the mask
	 * 131030 differ from the plain labels accordingly.
	 */
	internal val lambda_17: (j_2, Int) -> Unit = a_2(
		false, -730055658, { composer: j_2, changed: Int ->
			if (((changed and 0b1011) != 2 || !composer.t())) T5_2.b(
				J0.e_2.s(composer, R.string.this_course_contains_many_mcqs),
				null, 0L, E_2.k(18F, 4294967296L), null, y_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
				composer, 196608, 0, 131030
			)
			else composer.w()
		}
	)
}

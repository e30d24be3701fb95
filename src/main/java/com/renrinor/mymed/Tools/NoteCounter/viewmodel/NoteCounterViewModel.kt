/*
 * Holds the state behind a grade-averaging screen, which is a set of per-module input strings, a
 * second set of "_reale" strings, and a flag for showing a dialog. It computes two averages.
 * `note` is a reactive weighted mean over NoteCounterDefault.annualNoteModules using each module's
 * own factor. `averageNote` parses the eight "_reale" strings and applies fixed weights, returning
 * null when any of them cannot be parsed. getReview turns a numeric result into a localized
 * comment by its whole-number part.
 */
package com.renrinor.mymed.Tools.NoteCounter.viewmodel

import androidx.compose.runtime.derivedStateOf

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

import android.content.Context

import androidx.lifecycle.ViewModel

import com.renrinor.mymed.Core.AppRepository
import com.renrinor.mymed.Core.GeneraleCode
import com.renrinor.mymed.Core.UiText
import com.renrinor.mymed.R
import com.renrinor.mymed.Tools.NoteCounter.model.NoteCounterDefault

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class NoteCounterViewModel : ViewModel() {

    /**
     * Used here only to report exceptions caught while computing averageNote.
     */
    private val repository = AppRepository()

    /**
     * Its text becomes the error message sent to the crash handler whenever averageNote fails, so
     * whatever callers have appended before that point is what gets reported.
     */
    private val notDoubleValues = StringBuilder()

    /**
     * Returns the live builder rather than a copy, so callers that append to it change the message
     * later used in averageNote's error reports.
     */
    fun getNotDoubleValues(): StringBuilder {
        return notDoubleValues
    }

    /**
     * Raw input strings start empty; with structural equality, writing a string equal to the
     * current one does not notify readers.
     */
    val anatomyNote                 = mutableStateOf("", structuralEqualityPolicy())
    val embryologyHistologyNote     = mutableStateOf("", structuralEqualityPolicy())
    val cytologyNote                = mutableStateOf("", structuralEqualityPolicy())
    val chimeNote                   = mutableStateOf("", structuralEqualityPolicy())
    val bioChimeNote                = mutableStateOf("", structuralEqualityPolicy())
    val bioPhysiqueNote             = mutableStateOf("", structuralEqualityPolicy())
    val bioStateInfoNote            = mutableStateOf("", structuralEqualityPolicy())
    val shhphisyologyNote           = mutableStateOf("", structuralEqualityPolicy())

    /**
     * These start at "0.0" so that averageNote yields 0.0 rather than null before the user enters
     * anything.
     */
    val anatomyNote_reale           = mutableStateOf("0.0", structuralEqualityPolicy())
    val embryologyHistologyNote_reale = mutableStateOf("0.0", structuralEqualityPolicy())
    val cytologyNote_reale          = mutableStateOf("0.0", structuralEqualityPolicy())
    val chimeNote_reale             = mutableStateOf("0.0", structuralEqualityPolicy())
    val bioChimeNote_reale          = mutableStateOf("0.0", structuralEqualityPolicy())
    val bioPhysiqueNote_reale       = mutableStateOf("0.0", structuralEqualityPolicy())
    val bioStateInfoNote_reale      = mutableStateOf("0.0", structuralEqualityPolicy())
    val shhphisyologyNote_reale     = mutableStateOf("0.0", structuralEqualityPolicy())

    // Annual average of all modules, weighted by each module's factor
    val note  = derivedStateOf {
        // Because it is derivedStateOf, it recomputes only when a state read inside it changes.
        // For example, notes 12 and 15 with factors 2 and 1 give (24 + 15) / 3 = 13.0.
        NoteCounterDefault.annualNoteModules.sumOf {
            GeneraleCode.ensureDouble(it.note.value) * it.factor
        }.div(
            NoteCounterDefault.annualNoteModules.sumOf {
                it.factor
            }
        )
    }

    /**
     * Toggled by the UI to show or hide the result dialog.
     */
    val isDialogNoteShow = mutableStateOf(false, structuralEqualityPolicy())

    /**
     * This is a getter, so it re-parses all eight strings on every read and caches nothing.
     */
    val averageNote: Double? get() {
        // Forcing English symbols with a '.' separator makes parsing independent of the device
        // locale.
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        symbols.decimalSeparator = '.'
        val decimalFormat = DecimalFormat("#.##", symbols)
        // BigDecimal parsing returns one consistent numeric type, instead of switching between
        // Long and Double depending on the text.
        decimalFormat.isParseBigDecimal = true

        try {
            // Commas are swapped for dots so that "12,5" parses as 12.5. DecimalFormat.parse reads
            // only a leading number, so "12abc" gives 12, while empty or non-numeric text throws
            // ParseException, which the generic catch below handles.
            var anatomy: Double = decimalFormat.parse(anatomyNote_reale.value.replace(',', '.'))?.toDouble()?:return null
            var embryologyHistology: Double = decimalFormat.parse(embryologyHistologyNote_reale.value.replace(',', '.'))?.toDouble()?:return null
            var cytology: Double = decimalFormat.parse(cytologyNote_reale.value.replace(',', '.'))?.toDouble()?:return null
            var chime: Double = decimalFormat.parse(chimeNote_reale.value.replace(',', '.'))?.toDouble()?:return null
            var bioChime: Double = decimalFormat.parse(bioChimeNote_reale.value.replace(',', '.'))?.toDouble()?:return null
            var bioPhysique: Double = decimalFormat.parse(bioPhysiqueNote_reale.value.replace(',', '.'))?.toDouble()?:return null
            var bioStateInfo: Double = decimalFormat.parse(bioStateInfoNote_reale.value.replace(',', '.'))?.toDouble()?:return null
            // Once all eight values are read, the divisor 14 equals six weights of 2 plus two
            // weights of 1. The sum is formatted to two decimals and parsed back, so a sum of 150
            // gives 10.714… and then 10.71.
            var shhphisyology: Double = decimalFormat.parse(shhphisyologyNote_reale.value.replace(',', '.'))?.toDouble()?:return null

            // Weighted average: every module counts twice except embryology-histology and physiology
            return decimalFormat.parse(String.format(Locale.ENGLISH, "%.2f", (2 * anatomy + embryologyHistology + 2 * cytology + 2 * chime + 2 * bioChime + 2 * bioPhysique + 2 * bioStateInfo + shhphisyology) / 14).replace(",", "."))?.toDouble()?:return null

        } catch (exception: NumberFormatException) {
            // Reports the exception with the builder's current text and yields null, the same
            // result as unparsable input.
            repository.errorCrachHandler(exception, errorMessage = notDoubleValues.toString())
            return null
        } catch (exception: Exception) {
            // Catches everything else, including the ParseException raised for empty strings, and
            // handles it the same way.
            repository.errorCrachHandler(exception, errorMessage = notDoubleValues.toString())
            return null
        }
    }



    /**
     * The value is truncated toward zero before matching, so 14.99 selects 14 and -0.5 selects 0.
     * NaN also converts to 0. Anything from -1 downward, or from 21 upward, falls to the else
     * branch.
     */
    fun getReview(context: Context, note: Double): String{

        return when (note.toInt()){
            0 -> UiText.StringRes(
                R.string.yalah_this_is_a_disaster_0_20_would_not_even_think_about_it_twice
            ).asString(context)
            1 -> UiText.StringRes(
                R.string.oh_my_extremely_disappointing_1_20_needs_to_hit_the_reset_button
            ).asString(context)
            2 -> UiText.StringRes(
                R.string.ehh_this_didn_t_work_out_2_20_totally_unsatisfying
            ).asString(context)
            3 -> UiText.StringRes(
                R.string.could_ve_been_worse_but_not_by_much_3_20_must_try_harder
            ).asString(context)
            4 -> UiText.StringRes(
                R.string.meh_seen_better_days_4_20_not_quite_there_yet
            ).asString(context)
            5 -> UiText.StringRes(
                R.string.average_joe_5_20_perfectly_balanced_as_all_things_should_be_but_could_be_better
            ).asString(context)
            6 -> UiText.StringRes(
                R.string.not_too_shabby_but_not_great_either_6_20_keep_at_it
            ).asString(context)
            7 -> UiText.StringRes(
                R.string.ya_du_potential_7_20_but_don_t_stop_here
            ).asString(context)
            8 -> UiText.StringRes(
                R.string.you_re_getting_there_8_20_quite_nice_actually
            ).asString(context)
            9 -> UiText.StringRes(
                R.string.whoa_you_surprised_me_9_20_so_close_to_greatness
            ).asString(context)
            10 ->UiText.StringRes(
                R.string.right_on_the_money_10_20_you_ve_got_it
            ).asString(context)
            11 ->UiText.StringRes(
                R.string.wah_good_stuff_11_20_you_re_on_the_right_track
            ).asString(context)
            12 ->UiText.StringRes(
                R.string.super_12_20_you_re_making_waves
            ).asString(context)
            13 ->UiText.StringRes(
                R.string.top_notch_13_20_you_ve_exceeded_what_i_expected
            ).asString(context)
            14 ->UiText.StringRes(
                R.string.brilliant_14_20_you_re_shining_bright
            ).asString(context)
            15 ->UiText.StringRes(
                R.string.almost_hit_the_jackpot_15_20_phenomenal_job
            ).asString(context)
            16 ->UiText.StringRes(
                R.string.ya_salam_16_20_you_ve_outdone_yourself
            ).asString(context)
            17 ->UiText.StringRes(
                R.string.incredible_just_incredible_17_20_you_re_a_star
            ).asString(context)
            18 ->UiText.StringRes(
                R.string.mind_blowing_18_20_truly_in_a_league_of_your_own
            ).asString(context)
            19 ->UiText.StringRes(
                R.string.next_level_19_20_i_m_speechless
            ).asString(context)
            // After truncation, any value from 20.0 up to just below 21, such as 20.7, lands here.
            20 ->UiText.StringRes(
                R.string.dzayer_power_20_20_absolute_legend_you_re_the_master_teach_me_your_ways
            ).asString(context)

            else -> UiText.StringRes(
                R.string.hmmm_no_comment_but_i_believe_in_second_chances
            ).asString(context)
        }
    }
}

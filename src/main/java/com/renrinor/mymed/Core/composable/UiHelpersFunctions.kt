/*
 * Maps medical module names to drawable icons and strips module names from titles.
 * getBestHelperIcon runs inside composition and checks a name against French literals and
 * localized string resources. deleteModulesNames removes the first listed module name from a
 * string and re-capitalizes what is left through capitalizeWord. The functions share no state.
 */
package com.renrinor.mymed.Core.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.renrinor.mymed.R
import com.renrinor.mymed.Core.UiText
import java.util.Locale
import java.util.regex.Pattern

object UiHelpersFunctions {

    // Matches a module name, in French or in its localized form, to its icon.
    @Composable
    fun getBestHelperIcon(name: String): Painter? = with(name) {
        // Branches are tried from top to bottom and the first match wins. Some branches also
        // accept the alternative spellings shown, and the biostatistics branch accepts two string
        // resources.
        val icon = when {
            this.equals("Anatomie", ignoreCase = true) || this.equals(UiText.StringRes(R.string.anatomy).asString(), ignoreCase = true) -> R.drawable.anatomy
            this.equals("Cytologie", ignoreCase = true) || this.equals(UiText.StringRes(R.string.cytology).asString(), ignoreCase = true) ->  R.drawable.cytology
            this.equals("Embryologie", ignoreCase = true) || this.equals(UiText.StringRes(R.string.embryology).asString(), ignoreCase = true) ->  R.drawable.embryo
            this.equals("Biochimie", ignoreCase = true) || this.equals(UiText.StringRes(R.string.bio_chemistry).asString(), ignoreCase = true) ->  R.drawable.bio_chimi
            this.equals("Histologie", ignoreCase = true) || this.equals("hisologie", ignoreCase = true) || this.equals(UiText.StringRes(R.string.histology).asString(), ignoreCase = true) ->  R.drawable.histology
            this.equals("Physiologie", ignoreCase = true) || this.equals("Phsyiologie", ignoreCase = true) || this.equals(UiText.StringRes(R.string.physiology).asString(), ignoreCase = true) ->  R.drawable.pysiology
            this.equals("SSH", ignoreCase = true) || this.equals(UiText.StringRes(R.string.shh).asString(), ignoreCase = true) ->  R.drawable.shh
            this.equals("Chimie", ignoreCase = true) || this.equals(UiText.StringRes(R.string.chime).asString(), ignoreCase = true) ->  R.drawable.chimi
            this.equals("Biophysique", ignoreCase = true) || this.equals(UiText.StringRes(R.string.bio_physique).asString(), ignoreCase = true) ->  R.drawable.bio_pysique_albert_inestien
            this.equals("Biostatistique", ignoreCase = true) || this.equals(UiText.StringRes(R.string.bio_state_informatique).asString(), ignoreCase = true) || this.equals(UiText.StringRes(R.string.bio_statistique).asString(), ignoreCase = true) ->  R.drawable.bio_statistique
            this.equals("Informatique", ignoreCase = true) || this.equals(UiText.StringRes(R.string.informatique).asString(), ignoreCase = true) ->  R.drawable.informatique
            this.equals("Secourisme", ignoreCase = true) || this.equals(UiText.StringRes(R.string.soucourisme).asString(), ignoreCase = true) ->  R.drawable.soucourism

            this.equals("Cardio-Respiratoire", ignoreCase = true) || this.equals(UiText.StringRes(R.string.cardio_respiratoire).asString(), ignoreCase = true) ->  R.drawable.cardio_respiratoire
            this.equals("Digestive", ignoreCase = true) || this.equals(UiText.StringRes(R.string.digestive).asString(), ignoreCase = true) ->  R.drawable.digistive
            this.equals("Rénale", ignoreCase = true) || this.equals(UiText.StringRes(R.string.renale).asString(), ignoreCase = true) ->  R.drawable.renila
            this.equals("Endocrinienne", ignoreCase = true) || this.equals(UiText.StringRes(R.string.endocrinienne).asString(), ignoreCase = true) ->  R.drawable.endocrinienne
            this.equals("Neurosensorielle", ignoreCase = true) || this.equals(UiText.StringRes(R.string.neurosensorielle).asString(), ignoreCase = true) ->  R.drawable.neurosensorielle
            this.equals("Génétique", ignoreCase = true) || this.equals(UiText.StringRes(R.string.genetique).asString(), ignoreCase = true) ->  R.drawable.g_n_tique
            this.equals("Immunologie", ignoreCase = true) || this.equals(UiText.StringRes(R.string.immunologie).asString(), ignoreCase = true) ->  R.drawable.immunologie

            else -> null
        }
        // painterResource is called only when a drawable was found, so an unmatched name reaches
        // the caller as null.
        return icon?.let { painterResource(it) }
    }


    fun deleteModulesNames(name: String): String = with(name) {
        val modules = listOf(
            "Anatomie",
            "Cytologie",
            "Embryologie",
            "Biochimie",
            "hisologie",
            "Histologie",
            "Phsyiologie",
            "Physiologie"
        )
        // Each name is lowercased and quoted so that it matches literally, then joined into one
        // alternation. With the case-insensitive and Unicode-case flags, the pattern matches any
        // listed name in any casing.
        val moduleNames = modules.joinToString(separator = "|") {
            Pattern.quote(it.lowercase(Locale.ROOT))
        }
        val pattern: Pattern = Pattern.compile(moduleNames, Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
        if (modules.isNotEmpty()) {
            // The loop only decides whether to rewrite the string. The text actually removed is
            // the first occurrence of any listed name found by the pattern, which need not be the
            // module that passed the check.
            for (module in modules) {
                // Only a string containing a listed name, ignoring case, is rewritten. Any other
                // string, including an empty one, is returned unchanged.
                if (this.contains(module, ignoreCase = true)) {
                    // The whole string is lowercased first, so the kept words lose their original
                    // casing except for the first letter that capitalizeWord restores.
                    var caseINsensitiveS = this.lowercase(Locale.ROOT)
                    caseINsensitiveS = pattern.matcher(caseINsensitiveS).replaceFirst("")
                    val dashIndex = caseINsensitiveS.indexOf("-")
                    if(dashIndex >= 0) {
                        caseINsensitiveS = caseINsensitiveS.replaceRange(dashIndex, dashIndex + "-".length, "").toString()
                    }
                    // For "Anatomie - Tête", the name is removed to give " - tête", and the dash
                    // is removed to give "  tête". Splitting on single spaces yields two empty
                    // words and "tête", which join back as "  Tête" and trim to "Tête".
                    val splitString = caseINsensitiveS.split(" ")
                        .joinToString(separator = " ") { word ->
                            if (word.isNotEmpty()) {
                                capitalizeWord(word)
                            } else {
                                word
                            }
                        }.trim()
                    // If nothing is left, as for "Anatomie" alone, the original string is returned
                    // instead of an empty one.
                    return splitString.ifEmpty { this }
                }
            }
        }
        return this
    }


    /**
     * Changes only the first character, and only when it is lowercase; the rest of the word is
     * appended unchanged.
     */
    private fun capitalizeWord(word: String): CharSequence {
        if (word.isNotEmpty()) {
            val first = word[0]
            var newWord: String = if (Character.isLowerCase(first)) {
                val titleCaseFirstChar: String = first.toString().uppercase(Locale.US)
                // If the uppercase form of a letter is several characters, its first character is
                // kept and the rest are lowercased, so "ßa" becomes "SS" and then "Ssa".
                if (titleCaseFirstChar.length > 1) {
                    if (first != '\u0149') { // uppercase first letter of 'ʼn' does not change.
                        titleCaseFirstChar[0] +
                                titleCaseFirstChar.substring(1).lowercase(Locale.ROOT)
                    } else {
                        titleCaseFirstChar
                    }
                } else {
                    // For a single character, title case is used when US and root uppercasing
                    // agree. This matters for letters such as 'ǆ', whose title case 'ǅ' differs
                    // from its uppercase 'Ǆ'.
                    if (titleCaseFirstChar == first.toString().uppercase(Locale.ROOT)) {
                        Character.toTitleCase(first).toString()
                    } else {
                        titleCaseFirstChar
                    }
                }
            } else {
                first.toString()
            }
            newWord += word.substring(1)
            return newWord
        }
        return word
    }
}

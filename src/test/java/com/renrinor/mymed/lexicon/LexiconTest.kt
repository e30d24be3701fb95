package com.renrinor.mymed.lexicon

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.renrinor.mymed.Lexique.model.database.Abbreviation
import com.renrinor.mymed.Lexique.model.database.Etymology
import com.renrinor.mymed.Lexique.viewmodel.LexiqueViewModale
import com.renrinor.mymed.AppStart
import com.renrinor.mymed.R
import com.renrinor.mymed.drives.MainTabs
import com.renrinor.mymed.drives.MainTabs.ctx
import com.renrinor.mymed.drives.MainTabs.db
import com.renrinor.mymed.drives.MainTabs.waitText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The lexicon tab of MainActivity, with rows put in its two Room tables (the bundled lists ship empty). */
@RunWith(RobolectricTestRunner::class)
class LexiconTest {
    @get:Rule val rule = createEmptyComposeRule()
    private fun s(id: Int) = ctx.getString(id)
    /** Nodes showing [t], the search field's own text left out. */
    private fun count(t: String) = rule.onAllNodes(hasText(t) and !hasSetTextAction()).fetchSemanticsNodes().size
    private val search get() = rule.onAllNodes(hasSetTextAction()).onFirst()

    @Before fun rows() {
        MainTabs.freshDatabase()
        AppStart.signIn()
        runBlocking {
            db.EtymologyDao().insertEtymologyItem(Etymology(0, "névralgie", "-algie", "douleur"))
            db.AbbreviationDao().insertAbbreviationItem(Abbreviation(0, "stroke", "accident vasculaire cérébral", "AVC"))
        }
    }

    /** Third tab: the etymology rows (with the initials avatar, two letters after "-"), then the abbreviation tab;
     *  the empty bundled lists are imported without a crash and their flags are set. */
    @Test fun tabsListTheirTables() {
        MainTabs.openTab(rule, R.string.lexique).use {
            rule.waitText("-algie")
            rule.onNodeWithText("douleur").assertExists()
            rule.onNodeWithText("-A").assertExists()
            rule.onNodeWithText("AVC").assertDoesNotExist()
            rule.onNodeWithText(s(R.string.abr_viations)).performClick()
            rule.waitText("AVC")
            rule.onNodeWithText("accident vasculaire cérébral").assertExists()
            rule.onNodeWithText("A").assertExists()
            rule.onNodeWithText("-algie").assertDoesNotExist()
            val flags = ctx.getSharedPreferences("Lexique", Context.MODE_PRIVATE)
            assertTrue(flags.contains("isUploadEtymologyDataToDatabase"))
            rule.waitUntil(5000) { flags.contains("isUploadedAbbreviationData") }
        }
    }

    /** Search looks in the current tab's table only: a word that is there shows, one that is not leaves no result. */
    @Test fun searchInCurrentTab() {
        MainTabs.openTab(rule, R.string.lexique).use {
            rule.waitText("-algie")
            search.performClick()
            search.performTextInput("AVC")             // an abbreviation, searched in the etymology tab
            rule.waitForIdle()
            assertEquals(0, count("AVC"))
            search.performTextClearance()
            search.performTextInput("alg")
            rule.waitUntil(5000) { count("-algie") == 2 }   // the list row and the search result
            search.performTextClearance()
            search.performTextInput("zzz")
            rule.waitUntil(5000) { count("-algie") == 1 }
        }
    }

    /** Tapping a word opens its page: signification/example for an etymology, French/English for an abbreviation. */
    @Test fun detailPages() {
        MainTabs.openTab(rule, R.string.lexique).use {
            rule.waitText("-algie")
            rule.onNodeWithText("-algie").performClick()
            rule.waitText(s(R.string.signification))
            rule.onNodeWithText(s(R.string.example)).assertExists()
            rule.onNodeWithText("douleur").assertExists()
            rule.onNodeWithText("névralgie").assertExists()
            it.onActivity { a -> a.onBackPressedDispatcher.onBackPressed() }
            rule.onNodeWithText(s(R.string.abr_viations)).performClick()
            rule.waitText("AVC")
            rule.onNodeWithText("AVC").performClick()
            rule.waitText(s(R.string.francais))
            rule.onNodeWithText(s(R.string.anglaise)).assertExists()
            rule.onNodeWithText("accident vasculaire cérébral").assertExists()
            rule.onNodeWithText("stroke").assertExists()
        }
    }

    /** After the abbreviation tab is chosen, search looks in the abbreviations. */
    @Test fun searchInAbbreviationTab() {
        MainTabs.openTab(rule, R.string.lexique).use {
            rule.onNodeWithText(s(R.string.abr_viations)).performClick()
            rule.waitText("AVC")
            search.performClick()
            search.performTextInput("AV")
            rule.waitUntil(5000) { count("AVC") == 2 }   // the list row and the search result
        }
    }

    /** A definition or example holding "?", "%" or "#" opens whole on its page. */
    @Test fun detailPageKeepsQuestionMarkPercentHash() {
        runBlocking { db.EtymologyDao().insertEtymologyItem(Etymology(0, "50 % des cas, voir #2", "cardio-", "cœur ? vaisseaux")) }
        MainTabs.openTab(rule, R.string.lexique).use {
            rule.waitText("cardio-")
            rule.onNodeWithText("cardio-").performClick()
            rule.waitText(s(R.string.signification))
            rule.onNodeWithText("cœur ? vaisseaux").assertExists()
            rule.onNodeWithText("50 % des cas, voir #2").assertExists()
        }
    }

    /** The bundled abbreviation list is imported as listed: the abbreviation is the word, the English stays English
     *  (the shipped list is empty: the import is handed a one-row list in an asset package of the test's own). */
    @Test fun bundledAbbreviationsImportedAsListed() {
        val apk = File.createTempFile("lexique", ".apk").apply { deleteOnExit() }
        ZipOutputStream(apk.outputStream()).use {
            it.putNextEntry(ZipEntry("assets/abreviation.json"))
            it.write("""[{"ANGLAIS":"myocardial infarction","FRANCAIS":"infarctus du myocarde","MOT":"IDM"}]""".toByteArray())
        }
        val assets = AssetManager::class.java.getDeclaredConstructor().newInstance()
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)
        LexiqueViewModale().getAbriviationItems(object : ContextWrapper(ctx) { override fun getAssets() = assets })
        val flags = ctx.getSharedPreferences("Lexique", Context.MODE_PRIVATE)
        rule.waitUntil(5000) { flags.contains("isUploadedAbbreviationData") }
        MainTabs.openTab(rule, R.string.lexique).use {
            rule.onNodeWithText(s(R.string.abr_viations)).performClick()
            rule.waitText("IDM")
            rule.onNodeWithText("IDM").performClick()
            rule.waitText(s(R.string.anglaise))
            rule.onNodeWithText("infarctus du myocarde").assertExists()
            rule.onNodeWithText("myocardial infarction").assertExists()
        }
    }
}

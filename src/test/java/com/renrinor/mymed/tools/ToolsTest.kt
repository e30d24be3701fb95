package com.renrinor.mymed.tools

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.renrinor.mymed.AppStart
import com.renrinor.mymed.Downloader.AndroidDownloader
import com.renrinor.mymed.Downloader.DownloadMimeTypes
import com.renrinor.mymed.R
import com.renrinor.mymed.Tools.books.model.Books
import com.renrinor.mymed.drives.MainTabs
import com.renrinor.mymed.drives.MainTabs.ctx
import com.renrinor.mymed.drives.MainTabs.db
import com.renrinor.mymed.drives.MainTabs.waitGone
import com.renrinor.mymed.drives.MainTabs.waitText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

/** The tools tab of MainActivity: the list, the grade calculator, books, the exam countdown and downloads. */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private fun s(id: Int) = ctx.getString(id)

    @Before fun online() {
        MainTabs.freshDatabase()
        AppStart.network(true)
    }

    /** The calculator is offered to first-year users only; books and the countdown to all. */
    @Test fun toolsListByYear() {
        AppStart.signIn("Premier")
        MainTabs.openTab(rule, R.string.more).use {
            rule.onNodeWithText(s(R.string.calculate_note)).assertExists()
            rule.onNodeWithText(s(R.string.pdf_books)).assertExists()
            rule.onNodeWithText(s(R.string.time_until_exam)).assertExists()
        }
        AppStart.signIn("Deuxieme")
        MainTabs.openTab(rule, R.string.more).use {
            rule.onNodeWithText(s(R.string.calculate_note)).assertDoesNotExist()
            rule.onNodeWithText(s(R.string.pdf_books)).assertExists()
            rule.onNodeWithText(s(R.string.time_until_exam)).assertExists()
        }
    }

    /** Eight grades give the weighted average in the dialog; text that is not a number is not taken,
     *  a grade over 20 is refused with its toast. */
    @Test fun gradeCalculator() {
        AppStart.signIn("Premier")
        MainTabs.openTab(rule, R.string.more).use {
            rule.onNodeWithText(s(R.string.calculate_note)).performClick()
            rule.waitText(s(R.string.anatomy))
            val fields = rule.onAllNodes(hasSetTextAction())
            assertEquals(8, fields.fetchSemanticsNodes().size)
            for (i in 0 until 8) fields[i].performTextInput("12")
            fields[0].performTextClearance()
            fields[0].performTextInput("abc")
            assertEquals("", fields[0].fetchSemanticsNode().config[SemanticsProperties.EditableText].text)   // not taken
            fields[0].performTextInput("25")
            assertEquals(s(R.string._20_is_the_max), ShadowToast.getTextOfLatestToast())
            fields[0].performTextInput("14")
            rule.onNodeWithText(s(R.string.what_is_my_note)).performScrollTo().performClick()
            // (2*14 + 12 + 2*12*5 + 12) / 14 = 12.29
            rule.waitText("12.29/\u00B2\u2070")
        }
    }

    /** On a device whose locale writes Arabic digits, the average keeps its fraction. */
    @Test fun gradeCalculatorInArabicLocale() {
        AppStart.signIn("Premier")
        val before = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("ar-EG"))
        try {
            MainTabs.openTab(rule, R.string.more).use {
                rule.onNodeWithText(s(R.string.calculate_note)).performClick()
                rule.waitText(s(R.string.anatomy))
                val fields = rule.onAllNodes(hasSetTextAction())
                fields[0].performTextInput("14")
                for (i in 1 until 8) fields[i].performTextInput("12")
                rule.onNodeWithText(s(R.string.what_is_my_note)).performScrollTo().performClick()
                rule.waitText("12.29/\u00B2\u2070")
            }
        } finally {
            Locale.setDefault(before)
        }
    }

    /** The first module's books come from the stub and are kept in Room; another module without books shows
     *  its empty state; a book report reaches the stub. */
    @Test fun booksListAndReport() {
        val text = "broken pdf " + AppStart.signIn("Premier")
        MainTabs.openTab(rule, R.string.more).use {
            rule.onNodeWithText(s(R.string.pdf_books)).performClick()
            // each book shows as its cover, named by the book (its title text hides once the cover loads)
            rule.waitUntil(15000) { rule.onAllNodesWithContentDescription("Anatomie humaine — Membre supérieur").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithContentDescription("Anatomie humaine — Membre inférieur").assertExists()
            assertEquals(2, runBlocking { db.bookDao().getBooksByModule("Anatomie") }.size)

            rule.onAllNodesWithContentDescription("Alert")[0].performClick()
            rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput(text)
            rule.onNodeWithText(s(R.string.send_a_report)).performClick()
            rule.waitUntil(10000) { AppStart.server.state().reports().any { it.report() == text } }
            val report = AppStart.server.state().reports().single { it.report() == text }
            assertEquals("1", report.itemId())

            rule.onAllNodesWithText(s(R.string.cytology)).onFirst().performClick()
            rule.waitText(s(R.string.no_book_db))
            rule.onNodeWithContentDescription("Anatomie humaine — Membre supérieur").assertDoesNotExist()
        }
    }

    /** The countdown lists the stub's exam dates, ticks, and a faculty can be hidden; the row left counts to its own date. */
    @Test fun examCountdown() {
        AppStart.signIn("Premier")
        MainTabs.openTab(rule, R.string.more).use {
            rule.onNodeWithText(s(R.string.time_until_exam)).performClick()
            rule.waitText("Faculté d'Alger")
            rule.onNodeWithText("Faculté de Constantine").assertExists()
            val clock = Regex("\\d{2,}:\\d\\d:\\d\\d:\\d\\d")
            fun shown() = rule.onAllNodes(hasText(":", substring = true)).fetchSemanticsNodes()
                .mapNotNull { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() }
                .firstOrNull { clock.matches(it) }
            rule.waitUntil(5000) { shown() != null }
            val first = shown()
            rule.waitUntil(5000) { shown().let { it != null && it != first } }
            rule.onAllNodesWithContentDescription(s(R.string.delete_this_faculty))[0].performClick()
            rule.waitGone("Faculté d'Alger")
            rule.onNodeWithText("Faculté de Constantine").assertExists()
            // the row now shown counts down to Constantine's date, tick after tick
            val constantine = SimpleDateFormat("dd/MM/yyyy-HH:mm", Locale.getDefault()).parse("21/06/2027-09:00")!!.time
            fun offset(t: String) = t.split(":").map(String::toLong).let { (d, h, m, x) -> ((d * 24 + h) * 60 + m) * 60 + x } * 1000 -
                (constantine - System.currentTimeMillis())
            rule.waitUntil(5000) { shown()?.let { abs(offset(it)) < 3000 } == true }
            val ticks = mutableMapOf<String, Long>()
            rule.waitUntil(8000) { shown()?.let { t -> ticks.getOrPut(t) { offset(t) } }; ticks.size >= 4 }
            assertTrue(ticks.toString(), ticks.values.all { abs(it) < 3000 })
        }
        val blocked = ctx.getSharedPreferences("timeUntilExam", Context.MODE_PRIVATE).getString("blockedList", null)
        assertTrue(blocked!!.contains("Alger"))
    }

    /** Back from a tool opened from the list returns to the tools list. */
    @Test fun backFromToolToList() {
        AppStart.signIn("Premier")
        MainTabs.openTab(rule, R.string.more).use { scenario ->
            rule.onNodeWithText(s(R.string.pdf_books)).performClick()
            rule.waitUntil(15000) { rule.onAllNodesWithContentDescription("Anatomie humaine — Membre supérieur").fetchSemanticsNodes().isNotEmpty() }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            rule.waitText(s(R.string.time_until_exam))
            rule.onNodeWithText(s(R.string.pdf_books)).assertExists()
        }
    }

    /** Offline, the books stored in Room for the module are shown. */
    @Test fun offlineBooksFromRoom() {
        AppStart.signIn("Premier")
        AppStart.network(false)
        runBlocking { db.bookDao().insertBook(Books(900, "Kept book", "https://books.example/kept.pdf", null, "Anatomie")) }
        MainTabs.openTab(rule, R.string.more).use {
            rule.onNodeWithText(s(R.string.pdf_books)).performClick()
            rule.waitText("Kept book")
        }
    }

    /** Offline, the countdown shows the exam dates saved earlier, less the faculties hidden before. */
    @Test fun offlineExamDatesFromCacheLessHidden() {
        AppStart.signIn("Premier")
        AppStart.network(false)
        val hidden = """{"location":"Hidden faculty","date":"01/01/2099-08:00"}"""
        ctx.getSharedPreferences("timeUntilExam", Context.MODE_PRIVATE).edit()
            .putString("univList", """[{"location":"Kept faculty","date":"01/01/2099-08:00"},$hidden]""")
            .putString("blockedList", "[$hidden]").commit()
        MainTabs.openTab(rule, R.string.more).use {
            rule.onNodeWithText(s(R.string.time_until_exam)).performClick()
            rule.waitText("Kept faculty")
            rule.onNodeWithText("Hidden faculty").assertDoesNotExist()
        }
    }

    /** A download is handed to DownloadManager; its completion broadcast shows the snackbar in MainActivity. */
    @Test fun downloadCompletesWithSnackbar() {
        AppStart.signIn("Premier")
        MainTabs.openTab(rule, R.string.more).use {
            val id = AndroidDownloader(ctx).downloadFile("http://localhost:8765/storage/x.pdf", "t", "d", DownloadMimeTypes.IMAGE, "x.pdf")
            val dm = ctx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            assertEquals("http://localhost:8765/storage/x.pdf", shadowOf(shadowOf(dm).getRequest(id)).uri.toString())
            ctx.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            rule.waitText("Download image  finished!", sub = true)
            rule.onNodeWithText("Open").assertExists()
        }
    }
}

package com.renrinor.mymed.qcm

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.renrinor.mymed.AppStart
import com.renrinor.mymed.Core.AppDatabase
import com.renrinor.mymed.DrawerActivity
import com.renrinor.mymed.MainActivity
import com.renrinor.mymed.QSM.QcmCours.model.database.CoursEntitiy
import com.renrinor.mymed.QSM.QcmSources.model.database.QcmSources
import com.renrinor.mymed.QSM.model.QcmUpdateController
import com.renrinor.mymed.QSM.QcmSources.viewmodel.QcmSourcesViewModel
import com.renrinor.mymed.QSM.Quiz.QuizActivity
import com.renrinor.mymed.R
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class QcmTabTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val ctx: Context get() = ApplicationProvider.getApplicationContext()
    private fun str(id: Int) = ctx.getString(id)
    private fun has(t: String) = rule.onAllNodesWithText(t, substring = true).fetchSemanticsNodes().isNotEmpty()
    private fun click(t: String) { rule.onNodeWithText(t, substring = true).performClick(); rule.waitForIdle() }
    private fun prefs(name: String) = ctx.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** A logged-in user of the given year (none: no year stored) on MainActivity, whose first tab is the QCM tab. */
    private fun openMain(year: String?): ActivityScenario<MainActivity> {
        AppStart.server
        AppStart.network(true)
        prefs("login").edit().putBoolean("isLogin", true).apply { if (year != null) putString("year", year) }.commit()
        return ActivityScenario.launch(Intent(ctx, MainActivity::class.java))
    }

    private fun nextStarted(scenario: ActivityScenario<MainActivity>): Intent {
        var next: Intent? = null
        rule.waitUntil(5000) { scenario.onActivity { next = shadowOf(it).nextStartedActivity }; next != null }
        return next!!
    }

    /** First year: modules, a source from the stub, its download (counts stored), its courses, a free course opened. */
    @Test
    fun firstYearDownloadsASourceAndOpensACourse() {
        val scenario = openMain("Premier")
        rule.waitUntil(20000) { has(str(R.string.anatomy)) }
        assertTrue(has(str(R.string.cytology)))
        assertFalse(has(str(R.string.cardio_respiratoire)))
        click(str(R.string.anatomy))
        rule.waitUntil(20000) { has("Faculté d'Alger") }
        assertTrue(has(str(R.string.click_to_download_qsm)))
        click("Faculté d'Alger")
        rule.waitUntil(20000) { prefs("qsm").contains("1_1_number_qsm") }
        assertEquals("9 QSM", prefs("qsm").getString("1_1_number_qsm", null))
        assertTrue(prefs("download").getBoolean("1_1", false))
        rule.waitUntil(5000) { has("Download complete") }
        rule.onAllNodesWithText("Ok").onLast().performClick(); rule.waitForIdle()
        // without leaving the tab, the row shows the source's count and the next tap opens its courses
        assertTrue(has("9 QSM"))
        click("Faculté d'Alger")
        rule.waitUntil(10000) { has("Ostéologie") }
        assertTrue(has("Myologie"))
        assertTrue(has("4 QCM"))
        click("Ostéologie")
        val quiz = nextStarted(scenario)
        assertEquals(QuizActivity::class.java.name, quiz.component!!.className)
        assertEquals(listOf("1", "1", "101"), listOf("module", "source", "cour").map { quiz.getStringExtra(it) })
    }

    /** The fourth course of a source is behind VIP: its dialog's button opens DrawerActivity on the VIP page. */
    @Test
    fun fourthCourseShowsTheVipDialog() {
        runBlocking {
            val dao = AppDatabase.DatabaseManager.getDatabase(ctx).coursesDao()
            for (i in 1..4) dao.addCour(CoursEntitiy(id = 8800 + i, module_id = 2, cour_name = "Cours vip $i", year = "Premier", source_id = 2, qcmCount = i))
        }
        prefs("download").edit().putBoolean("2_2", true).commit()
        prefs("qsm").edit().putString("2_2_number_qsm", "10 QSM").commit()
        val scenario = openMain("Premier")
        rule.waitUntil(20000) { has(str(R.string.cytology)) }
        click(str(R.string.cytology))
        rule.waitUntil(20000) { has("Faculté de Constantine") }
        click("Faculté de Constantine")
        rule.waitUntil(10000) { has("Cours vip 4") }
        click("Cours vip 4")
        rule.waitUntil(5000) { has(str(R.string.to_vip_screen)) }
        click(str(R.string.to_vip_screen))
        val drawer = nextStarted(scenario)
        assertEquals(DrawerActivity::class.java.name, drawer.component!!.className)
        assertEquals(str(R.string.vip), drawer.getStringExtra("target"))
    }

    /** Second year: the second-year modules. */
    @Test
    fun secondYearSeesItsModules() {
        openMain("Deuxieme")
        rule.waitUntil(20000) { has(str(R.string.cardio_respiratoire)) }
        assertFalse(has(str(R.string.anatomy)))
    }

    /** No year stored: the empty-state message instead of modules. */
    @Test
    fun noYearShowsTheEmptyMessage() {
        openMain(null)
        rule.waitUntil(20000) { has(str(R.string.you_have_to_choose_your_year_to_show_the_module_please_go_to_the_settings_and_adjust_it)) }
        assertFalse(has(str(R.string.anatomy)))
    }

    /** The stub server up, the device online, a first-year user. */
    private fun onlineFirstYear() {
        AppStart.server
        AppStart.network(true)
        prefs("login").edit().putString("year", "Premier").commit()
    }

    /** Sources fetched once are kept in Room and shown offline. */
    @Test
    fun keptSourcesShowOffline() {
        onlineFirstYear()
        val first = QcmSourcesViewModel()
        runBlocking(Dispatchers.IO) { first.setUpSources(ctx) }
        shadowOf(ctx.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        assertFalse(com.renrinor.mymed.Core.GeneraleCode.isNetworkConnectionAvailable(ctx))
        val offline = QcmSourcesViewModel()
        runBlocking(Dispatchers.IO) { offline.setUpSources(ctx) }
        assertEquals(listOf("Faculté d'Alger", "Faculté de Constantine"), offline.sourcesList.value.map { it.name }.sorted())
    }

    /** A source downloaded for module 12 (source 3) does not pass for source 23 of module 1: that row still offers
     *  its download, and a tap asks the stub for it (which has no question there). */
    @Test
    fun anotherPairsDownloadDoesNotCount() {
        runBlocking(Dispatchers.IO) {
            AppDatabase.DatabaseManager.getDatabase(ctx).QcmSourcesDao().addSources(listOf(QcmSources(id = 23, name = "Faculté d'Oran", available_for_years = "Premier")))
        }
        QcmUpdateController.setSourceOfModuleAsDownloaded(ctx, 12, 3)
        openMain("Premier")
        rule.waitUntil(20000) { has(str(R.string.anatomy)) }
        click(str(R.string.anatomy))
        rule.waitUntil(20000) { has("Faculté d'Oran") }
        assertEquals(3, rule.onAllNodesWithText(str(R.string.click_to_download_qsm)).fetchSemanticsNodes().size)
        click("Faculté d'Oran")
        rule.waitUntil(10000) { has(str(R.string.no_qsm)) }
    }

    /** The sources screen left while the questions are being fetched (its scope ends): the download ends too, and
     *  no wait dialog is left up for the next visit. */
    @Test
    fun downloadEndsWhenTheScreenIsLeft() {
        onlineFirstYear()
        val model = QcmSourcesViewModel()
        runBlocking(Dispatchers.IO) { launch { cancel(); model.storeQcm(ctx, 1, 1) }.join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(model.isDownloading.value)
    }
}

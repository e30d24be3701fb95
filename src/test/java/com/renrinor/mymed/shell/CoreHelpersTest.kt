/*
 * Checks how a course list shows titles that carry a module name. The test resets the Room
 * database through MainTabs and inserts two courses that both have module_id 2 and source_id 2. It
 * marks that pair as downloaded and gives it a QSM count in preferences, then signs in as a
 * first-year user with the network on. It clicks through the cytology module and the Constantine
 * source until the list appears, and counts nodes whose text matches exactly.
 */
package com.renrinor.mymed.shell

import android.content.Context
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.renrinor.mymed.AppStart
import com.renrinor.mymed.MainActivity
import com.renrinor.mymed.QSM.QcmCours.model.database.CoursEntitiy
import com.renrinor.mymed.R
import com.renrinor.mymed.drives.MainTabs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Core's helpers as the screens use them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CoreHelpersTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val ctx: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * onAllNodesWithText matches the whole text by default, so a title that still carried its
     * module name would not count as its shortened form.
     */
    private fun count(t: String) = rule.onAllNodesWithText(t).fetchSemanticsNodes().size

    /** A course list drops the module name from a course title; a title that is only a module name stays whole. */
    @Test
    fun courseTitlesLoseTheirModuleName() {
        MainTabs.freshDatabase()
        runBlocking {
            val dao = MainTabs.db.coursesDao()
            dao.addCour(CoursEntitiy(id = 8901, module_id = 2, cour_name = "Histologie - Tissu conjonctif", year = "Premier", source_id = 2, qcmCount = 3))
            dao.addCour(CoursEntitiy(id = 8902, module_id = 2, cour_name = "Cytologie", year = "Premier", source_id = 2, qcmCount = 2))
        }
        // The key "2_2" pairs the two ids that the inserted courses share, both 2, so the list
        // reads them as already downloaded.
        ctx.getSharedPreferences("download", Context.MODE_PRIVATE).edit().putBoolean("2_2", true).commit()
        ctx.getSharedPreferences("qsm", Context.MODE_PRIVATE).edit().putString("2_2_number_qsm", "5 QSM").commit()
        ctx.getSharedPreferences("version", Context.MODE_PRIVATE).edit().putInt("version", 46).commit()
        AppStart.signIn("Premier")
        AppStart.network(true)
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(20000) { count(ctx.getString(R.string.cytology)) > 0 }
            rule.onNodeWithText(ctx.getString(R.string.cytology)).performClick()
            rule.waitUntil(20000) { count("Faculté de Constantine") > 0 }
            rule.onNodeWithText("Faculté de Constantine").performClick()
            // "3 QCM" is the first course's qcmCount, so it appearing shows the list has loaded
            // before any title is counted.
            rule.waitUntil(10000) { count("3 QCM") > 0 }
            // Worked case: "Histologie - Tissu conjonctif" is expected as "Tissu Conjonctif", with
            // the part before " - " dropped and the rest in title case. "Cytologie" has no
            // separator and must stay whole.
            assertEquals(1, count("Tissu Conjonctif"))
            assertEquals(0, count("Histologie - Tissu conjonctif"))
            assertEquals(1, count("Cytologie"))
        }
    }
}

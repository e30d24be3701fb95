/*
 * Checks the drives feature in two ways. DrivesTabTest opens it as a MainActivity tab and reads
 * folders and drives seeded straight into Room or listed by the server for the user's year.
 * DrivesFoldersTest composes Drives() alone in a ComponentActivity to add, open, copy and delete
 * entries, and it also calls DriveChooseFaculteViewModel directly. Both start from
 * MainTabs.freshDatabase, which gives each test a new database instance, and calling it again in
 * the middle of a test acts as an app restart. Results are read back through the DAOs and compared
 * with what the screen or the view model lists.
 */
package com.renrinor.mymed.drives

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.renrinor.mymed.Drives.drivesFolderScreen.viewmodel.DriveChooseFaculteViewModel
import com.renrinor.mymed.Drives.model.database.DrivesFolders
import com.renrinor.mymed.Drives.model.database.DrivesTable
import com.renrinor.mymed.Drives.presentation.Drives
import com.renrinor.mymed.AppStart
import com.renrinor.mymed.R
import com.renrinor.mymed.drives.MainTabs.ctx
import com.renrinor.mymed.drives.MainTabs.db
import com.renrinor.mymed.drives.MainTabs.waitGone
import com.renrinor.mymed.drives.MainTabs.waitText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drives tab as MainActivity shows it, with the folders and drives kept in Room. */
@RunWith(RobolectricTestRunner::class)
class DrivesTabTest {
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * Runs before every test so that the database instance kept from the previous test is dropped,
     * not reused.
     */
    @Before fun fresh() = MainTabs.freshDatabase()

    /** The second tab shows the drives screen: its two page labels, and folders stored before the start. */
    @Test fun drivesTabShowsStoredFolders() {
        AppStart.signIn()
        runBlocking {
            // The folder goes in with id 0 and its stored id is read back, because the drive row
            // must point at that id to appear inside the folder.
            db.DrivesFoldersDao().addFolder(DrivesFolders(0, "Kept folder", 0, true))
            // single() fails if any other folder is stored, which the fresh database rules out.
            val id = db.DrivesFoldersDao().getAllFolders().single().driveFolderId
            db.DrivesDao().addDriveToList(DrivesTable(0, id, "Kept drive", "https://drive.example/kept", 0, true))
        }
        MainTabs.openTab(rule, R.string.drives).use {
            rule.onNodeWithText(ctx.getString(R.string.local_drives)).assertExists()
            rule.onNodeWithText(ctx.getString(R.string.online_drives)).assertExists()
            // waitText polls for up to 15 seconds, since the stored rows reach the screen only
            // after Room has loaded them.
            rule.waitText("Kept folder")
            rule.onNodeWithText("Kept folder").performClick()
            rule.waitText("Kept drive")
        }
    }

    /** The online page lists the stub's drives for the user's year only. */
    @Test fun onlineDrivesOfTheUsersYear() {
        AppStart.signIn("Premier")
        MainTabs.openTab(rule, R.string.drives).use {
            rule.onNodeWithText(ctx.getString(R.string.online_drives)).performClick()
            rule.waitText("Anatomie — cours et résumés")
            rule.onNodeWithText("Cytologie — TD corrigés").assertExists()
            // This title belongs to another year, so it must not be listed for a Premier user.
            rule.onNodeWithText("Cardio-respiratoire — cours").assertDoesNotExist()
        }
    }

    /** A year the stub has no drives for: the empty state. */
    @Test fun onlineDrivesEmptyState() {
        AppStart.signIn("Sixieme")
        MainTabs.openTab(rule, R.string.drives).use {
            rule.onNodeWithText(ctx.getString(R.string.online_drives)).performClick()
            rule.waitText(ctx.getString(R.string.there_is_no_online_drives_try_later))
        }
    }
}

/** Folders and drives: add (empty name refused), open, copy, delete, and what Room keeps across a restart. */
@RunWith(RobolectricTestRunner::class)
class DrivesFoldersTest {
    /**
     * Not a rule on its own: it runs inside the chain, so the activity is registered and the
     * database reset before the compose rule starts ComponentActivity. Robolectric starts only
     * components known to its package manager.
     */
    val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(ctx.packageManager).addActivityIfNotPresent(ComponentName(ctx, ComponentActivity::class.java))
            MainTabs.freshDatabase()
        }
    }).around(compose)

    private fun s(id: Int) = ctx.getString(id)
    /**
     * The floating add button is found as a button without text, which sets it apart from the
     * labelled buttons. onFirst is used wherever it is matched, in case more than one node
     * matches.
     */
    private val fab = SemanticsMatcher("fab") {
        it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Text) == null
    }

    @Test fun foldersAndDrivesKeptAcrossRestart() {
        AppStart.signIn()
        compose.setContent { Drives() }
        compose.onNodeWithText(s(R.string.there_is_no_folder_here_try_to_create_one)).assertExists()
        for ((i, name) in listOf("Folder A", "Folder B").withIndex()) {
            compose.onAllNodes(fab).onFirst().performClick()
            compose.waitText(s(R.string.add))
            if (i == 0) compose.onNodeWithText(s(R.string.add)).assertIsNotEnabled()   // empty name: Add is off
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(name)
            compose.onNodeWithText(s(R.string.add)).assertIsEnabled().performClick()
            compose.waitText(name)
            compose.waitGone(s(R.string.add))
        }
        // The stored folders come back in the order they were added, as getAllFolders returns
        // them.
        assertEquals(listOf("Folder A", "Folder B"), runBlocking { db.DrivesFoldersDao().getAllFolders() }.map { it.driveFolderName })
        // A long press opens the delete confirmation, and Ok confirms it.
        compose.onNodeWithText("Folder B").performTouchInput { longClick() }
        compose.onNodeWithText("Ok").performClick()
        compose.waitGone("Folder B")

        compose.onNodeWithText("Folder A").performClick()
        compose.waitText(s(R.string.there_is_no_drive_until_now_try_to_add_one))
        for ((name, url) in listOf("Drive One" to "https://drive.example/one", "Drive Two" to "https://drive.example/two")) {
            compose.onAllNodes(fab).onFirst().performClick()
            compose.waitText(s(R.string.add_drive))
            compose.onNodeWithText(s(R.string.add_drive)).assertIsNotEnabled()
            // The drive dialog has two text fields, the name first and the URL second, taken by
            // index in that order.
            compose.onAllNodes(hasSetTextAction())[0].performTextInput(name)
            compose.onAllNodes(hasSetTextAction())[1].performTextInput(url)
            compose.onNodeWithText(s(R.string.add_drive)).performClick()
            compose.waitText(name)
            compose.waitGone(s(R.string.add_drive))
        }
        // open one (copy setting off): the browser
        compose.onNodeWithText("Drive One").performClick()
        compose.waitForIdle()
        // Robolectric records started activities instead of launching them, so the view intent is
        // read from the activity's shadow.
        val opened = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://drive.example/one", opened.dataString)
        // copy the other's URL (setting on)
        ctx.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("copyDriveWhenClicked", true).commit()
        compose.onNodeWithText("Drive Two").performClick()
        compose.waitForIdle()
        // The !! fails the test if nothing was copied.
        val clip = (ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("https://drive.example/two", clip.getItemAt(0).text.toString())
        // delete a drive added in this visit
        compose.onNodeWithText("Drive One").performTouchInput { longClick() }
        compose.onNodeWithText("Ok").performClick()
        compose.waitGone("Drive One")

        // restart: a new database instance reads what was stored
        MainTabs.freshDatabase()
        val folders = runBlocking { db.DrivesFoldersDao().getAllFolders() }
        assertEquals(listOf("Folder A"), folders.map { it.driveFolderName })
        assertEquals(listOf("Drive Two"), runBlocking { db.DrivesDao().getAllDrivesInFolder(folders.single().driveFolderId) }.map { it.driveName })
    }

    /** A folder just added is listed once, with the id Room gave it, so deleting it from the list removes its row. */
    @Test fun addedFolderListedWithItsStoredId() {
        val model = DriveChooseFaculteViewModel()
        model.driveFolderName.value = "Folder C"
        model.addDriveFolder(ctx, true)
        // the add runs in the background: whatever it lists before the main thread's next turn is what the screen gets
        val until = System.currentTimeMillis() + 1500
        // Polls for up to 1.5 seconds without running the main looper, so it sees only what the
        // background work lists itself.
        while (model.listOfDrivesFolder.isEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)
        // An entry with id 0 here would be a folder listed before Room gave it an id.
        assertEquals(emptyList<DrivesFolders>(), model.listOfDrivesFolder.filter { it.driveFolderId == 0 })   // no placeholder
        // Robolectric's main looper is paused, so idle() runs the posted work on each poll and
        // lets list updates posted to the main thread arrive.
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); model.listOfDrivesFolder.isNotEmpty() }
        val stored = runBlocking { db.DrivesFoldersDao().getAllFolders() }
        // The listed folders must equal the stored rows under equals, which includes their ids.
        assertEquals(stored, model.listOfDrivesFolder.toList())
        val listed = model.listOfDrivesFolder.single()
        // The delete reads its target from these view-model fields, so all three are set before
        // deleteDriveFolder is called.
        model.driveFolderIdToDelete.intValue = listed.driveFolderId
        model.driveFolderNametoDelete.value = listed.driveFolderName
        model.driveFolderIsUserCreateItToDelete.value = true
        model.deleteDriveFolder(ctx)
        compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); model.listOfDrivesFolder.isEmpty() }
        // The row being gone from Room confirms that the delete used the id the list held.
        assertEquals(emptyList<DrivesFolders>(), runBlocking { db.DrivesFoldersDao().getAllFolders() })
    }
}

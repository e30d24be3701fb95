/*
 * Checks the app's Room database against a real SQLite file under Robolectric: each test writes
 * through the DAOs and reads back what their queries return, tracing inserts, lookups, updates and
 * deletes. All tests but the migration one reach the shared singleton through DatabaseManager,
 * start from cleared tables and run their DAO calls on Dispatchers.IO inside runBlocking. The
 * migration test builds, closes and reopens a database of its own under another file name.
 */
package com.renrinor.mymed.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.renrinor.mymed.Core.AppDatabase
import com.renrinor.mymed.Drives.model.database.DrivesFolders
import com.renrinor.mymed.Drives.model.database.DrivesTable
import com.renrinor.mymed.Lexique.model.database.Abbreviation
import com.renrinor.mymed.Lexique.model.database.Etymology
import com.renrinor.mymed.QSM.QcmCours.model.database.CoursEntitiy
import com.renrinor.mymed.QSM.QcmSources.model.database.QcmSources
import com.renrinor.mymed.QSM.Quiz.QcmNotes.model.QcmNote
import com.renrinor.mymed.QSM.Quiz.bookMarked.model.BookMarked
import com.renrinor.mymed.QSM.Quiz.model.QSMProposition
import com.renrinor.mymed.QSM.Quiz.model.QSMQuestion
import com.renrinor.mymed.Tools.books.model.Books
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** AppDatabase opens with the v12 schema of AppDatabase_Impl; each DAO the app calls, on a real database. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    /**
     * A getter, not a stored value, so each use reads the application of the test now running
     * rather than one captured earlier.
     */
    private val ctx: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Also a getter: every use asks DatabaseManager again, and oneInstance checks that it hands
     * back the same object.
     */
    private val db: AppDatabase get() = AppDatabase.DatabaseManager.getDatabase(ctx)
    /**
     * Blocks the test thread until the block ends while the DAO calls run on an IO thread; Room
     * refuses queries on the main thread unless told otherwise.
     */
    private fun io(block: suspend () -> Unit) = runBlocking(Dispatchers.IO) { block() }

    /** The instance outlives a test (a static singleton): start each test from empty tables. */
    @Before
    fun empty() = io { db.clearAllTables() }

    @Test
    fun oneInstance() = assertSame(db, AppDatabase.DatabaseManager.getDatabase(ctx))

    /** Folders and the drives in them: nullable columns, per-folder query, deletes by row and by folder. */
    @Test
    fun drivesAndFolders() = io {
        val fd = db.DrivesFoldersDao()
        // Both folders go in with id 0 yet both come back, so the id is filled in on insert; f1
        // below reads it back.
        fd.addFolder(DrivesFolders(0, "F1", 3, true))
        fd.addFolder(DrivesFolders(0, "F2", null, null))
        var folders = fd.getAllFolders()
        // The assertion relies on getAllFolders returning rows in insertion order.
        assertEquals(listOf("F1", "F2"), folders.map { it.driveFolderName })
        assertEquals(true, folders[0].isUserCreateIt); assertNull(folders[1].driveFolderIconId)
        val f1 = folders[0].driveFolderId
        val dd = db.DrivesDao()
        dd.addDriveToList(DrivesTable(idDriveFolder = f1, driveName = "d1", driveUrl = "u1", driveIconId = 1, isUserCreateIt = false))
        dd.addDriveToList(DrivesTable(idDriveFolder = f1, driveName = "d2", driveUrl = null))
        // No folder with id 99 exists, yet the insert is expected to succeed; d3 is the row that
        // survives the per-folder delete below.
        dd.addDriveToList(DrivesTable(idDriveFolder = 99, driveName = "d3"))
        assertEquals(3, dd.getAllDrives().size)
        val inF1 = dd.getAllDrivesInFolder(f1)
        assertEquals(listOf("d1", "d2"), inF1.map { it.driveName }); assertNull(inF1[1].driveUrl); assertEquals(false, inF1[0].isUserCreateIt)
        dd.deleteDrive(inF1[0])
        assertEquals(listOf("d2"), dd.getAllDrivesInFolder(f1).map { it.driveName })
        // Removes d2, the last drive of f1; d3 in folder 99 stays, as the next check proves.
        dd.deleteDrivesByFolderId(f1)
        assertEquals(listOf("d3"), dd.getAllDrives().map { it.driveName })
        fd.deleteById(f1)
        folders = fd.getAllFolders(); assertEquals(listOf("F2"), folders.map { it.driveFolderName })
        fd.deleteFolder(folders[0]); assertTrue(fd.getAllFolders().isEmpty())
    }

    /** Abbreviations and etymologies: insert, list, LIKE search. */
    @Test
    fun lexicon() = io {
        val ad = db.AbbreviationDao()
        ad.insertAbbreviationItem(Abbreviation(0, "heart", "coeur", "ECG"))
        ad.insertAbbreviationItem(Abbreviation(0, null, "x", "IRM"))
        assertEquals(2, ad.getAllAbbreviationItem().size)
        // "RM" finds "IRM" but not "ECG": a match inside MOT, not on its start or on the whole
        // word.
        assertEquals(listOf("IRM"), ad.searchAbbreviation("RM").map { it.MOT })
        val ed = db.EtymologyDao()
        ed.insertEtymologyItem(Etymology(0, "ex", "cardio", "heart"))
        assertEquals("heart", ed.getAllEtymologyItem().single().SIGNIFICATION)
        // "ardi" lies inside "cardio", so this search also matches within a word; "zz" gives an
        // empty list, not null.
        assertEquals(1, ed.searchEtymology("ardi").size); assertEquals(0, ed.searchEtymology("zz").size)
    }

    /** Courses by module, unit and year prefix, qcm count update, name lookup; sources by year inside the comma list. */
    @Test
    fun coursesAndSources() = io {
        val cd = db.coursesDao()
        cd.addCour(CoursEntitiy(5, 1, "Cardio", "Premier", 2, 1, null, 0))
        cd.addCoursesList(listOf(CoursEntitiy(6, 1, "Neuro", "Premier", 2), CoursEntitiy(7, 2, "Other", "Deuxieme", 2)))
        // Course 7 differs in its second field and in its year, so only courses 5 and 6 come back
        // for (1, 2, "Premier").
        assertEquals(listOf("Cardio", "Neuro"), cd.getCourses(1, 2, "Premier").map { it.cour_name })
        // The count comes first and the course id second: this sets course 5's qcmCount to 42.
        cd.updateQcmCount(42, 5)
        // "Prem" still finds course 5, so the year is matched by prefix.
        assertEquals(42, cd.getCourses(1, 2, "Prem").first { it.id == 5 }.qcmCount)
        assertEquals("Neuro", cd.getCourNameById(6)); assertNull(cd.getCourNameById(100))
        cd.updateCour(CoursEntitiy(6, 1, "Neuro2", "Premier", 2))
        assertEquals("Neuro2", cd.getCourNameById(6))
        // Only the key of the passed entity counts: name and year are blank, yet row 6 is deleted.
        cd.deleteCour(CoursEntitiy(6, 1, "", null, 0)); assertNull(cd.getCourNameById(6))
        val sd = db.QcmSourcesDao()
        // Years are a comma list: "1,2" holds "2" and "3" does not, so only S1 matches year 2.
        sd.addSources(listOf(QcmSources(1, "S1", null, null, "1,2"), QcmSources(2, "S2", available_for_years = "3")))
        assertEquals(listOf("S1"), sd.getSourcesForYear("2").map { it.name })
        sd.addSource(QcmSources(3, "S3", available_for_years = "2"))
        sd.updateSource(QcmSources(3, "S3b", available_for_years = "2"))
        assertEquals(listOf("S1", "S3b"), sd.getSourcesForYear("2").map { it.name })
        sd.deleteSource(QcmSources(1, "S1")); assertEquals(listOf("S3b"), sd.getSourcesForYear("2").map { it.name })
    }

    /** Questions by course and by id, counts, propositions by question; delete all (the version wipe). */
    @Test
    fun questionsAndPropositions() = io {
        val qd = db.QSMQuestionDao(); val pd = db.QSMPropositionDao()
        // The third field is tag_id, null here; questions 10 and 11 belong to course 5 and
        // question 12 to course 7.
        qd.addQcm(QSMQuestion(10, "qcm", null, 5, 2, "Q10?", image = "i"))
        qd.insertQuestion(QSMQuestion(11, "qcm", 3, 5, 2, "Q11?"))
        qd.addQcm(QSMQuestion(12, "qcm", 0, 7, 2, "Q12?"))
        assertEquals(listOf(10, 11), qd.getQSMByCourID(5, 2).map { it.id }.sorted())
        assertEquals("Q11?", qd.getQcmByquestionId(11).question); assertNull(qd.getQcmByquestionId(10).tag_id)
        // getQSMNumber counts every question (3); getQsmNumberById counts those of course 5 (2).
        assertEquals(3, qd.getQSMNumber()); assertEquals(2, qd.getQsmNumberById(5))
        pd.addProposition(QSMProposition(0, 10, "A", 1)); pd.insertProposal(QSMProposition(0, 10, "B", 0))
        pd.addProposition(QSMProposition(0, 11, "C", 1))
        assertEquals(listOf("A", "B"), pd.getQSMByQuestionId(10).map { it.proposal })
        qd.deleteAllQuestion(); pd.deleteAllProposition()
        assertEquals(0, qd.getQSMNumber()); assertTrue(pd.getQSMByQuestionId(10).isEmpty())
    }

    /** A note replaces the earlier one for its question; bookmarks inserted with care are not doubled. */
    @Test
    fun notesAndBookmarks() = io {
        val nd = db.qcmNoteDao()
        // Two notes for question 10: the second replaces the first, so there is one note per
        // question id rather than one row per insert.
        nd.insertQcmNote(QcmNote(10, "n1", 5, 2)); nd.insertQcmNote(QcmNote(10, "n2", 5, 2))
        nd.insertQcmNote(QcmNote(11, null, 5, 2))
        assertEquals("n2", nd.searchQcmNote(10)?.note); assertNull(nd.searchQcmNote(99))
        assertEquals(2, nd.getAllNoteInCour(5).size)
        nd.deleteQcmNote(10); assertNull(nd.searchQcmNote(10))
        val bd = db.bookMarkedDao()
        // The same bookmark inserted twice through WithCare leaves one row for question 10, as
        // searchBookMarked's size of 1 shows below.
        bd.insertBookMarkedItemWithCare(BookMarked(0, 10, 5)); bd.insertBookMarkedItemWithCare(BookMarked(0, 10, 5))
        // The WithCare insert with a null question id is expected not to appear in course 5's list
        // below.
        bd.insertBookMarkedItem(BookMarked(0, 11, 5)); bd.insertBookMarkedItemWithCare(BookMarked(0, null, 5))
        assertEquals(listOf(10, 11), bd.getAllBookMarkedItemInCour(5).map { it.questionId })
        assertEquals(1, bd.searchBookMarked(10).size)
        bd.deleteBookMarkedItem(10); assertEquals(listOf(11), bd.getAllBookMarkedItemInCour(5).map { it.questionId })
    }

    /** Books by module; the same id replaces the row. */
    @Test
    fun books() = io {
        val kd = db.bookDao()
        kd.insertBook(Books(1, "B1", "u", null, "anatomy")); kd.insertBook(Books(2, "B2", "u", "img", "anatomy"))
        // Id 1 again with a new name replaces the row instead of failing or adding one, so the
        // module still lists two books.
        kd.insertBook(Books(1, "B1b", "u", null, "anatomy"))
        assertEquals(listOf("B1b", "B2"), kd.getBooksByModule("anatomy").map { it.book_name })
        // Deletion goes by key alone: id 2 with every other field null removes B2.
        kd.deleteBook(Books(2, null, null, null, null)); assertEquals(1, kd.getBooksByModule("anatomy").size)
        assertTrue(kd.getBooksByModule("none").isEmpty())
    }

    /** Log out: clearAllTables empties every table. */
    @Test
    fun clearAllTablesEmptiesEverything() = io {
        db.DrivesDao().addDriveToList(DrivesTable(idDriveFolder = 1, driveName = "d"))
        db.bookDao().insertBook(Books(1, "B1", "u", null, "anatomy"))
        db.AbbreviationDao().insertAbbreviationItem(Abbreviation(0, "heart", "coeur", "ECG"))
        db.coursesDao().addCour(CoursEntitiy(5, 1, "Cardio", "Premier", 2, 1, null, 0))
        db.bookMarkedDao().insertBookMarkedItem(BookMarked(0, 11, 5))
        db.clearAllTables()
        assertTrue(db.DrivesDao().getAllDrives().isEmpty()); assertTrue(db.bookDao().getBooksByModule("anatomy").isEmpty())
        assertTrue(db.AbbreviationDao().getAllAbbreviationItem().isEmpty()); assertNull(db.coursesDao().getCourNameById(5))
        assertTrue(db.bookMarkedDao().getAllBookMarkedItemInCour(5).isEmpty())
    }

    /** A version-9 file (v12 tables plus qcmSession) opens at 12 through the 9-10, 10-11, 11-12 steps. */
    @Test
    fun migratesFrom9() = runBlocking(Dispatchers.IO) {
        // A file of its own, so the singleton's database file is left untouched.
        val name = "mig_db"
        val fresh = Room.databaseBuilder(ctx, AppDatabase::class.java, name).build()
        fresh.DrivesDao().addDriveToList(DrivesTable(idDriveFolder = 1, driveName = "kept"))
        fresh.close()
        val raw = SQLiteDatabase.openDatabase(ctx.getDatabasePath(name).path, null, SQLiteDatabase.OPEN_READWRITE)
        // qcmSession exists only in the old schema; the upgrade must drop it, which the
        // sqlite_master query below checks.
        raw.execSQL("CREATE TABLE qcmSession (id INTEGER PRIMARY KEY)")
        // Sets SQLite's user_version, which Room reads as the schema version, so the next open
        // sees 9 and must upgrade to 12.
        raw.version = 9
        raw.close()
        // Without an upgrade path from 9, Room would fail to open or, with a destructive fallback,
        // lose the "kept" row checked next.
        val db = Room.databaseBuilder(ctx, AppDatabase::class.java, name).build()
        assertEquals(listOf("kept"), db.DrivesDao().getAllDrives().map { it.driveName })
        val c = db.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE name='qcmSession'")
        assertEquals(0, c.count); c.close()
        assertEquals(12, db.openHelper.readableDatabase.version)
        db.close()
    }
}

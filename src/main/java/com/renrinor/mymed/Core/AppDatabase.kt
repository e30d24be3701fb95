/*
 * Declares the app's Room database: the entity list, the chain of auto-migrations up to version
 * 12, and one DAO accessor per entity group. Callers get one shared instance through
 * DatabaseManager.getDatabase, which builds it on the first call and caches it. When the database
 * file is opened at an older version, Room runs each pending step in order, and after a step whose
 * spec is given it calls that spec's onPostMigrate.
 */
package com.renrinor.mymed.Core

import android.content.Context

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteTable
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

import com.renrinor.mymed.Drives.model.database.DrivesTable
import com.renrinor.mymed.Drives.model.database.DrivesFolders
import com.renrinor.mymed.Drives.model.database.DrivesDao
import com.renrinor.mymed.Drives.model.database.DrivesFoldersDao
import com.renrinor.mymed.Lexique.model.database.Abbreviation
import com.renrinor.mymed.Lexique.model.database.AbbreviationDao
import com.renrinor.mymed.Lexique.model.database.Etymology
import com.renrinor.mymed.Lexique.model.database.EtymologyDao
import com.renrinor.mymed.QSM.QcmCours.model.database.CourDao
import com.renrinor.mymed.QSM.QcmCours.model.database.CoursEntitiy
import com.renrinor.mymed.QSM.QcmSources.model.database.QcmSources
import com.renrinor.mymed.QSM.QcmSources.model.database.QcmSourcesDao
import com.renrinor.mymed.QSM.Quiz.QcmNotes.model.QcmNoteDao
import com.renrinor.mymed.QSM.Quiz.QcmNotes.model.QcmNote
import com.renrinor.mymed.QSM.Quiz.bookMarked.model.bookMarkedDAO
import com.renrinor.mymed.QSM.Quiz.bookMarked.model.BookMarked
import com.renrinor.mymed.QSM.Quiz.model.QSMPropositionDao
import com.renrinor.mymed.QSM.Quiz.model.QSMQuestionDao
import com.renrinor.mymed.QSM.Quiz.model.QSMProposition
import com.renrinor.mymed.QSM.Quiz.model.QSMQuestion
import com.renrinor.mymed.Tools.books.model.Books
import com.renrinor.mymed.Tools.books.model.bookDao

/**
 * version must equal the last AutoMigration's "to" value. Room builds these migrations from the
 * exported schemas, so exportSchema must stay true. AppDatabase_Impl holds the steps 1 to 12.
 */
@Database(
    entities = [
        Abbreviation::class,
        Etymology::class,
        DrivesTable::class,
        DrivesFolders::class,
        Books::class,
        CoursEntitiy::class,
        QcmSources::class,
        QSMQuestion::class,
        QSMProposition::class,
        BookMarked::class,
        QcmNote::class
    ], version = 12, exportSchema = true, autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6),
        AutoMigration(from = 6, to = 7),
        AutoMigration(from = 7, to = 8, spec = AppDatabase.MigrateFrom7To8::class),
        AutoMigration(from = 8, to = 9, spec = AppDatabase.MigrateFrom8To9::class),
        AutoMigration(from = 9, to = 10, spec = AppDatabase.MigrateFrom9To10::class),
        AutoMigration(from = 10, to = 11),
        AutoMigration(from = 11, to = 12)
    ], views = [

    ]
)

/**
 * Room generates the concrete subclass, and each abstract accessor below returns the generated DAO
 * for its entities.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun AbbreviationDao(): AbbreviationDao
    abstract fun EtymologyDao(): EtymologyDao
    abstract fun DrivesDao(): DrivesDao
    abstract fun DrivesFoldersDao(): DrivesFoldersDao
    abstract fun bookDao(): bookDao
    abstract fun coursesDao(): CourDao
    abstract fun QcmSourcesDao(): QcmSourcesDao
    abstract fun QSMQuestionDao(): QSMQuestionDao
    abstract fun QSMPropositionDao(): QSMPropositionDao
    abstract fun bookMarkedDao(): bookMarkedDAO
    abstract fun qcmNoteDao(): QcmNoteDao

    /**
     * Process-wide holder so that every caller shares the same database object instead of opening
     * the file several times.
     */
    object DatabaseManager {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            // The fast path returns the cached instance without locking. The second check inside
            // the lock stops a thread that waited on the lock from building a second instance
            // after another thread has already stored one.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            // applicationContext keeps the singleton from holding on to an Activity. The file name
            // picks the on-disk database, so a different name would open an empty one.
            return Room.databaseBuilder(
                context.applicationContext, AppDatabase::class.java, "my_med_database"
            ).build()
        }
    }

    @DeleteTable(tableName = "qcmSession")
    class MigrateFrom7To8 : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {}
    }

    /**
     * Has no annotation and an empty hook, so the 8-to-9 step contains only what Room derives from
     * the schema difference.
     */
    class MigrateFrom8To9 : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {}
    }

    @DeleteTable(tableName = "qcmSession")
    class MigrateFrom9To10 : AutoMigrationSpec {
        /**
         * Runs after Room's generated 9-to-10 statements. It looks the table up in sqlite_master
         * and issues the DROP only when a row comes back.
         */
        override fun onPostMigrate(database: SupportSQLiteDatabase) {
            val cursor = database.query("SELECT name FROM sqlite_master WHERE type='table' AND name='qcmSession'")
            // count is the number of matching rows, so 1 means the table is present and 0 means it
            // is absent.
            val tableExists = cursor.count > 0
            cursor.close()
            if (tableExists) {
                database.execSQL("DROP TABLE IF EXISTS `qcmSession`")
            }
        }
    }

    /**
     * An empty hook, so it adds nothing beyond the generated statements.
     */
    class MigrateFrom1To2 : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {}
    }

}

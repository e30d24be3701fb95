/*
 * Builds, checks and empties the SQLite schema behind AppDatabase through Room's open helper, and
 * hands out one DAO per table group. When Room opens the file, the delegate in createOpenHelper
 * creates the eleven tables on a fresh database or applies the chained auto migrations on an older
 * one. It then validates every table against its expected column and index layout, records the
 * connection and starts the invalidation tracker. createInvalidationTracker lists the same eleven
 * table names, so writes through any DAO notify observers. DAOs are built lazily on first request
 * and all share this database instance, while clearAllTables deletes every row in one transaction
 * and then compacts the file.
 */
package com.renrinor.mymed.Core

import android.database.Cursor

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.renrinor.mymed.Drives.model.database.DrivesDao
import com.renrinor.mymed.Drives.model.database.DrivesDao_Impl
import com.renrinor.mymed.Drives.model.database.DrivesFoldersDao
import com.renrinor.mymed.Drives.model.database.DrivesFoldersDao_Impl
import com.renrinor.mymed.Lexique.model.database.AbbreviationDao
import com.renrinor.mymed.Lexique.model.database.AbbreviationDao_Impl
import com.renrinor.mymed.Lexique.model.database.EtymologyDao
import com.renrinor.mymed.Lexique.model.database.EtymologyDao_Impl
import com.renrinor.mymed.QSM.QcmCours.model.database.CourDao
import com.renrinor.mymed.QSM.QcmCours.model.database.CourDao_Impl
import com.renrinor.mymed.QSM.QcmSources.model.database.QcmSourcesDao
import com.renrinor.mymed.QSM.QcmSources.model.database.QcmSourcesDao_Impl
import com.renrinor.mymed.QSM.Quiz.QcmNotes.model.QcmNoteDao
import com.renrinor.mymed.QSM.Quiz.QcmNotes.model.QcmNoteDao_Impl
import com.renrinor.mymed.QSM.Quiz.bookMarked.model.bookMarkedDAO
import com.renrinor.mymed.QSM.Quiz.bookMarked.model.bookMarkedDAO_Impl
import com.renrinor.mymed.QSM.Quiz.model.QSMPropositionDao
import com.renrinor.mymed.QSM.Quiz.model.QSMPropositionDao_Impl
import com.renrinor.mymed.QSM.Quiz.model.QSMQuestionDao
import com.renrinor.mymed.QSM.Quiz.model.QSMQuestionDao_Impl
import com.renrinor.mymed.Tools.books.model.bookDao
import com.renrinor.mymed.Tools.books.model.bookDao_Impl

import java.util.HashMap
import java.util.HashSet

/**
 * Concrete database that answers every abstract DAO getter of AppDatabase and carries all schema
 * knowledge: version 12, table SQL, expected layouts and migrations. A change to an entity has to
 * be mirrored in createAllTables, onValidateSchema, createInvalidationTracker, clearAllTables and
 * dropAllTables together, or opening or clearing the database will disagree with the actual file.
 */
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO holder uses Kotlin's default synchronized lazy. The first call to the matching getter
   * builds the implementation with this database, and every later call from any thread gets that
   * same instance; the ten holders below follow the same pattern.
   */
  private val _etymologyDao: Lazy<EtymologyDao> = lazy {
    EtymologyDao_Impl(this)
  }

  private val _abbreviationDao: Lazy<AbbreviationDao> = lazy {
    AbbreviationDao_Impl(this)
  }

  private val _qSMQuestionDao: Lazy<QSMQuestionDao> = lazy {
    QSMQuestionDao_Impl(this)
  }

  private val _qSMPropositionDao: Lazy<QSMPropositionDao> = lazy {
    QSMPropositionDao_Impl(this)
  }

  private val _drivesFoldersDao: Lazy<DrivesFoldersDao> = lazy {
    DrivesFoldersDao_Impl(this)
  }

  private val _drivesDao: Lazy<DrivesDao> = lazy {
    DrivesDao_Impl(this)
  }

  private val _bookMarkedDAO: Lazy<bookMarkedDAO> = lazy {
    bookMarkedDAO_Impl(this)
  }

  private val _qcmNoteDao: Lazy<QcmNoteDao> = lazy {
    QcmNoteDao_Impl(this)
  }

  private val _bookDao: Lazy<bookDao> = lazy {
    bookDao_Impl(this)
  }

  private val _qcmSourcesDao: Lazy<QcmSourcesDao> = lazy {
    QcmSourcesDao_Impl(this)
  }

  private val _courDao: Lazy<CourDao> = lazy {
    CourDao_Impl(this)
  }

  /**
   * Wraps the schema delegate in a RoomOpenHelper and asks the configured factory for a
   * SupportSQLiteOpenHelper on the file named by config.name. Create, upgrade and open events of
   * that helper are routed into the delegate methods below.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Version 12 is the end of the auto migration chain in getAutoMigrations, so a file at any
    // version from 1 to 11 has a one-step-at-a-time path up to it.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(12) {
      // Runs on an empty database and creates all eleven tables, the unique index on
      // QcmSources.name and Room's bookkeeping table. Column types, NOT NULL flags, keys and
      // defaults here must agree exactly with onValidateSchema, because every later open compares
      // against it. QSM, QcmNote, Books and CoursEntitiy declare INTEGER primary keys without
      // AUTOINCREMENT, while the other seven tables use AUTOINCREMENT ids.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Etymology` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `EXEMPLE` TEXT, `MOT` TEXT, `SIGNIFICATION` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Abbreviation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ANGLAIS` TEXT, `FRANCAIS` TEXT, `MOT` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `QcmSources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `created_at` TEXT, `updated_at` TEXT, `available_for_years` TEXT)")
        // A second QcmSources row with an equal name violates this index unless the insert uses a
        // conflict clause such as OR IGNORE or OR REPLACE. onValidateSchema expects the index
        // under this exact name, unique and ascending on name.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_QcmSources_name` ON `QcmSources` (`name`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `QSM` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `tag_id` INTEGER, `cour_id` INTEGER NOT NULL, `source_id` INTEGER NOT NULL, `question` TEXT NOT NULL, `image` TEXT, `explanation` TEXT, `explanation_image` TEXT, `verified` TEXT, `created_at` TEXT, `updated_at` TEXT, `year` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `QSM_Proposition` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_question` INTEGER NOT NULL, `proposal` TEXT NOT NULL, `state` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT)")
        // idDriveFolder falls back to 0 when an insert omits it. The default string "0" checked in
        // onValidateSchema must stay in step with this DEFAULT clause.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Drives` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idDriveFolder` INTEGER NOT NULL DEFAULT 0, `driveName` TEXT, `driveUrl` TEXT, `driveIconId` INTEGER, `isUserCreateIt` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `DrivesFolders` (`driveFolderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `driveFolderName` TEXT NOT NULL, `driveFolderIconId` INTEGER, `isUserCreateIt` INTEGER)")
        // questionId and courId are nullable and carry no uniqueness constraint, so the same
        // question can appear in several bookMarked rows, each with its own AUTOINCREMENT id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookMarked` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `questionId` INTEGER, `courId` INTEGER)")
        // questionId is the whole primary key here, so at most one note row exists per question,
        // and a second insert for the same questionId collides with the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QcmNote` (`questionId` INTEGER NOT NULL, `note` TEXT, `courId` INTEGER NOT NULL, `sourceId` INTEGER NOT NULL, PRIMARY KEY(`questionId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Books` (`id` INTEGER NOT NULL, `book_name` TEXT, `book_url` TEXT, `book_image_url` TEXT, `book_module` TEXT, `created_at` TEXT, `updated_at` TEXT, `available_for_years` TEXT, PRIMARY KEY(`id`))")
        // The table name CoursEntitiy is repeated verbatim in validation, invalidation tracking,
        // clearAllTables and dropAllTables, so every one of those places must use the same
        // spelling.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CoursEntitiy` (`id` INTEGER NOT NULL, `module_id` INTEGER NOT NULL, `cour_name` TEXT NOT NULL, `year` TEXT, `source_id` INTEGER NOT NULL, `version` INTEGER, `version_description` TEXT, `qcmCount` INTEGER, PRIMARY KEY(`id`))")
        // The bookkeeping table holds a single row with id 42, whose identity hash is the same
        // literal passed to RoomOpenHelper below. On later opens Room reads this row to decide
        // whether the file matches this schema, and INSERT OR REPLACE keeps it to one row if it is
        // written again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1e9dd0967171a2c77898a0261f3ea737')")
      }

      // Drops every app table together with its data, then tells each registered
      // RoomDatabase.Callback through onDestructiveMigration. Room calls this when a version
      // change has no migration path and destructive fallback was enabled, after which
      // createAllTables rebuilds the schema. room_master_table is left in place and rewritten by
      // createAllTables.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Etymology`")
        db.execSQL("DROP TABLE IF EXISTS `Abbreviation`")
        db.execSQL("DROP TABLE IF EXISTS `QcmSources`")
        db.execSQL("DROP TABLE IF EXISTS `QSM`")
        db.execSQL("DROP TABLE IF EXISTS `QSM_Proposition`")
        db.execSQL("DROP TABLE IF EXISTS `Drives`")
        db.execSQL("DROP TABLE IF EXISTS `DrivesFolders`")
        db.execSQL("DROP TABLE IF EXISTS `bookMarked`")
        db.execSQL("DROP TABLE IF EXISTS `QcmNote`")
        db.execSQL("DROP TABLE IF EXISTS `Books`")
        db.execSQL("DROP TABLE IF EXISTS `CoursEntitiy`")
        // mCallbacks is null when no callbacks were registered on the builder, hence the guard.
        // Callbacks are told only after all tables are gone; onCreate and onOpen below use the
        // same guard.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a fresh file, so user onCreate callbacks can seed rows into
      // tables that already exist.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Stores the connection in mDatabase and starts invalidation tracking on it before user
      // onOpen callbacks run. Any query or observer set up in those callbacks therefore sees a
      // working database and tracker.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before any migration step touches the schema.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Drop the FTS content sync triggers before migrating
        val _triggers: MutableList<String> = mutableListOf()
        // Trigger names are first copied into a list, and use closes the cursor before any trigger
        // is dropped, so no DROP statement runs while the sqlite_master result is still being
        // read.
        val _cursor: Cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")
        _cursor.use {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0))
          }
        }
        for (_triggerName: String in _triggers) {
          // Only triggers with this prefix are removed, and every other trigger in the file
          // survives the migration. For example, a trigger named
          // room_fts_content_sync_Notes_BEFORE_UPDATE would be dropped, while one named audit_qsm
          // would stay.
          if (_triggerName.startsWith("room_fts_content_sync_")) {
            db.execSQL("DROP TRIGGER IF EXISTS " + _triggerName)
          }
        }
      }

      // None of the tables created here is an FTS table, so there are no sync triggers to rebuild
      // after a migration and this step does nothing.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Checks the eleven tables one at a time in a fixed order and returns at the first one whose
      // live layout, read with TableInfo.read, differs from the expected TableInfo. A failing
      // result carries the table name, the entity class and both layouts, and Room refuses to use
      // the database with it. This is how a migration that left a column, type, nullability, key
      // or index different from createAllTables comes to light.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Each TableInfo.Column gives name, declared type, NOT NULL flag, position in the primary
        // key (0 when not a key column, 1 for the first key column), default value and origin.
        // Here id is INTEGER, not null and key position 1, which matches INTEGER PRIMARY KEY with
        // NOT NULL in createAllTables. The map capacity equals the column count, four.
        val _columnsEtymology: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsEtymology.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEtymology.put("EXEMPLE", TableInfo.Column("EXEMPLE", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEtymology.put("MOT", TableInfo.Column("MOT", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEtymology.put("SIGNIFICATION", TableInfo.Column("SIGNIFICATION", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean the table must have no foreign keys and no indices, so a migration that
        // adds either one makes the equality check below fail.
        val _foreignKeysEtymology: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesEtymology: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoEtymology: TableInfo = TableInfo("Etymology", _columnsEtymology,
            _foreignKeysEtymology, _indicesEtymology)
        val _existingEtymology: TableInfo = TableInfo.read(db, "Etymology")
        if (!_infoEtymology.equals(_existingEtymology)) {
          // trimMargin strips everything up to each leading '|'. The message reads
          // 'Etymology(...).', then ' Expected:' with the expected layout, a blank line, ' Found:'
          // and the layout actually in the file.
          return RoomOpenHelper.ValidationResult(false, """
              |Etymology(com.renrinor.mymed.Lexique.model.database.Etymology).
              | Expected:
              |""".trimMargin() + _infoEtymology + """
              |
              | Found:
              |""".trimMargin() + _existingEtymology)
        }
        val _columnsAbbreviation: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsAbbreviation.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAbbreviation.put("ANGLAIS", TableInfo.Column("ANGLAIS", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAbbreviation.put("FRANCAIS", TableInfo.Column("FRANCAIS", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAbbreviation.put("MOT", TableInfo.Column("MOT", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAbbreviation: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAbbreviation: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAbbreviation: TableInfo = TableInfo("Abbreviation", _columnsAbbreviation,
            _foreignKeysAbbreviation, _indicesAbbreviation)
        val _existingAbbreviation: TableInfo = TableInfo.read(db, "Abbreviation")
        if (!_infoAbbreviation.equals(_existingAbbreviation)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Abbreviation(com.renrinor.mymed.Lexique.model.database.Abbreviation).
              | Expected:
              |""".trimMargin() + _infoAbbreviation + """
              |
              | Found:
              |""".trimMargin() + _existingAbbreviation)
        }
        val _columnsQcmSources: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsQcmSources.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQcmSources.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQcmSources.put("created_at", TableInfo.Column("created_at", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQcmSources.put("updated_at", TableInfo.Column("updated_at", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQcmSources.put("available_for_years", TableInfo.Column("available_for_years",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQcmSources: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        // Exactly one index is expected: index_QcmSources_name, unique, on name in ascending
        // order, matching the CREATE UNIQUE INDEX in createAllTables.
        val _indicesQcmSources: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesQcmSources.add(TableInfo.Index("index_QcmSources_name", true,
            listOf("name"), listOf("ASC")))
        val _infoQcmSources: TableInfo = TableInfo("QcmSources", _columnsQcmSources,
            _foreignKeysQcmSources, _indicesQcmSources)
        val _existingQcmSources: TableInfo = TableInfo.read(db, "QcmSources")
        if (!_infoQcmSources.equals(_existingQcmSources)) {
          return RoomOpenHelper.ValidationResult(false, """
              |QcmSources(com.renrinor.mymed.QSM.QcmSources.model.database.QcmSources).
              | Expected:
              |""".trimMargin() + _infoQcmSources + """
              |
              | Found:
              |""".trimMargin() + _existingQcmSources)
        }
        // QSM has 13 columns, and apart from the id key only type, cour_id, source_id and question
        // are NOT NULL, which the flags below must mirror.
        val _columnsQSMQuestion: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(13)
        _columnsQSMQuestion.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMQuestion.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMQuestion.put("tag_id", TableInfo.Column("tag_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMQuestion.put("cour_id", TableInfo.Column("cour_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMQuestion.put("source_id", TableInfo.Column("source_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMQuestion.put("question", TableInfo.Column("question", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMQuestion.put("image", TableInfo.Column("image", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMQuestion.put("explanation", TableInfo.Column("explanation", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMQuestion.put("explanation_image", TableInfo.Column("explanation_image", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMQuestion.put("verified", TableInfo.Column("verified", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMQuestion.put("created_at", TableInfo.Column("created_at", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMQuestion.put("updated_at", TableInfo.Column("updated_at", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMQuestion.put("year", TableInfo.Column("year", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQSMQuestion: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesQSMQuestion: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        // The table name QSM differs from the entity class QSMQuestion, so the failure message
        // names both to make a mismatch traceable.
        val _infoQSMQuestion: TableInfo = TableInfo("QSM", _columnsQSMQuestion,
            _foreignKeysQSMQuestion, _indicesQSMQuestion)
        val _existingQSMQuestion: TableInfo = TableInfo.read(db, "QSM")
        if (!_infoQSMQuestion.equals(_existingQSMQuestion)) {
          return RoomOpenHelper.ValidationResult(false, """
              |QSM(com.renrinor.mymed.QSM.Quiz.model.QSMQuestion).
              | Expected:
              |""".trimMargin() + _infoQSMQuestion + """
              |
              | Found:
              |""".trimMargin() + _existingQSMQuestion)
        }
        val _columnsQSMProposition: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsQSMProposition.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMProposition.put("id_question", TableInfo.Column("id_question", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMProposition.put("proposal", TableInfo.Column("proposal", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMProposition.put("state", TableInfo.Column("state", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMProposition.put("created_at", TableInfo.Column("created_at", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQSMProposition.put("updated_at", TableInfo.Column("updated_at", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQSMProposition: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesQSMProposition: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoQSMProposition: TableInfo = TableInfo("QSM_Proposition",
            _columnsQSMProposition, _foreignKeysQSMProposition, _indicesQSMProposition)
        val _existingQSMProposition: TableInfo = TableInfo.read(db, "QSM_Proposition")
        if (!_infoQSMProposition.equals(_existingQSMProposition)) {
          return RoomOpenHelper.ValidationResult(false, """
              |QSM_Proposition(com.renrinor.mymed.QSM.Quiz.model.QSMProposition).
              | Expected:
              |""".trimMargin() + _infoQSMProposition + """
              |
              | Found:
              |""".trimMargin() + _existingQSMProposition)
        }
        val _columnsDrives: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsDrives.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The default is compared as the string "0". If a migrated file has this column without
        // DEFAULT 0, validation fails even when every other attribute matches.
        _columnsDrives.put("idDriveFolder", TableInfo.Column("idDriveFolder", "INTEGER", true, 0,
            "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsDrives.put("driveName", TableInfo.Column("driveName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDrives.put("driveUrl", TableInfo.Column("driveUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDrives.put("driveIconId", TableInfo.Column("driveIconId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDrives.put("isUserCreateIt", TableInfo.Column("isUserCreateIt", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDrives: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDrives: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDrives: TableInfo = TableInfo("Drives", _columnsDrives, _foreignKeysDrives,
            _indicesDrives)
        val _existingDrives: TableInfo = TableInfo.read(db, "Drives")
        if (!_infoDrives.equals(_existingDrives)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Drives(com.renrinor.mymed.Drives.model.database.DrivesTable).
              | Expected:
              |""".trimMargin() + _infoDrives + """
              |
              | Found:
              |""".trimMargin() + _existingDrives)
        }
        val _columnsDrivesFolders: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsDrivesFolders.put("driveFolderId", TableInfo.Column("driveFolderId", "INTEGER", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDrivesFolders.put("driveFolderName", TableInfo.Column("driveFolderName", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDrivesFolders.put("driveFolderIconId", TableInfo.Column("driveFolderIconId",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDrivesFolders.put("isUserCreateIt", TableInfo.Column("isUserCreateIt", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDrivesFolders: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDrivesFolders: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDrivesFolders: TableInfo = TableInfo("DrivesFolders", _columnsDrivesFolders,
            _foreignKeysDrivesFolders, _indicesDrivesFolders)
        val _existingDrivesFolders: TableInfo = TableInfo.read(db, "DrivesFolders")
        if (!_infoDrivesFolders.equals(_existingDrivesFolders)) {
          return RoomOpenHelper.ValidationResult(false, """
              |DrivesFolders(com.renrinor.mymed.Drives.model.database.DrivesFolders).
              | Expected:
              |""".trimMargin() + _infoDrivesFolders + """
              |
              | Found:
              |""".trimMargin() + _existingDrivesFolders)
        }
        val _columnsBookMarked: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsBookMarked.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBookMarked.put("questionId", TableInfo.Column("questionId", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookMarked.put("courId", TableInfo.Column("courId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookMarked: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBookMarked: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBookMarked: TableInfo = TableInfo("bookMarked", _columnsBookMarked,
            _foreignKeysBookMarked, _indicesBookMarked)
        val _existingBookMarked: TableInfo = TableInfo.read(db, "bookMarked")
        if (!_infoBookMarked.equals(_existingBookMarked)) {
          return RoomOpenHelper.ValidationResult(false, """
              |bookMarked(com.renrinor.mymed.QSM.Quiz.bookMarked.model.BookMarked).
              | Expected:
              |""".trimMargin() + _infoBookMarked + """
              |
              | Found:
              |""".trimMargin() + _existingBookMarked)
        }
        val _columnsQcmNote: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        // questionId is NOT NULL with key position 1, mirroring PRIMARY KEY(`questionId`) in
        // createAllTables rather than a separate id column.
        _columnsQcmNote.put("questionId", TableInfo.Column("questionId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQcmNote.put("note", TableInfo.Column("note", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQcmNote.put("courId", TableInfo.Column("courId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsQcmNote.put("sourceId", TableInfo.Column("sourceId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQcmNote: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesQcmNote: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoQcmNote: TableInfo = TableInfo("QcmNote", _columnsQcmNote, _foreignKeysQcmNote,
            _indicesQcmNote)
        val _existingQcmNote: TableInfo = TableInfo.read(db, "QcmNote")
        if (!_infoQcmNote.equals(_existingQcmNote)) {
          return RoomOpenHelper.ValidationResult(false, """
              |QcmNote(com.renrinor.mymed.QSM.Quiz.QcmNotes.model.QcmNote).
              | Expected:
              |""".trimMargin() + _infoQcmNote + """
              |
              | Found:
              |""".trimMargin() + _existingQcmNote)
        }
        // Books has 8 columns, and only id is NOT NULL; every descriptive column may hold null.
        val _columnsBooks: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsBooks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBooks.put("book_name", TableInfo.Column("book_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBooks.put("book_url", TableInfo.Column("book_url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBooks.put("book_image_url", TableInfo.Column("book_image_url", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBooks.put("book_module", TableInfo.Column("book_module", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBooks.put("created_at", TableInfo.Column("created_at", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBooks.put("updated_at", TableInfo.Column("updated_at", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBooks.put("available_for_years", TableInfo.Column("available_for_years", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBooks: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBooks: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBooks: TableInfo = TableInfo("Books", _columnsBooks, _foreignKeysBooks,
            _indicesBooks)
        val _existingBooks: TableInfo = TableInfo.read(db, "Books")
        if (!_infoBooks.equals(_existingBooks)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Books(com.renrinor.mymed.Tools.books.model.Books).
              | Expected:
              |""".trimMargin() + _infoBooks + """
              |
              | Found:
              |""".trimMargin() + _existingBooks)
        }
        val _columnsCoursEntitiy: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsCoursEntitiy.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCoursEntitiy.put("module_id", TableInfo.Column("module_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCoursEntitiy.put("cour_name", TableInfo.Column("cour_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCoursEntitiy.put("year", TableInfo.Column("year", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCoursEntitiy.put("source_id", TableInfo.Column("source_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCoursEntitiy.put("version", TableInfo.Column("version", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCoursEntitiy.put("version_description", TableInfo.Column("version_description",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoursEntitiy.put("qcmCount", TableInfo.Column("qcmCount", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCoursEntitiy: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCoursEntitiy: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCoursEntitiy: TableInfo = TableInfo("CoursEntitiy", _columnsCoursEntitiy,
            _foreignKeysCoursEntitiy, _indicesCoursEntitiy)
        val _existingCoursEntitiy: TableInfo = TableInfo.read(db, "CoursEntitiy")
        if (!_infoCoursEntitiy.equals(_existingCoursEntitiy)) {
          return RoomOpenHelper.ValidationResult(false, """
              |CoursEntitiy(com.renrinor.mymed.QSM.QcmCours.model.database.CoursEntitiy).
              | Expected:
              |""".trimMargin() + _infoCoursEntitiy + """
              |
              | Found:
              |""".trimMargin() + _existingCoursEntitiy)
        }
        // Reached only after all eleven comparisons matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "1e9dd0967171a2c77898a0261f3ea737", "ece64c77abe4cfc287b663295ec0e8e7")
    // The SQLite configuration reuses the context and file name from Room's configuration and
    // installs the RoomOpenHelper as its callback, so the helper built by the factory drives the
    // delegate above.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Lists the eleven tables whose changes are tracked, and the names must equal the created table
   * names exactly, or observers of that table stop being notified. Both maps are empty because
   * there are no FTS shadow tables and no views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Etymology", "Abbreviation",
        "QcmSources", "QSM", "QSM_Proposition", "Drives", "DrivesFolders", "bookMarked", "QcmNote",
        "Books", "CoursEntitiy")
  }

  /**
   * Removes every row from all eleven tables while keeping the tables themselves, then checkpoints
   * the write-ahead log and compacts the file.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder, since the deletes and VACUUM can take a long time.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The transaction is opened through the database rather than on _db directly, so Room's own
      // transaction handling wraps the deletes. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls all of them back.
      super.beginTransaction()
      // DELETE leaves AUTOINCREMENT counters in sqlite_sequence untouched, so new ids in tables
      // such as Etymology continue above their previous highest value after clearing.
      _db.execSQL("DELETE FROM `Etymology`")
      _db.execSQL("DELETE FROM `Abbreviation`")
      _db.execSQL("DELETE FROM `QcmSources`")
      _db.execSQL("DELETE FROM `QSM`")
      _db.execSQL("DELETE FROM `QSM_Proposition`")
      _db.execSQL("DELETE FROM `Drives`")
      _db.execSQL("DELETE FROM `DrivesFolders`")
      _db.execSQL("DELETE FROM `bookMarked`")
      _db.execSQL("DELETE FROM `QcmNote`")
      _db.execSQL("DELETE FROM `Books`")
      _db.execSQL("DELETE FROM `CoursEntitiy`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // This runs in finally, after a successful or a rolled-back clear alike. The FULL checkpoint
      // copies the write-ahead log into the main file, and the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite rejects VACUUM inside a transaction, so it runs only when endTransaction closed the
      // outermost one. When clearAllTables is called inside an outer transaction, the file is not
      // compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation needs, so Room can
   * check, when the database is built, that each required converter was supplied.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out Any>,
        List<Class<out Any>>>()
    _typeConvertersMap.put(EtymologyDao::class.java, EtymologyDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AbbreviationDao::class.java, AbbreviationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QSMQuestionDao::class.java, QSMQuestionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QSMPropositionDao::class.java,
        QSMPropositionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DrivesFoldersDao::class.java,
        DrivesFoldersDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DrivesDao::class.java, DrivesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(bookMarkedDAO::class.java, bookMarkedDAO_Impl.getRequiredConverters())
    _typeConvertersMap.put(QcmNoteDao::class.java, QcmNoteDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(bookDao::class.java, bookDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QcmSourcesDao::class.java, QcmSourcesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CourDao::class.java, CourDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto migration here needs a spec class, so the set is empty and the map passed to
   * getAutoMigrations goes unread.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // Eleven steps from version 1 to 12, each moving up one version, and Room chains the ones it
    // needs. For example, a file at version 9 gets 9 to 10, 10 to 11 and 11 to 12 in that order,
    // and is then checked by onValidateSchema.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(AppDatabase_AutoMigration_1_2_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_2_3_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_3_4_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_4_5_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_5_6_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_6_7_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_7_8_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_8_9_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_9_10_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_10_11_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_11_12_Impl())
    return _autoMigrations
  }

  /**
   * Each getter returns its lazy holder's value, so the first call constructs the DAO and every
   * later call shares it. These getters are the entry points the rest of the app uses to reach
   * each table.
   */
  public override fun EtymologyDao(): EtymologyDao = _etymologyDao.value

  public override fun AbbreviationDao(): AbbreviationDao = _abbreviationDao.value

  public override fun QSMQuestionDao(): QSMQuestionDao = _qSMQuestionDao.value

  public override fun QSMPropositionDao(): QSMPropositionDao = _qSMPropositionDao.value

  public override fun DrivesFoldersDao(): DrivesFoldersDao = _drivesFoldersDao.value

  public override fun DrivesDao(): DrivesDao = _drivesDao.value

  /**
   * The getter names bookMarkedDao, qcmNoteDao and coursesDao do not follow their DAO type names.
   * They must match the abstract names declared in AppDatabase, which they override.
   */
  public override fun bookMarkedDao(): bookMarkedDAO = _bookMarkedDAO.value

  public override fun qcmNoteDao(): QcmNoteDao = _qcmNoteDao.value

  public override fun bookDao(): bookDao = _bookDao.value

  public override fun QcmSourcesDao(): QcmSourcesDao = _qcmSourcesDao.value

  public override fun coursesDao(): CourDao = _courDao.value
}

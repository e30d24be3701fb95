package com.renrinor.mymed.Core

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The auto-migrations AppDatabase_Impl lists, written by hand: Room's processor does not run here,
 * and no exported schema JSON is in the tree. Only what AppDatabase's specs tell is known (the
 * @DeleteTable of qcmSession in 7 to 8 and 9 to 10); the other steps' schema changes are unknown,
 * so their migrate is empty and Room's schema check after the migration is the guard.
 */
class AppDatabase_AutoMigration_1_2_Impl : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {}
}

class AppDatabase_AutoMigration_2_3_Impl : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {}
}

class AppDatabase_AutoMigration_3_4_Impl : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {}
}

class AppDatabase_AutoMigration_4_5_Impl : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {}
}

class AppDatabase_AutoMigration_5_6_Impl : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {}
}

class AppDatabase_AutoMigration_6_7_Impl : Migration(6, 7) {
    override fun migrate(db: SupportSQLiteDatabase) {}
}

class AppDatabase_AutoMigration_7_8_Impl : Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // @DeleteTable(tableName = "qcmSession") on MigrateFrom7To8
        db.execSQL("DROP TABLE IF EXISTS `qcmSession`")
        AppDatabase.MigrateFrom7To8().onPostMigrate(db)
    }
}

class AppDatabase_AutoMigration_8_9_Impl : Migration(8, 9) {
    override fun migrate(db: SupportSQLiteDatabase) {
        AppDatabase.MigrateFrom8To9().onPostMigrate(db)
    }
}

class AppDatabase_AutoMigration_9_10_Impl : Migration(9, 10) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // @DeleteTable(tableName = "qcmSession") on MigrateFrom9To10, the spec of this step;
        // IF EXISTS because 7 to 8 already dropped it.
        db.execSQL("DROP TABLE IF EXISTS `qcmSession`")
        AppDatabase.MigrateFrom9To10().onPostMigrate(db)
    }
}

class AppDatabase_AutoMigration_10_11_Impl : Migration(10, 11) {
    override fun migrate(db: SupportSQLiteDatabase) {}
}

class AppDatabase_AutoMigration_11_12_Impl : Migration(11, 12) {
    override fun migrate(db: SupportSQLiteDatabase) {}
}

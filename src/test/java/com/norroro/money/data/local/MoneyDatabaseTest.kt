/*
 * Checks the Room database behind DataService. Reading DataService.database creates the
 * MoneyDatabase singleton, whose Room-generated implementation must hold the money_task_record
 * table. Its task record DAO must then save records, overwrite them by task id, and drop daily
 * ones in the reset.
 */
package com.norroro.money.data.local

import app.reward.DataService
import com.norroro.money.data.model.TaskRecord
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoneyDatabaseTest {

    @Test
    fun taskRecordTableIsCreatedAndSavedRecordsReadBack() = runBlocking {
        // Read only for its side effect: it builds the database, after which
        // MoneyDatabase.instance is non-null.
        DataService.database
        val database = MoneyDatabase.instance!!
        assertTrue(database is MoneyDatabase_Impl)
        database.openHelper.readableDatabase
            .query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf("money_task_record"))
            .use { assertTrue(it.moveToFirst()) }

        val dao = database.taskRecordDao()
        val daily = TaskRecord("task_id_daily_slot", 1, 40, 7, true, 1000L)
        val bonus = TaskRecord("task_id_bonus_slot", 2, 4800, 12, false, 1000L)
        dao.saveTask(daily)
        dao.saveTask(bonus)
        assertEquals(daily, dao.queryTask("task_id_daily_slot"))
        // Saving under an existing task id overwrites that row, so the query returns progress 8
        // rather than the first record.
        dao.saveTask(daily.copy(taskProgress = 8))
        assertEquals(8, dao.queryTask("task_id_daily_slot")!!.taskProgress)

        // The daily reset removes only daily records older than the given time.
        dao.updateProgress(1, 2000L)
        assertNull(dao.queryTask("task_id_daily_slot"))
        assertEquals(bonus, dao.queryTask("task_id_bonus_slot"))
    }
}

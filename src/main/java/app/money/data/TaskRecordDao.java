/*
 * Room access to the money_task_record table through coroutine-style methods that take a
 * Continuation. queryTask reads one row by taskId, saveTask inserts or replaces a record inside a
 * transaction, and updateProgress deletes rows of one type older than a given online time.
 * Insertion and deletion reuse statements compiled once in the constructor, while the query
 * borrows a pooled RoomSQLiteQuery that the callable returns to the pool after reading.
 */
package app.money.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.norroro.money.data.model.TaskRecord;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.CoroutinesRoomKt;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import app.coroutine.CancellationHandler;
import app.coroutine.ContextElement;
import app.coroutine.RoomJobLambda;

public final class TaskRecordDao implements TaskRepository {

  /**
   * Used for every query, transaction and dispatcher lookup; the two statements below are tied to
   * it.
   */
  public final RoomDatabase database;
  public final EntityInsertionAdapter<TaskRecord> insertAdapter;
  public final SharedSQLiteStatement deleteStatement;

  public TaskRecordDao(RoomDatabase database) {
    this.database = database;

    // Bind indices 1 to 6 must follow the column order in the INSERT text returned by createQuery().
    this.insertAdapter = new EntityInsertionAdapter<TaskRecord>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, TaskRecord entity) {
        // A null taskId is stored as SQL NULL rather than failing the bind.
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTaskId());
        }
        statement.bindLong(2, entity.getType());
        statement.bindLong(3, entity.getTaskCount());
        statement.bindLong(4, entity.getTaskProgress());
        // Booleans are stored as 1 or 0; queryTask reads any nonzero value as true.
        statement.bindLong(5, entity.isReceived() ? 1L : 0L);
        statement.bindLong(6, entity.getOnlineTime());
      }

      @Override
      public String createQuery() {
        // OR REPLACE makes saveTask an upsert: a row conflicting on a unique or primary key is
        // replaced instead of raising an error.
        return "INSERT OR REPLACE INTO `money_task_record` (`taskId`,`type`,`taskCount`,`taskProgress`,`isReceived`,`onlineTime`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The comparison is strict: with type 2 and onlineTime 1000, a type-2 row at 999 is
        // deleted and one at 1000 is kept.
        return "DELETE FROM money_task_record WHERE type = ? AND onlineTime<?";
      }
    };
  }


  @Override
  public Object queryTask(String taskId, Continuation<? super TaskRecord> continuation) {
    try {
      TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
      Map.Entry<Integer, RoomSQLiteQuery> entry;
      RoomSQLiteQuery roomQuery;
      // Reuse a pooled query object when one is available.
      synchronized (treeMap) {
        // ceilingEntry(1) takes the smallest pooled query that holds at least one argument;
        // removing it under the lock keeps other threads from taking the same object.
        entry = treeMap.ceilingEntry(1);
        if (entry != null) {
          treeMap.remove(entry.getKey());
          roomQuery = entry.getValue();
          roomQuery.init("SELECT * FROM money_task_record WHERE taskId = ?", 1);
        } else {
          roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM money_task_record WHERE taskId = ?", 1);
        }
      }
      if (taskId == null) {
        roomQuery.bindNull(1);
      } else {
        roomQuery.bindString(1, taskId);
      }
      // Handed to the cancellation handler together with the job.
      CancellationSignal cancellationSignal = new CancellationSignal();
      RoomDatabase roomDatabase = this.database;
      Callable<TaskRecord> callable = new Callable<TaskRecord>() {
        @Override
        public TaskRecord call() throws Exception {
          String id;
          TaskRecord record = null;
          // The finally block closes the cursor and returns the query to the pool even if a column
          // is missing.
          Cursor cursor = TaskRecordDao.this.database.query(roomQuery, null);
          try {
            int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int taskCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskCount");
            int taskProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskProgress");
            int isReceivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isReceived");
            int onlineTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onlineTime");
            // Only the first row is read; an empty result yields null.
            if (cursor.moveToFirst()) {
              if (cursor.isNull(taskIdIndex)) {
                id = null;
              } else {
                id = cursor.getString(taskIdIndex);
              }
              int type = cursor.getInt(typeIndex);
              int taskCount = cursor.getInt(taskCountIndex);
              int taskProgress = cursor.getInt(taskProgressIndex);
              boolean received = true;
              if (cursor.getInt(isReceivedIndex) == 0) {
                received = false;
              }
              record = new TaskRecord(id, type, taskCount, taskProgress, received, cursor.getLong(onlineTimeIndex));
            }
            return record;
          } finally {
            cursor.close();
            roomQuery.release();
          }
        }
      };
      // Inside an open transaction the callable runs on the calling thread and its record is
      // returned directly, without suspending.
      if (roomDatabase.isOpenInternal() && roomDatabase.inTransaction()) {
        return callable.call();
      }

      // A transaction dispatcher from the coroutine context wins; otherwise the database's query
      // dispatcher is used.
      ContextElement contextElement = continuation.getContext().get(ContextElement.Key);
      CoroutineContext scope = contextElement != null ? contextElement.getTransactionDispatcher()
          : CoroutinesRoomKt.getQueryDispatcher(roomDatabase);

      CancellableContinuationImpl<TaskRecord> cancellableContinuation =
          new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
      cancellableContinuation.initCancellability();

      // The callable and the continuation go to a job launched on GlobalScope with the chosen
      // dispatcher.
      Job job = BuildersKt.launch(GlobalScope.INSTANCE, scope,
          CoroutineStart.DEFAULT,
          new RoomJobLambda((Callable) callable, (CancellableContinuation) cancellableContinuation));

      // Cancelling the caller passes the signal and the job to CancellationHandler.
      cancellableContinuation.invokeOnCancellation(new CancellationHandler(cancellationSignal, job));

      // Returns the suspension marker until the job resumes the continuation, or the value if it
      // has already resumed.
      return cancellableContinuation.getResult();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Object saveTask(TaskRecord task, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Room's check throws when called on the main thread, before any transaction starts.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          // insert acquires the shared statement, binds, executes and releases it, also on failure.
          insertAdapter.insert(task);
          // Without this mark, endTransaction rolls the insert back.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateProgress(final int taskType, final long onlineTime, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired and bound outside the transaction, and released in finally so the shared
        // statement can be reused after success or failure.
        SupportSQLiteStatement statement = TaskRecordDao.this.deleteStatement.acquire();
        statement.bindLong(1, taskType);
        statement.bindLong(2, onlineTime);
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          // The row count is discarded; callers only learn of failure through exceptions.
          statement.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          TaskRecordDao.this.deleteStatement.release(statement);
        }
      }
    }, continuation);
  }

  // Rethrows checked exceptions from the callable without wrapping them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

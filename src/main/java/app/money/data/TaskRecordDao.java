package app.money.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.appcompat.widget.k_2;

import com.norroro.money.data.model.TaskRecord;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import k8.m1_2;

import md.t0_2;
import md.u_2;

import app.coroutine.h0_2;
import app.coroutine.j0_2;
import app.coroutine.l0_2;
import app.coroutine.l_2;
import app.coroutine.m0_2;
import app.coroutine.m_2;
import app.coroutine.p;

import xc.d_2;

import z0.f_2;

/**
 * Each query or write first checks out a statement or query object and releases or resets it when
 * done, including on failure.
 */
public final class TaskRecordDao implements TaskRepository {

  public final h0_2 database;
  public final p insertAdapter;
  public final l0_2 deleteAdapter;

  public TaskRecordDao(h0_2 database) {
    this.database = database;

    // Bind indices 1 to 6 must follow the column order in the INSERT text returned by c().
    this.insertAdapter = new p(database) {
      @Override
      public void e(f_2 statement, Object entity) {
        TaskRecord record = (TaskRecord) entity;
        if (record.getTaskId() == null) {
          statement.M(1);
        } else {
          statement.b(1, record.getTaskId());
        }
        statement.g(2, (long) record.getType());
        statement.g(3, (long) record.getTaskCount());
        statement.g(4, (long) record.getTaskProgress());
        // Stored as 1 or 0; queryTask reads any nonzero value back as true.
        statement.g(5, record.isReceived() ? 1L : 0L);
        statement.g(6, record.getOnlineTime());
      }

      @Override
      public String c() {
        // A row that conflicts on a unique key is replaced rather than causing the insert to fail.
        return "INSERT OR REPLACE INTO `money_task_record` (`taskId`,`type`,`taskCount`,`taskProgress`,`isReceived`,`onlineTime`) VALUES (?,?,?,?,?,?)";
      }
    };
    new AtomicBoolean(false);
    this.deleteAdapter = new l0_2(database) {
      @Override
      public String c() {
        // The first parameter is the type and the second is the onlineTime cutoff, matching the
        // bind order in updateProgress.
        return "DELETE FROM money_task_record WHERE type = ? AND onlineTime<?";
      }
    };
  }


  /**
   * Returns null when no row has this taskId.
   */
  @Override
  public Object queryTask(String taskId, d_2<? super TaskRecord> continuation) {
    try {
      TreeMap<Integer, j0_2> treeMap = j0_2.A;
      Map.Entry<Integer, j0_2> entry;
      j0_2 roomsqlitequery;
      // Reuse a pooled query object when one is available.
      synchronized (treeMap) {
        entry = treeMap.ceilingEntry(1);
        if (entry != null) {
          treeMap.remove(entry.getKey());
          roomsqlitequery = entry.getValue();
          roomsqlitequery.s = "SELECT * FROM money_task_record WHERE taskId = ?";
          roomsqlitequery.z = 1;
        } else {
          roomsqlitequery = new j0_2(1);
          roomsqlitequery.s = "SELECT * FROM money_task_record WHERE taskId = ?";
          roomsqlitequery.z = 1;
        }
      }
      if (taskId == null) {
        roomsqlitequery.M(1);
      } else {
        roomsqlitequery.b(1, taskId);
      }
      CancellationSignal cancellationSignal = new CancellationSignal();
      h0_2 roomDatabase = this.database;
      Callable<TaskRecord> callable = new Callable<TaskRecord>() {
        @Override
        public TaskRecord call() throws Exception {
          String string;
          TaskRecord record = null;
          Cursor query = TaskRecordDao.this.database.l(roomsqlitequery, null);
          try {
            int columnIndex = y0.b_2.a(query, "taskId");
            int columnIndex2 = y0.b_2.a(query, "type");
            int columnIndex3 = y0.b_2.a(query, "taskCount");
            int columnIndex4 = y0.b_2.a(query, "taskProgress");
            int columnIndex5 = y0.b_2.a(query, "isReceived");
            int columnIndex6 = y0.b_2.a(query, "onlineTime");
            if (query.moveToFirst()) {
              if (query.isNull(columnIndex)) {
                string = null;
              } else {
                string = query.getString(columnIndex);
              }
              int i = query.getInt(columnIndex2);
              int i2 = query.getInt(columnIndex3);
              int i3 = query.getInt(columnIndex4);
              boolean z = true;
              if (query.getInt(columnIndex5) == 0) {
                z = false;
              }
              record = new TaskRecord(string, i, i2, i3, z, query.getLong(columnIndex6));
            }
            return record;
          } finally {
            query.close();
            roomsqlitequery.release();
          }
        }
      };
      // When both checks pass, the query runs on the calling thread and the result is returned
      // directly without suspending.
      if (roomDatabase.k() && roomDatabase.h()) {
        return callable.call();
      }

      m0_2 contextElement = continuation.getContext().get(m0_2.s);
      u_2 scope = m1_2.g(roomDatabase);

      md.f_2<TaskRecord> cancellableContinuation =
          new md.f_2<>(k_2.s(continuation), 1);
      cancellableContinuation.q();

      t0_2 job = v5.u_2.b(md.m0_2.s, scope,
          null,
          new m_2((Callable) callable, cancellableContinuation, null),
          2, null);

      // The cancellation signal and the launched job are handed to the continuation together.
      cancellableContinuation.s(new l_2(cancellationSignal, job));

      return cancellableContinuation.p();
    } catch (Throwable thrown) {
      // Exceptions thrown by callable.call() propagate as they are, without being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Object saveTask(TaskRecord task, d_2<? super uc.k_2> continuation) {
    return v5.f_2.f(this.database, true, new Callable<uc.k_2>() {
      @Override
      public uc.k_2 call() throws Exception {
        database.a();
        database.i();
        try {
          p adapter = TaskRecordDao.this.insertAdapter;
          TaskRecord entity = task;
          f_2 acquire = adapter.a();
          try {
            adapter.e(acquire, entity);
            acquire.a0();
          } catch (Throwable e) {
            adapter.d(acquire);
            throw e;
          }
          // The in-use flag is cleared only when the statement is the adapter's shared instance c.
          if (acquire == adapter.c) {
            adapter.a.set(false);
          }
          database.d.getWritableDatabase().A();
          return uc.k_2.a;
        } finally {
          // Runs whether or not the insert succeeded.
          database.j();
        }
      }
    }, continuation);
  }

  /**
   * Despite the name, this deletes every row of taskType whose onlineTime is below the given
   * value. For example, a cutoff of 1000 removes a row at 999 and keeps one at 1000.
   */
  @Override
  public Object updateProgress(final int taskType, final long onlineTime, d_2<? super uc.k_2> continuation) {
    return v5.f_2.f(this.database, true, new Callable<uc.k_2>() {
      @Override
      public uc.k_2 call() throws Exception {
        f_2 acquire = TaskRecordDao.this.deleteAdapter.a();
        acquire.g(1, (long) taskType);
        acquire.g(2, onlineTime);
        database.a();
        database.i();
        try {
          acquire.v();
          database.d.getWritableDatabase().A();
          return uc.k_2.a;
        } finally {
          database.j();
          l0_2 statement = TaskRecordDao.this.deleteAdapter;
          if (acquire == statement.c) {
            statement.a.set(false);
          }
        }
      }
    }, continuation);
  }

  // Rethrows checked exceptions from the callable without wrapping them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

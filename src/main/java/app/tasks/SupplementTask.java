/*
 * A Runnable with two behaviours chosen by mode, exposed as two shared instances. Mode 0 logs,
 * launches a coroutine that runs SupplementAllCallback, and asks the supplement loader to schedule
 * itself again. Any other mode ends an active session, clears the first-session flag and posts a
 * SessionChangeEvent.
 */
package app.tasks;

import app.session.SessionChangeEvent;
import app.session.SessionTracker;
import app.timesync.StorageKeys;
import app.timesync.TagLogBuffer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.debug.DebugLog;

import org.greenrobot.eventbus.EventBus;

public final class SupplementTask implements Runnable {
   public static final SupplementTask supplementTask = new SupplementTask(0);
   public static final SupplementTask resetTask = new SupplementTask(1);
   public final int mode;

   public SupplementTask(int mode) {
      this.mode = mode;
   }

   @Override
   public final void run() {
      switch (mode) {
         case 0: {
            TagLogBuffer log = SupplementLoader.log;
            log.log("checkHandler --> try supplement All Loader");
            SupplementLoader supplementLoader = SupplementLoader.instance;
            log.log("supplementAllLoader");
            // launch returns without waiting for the coroutine, so the reschedule below runs
            // whether or not that work has finished.
            BuildersKt.launch(
               DebugLog.scope(),
               EmptyCoroutineContext.INSTANCE,
               CoroutineStart.DEFAULT,
               new SupplementAllCallback(null)
            );
            // 15 * 60 * 1000 = 900000, which is fifteen minutes if read as milliseconds.
            supplementLoader.schedule(15L * 60L * 1000L);
            return;
         }
         default: {
            SessionTracker tracker = SessionTracker.INSTANCE;
            // The check comes first, so the flag is cleared and the event is posted only while a
            // session is active. Running this again while inactive does nothing.
            if (tracker.getSessionActive()) {
               tracker.setSessionActive(false);
               StorageKeys.INSTANCE.clearFirstSessionFlag();
               EventBus.getDefault().post(new SessionChangeEvent(1));
            }
         }
      }
   }
}

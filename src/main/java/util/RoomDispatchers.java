package util;

import androidx.room.CoroutinesRoomKt;
import androidx.room.RoomDatabase;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The database's coroutine dispatchers, as room-ktx keeps them: one over the query executor and
 * one over the transaction executor.
 */
public final class RoomDispatchers {
    private RoomDispatchers() {}

    public static CoroutineDispatcher queryDispatcher(RoomDatabase database) {
        return CoroutinesRoomKt.getQueryDispatcher(database);
    }

    public static CoroutineDispatcher transactionDispatcher(RoomDatabase database) {
        return CoroutinesRoomKt.getTransactionDispatcher(database);
    }
}

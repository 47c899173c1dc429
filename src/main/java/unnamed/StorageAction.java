/*
 * Runs one of three storage tasks, chosen by the constructor that built it and recorded in mode.
 * In mode 1, execute takes a SQLiteDatabase handle and counts, then deletes, events older than
 * value. Any other mode falls through to the default branch, which upserts the next request time
 * of a transport context. awaitSession expects the SessionManager form and registers a waiter for
 * session id value. target and value are set once at construction and read by whichever method
 * runs.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Set;

/**
 * Операция над хранилищем: удаляет события старше указанного момента,
 * сохраняет время следующего запроса для контекста транспорта
 * или ожидает обновления сессии.
 */
public final class StorageAction implements SqlStatementTask, SqlOperation {
    /**
     * The TransportStorage constructor sets 1, the (long, AbstractKey) constructor sets 2, and the
     * SessionManager constructor sets 0.
     */
    public final int mode;

    public final Object target;
    public final long value;

    @Override
    public final Object execute(final Object dbh) {
        switch (mode) {
            case 1: {
                final TransportStorage transportStorage = (TransportStorage) target;
                final long timestamp = value;
                final SQLiteDatabase database = (SQLiteDatabase) dbh;
                final Logger2 logger = TransportStorage.LOGGER;
                final String[] args = new String[] { String.valueOf(timestamp) };
                // The per-transport counts of the rows about to go are read first, by passing the
                // grouped cursor to a CursorCounter, because the delete below removes those rows.
                TransportStorage.withCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args), new CursorCounter(transportStorage, 0));
                // Returns the number of deleted rows; for example, a value of 1000 removes every
                // event whose timestamp_ms is below 1000.
                return database.delete("events", "timestamp_ms < ?", args);
            }
            default: {
                final long nextRequest = value;
                final AbstractKey abstractKey = (AbstractKey) target;
                final SQLiteDatabase database = (SQLiteDatabase) dbh;
                final Logger2 logger = TransportStorage.LOGGER;
                final ContentValues contentValues = new ContentValues();
                contentValues.put("next_request_ms", nextRequest);
                final String[] args = new String[2];
                final CacheKey cacheKey = (CacheKey) abstractKey;
                args[0] = cacheKey.key;
                // The priority is matched in its encoded integer form, so the lookup and the
                // insert below must encode it the same way.
                args[1] = String.valueOf(PriorityCodec.encode(cacheKey.config));
                // Insert the row when no existing context was updated.
                if (database.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", args) < 1) {
                    // The insert reuses the values that already hold next_request_ms and adds both
                    // key columns, so the new row carries all three.
                    contentValues.put("backend_name", cacheKey.key);
                    contentValues.put("priority", PriorityCodec.encode(cacheKey.config));
                    database.insert("transport_contexts", (String) null, contentValues);
                }
                return null;
            }
        }
    }

    @Override
    public final Object awaitSession(final CallbackFuture.CompleterHandle completerHandle) {
        final SessionManager sessionManager = (SessionManager) target;
        final long sessionId = value;
        // The waiter pairs the session id with the completer handle, so the future can be
        // completed once that session updates.
        final SessionWaiter waiter = new SessionWaiter(sessionId, completerHandle);
        ((Set) sessionManager.registry.waiters).add(waiter);
        // The returned label names the session; for id 42 it is "waitForSessionUpdateId:42".
        return "waitForSessionUpdateId:" + sessionId;
    }

    /**
     * Only the argument order tells these constructors apart: a long first selects mode 2, while a
     * leading TransportStorage or SessionManager selects mode 1 or 0.
     */
    public StorageAction(final long value, final AbstractKey target) {
        this.mode = 2;
        this.value = value;
        this.target = target;
    }

    public StorageAction(final TransportStorage target, final long value) {
        this.mode = 1;
        this.target = target;
        this.value = value;
    }

    public StorageAction(final SessionManager target, final long value) {
        this.mode = 0;
        this.target = target;
        this.value = value;
    }
}

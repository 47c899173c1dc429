/*
 * Keeps a local copy of a school's games: replaceAll swaps the whole table for a fresh list, and
 * getGames reads back the games of one user and school. The insert adapter and the delete
 * statement are built once in the constructor and reused on each call. replaceAll runs the delete
 * and the insert inside one transaction, so readers never see the table half replaced.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ap.sas.schoolactivities.beans.GameData;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of game_details: the games of the school, stored at login.
 */
public class GameDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<GameDetailsRecord> insertionAdapter;
    /**
     * Compiled once and handed out by acquire, so every replaceAll must release it afterwards.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public GameDao(RoomDatabase database) {
        this.database = database;
        // Index 1 is bound to 0, which nullif turns into a new row id.
        this.insertionAdapter = new EntityInsertionAdapter<GameDetailsRecord>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `game_details` (`_id`,`user_id`,`school_id`,`game_id`,`game_name`,`persons_allowed`,`game_type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, GameDetailsRecord record) {
                // Fixed at 0 whatever the record holds, since GameDetailsRecord carries no id of
                // its own.
                statement.bindLong(1, 0);
                // Each null field is bound as SQL NULL instead of a string; the same pattern
                // repeats for columns 2 to 7.
                if (record.user_id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, record.user_id);
                }
                if (record.school_id == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, record.school_id);
                }
                if (record.game_id == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, record.game_id);
                }
                if (record.game_name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, record.game_name);
                }
                if (record.persons_allowed == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, record.persons_allowed);
                }
                if (record.game_type == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, record.game_type);
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM game_details";
            }
        };
    }

    /**
     * Replaces every game_details row with the given records, in one transaction.
     */
    public void replaceAll(List<GameDetailsRecord> records) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        // Delete and insert share this transaction. If the insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back the delete too, so the old rows stay. An empty
        // list just empties the table.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            insertionAdapter.insert(records);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Returning the statement in finally lets the next call acquire it even after a
            // failure.
            deleteAllStatement.release(statement);
        }
    }

    /**
     * The games of the user's school, one row per game.
     */
    public List<GameData> getGames(String userId, String schoolId) {
        // GROUP BY game_id returns one row per game even if the table holds duplicates. The CAST
        // sorts ids as numbers: ids "2", "10", "9" come out 2, 9, 10, where text order would give
        // 10, 2, 9.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT game_id,game_name,persons_allowed,game_type FROM game_details WHERE user_id=? AND school_id=? GROUP BY game_id ORDER BY CAST(game_id AS int)", 2);
        // A null id binds NULL, and user_id=NULL is never true in SQL, so the result is then
        // empty.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        if (schoolId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, schoolId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // getCount only presizes the list; rows are read in cursor order, and SQL NULL columns
            // are left as null fields.
            List<GameData> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                GameData row = new GameData();
                row.setGameId(cursor.isNull(0) ? null : cursor.getString(0));
                row.setGameName(cursor.isNull(1) ? null : cursor.getString(1));
                row.setPersonsAllowed(cursor.isNull(2) ? null : cursor.getString(2));
                row.setGameType(cursor.isNull(3) ? null : cursor.getString(3));
                rows.add(row);
            }
            return rows;
        } finally {
            // Closing the cursor and releasing the query in finally return both to Room even when
            // mapping throws.
            cursor.close();
            query.release();
        }
    }
}

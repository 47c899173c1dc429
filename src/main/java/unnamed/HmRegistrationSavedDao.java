package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * DAO of hm_registration_saved_details: marks the data entry of a school type and medium as
 * submitted.
 */
public class HmRegistrationSavedDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Object> insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public HmRegistrationSavedDao(RoomDatabase database) {
        this.database = database;
        // DetailsInsertAdapter holds the INSERT statement of this table.
        this.insertionAdapter = new DetailsInsertAdapter(this, database);
        // Binds userId, schoolId, schoolType, medium.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM hm_registration_saved_details WHERE userId=? AND schoolId=? AND schoolType=? AND medium=?";
            }
        };
    }
}

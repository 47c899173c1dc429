package unnamed;

/**
 * Writes return a result: an insert returns a row id, and an update or delete returns an
 * affected-row count.
 */
public interface SqlStatement extends SqliteProgram {
    long executeInsert();

    int executeUpdateDelete();
}

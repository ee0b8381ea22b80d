/*
 * Runs a fixed list of migrations against one database, in the order given, or DefaultMigration
 * when the list is empty.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class CompositeMigration implements DatabaseMigration {

    private final DatabaseMigration[] migrations;

    public CompositeMigration(DatabaseMigration... migrations) {
        this.migrations = migrations;
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        if (migrations.length == 0) {
            // no migrations given: run the default one
            new DefaultMigration().migrate(db);
        } else {
            // Each migration runs on the same database in array order; an exception from one stops
            // the ones after it.
            for (DatabaseMigration migration : migrations) {
                migration.migrate(db);
            }
        }
    }
}

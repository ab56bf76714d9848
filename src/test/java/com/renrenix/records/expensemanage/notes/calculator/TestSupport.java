package com.renrenix.records.expensemanage.notes.calculator;

import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;

/** Shared by the tests: each Robolectric test gets a new application, so the cached database goes. */
public final class TestSupport {

    private TestSupport() {
    }

    public static void resetDatabase() {
        if (DatabaseClient.databaseClient != null) {
            DatabaseClient.databaseClient.close();
            DatabaseClient.databaseClient = null;
        }
    }
}

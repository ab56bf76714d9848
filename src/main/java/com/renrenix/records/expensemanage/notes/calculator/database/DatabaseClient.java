package com.renrenix.records.expensemanage.notes.calculator.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.BackupRestoreHistory;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Budget;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Category;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.PaymentMethod;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Reminder;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.TempFilter;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;

@Database(entities = {Transaction.class, Category.class, Budget.class, PaymentMethod.class, Reminder.class,
        BackupRestoreHistory.class, TempFilter.class}, version = 1, exportSchema = false)
public abstract class DatabaseClient extends RoomDatabase {

    /**
     * The shared instance. ImportBackupActivity and RestoreActivity replace it with one built from
     * a restored file.
     */
    public static DatabaseClient databaseClient;

    /**
     * Callers query on the main thread. TRUNCATE journaling keeps every write in the database file
     * itself, which is the file a backup uploads.
     */
    public static synchronized DatabaseClient getInstance(Context context) {
        if (databaseClient == null) {
            databaseClient = Room.databaseBuilder(context.getApplicationContext(), DatabaseClient.class, AllConstants.DATABASE_NAME)
                    .allowMainThreadQueries()
                    .setJournalMode(JournalMode.TRUNCATE)
                    .build();
        }
        return databaseClient;
    }

    public abstract ExpenseManagerDao expenseManagerDao();
}

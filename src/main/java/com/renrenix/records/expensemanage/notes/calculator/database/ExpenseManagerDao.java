/*
 * Declares the Room queries the app runs against its Transactions, TempFilter, Category, Budget,
 * PaymentMethod, Reminder and BackupRestoreHistory tables; Room implements the interface and binds
 * each :name placeholder to the method parameter of the same name. Reads fall into three groups:
 * distinct-value lists, sums per transaction type or per category over a day, week, month or year,
 * and full-row reports sorted highest id first. The TempFilter path works in steps: rows go in
 * through addFilterData, come back as Transaction objects through the getFilter...Report queries,
 * and are removed by deleteAllFromTempFilter. Every filter run shares that one table.
 */
package com.renrenix.records.expensemanage.notes.calculator.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.BackupRestoreHistory;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Budget;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Category;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.PaymentMethod;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Reminder;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.TempFilter;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.model.CurrentDataMain;
import com.renrenix.records.expensemanage.notes.calculator.model.TransactionByCategory;

import java.util.List;

/**
 * Members may have no callers in this module, so unused warnings are silenced for the whole
 * interface. Months are 1-based; day, week and custom ranges compare dateTimeStamp, the midnight
 * timestamp from Common.getTimeStampFromDate, with both ends included. The getFilter...Report
 * queries read TempFilter, the others Transactions.
 */
@SuppressWarnings("unused")
@Dao
public interface ExpenseManagerDao {
    /**
     * Sorted ascending, with one entry per month that has at least one transaction in the year.
     * Months without rows are left out rather than reported with zero.
     */
    @Query("SELECT DISTINCT month FROM Transactions WHERE year = :year ORDER BY month")
    List<Integer> getFilterMonth(int year);

    /**
     * Months are merged across years, so rows in month 3 of two different years yield a single 3.
     */
    @Query("SELECT DISTINCT month FROM Transactions ORDER BY month")
    List<Integer> getFilterMonth();

    @Query("SELECT DISTINCT year FROM Transactions ORDER BY year")
    List<Integer> getFilterYear();

    /**
     * There is no ORDER BY, so names come back in whatever order SQLite returns them. Sort in the
     * caller if a stable order matters.
     */
    @Query("SELECT DISTINCT paymentMethod FROM Transactions")
    List<String> getFilterPaymentMethod();

    /**
     * Category names come back unordered, in the same way as getFilterPaymentMethod.
     */
    @Query("SELECT DISTINCT category FROM Transactions")
    List<String> getFilterCategory();

    /**
     * The amount spent (of the given type) in one category in a month; callers subtract it from
     * the budget themselves.
     */
    @Query("SELECT IFNULL(SUM(amount), 0) FROM Transactions WHERE transactionType = :type AND category = :category AND month = :month AND year = :year")
    float getCategoryMonthTotal(int type, String category, int month, int year);

    /**
     * Returns an empty list, not null, when no category has that type.
     */
    @Query("SELECT * FROM Category WHERE categoryType = :type")
    List<Category> getCategory(int type);

    @Query("SELECT * FROM Reminder")
    List<Reminder> getAllReminder();

    /**
     * Yields one row per transactionType that has rows that day, so a type with no rows is missing
     * from the list rather than given 0. For example, rows of type 0 for 10 and 5 plus one of type
     * 1 for 20 give two rows, 15 and 20.
     */
    @Query("SELECT transactionType, SUM(amount) AS amount FROM Transactions WHERE dateTimeStamp = :day GROUP BY transactionType")
    List<CurrentDataMain> getCurrentDayMain(long day);

    @Query("SELECT transactionType, SUM(amount) AS amount FROM Transactions WHERE dateTimeStamp BETWEEN :start AND :end GROUP BY transactionType")
    List<CurrentDataMain> getCurrentWeekMain(long start, long end);

    /**
     * Matches on the stored month and year columns, not on dateTimeStamp, so a row's month and
     * year must agree with its date for it to appear here.
     */
    @Query("SELECT transactionType, SUM(amount) AS amount FROM Transactions WHERE month = :month AND year = :year GROUP BY transactionType")
    List<CurrentDataMain> getCurrentMonthMain(int month, int year);

    @Query("SELECT transactionType, SUM(amount) AS amount FROM Transactions WHERE year = :year GROUP BY transactionType")
    List<CurrentDataMain> getCurrentYearMain(int year);

    /**
     * Sums over all time for one type, one row per category name.
     */
    @Query("SELECT category, SUM(amount) AS amount FROM Transactions WHERE transactionType = :type GROUP BY category")
    List<TransactionByCategory> getAllTransactionByCategory(int type);

    /**
     * Type first, like the year, day and week variants and every caller.
     */
    @Query("SELECT category, SUM(amount) AS amount FROM Transactions WHERE transactionType = :type AND month = :month AND year = :year GROUP BY category")
    List<TransactionByCategory> getMonthTransactionByCategory(int type, int month, int year);

    @Query("SELECT category, SUM(amount) AS amount FROM Transactions WHERE transactionType = :type AND year = :year GROUP BY category")
    List<TransactionByCategory> getYearTransactionByCategory(int type, int year);

    /**
     * Equality on dateTimeStamp only matches rows stored with that exact midnight value. A day
     * argument that carries a time of day finds nothing.
     */
    @Query("SELECT category, SUM(amount) AS amount FROM Transactions WHERE transactionType = :type AND dateTimeStamp = :day GROUP BY category")
    List<TransactionByCategory> getDayTransactionByCategory(int type, long day);

    @Query("SELECT category, SUM(amount) AS amount FROM Transactions WHERE transactionType = :type AND dateTimeStamp BETWEEN :weekStart AND :weekEnd GROUP BY category")
    List<TransactionByCategory> getWeekTransactionByCategory(int type, long weekStart, long weekEnd);

    /**
     * Despite the parameter names, any start and end work here.
     */
    @Query("SELECT * FROM Transactions WHERE dateTimeStamp BETWEEN :weekStart AND :weekEnd ORDER BY id DESC")
    List<Transaction> getCustomReport(long weekStart, long weekEnd);

    /**
     * Room maps TempFilter's columns onto Transaction fields by name, so the two tables must keep
     * matching column names for these filter reports to fill every field.
     */
    @Query("SELECT * FROM TempFilter WHERE dateTimeStamp BETWEEN :weekStart AND :weekEnd ORDER BY id DESC")
    List<Transaction> getFilterCustomReport(long weekStart, long weekEnd);

    @Query("SELECT * FROM Transactions WHERE dateTimeStamp = :day ORDER BY id DESC")
    List<Transaction> getDayReport(long day);

    @Query("SELECT * FROM TempFilter WHERE dateTimeStamp = :day ORDER BY id DESC")
    List<Transaction> getFilterDayReport(long day);

    @Query("SELECT * FROM Transactions WHERE month = :month AND year = :year ORDER BY id DESC")
    List<Transaction> getMonthReport(int month, int year);

    @Query("SELECT * FROM TempFilter WHERE month = :month AND year = :year ORDER BY id DESC")
    List<Transaction> getFilterMonthReport(int month, int year);

    @Query("SELECT * FROM Transactions WHERE year = :year ORDER BY id DESC")
    List<Transaction> getYearReport(int year);

    @Query("SELECT * FROM TempFilter WHERE year = :year ORDER BY id DESC")
    List<Transaction> getFilterYearReport(int year);

    /**
     * Type comes before month and year here, as in getMonthTransactionByCategory.
     */
    @Query("SELECT * FROM Transactions WHERE transactionType = :type AND month = :month AND year = :year AND paymentMethod = :paymentMethod AND category = :category ORDER BY id DESC")
    List<Transaction> getFilteredData(int type, int month, int year,
                                      String paymentMethod, String category);

    /**
     * Room cannot check this SQL at build time. The caller supplies the whole statement with its
     * arguments, and the selected columns must match Transaction's fields by name.
     */
    @RawQuery
    List<Transaction> getFilteredTransaction(SupportSQLiteQuery query);

    /**
     * If several budgets share the category, month and year, LIMIT 1 keeps one of them. Room
     * returns null when none match.
     */
    @Query("SELECT * FROM Budget WHERE month = :month AND year = :year AND category = :category LIMIT 1")
    Budget getSpecificCategoryBudget(int month, int year, String category);

    /**
     * Returns 0 when no budget matches, which tells a new category-month apart from an existing
     * one without loading the row.
     */
    @Query("SELECT COUNT(*) FROM Budget WHERE category = :category AND month = :month AND year = :year")
    int getCategoryCount(String category, int month, int year);

    @Query("SELECT * FROM Budget WHERE month = :month AND year = :year")
    List<Budget> getBudgetData(int month, int year);

    /**
     * The newest row of the given operation, or null.
     */
    @Query("SELECT * FROM BackupRestoreHistory WHERE operation = :status ORDER BY id DESC LIMIT 1")
    BackupRestoreHistory getLastBackupDetail(int status);

    @Insert
    void addBudget(Budget budget);

    /**
     * Rewrites every listed column of the row with this id, so pass the current value for any
     * field that should stay unchanged. An id with no row changes nothing.
     */
    @Query("UPDATE Budget SET category = :category, amount = :amount, description = :description, month = :month, year = :year WHERE id = :id")
    void updateBudget(String category, float amount, String description, int month, int year, int id);

    @Insert
    void addPaymentMethod(PaymentMethod paymentMethod);

    /**
     * Returns 0 when no payment method has this name.
     */
    @Query("SELECT COUNT(*) FROM PaymentMethod WHERE methodName = :methodName")
    int getMethodCount(String methodName);

    @Query("SELECT methodName FROM PaymentMethod")
    List<String> getAllPaymentMethods();

    @Insert
    void addDatabaseHistory(BackupRestoreHistory databaseHistory);

    /**
     * Returns the rowid that SQLite assigned to the new reminder.
     */
    @Insert
    long addReminder(Reminder reminder);

    @Insert
    void addTransaction(Transaction transaction);

    /**
     * Rows added here stay until deleteAllFromTempFilter runs, and the getFilter...Report queries
     * read all of them.
     */
    @Insert
    void addFilterData(TempFilter tempFilter);

    @Insert
    void addCategory(Category category);

    /**
     * Deleting an id that no longer exists changes nothing.
     */
    @Query("DELETE FROM Transactions WHERE id = :id")
    void deleteRecord(int id);

    @Query("DELETE FROM Budget WHERE id = :id")
    void deleteBudgetItem(int id);

    /**
     * All arguments are positional, and type, day, month, year, week and hour, minute are adjacent
     * ints, so a transposed argument still compiles.
     */
    @Query("UPDATE Transactions SET transactionType = :type, amount = :amount, category = :category, dateTimeStamp = :date, "
            + "day = :day, month = :month, year = :year, week = :week, time = :time, description = :description, "
            + "paymentMethod = :paymentMethod, hour = :hour, minute = :minute WHERE id = :id")
    void editRecord(int id, int type, float amount, String category, long date,
                    int day, int month, int year, int week,
                    String time, String description, String paymentMethod, int hour, int minute);

    /**
     * Empties the table that the getFilter...Report queries read. Without this step before new
     * addFilterData calls, rows from an earlier run would show up in the next report.
     */
    @Query("DELETE FROM TempFilter")
    void deleteAllFromTempFilter();

    /**
     * SUM gives NULL over no rows, and IFNULL turns that into 0, so a type with no transactions
     * yields 0.
     */
    @Query("SELECT IFNULL(SUM(amount), 0) FROM Transactions WHERE transactionType = :type")
    float getTotal(int type);

    /**
     * Follows the same zero-on-empty rule, limited to one month of one type.
     */
    @Query("SELECT IFNULL(SUM(amount), 0) FROM Transactions WHERE transactionType = :type AND month = :month AND year = :year")
    float getMonthTotal(int type, int month, int year);

    /**
     * Adds up every category's budget for the month, giving 0 when none are set.
     */
    @Query("SELECT IFNULL(SUM(amount), 0) FROM Budget WHERE month = :month AND year = :year")
    float getMonthTotalBudget(int month, int year);

    /**
     * Returns null when no category has this name. If several share the name, only one row's image
     * comes back.
     */
    @Query("SELECT categoryImage FROM Category WHERE categoryName = :categoryName LIMIT 1")
    String getCategoryImage(String categoryName);
}

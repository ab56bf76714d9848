package com.renrenix.records.expensemanage.notes.calculator.database;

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
 * interface.
 */
@SuppressWarnings("unused")
public interface ExpenseManagerDao {
    /**
     * Overload taking a year; a call with no arguments resolves to the next declaration instead.
     */
    List<Integer> getFilterMonth(int year);

    List<Integer> getFilterMonth();

    List<Integer> getFilterYear();

    List<String> getFilterPaymentMethod();

    List<String> getFilterCategory();

    /**
     * Category is an int and currency a String here, while getCategoryCount takes a String
     * category and an int currency, so values do not pass between them unconverted.
     */
    float getCategoryBudgetRemaining(int category, String currency, int month, int year);

    List<Category> getCategory(int type);

    List<Reminder> getAllReminder();

    List<CurrentDataMain> getCurrentDayMain(long day);

    List<CurrentDataMain> getCurrentWeekMain(long start, long end);

    List<CurrentDataMain> getCurrentMonthMain(int month, int year);

    List<CurrentDataMain> getCurrentYearMain(int year);

    List<TransactionByCategory> getAllTransactionByCategory(int type);

    /**
     * Argument order is month, year, type, but the year, day and week variants put type first; all
     * are int, so a swapped call still compiles.
     */
    List<TransactionByCategory> getMonthTransactionByCategory(int month, int year, int type);

    List<TransactionByCategory> getYearTransactionByCategory(int type, int year);

    List<TransactionByCategory> getDayTransactionByCategory(int type, long day);

    List<TransactionByCategory> getWeekTransactionByCategory(int type, long weekStart, long weekEnd);

    List<Transaction> getCustomReport(long weekStart, long weekEnd);

    List<Transaction> getFilterCustomReport(long weekStart, long weekEnd);

    List<Transaction> getDayReport(long day);

    List<Transaction> getFilterDayReport(long day);

    List<Transaction> getMonthReport(int month, int year);

    List<Transaction> getFilterMonthReport(int month, int year);

    List<Transaction> getYearReport(int year);

    List<Transaction> getFilterYearReport(int year);

    /**
     * Type comes before month and year here, unlike getMonthTransactionByCategory.
     */
    List<Transaction> getFilteredData(int type, int month, int year,
                                      String paymentMethod, String category);

    /**
     * Takes a prebuilt query instead of parameters, so the caller assembles all filter conditions.
     */
    List<Transaction> getFilteredTransaction(SupportSQLiteQuery query);

    Budget getSpecificCategoryBudget(int category, int month, String currency);

    int getCategoryCount(String categoryId, int month, int currencyId);

    List<Budget> getBudgetData(int month, int year);

    BackupRestoreHistory getLastBackupDetail(int status);

    void addBudget(Budget budget);

    /**
     * Category is a String here but an int in getSpecificCategoryBudget and
     * getCategoryBudgetRemaining.
     */
    void updateBudget(String category, float amount, String currency, int month, int year, int id);

    void addPaymentMethod(PaymentMethod paymentMethod);

    int getMethodCount(String methodName);

    List<String> getAllPaymentMethods();

    void addDatabaseHistory(BackupRestoreHistory databaseHistory);

    void addReminder(Reminder reminder);

    void addTransaction(Transaction transaction);

    void addFilterData(TempFilter tempFilter);

    void addCategory(Category category);

    void deleteRecord(int id);

    void deleteBudgetItem(int id);

    /**
     * All arguments are positional, and type, day, month, year and hour, minutes are adjacent
     * ints, so a transposed argument still compiles.
     */
    void editRecord(int id, int categoryName, float amount, String currency, long date,
                    int type, int day, int month, int year,
                    String description, String paymentMethod, String dateTime, int hour, int minutes);

    void deleteAllFromTempFilter();

    float getTotal(int type);

    float getMonthTotalExpense(int month, int year, int type);

    float getMonthTotalBudget(int month, int year);

    String getCategoryImage(String categoryId);
}

/*
 * Checks the DAO's report, category, budget, payment-method, temp-filter and backup-history
 * queries against six fixed transactions. The database is reset and the six rows are seeded before
 * each test, then reset again afterwards. Each test therefore starts with only those rows: 100
 * Salary income and 40 Food expense on 5 March 2024, 25 Food expense and 15 Food income on 10
 * March 2024, 70 Rent expense on 2 April 2024, and 9 Food expense on 5 March 2023.
 */
package com.renrenix.records.expensemanage.notes.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.ExpenseManagerDao;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.BackupRestoreHistory;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Budget;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.PaymentMethod;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.TempFilter;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.model.TransactionByCategory;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoQueriesTest {

    private static final int INCOME = AllConstants.INCOME_TRANSACTION, EXPENSE = AllConstants.EXPENSE_TRANSACTION;
    private ExpenseManagerDao dao;

    @Before
    public void setUp() {
        TestSupport.resetDatabase();
        dao = DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).expenseManagerDao();
        add(INCOME, 100, "Salary", "Cash", 5, 3, 2024);
        add(EXPENSE, 40, "Food", "Cash", 5, 3, 2024);
        add(EXPENSE, 25, "Food", "Card", 10, 3, 2024);
        add(INCOME, 15, "Food", "Cash", 10, 3, 2024);
        add(EXPENSE, 70, "Rent", "Card", 2, 4, 2024);
        add(EXPENSE, 9, "Food", "Cash", 5, 3, 2023);
    }

    @After
    public void tearDown() {
        TestSupport.resetDatabase();
    }

    /** Stored the way AddTransactionActivity saves a form: "d-M-yyyy" midnight, 1-based month, week of month. */
    private void add(int type, float amount, String category, String method, int d, int m, int y) {
        // Day 1 to 7 is week 1, day 8 to 14 is week 2 and day 15 to 21 is week 3; every later day,
        // such as 29, is week 4.
        int week = d <= 7 ? 1 : d <= 14 ? 2 : d <= 21 ? 3 : 4;
        dao.addTransaction(new Transaction(type, amount, category, day(d, m, y), d, m, y, week, "14:5", 14, 5, "", method));
    }

    private static long day(int d, int m, int y) {
        // Builds an unpadded string such as 5-3-2024 and converts it the same way the seeded rows
        // were stored, so exact-day lookups match.
        return Common.getTimeStampFromDate(d + "-" + m + "-" + y);
    }

    private static float sum(List<?> rows) {
        float total = 0;
        for (Object row : rows) {
            // Sums rows of either result type; any other row type would throw ClassCastException.
            total += row instanceof Transaction ? ((Transaction) row).getAmount() : ((TransactionByCategory) row).getAmount();
        }
        return total;
    }

    @Test
    public void periodListsAndTotals() {
        // 5 March 2024 holds the 100 income and the 40 expense.
        assertEquals(2, dao.getDayReport(day(5, 3, 2024)).size());
        // Week and custom ranges include both ends; newest row first.
        List<Transaction> range = dao.getCustomReport(day(5, 3, 2024), day(10, 3, 2024));
        // 5 to 10 March takes the four March 2024 rows. The 15 income is on the last day and was
        // added last.
        assertEquals(4, range.size());
        assertEquals(15f, range.get(0).getAmount(), 0);
        // 8 to 14 March keeps only the two rows dated 10 March.
        assertEquals(2, dao.getCustomReport(day(8, 3, 2024), day(14, 3, 2024)).size());
        // Both types count: 100 + 40 + 25 + 15 = 180.
        assertEquals(180f, sum(dao.getMonthReport(3, 2024)), 0);
        // The 2023 row is the only one left out.
        assertEquals(5, dao.getYearReport(2024).size());
        // Expenses: 40 + 25 = 65. Income: 100 + 15 = 115. A month with no rows gives 0.
        assertEquals(65f, dao.getMonthTotal(EXPENSE, 3, 2024), 0);
        assertEquals(115f, dao.getMonthTotal(INCOME, 3, 2024), 0);
        assertEquals(0f, dao.getMonthTotal(EXPENSE, 5, 2024), 0);
        // The all-time expense total spans both years: 40 + 25 + 70 + 9 = 144.
        assertEquals(144f, dao.getTotal(EXPENSE), 0);
    }

    @Test
    public void categoryTotalsCountOnlyTheirType() {
        List<TransactionByCategory> month = dao.getMonthTransactionByCategory(EXPENSE, 3, 2024);
        // The 15 Food income is excluded, so Food gives 65 rather than 80 and is the only expense
        // category.
        assertEquals(1, month.size());
        assertEquals("Food", month.get(0).getCategory());
        assertEquals(65f, month.get(0).getAmount(), 0);
        // Food 65 + Rent 70 = 135; the 2023 Food expense of 9 is excluded.
        assertEquals(135f, sum(dao.getYearTransactionByCategory(EXPENSE, 2024)), 0);
        assertEquals(40f, sum(dao.getDayTransactionByCategory(EXPENSE, day(5, 3, 2024))), 0);
        assertEquals(15f, sum(dao.getWeekTransactionByCategory(INCOME, day(8, 3, 2024), day(14, 3, 2024))), 0);
        // Salary and Food each have income, giving two categories.
        assertEquals(2, dao.getAllTransactionByCategory(INCOME).size());
    }

    @Test
    public void budgetSpentAndRemaining() {
        dao.addBudget(new Budget("Food", 100, "", 3, 2024));
        Budget budget = dao.getSpecificCategoryBudget(3, 2024, "Food");
        float spent = dao.getCategoryMonthTotal(EXPENSE, "Food", 3, 2024);
        assertEquals(65f, spent, 0);
        // Budget 100 minus 65 spent leaves 35.
        assertEquals(35f, budget.getAmount() - spent, 0);
        assertEquals(0f, dao.getCategoryMonthTotal(EXPENSE, "Rent", 3, 2024), 0);
        // The count is 1, the single Food budget, not the two Food expenses of March.
        assertEquals(1, dao.getCategoryCount("Food", 3, 2024));
        assertEquals(0, dao.getCategoryCount("Food", 4, 2024));
        // The budget is updated by its id.
        dao.updateBudget("Food", 250, "more", 3, 2024, budget.getId());
        // A total of 250 rather than 350 shows the existing row was replaced, not added to.
        assertEquals(250f, dao.getMonthTotalBudget(3, 2024), 0);
        assertEquals(1, dao.getBudgetData(3, 2024).size());
    }

    @Test
    public void secondPaymentMethodOfSameNameIsSeenByTheCount() {
        assertEquals(0, dao.getMethodCount("UPI"));
        // Names are not unique: a second UPI row is stored, and the count reaches 2.
        dao.addPaymentMethod(new PaymentMethod("UPI"));
        assertEquals(1, dao.getMethodCount("UPI"));
        dao.addPaymentMethod(new PaymentMethod("UPI"));
        assertEquals(2, dao.getMethodCount("UPI"));
        assertEquals(2, dao.getAllPaymentMethods().size());
    }

    @Test
    public void filteredViewsReadOnlyTheTempFilter() {
        // The temp filter starts empty, whatever Transactions holds.
        assertEquals(0, dao.getFilterMonthReport(3, 2024).size());
        for (Transaction t : dao.getMonthReport(3, 2024)) {
            if (t.getTransactionType() == EXPENSE) {
                // Copies only the March 2024 expenses, 40 and 25, field by field.
                dao.addFilterData(new TempFilter(t.getTransactionType(), t.getAmount(), t.getCategory(), t.getDateTimeStamp(), t.getDay(),
                        t.getMonth(), t.getYear(), t.getWeek(), t.getTime(), t.getHour(), t.getMinute(), t.getDescription(), t.getPaymentMethod()));
            }
        }
        // 5 March holds the 40 only; 40 + 25 = 65; 8 to 14 March holds the 25 only.
        assertEquals(1, dao.getFilterDayReport(day(5, 3, 2024)).size());
        assertEquals(65f, sum(dao.getFilterMonthReport(3, 2024)), 0);
        assertEquals(2, dao.getFilterYearReport(2024).size());
        assertEquals(1, dao.getFilterCustomReport(day(8, 3, 2024), day(14, 3, 2024)).size());
        dao.deleteAllFromTempFilter();
        assertEquals(0, dao.getFilterYearReport(2024).size());
        // Clearing the filter leaves the five 2024 transactions untouched.
        assertEquals(5, dao.getYearReport(2024).size());
    }

    @Test
    public void lastBackupIsTheNewestBackupRow() {
        // With no history rows, the query returns null rather than throwing.
        assertNull(dao.getLastBackupDetail(AllConstants.BACKUP_OPERATION));
        dao.addDatabaseHistory(new BackupRestoreHistory(AllConstants.BACKUP_OPERATION, 1000, 1, 3, 2024, 8, 0));
        dao.addDatabaseHistory(new BackupRestoreHistory(AllConstants.BACKUP_OPERATION, 2000, 2, 3, 2024, 9, 30));
        // The restore has the latest timestamp, so returning the 2000 backup shows the operation
        // type is filtered.
        dao.addDatabaseHistory(new BackupRestoreHistory(AllConstants.RESTORE_OPERATION, 3000, 3, 3, 2024, 10, 0));
        BackupRestoreHistory last = dao.getLastBackupDetail(AllConstants.BACKUP_OPERATION);
        assertEquals(2000, last.getDateTimeStamp());
        // The minute is checked as well, to show the whole row is read back.
        assertEquals(30, last.getMinute());
    }

    /** The SQL FilterActivity builds for its picks. */
    @Test
    public void filterActivitySqlSelectsTypesCategoriesAndMethods() {
        // Covers both transaction types, so all six rows come back.
        String all = "SELECT * FROM Transactions WHERE (transactionType=0 OR transactionType=1)ORDER BY id DESC";
        assertEquals(6, dao.getFilteredTransaction(new SimpleSQLiteQuery(all)).size());
        String picked = "SELECT * FROM Transactions WHERE (transactionType=1) AND ( category=? OR category=?)"
                + " AND ( paymentMethod=?)ORDER BY id DESC";
        // The placeholders are bound in order: Food, Rent, then Cash.
        List<Transaction> rows = dao.getFilteredTransaction(new SimpleSQLiteQuery(picked, new String[]{"Food", "Rent", "Cash"}));
        // Of the Food or Rent rows paid in Cash, only the 40 and 9 expenses match. The 15 Food
        // Cash income fails the type clause, and id DESC puts the later-added 9 first.
        assertEquals(2, rows.size());
        assertEquals(9f, rows.get(0).getAmount(), 0);
        assertEquals(40f, rows.get(1).getAmount(), 0);
    }
}

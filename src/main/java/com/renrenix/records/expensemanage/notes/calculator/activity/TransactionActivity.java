/*
 * Hosts five transaction tabs and turns the shown tab's list into a PDF. Each tab fragment keeps
 * its current rows and period label in static fields, and generatePdf picks the pair that matches
 * the pager's current position. It draws a title, the period, a header row and one row per
 * transaction across as many A4 pages as needed, then the totals. It saves the file to the public
 * Downloads folder and opens it in PdfViewActivity. The other buttons open the filter screen or
 * the add screen, telling the latter which type to add.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.adapter.TabAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityTransactionBinding;
import com.renrenix.records.expensemanage.notes.calculator.fragment.CustomTransactionFragment;
import com.renrenix.records.expensemanage.notes.calculator.fragment.DayTransactionFragment;
import com.renrenix.records.expensemanage.notes.calculator.fragment.MonthTransactionFragment;
import com.renrenix.records.expensemanage.notes.calculator.fragment.WeekTransactionFragment;
import com.renrenix.records.expensemanage.notes.calculator.fragment.YearTransactionFragment;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Transaction lists in Day, Week, Month, Year and Custom tabs, with add buttons, the filter screen
 * and a PDF export of the shown tab.
 */
public class TransactionActivity extends AppCompatActivity {
    ActivityTransactionBinding transactionBinding;

    // A4 in PostScript points.
    static final int PAGE_WIDTH = 595, PAGE_HEIGHT = 842, PAGE_BOTTOM = 800;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.setLocale(this, AllConstants.languageCode[Pref.getIntValue(this, "selected_language_position", 0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        transactionBinding = ActivityTransactionBinding.inflate(getLayoutInflater());
        setContentView(transactionBinding.getRoot());

        transactionBinding.tabLayout.setupWithViewPager(transactionBinding.viewPager);
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        // The switch in generatePdf relies on this order: position 0 is Day, 1 Week, 2 Month, 3
        // Year and anything else Custom.
        tabAdapter.addFragment(new DayTransactionFragment(), getResources().getString(R.string.day));
        tabAdapter.addFragment(new WeekTransactionFragment(), getResources().getString(R.string.week));
        tabAdapter.addFragment(new MonthTransactionFragment(), getResources().getString(R.string.month));
        tabAdapter.addFragment(new YearTransactionFragment(), getResources().getString(R.string.year));
        tabAdapter.addFragment(new CustomTransactionFragment(), getResources().getString(R.string.custom));
        transactionBinding.viewPager.setAdapter(tabAdapter);

        setClickListener();
    }

    private void setClickListener() {
        // All five views share one listener that dispatches on view id, and each press first
        // scales the view to 90%.
        PushDownAnim.setPushDownAnimTo(transactionBinding.imgBack, transactionBinding.imgFilter, transactionBinding.imgGeneratePdf,
                transactionBinding.btnAddIncome, transactionBinding.btnAddExpense)
                .setScale(PushDownAnim.MODE_SCALE, 0.9f)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        switch (v.getId()) {
                            case R.id.img_back:
                                onBackPressed();
                                break;
                            case R.id.img_filter:
                                startActivity(new Intent(TransactionActivity.this, FilterActivity.class));
                                break;
                            case R.id.img_generate_pdf:
                                generatePdf();
                                break;
                            case R.id.btn_add_income:
                                intent = new Intent(TransactionActivity.this, AddTransactionActivity.class);
                                intent.putExtra("transaction_type", "Income");
                                startActivity(intent);
                                break;
                            case R.id.btn_add_expense:
                                intent = new Intent(TransactionActivity.this, AddTransactionActivity.class);
                                intent.putExtra("transaction_type", "Expense");
                                startActivity(intent);
                                break;
                        }
                    }
                });
    }

    /**
     * Writes the shown tab's list to Downloads/ExpenseRecord_<period>.pdf and opens it.
     */
    private void generatePdf() {
        List<Transaction> list;
        String period;
        // The custom period reads "<start> to <end>". Like every period, it also becomes part of
        // the file name.
        switch (transactionBinding.viewPager.getCurrentItem()) {
            case 0:
                list = DayTransactionFragment.dayReport;
                period = DayTransactionFragment.pdfDate;
                break;
            case 1:
                list = WeekTransactionFragment.weekReport;
                period = WeekTransactionFragment.pdfDate;
                break;
            case 2:
                list = MonthTransactionFragment.monthReport;
                period = MonthTransactionFragment.pdfDate;
                break;
            case 3:
                list = YearTransactionFragment.yearReport;
                period = YearTransactionFragment.pdfDate;
                break;
            default:
                list = CustomTransactionFragment.customReport;
                period = CustomTransactionFragment.pdfStartDate + " to " + CustomTransactionFragment.pdfEndDate;
        }
        // An empty list ends here with a toast, so no blank PDF or file is made.
        if (list.size() == 0) {
            Toast.makeText(this, "No transactions to export", Toast.LENGTH_SHORT).show();
            return;
        }

        // The stored currency code defaults to "INR", and its symbol prefixes every amount and
        // total.
        String currency = Common.getCurrencySymbol(Pref.getStringValue(this, "currency", "INR"));
        PdfDocument document = new PdfDocument();
        Paint paint = new Paint();
        int pageNumber = 1;
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create());
        Canvas canvas = page.getCanvas();
        paint.setTextSize(18);
        canvas.drawText(getString(R.string.app_name), 30, 50, paint);
        paint.setTextSize(12);
        canvas.drawText(period, 30, 75, paint);
        // Layout trace: the header sits at baseline 110 and each row first moves 20 points down,
        // so page 1 holds rows at 130 to 790, which is 34 rows. The 35th would land at 810, past
        // PAGE_BOTTOM, so it starts page 2 at baseline 50, where 38 rows fit (50 to 790). The
        // header is drawn only on page 1.
        int y = 110;
        drawRow(canvas, paint, y, "Date", "Category", "Payment Method", "Type", "Amount");

        float income = 0, expense = 0;
        for (Transaction transaction : list) {
            y += 20;
            if (y > PAGE_BOTTOM) {
                document.finishPage(page);
                page = document.startPage(new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, ++pageNumber).create());
                canvas = page.getCanvas();
                y = 50;
            }
            // A type that is neither income nor expense leaves the Type column blank and adds to
            // neither total.
            String type = "";
            if (transaction.getTransactionType() == AllConstants.INCOME_TRANSACTION) {
                income += transaction.getAmount();
                type = getString(R.string.income);
            } else if (transaction.getTransactionType() == AllConstants.EXPENSE_TRANSACTION) {
                expense += transaction.getAmount();
                type = getString(R.string.expense);
            }
            // Amounts print as Java float text, e.g. 100 becomes "100.0" and 12.5 stays "12.5".
            // String.valueOf turns a null category or payment method into "null".
            drawRow(canvas, paint, y, Common.getDateFromTimeStamp(transaction.getDateTimeStamp()),
                    String.valueOf(transaction.getCategory()), String.valueOf(transaction.getPaymentMethod()),
                    type, currency + " " + transaction.getAmount());
        }

        // The three total lines need 80 points below the last row.
        if (y + 80 > PAGE_BOTTOM) {
            // On a fresh page the totals land at baselines 50, 70 and 90. Example: a last row at
            // 720 gives 800, which is not past the limit, so the totals go at 760, 780 and 800 on
            // the same page; a row at 730 moves them to a new page.
            document.finishPage(page);
            page = document.startPage(new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, ++pageNumber).create());
            canvas = page.getCanvas();
            y = 10;
        }
        canvas.drawText("Total Income: " + currency + " " + income, 30, y + 40, paint);
        canvas.drawText("Total Expense: " + currency + " " + expense, 30, y + 60, paint);
        // The totals are float sums, so many fractional amounts can print with rounding digits.
        // The balance may be negative.
        canvas.drawText("Balance: " + currency + " " + (income - expense), 30, y + 80, paint);
        document.finishPage(page);

        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        // FileOutputStream truncates an existing file, so exporting the same period again writes
        // over the earlier PDF.
        File file = new File(folder, "ExpenseRecord_" + period + ".pdf");
        // try-with-resources closes the stream, and the finally block closes the document whether
        // or not writeTo fails. On failure the method returns after the toast, so the viewer only
        // starts for a written file.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            document.writeTo(outputStream);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "PDF not saved", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            document.close();
        }

        Intent intent = new Intent(this, PdfViewActivity.class);
        intent.putExtra("file_path", file.getAbsolutePath());
        startActivity(intent);
    }

    /**
     * Draws one text line at baseline y in five fixed columns at x 30, 130, 260, 390 and 470. The
     * header and every transaction row use it, so they line up.
     */
    private void drawRow(Canvas canvas, Paint paint, int y, String date, String category, String paymentMethod, String type, String amount) {
        canvas.drawText(date, 30, y, paint);
        canvas.drawText(category, 130, y, paint);
        canvas.drawText(paymentMethod, 260, y, paint);
        canvas.drawText(type, 390, y, paint);
        canvas.drawText(amount, 470, y, paint);
    }
}

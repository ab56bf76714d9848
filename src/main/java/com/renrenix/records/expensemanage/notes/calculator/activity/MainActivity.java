/*
 * Home dashboard of the expense manager. On create it applies the saved language and theme, shows
 * a three-image intro until the user taps through it, requests storage permissions, wires the
 * drawer and dashboard buttons, and on first launch schedules a daily reminder broadcast. Every
 * onResume reloads the current month's income and expense totals from the DAO, fills the balance
 * labels, redraws the pie chart and recomputes budget progress. The month picker repeats that
 * refresh for a chosen month until the next resume resets it. The count field carries the intro's
 * tap position between clicks.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import static com.thekhaeng.pushdownanim.PushDownAnim.MODE_SCALE;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.alarm.DailyReceiver;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Budget;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityMainBinding;
import com.renrenix.records.expensemanage.notes.calculator.fragment.ExitAppFragment;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class MainActivity extends AppCompatActivity {
    public static final String TAG = "MainActivity";
    /**
     * Intro tap position: 0 while the first image shows, 1 on the second, 2 on the third. The
     * third tap leaves the intro.
     */
    int count = 0;
    public static float chartExpense = 0,chartIncome =0 ,chartBalance = 0;
    ExitAppFragment exitAppFragment;
    ActivityMainBinding mainBinding;
    public static AlarmManager alarmMgr;
    public static PendingIntent alarmIntent;
    public static int budgetSelectedMonth,budgetSelectedYear;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
        // Locale and theme are set before the layout is inflated, because a theme set with
        // setTheme only affects views inflated after it. The saved position indexes
        // AllConstants.languageCode, and a missing preference falls back to index 0.
        int position = Pref.getIntValue(this, "selected_language_position", 0);
        String code = AllConstants.languageCode[position];
        Common.setLocale(this, code);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        mainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());
        // Built once here and reused by onBackPressed each time the back key is pressed.
        exitAppFragment = new ExitAppFragment(this);
        exitAppFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // While "showBackup" is false, the main layout is hidden and the first intro image covers
        // the screen.
        boolean isOpen = Pref.getBooleanValue(this, "showBackup", false);
        if (!isOpen) {
            int imgArray[] = {R.drawable.info1, R.drawable.info2, R.drawable.info3};
            mainBinding.infoImage.setVisibility(View.VISIBLE);
            mainBinding.rlMain.setVisibility(View.GONE);
            mainBinding.infoImage.setImageDrawable(ContextCompat.getDrawable(this, imgArray[0]));
            // Each tap advances one image. With count 0 the second image shows and count becomes
            // 1; with count 1 the third shows and count becomes 2; with count 2 the main layout
            // returns, BackupActivity opens and "showBackup" is saved as true, so later launches
            // skip the intro.
            mainBinding.infoImage.setOnClickListener(view -> {
                if (count == 0) {
                    mainBinding.infoImage.setImageDrawable(ContextCompat.getDrawable(this, imgArray[1]));
                    count++;
                } else if (count == 1) {
                    mainBinding.infoImage.setImageDrawable(ContextCompat.getDrawable(this, imgArray[2]));
                    count++;
                } else if (count == 2) {
                    mainBinding.rlMain.setVisibility(View.VISIBLE);
                    mainBinding.infoImage.setVisibility(View.GONE);
                    Intent intent = new Intent(this, BackupActivity.class);
                    startActivity(intent);
                    Pref.setBooleanValue(this, "showBackup", true);
                }
            });
        }
        // Asks for storage read and write together. Setup does not wait for the answer: the drawer
        // and listeners below are wired right after check() is called.
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new BaseMultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        super.onPermissionsChecked(report);
                        report.areAllPermissionsGranted();
                    }
                }).check();
        // The drawer toggle is attached before the listeners, including the toolbar button that
        // opens the drawer.
        setNavigationDrawer();
        setClickListener();
        setDrawerListener();
        try {
            // The label shows "Version " plus the package's versionName. If the package lookup
            // fails, the exception is only logged and the label keeps its layout text.
            PackageInfo packageInfo = MainActivity.this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            mainBinding.tvVersion.setText(String.valueOf("Version " + (packageInfo.versionName)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // if default time for daily reminder is not set
        if (Pref.getBooleanValue(this, "isDefaultTimeDailyReminder", true)) {
            // The flag is cleared first and defaults to true, so this block runs only on the first
            // launch that finds the preference unset. The stored text "8:00 PM" matches hour 20
            // set on the calendar below.
            Pref.setBooleanValue(this, "isDefaultTimeDailyReminder", false);
            Pref.setStringValue(this, "dailyReminderTime", "8:00 PM");
            Pref.setBooleanValue(this, "isReminderShow", true);
            //set default daily reminder time as 8 pm
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getDefault());
            // Seconds and milliseconds keep the current time's values, so the first firing can
            // land up to a minute after 20:00. Launched at 09:15, the first alarm is today at
            // about 20:00.
            calendar.set(Calendar.HOUR_OF_DAY, 20);
            calendar.set(Calendar.MINUTE, 0);
            // After 8 PM the first alarm is set for tomorrow, so it does not fire at once.
            if (calendar.before(Calendar.getInstance())) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            try {
                Intent alarmIntent = new Intent(getApplicationContext(), DailyReceiver.class);
                alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending broadcast
                // for the same receiver. FLAG_IMMUTABLE gives the explicit mutability flag that
                // newer Android releases demand.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // RTC_WAKEUP uses wall-clock time and wakes the device. After the first trigger,
                // the alarm repeats every INTERVAL_DAY.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
                Log.e(TAG, "onClick: alarm set_____++++++++________++++++++_______++++++++_____");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * One listener serves all nine drawer rows and dispatches on view id. Every tap ends by
     * closing the drawer. The home row has no case, so tapping it only closes the drawer.
     */
    private void setDrawerListener() {
        PushDownAnim.setPushDownAnimTo(mainBinding.llHome, mainBinding.llSetting, mainBinding.llReport, mainBinding.llPrivacyPolicy,
                mainBinding.llShare, mainBinding.llRate, mainBinding.llHowUse, mainBinding.llHelp, mainBinding.llPdfHistory)
                .setScale(MODE_SCALE, 0.9f).setOnClickListener(view -> {
                    switch (view.getId()) {
                        case R.id.ll_privacy_policy:
                            Intent privacyIntent = new Intent(this, WebviewActivity.class);
                            privacyIntent.putExtra("type", "privacy");
                            startActivity(privacyIntent);
                            break;
                        case R.id.ll_report:
                            startActivity(new Intent(this, ReportActivity.class));
                            break;
                        case R.id.ll_setting:
                            startActivity(new Intent(this, SettingsActivity.class));
                            break;
                        case R.id.ll_how_use:
                            startActivity(new Intent(this, HowUseActivity.class));
                            break;
                        case R.id.ll_help:
                            startActivity(new Intent(this, HelpActivity.class));
                            break;
                        case R.id.ll_pdf_history:
                            startActivity(new Intent(this, BackupHistoryActivity.class));
                            break;
                        case R.id.ll_rate:
                            // The market: URI asks an installed store app to open this package's
                            // page. If nothing handles it, startActivity throws, and the catch
                            // shows a toast instead.
                            Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                            try {
                                startActivity(goToMarket);
                            } catch (Exception e) {
                                Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
                            }
                            break;
                        case R.id.ll_share:
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            // The shared text ends with a store web address built from this app's
                            // package name, so it stays right if the package id changes.
                            String shareBody = "I recommended you to Best financial manager app for your all incomes and expenses. You can download from below link." + "\nhttps://play.google.com/store/apps/details?id=" + this.getPackageName();
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(sharingIntent);
                            break;
                    }
                    mainBinding.navigationDrawer.closeDrawer(GravityCompat.START);
                });

    }

    /**
     * One push-down-animated listener serves the toolbar menu, the backup icon, the four cards,
     * both "more" links and the month label, dispatching on view id.
     */
    private void setClickListener() {
        PushDownAnim.setPushDownAnimTo(mainBinding.imgToolbarNavigation, mainBinding.imgBackup, mainBinding.cardIncome, mainBinding.cardExpenses,
                mainBinding.cardTransaction, mainBinding.cardBudget, mainBinding.tvMoreChart, mainBinding.tvMoreMonthlyBudget, mainBinding.tvDashboardMonth)
                .setScale(MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        switch (v.getId()) {
                            case R.id.img_toolbar_navigation:
                                mainBinding.navigationDrawer.openDrawer(GravityCompat.START);
                                break;
                            case R.id.card_income:
                                // The income and expense cards open the same screen and differ
                                // only in the "transaction_type" extra, "Income" or "Expense".
                                intent = new Intent(MainActivity.this, AddTransactionActivity.class);
                                intent.putExtra("transaction_type", "Income");
                                startActivity(intent);
                                break;
                            case R.id.card_expenses:
                                intent = new Intent(MainActivity.this, AddTransactionActivity.class);
                                intent.putExtra("transaction_type", "Expense");
                                startActivity(intent);
                                break;
                            case R.id.card_transaction:
                                startActivity(new Intent(MainActivity.this, TransactionActivity.class));
                                break;
                            // Both the budget card and its "more" link fall through to the same
                            // screen.
                            case R.id.card_budget:
                            case R.id.tv_more_monthly_budget:
                                startActivity(new Intent(MainActivity.this, BudgetActivity.class));
                                break;
                            case R.id.tv_more_chart:
                                startActivity(new Intent(MainActivity.this, CategoryActivity.class));
                                break;
                            case R.id.tv_dashboard_month:
                                // The picker reports a 0-based month, so each use adds 1 to get
                                // the 1 to 12 value that getMonthName, getMonthTotal and
                                // setBudgetData take, as onResume does. Picking March gives 2, and
                                // month 3 is queried. The dashboard refresh here mirrors onResume
                                // but for the chosen month.
                                MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(MainActivity.this, new MonthPickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(int selectedMonth, int selectedYear) {
                                        mainBinding.tvDashboardMonth.setText(String.valueOf(Common.getMonthName(MainActivity.this, selectedMonth + 1) + " " + selectedYear));
                                        float monthIncome = DatabaseClient.getInstance(MainActivity.this).expenseManagerDao().getMonthTotal(AllConstants.INCOME_TRANSACTION, (selectedMonth + 1), selectedYear);
                                        float monthExpense = DatabaseClient.getInstance(MainActivity.this).expenseManagerDao().getMonthTotal(AllConstants.EXPENSE_TRANSACTION, (selectedMonth + 1), selectedYear);
                                        // A negative result is shown as is here, for example 1000
                                        // income and 1500 expense show -500.0. Only the pie chart
                                        // clamps it.
                                        float monthBalance = monthIncome - monthExpense;
                                        mainBinding.tvIncomeBalance.setText(String.valueOf(monthIncome));
                                        mainBinding.tvExpenseBalance.setText(String.valueOf(monthExpense));
                                        mainBinding.tvCurrentBalance.setText(String.valueOf(monthBalance));
                                        mainBinding.tvCurrencyIncome.setText(Pref.getStringValue(MainActivity.this, "currency", "INR"));
                                        mainBinding.tvCurrencyExpense.setText(Pref.getStringValue(MainActivity.this, "currency", "INR"));
                                        mainBinding.tvCurrencyBalance.setText(Pref.getStringValue(MainActivity.this, "currency", "INR"));
                                        showPieChart(monthIncome, monthExpense, monthBalance);
                                        setBudgetData(selectedMonth+1,selectedYear);
                                    }
                                }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH));
                                // The picker opens on the current year and month and allows any
                                // month from 1900 to 3000.
                                builder.setActivatedMonth(Calendar.getInstance().get(Calendar.MONTH))
                                        .setMonthAndYearRange(Calendar.JANUARY, Calendar.DECEMBER, 1900, 3000)
                                        .build().show();
                                break;
                            case R.id.img_backup:
                                // The backup screen opens only when Common.checkInternetConnection
                                // returns true. Otherwise the tap does nothing, and no message is
                                // shown from here.
                                if (Common.checkInternetConnection(MainActivity.this)) {
                                    startActivity(new Intent(MainActivity.this, BackupActivity.class));
                                }
                                break;
                        }
                    }
                });

    }

    /**
     * Percent mode makes each slice show its share of the sum of all slices. onResume calls this
     * before every showPieChart call.
     */
    private void initPieChart() {
        mainBinding.pieChart.setUsePercentValues(true);
        mainBinding.pieChart.getDescription().setEnabled(false);
        mainBinding.pieChart.setRotationEnabled(true);
        mainBinding.pieChart.setDragDecelerationFrictionCoef(0.9f);
        mainBinding.pieChart.setRotationAngle(0);
        mainBinding.pieChart.setHighlightPerTapEnabled(false);
        mainBinding.pieChart.setHoleColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Takes the three monthly totals already computed by the caller and builds a three-slice
     * chart.
     */
    private void showPieChart(float monthTotalIncome, float monthTotalExpense, float monthTotalBalance) {
        ArrayList<PieEntry> pieEntryList = new ArrayList<>();
        Map<String, Integer> typeAmountMap = new HashMap<>();
        // With no income and no expense, the chart is made INVISIBLE rather than GONE, so it keeps
        // its space while the instruction text shows.
        if (monthTotalIncome == 0 && monthTotalExpense == 0) {
            mainBinding.tvChartInstruction.setVisibility(View.VISIBLE);
            mainBinding.pieChart.setVisibility(View.INVISIBLE);
            mainBinding.tvChartInstruction.setText(getString(R.string.add_data_to_show_chart));
        } else {
            mainBinding.tvChartInstruction.setVisibility(View.GONE);
            mainBinding.pieChart.setVisibility(View.VISIBLE);
            // The chart build is posted to a Handler created on the main thread, so it runs on the
            // UI thread after the current call returns. The map and entry list are created fresh
            // on each call and captured by the Runnable.
            Handler mHandler = new Handler();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Amounts are rounded to whole numbers, so 99.6 becomes 100. A negative
                        // balance is stored as 0. For example, income 1000 and expense 1500 give
                        // slices 1000, 1500 and 0, which show as 40% and 60%.
                        typeAmountMap.put("Income", Math.round(monthTotalIncome));
                        typeAmountMap.put("Expense", Math.round(monthTotalExpense));
                        if (monthTotalBalance < 0) {
                            typeAmountMap.put("Balance", 0);
                        } else {
                            typeAmountMap.put("Balance", Math.round(monthTotalBalance));
                        }

                        ArrayList<Integer> PieColors = new ArrayList<>();
                        PieColors.add((getResources().getColor(R.color.red)));
                        PieColors.add((getResources().getColor(R.color.green)));
                        PieColors.add((getResources().getColor(R.color.teal_700)));
                        // Entries follow the HashMap's key iteration order, and setColors applies
                        // red, green and teal to them by position in that order.
                        for (String name : typeAmountMap.keySet()) {
                            String value = typeAmountMap.get(name).toString();
                            pieEntryList.add(new PieEntry(Float.parseFloat(value), name));
                        }
                        PieDataSet pieDataSet = new PieDataSet(pieEntryList, "");
                        pieDataSet.setValueTextSize(12f);
                        pieDataSet.setColors(PieColors);
                        PieData pieData = new PieData(pieDataSet);
                        pieData.setDrawValues(true);
                        // Together with percent mode from initPieChart, this labels each slice
                        // with its percentage instead of the raw amount.
                        pieData.setValueFormatter(new PercentFormatter());

                        mainBinding.pieChart.setData(pieData);
                        mainBinding.pieChart.invalidate();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    private void setNavigationDrawer() {
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mainBinding.navigationDrawer, R.string.openNavbar, R.string.closeNavbar);
        mainBinding.navigationDrawer.addDrawerListener(actionBarDrawerToggle);
        // syncState aligns the toggle's indicator with whether the drawer is currently open.
        actionBarDrawerToggle.syncState();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back shows the exit bottom sheet instead of
        // finishing the activity.
        exitAppFragment.show(getSupportFragmentManager(), exitAppFragment.getTag());
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so totals include transactions added in other
        // activities. It also resets the month label to the current month, even if another month
        // was picked earlier.
        super.onResume();
        mainBinding.tvDashboardMonth.setText(String.valueOf(Common.getMonthName(MainActivity.this, Calendar.getInstance().get(Calendar.MONTH) + 1) + " " + Calendar.getInstance().get(Calendar.YEAR)));
        float monthIncome = DatabaseClient.getInstance(MainActivity.this).expenseManagerDao().getMonthTotal(AllConstants.INCOME_TRANSACTION, (Calendar.getInstance().get(Calendar.MONTH) + 1), Calendar.getInstance().get(Calendar.YEAR));
        float monthExpense = DatabaseClient.getInstance(MainActivity.this).expenseManagerDao().getMonthTotal(AllConstants.EXPENSE_TRANSACTION, (Calendar.getInstance().get(Calendar.MONTH) + 1), Calendar.getInstance().get(Calendar.YEAR));
        // For example, 5000 income and 3200 expense give 1800, shown as "1800.0" because
        // String.valueOf prints floats with a decimal part.
        float monthBalance = monthIncome - monthExpense;
        mainBinding.tvIncomeBalance.setText(String.valueOf(monthIncome));
        mainBinding.tvExpenseBalance.setText(String.valueOf(monthExpense));
        mainBinding.tvCurrentBalance.setText(String.valueOf(monthBalance));
        // These three labels show the raw currency preference, defaulting to "INR". The budget
        // section instead passes it through Common.getCurrencySymbol.
        mainBinding.tvCurrencyIncome.setText(Pref.getStringValue(MainActivity.this, "currency", "INR"));
        mainBinding.tvCurrencyExpense.setText(Pref.getStringValue(MainActivity.this, "currency", "INR"));
        mainBinding.tvCurrencyBalance.setText(Pref.getStringValue(MainActivity.this, "currency", "INR"));
        initPieChart();
        showPieChart(monthIncome, monthExpense, monthBalance);
        setBudgetData(Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.YEAR));
    }

    @Override
    protected void onDestroy() {
        try {
            // The temp filter table is emptied before super.onDestroy runs.
            DatabaseClient.getInstance(this).expenseManagerDao().deleteAllFromTempFilter();
        } catch (Exception e) {
            e.printStackTrace();
            DatabaseClient.getInstance(this).expenseManagerDao().deleteAllFromTempFilter();
        } finally {
            DatabaseClient.getInstance(this).expenseManagerDao().deleteAllFromTempFilter();
        }
        super.onDestroy();
    }
    /**
     * Sums every budget row for the month and year. For each row it adds that category's expense
     * total for the same month, so only spending in budgeted categories counts. With no budget
     * rows, both totals stay 0, the percentage is 0 and the bar turns green.
     */
    private void setBudgetData(int month, int year) {
        float budgetTotal = 0f, expenseTotal = 0f;
        List<Budget> budgetList = DatabaseClient.getInstance(this).expenseManagerDao().getBudgetData(month, year);
        for (int i = 0; i < budgetList.size(); i++) {
            budgetTotal += budgetList.get(i).getAmount();
            expenseTotal +=
                    DatabaseClient.getInstance(this).expenseManagerDao().getCategoryMonthTotal(
                            AllConstants.EXPENSE_TRANSACTION, budgetList.get(i).getCategory(), month, year);
        }
        float remaining = budgetTotal - expenseTotal;
        mainBinding.tvMonthlyBudgetAmount.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(this, "currency", "INR")) + " " + budgetTotal));
        mainBinding.tvMonthlyExpenseAmount.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(this, "currency", "INR")) + " " + expenseTotal));
        // With amounts of 2000 budgeted and 500 spent, this gives 25.0 and shows "25.00 %". With
        // 1900 spent it gives 95.0, which falls in the red band below. Without a budget it is 0.
        float percentage = budgetTotal != 0f ? expenseTotal * 100.f / budgetTotal : 0f;
        // Overspending shows a remaining amount of 0 rather than a negative figure. For example,
        // 2000 budgeted and 2500 spent shows 0.
        if(remaining <0){
            mainBinding.tvMonthlyRemainingBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(this, "currency", "INR")) + " " + 0));
        }else{
            mainBinding.tvMonthlyRemainingBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(this, "currency", "INR")) + " " + remaining));
        }

        // The percentage is not capped, so 2500 spent of 2000 gives 125 as the progress value.
        mainBinding.monthBudgetProgress.setProgress(Math.round(percentage));
        // The value is formatted to two decimals using the default locale, then " %" is added,
        // giving "37.50 %" for 37.5.
        mainBinding.tvProgress.setText(String.format("%s %%", String.format("%.2f", percentage)));
        // Colour bands: up to 50 is green, above 50 up to 90 is yellow, and above 90 is red. So
        // 50.0 is green, 90.0 is yellow and 90.01 is red.
        if (percentage <= 50) {
            mainBinding.tvProgress.setTextColor(ContextCompat.getColor(this, R.color.green));
            mainBinding.monthBudgetProgress
                    .setIndicatorColor(ContextCompat.getColor(this, R.color.green));
        } else if (percentage <= 90) {
            mainBinding.tvProgress.setTextColor(ContextCompat.getColor(this, R.color.yellow));
            mainBinding.monthBudgetProgress
                    .setIndicatorColor(ContextCompat.getColor(this, R.color.yellow));
        } else {
            mainBinding.tvProgress.setTextColor(ContextCompat.getColor(this, R.color.red));
            mainBinding.monthBudgetProgress
                    .setIndicatorColor(ContextCompat.getColor(this, R.color.red));
        }
    }
}

/*
 * Shows the transactions that fall in one seven-day slice of a month, with income, expense and net
 * totals above the list. On creation, setDefaultData picks the slice that holds today in the
 * current month, queries the DAO's getFilterCustomReport with startDate and endDate, and passes
 * the rows to setWeekTransactionRecyclerview. That method fills the totals and the list. Tapping
 * the time icon opens a month picker, and getDatesInMonth then offers that month's slices in a
 * dialog. Choosing a slice repeats the same query and refresh. startDate and endDate carry the
 * chosen range from the slicing step to the query.
 */
package com.renrenix.records.expensemanage.notes.calculator.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.adapter.FilterDataAdapter;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentWeekFilterBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeekFilterFragment extends Fragment {

    /**
     * Static, so it is shared by every instance of this fragment. It starts empty and is replaced
     * by the result of each query that succeeds.
     */
    public static List<Transaction> weekReport = new ArrayList<>();
    FragmentWeekFilterBinding weekFilterBinding;

    /**
     * Timestamps of the first and last day of the chosen slice. Each comes from
     * Common.getTimeStampFromDate applied to a dd-MM-yyyy string, so time-of-day handling is left
     * to that helper.
     */
    long startDate;
    long endDate;

    /**
     * The 1-based month and the year last picked in the month picker, used only for the week
     * label. They are read when a slice is tapped, which happens after onDateSet has assigned
     * them, even though getDatesInMonth is called first.
     */
    int finalMonth;
    int finalYear;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setDefaultData runs, because that method writes tvTime and
        // the recycler view.
        weekFilterBinding = FragmentWeekFilterBinding.inflate(getLayoutInflater());
        setDefaultData();
        setClickListener();
        return weekFilterBinding.getRoot();
    }

    /**
     * Totals are computed first, then a fresh layout manager and adapter are attached on every
     * call, so the list always reflects the rows passed in.
     */
    private void setWeekTransactionRecyclerview(List<Transaction> weekReport) {
        setDashBoardData(weekReport);
        weekFilterBinding.rvWeekTransaction.setLayoutManager(new LinearLayoutManager(requireContext()));
        weekFilterBinding.rvWeekTransaction.setAdapter(new FilterDataAdapter(requireContext(), weekReport));
    }

    /**
     * Sums amounts by transaction type, and rows whose type is neither constant are left out of
     * both totals. For example, incomes of 500 and 250 plus an expense of 200 show 750 income, 200
     * expense and 550 current balance. All three labels use the stored currency preference,
     * defaulting to "INR", followed by a space and the float value.
     */
    private void setDashBoardData(List<Transaction> weekReport) {
        float incomeTotalAmount = 0, expenseTotalAmount = 0;
        for (int i = 0; i < weekReport.size(); i++) {
            if (weekReport.get(i).getTransactionType() == AllConstants.INCOME_CATEGORY) {
                incomeTotalAmount = incomeTotalAmount + weekReport.get(i).getAmount();
            } else if (weekReport.get(i).getTransactionType() == AllConstants.EXPENSE_CATEGORY) {
                expenseTotalAmount = expenseTotalAmount + weekReport.get(i).getAmount();
            }
        }
        weekFilterBinding.tvIncomeBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + incomeTotalAmount));
        weekFilterBinding.tvExpenseBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + expenseTotalAmount));
        weekFilterBinding.tvCurrentBalance.setText(String.valueOf(Common.getCurrencySymbol(Pref.getStringValue(requireContext(), "currency", "INR")) + " " + (incomeTotalAmount - expenseTotalAmount)));
    }

    private void setClickListener() {
        // PushDownAnim shrinks the icon to 90% while it is pressed before delivering the click.
        PushDownAnim.setPushDownAnimTo(weekFilterBinding.imgSelectTime).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.img_select_time) {
                    // The picker opens on the current year and month. Its month is 0-based like
                    // Calendar.MONTH, so 1 is added before calling getDatesInMonth, which expects
                    // 1-based months.
                    new MonthPickerDialog.Builder(requireContext(), new MonthPickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(int selectedMonth, int selectedYear) {
                            getDatesInMonth(selectedYear, selectedMonth + 1);
                            finalMonth = selectedMonth + 1;
                            finalYear = selectedYear;
                        }
                    }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH))
                            .setActivatedMonth(Calendar.getInstance().get(Calendar.MONTH))
                            .setMonthAndYearRange(Calendar.JANUARY, Calendar.DECEMBER, 1900, 3000)
                            .build()
                            .show();
                }
            }
        });
    }

    /**
     * Expects a 1-based month. It splits the month into consecutive seven-day slices from day 1,
     * shows the non-empty slices in a dialog, and runs the query for whichever slice is tapped.
     */
    public void getDatesInMonth(int year, int month) {
        ArrayList<Long> week1 = new ArrayList<>();
        ArrayList<Long> week2 = new ArrayList<>();
        ArrayList<Long> week3 = new ArrayList<>();
        ArrayList<Long> week4 = new ArrayList<>();
        ArrayList<Long> week5 = new ArrayList<>();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

        Calendar cal = Calendar.getInstance();
        // clear() zeroes every field, including the time of day, so each formatted date starts
        // from midnight of day 1.
        cal.clear();
        cal.set(year, month - 1, 1);

        // The loop index is zero-based, so index 0 is day 1. A 28-day month fills week1 to week4
        // with seven days each and leaves week5 empty. A 31-day month puts days 29 to 31 (indexes
        // 28 to 30) in week5. The highest index is 30, so the last branch catches every remaining
        // day.
        int monthEndDate = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 0; day < monthEndDate; day++) {
            if (day <= 6) {
                week1.add(Common.getTimeStampFromDate(dateFormat.format(cal.getTime())));
            } else if (day <= 13) {
                week2.add(Common.getTimeStampFromDate(dateFormat.format(cal.getTime())));
            } else if (day <= 20) {
                week3.add(Common.getTimeStampFromDate(dateFormat.format(cal.getTime())));
            } else if (day <= 27) {
                week4.add(Common.getTimeStampFromDate(dateFormat.format(cal.getTime())));
            } else if (day <= 31) {
                week5.add(Common.getTimeStampFromDate(dateFormat.format(cal.getTime())));
            }
            // Moving to the next day after recording the current one keeps the calendar in step
            // with the loop index.
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Slices fill in order, so the non-empty ones always form a prefix. Dialog position 0 is
        // therefore week1, position 4 is week5, and so on.
        ArrayList<String> weekName = new ArrayList<>();
        if (week1.size() != 0) {
            weekName.add("week1");
        }
        if (week2.size() != 0) {
            weekName.add("week2");
        }
        if (week3.size() != 0) {
            weekName.add("week3");
        }
        if (week4.size() != 0) {
            weekName.add("week4");
        }
        if (week5.size() != 0) {
            weekName.add("week5");
        }

        String[] weekItems = new String[weekName.size()];

        weekItems = weekName.toArray(weekItems);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setTitle("Select your week");
        builder.setItems(weekItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Positions 0 to 3 read indexes 0 and 6 because those slices always hold exactly
                // seven days. Week 5 holds one to three days, so its end is its last element.
                switch (which) {
                    case 0:
                        startDate = week1.get(0);
                        endDate = week1.get(6);
                        weekFilterBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), finalMonth) + "," + finalYear + " Week 1"));
                        break;
                    case 1:
                        startDate = week2.get(0);
                        endDate = week2.get(6);
                        weekFilterBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), finalMonth) + "," + finalYear + " Week 2"));
                        break;
                    case 2:
                        startDate = week3.get(0);
                        endDate = week3.get(6);
                        weekFilterBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), finalMonth) + "," + finalYear + " Week 3"));
                        break;
                    case 3:
                        startDate = week4.get(0);
                        endDate = week4.get(6);
                        weekFilterBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), finalMonth) + "," + finalYear + " Week 4"));
                        break;
                    case 4:
                        startDate = week5.get(0);
                        endDate = week5.get(week5.size() - 1);
                        weekFilterBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), finalMonth) + "," + finalYear + " Week 5"));
                        break;
                }
                // The DAO query is called directly inside the click handler. If it throws, the
                // trace is printed and the totals, list and weekReport keep their previous values,
                // although the label and dates have already changed.
                try {
                    weekReport = DatabaseClient
                            .getInstance(requireContext())
                            .expenseManagerDao()
                            .getFilterCustomReport(startDate, endDate);
                    setWeekTransactionRecyclerview(weekReport);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Builds the same slices for the current month, then selects the slice that contains today. It
     * queries and shows that slice, with the label built from the current month and year.
     */
    private void setDefaultData() {
        ArrayList<Long> week1 = new ArrayList<>();
        ArrayList<Long> week2 = new ArrayList<>();
        ArrayList<Long> week3 = new ArrayList<>();
        ArrayList<Long> week4 = new ArrayList<>();
        ArrayList<Long> week5 = new ArrayList<>();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

        Calendar cal = Calendar.getInstance();
        cal.clear();
        // Calendar.MONTH is 0-based and is passed straight to set(). The labels below add 1
        // because Common.getMonthName is given a 1-based month elsewhere in this class.
        cal.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), 1);

        int monthEndDate = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 0; day < monthEndDate; day++) {
            if (day <= 6) {
                week1.add(Common.getTimeStampFromDate(dateFormat.format(cal.getTime())));
            } else if (day <= 13) {
                week2.add(Common.getTimeStampFromDate(dateFormat.format(cal.getTime())));
            } else if (day <= 20) {
                week3.add(Common.getTimeStampFromDate(dateFormat.format(cal.getTime())));
            } else if (day <= 27) {
                week4.add(Common.getTimeStampFromDate(dateFormat.format(cal.getTime())));
            } else if (day <= 31) {
                week5.add(Common.getTimeStampFromDate(dateFormat.format(cal.getTime())));
            }
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Days 1-7 belong to week 1, 8-14 to week 2, and so on
        int weekNo;
        // For example, the 15th gives weekNo 2, which is week3 and covers days 15 to 21. The 30th
        // gives weekNo 4, which is week5.
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 7) {
            weekNo = 0;
        } else if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 14) {
            weekNo = 1;
        } else if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 21) {
            weekNo = 2;
        } else if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) <= 28) {
            weekNo = 3;
        } else {
            weekNo = 4;
        }

        // weekNo 4 only arises on day 29 or later, so week5 is non-empty whenever it is read.
        // Indexes 0 and 6 are safe for the first four slices because every month has at least 28
        // days.
        switch (weekNo) {
            case 0:
                startDate = week1.get(0);
                endDate = week1.get(6);
                weekFilterBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 1"));
                break;
            case 1:
                startDate = week2.get(0);
                endDate = week2.get(6);
                weekFilterBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 2"));
                break;
            case 2:
                startDate = week3.get(0);
                endDate = week3.get(6);
                weekFilterBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 3"));
                break;
            case 3:
                startDate = week4.get(0);
                endDate = week4.get(6);
                weekFilterBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 4"));
                break;
            case 4:
                startDate = week5.get(0);
                endDate = week5.get(week5.size() - 1);
                weekFilterBinding.tvTime.setText(String.valueOf(Common.getMonthName(requireContext(), Calendar.getInstance().get(Calendar.MONTH) + 1) + "," + Calendar.getInstance().get(Calendar.YEAR) + " Week 5"));
                break;
        }

        // This is the same query and refresh as the dialog path. On an exception the fragment
        // keeps its empty list and the zero-width totals of the initial layout.
        try {
            weekReport = DatabaseClient
                    .getInstance(requireContext())
                    .expenseManagerDao()
                    .getFilterCustomReport(startDate, endDate);
            setWeekTransactionRecyclerview(weekReport);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

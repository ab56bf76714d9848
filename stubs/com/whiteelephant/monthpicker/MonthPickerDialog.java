// Stand-in for com.whiteelephant:monthpicker (not served): a dialog with month and year
// NumberPickers (or the year alone); OK reports the month counted from 0, as Calendar does.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;

public class MonthPickerDialog {

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    private final AlertDialog dialog;

    private MonthPickerDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener listener;
        private int month;
        private int year;
        private int minMonth = 0;
        private int maxMonth = 11;
        private int minYear;
        private int maxYear;
        private boolean yearOnly;

        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            this.context = context;
            this.listener = listener;
            this.year = year;
            this.month = month;
            this.minYear = year - 100;
            this.maxYear = year + 100;
        }

        public Builder setActivatedMonth(int month) {
            this.month = month;
            return this;
        }

        public Builder setActivatedYear(int year) {
            this.year = year;
            return this;
        }

        public Builder setMonthAndYearRange(int minMonth, int maxMonth, int minYear, int maxYear) {
            this.minMonth = minMonth;
            this.maxMonth = maxMonth;
            return setYearRange(minYear, maxYear);
        }

        public Builder setYearRange(int minYear, int maxYear) {
            this.minYear = minYear;
            this.maxYear = maxYear;
            return this;
        }

        public Builder showYearOnly() {
            this.yearOnly = true;
            return this;
        }

        /**
         * This stub builds its dialog from two plain NumberPickers in a row, unlike the
         * monthpicker library, whose dialog shows the months as a grid of cells below a year
         * header.
         */
        public MonthPickerDialog build() {
            NumberPicker monthPicker = new NumberPicker(context);
            monthPicker.setMaxValue(maxMonth);
            monthPicker.setMinValue(minMonth);
            monthPicker.setDisplayedValues(Arrays.copyOfRange(
                    new DateFormatSymbols().getShortMonths(), minMonth, maxMonth + 1));
            monthPicker.setValue(month);
            monthPicker.setVisibility(yearOnly ? View.GONE : View.VISIBLE);

            NumberPicker yearPicker = new NumberPicker(context);
            yearPicker.setMaxValue(maxYear);
            yearPicker.setMinValue(minYear);
            yearPicker.setValue(year);
            yearPicker.setWrapSelectorWheel(false);

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            layout.addView(monthPicker);
            layout.addView(yearPicker);

            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(layout)
                    .setPositiveButton(android.R.string.ok, (d, which) ->
                            listener.onDateSet(monthPicker.getValue(), yearPicker.getValue()))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            return new MonthPickerDialog(dialog);
        }
    }
}

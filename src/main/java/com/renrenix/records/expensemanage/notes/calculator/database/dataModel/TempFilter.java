package com.renrenix.records.expensemanage.notes.calculator.database.dataModel;

import androidx.room.Entity;

/**
 * A copy of a filtered transaction in its own table, with the same columns as Transaction, so the
 * getFilter... queries can read it back as Transaction. Its id is its own, not the original's.
 */
@Entity
public class TempFilter extends Transaction {

    public TempFilter(int transactionType, float amount, String category, long dateTimeStamp, int day, int month, int year,
                      int week, String time, int hour, int minute, String description, String paymentMethod) {
        super(transactionType, amount, category, dateTimeStamp, day, month, year, week, time, hour, minute, description, paymentMethod);
    }
}

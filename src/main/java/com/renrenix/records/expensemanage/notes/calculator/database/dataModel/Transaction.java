/*
 * Room entity for a single recorded income or expense. Each row stores the amount, category,
 * payment method and description, along with its date in several forms: a day timestamp, separate
 * day, month, year and week numbers, and the time both as text and as hour and minute. TempFilter
 * inherits every one of these columns, so a change here changes the TempFilter table too.
 * Implementing Serializable lets an instance travel as an Intent or Bundle extra.
 */
package com.renrenix.records.expensemanage.notes.calculator.database.dataModel;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One income or expense. dateTimeStamp is the day's midnight from Common.getTimeStampFromDate,
 * which the day and range queries compare; month is 1-based.
 */
@Entity(tableName = "Transactions")
public class Transaction implements Serializable {
    /**
     * The constructor leaves id at 0, so Room assigns it on insert; copies into TempFilter get ids
     * of their own.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Compared with AllConstants.INCOME_TRANSACTION and EXPENSE_TRANSACTION; the PDF export treats
     * any other value as neither.
     */
    private int transactionType;
    /**
     * Stored as a float, so sums over many rows carry float rounding.
     */
    private float amount;
    private String category;
    private long dateTimeStamp;
    private int day;
    private int month;
    private int year;
    private int week;
    private String time;
    private int hour;
    private int minute;
    private String description;
    private String paymentMethod;

    /**
     * Room rebuilds rows through this constructor by parameter name. FilteredDataActivity passes
     * the getters in exactly this order to build TempFilter copies, so any reordering of
     * parameters here must be repeated there and in TempFilter.
     */
    public Transaction(int transactionType, float amount, String category, long dateTimeStamp, int day, int month, int year,
                       int week, String time, int hour, int minute, String description, String paymentMethod) {
        this.transactionType = transactionType;
        this.amount = amount;
        this.category = category;
        this.dateTimeStamp = dateTimeStamp;
        this.day = day;
        this.month = month;
        this.year = year;
        this.week = week;
        this.time = time;
        this.hour = hour;
        this.minute = minute;
        this.description = description;
        this.paymentMethod = paymentMethod;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getDateTimeStamp() {
        return dateTimeStamp;
    }

    public void setDateTimeStamp(long dateTimeStamp) {
        this.dateTimeStamp = dateTimeStamp;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}

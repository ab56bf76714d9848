/*
 * Room entity recording a single backup or restore run. The moment is stored both as a millisecond
 * timestamp and as separate day, month, year, hour and minute columns.
 */
package com.renrenix.records.expensemanage.notes.calculator.database.dataModel;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One backup or restore: operation is AllConstants.BACKUP_OPERATION or RESTORE_OPERATION,
 * dateTimeStamp the moment in milliseconds, month 1-based.
 */
@Entity
public class BackupRestoreHistory {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int operation;
    private long dateTimeStamp;
    private int day;
    private int month;
    private int year;
    private int hour;
    private int minute;

    /**
     * Room builds rows through this constructor by matching parameter names to fields, so renaming
     * a parameter or a field breaks that match.
     */
    public BackupRestoreHistory(int operation, long dateTimeStamp, int day, int month, int year, int hour, int minute) {
        this.operation = operation;
        this.dateTimeStamp = dateTimeStamp;
        this.day = day;
        this.month = month;
        this.year = year;
        this.hour = hour;
        this.minute = minute;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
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
}

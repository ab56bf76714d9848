/*
 * Room entity for one scheduled reminder. The moment is kept twice: as display text in date and
 * time, and as numeric day, month, year, hour and minute fields. When either form is changed, the
 * other must be rewritten too, or the two will no longer agree.
 */
package com.renrenix.records.expensemanage.notes.calculator.database.dataModel;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * date is "d-M-yyyy" text and time the 12-hour display text from AddReminderFragment; hour is
 * 0-23 and month 1-based.
 */
@Entity
public class Reminder {
    /**
     * The constructor leaves id at 0, so Room assigns it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * The reminder list shows this value in its type column.
     */
    private String category;
    private String date;
    private int day;
    private int month;
    private int year;
    private int hour;
    private int minute;
    private String time;
    private String description;

    /**
     * Room rebuilds rows by matching these parameter names to fields, so parameter and field names
     * must stay the same.
     */
    public Reminder(String category, String date, int day, int month, int year, int hour, int minute, String time, String description) {
        this.category = category;
        this.date = date;
        this.day = day;
        this.month = month;
        this.year = year;
        this.hour = hour;
        this.minute = minute;
        this.time = time;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

/*
 * Room entity for a spending limit set on one category in one month of one year, plus an expense
 * figure kept only in memory.
 */
package com.renrenix.records.expensemanage.notes.calculator.database.dataModel;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One category's budget for a month (1-based) and year. categoryExpense is not stored: screens
 * fill it with the month's spending in the category.
 */
@Entity
public class Budget {
    /**
     * The constructor leaves id at 0, so Room assigns a fresh one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String category;
    private float amount;
    private String description;
    private int month;
    private int year;
    @Ignore
    private float categoryExpense;

    /**
     * Room uses this constructor to rebuild rows, matching parameters to fields by name.
     */
    public Budget(String category, float amount, String description, int month, int year) {
        this.category = category;
        this.amount = amount;
        this.description = description;
        this.month = month;
        this.year = year;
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

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public float getCategoryExpense() {
        return categoryExpense;
    }

    public void setCategoryExpense(float categoryExpense) {
        this.categoryExpense = categoryExpense;
    }
}

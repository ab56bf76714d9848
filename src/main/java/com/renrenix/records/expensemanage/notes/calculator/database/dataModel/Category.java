/*
 * Room entity for one income or expense category: its display name, its icon file name and which
 * of the two kinds it is.
 */
package com.renrenix.records.expensemanage.notes.calculator.database.dataModel;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * categoryImage is a file name in the Income/ or Expense/ assets; categoryType is
 * AllConstants.INCOME_CATEGORY or EXPENSE_CATEGORY.
 */
@Entity
public class Category {
    /**
     * The constructor leaves id at 0, so Room generates it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String categoryName;
    private String categoryImage;
    private int categoryType;

    /**
     * Room recreates rows through this constructor by parameter name, and setId then fills the
     * key.
     */
    public Category(String categoryName, String categoryImage, int categoryType) {
        this.categoryName = categoryName;
        this.categoryImage = categoryImage;
        this.categoryType = categoryType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }
}

package com.renrenix.records.expensemanage.notes.calculator.model;

/**
 * A row of the ...TransactionByCategory queries: a category and its summed amount.
 */
public class TransactionByCategory {
    private String category;
    private float amount;

    public TransactionByCategory(String category, float amount) {
        this.category = category;
        this.amount = amount;
    }

    public String getCategory() {
        return category;
    }

    public float getAmount() {
        return amount;
    }
}

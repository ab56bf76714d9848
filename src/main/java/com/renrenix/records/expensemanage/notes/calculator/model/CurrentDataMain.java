package com.renrenix.records.expensemanage.notes.calculator.model;

/**
 * A row of the getCurrent...Main queries: a transaction type and its summed amount.
 */
public class CurrentDataMain {
    private int transactionType;
    private float amount;

    public CurrentDataMain(int transactionType, float amount) {
        this.transactionType = transactionType;
        this.amount = amount;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public float getAmount() {
        return amount;
    }
}

/*
 * A Room table of payment methods, each a name with an integer id that the database assigns.
 */
package com.renrenix.records.expensemanage.notes.calculator.database.dataModel;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class PaymentMethod {
    /**
     * The id stays 0 until insert, and Room's autoGenerate treats 0 as unset and assigns the next
     * key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String methodName;

    public PaymentMethod(String methodName) {
        this.methodName = methodName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }
}

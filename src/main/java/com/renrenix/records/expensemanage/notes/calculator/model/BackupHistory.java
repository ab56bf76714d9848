package com.renrenix.records.expensemanage.notes.calculator.model;

/**
 * An ExpenseRecord_ file found in Downloads: its absolute path and its name.
 */
public class BackupHistory {
    private String filePath;
    private String fileName;

    public BackupHistory(String filePath, String fileName) {
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }
}

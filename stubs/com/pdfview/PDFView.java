// Stand-in for the com.pdfview PDFView library (not served). It does NOT render PDF pages:
// it only shows the name and size of the file it was given.
package com.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;

public class PDFView extends TextView {
    private File file;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    public void show() {
        setText(file.getName() + "\n" + file.length() + " bytes");
    }
}

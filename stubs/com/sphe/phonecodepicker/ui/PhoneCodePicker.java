// Stand-in for the com.sphe phone-code-picker library (not served): shows a country calling
// code ("+91" first) and moves to the next code of a short list on each click.
package com.sphe.phonecodepicker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PhoneCodePicker extends TextView {
    private static final String[] CODES = {"91", "1", "44", "61", "971"};
    private int index;

    public PhoneCodePicker(Context context) {
        this(context, null);
    }

    public PhoneCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+" + CODES[0]);
        setOnClickListener(v -> {
            index = (index + 1) % CODES.length;
            setText("+" + CODES[index]);
        });
    }

    /** The selected calling code's digits, without "+". */
    public String getFullNumber() {
        return CODES[index];
    }
}

// Stand-in for MPAndroidChart (not served): legend settings (kept, not drawn).
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class Legend {
    public enum LegendHorizontalAlignment { LEFT, CENTER }

    public enum LegendForm { SQUARE, CIRCLE }

    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendForm form = LegendForm.SQUARE;
    private List<LegendEntry> custom = new ArrayList<>();
    private boolean wordWrapEnabled;

    public void setHorizontalAlignment(LegendHorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    /**
     * This stub keeps the caller's list as given; the real Legend copies it into an array and
     * marks the legend as custom.
     */
    public void setCustom(List<LegendEntry> entries) {
        this.custom = entries;
    }

    public void setWordWrapEnabled(boolean enabled) {
        this.wordWrapEnabled = enabled;
    }
}

// Stand-in for MPAndroidChart (not served): the chart's description text switch (kept, not drawn).
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

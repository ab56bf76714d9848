/*
 * Shows a how-to screen in the saved language and theme. Its only control is the back image, which
 * gets the press-down scale animation and calls onBackPressed.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityHowUseBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;

public class HowUseActivity extends AppCompatActivity {

    ActivityHowUseBinding useBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locale and theme are applied before inflating, so the layout uses the chosen language
        // strings and style; both preference indexes default to 0.
        Common.setLocale(HowUseActivity.this, AllConstants.languageCode[Pref.getIntValue(HowUseActivity.this, "selected_language_position", 0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(HowUseActivity.this, "selected_color_position", 0)]);
        useBinding = ActivityHowUseBinding.inflate(getLayoutInflater());
        setContentView(useBinding.getRoot());

        setClickListener();
    }

    private void setClickListener() {
        PushDownAnim.setPushDownAnimTo( useBinding.imgBack)
                .setScale(PushDownAnim.MODE_SCALE, 0.9f)
                .setOnClickListener(view -> onBackPressed());
    }
}

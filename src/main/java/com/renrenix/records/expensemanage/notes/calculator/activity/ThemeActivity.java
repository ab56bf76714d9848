/*
 * Shows a grid of theme colours with a back button and a confirm button. The grid is filled by
 * ThemeAdapter from AllConstants.THEME_COLORS. Confirming restarts MainActivity and clears the
 * task. The shown activities read selected_color_position only in onCreate, so every screen is
 * recreated under whatever theme position is stored at that moment.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.adapter.ThemeAdapter;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityThemeBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;

public class ThemeActivity extends AppCompatActivity {

    ActivityThemeBinding themeBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locale and theme must be set before inflation so the grid and buttons pick up the chosen
        // style.
        Common.setLocale(this, AllConstants.languageCode[Pref.getIntValue(this, "selected_language_position", 0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        themeBinding = ActivityThemeBinding.inflate(getLayoutInflater());
        setContentView(themeBinding.getRoot());

        setThemeColorRecyclerView();
        setClickListener();
    }

    private void setClickListener() {
        // One listener serves both buttons and branches on view id. Both buttons shrink to 0.9
        // scale while pressed.
        PushDownAnim.setPushDownAnimTo(themeBinding.imgBack, themeBinding.imgThemeConfirm)
                .setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id = view.getId();
                        if (id == R.id.img_back) {
                            onBackPressed();
                        } else if (id == R.id.img_theme_confirm) {
                            startActivity(new Intent(ThemeActivity.this, MainActivity.class));
                            // finishAffinity closes this activity and every activity below it in
                            // the task. MainActivity becomes the only screen, and nothing left
                            // behind it still uses the old theme.
                            finishAffinity();
                        }
                    }
                });
    }

    public void setThemeColorRecyclerView() {
        // Three colour swatches per row.
        themeBinding.rvThemeColor.setLayoutManager(new GridLayoutManager(this, 3));
        ThemeAdapter colorAdapter = new ThemeAdapter(this, AllConstants.THEME_COLORS);
        themeBinding.rvThemeColor.setAdapter(colorAdapter);
    }
}

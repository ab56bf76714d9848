/*
 * Screen for picking the app language. It applies the saved locale and theme, requests storage
 * permissions, marks the language as selected and lists the languages in a RecyclerView. The
 * confirm button opens the screen named by the "returnType" extra and closes the activities of the
 * current task.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrenix.records.expensemanage.notes.calculator.adapter.LanguageAdapter;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityChooseLanguageBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.thekhaeng.pushdownanim.PushDownAnim;

public class ChooseLanguageActivity extends AppCompatActivity {
    ActivityChooseLanguageBinding languageBinding;

    String returnType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.setLocale(this, AllConstants.languageCode[Pref.getIntValue(this, "selected_language_position", 0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        languageBinding = ActivityChooseLanguageBinding.inflate(getLayoutInflater());
        setContentView(languageBinding.getRoot());
        try {

            // The click handler acts on "main" or "mobile", compared ignoring case.
            returnType = getIntent().getStringExtra("returnType");

            //permission
            Dexter.withContext(this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new BaseMultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    super.onPermissionsChecked(multiplePermissionsReport);
                }
            }).check();

            // Set as soon as the screen opens, before the user confirms a choice.
            Pref.setBooleanValue(this, "isLanguageSelected", true);

            setLanguageRecyclerview();

            PushDownAnim.setPushDownAnimTo(languageBinding.imgLanguageConfirm).setScale(PushDownAnim.MODE_SCALE, 0.9f)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (returnType.equalsIgnoreCase("main"))
                                startActivity(new Intent(ChooseLanguageActivity.this, MainActivity.class));
                            else if (returnType.equalsIgnoreCase("mobile"))
                                startActivity(new Intent(ChooseLanguageActivity.this, MobileVerificationActivity.class));

                            // Runs for any returnType. With a value other than the two handled,
                            // nothing new is started and the affinity's activities are simply
                            // finished.
                            finishAffinity();
                        }
                    });

        } catch (Exception e) {
            // Any exception during setup is only printed, and the screen stays in whatever state
            // it reached.
            e.printStackTrace();
        }
    }


    public void setLanguageRecyclerview() {
        try {
            languageBinding.rvLanguage.setLayoutManager(new LinearLayoutManager(this));
            // The adapter receives the three parallel language arrays. The length of languages is
            // also used as the cache size below.
            languageBinding.rvLanguage.setAdapter(new LanguageAdapter(this, AllConstants.languages, AllConstants.languages2, AllConstants.languageCode));
            // A cache as large as the list keeps every row view built, so rows are not rebound
            // while scrolling.
            languageBinding.rvLanguage.setItemViewCacheSize(AllConstants.languages.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

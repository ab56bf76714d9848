/*
 * Shows a PDF whose path arrives in the file_path extra and lets the user share it or go back.
 * onCreate stores the path in filePath, and the share button reads it again. It wraps the file in
 * a FileProvider content URI and opens a share chooser with the PDF MIME type.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityPdfViewBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.io.File;

public class PdfViewActivity extends AppCompatActivity {
    ActivityPdfViewBinding pdfViewBinding;
    String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.setLocale(this,AllConstants.languageCode[Pref.getIntValue(this, "selected_language_position", 0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        pdfViewBinding = ActivityPdfViewBinding.inflate(getLayoutInflater());
        setContentView(pdfViewBinding.getRoot());

        // Callers must supply file_path; without that extra, new File(null) throws
        // NullPointerException.
        filePath = getIntent().getStringExtra("file_path");
        pdfViewBinding.pdfView.fromFile(new File(filePath));
        pdfViewBinding.pdfView.show();
        // Tints the share button's icon white whatever theme is applied.
        pdfViewBinding.fabShare.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        setClickListener();

    }


    private void setClickListener(){
        PushDownAnim.setPushDownAnimTo(pdfViewBinding.imgBack,  pdfViewBinding.fabShare)
                .setScale(PushDownAnim.MODE_SCALE, 0.9f)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()){
                            case R.id.fab_share:
                                try {
                                    File file = new File(filePath);
                                    // The authority is the package name plus ".provider" and must
                                    // match a FileProvider declared for the app. getUriForFile
                                    // throws if the file lies outside that provider's configured
                                    // paths, and the catch below only prints the stack trace.
                                    Uri uri  = FileProvider.getUriForFile(PdfViewActivity.this, getPackageName() + ".provider", file);

                                    // ACTION_SEND with EXTRA_STREAM passes the content URI to
                                    // whichever app the user picks in the chooser.
                                    Intent objIntent = new Intent(Intent.ACTION_SEND);
                                    objIntent.setType("application/pdf");
                                    objIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                    objIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File from Daily Expense Record");
                                    objIntent.putExtra(Intent.EXTRA_TEXT, "Sharing File from Daily Expense Record.");
                                    startActivity(Intent.createChooser(objIntent, "Share File Daily Expense Record"));
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;

                            case R.id.img_back:
                                // Behaves the same as the system back action.
                                onBackPressed();
                                break;
                        }
                    }
                });
    }
}

/*
 * Shows a help screen whose back, email and WhatsApp images share one press-down animated listener
 * that branches on the view id. Back leaves the screen, email opens a mail chooser with a preset
 * subject, and the call image opens a WhatsApp chat with preset text. Failures in either contact
 * action are only logged.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityHelpBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.net.URLEncoder;

public class HelpActivity extends AppCompatActivity {

    ActivityHelpBinding helpBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language and theme indexes come from preferences, default 0, and are applied before the
        // layout is inflated.
        Common.setLocale(HelpActivity.this,AllConstants.languageCode[Pref.getIntValue(HelpActivity.this,"selected_language_position",0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(HelpActivity.this, "selected_color_position", 0)]);
        helpBinding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(helpBinding.getRoot());

        setClickListener();
    }

    private void setClickListener() {
        PushDownAnim.setPushDownAnimTo(helpBinding.imgBack,
                        helpBinding.imgEmail,
                        helpBinding.imgCall)
                .setScale(PushDownAnim.MODE_SCALE, 0.9f)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.img_back:
                                onBackPressed();
                                break;
                            case R.id.img_email:
                                try {
                                    // ACTION_SEND with the message/rfc822 type limits the chooser
                                    // to apps that handle email messages; the recipient goes into
                                    // EXTRA_EMAIL as an array, as that extra requires.
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@mail.example"});
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Regarding query in expense khata");
                                    intent.setType("message/rfc822");
                                    // The chooser is shown every time, so the user picks the mail
                                    // app rather than a default being used.
                                    startActivity(Intent.createChooser(intent, "Choose an Email client :"));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case R.id.img_call:
                                try {
                                    String text = "Regarding query in expense khata";

                                    PackageManager pm = HelpActivity.this.getPackageManager();

                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                                    String toNumber = "910000000000";

                                    // The text is URL-encoded before it goes into the link, so its
                                    // spaces become + and it stays one query parameter.
                                    text = URLEncoder.encode(text, "UTF-8");

                                    // Use the URI scheme for WhatsApp
                                    sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + toNumber +"&text=" + text));
                                    // Restricting the intent to the WhatsApp package stops the
                                    // link from opening in a browser instead.
                                    sendIntent.setPackage("com.whatsapp");

                                    // resolveActivity returns null when no installed activity in
                                    // that package can handle the link, which is the case when
                                    // WhatsApp is absent; a toast reports it.
                                    if (sendIntent.resolveActivity(pm) != null) {
                                        startActivity(sendIntent);
                                    } else {
                                        Toast.makeText(HelpActivity.this,getString(R.string.whatsapp_is_not_installed), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            default:
                        }
                    }
                });
    }
}

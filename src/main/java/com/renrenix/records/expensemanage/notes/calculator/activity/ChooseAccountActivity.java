/*
 * Lets the user attach a Google account with Drive file access and then continue to the next
 * screen. Tapping the add-account row reuses the last signed-in account if there is one. Otherwise
 * it starts the Google sign-in activity, whose result comes back through onActivityResult to
 * handleSignInResult. Both paths fill the name, email and photo views, swap the add row for the
 * Next button and set isNextBtnEnable; a sign-in failure reverses that. The "type" extra read in
 * onCreate decides where Next leads.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ammarptn.gdriverest.DriveServiceHelper;
import com.bumptech.glide.Glide;
import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityChooseAccountBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.services.drive.Drive;
import com.thekhaeng.pushdownanim.PushDownAnim;

public class ChooseAccountActivity extends AppCompatActivity {
    ActivityChooseAccountBinding accountBinding;

    private static final String TAG = "ChooseAccountActivity";
    /**
     * Built anew from the account each time one is shown, on every tap or successful sign-in.
     */
    private DriveServiceHelper mDriveServiceHelper;
    private static final int REQUEST_CODE_SIGN_IN = 1;
    private GoogleSignInClient mGoogleSignInClient;

    /**
     * 0, which is also the default when the extra is missing, is the path to MainActivity; 1 leads
     * to ImportBackupActivity.
     */
    int type;
    /**
     * Gate for the Next button. It stays false until an account has been shown and is set false
     * again when sign-in fails.
     */
    boolean isNextBtnEnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Common.setLocale(this, AllConstants.languageCode[Pref.getIntValue(this, "selected_language_position", 0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        accountBinding = ActivityChooseAccountBinding.inflate(getLayoutInflater());
        setContentView(accountBinding.getRoot());

        setClickListener();

        // Read after the listeners are attached, which works because no click can arrive before
        // onCreate returns.
        type = getIntent().getIntExtra("type", 0);
    }

    private void setClickListener() {
        PushDownAnim.setPushDownAnimTo(accountBinding.tvAddAccountDrive, accountBinding.btnNext, accountBinding.imgBack).setScale(PushDownAnim.MODE_SCALE, 0.9f)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        if (id == R.id.img_back) {
                            onBackPressed();
                        } else if (id == R.id.tv_add_account_drive) {

                            // When an account is already signed in, no sign-in screen is shown and
                            // its details are displayed straight away.
                            GoogleSignInAccount account =
                                    GoogleSignIn.getLastSignedInAccount(getApplicationContext());

                            if (account == null) {
                                signIn();
                            } else {
                                Drive googleDriveService = DriveServiceHelper.getGoogleDriveService(getApplicationContext(), account, "appName");
                                mDriveServiceHelper = new DriveServiceHelper(googleDriveService);

                                accountBinding.tvUserEmailId.setText(account.getEmail());
                                accountBinding.tvUserName.setText(account.getGivenName());
                                if (account.getPhotoUrl() != null) {
                                    // The placeholder drawable shows while Glide loads the photo.
                                    // With no photo URL, the view keeps the image from its layout.
                                    Glide.with(ChooseAccountActivity.this).load(account.getPhotoUrl()).placeholder(ContextCompat.getDrawable(ChooseAccountActivity.this, R.drawable.ic_profile_placeholder_choose_account_screen)).
                                            into(accountBinding.imgUserProfile);
                                }

                                accountBinding.tvAddAccountDrive.setVisibility(View.GONE);
                                accountBinding.btnNext.setVisibility(View.VISIBLE);

                                isNextBtnEnable = true;
                            }
                        } else if (id == R.id.btn_next) {
                            if (isNextBtnEnable) {
                                // For type 0, the login flag is saved and MainActivity is opened.
                                // finishAffinity then closes this activity and the ones below it
                                // in the task, so Back cannot return here. Type 1 keeps this
                                // screen in the back stack, and any other type does nothing.
                                if (type == 0) {
                                    Pref.setBooleanValue(ChooseAccountActivity.this, "isUserLogin", true);
                                    startActivity(new Intent(ChooseAccountActivity.this, MainActivity.class));
                                    finishAffinity();
                                } else if (type == 1) {
                                    startActivity(new Intent(ChooseAccountActivity.this, ImportBackupActivity.class));
                                }
                            } else {
                                // Reached when Next is tapped before an account has been shown, or
                                // after a failed sign-in.
                                Toast.makeText(ChooseAccountActivity.this, "First select google account", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Starts a sign-in activity using {@link #REQUEST_CODE_SIGN_IN}.
     */
    private void signIn() {
        // A new client is built for each sign-in attempt. The request code ties the result back to
        // onActivityResult.
        mGoogleSignInClient = buildGoogleSignInClient();

        startActivityForResult(mGoogleSignInClient.getSignInIntent(), REQUEST_CODE_SIGN_IN);
    }

    /**
     * Build a Google SignIn client.
     */
    private GoogleSignInClient buildGoogleSignInClient() {
        // Besides the default sign-in, it asks for the Drive file scope, email and profile. These
        // supply the email, given name and photo shown afterwards.
        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestScopes(com.google.android.gms.drive.Drive.SCOPE_FILE)
                        .requestEmail()
                        .requestProfile()
                        .build();
        return GoogleSignIn.getClient(getApplicationContext(), signInOptions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        switch (requestCode) {
            case REQUEST_CODE_SIGN_IN:
                // A cancelled sign-in or missing data leaves the screen as it was. Next stays
                // disabled unless an account was shown earlier.
                if (resultCode == Activity.RESULT_OK && resultData != null) {
                    handleSignInResult(resultData);
                }
                break;
        }

        // Lets the base class handle the result as well, including request codes this switch
        // ignores.
        super.onActivityResult(requestCode, resultCode, resultData);
    }

    private void handleSignInResult(Intent result) {
        // The account is extracted asynchronously. The UI is only updated in the callbacks, which
        // run after this method returns.
        GoogleSignIn.getSignedInAccountFromIntent(result)
                .addOnSuccessListener(new OnSuccessListener<GoogleSignInAccount>() {
                    @Override
                    public void onSuccess(GoogleSignInAccount googleSignInAccount) {
                        mDriveServiceHelper = new DriveServiceHelper(DriveServiceHelper.getGoogleDriveService(getApplicationContext(), googleSignInAccount, "appName"));
                        Log.d(TAG, "handleSignInResult: " + mDriveServiceHelper);

                        accountBinding.tvUserEmailId.setText(googleSignInAccount.getEmail());
                        accountBinding.tvUserName.setText(googleSignInAccount.getGivenName());
                        if (googleSignInAccount.getPhotoUrl() != null) {
                            // Unlike the already-signed-in path, no placeholder is set for this
                            // photo load.
                            Glide.with(ChooseAccountActivity.this).load(googleSignInAccount.getPhotoUrl()).
                                    into(accountBinding.imgUserProfile);
                        }

                        accountBinding.tvAddAccountDrive.setVisibility(View.GONE);
                        accountBinding.btnNext.setVisibility(View.VISIBLE);

                        isNextBtnEnable = true;
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e(TAG, "Unable to sign in.", e);

                        // Restores the add-account row so the user can try again.
                        accountBinding.tvAddAccountDrive.setVisibility(View.VISIBLE);
                        accountBinding.btnNext.setVisibility(View.GONE);

                        isNextBtnEnable = false;
                    }
                });
    }
}

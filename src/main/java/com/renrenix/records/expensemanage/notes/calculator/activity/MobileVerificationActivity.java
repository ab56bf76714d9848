/*
 * Phone-number sign-in screen: it scrolls a six-page intro pager every five seconds while the user
 * enters a country code and number, requests an SMS code through Firebase phone auth, and signs in
 * with the code the user types. Control runs from btn_next to sendVerificationCode, which starts a
 * 120-second resend countdown and begins verification. The callbacks in mCallbacks either store
 * mVerificationId when the code is sent or show the error in a dialog. btn_submit then calls
 * verifyMobileNumber, which needs that id; a successful sign-in stores isUserVerified in Pref and
 * opens UserActivity.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.adapter.IntroPageAdapter;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityMobileVerificationBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class MobileVerificationActivity extends AppCompatActivity {
    ActivityMobileVerificationBinding verificationBinding;
    MobileVerificationActivity activity;
    private FirebaseAuth mAuth;
    /**
     * Set only by btn_next once the number passes validation; sendVerificationCode does nothing
     * while it is still null.
     */
    String mobileNumber;
    /**
     * Filled by onCodeSent; until then verifyMobileNumber returns at once, so pressing submit
     * before the SMS is sent has no effect.
     */
    String mVerificationId;
    /**
     * Index of the next intro page to show, shared with the pageUpdate runnable and advanced after
     * each move.
     */
    int currentPage = 0;
    Timer timer;
    /**
     * With no initial delay, the first tick shows page 0 at once, then the pager moves every 5000
     * ms.
     */
    final long DELAY_MS = 0;
    final long PERIOD_MS = 5000;
    /**
     * Built in initFireBaseCallbacks, which onCreate calls after mAuth is set, so it exists before
     * any button can send a code.
     */
    PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locale and theme come from stored positions, with 0 as the default for both, and are
        // applied before the layout is inflated so the views use them.
        Common.setLocale(this, AllConstants.languageCode[Pref.getIntValue(this, "selected_language_position", 0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        verificationBinding = ActivityMobileVerificationBinding.inflate(getLayoutInflater());
        setContentView(verificationBinding.getRoot());
        activity = this;
        // Initialises the default Firebase app before FirebaseAuth.getInstance() is called further
        // down.
        FirebaseApp.initializeApp(this);

        // This order is the order the intro pager shows, and its length is where the auto-scroll
        // wraps.
        int[] viewList = {
                R.layout.otp_intro_1,
                R.layout.otp_intro_2,
                R.layout.otp_intro_3,
                R.layout.otp_intro_4,
                R.layout.otp_intro_5,
                R.layout.otp_intro_6
        };

        IntroPageAdapter pageAdapter = new IntroPageAdapter(this, viewList);
        verificationBinding.viewPager.setAdapter(pageAdapter);
        verificationBinding.tabs.setupWithViewPager(verificationBinding.viewPager);

        /*After setting the adapter use the timer */
        final Handler handler = new Handler();
        // Runs on the thread that created the handler, the one onCreate runs on, because the Timer
        // thread must not touch views. Example: once page 5 is shown, currentPage is 6, equal to
        // viewList.length, so the next tick resets it to 0 and scrolls back to the first page.
        final Runnable pageUpdate = () -> {
            if (currentPage == viewList.length) {
                currentPage = 0;
            }
            verificationBinding.viewPager.setCurrentItem(currentPage++, true);
        };


        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the timer's background thread, so it only passes the
                // runnable to the handler.
                handler.post(pageUpdate);
            }
        }, DELAY_MS, PERIOD_MS);

        setPrivacyPolicyText();
        setClickListener();
        addPasswordTextWatcher();
        mAuth = FirebaseAuth.getInstance();
        initFireBaseCallbacks();
    }

    private void initFireBaseCallbacks() {
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                // Only logs and uses no credential, so in this code sign-in happens only through
                // the typed code in verifyMobileNumber.
                Log.d("initFireBaseCallbacks", "automatic verification failed");
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Log.d("initFireBaseCallbacks", "automatic verification failed" + e.getMessage());
                // Shows the Firebase error in the instruction dialog, which its dismiss button
                // closes. String.valueOf turns a null message into the text "null" instead of
                // throwing.
                Dialog dialog = new Dialog(MobileVerificationActivity.this);
                Common.showDialog(R.layout.dialog_instruction, dialog, false);

                MaterialTextView tvInstruction = dialog.findViewById(R.id.tv_instruction);
                tvInstruction.setText(String.valueOf(e.getMessage()));

                dialog.findViewById(R.id.btn_dismiss).setOnClickListener(view -> {
                    dialog.dismiss();
                });
            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                // Stores the id that verifyMobileNumber pairs with the typed code; each resend
                // that reaches onCodeSent replaces it with the newest id.
                mVerificationId = verificationId;
                Toast.makeText(MobileVerificationActivity.this, getString(R.string.itp_received), Toast.LENGTH_SHORT).show();
            }
        };
    }


    /**
     * Does nothing when offline or before a number has been accepted.
     */
    private void sendVerificationCode() {
        if (Common.checkInternetConnection(this)) {
            if (mobileNumber == null)
                return;
            // The resend link is greyed out and disabled for the 120000 ms countdown, the same 120
            // seconds passed to verifyPhoneNumber as its timeout. It turns blue and becomes
            // enabled again when the countdown ends.
            verificationBinding.tvResendOtp.setTextColor(ContextCompat.getColor(this, R.color.grey));
            verificationBinding.tvResendOtp.setEnabled(false);
            verificationBinding.countdownView.start(120000);
            verificationBinding.countdownView.setOnCountdownEndListener(cv -> {
                verificationBinding.tvResendOtp.setTextColor(ContextCompat.getColor(this, R.color.blue));
                verificationBinding.tvResendOtp.setEnabled(true);
            });
            // Passing this activity binds the callbacks to it; the results arrive in mCallbacks.
            PhoneAuthProvider.getInstance().verifyPhoneNumber(
                    mobileNumber,
                    120,
                    TimeUnit.SECONDS,
                    this,
                    mCallbacks);
        }
    }

    private void verifyMobileNumber() {
        if (Common.checkInternetConnection(this)) {
            if (mVerificationId == null)
                return;

            // An empty or blank code sets an error on the input layout and stops before any
            // network call.
            if (String.valueOf(verificationBinding.etOtp.getText()).trim().isEmpty()) {
                verificationBinding.tlOtp.setError("Enter otp here");
                return;
            }

            hideKeyboard(this);
            // Blocks every touch on the window while sign-in runs, so the code can't be submitted
            // twice. Both failure branches clear the flag, and on success the screen finishes.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            final Dialog loadingDialog = new Dialog(MobileVerificationActivity.this);
            Common.showDialog(R.layout.dialog_loading, loadingDialog, false);
            // The code is trimmed the same way as in the emptiness check above.
            String code = String.valueOf(verificationBinding.etOtp.getText()).trim();
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);

            mAuth.signInWithCredential(credential)
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                // The loading dialog is dismissed before finish(), the verified
                                // flag is saved, and UserActivity replaces this screen.
                                loadingDialog.dismiss();
                                Pref.setBooleanValue(MobileVerificationActivity.this, "isUserVerified", true);
                                startActivity(new Intent(MobileVerificationActivity.this, UserActivity.class));
                                finish();
                                FirebaseUser user = task.getResult().getUser();
                            } else {
                                // Sign in failed, display a message and update the UI
                                if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                    // The verification code entered was invalid
                                    Toast.makeText(MobileVerificationActivity.this, "Invalid Otp", Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismiss();
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                } else {
                                    // Any failure other than a wrong code is only logged; the
                                    // dialog closes and touches work again, so the user can retry.
                                    Log.e("FAILED", "onComplete: " + task.getException());
                                    loadingDialog.dismiss();
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                }
                            }
                        }
                    });
        }
    }


    /**
     * Clears each field's error as soon as its text changes, so a validation message disappears
     * once the user edits it.
     */
    private void addPasswordTextWatcher() {
        verificationBinding.etOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                verificationBinding.tlOtp.setError(null);
            }
        });

        verificationBinding.etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                verificationBinding.tlMobileNumber.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
    }

    private void setClickListener() {
        // One listener serves all five views and dispatches on the view id; each view shrinks to
        // 0.9 scale when pressed.
        PushDownAnim.setPushDownAnimTo(verificationBinding.tvChooseLanguage, verificationBinding.btnNext, verificationBinding.imgOtpBack,
                        verificationBinding.tvResendOtp, verificationBinding.btnSubmit)
                .setScale(PushDownAnim.MODE_SCALE, 0.9f)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_choose_language:
                                // Passes returnType "mobile" to ChooseLanguageActivity; on return,
                                // onResume rewrites the language label from the stored position.
                                startActivity(new Intent(MobileVerificationActivity.this, ChooseLanguageActivity.class).putExtra("returnType", "mobile"));
                                break;

                            case R.id.btn_next:
                                if (Common.checkInternetConnection(MobileVerificationActivity.this)) {
                                    // The length check below counts the plus sign and whatever the
                                    // picker returns. Example: if the picker gives "91" and the
                                    // field holds 10 digits, 1 + 2 + 10 = 13 passes, while "1"
                                    // with 10 digits makes 12 and is rejected.
                                    String number = "+" + verificationBinding.picker.getFullNumber() + verificationBinding.etMobileNumber.getText();
                                    if (String.valueOf(verificationBinding.etMobileNumber.getText()).isEmpty()) {
                                        verificationBinding.tlMobileNumber.setError(getString(R.string.enter_mobile_number));
                                        verificationBinding.etMobileNumber.requestFocus();
                                    } else if (number.length() != 13) {
                                        // Any total other than 13 characters gets the
                                        // invalid-number error.
                                        verificationBinding.tlMobileNumber.setError(getString(R.string.enter_valid_mobile_number));
                                        verificationBinding.etMobileNumber.requestFocus();
                                    } else {
                                        // Once accepted, the field is cleared, the code-entry
                                        // block replaces the number block, and the full number is
                                        // appended to the info text. It is stored before the
                                        // request because sendVerificationCode reads mobileNumber.
                                        verificationBinding.etMobileNumber.setText("");
                                        verificationBinding.llOtp1.setVisibility(View.GONE);
                                        verificationBinding.llOtp2.setVisibility(View.VISIBLE);
                                        verificationBinding.tvInfo.append(" " + number);
                                        mobileNumber = number;
                                        sendVerificationCode();
                                    }
                                }
                                break;

                            case R.id.btn_submit:
                                verifyMobileNumber();
                                break;

                            case R.id.img_otp_back:
                                // Relaunching with the same intent starts a fresh instance from
                                // onCreate, dropping the entered number, verification id and
                                // countdown.
                                finish();
                                startActivity(getIntent());
                                break;

                            case R.id.tv_resend_otp:
                                // Requests a new code for the stored number, which restarts the
                                // countdown and disables the link again.
                                sendVerificationCode();
                                break;
                        }

                    }
                });
    }

    /**
     * Builds the consent line, whose Privacy Policy link opens WebviewActivity with type
     * "privacy".
     */
    private void setPrivacyPolicyText() {
        // Initialize a new spannable string instance
        SpannableString ss = new SpannableString(Html.fromHtml("By continuing in you agree to our  & <font color=\"#3071fb\"><u>Privacy Policy</u></font>"));

        // Make the privacy policy part clickable
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startActivity(new Intent(MobileVerificationActivity.this, WebviewActivity.class).putExtra("type", "privacy"));
            }
        };
        // Both spans use the fixed character range 36 to 50 of the text that fromHtml returns. Any
        // change to the words before the link moves where the click and colour land.
        ss.setSpan(clickableSpan, 36, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.grayish_blue));
        ss.setSpan(foregroundColorSpan, 36, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        verificationBinding.termCondition.setMovementMethod(LinkMovementMethod.getInstance());
        verificationBinding.termCondition.setText(ss);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the label follows any change to the stored
        // language position.
        verificationBinding.tvChooseLanguage.setText(AllConstants.languages[Pref.getIntValue(this, "selected_language_position", 0)]);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The page timer started in onCreate stops with this screen.
        timer.cancel();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

/*
 * Exercises the phone verification screen, its intro pager and the language picker in Robolectric.
 * It sends a code and reads it back from the log written under the PhoneAuthProvider tag. A
 * correct code must mark the user verified and open the user screen, while blank, wrong or short
 * input is refused. Other tests check that intro pages stop turning once the screen is destroyed
 * and that the privacy link opens the web page. A language chosen from verification or settings
 * must be saved, applied and lead back to the right screen.
 */
package com.renrenix.records.expensemanage.notes.calculator;

import static com.renrenix.records.expensemanage.notes.calculator.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;

import com.renrenix.records.expensemanage.notes.calculator.activity.ChooseLanguageActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.MainActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.MobileVerificationActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.SettingsActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.UserActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.WebviewActivity;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class VerificationJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetDatabase();
        TestSupport.grantStorage();
    }

    @After
    public void tearDown() {
        TestSupport.resetDatabase();
        // Restores the JVM default locale for later tests, whose expected texts are in English.
        Locale.setDefault(Locale.ENGLISH);
    }


    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Every click is followed by idle, so work it posts to the main thread has run before the
        // test looks.
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String error(Activity activity, int layoutId) {
        // String.valueOf turns an absent error into "null", so a missing error fails the
        // comparison instead of throwing.
        return String.valueOf(((TextInputLayout) activity.findViewById(layoutId)).getError());
    }

    private static String startedClass(Activity activity) {
        // Removes the intent it reads, and fails with a NullPointerException if nothing was
        // started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Passes the number step and returns the code the phone-auth stand-in logged. */
    private static String sendCode(Activity activity) {
        // The log is cleared first so the last PhoneAuthProvider entry belongs to this send. The
        // number is logged with +91 in front, and the code is taken as the message's last six
        // characters.
        ShadowLog.clear();
        type(activity, R.id.et_mobile_number, "9876543210");
        click(activity, R.id.btn_next);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        String msg = logs.get(logs.size() - 1).msg;
        assertTrue(msg.startsWith("Code for +919876543210: "));
        return msg.substring(msg.length() - 6);
    }

    @Test
    public void verificationAcceptsTheSentCodeAndOpensUserScreen() {
        MobileVerificationActivity activity = Robolectric.buildActivity(MobileVerificationActivity.class).setup().get();
        // The intro pager holds six pages.
        assertEquals(6, ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount());
        String code = sendCode(activity);
        // Sending a code reveals the code-entry section.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_otp_2).getVisibility());

        type(activity, R.id.et_otp, code);
        click(activity, R.id.btn_submit);

        // A matching code saves isUserVerified, starts the user screen and finishes verification.
        assertTrue(Pref.getBooleanValue(activity, "isUserVerified", false));
        assertEquals(UserActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void introPagesStopTurningOnceTheScreenIsGone() throws Exception {
        ActivityController<MobileVerificationActivity> screen = Robolectric.buildActivity(MobileVerificationActivity.class).setup();
        ViewPager pages = screen.get().findViewById(R.id.view_pager);
        screen.pause().stop().destroy();
        idle();
        int page = pages.getCurrentItem();
        // A real six-second wait, then idle to run anything posted meanwhile. The page must still
        // be the one sampled after destruction.
        Thread.sleep(6000);
        idle();
        assertEquals(page, pages.getCurrentItem());
    }

    @Test
    public void codeStepRefusesBlankAndWrongCodesAndResendWaitsForCountdown() {
        MobileVerificationActivity activity = Robolectric.buildActivity(MobileVerificationActivity.class).setup().get();
        String code = sendCode(activity);
        View resend = activity.findViewById(R.id.tv_resend_otp);
        // Resend starts disabled once a code has been sent.
        assertFalse(resend.isEnabled());

        click(activity, R.id.btn_submit);
        assertEquals("Enter otp here", error(activity, R.id.tl_otp));

        // Chooses a code that cannot match: 111111 if the sent code happens to be 000000,
        // otherwise 000000.
        type(activity, R.id.et_otp, code.equals("000000") ? "111111" : "000000");
        click(activity, R.id.btn_submit);
        assertEquals("Invalid Otp", ShadowToast.getTextOfLatestToast());
        assertFalse(Pref.getBooleanValue(activity, "isUserVerified", false));

        // Advances the main looper's clock by 121 seconds, past the resend countdown, which
        // re-enables resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertTrue(resend.isEnabled());
    }

    @Test
    public void numberStepRefusesEmptyAndWrongLengthNumbers() {
        MobileVerificationActivity activity = Robolectric.buildActivity(MobileVerificationActivity.class).setup().get();
        click(activity, R.id.btn_next);
        assertEquals(activity.getString(R.string.enter_mobile_number), error(activity, R.id.tl_mobile_number));

        type(activity, R.id.et_mobile_number, "98765");
        click(activity, R.id.btn_next);
        assertEquals(activity.getString(R.string.enter_valid_mobile_number), error(activity, R.id.tl_mobile_number));
        // A five-digit number is refused before any code is requested. The code section stays
        // hidden and nothing is logged under PhoneAuthProvider.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_otp_2).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("PhoneAuthProvider").isEmpty());
    }

    @Test
    public void privacyLinkOpensThePrivacyPage() {
        MobileVerificationActivity activity = Robolectric.buildActivity(MobileVerificationActivity.class).setup().get();
        TextView terms = activity.findViewById(R.id.term_condition);
        ClickableSpan[] spans = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        // The first clickable span in the terms text is clicked directly. It must open
        // WebviewActivity with type privacy.
        spans[0].onClick(terms);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("privacy", intent.getStringExtra("type"));
    }

    /** Picks the language row at position, confirms, and returns the screen the choice led to. */
    private static String chooseLanguage(Intent intent, int position) {
        // The picker is launched with the caller's intent, and that intent decides which screen it
        // returns to.
        ChooseLanguageActivity activity = Robolectric.buildActivity(ChooseLanguageActivity.class, intent).setup().get();
        // Idle lays out the rows, because findViewHolderForAdapterPosition returns null for a row
        // that is not laid out.
        idle();
        RecyclerView list = activity.findViewById(R.id.rv_language);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_language).performClick();
        click(activity, R.id.img_language_confirm);
        // Confirming stores the position under selected_language_position. It also switches the
        // resources' first locale to the languageCode entry at that position.
        assertEquals(position, Pref.getIntValue(activity, "selected_language_position", -1));
        assertEquals(AllConstants.languageCode[position],
                activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        return startedClass(activity);
    }

    @Test
    public void languageFromVerificationSavesItAndReturnsToVerification() {
        MobileVerificationActivity verification = Robolectric.buildActivity(MobileVerificationActivity.class).setup().get();
        click(verification, R.id.tv_choose_language);
        Intent intent = shadowOf(verification).getNextStartedActivity();
        // Opened from verification, picking row 2 leads back to verification.
        assertEquals(MobileVerificationActivity.class.getName(), chooseLanguage(intent, 2));
    }

    @Test
    public void languageFromSettingsSavesItAndReturnsToMain() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, R.id.tv_language);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // Opened from settings, picking row 1 leads to the main screen.
        assertEquals(MainActivity.class.getName(), chooseLanguage(intent, 1));
    }
}

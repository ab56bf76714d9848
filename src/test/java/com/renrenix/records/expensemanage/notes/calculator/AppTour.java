package com.renrenix.records.expensemanage.notes.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.karumi.dexter.DexterActivity;
import com.renrenix.records.expensemanage.notes.calculator.activity.SplashActivity;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.ExpenseManagerDao;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The README's start command: starts SplashActivity in each of its three saved states, follows every
 * activity that a screen starts when its views are clicked, and saves a PNG of each screen it reaches
 * under target/screens/. Run it alone: mvn -B test -Dtest=AppTour
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowPdfDocument.class)
public class AppTour {

    private final File screens = new File("target/screens");
    private final Set<String> seen = new LinkedHashSet<>();
    private final Deque<Intent> queue = new ArrayDeque<>();
    private final Set<String> visits = new HashSet<>();
    private final Map<String, Integer> visitsOf = new HashMap<>();
    private final Set<Dialog> dialogs = new HashSet<>();
    private int shots;

    @After
    public void tearDown() {
        TestSupport.resetDatabase();
    }

    @Test
    public void tour() throws Exception {
        File[] old = screens.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        screens.mkdirs();
        // The user allows storage when the permission screen asks.
        TestSupport.grantStorage();
        // Two entries of today, so that lists, charts and the PDF export have something to show.
        ExpenseManagerDao dao = DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).expenseManagerDao();
        Calendar now = Calendar.getInstance();
        String today = Common.getDateFromTimeStamp(now.getTimeInMillis());
        int day = now.get(Calendar.DAY_OF_MONTH);
        int month = now.get(Calendar.MONTH) + 1;
        int year = now.get(Calendar.YEAR);
        dao.addTransaction(new Transaction(AllConstants.INCOME_TRANSACTION, 1500, "Salary", Common.getTimeStampFromDate(today),
                day, month, year, 1, "9:00 AM", 9, 0, "", "Cash"));
        dao.addTransaction(new Transaction(AllConstants.EXPENSE_TRANSACTION, 250, "Food", Common.getTimeStampFromDate(today),
                day, month, year, 1, "1:00 PM", 13, 0, "", "Cash"));
        boolean[][] states = {{false, false}, {true, false}, {true, true}};
        for (boolean[] state : states) {
            Pref.setBooleanValue(RuntimeEnvironment.getApplication(), "isUserVerified", state[0]);
            Pref.setBooleanValue(RuntimeEnvironment.getApplication(), "isUserLogin", state[1]);
            queue.add(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
            while (!queue.isEmpty()) {
                visit(queue.poll());
            }
        }
        System.out.println("Screens reached: " + seen);
    }

    private void visit(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        // A screen opened with other extras (a type, a return screen) is visited again, twice at most.
        if (!name.equals(SplashActivity.class.getName())
                && (!visits.add(intent.toUri(0)) || visitsOf.merge(name, 1, Integer::sum) > 2)) {
            return;
        }
        seen.add(name);
        Activity activity;
        try {
            activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable e) {
            System.out.println("Could not open " + name + ": " + e);
            return;
        }
        save(activity, ++shots + "_" + name.substring(name.lastIndexOf('.') + 1));
        collect(activity);
        // Views that a click reveals (a step, a card behind an intro image) are clicked in later
        // rounds; a view still shown is clicked again, up to three times (the intro images).
        Map<View, Integer> clicked = new HashMap<>();
        for (int round = 0; round < 6 && !activity.isFinishing(); round++) {
            List<View> clickable = new ArrayList<>();
            find(activity.getWindow().getDecorView(), clickable);
            // Back only leaves the screen.
            clickable.removeIf(view -> clicked.getOrDefault(view, 0) >= 3 || view.getId() == R.id.img_back);
            for (View view : clickable) {
                if (!view.isAttachedToWindow()) {
                    continue;
                }
                clicked.merge(view, 1, Integer::sum);
                try {
                    view.performClick();
                    // A second passes, so that drawers and sheets finish sliding in.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    collect(activity);
                    exploreDialog(activity, view);
                } catch (Throwable e) {
                    System.out.println("Click in " + name + " failed: " + e);
                }
                collect(activity);
            }
        }
    }

    /**
     * Clicks each view of a dialog or sheet that a click opened; where a click closes it, the
     * opener is clicked again for the next view.
     */
    private void exploreDialog(Activity activity, View opener) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || !dialogs.add(dialog)) {
            return;
        }
        for (int i = 0; ; i++) {
            if (!dialog.isShowing()) {
                opener.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                dialog = ShadowDialog.getLatestDialog();
                if (dialog == null || !dialog.isShowing()) {
                    return;
                }
                dialogs.add(dialog);
            }
            List<View> clickable = new ArrayList<>();
            find(dialog.getWindow().getDecorView(), clickable);
            if (i >= clickable.size()) {
                break;
            }
            try {
                clickable.get(i).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            } catch (Throwable e) {
                System.out.println("Click in a dialog failed: " + e);
            }
            collect(activity);
        }
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void collect(Activity activity) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().startsWith("com.karumi.dexter")) {
                // The user answers the permission screen at once: storage is already allowed.
                Robolectric.buildActivity(DexterActivity.class, next).setup();
                shadowOf(Looper.getMainLooper()).idle();
            } else if (next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                queue.add(next);
            } else if ("com.google.android.gms.auth.GOOGLE_SIGN_IN".equals(next.getAction())) {
                // The user picks an account on the sign-in stand-in.
                shadowOf(activity).receiveResult(next, Activity.RESULT_OK,
                        new Intent().putExtra("email", "user@example.com").putExtra("name", "Expense User"));
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    private void find(View view, List<View> out) {
        if (view instanceof DrawerLayout) {
            // The user swipes the drawer open to reach its items.
            ((DrawerLayout) view).openDrawer(GravityCompat.START, false);
        }
        if (view.isClickable() && view.isShown()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), out);
            }
        }
    }

    private void save(Activity activity, String fileName) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screens, fileName + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

package com.renrenix.records.expensemanage.notes.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.renrenix.records.expensemanage.notes.calculator.activity.SplashActivity;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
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

    @After
    public void tearDown() {
        TestSupport.resetDatabase();
    }

    @Test
    public void tour() throws Exception {
        screens.mkdirs();
        // The user allows storage when the permission screen asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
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
        if (!seen.add(name) && !name.equals(SplashActivity.class.getName())) {
            return;
        }
        Activity activity;
        try {
            activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable e) {
            System.out.println("Could not open " + name + ": " + e);
            return;
        }
        save(activity, seen.size() + "_" + name.substring(name.lastIndexOf('.') + 1));
        collect(activity);
        // Views that a click reveals (a step, a card behind an intro image) are clicked in later
        // rounds; a view still shown is clicked again, up to three times (the intro images).
        Map<View, Integer> clicked = new HashMap<>();
        for (int round = 0; round < 4 && !activity.isFinishing(); round++) {
            List<View> clickable = new ArrayList<>();
            find(activity.getWindow().getDecorView(), clickable);
            clickable.removeIf(view -> clicked.getOrDefault(view, 0) >= 3);
            for (View view : clickable) {
                if (!view.isAttachedToWindow()) {
                    continue;
                }
                clicked.merge(view, 1, Integer::sum);
                try {
                    view.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                } catch (Throwable e) {
                    System.out.println("Click in " + name + " failed: " + e);
                }
                collect(activity);
            }
        }
    }

    private void collect(Activity activity) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                queue.add(next);
            }
        }
    }

    private void find(View view, List<View> out) {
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

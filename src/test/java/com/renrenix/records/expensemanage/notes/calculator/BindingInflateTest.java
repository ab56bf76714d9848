/*
 * Inflates every view binding in the app's databinding package and reports all the ones that fail.
 * It reads the class names from the package's source directory, calls each class's one-argument
 * static inflate through reflection with a themed inflater, and collects each failure. The single
 * assertion at the end fails with all failures listed together, rather than stopping at the first
 * one.
 */
package com.renrenix.records.expensemanage.notes.calculator;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesWithItsViews() throws Exception {
        // Layouts are inflated under R.style.Theme_1 so that the theme attributes they reference
        // can be resolved.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_1));
        String pkg = "com.renrenix.records.expensemanage.notes.calculator.databinding";
        // The path is relative to the working directory, so the test expects to run from the
        // module root.
        File dir = new File("src/main/java/" + pkg.replace('.', '/'));
        List<String> failures = new ArrayList<>();
        String[] names = dir.list();
        for (String name : names) {
            // A file name such as ActivitySplashBinding.java becomes the class name
            // ActivitySplashBinding.
            Class<?> binding = Class.forName(pkg + "." + name.replace(".java", ""));
            try {
                // Method.invoke wraps anything inflate throws in an InvocationTargetException.
                ViewBinding b = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertTrue(b.getRoot() != null);
            } catch (Exception e) {
                // The wrapped cause is unpacked so that the report shows the real inflate error.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(names.length + " bindings; failed: " + failures, failures.isEmpty());
    }
}

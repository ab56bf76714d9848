/*
 * Shared app-wide values: language tables, numeric type codes for transactions, categories and
 * backup steps, database naming, and resource-id tables for themes and chart colours. Everything
 * is public and static, read directly by other classes; Common.getDrawableFromStream, for one,
 * compares its type argument against INCOME_TRANSACTION and EXPENSE_TRANSACTION to pick an asset
 * folder. Several arrays are parallel and must keep the same order and length.
 */
package com.renrenix.records.expensemanage.notes.calculator.util;

import com.renrenix.records.expensemanage.notes.calculator.R;

public class AllConstants {

    public static String AM = " AM";
    public static String PM = " PM";
    public static String helpLineNumber = "";
    public static String pdfLogo = "https://i.ibb.co/M6sw29D/app-icon.png";

    /**
     * Parallel with languages2 and languageCode: index i names the same language in its own
     * script, in English, and as the code passed to Common.setLocale, so index 1 gives "বাংলা",
     * "Bangla" and "bn". All three hold 11 entries; adding a language means appending to all three
     * at the same position.
     */
    public static String[] languages= {"English", "বাংলা", "हिंदी", "मराठी", "தமிழ்", "ગુજરાતી", "తెలుగు", "ਪੰਜਾਬੀ", "മലയാളം", "اردو", "ಕನ್ನಡ"};
    public static String[] languages2= {"English", "Bangla", "Hindi", "Marathi", "Tamil", "Gujarati", "Telugu", "Punjabi", "Malayalam", "Urdu", "Kannada"};
    public static String[] languageCode= {"en", "bn", "hi", "mr", "ta", "gu", "te", "pa", "ml", "ur", "kn"};

    /**
     * Income is 0 and expense is 1; the category and backup/restore pairs reuse the same two
     * values, so an int alone does not say which pair it came from.
     */
    public static int INCOME_TRANSACTION = 0;
    public static int EXPENSE_TRANSACTION= 1;

    public static int INCOME_CATEGORY = 0;
    public static int EXPENSE_CATEGORY = 1;

    public static int BACKUP_OPERATION = 0;
    public static int RESTORE_OPERATION = 1;

    public static String DATABASE_NAME = "ExpenseRecord";
    public static String DATABASE_MIME = "application/x-sqlite3";

    /**
     * Parallel with THEME_STYLE: both hold 9 entries, and the colour at index i is the swatch for
     * the style at index i.
     */
    public static int[] THEME_COLORS = {
            R.color.theme_color_1,
            R.color.theme_color_2,
            R.color.theme_color_3,
            R.color.theme_color_4,
            R.color.theme_color_5,
            R.color.theme_color_6,
            R.color.theme_color_7,
            R.color.theme_color_8,
            R.color.theme_color_9,
    };

    public static int[] THEME_STYLE= {
            R.style.Theme_1,
            R.style.Theme_2,
            R.style.Theme_3,
            R.style.Theme_4,
            R.style.Theme_5,
            R.style.Theme_6,
            R.style.Theme_7,
            R.style.Theme_8,
            R.style.Theme_9,
    };

    /**
     * Holds 41 colour resource ids, graph_color0 through graph_color40, in index order; a chart
     * with more slices than that has to wrap or clamp its index.
     */
    public static int[] graphColors= {
            R.color.graph_color0,
            R.color.graph_color1,
            R.color.graph_color2,
            R.color.graph_color3,
            R.color.graph_color4,
            R.color.graph_color5,
            R.color.graph_color6,
            R.color.graph_color7,
            R.color.graph_color8,
            R.color.graph_color9,
            R.color.graph_color10,
            R.color.graph_color11,
            R.color.graph_color12,
            R.color.graph_color13,
            R.color.graph_color14,
            R.color.graph_color15,
            R.color.graph_color16,
            R.color.graph_color17,
            R.color.graph_color18,
            R.color.graph_color19,
            R.color.graph_color20,
            R.color.graph_color21,
            R.color.graph_color22,
            R.color.graph_color23,
            R.color.graph_color24,
            R.color.graph_color25,
            R.color.graph_color26,
            R.color.graph_color27,
            R.color.graph_color28,
            R.color.graph_color29,
            R.color.graph_color30,
            R.color.graph_color31,
            R.color.graph_color32,
            R.color.graph_color33,
            R.color.graph_color34,
            R.color.graph_color35,
            R.color.graph_color36,
            R.color.graph_color37,
            R.color.graph_color38,
            R.color.graph_color39,
            R.color.graph_color40
    };
}

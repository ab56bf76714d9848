/*
 * Binds the main screen's inflated view tree to typed references so callers can reach each widget
 * without their own lookups. The inflate overloads build the tree from R.layout.activity_main and
 * pass its root to bind. bind looks up each required id in a fixed order and, only when all are
 * found, hands them to the private constructor. The root must itself be a DrawerLayout, and it is
 * stored twice: as the value of getRoot and as navigationDrawer. Every field is final, so binding
 * a new tree needs a new bind call rather than updating an existing instance.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * ActivityMainBinding (ViewBinding)
 *
 * نقش این کلاس:
 * - اتصال XML به کد
 *
 * این کلاس:
 * - رفرنس مستقیم به View ها نگه می‌دارد (فیلدها public final)
 * - در صورت نبودن view ها → NullPointerException
 */
public final class ActivityMainBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind passes the same cast object here and to navigationDrawer, so in
     * every instance both fields point at one DrawerLayout.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Found under R.id.av_native_medium_rectangle2. It is the first id bind checks, so when it is
     * absent the error names it no matter what else is missing.
     */
    @NonNull
    public final FrameLayout avNativeMediumRectangle2;

    /**
     * Typed as an image view, while cardDashboard and cardMonthBudget are MaterialCardView. The
     * field type must match the widget class in the layout, or the assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final AppCompatImageView cardBudget;

    @NonNull
    public final MaterialCardView cardDashboard;

    @NonNull
    public final AppCompatImageView cardExpenses;

    @NonNull
    public final AppCompatImageView cardIncome;

    @NonNull
    public final MaterialCardView cardMonthBudget;

    @NonNull
    public final AppCompatImageView cardTransaction;

    @NonNull
    public final AppCompatImageView imgBackup;

    @NonNull
    public final AppCompatImageView imgToolbarNavigation;

    @NonNull
    public final AppCompatImageView infoImage;

    /**
     * A RelativeLayout under R.id.ll_chart, unlike the ll fields after it. Changing the layout's
     * widget class means changing this type and the local in bind together.
     */
    @NonNull
    public final RelativeLayout llChart;

    /**
     * First of the ten LinearLayout fields, llHelp through llShare, which bind looks up in this
     * same declaration order, ll_help first and ll_share last.
     */
    @NonNull
    public final LinearLayout llHelp;

    @NonNull
    public final LinearLayout llHome;

    @NonNull
    public final LinearLayout llHowUse;

    @NonNull
    public final LinearLayout llOptions;

    @NonNull
    public final LinearLayout llPdfHistory;

    @NonNull
    public final LinearLayout llPrivacyPolicy;

    @NonNull
    public final LinearLayout llRate;

    @NonNull
    public final LinearLayout llReport;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final LinearLayout llShare;

    /**
     * A Material progress indicator. Nothing in this class sets its range or value; bind only
     * finds it.
     */
    @NonNull
    public final LinearProgressIndicator monthBudgetProgress;

    /**
     * DrawerLayout
     * - Root layout
     */
    @NonNull
    public final DrawerLayout navigationDrawer;

    /**
     * NavigationView
     * - منوی کنار صفحه
     */
    @NonNull
    public final NavigationView navigationView;

    /**
     * Chart widget from the MPAndroidChart library. bind only locates it, so data, styling and
     * legend are left to whoever holds the binding.
     */
    @NonNull
    public final PieChart pieChart;

    /**
     * RelativeLayout
     * - کانتینر اصلی صفحه
     */
    @NonNull
    public final RelativeLayout rlMain;

    /**
     * Toolbar
     * - هدر بالای صفحه
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The sixteen fields from here to tvVersion are all MaterialTextView. bind finds them in
     * declaration order after every widget above, so a missing text view is reported only when no
     * earlier lookup failed.
     */
    @NonNull
    public final MaterialTextView tvChartInstruction;

    @NonNull
    public final MaterialTextView tvChartIntro;

    @NonNull
    public final MaterialTextView tvCurrencyBalance;

    @NonNull
    public final MaterialTextView tvCurrencyExpense;

    @NonNull
    public final MaterialTextView tvCurrencyIncome;

    @NonNull
    public final MaterialTextView tvCurrentBalance;

    @NonNull
    public final MaterialTextView tvDashboardMonth;

    @NonNull
    public final MaterialTextView tvExpenseBalance;

    @NonNull
    public final MaterialTextView tvIncomeBalance;

    @NonNull
    public final MaterialTextView tvMonthlyBudgetAmount;

    @NonNull
    public final MaterialTextView tvMonthlyExpenseAmount;

    @NonNull
    public final MaterialTextView tvMonthlyRemainingBalance;

    @NonNull
    public final MaterialTextView tvMoreChart;

    @NonNull
    public final MaterialTextView tvMoreMonthlyBudget;

    @NonNull
    public final MaterialTextView tvProgress;

    /**
     * Last lookup in bind. Its id appears in the error only when every other view was found.
     */
    @NonNull
    public final MaterialTextView tvVersion;

    private ActivityMainBinding(
            @NonNull DrawerLayout rootView,
            @NonNull FrameLayout avNativeMediumRectangle2,
            @NonNull AppCompatImageView cardBudget,
            @NonNull MaterialCardView cardDashboard,
            @NonNull AppCompatImageView cardExpenses,
            @NonNull AppCompatImageView cardIncome,
            @NonNull MaterialCardView cardMonthBudget,
            @NonNull AppCompatImageView cardTransaction,
            @NonNull AppCompatImageView imgBackup,
            @NonNull AppCompatImageView imgToolbarNavigation,
            @NonNull AppCompatImageView infoImage,
            @NonNull RelativeLayout llChart,
            @NonNull LinearLayout llHelp,
            @NonNull LinearLayout llHome,
            @NonNull LinearLayout llHowUse,
            @NonNull LinearLayout llOptions,
            @NonNull LinearLayout llPdfHistory,
            @NonNull LinearLayout llPrivacyPolicy,
            @NonNull LinearLayout llRate,
            @NonNull LinearLayout llReport,
            @NonNull LinearLayout llSetting,
            @NonNull LinearLayout llShare,
            @NonNull LinearProgressIndicator monthBudgetProgress,
            @NonNull DrawerLayout navigationDrawer,
            @NonNull NavigationView navigationView,
            @NonNull PieChart pieChart,
            @NonNull RelativeLayout rlMain,
            @NonNull MaterialToolbar toolbar,
            @NonNull MaterialTextView tvChartInstruction,
            @NonNull MaterialTextView tvChartIntro,
            @NonNull MaterialTextView tvCurrencyBalance,
            @NonNull MaterialTextView tvCurrencyExpense,
            @NonNull MaterialTextView tvCurrencyIncome,
            @NonNull MaterialTextView tvCurrentBalance,
            @NonNull MaterialTextView tvDashboardMonth,
            @NonNull MaterialTextView tvExpenseBalance,
            @NonNull MaterialTextView tvIncomeBalance,
            @NonNull MaterialTextView tvMonthlyBudgetAmount,
            @NonNull MaterialTextView tvMonthlyExpenseAmount,
            @NonNull MaterialTextView tvMonthlyRemainingBalance,
            @NonNull MaterialTextView tvMoreChart,
            @NonNull MaterialTextView tvMoreMonthlyBudget,
            @NonNull MaterialTextView tvProgress,
            @NonNull MaterialTextView tvVersion) {
        // Parameter order must match the argument list in bind's return. Many parameters share the
        // MaterialTextView or LinearLayout type, so swapping two of them still compiles and
        // silently binds the wrong widget to a field.
        this.rootView = rootView;
        this.avNativeMediumRectangle2 = avNativeMediumRectangle2;
        this.cardBudget = cardBudget;
        this.cardDashboard = cardDashboard;
        this.cardExpenses = cardExpenses;
        this.cardIncome = cardIncome;
        this.cardMonthBudget = cardMonthBudget;
        this.cardTransaction = cardTransaction;
        this.imgBackup = imgBackup;
        this.imgToolbarNavigation = imgToolbarNavigation;
        this.infoImage = infoImage;
        this.llChart = llChart;
        this.llHelp = llHelp;
        this.llHome = llHome;
        this.llHowUse = llHowUse;
        this.llOptions = llOptions;
        this.llPdfHistory = llPdfHistory;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llRate = llRate;
        this.llReport = llReport;
        this.llSetting = llSetting;
        this.llShare = llShare;
        this.monthBudgetProgress = monthBudgetProgress;
        this.navigationDrawer = navigationDrawer;
        this.navigationView = navigationView;
        this.pieChart = pieChart;
        this.rlMain = rlMain;
        this.toolbar = toolbar;
        this.tvChartInstruction = tvChartInstruction;
        this.tvChartIntro = tvChartIntro;
        this.tvCurrencyBalance = tvCurrencyBalance;
        this.tvCurrencyExpense = tvCurrencyExpense;
        this.tvCurrencyIncome = tvCurrencyIncome;
        this.tvCurrentBalance = tvCurrentBalance;
        this.tvDashboardMonth = tvDashboardMonth;
        this.tvExpenseBalance = tvExpenseBalance;
        this.tvIncomeBalance = tvIncomeBalance;
        this.tvMonthlyBudgetAmount = tvMonthlyBudgetAmount;
        this.tvMonthlyExpenseAmount = tvMonthlyExpenseAmount;
        this.tvMonthlyRemainingBalance = tvMonthlyRemainingBalance;
        this.tvMoreChart = tvMoreChart;
        this.tvMoreMonthlyBudget = tvMoreMonthlyBudget;
        this.tvProgress = tvProgress;
        this.tvVersion = tvVersion;
    }

    /**
     * Narrows ViewBinding's View return type to DrawerLayout, so callers can use drawer methods on
     * the root without a cast.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * متدهای inflate
     *
     * 👉 تولید ActivityMainBinding از XML
     *
     * inflate(LayoutInflater)
     *     ↓
     * LayoutInflater.inflate(R.layout.activity_main)
     *     ↓
     * View tree ساخته می‌شود
     *     ↓
     * ActivityMainBinding.bind(rootView)
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
        // layout_ attributes are ignored. Because attachToParent is false, the root is not added
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than the parent, which is what bind needs. The parent, when given, still supplies layout
        // params for the root, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // A true flag needs a non-null parent; with a null parent, addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching. If an id is missing, the root is already added to
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * متد bind
     *
     * نقش:
     * - پیدا کردن View بر اساس ID
     * - انتساب به فیلدهای final
     *
     * ⚠️ نکته مهم:
     *   اگر هر ID در XML نباشد:
     *   → NullPointerException
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id همیشه آخرین ID جستجو شده را نگه می‌دارد تا در پیام خطا استفاده شود
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return inside it. So
        // control reaches the code after the block only with id holding the first missing view's
        // id.
        missingId:
        {
            id = R.id.av_native_medium_rectangle2;
            // findViewById searches rootView and its descendants, and its result is cast to the
            // variable's type. A view with this id but another class throws ClassCastException
            // instead of reaching the null check.
            FrameLayout avNativeMediumRectangle2 = rootView.findViewById(id);
            if (avNativeMediumRectangle2 == null) {
                break missingId;
            }

            id = R.id.card_budget;
            AppCompatImageView cardBudget = rootView.findViewById(id);
            if (cardBudget == null) {
                break missingId;
            }

            id = R.id.card_dashboard;
            MaterialCardView cardDashboard = rootView.findViewById(id);
            if (cardDashboard == null) {
                break missingId;
            }

            id = R.id.card_expenses;
            AppCompatImageView cardExpenses = rootView.findViewById(id);
            if (cardExpenses == null) {
                break missingId;
            }

            id = R.id.card_income;
            AppCompatImageView cardIncome = rootView.findViewById(id);
            if (cardIncome == null) {
                break missingId;
            }

            id = R.id.card_month_budget;
            MaterialCardView cardMonthBudget = rootView.findViewById(id);
            if (cardMonthBudget == null) {
                break missingId;
            }

            id = R.id.card_transaction;
            AppCompatImageView cardTransaction = rootView.findViewById(id);
            if (cardTransaction == null) {
                break missingId;
            }

            id = R.id.img_backup;
            AppCompatImageView imgBackup = rootView.findViewById(id);
            if (imgBackup == null) {
                break missingId;
            }

            id = R.id.img_toolbar_navigation;
            AppCompatImageView imgToolbarNavigation = rootView.findViewById(id);
            if (imgToolbarNavigation == null) {
                break missingId;
            }

            id = R.id.info_image;
            AppCompatImageView infoImage = rootView.findViewById(id);
            if (infoImage == null) {
                break missingId;
            }

            id = R.id.ll_chart;
            RelativeLayout llChart = rootView.findViewById(id);
            if (llChart == null) {
                break missingId;
            }

            id = R.id.ll_help;
            LinearLayout llHelp = rootView.findViewById(id);
            if (llHelp == null) {
                break missingId;
            }

            id = R.id.ll_home;
            LinearLayout llHome = rootView.findViewById(id);
            if (llHome == null) {
                break missingId;
            }

            id = R.id.ll_how_use;
            LinearLayout llHowUse = rootView.findViewById(id);
            if (llHowUse == null) {
                break missingId;
            }

            id = R.id.ll_options;
            LinearLayout llOptions = rootView.findViewById(id);
            if (llOptions == null) {
                break missingId;
            }

            id = R.id.ll_pdf_history;
            LinearLayout llPdfHistory = rootView.findViewById(id);
            if (llPdfHistory == null) {
                break missingId;
            }

            id = R.id.ll_privacy_policy;
            LinearLayout llPrivacyPolicy = rootView.findViewById(id);
            if (llPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.ll_rate;
            LinearLayout llRate = rootView.findViewById(id);
            if (llRate == null) {
                break missingId;
            }

            id = R.id.ll_report;
            LinearLayout llReport = rootView.findViewById(id);
            if (llReport == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayout llSetting = rootView.findViewById(id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = rootView.findViewById(id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.month_budget_progress;
            LinearProgressIndicator monthBudgetProgress = rootView.findViewById(id);
            if (monthBudgetProgress == null) {
                break missingId;
            }

            // No lookup here: the root itself is the drawer, so a root that is not a DrawerLayout
            // throws ClassCastException with no id in the message. id keeps its previous value,
            // but it is reassigned before any further break.
            DrawerLayout navigationDrawer = (DrawerLayout) rootView;

            id = R.id.navigation_view;
            // Lookups resume after the cast, and order still decides which id is reported. For
            // example, if both navigation_view and toolbar are absent, the message names
            // navigation_view.
            NavigationView navigationView = rootView.findViewById(id);
            if (navigationView == null) {
                break missingId;
            }

            id = R.id.pie_chart;
            PieChart pieChart = rootView.findViewById(id);
            if (pieChart == null) {
                break missingId;
            }

            id = R.id.rl_main;
            RelativeLayout rlMain = rootView.findViewById(id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_chart_instruction;
            MaterialTextView tvChartInstruction = rootView.findViewById(id);
            if (tvChartInstruction == null) {
                break missingId;
            }

            id = R.id.tv_chart_intro;
            MaterialTextView tvChartIntro = rootView.findViewById(id);
            if (tvChartIntro == null) {
                break missingId;
            }

            id = R.id.tv_currency_balance;
            MaterialTextView tvCurrencyBalance = rootView.findViewById(id);
            if (tvCurrencyBalance == null) {
                break missingId;
            }

            id = R.id.tv_currency_expense;
            MaterialTextView tvCurrencyExpense = rootView.findViewById(id);
            if (tvCurrencyExpense == null) {
                break missingId;
            }

            id = R.id.tv_currency_income;
            MaterialTextView tvCurrencyIncome = rootView.findViewById(id);
            if (tvCurrencyIncome == null) {
                break missingId;
            }

            id = R.id.tv_current_balance;
            MaterialTextView tvCurrentBalance = rootView.findViewById(id);
            if (tvCurrentBalance == null) {
                break missingId;
            }

            id = R.id.tv_dashboard_month;
            MaterialTextView tvDashboardMonth = rootView.findViewById(id);
            if (tvDashboardMonth == null) {
                break missingId;
            }

            id = R.id.tv_expense_balance;
            MaterialTextView tvExpenseBalance = rootView.findViewById(id);
            if (tvExpenseBalance == null) {
                break missingId;
            }

            id = R.id.tv_income_balance;
            MaterialTextView tvIncomeBalance = rootView.findViewById(id);
            if (tvIncomeBalance == null) {
                break missingId;
            }

            id = R.id.tv_monthly_budget_amount;
            MaterialTextView tvMonthlyBudgetAmount = rootView.findViewById(id);
            if (tvMonthlyBudgetAmount == null) {
                break missingId;
            }

            id = R.id.tv_monthly_expense_amount;
            MaterialTextView tvMonthlyExpenseAmount = rootView.findViewById(id);
            if (tvMonthlyExpenseAmount == null) {
                break missingId;
            }

            id = R.id.tv_monthly_remaining_balance;
            MaterialTextView tvMonthlyRemainingBalance = rootView.findViewById(id);
            if (tvMonthlyRemainingBalance == null) {
                break missingId;
            }

            id = R.id.tv_more_chart;
            MaterialTextView tvMoreChart = rootView.findViewById(id);
            if (tvMoreChart == null) {
                break missingId;
            }

            id = R.id.tv_more_monthly_budget;
            MaterialTextView tvMoreMonthlyBudget = rootView.findViewById(id);
            if (tvMoreMonthlyBudget == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            MaterialTextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_version;
            MaterialTextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView is cast again for the root field,
            // giving the same object as navigationDrawer.
            return new ActivityMainBinding((DrawerLayout) rootView, avNativeMediumRectangle2,
                    cardBudget, cardDashboard, cardExpenses, cardIncome, cardMonthBudget,
                    cardTransaction, imgBackup, imgToolbarNavigation, infoImage, llChart, llHelp, llHome,
                    llHowUse, llOptions, llPdfHistory, llPrivacyPolicy, llRate, llReport,
                    llSetting, llShare, monthBudgetProgress, navigationDrawer, navigationView,
                    pieChart, rlMain, toolbar, tvChartInstruction, tvChartIntro, tvCurrencyBalance,
                    tvCurrencyExpense, tvCurrencyIncome, tvCurrentBalance, tvDashboardMonth,
                    tvExpenseBalance, tvIncomeBalance, tvMonthlyBudgetAmount, tvMonthlyExpenseAmount,
                    tvMonthlyRemainingBalance, tvMoreChart, tvMoreMonthlyBudget, tvProgress,
                    tvVersion);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, for example
        // one ending in id/card_budget if that lookup failed, so the message shows a readable
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws rather than returning null, so its @NonNull result holds for every caller,
        // and a partly built binding is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

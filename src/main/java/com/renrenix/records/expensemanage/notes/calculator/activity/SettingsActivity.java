/*
 * Hosts the settings screen, where one click listener routes each row by its view id to another
 * activity, a dialog or a bottom sheet. The theme colour, language name and currency flag are read
 * from Pref at start, with index 0 and the India flag as defaults. Payment methods are read from
 * and added to the database through DatabaseClient. A new name is stored only when the trimmed
 * input is non-empty and the DAO reports no existing match. Choosing a currency writes both a
 * currency code and a flag drawable id to Pref and updates the flag on the currency row at once.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.PaymentMethod;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivitySettingsBinding;
import com.renrenix.records.expensemanage.notes.calculator.fragment.AddCategoryBottomSheetFragment;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.List;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Set in onCreate and also used by the currency dialog to refresh the flag after a choice.
     */
    ActivitySettingsBinding settingsBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locale and theme come first so the inflated layout uses them.
        Common.setLocale(this, AllConstants.languageCode[Pref.getIntValue(this, "selected_language_position", 0)]);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        settingsBinding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(settingsBinding.getRoot());
        // The same selected_color_position index picks both the theme style above and this preview
        // colour, so THEME_STYLE and THEME_COLORS must stay aligned by position.
        settingsBinding.imgSelectedTheme.setBackgroundColor(ContextCompat.getColor(this, AllConstants.THEME_COLORS[Pref.getIntValue(this, "selected_color_position", 0)]));
        // selected_language_position also indexes languageCode above, so languages must list its
        // names in the same order.
        settingsBinding.tvSelectedLang.setText(String.valueOf(AllConstants.languages[Pref.getIntValue(this, "selected_language_position", 0)]));
        // currency_symbol holds a drawable resource id written by showCurrencySelectDialog, and
        // the India flag is shown until one is chosen; the id goes in the end slot of the relative
        // drawables.
        settingsBinding.tvCurrency.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, Pref.getIntValue(this, "currency_symbol", R.drawable.ic_flag_india), 0);
        setClickListener();
    }

    private void setClickListener() {
        // All ten views share one push-down animation scaled to 0.9 and one listener that switches
        // on the clicked view's id; a view added to this list needs a matching case below, or its
        // clicks do nothing.
        PushDownAnim.setPushDownAnimTo(settingsBinding.imgBack, settingsBinding.tvBackup, settingsBinding.tvRestore, settingsBinding.tvSetReminder, settingsBinding.tvDailyReminder, settingsBinding.tvTheme, settingsBinding.tvLanguage, settingsBinding.tvAddNewCategory, settingsBinding.tvAddPaymentMethod, settingsBinding.tvCurrencyChange).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(view -> {
            switch (view.getId()) {
                case R.id.img_back:
                    // Back goes through the normal back handling, which closes this screen.
                    onBackPressed();
                    break;

                case R.id.tv_add_payment_method:
                    // Opens the payment method list, which also offers adding a new one.
                    setPaymentMethodAdapter();
                    break;

                case R.id.tv_backup:
                    // The backup flow runs in its own activity, and this screen expects no result
                    // from it.
                    startActivity(new Intent(SettingsActivity.this, BackupActivity.class));
                    break;

                case R.id.tv_restore: {
                    // The restore dialog is shown with false passed to Common.showDialog, while
                    // the category and currency dialogs pass true.
                    Dialog dialog = new Dialog(SettingsActivity.this);
                    Common.showDialog(R.layout.dialog_restore_instruction, dialog, false);
                    PushDownAnim.setPushDownAnimTo(dialog.findViewById(R.id.btn_restore), dialog.findViewById(R.id.btn_cancel), dialog.findViewById(R.id.ll_drive)).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(vv -> {
                        // The dialog is dismissed before the id is checked, so every button,
                        // cancel included, closes it.
                        dialog.dismiss();
                        switch (vv.getId()) {
                            case R.id.btn_cancel:
                                break;
                            case R.id.btn_restore:
                                // Starts the Drive restore; RestoreActivity runs sign-in first
                                // when no account is stored.
                                startActivity(new Intent(SettingsActivity.this, RestoreActivity.class));
                                break;

                            case R.id.ll_drive:
                                // The Drive row opens the backup screen rather than the restore
                                // screen.
                                startActivity(new Intent(SettingsActivity.this, BackupActivity.class));
                                break;
                        }
                    });
                    // The braces scope this case's local dialog, so the category case can declare
                    // its own under the same name.
                    break;
                }

                case R.id.tv_set_reminder:
                    // The reminder, theme and daily reminder screens are all started without
                    // extras.
                    startActivity(new Intent(SettingsActivity.this, ReminderActivity.class));
                    break;

                case R.id.tv_theme:
                    startActivity(new Intent(SettingsActivity.this, ThemeActivity.class));
                    break;

                case R.id.tv_daily_reminder:
                    startActivity(new Intent(SettingsActivity.this, DailyReminderActivity.class));
                    break;

                case R.id.tv_add_new_category: {
                    Dialog dialog = new Dialog(SettingsActivity.this);
                    Common.showDialog(R.layout.dialog_select_category, dialog, true);
                    // Each button dismisses the dialog itself; income and expense first open the
                    // category bottom sheet with that type string.
                    PushDownAnim.setPushDownAnimTo(dialog.findViewById(R.id.tv_income), dialog.findViewById(R.id.tv_expense), dialog.findViewById(R.id.img_close_dialog)).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(vv -> {
                        switch (vv.getId()) {
                            case R.id.tv_expense:
                                // A null tag is passed, so the sheet is added to the fragment
                                // manager without a lookup name.
                                new AddCategoryBottomSheetFragment("Expense").show(SettingsActivity.this.getSupportFragmentManager(), null);
                                dialog.dismiss();
                                break;
                            case R.id.tv_income:
                                new AddCategoryBottomSheetFragment("Income").show(SettingsActivity.this.getSupportFragmentManager(), null);
                                dialog.dismiss();
                                break;
                            case R.id.img_close_dialog:
                                dialog.dismiss();
                                break;
                        }
                    });
                    break;
                }

                case R.id.tv_currency_change:
                    // Opens the country list that sets the currency code and flag.
                    showCurrencySelectDialog();
                    break;

                case R.id.tv_language:
                    // Passes returnType as main for ChooseLanguageActivity to read.
                    startActivity(new Intent(SettingsActivity.this, ChooseLanguageActivity.class).putExtra("returnType", "main"));
                    break;
            }
        });
    }

    private void setPaymentMethodAdapter() {
        List<String> paymentMethodList;
        try {
            // On an exception the same query runs once more, and if that one throws too the
            // exception leaves this method uncaught.
            paymentMethodList = DatabaseClient.getInstance(this).expenseManagerDao().getAllPaymentMethods();
        } catch (Exception e) {
            paymentMethodList = DatabaseClient.getInstance(this).expenseManagerDao().getAllPaymentMethods();
            e.printStackTrace();
        }
        // ArrayAdapter shows each method name as it is.
        ArrayAdapter<String> paymentMethodAdapter = new ArrayAdapter<>(SettingsActivity.this, android.R.layout.simple_list_item_1, paymentMethodList);
        // Item 0 is pre-checked; tapping any item only shows its name in a toast and closes the
        // list, without saving a choice.
        new AlertDialog.Builder(SettingsActivity.this).setTitle(R.string.select_payment_method).setSingleChoiceItems(paymentMethodAdapter, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // getItem(i) reads the name at the tapped position from the adapter's list.
                Toast.makeText(SettingsActivity.this, String.valueOf(paymentMethodAdapter.getItem(i)), Toast.LENGTH_SHORT).show();
                dialogInterface.dismiss();
            }
        }).setPositiveButton(getString(R.string.add_new), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The add-new button closes the list dialog and opens a separate input dialog; the
                // list is not reopened after a save.
                Dialog addPaymentMethodDialog = new Dialog(SettingsActivity.this);
                Common.showDialog(R.layout.dialog_add_payment_method, addPaymentMethodDialog, false);
                ((TextInputEditText) addPaymentMethodDialog.findViewById(R.id.et_payment_method)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    // Any edit clears the error set by the OK handler, so it goes away as soon as
                    // the user starts correcting the name.
                    @Override
                    public void afterTextChanged(Editable s) {
                        ((TextInputLayout) addPaymentMethodDialog.findViewById(R.id.tl_payment_method)).setError(null);
                    }
                });

                // Cancel and OK share one listener that switches on the clicked view's id.
                PushDownAnim.setPushDownAnimTo(addPaymentMethodDialog.findViewById(R.id.btn_cancel), addPaymentMethodDialog.findViewById(R.id.btn_ok)).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btn_cancel:
                                addPaymentMethodDialog.dismiss();
                                break;
                            case R.id.btn_ok:
                                TextInputLayout text_input_layout = addPaymentMethodDialog.findViewById(R.id.tl_payment_method);
                                // Surrounding spaces are trimmed, so input of "  Cash " is checked
                                // and saved as "Cash".
                                String method = String.valueOf(((TextInputEditText) addPaymentMethodDialog.findViewById(R.id.et_payment_method)).getText()).trim();
                                // Empty or all-space input fails this test and keeps the dialog
                                // open with an error under the field.
                                if (method.isEmpty()) {
                                    text_input_layout.setError("Enter name");
                                } else if (DatabaseClient.getInstance(SettingsActivity.this).expenseManagerDao().getMethodCount(method) == 0) {
                                    // The PaymentMethod is built from the trimmed name alone.
                                    DatabaseClient.getInstance(SettingsActivity.this).expenseManagerDao().addPaymentMethod(new PaymentMethod(method));
                                    addPaymentMethodDialog.dismiss();
                                } else {
                                    // A duplicate keeps the dialog open with an error that the
                                    // text watcher clears on the next edit.
                                    text_input_layout.setError("This payment method was already added");
                                }
                                break;
                        }
                    }
                });
            }
        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            // Cancel only closes the list, and nothing is saved.
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * The dialog lists eleven country rows; each case below writes the currency code under
     * currency and the flag drawable id under currency_symbol, then shows the flag on the settings
     * row without a restart.
     */
    private void showCurrencySelectDialog() {
        Dialog currencyDialog = new Dialog(SettingsActivity.this);
        Common.showDialog(R.layout.dialog_select_currency, currencyDialog, true);
        PushDownAnim.setPushDownAnimTo(currencyDialog.findViewById(R.id.ll_usa), currencyDialog.findViewById(R.id.ll_australia), currencyDialog.findViewById(R.id.ll_united), currencyDialog.findViewById(R.id.ll_canada), currencyDialog.findViewById(R.id.ll_china), currencyDialog.findViewById(R.id.ll_hong_kong), currencyDialog.findViewById(R.id.ll_india), currencyDialog.findViewById(R.id.ll_new_zealand), currencyDialog.findViewById(R.id.ll_pakistan), currencyDialog.findViewById(R.id.ll_russia), currencyDialog.findViewById(R.id.ll_saudi_arabia)).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_australia:
                        // The Pref keys match the ones read in onCreate; a new country needs its
                        // row id added to the animation list above and a case here.
                        Pref.setStringValue(SettingsActivity.this, "currency", "AUD");
                        Pref.setIntValue(SettingsActivity.this, "currency_symbol", R.drawable.ic_flag_australia);
                        settingsBinding.tvCurrency.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_flag_australia, 0);
                        break;
                    case R.id.ll_canada:
                        Pref.setStringValue(SettingsActivity.this, "currency", "CAD");
                        Pref.setIntValue(SettingsActivity.this, "currency_symbol", R.drawable.ic_flag_canada);
                        settingsBinding.tvCurrency.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_flag_canada, 0);
                        break;
                    case R.id.ll_china:
                        Pref.setStringValue(SettingsActivity.this, "currency", "CNY");
                        Pref.setIntValue(SettingsActivity.this, "currency_symbol", R.drawable.ic_flag_china);
                        settingsBinding.tvCurrency.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_flag_china, 0);
                        break;
                    case R.id.ll_hong_kong:
                        Pref.setStringValue(SettingsActivity.this, "currency", "HKD");
                        Pref.setIntValue(SettingsActivity.this, "currency_symbol", R.drawable.ic_flag_hong_kong);
                        settingsBinding.tvCurrency.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_flag_hong_kong, 0);
                        break;
                    case R.id.ll_india:
                        Pref.setStringValue(SettingsActivity.this, "currency", "INR");
                        Pref.setIntValue(SettingsActivity.this, "currency_symbol", R.drawable.ic_flag_india);
                        settingsBinding.tvCurrency.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_flag_india, 0);
                        break;
                    case R.id.ll_new_zealand:
                        Pref.setStringValue(SettingsActivity.this, "currency", "NZD");
                        Pref.setIntValue(SettingsActivity.this, "currency_symbol", R.drawable.ic_flag_new_zealand);
                        settingsBinding.tvCurrency.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_flag_new_zealand, 0);
                        break;
                    case R.id.ll_pakistan:
                        Pref.setStringValue(SettingsActivity.this, "currency", "PKR");
                        Pref.setIntValue(SettingsActivity.this, "currency_symbol", R.drawable.ic_flag_pakistan);
                        settingsBinding.tvCurrency.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_flag_pakistan, 0);
                        break;
                    case R.id.ll_russia:
                        Pref.setStringValue(SettingsActivity.this, "currency", "RUB");
                        Pref.setIntValue(SettingsActivity.this, "currency_symbol", R.drawable.ic_flag_russia);
                        settingsBinding.tvCurrency.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_flag_russia, 0);
                        break;
                    case R.id.ll_saudi_arabia:
                        Pref.setStringValue(SettingsActivity.this, "currency", "SAR");
                        Pref.setIntValue(SettingsActivity.this, "currency_symbol", R.drawable.ic_flag_saudi_arabia);
                        settingsBinding.tvCurrency.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_flag_saudi_arabia, 0);
                        break;
                    case R.id.ll_united:
                        // The ll_united row stores GBP with the flag_united_kingdom drawable,
                        // whose name lacks the ic_ prefix the other flags use.
                        Pref.setStringValue(SettingsActivity.this, "currency", "GBP");
                        Pref.setIntValue(SettingsActivity.this, "currency_symbol", R.drawable.flag_united_kingdom);
                        settingsBinding.tvCurrency.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.flag_united_kingdom, 0);
                        break;
                    case R.id.ll_usa:
                        Pref.setStringValue(SettingsActivity.this, "currency", "USD");
                        Pref.setIntValue(SettingsActivity.this, "currency_symbol", R.drawable.ic_flag_usa);
                        settingsBinding.tvCurrency.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_flag_usa, 0);
                        break;
                }
                // The dialog closes after any of the eleven rows is tapped, since each row hits
                // one case and then leaves the switch.
                currencyDialog.dismiss();
            }
        });
    }
}

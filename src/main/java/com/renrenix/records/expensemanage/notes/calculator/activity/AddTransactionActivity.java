/*
 * Runs a form screen that creates a new income or expense record or edits an existing one, then
 * writes it through the DAO from DatabaseClient. onCreate picks the mode: a serialized Transaction
 * in the intent means edit mode and fills the form from it, otherwise the "transaction_type" extra
 * starts a blank entry dated now. The currency dialog, calculator, date-then-time pickers,
 * category sheet and payment-method dialog each write into the activity's selected* fields and the
 * visible inputs. saveButtonClick validates those fields in a fixed order before it edits or
 * inserts. Language, theme and currency come from preferences, and a currency pick is written back
 * to them.
 */
package com.renrenix.records.expensemanage.notes.calculator.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.database.DatabaseClient;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.PaymentMethod;
import com.renrenix.records.expensemanage.notes.calculator.database.dataModel.Transaction;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityAddTransactionBinding;
import com.renrenix.records.expensemanage.notes.calculator.fragment.CategoryBottomSheetFragment;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.maltaisn.calcdialog.CalcDialog;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

/**
 * Handles the six views registered at the end of onCreate through onClick, and gets calculator
 * results through CalcDialogCallback.
 */
public class AddTransactionActivity extends AppCompatActivity implements View.OnClickListener, CalcDialog.CalcDialogCallback {
    private static final String TAG = "AddTransactionActivity";
    ActivityAddTransactionBinding addTransactionBinding;
    /**
     * Null for a new entry and non-null in edit mode. saveButtonClick checks this first to choose
     * between editing the record and inserting a new one.
     */
    Transaction transaction;
    int selectedDay;
    /**
     * Month is 1-based here, because getDefaultValue and the date picker both add 1 to the 0-based
     * Calendar month.
     */
    int selectedMonth;
    int selectedYear;
    /**
     * Week of the month in buckets of 1 to 4 (days 1-7, 8-14, 15-21, then 22 onward), worked out
     * the same way in getDefaultValue and onDateSet.
     */
    int selectedWeek;
    /**
     * Day-month-year joined by "-" with no zero padding, for example "5-3-" followed by the year.
     * Common.getTimeStampFromDate is given this string when saving.
     */
    String selectedDate = "";
    /**
     * Stored in 24-hour form as "hour:minute" with no padding, so 9:05 is "9:5". This differs from
     * the 12-hour text shown in etDateTime.
     */
    String selectedTime = "";
    int selectedHour;
    int selectedMinute;
    String selectedDescription = "";
    /**
     * Filled from the amount text at save time, and from the calculator. The edit field, not this
     * value, is what saveButtonClick validates.
     */
    float selectedAmount;
    /**
     * Empty means no method has been chosen yet, and saveButtonClick refuses to save in that case.
     * Only a tap in the payment dialog or adding a new method sets it for a new entry.
     */
    String selectedPaymentMethod = "";
    /**
     * Static, so the value outlives this activity instance and is shared with any other class that
     * reads or writes it. It is reset to empty when a new entry opens and after each save here.
     */
    public static String selectedCategory = "";
    /**
     * Holds "Income" or "Expense". saveButtonClick compares it ignoring case, and the category
     * sheet receives it. In edit mode it is set only when the stored type matches one of the two
     * constants.
     */
    String transactionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored language and colour positions index into constant arrays, and position 0 is
        // used when nothing is stored. setTheme runs before the layout is inflated, so the
        // inflated views use the chosen theme.
        String settingLanguageCode = AllConstants.languageCode[Pref.getIntValue(this, "selected_language_position", 0)];
        Common.setLocale(this, settingLanguageCode);
        setTheme(AllConstants.THEME_STYLE[Pref.getIntValue(this, "selected_color_position", 0)]);
        addTransactionBinding = ActivityAddTransactionBinding.inflate(getLayoutInflater());
        setContentView(addTransactionBinding.getRoot());
        // getSerializableExtra returns null when the extra is absent, and that null selects
        // new-entry mode.
        transaction = (Transaction) getIntent().getSerializableExtra("transaction");

        if (transaction != null) {
            // String.valueOf on the stored float prints whole numbers with ".0", so an amount of
            // 12 shows as "12.0". saveButtonClick still parses that text.
            addTransactionBinding.etAmount.setText(String.valueOf(transaction.getAmount()));
            addTransactionBinding.etCategory.setText(transaction.getCategory());
            String timeStamp = Common.getDateFromTimeStamp(transaction.getDateTimeStamp());
            // Shows the stored time string as it is, in 24-hour form. A new entry instead shows
            // the 12-hour text from getDefaultValue.
            addTransactionBinding.etDateTime.setText(String.valueOf(timeStamp + " " + transaction.getTime()));
            addTransactionBinding.etDescription.setText(String.valueOf(transaction.getDescription()));
            addTransactionBinding.etPaymentMethod.setText(transaction.getPaymentMethod());
            Log.e(TAG, "onCreate: edit data here");

            // The edit save path uses transaction.getTransactionType() rather than this string.
            // The string matters only for the category sheet and the title here.
            if (transaction.getTransactionType() == AllConstants.INCOME_TRANSACTION) {
                transactionType = "Income";
                addTransactionBinding.tvTransactionType.setText(getString(R.string.income));
            } else if (transaction.getTransactionType() == AllConstants.EXPENSE_TRANSACTION) {
                transactionType = "Expense";
                addTransactionBinding.tvTransactionType.setText(getString(R.string.expense));
            }

            // Every stored value is copied into the selected* state, so saving without touching a
            // field writes the same value back through editRecord.
            selectedAmount = transaction.getAmount();
            selectedCategory = transaction.getCategory();
            selectedDate = Common.getDateFromTimeStamp(transaction.getDateTimeStamp());
            selectedDay = transaction.getDay();
            selectedMonth = transaction.getMonth();
            selectedYear = transaction.getYear();
            selectedWeek = transaction.getWeek();
            selectedTime = transaction.getTime();
            selectedHour = transaction.getHour();
            selectedMinute = transaction.getMinute();
            selectedDescription = transaction.getDescription();
            selectedPaymentMethod = transaction.getPaymentMethod();


        } else {
            // The title shows the raw extra text, not a localized string as in edit mode.
            transactionType = getIntent().getStringExtra("transaction_type");
            addTransactionBinding.tvTransactionType.setText(transactionType);
            // Clears any category left in the static field by an earlier screen, so the new entry
            // cannot be saved until a category is chosen.
            selectedCategory = "";

            //set date and time
            getDefaultValue();
        }

        // Falls back to "INR" and the India flag when no currency has been chosen yet.
        addTransactionBinding.etCurrency.setText(Pref.getStringValue(this, "currency", "INR"));
        addTransactionBinding.tlCurrency.setEndIconDrawable(Pref.getIntValue(this, "currency_symbol", R.drawable.ic_flag_india));

        // Registered after the edit-mode amount is set, so the error-clearing watcher does not run
        // for that initial fill.
        addTextWatcher();


        // The end icons and the field clicks registered below lead to the same dialogs, so the
        // icon and the text field both work as triggers.
        addTransactionBinding.tlCurrency.setEndIconOnClickListener(view -> showCurrencySelectDialog());

        addTransactionBinding.tlAmount.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalculator(view);
            }
        });

        addTransactionBinding.tlDateTime.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDatePickerDialog();
            }
        });

        addTransactionBinding.tlCategory.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callCategoryFragment();
            }
        });

        // Each of these views is dispatched by id in onClick. A view not registered here never
        // reaches that switch.
        addTransactionBinding.etDateTime.setOnClickListener(this);
        addTransactionBinding.btnSave.setOnClickListener(this);
        addTransactionBinding.etCurrency.setOnClickListener(this);
        addTransactionBinding.imgBack.setOnClickListener(this);
        addTransactionBinding.etCategory.setOnClickListener(this);
        addTransactionBinding.etPaymentMethod.setOnClickListener(this);
    }


    /**
     * Sets the date, week and time state to the current moment and writes the display text. It is
     * used when a new entry opens and after each successful insert.
     */
    private void getDefaultValue() {
        // Day and month are not zero padded, so day 5 of month 3 becomes "5-3-" followed by the
        // year.
        selectedDate = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-" + Calendar.getInstance().get(Calendar.YEAR);
        selectedDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        selectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        selectedYear = Calendar.getInstance().get(Calendar.YEAR);

        // 24-hour stored form. At 14:05 this gives "14:5", with hour 14 and minute 5.
        selectedTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + ":" + Calendar.getInstance().get(Calendar.MINUTE);
        selectedHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        selectedMinute = Calendar.getInstance().get(Calendar.MINUTE);

        // Day 1-7 gives week 1, 8-14 gives 2, 15-21 gives 3, and every later day gives 4. Day 15
        // lands in week 3, and days 29 to 31 share week 4.
        if (selectedDay <= 7)
            selectedWeek = 1;
        else if (selectedDay <= 14)
            selectedWeek = 2;
        else if (selectedDay <= 21)
            selectedWeek = 3;
        else
            selectedWeek = 4;


        int hour = selectedHour;
        int minute = selectedMinute;
        String time;
        // Converts to 12-hour text for display only, with no AM/PM marker and no minute padding.
        // 14:05 shows as "2:5", while 12 and 0 are left unchanged.
        if (hour > 12) {
            hour = hour - 12;
            time = hour + ":" + minute;
        } else {
            time = hour + ":" + minute;
        }

        addTransactionBinding.etDateTime.setText(String.valueOf(selectedDate + " " + time));
    }

    /**
     * Clears the amount error as soon as the text changes, so a validation message from
     * saveButtonClick disappears once the user types.
     */
    private void addTextWatcher() {
        addTransactionBinding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addTransactionBinding.tlAmount.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    /**
     * Opens the currency list. Picking a row persists the currency code under "currency" and the
     * flag drawable id under "currency_symbol", so the choice applies app-wide and survives
     * restarts. onCreate reads the same keys.
     */
    private void showCurrencySelectDialog() {
        final Dialog currencyDialog = new Dialog(this);
        Common.showDialog(R.layout.dialog_select_currency, currencyDialog, true);
        // All eleven rows share one listener, which tells them apart by view id. Each row shrinks
        // to 0.9 scale while it is pressed.
        PushDownAnim.setPushDownAnimTo(currencyDialog.findViewById(R.id.ll_usa),
                currencyDialog.findViewById(R.id.ll_australia),
                currencyDialog.findViewById(R.id.ll_united),
                currencyDialog.findViewById(R.id.ll_canada),
                currencyDialog.findViewById(R.id.ll_china),
                currencyDialog.findViewById(R.id.ll_hong_kong),
                currencyDialog.findViewById(R.id.ll_india),
                currencyDialog.findViewById(R.id.ll_new_zealand),
                currencyDialog.findViewById(R.id.ll_pakistan),
                currencyDialog.findViewById(R.id.ll_russia),
                currencyDialog.findViewById(R.id.ll_saudi_arabia)
        ).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each case writes the ISO code and the matching flag, then updates the end icon.
                // Only these eleven views carry the listener, so every click matches a case.
                switch (view.getId()) {
                    case R.id.ll_usa:
                        Pref.setStringValue(AddTransactionActivity.this, "currency", "USD");
                        Pref.setIntValue(AddTransactionActivity.this, "currency_symbol", R.drawable.ic_flag_usa);
                        addTransactionBinding.tlCurrency.setEndIconDrawable(getResources().getDrawable(R.drawable.ic_flag_usa));
                        break;
                    case R.id.ll_australia:
                        Pref.setStringValue(AddTransactionActivity.this, "currency", "AUD");
                        Pref.setIntValue(AddTransactionActivity.this, "currency_symbol", R.drawable.ic_flag_australia);
                        addTransactionBinding.tlCurrency.setEndIconDrawable(getResources().getDrawable(R.drawable.ic_flag_australia));
                        break;
                    case R.id.ll_united:
                        Pref.setStringValue(AddTransactionActivity.this, "currency", "GBP");
                        Pref.setIntValue(AddTransactionActivity.this, "currency_symbol", R.drawable.uk);
                        addTransactionBinding.tlCurrency.setEndIconDrawable(getResources().getDrawable(R.drawable.uk));
                        break;
                    case R.id.ll_canada:
                        Pref.setStringValue(AddTransactionActivity.this, "currency", "CAD");
                        Pref.setIntValue(AddTransactionActivity.this, "currency_symbol", R.drawable.ic_flag_canada);
                        addTransactionBinding.tlCurrency.setEndIconDrawable(getResources().getDrawable(R.drawable.ic_flag_canada));
                        break;
                    case R.id.ll_china:
                        Pref.setStringValue(AddTransactionActivity.this, "currency", "CNY");
                        Pref.setIntValue(AddTransactionActivity.this, "currency_symbol", R.drawable.ic_flag_china);
                        addTransactionBinding.tlCurrency.setEndIconDrawable(getResources().getDrawable(R.drawable.ic_flag_china));
                        break;
                    case R.id.ll_hong_kong:
                        Pref.setStringValue(AddTransactionActivity.this, "currency", "HKD");
                        Pref.setIntValue(AddTransactionActivity.this, "currency_symbol", R.drawable.ic_flag_hong_kong);
                        addTransactionBinding.tlCurrency.setEndIconDrawable(getResources().getDrawable(R.drawable.ic_flag_hong_kong));
                        break;
                    case R.id.ll_india:
                        Pref.setStringValue(AddTransactionActivity.this, "currency", "INR");
                        Pref.setIntValue(AddTransactionActivity.this, "currency_symbol", R.drawable.ic_flag_india);
                        addTransactionBinding.tlCurrency.setEndIconDrawable(getResources().getDrawable(R.drawable.ic_flag_india));
                        break;
                    case R.id.ll_new_zealand:
                        Pref.setStringValue(AddTransactionActivity.this, "currency", "NZD");
                        Pref.setIntValue(AddTransactionActivity.this, "currency_symbol", R.drawable.ic_flag_new_zealand);
                        addTransactionBinding.tlCurrency.setEndIconDrawable(getResources().getDrawable(R.drawable.ic_flag_new_zealand));
                        break;
                    case R.id.ll_pakistan:
                        Pref.setStringValue(AddTransactionActivity.this, "currency", "PKR");
                        Pref.setIntValue(AddTransactionActivity.this, "currency_symbol", R.drawable.ic_flag_pakistan);
                        addTransactionBinding.tlCurrency.setEndIconDrawable(getResources().getDrawable(R.drawable.ic_flag_pakistan));
                        break;
                    case R.id.ll_russia:
                        Pref.setStringValue(AddTransactionActivity.this, "currency", "RUB");
                        Pref.setIntValue(AddTransactionActivity.this, "currency_symbol", R.drawable.ic_flag_russia);
                        addTransactionBinding.tlCurrency.setEndIconDrawable(getResources().getDrawable(R.drawable.ic_flag_russia));
                        break;
                    case R.id.ll_saudi_arabia:
                        Pref.setStringValue(AddTransactionActivity.this, "currency", "SAR");
                        Pref.setIntValue(AddTransactionActivity.this, "currency_symbol", R.drawable.ic_flag_saudi_arabia);
                        addTransactionBinding.tlCurrency.setEndIconDrawable(getResources().getDrawable(R.drawable.ic_flag_saudi_arabia));
                        break;

                }

                // The dialog closes after any pick. The field is then reread from preferences, so
                // it shows exactly what was stored.
                currencyDialog.dismiss();

                addTransactionBinding.etCurrency.setText(Pref.getStringValue(AddTransactionActivity.this, "currency", "INR"));
            }
        });
    }

    /**
     * The sheet receives the binding so it can reach this screen's views, and the transaction type
     * so it can work with Income or Expense categories. Within this class, selectedCategory
     * changes only in onCreate and after a save.
     */
    private void callCategoryFragment() {
        CategoryBottomSheetFragment categoryBottomSheetFragment = new CategoryBottomSheetFragment(addTransactionBinding, transactionType);
        categoryBottomSheetFragment.show(getSupportFragmentManager(), "");
    }


    /**
     * Loads the saved payment methods into a single-choice dialog. A tap selects a method, and
     * "add new" opens a second dialog that inserts a new method.
     */
    private void setPaymentMethodAdapter() {

        List<String> paymentMethodList = null;
        // On any exception the same DAO call is tried once more outside the try, so a second
        // failure is thrown to the caller.
        try {
            paymentMethodList = DatabaseClient.getInstance(this).expenseManagerDao().getAllPaymentMethods();
        } catch (Exception e) {
            paymentMethodList = DatabaseClient.getInstance(this).expenseManagerDao().getAllPaymentMethods();

            e.printStackTrace();
        }
        // The adapter keeps the DAO list, and the click handler reads the chosen item back from it
        // by index.
        ArrayAdapter<String> paymentMethodAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paymentMethodList);
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_payment_method)
                .setSingleChoiceItems(paymentMethodAdapter, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int selectedIndex) {
                        selectedPaymentMethod = paymentMethodAdapter.getItem(selectedIndex);
                        addTransactionBinding.etPaymentMethod.setText(String.valueOf(paymentMethodAdapter.getItem(selectedIndex)));
                        addTransactionBinding.tlPaymentMethod.setError(null);
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.add_new), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Dialog addPaymentMethodDialog = new Dialog(AddTransactionActivity.this);

                        // Passing false here, unlike the true used for the currency and
                        // confirmation dialogs, is the one difference in how this dialog is shown.
                        Common.showDialog(R.layout.dialog_add_payment_method, addPaymentMethodDialog, false);

                        final TextInputEditText etPaymentMethod = addPaymentMethodDialog.findViewById(R.id.et_payment_method);
                        etPaymentMethod.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // Clears the name error after each edit, so a message from the OK
                                // check goes away once the text changes.
                                TextInputLayout tlPaymentMethod = addPaymentMethodDialog.findViewById(R.id.tl_payment_method);
                                tlPaymentMethod.setError(null);
                            }
                        });

                        PushDownAnim.setPushDownAnimTo(addPaymentMethodDialog.findViewById(R.id.btn_cancel), addPaymentMethodDialog.findViewById(R.id.btn_ok)).setScale(PushDownAnim.MODE_SCALE, 0.9f)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        switch (view.getId()) {
                                            case R.id.btn_ok:
                                                TextInputLayout tlPaymentMethod = addPaymentMethodDialog.findViewById(R.id.tl_payment_method);
                                                TextInputEditText etPaymentMethod = addPaymentMethodDialog.findViewById(R.id.et_payment_method);

                                                // The name is trimmed before both checks, so "  Cash
                                                // " is checked and saved as "Cash". An all-space
                                                // entry counts as empty.
                                                String methodName = String.valueOf(etPaymentMethod.getText()).trim();
                                                if (methodName.isEmpty()) {
                                                    tlPaymentMethod.setError("Enter name");
                                                    return;
                                                } else if (DatabaseClient.getInstance(AddTransactionActivity.this).expenseManagerDao().getMethodCount(methodName) == 0) {
                                                    DatabaseClient.getInstance(AddTransactionActivity.this).expenseManagerDao().addPaymentMethod(
                                                            new PaymentMethod(methodName));
                                                    // A newly added method is selected at once, so the
                                                    // user does not need to reopen the list.
                                                    selectedPaymentMethod = methodName;
                                                    addTransactionBinding.etPaymentMethod.setText(String.valueOf(methodName));
                                                    addTransactionBinding.tlPaymentMethod.setError(null);
                                                    addPaymentMethodDialog.dismiss();
                                                } else {
                                                    tlPaymentMethod.setError("This payment method was already added");
                                                }

                                                break;

                                            case R.id.btn_cancel:
                                                addPaymentMethodDialog.dismiss();
                                                break;
                                        }
                                    }
                                });
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }


    /**
     * Routes clicks from the views registered in onCreate. The date field and its end icon both
     * open the same date picker.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_date_time:
                materialDatePickerDialog();
                break;

            case R.id.btn_save:
                saveButtonClick();
                break;

            case R.id.et_currency:
                showCurrencySelectDialog();
                break;


            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.et_category:
                callCategoryFragment();
                break;

            case R.id.et_payment_method:
                setPaymentMethodAdapter();
                break;
        }
    }

    /**
     * Validates the form, then either updates the edited record or inserts a new one. After an
     * insert it clears the form for the next entry while a confirmation dialog is showing.
     */
    private void saveButtonClick() {
        String amount = String.valueOf(addTransactionBinding.etAmount.getText()).trim();
        // The description is reread from its field on every save, so it does not need resetting
        // after an insert.
        selectedDescription = String.valueOf(addTransactionBinding.etDescription.getText()).trim();
        // Checks run in this order and stop at the first failure, which shows an error on that
        // field and gives it focus: empty amount, zero amount, no category, no payment method.
        if (amount.isEmpty()) {
            addTransactionBinding.tlAmount.setError("Add amount");
            addTransactionBinding.tlAmount.requestFocus();
            return;
        } else if (Double.parseDouble(amount) == 0) {
            addTransactionBinding.tlAmount.setError("amount should be more than 0");
            addTransactionBinding.tlAmount.requestFocus();
            return;
        } else if (selectedCategory.isEmpty()) {
            addTransactionBinding.tlCategory.setError("Select Category");
            addTransactionBinding.tlCategory.requestFocus();
            return;
        }  else if (selectedPaymentMethod.isEmpty()) {
            addTransactionBinding.tlPaymentMethod.setError("Select payment method");
            addTransactionBinding.tlPaymentMethod.requestFocus();
            return;
        }

            // The amount is stored as a float, so "12.5" becomes 12.5f and "12" becomes 12.0f.
            selectedAmount = Float.parseFloat(String.valueOf(amount));

            // Keeps the original id and transaction type and writes the current selected* values
            // over the rest. finish() only schedules the close, so the clearing below still runs.
            if (transaction != null) {
                DatabaseClient.getInstance(this).expenseManagerDao().editRecord(transaction.getId(), transaction.getTransactionType(), selectedAmount, selectedCategory, Common.getTimeStampFromDate(selectedDate), selectedDay, selectedMonth, selectedYear, selectedWeek, selectedTime, selectedDescription, selectedPaymentMethod, selectedHour, selectedMinute);
                finish();
            } else if (transactionType.equalsIgnoreCase("Income")) {
                try {
                    DatabaseClient.getInstance(this).expenseManagerDao().addTransaction(new Transaction(AllConstants.INCOME_TRANSACTION, selectedAmount, selectedCategory, Common.getTimeStampFromDate(selectedDate), selectedDay, selectedMonth, selectedYear, selectedWeek, selectedTime, selectedHour, selectedMinute, selectedDescription, selectedPaymentMethod));

                    //show Income is added message
                    final Dialog confirmDialog = new Dialog(this);
                    // The screen closes only when the dismiss button is pressed. Until then the
                    // cleared form below stays usable behind the dialog.
                    Common.showDialog(R.layout.dialog_instruction, confirmDialog, true);

                    MaterialTextView tvInstruction = confirmDialog.findViewById(R.id.tv_instruction);
                    tvInstruction.setText(getString(R.string.income_is_added));

                    confirmDialog.findViewById(R.id.btn_dismiss)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    confirmDialog.dismiss();
                                    finish();
                                }
                            });
                } catch (Exception e) {
                    // A failure returns before the clearing below, unlike a successful insert.
                    e.getMessage();
                    // The form is kept so the entry is not lost.
                    Toast.makeText(this, getString(R.string.something_went_wrong_pliase_try_again), Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (transactionType.equalsIgnoreCase("Expense")) {
                try {
                    Transaction newTransaction = new Transaction(AllConstants.EXPENSE_TRANSACTION, selectedAmount, selectedCategory, Common.getTimeStampFromDate(selectedDate), selectedDay, selectedMonth, selectedYear, selectedWeek, selectedTime, selectedHour, selectedMinute, selectedDescription, selectedPaymentMethod);
                    DatabaseClient.getInstance(this).expenseManagerDao().addTransaction(newTransaction);

                    //show Expense is added message
                    final Dialog confirmDialog = new Dialog(this);
                    Common.showDialog(R.layout.dialog_instruction, confirmDialog, true);

                    MaterialTextView tvInstruction = confirmDialog.findViewById(R.id.tv_instruction);

                    tvInstruction.setText(getString(R.string.expense_is_added));

                    confirmDialog.findViewById(R.id.btn_dismiss)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    confirmDialog.dismiss();
                                    finish();
                                }
                            });
                } catch (Exception e) {
                    e.getMessage();
                    // The form is kept so the entry is not lost.
                    Toast.makeText(this, getString(R.string.something_went_wrong_pliase_try_again), Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // Emptying etDateTime here is temporary, because getDefaultValue below writes the
            // current date and time back into it.
            addTransactionBinding.etAmount.setText("");
            addTransactionBinding.etCategory.setText("");
            addTransactionBinding.etDateTime.setText("");
            addTransactionBinding.etDescription.setText("");
            addTransactionBinding.etPaymentMethod.setText("");

            addTransactionBinding.etAmount.requestFocus();
            selectedAmount = 0;
            // The static category is reset too, so the next entry must choose a category again
            // before it can be saved.
            selectedCategory = "";
            getDefaultValue();
            selectedPaymentMethod = "";
        }

    /**
     * Opens a date picker and then chains to the time picker. A chosen date is stored and shown
     * even if the time picker is cancelled.
     */
    private void materialDatePickerDialog() {
        // creating instance of calendar
        Calendar calendar = Calendar.getInstance();

        // The picker always opens on today's date, not on the date already selected.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, so March arrives as 2 and is stored as 3.
                int pickerMonth = month + 1;
                String date = dayOfMonth + "-" + pickerMonth + "-" + year;

                // Uses the same week buckets as getDefaultValue. Day 22 falls in week 4.
                if (dayOfMonth <= 7)
                    selectedWeek = 1;
                else if (dayOfMonth <= 14)
                    selectedWeek = 2;
                else if (dayOfMonth <= 21)
                    selectedWeek = 3;
                else
                    selectedWeek = 4;

                selectedDate = dayOfMonth + "-" + pickerMonth + "-" + year;
                selectedDay = dayOfMonth;
                selectedMonth = pickerMonth;
                selectedYear = year;

                // Shows the new date with the time already selected, converted to 12-hour text the
                // same way as in getDefaultValue.
                int hour = selectedHour;
                int minute = selectedMinute;
                String time;
                if (hour > 12) {
                    hour = hour - 12;
                    time = hour + ":" + minute;
                } else {
                    time = hour + ":" + minute;
                }

                addTransactionBinding.etDateTime.setText(String.valueOf(date + " " + time));
                // Passes the display date on, so the time picker can rebuild the field text
                // without parsing it.
                materialTimePickerDialog(date);

            }
        }, year, month, day);


        datePickerDialog.show();
    }


    /**
     * The picker opens at the current time on a 12-hour clock. Only the positive button changes
     * any state.
     */
    private void materialTimePickerDialog(String date) {

        MaterialTimePicker materialTimePicker = new MaterialTimePicker.Builder()
                .setHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
                .setMinute(Calendar.getInstance().get(Calendar.MINUTE))
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                .build();

        // The listener is added after show(). This works because clicks arrive only later, on the
        // main thread.
        materialTimePicker.show(getSupportFragmentManager(), "");

        materialTimePicker.addOnPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A pick of exactly 00:00 is refused with a toast, and the earlier time stays.
                // getHour() reports 0-23 even on the 12-hour face.
                if (materialTimePicker.getMinute() == 0 && materialTimePicker.getHour() == 0) {
                    Toast.makeText(AddTransactionActivity.this, "minimum time period is 1 minute ", Toast.LENGTH_SHORT).show();
                } else {
                    int minute = materialTimePicker.getMinute();
                    int hour = materialTimePicker.getHour();
                    String time;

                    // Display text only. 15:07 shows as "3:7", while selectedTime below keeps
                    // "15:7".
                    if (hour > 12) {
                        hour = hour - 12;
                        time = hour + ":" + minute;
                    } else {
                        time = hour + ":" + minute;
                    }
                    selectedTime = materialTimePicker.getHour() + ":" + materialTimePicker.getMinute();
                    selectedMinute = materialTimePicker.getMinute();
                    selectedHour = materialTimePicker.getHour();
                    addTransactionBinding.etDateTime.setText(String.valueOf(date + " " + time));
                }
            }
        });
    }

    /**
     * Opens the calculator, showing the expression while it is typed. The library returns the
     * result through onValueEntered, since this activity implements CalcDialogCallback.
     */
    public void showCalculator(View view) {
        CalcDialog dialog = new CalcDialog();
        dialog.getSettings().setExpressionShown(true);
        dialog.show(getSupportFragmentManager(), "calc_dialog");

    }

    /**
     * requestCode is not checked, because this screen opens only one calculator.
     */
    @Override
    public void onValueEntered(int requestCode, BigDecimal value) {
        // The calculator result goes BigDecimal to String to float, so precision is limited to
        // float. String.valueOf(float) prints 12 as "12.0", and values of 10^7 or more in E
        // notation, e.g. "1.0E7". That text still parses in saveButtonClick. A null value, confirmed
        // with nothing entered, empties the amount.
        selectedAmount = value == null ? 0 : Float.parseFloat(String.valueOf(value));
        addTransactionBinding.etAmount.setText(value == null ? "" : String.valueOf(selectedAmount));
    }

}

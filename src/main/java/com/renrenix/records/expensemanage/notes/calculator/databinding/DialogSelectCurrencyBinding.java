/*
 * Binds the dialog_select_currency layout, a card holding eleven LinearLayout rows. inflate builds
 * the view tree and hands its root to bind, which looks up each row by id in a fixed order and
 * keeps them with the card root in final fields. If any row id is missing, bind stops at the first
 * one and throws a NullPointerException naming it, so a returned holder always has every row set.
 */
package com.renrenix.records.expensemanage.notes.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogSelectCurrencyBinding implements ViewBinding {
    /**
     * Root card; bind requires the layout's top view to be a MaterialCardView and casts to it.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Each row field is found by its own id in bind; the field order below is also the lookup
     * order, so it decides which missing id gets reported.
     */
    @NonNull
    public final LinearLayout llAustralia;

    @NonNull
    public final LinearLayout llCanada;

    @NonNull
    public final LinearLayout llChina;

    @NonNull
    public final LinearLayout llHongKong;

    @NonNull
    public final LinearLayout llIndia;

    @NonNull
    public final LinearLayout llNewZealand;

    @NonNull
    public final LinearLayout llPakistan;

    @NonNull
    public final LinearLayout llRussia;

    @NonNull
    public final LinearLayout llSaudiArabia;

    @NonNull
    public final LinearLayout llUnited;

    @NonNull
    public final LinearLayout llUsa;

    /**
     * Private, so only bind creates instances, after all eleven rows have been checked for null.
     */
    private DialogSelectCurrencyBinding(@NonNull MaterialCardView rootView,
            @NonNull LinearLayout llAustralia, @NonNull LinearLayout llCanada,
            @NonNull LinearLayout llChina, @NonNull LinearLayout llHongKong,
            @NonNull LinearLayout llIndia, @NonNull LinearLayout llNewZealand,
            @NonNull LinearLayout llPakistan, @NonNull LinearLayout llRussia,
            @NonNull LinearLayout llSaudiArabia, @NonNull LinearLayout llUnited,
            @NonNull LinearLayout llUsa) {
        this.rootView = rootView;
        this.llAustralia = llAustralia;
        this.llCanada = llCanada;
        this.llChina = llChina;
        this.llHongKong = llHongKong;
        this.llIndia = llIndia;
        this.llNewZealand = llNewZealand;
        this.llPakistan = llPakistan;
        this.llRussia = llRussia;
        this.llSaudiArabia = llSaudiArabia;
        this.llUnited = llUnited;
        this.llUsa = llUsa;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and no attach; the root keeps unresolved layout_ attributes
        // until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so the parent only supplies LayoutParams; the addView
        // below attaches and needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.dialog_select_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectCurrencyBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup a single exit: id is written before each
        // search, so the break leaves it holding the id that failed.
        missingId: {
            id = R.id.ll_australia;
            LinearLayout llAustralia = rootView.findViewById(id);
            if (llAustralia == null) {
                break missingId;
            }

            id = R.id.ll_canada;
            LinearLayout llCanada = rootView.findViewById(id);
            if (llCanada == null) {
                break missingId;
            }

            id = R.id.ll_china;
            LinearLayout llChina = rootView.findViewById(id);
            if (llChina == null) {
                break missingId;
            }

            id = R.id.ll_hong_kong;
            LinearLayout llHongKong = rootView.findViewById(id);
            if (llHongKong == null) {
                break missingId;
            }

            id = R.id.ll_india;
            LinearLayout llIndia = rootView.findViewById(id);
            if (llIndia == null) {
                break missingId;
            }

            id = R.id.ll_new_zealand;
            LinearLayout llNewZealand = rootView.findViewById(id);
            if (llNewZealand == null) {
                break missingId;
            }

            id = R.id.ll_pakistan;
            LinearLayout llPakistan = rootView.findViewById(id);
            if (llPakistan == null) {
                break missingId;
            }

            id = R.id.ll_russia;
            LinearLayout llRussia = rootView.findViewById(id);
            if (llRussia == null) {
                break missingId;
            }

            id = R.id.ll_saudi_arabia;
            LinearLayout llSaudiArabia = rootView.findViewById(id);
            if (llSaudiArabia == null) {
                break missingId;
            }

            id = R.id.ll_united;
            LinearLayout llUnited = rootView.findViewById(id);
            if (llUnited == null) {
                break missingId;
            }

            // Last row looked up; only when it is also found does the code fall through to build
            // the holder.
            id = R.id.ll_usa;
            LinearLayout llUsa = rootView.findViewById(id);
            if (llUsa == null) {
                break missingId;
            }

            // Constructor arguments follow the lookup order; the root cast throws
            // ClassCastException if the layout does not start with a MaterialCardView.
            return new DialogSelectCurrencyBinding((MaterialCardView) rootView, llAustralia,
                    llCanada, llChina, llHongKong, llIndia, llNewZealand, llPakistan, llRussia,
                    llSaudiArabia, llUnited, llUsa);
        }
        // Example: if ll_australia and ll_canada are found but ll_china is not, the third check
        // breaks, the eight later lookups never run, and the message ends with the full resource
        // name of ll_china.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

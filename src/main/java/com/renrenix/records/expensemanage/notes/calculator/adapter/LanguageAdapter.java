/*
 * Lists languages with two labels per row and lets the user pick one, saving the choice and
 * switching the app's locale. The three arrays are read at the same position, so they must share
 * one order and have at least as many entries as languages. A tap marks the row, stores its
 * position under "selected_language_position" and applies the matching code through setLocale. It
 * then calls ChooseLanguageActivity, which must be the context passed in, to rebuild the list.
 */
package com.renrenix.records.expensemanage.notes.calculator.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.activity.ChooseLanguageActivity;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ItemRvLanguageBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;

import java.util.Locale;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    Context context;
    /**
     * Parallel arrays: languages[i], languages2[i] and languageCode[i] describe the same entry.
     * getItemCount counts languages alone.
     */
    String[] languages, languages2, languageCode;

    public LanguageAdapter(Context context, String[] languages, String[] languages2, String[] languageCode) {
        this.context = context;
        this.languages = languages;
        this.languages2 = languages2;
        this.languageCode = languageCode;
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageViewHolder(ItemRvLanguageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        try {
            // The stored position defaults to 0, so the first row is marked until a choice has
            // been saved.
            if (Pref.getIntValue(context, "selected_language_position", 0) == position) {
                Glide.with(context).load(R.drawable.img_language_click).into(holder.languageAdapterBinding.imgSelectedLanguage);
                holder.languageAdapterBinding.rlLanguage.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.selected_language)));
            }

            holder.languageAdapterBinding.tvLanguageName.setText(languages[position]);
            holder.languageAdapterBinding.tvLanguageName2.setText(languages2[position]);
            holder.languageAdapterBinding.rlLanguage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Glide.with(context).load(R.drawable.img_language_click).into(holder.languageAdapterBinding.imgSelectedLanguage);
                    holder.languageAdapterBinding.rlLanguage.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.selected_language)));
                    // The position is saved before the locale changes and the activity is called
                    // back, so the rebuilt list reads the new choice.
                    Pref.setIntValue(context, "selected_language_position", position);
                    // The code comes from the same index as the tapped row's labels.
                    setLocale(context, languageCode[position]);
                    ((ChooseLanguageActivity)context).setLanguageRecyclerview();
                }
            });
        } catch (Exception e) {
            // Any exception while binding is printed, and the row keeps whatever was set before
            // it.
            e.printStackTrace();
        }
    }

    /**
     * Builds a Locale from the language code, makes it the JVM default and writes it into the
     * resources' configuration, so strings loaded from these resources afterwards use that
     * language. A failure is printed and otherwise ignored.
     */
    public void setLocale(Context context, String languageCode) {
        try{
            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return languages.length;
    }


    static class LanguageViewHolder extends RecyclerView.ViewHolder {
        ItemRvLanguageBinding languageAdapterBinding;

        public LanguageViewHolder(ItemRvLanguageBinding languageAdapterBinding) {
            super(languageAdapterBinding.getRoot());
            this.languageAdapterBinding = languageAdapterBinding;
        }
    }
}

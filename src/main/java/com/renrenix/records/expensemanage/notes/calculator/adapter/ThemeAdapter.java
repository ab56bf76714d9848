/*
 * Shows a set of color swatches and saves the tapped one's position under
 * "selected_color_position". Each swatch is tinted from the color resource at its index, and the
 * saved position decides which swatch carries the check image. After saving, a tap calls
 * ThemeActivity, which must be the context passed in, to rebuild the swatches so the old mark goes
 * away.
 */
package com.renrenix.records.expensemanage.notes.calculator.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.activity.ThemeActivity;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ItemRvThemeBinding;
import com.renrenix.records.expensemanage.notes.calculator.util.Pref;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {

    Context context;
    /**
     * Holds color resource ids, not color values. Each is resolved with getColor when its swatch
     * is bound.
     */
    int[] themeColors;

    public ThemeAdapter(Context context, int[] themeColors) {
        this.context = context;
        this.themeColors = themeColors;
    }

    @NonNull
    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThemeViewHolder(ItemRvThemeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolder holder, int position) {
        // The saved position defaults to 0, so the first swatch shows the check mark until another
        // is chosen. A reused holder loses the check mark of the swatch it showed before.
        if (Pref.getIntValue(context, "selected_color_position", 0) == position) {
            Glide.with(context).load(R.drawable.img_language_click).into(holder.themeAdapterBinding.imgSelectedColor);
        } else {
            Glide.with(context).clear(holder.themeAdapterBinding.imgSelectedColor);
        }
        // The tint comes from the resource at this row's index, so the array order is the
        // on-screen order.
        holder.themeAdapterBinding.rlCircleview.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(themeColors[position])));

        holder.themeAdapterBinding.rlCircleview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new position is saved before the activity callback, so the rebuilt list
                // marks this swatch.
                Pref.setIntValue(context, "selected_color_position", position);
                Glide.with(context).load(R.drawable.img_language_click).into(holder.themeAdapterBinding.imgSelectedColor);
                ((ThemeActivity) context).setThemeColorRecyclerView();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One swatch is shown per entry in themeColors.
        return themeColors.length;
    }

    static class ThemeViewHolder extends RecyclerView.ViewHolder {
        ItemRvThemeBinding themeAdapterBinding;

        public ThemeViewHolder(ItemRvThemeBinding themeAdapterBinding) {
            super(themeAdapterBinding.getRoot());
            this.themeAdapterBinding = themeAdapterBinding;
        }
    }
}

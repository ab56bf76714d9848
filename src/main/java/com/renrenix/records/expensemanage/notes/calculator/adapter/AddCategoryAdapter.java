/*
 * Fills a grid with category icons read from the app's assets, from the Income or Expense folder
 * chosen by transactionType. Tapping an icon stores its file name in the static
 * AddCategoryBottomSheetFragment.selectedIcon. It also shows that image in the fragment's
 * selected-icon view through the binding passed in. Adapter and fragment share that static field
 * as the user's current choice.
 */
package com.renrenix.records.expensemanage.notes.calculator.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renrenix.records.expensemanage.notes.calculator.databinding.FragmentAddCategoryBinding;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ItemRvAddCategoryBinding;
import com.renrenix.records.expensemanage.notes.calculator.fragment.AddCategoryBottomSheetFragment;
import com.renrenix.records.expensemanage.notes.calculator.util.AllConstants;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.io.InputStream;
import java.util.ArrayList;

public class AddCategoryAdapter extends RecyclerView.Adapter<AddCategoryAdapter.AddCategoryViewHolder> {

    Context context;
    /**
     * Asset file names relative to the type folder. For example, an entry a.png with the income
     * type resolves to Income/a.png.
     */
    ArrayList<String> categoryImageList;
    FragmentAddCategoryBinding addCategoryBinding;
    /**
     * Compared with INCOME_TRANSACTION and EXPENSE_TRANSACTION. Any other value opens no asset.
     */
    int transactionType;

    public AddCategoryAdapter(Context context, ArrayList<String> categoryImageList, FragmentAddCategoryBinding addCategoryBinding, int transactionType) {
        this.context = context;
        this.categoryImageList = categoryImageList;
        this.addCategoryBinding = addCategoryBinding;
        this.transactionType = transactionType;
    }

    @NonNull
    @Override
    public AddCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddCategoryViewHolder(ItemRvAddCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddCategoryViewHolder holder, int position) {
        try {
            // With any other type the stream stays null. Any exception, such as a missing asset,
            // is caught at the end, which leaves that cell with no image and no click listener.
            InputStream inputStream = null;
            if (transactionType == AllConstants.INCOME_TRANSACTION) {
                inputStream = context.getAssets().open("Income/" + categoryImageList.get(position));
            } else if (transactionType == AllConstants.EXPENSE_TRANSACTION) {
                inputStream = context.getAssets().open("Expense/" + categoryImageList.get(position));
            }
            // The stream is decoded into a Drawable and closed at once, so Glide gets an in-memory
            // drawable rather than an open stream.
            Drawable drawable = Drawable.createFromStream(inputStream, null);
            if (inputStream != null) {
                inputStream.close();
            }
            Glide.with(context).load(drawable).into(holder.addCategoryBinding.imgCategory);

            PushDownAnim.setPushDownAnimTo(holder.addCategoryBinding.imgCategory).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The static field hands the choice to the bottom sheet. The preview is
                    // decoded again through Common.getDrawableFromStream with the same type and
                    // name instead of reusing the drawable bound above.
                    AddCategoryBottomSheetFragment.selectedIcon = categoryImageList.get(position);

                    Glide.with(context)
                            .load(Common.getDrawableFromStream(context, transactionType, categoryImageList.get(position)))
                            .into(addCategoryBinding.imgSelectedIcon);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return categoryImageList.size();
    }

    static class AddCategoryViewHolder extends RecyclerView.ViewHolder {
        ItemRvAddCategoryBinding addCategoryBinding;

        public AddCategoryViewHolder(ItemRvAddCategoryBinding addCategoryBinding) {
            super(addCategoryBinding.getRoot());
            this.addCategoryBinding = addCategoryBinding;
        }
    }
}

/*
 * Lists saved backup PDFs by file name and lets the user open or delete each one. Tapping the card
 * starts PdfViewActivity with the path in the file_path extra. The delete icon opens a yes/no
 * dialog. Confirming deletes the file from storage, removes the entry from the list and refreshes
 * every row. Once the list is empty, the RecyclerView is swapped for the no-data text in the host
 * activity's binding.
 */
package com.renrenix.records.expensemanage.notes.calculator.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrenix.records.expensemanage.notes.calculator.R;
import com.renrenix.records.expensemanage.notes.calculator.activity.PdfViewActivity;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ActivityBackupHistoryBinding;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ItemRvBackupHistoryBinding;
import com.renrenix.records.expensemanage.notes.calculator.model.BackupHistory;
import com.renrenix.records.expensemanage.notes.calculator.util.Common;
import com.google.android.material.textview.MaterialTextView;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.io.File;
import java.util.List;

public class BackupHistoryAdapter extends RecyclerView.Adapter<BackupHistoryAdapter.BackupHistoryViewHolder> {

    Context context;
    /**
     * The reference passed in is stored as is, and entries are removed from it in place. The
     * caller's list therefore shrinks too.
     */
    List<BackupHistory> historyList;
    ActivityBackupHistoryBinding historyBinding;

    public BackupHistoryAdapter(Context context, List<BackupHistory> historyList, ActivityBackupHistoryBinding historyBinding) {
        this.context = context;
        this.historyList = historyList;
        this.historyBinding = historyBinding;
    }

    @NonNull
    @Override
    public BackupHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BackupHistoryViewHolder(ItemRvBackupHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BackupHistoryViewHolder holder, int position) {
        // String.valueOf shows a null file name as the text null instead of throwing.
        holder.historyAdapterBinding.tvFileName.setText(String.valueOf(historyList.get(position).getFileName()));
        // Card and delete icon share one listener that branches on view id.
        PushDownAnim.setPushDownAnimTo(holder.historyAdapterBinding.cardPdf, holder.historyAdapterBinding.imgDelete).setScale(PushDownAnim.MODE_SCALE, 0.9f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.card_pdf) {
                    Intent intent = new Intent(context, PdfViewActivity.class);
                    intent.putExtra("file_path", historyList.get(position).getFilePath());
                    context.startActivity(intent);
                } else if (view.getId() == R.id.img_delete) {
                    try {
                        Dialog dialog = new Dialog(context);
                        // The app-exit confirmation layout is reused, and its instruction text is
                        // replaced below with the delete prompt.
                        Common.showDialog(R.layout.dialog_app_exit, dialog, false);

                        MaterialTextView tvInstruction = dialog.findViewById(R.id.tv_instruction);
                        tvInstruction.setText(context.getString(R.string.are_you_sure_you_want_to_delete_file));

                        dialog.findViewById(R.id.btn_yes).setOnClickListener(yesButton -> {

                            // File.delete returns false when the file cannot be removed, for
                            // example if it is already gone. The list is then left unchanged and
                            // an error toast is shown.
                            File file = new File(historyList.get(position).getFilePath());
                            if (file.delete()) {
                                Toast.makeText(context, context.getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();

                                // position is the value captured when the row was bound.
                                // notifyDataSetChanged rebinds every row, so each listener
                                // captures its new position after the removal.
                                historyList.remove(position);
                                notifyDataSetChanged();

                                // When the last entry is removed, the RecyclerView is hidden and
                                // tvNoData is shown in the activity layout.
                                if (historyList.size() == 0) {
                                    historyBinding.tvNoData.setVisibility(View.VISIBLE);
                                    historyBinding.rvBackupHistory.setVisibility(View.GONE);
                                }

                            } else {
                                Toast.makeText(context, String.valueOf(context.getString(R.string.something_went_wrong_pliase_try_again)), Toast.LENGTH_SHORT).show();
                            }
                            // The dialog closes after either outcome.
                            dialog.dismiss();
                        });

                        dialog.findViewById(R.id.btn_no).setOnClickListener(noButton -> dialog.dismiss());

                    } catch (
                            Exception e) {
                        // Failures while building the dialog are only printed, and the tap has no
                        // further effect.
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    static class BackupHistoryViewHolder extends RecyclerView.ViewHolder {
        ItemRvBackupHistoryBinding historyAdapterBinding;

        public BackupHistoryViewHolder(ItemRvBackupHistoryBinding historyAdapterBinding) {
            super(historyAdapterBinding.getRoot());
            this.historyAdapterBinding = historyAdapterBinding;
        }
    }
}

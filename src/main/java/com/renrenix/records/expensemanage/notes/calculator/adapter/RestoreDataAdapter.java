/*
 * Lists backup files from Google Drive with their name and their modified date and time. When a
 * card is tapped, the chosen file's id is handed to RestoreCallback. The adapter only formats rows
 * and reports the choice; the restore itself is left to whatever implements the callback.
 */
package com.renrenix.records.expensemanage.notes.calculator.adapter;

import static com.thekhaeng.pushdownanim.PushDownAnim.MODE_SCALE;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ammarptn.gdriverest.GoogleDriveFileHolder;
import com.renrenix.records.expensemanage.notes.calculator.databinding.ItemRvRestoreBinding;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RestoreDataAdapter extends RecyclerView.Adapter<RestoreDataAdapter.RestoreFileViewHolder> {

    Context context;
    List<GoogleDriveFileHolder> driveFiles;
    RestoreCallback restoreCallback;

    public RestoreDataAdapter(Context context, List<GoogleDriveFileHolder> driveFiles, RestoreCallback restoreCallback) {
        this.context = context;
        this.driveFiles = driveFiles;
        this.restoreCallback = restoreCallback;
    }

    @NonNull
    @Override
    public RestoreFileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RestoreFileViewHolder(ItemRvRestoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RestoreFileViewHolder holder, int position) {
        // Only row 0 shows the last-backup label, so the order of the list passed in decides which
        // file carries it. A recycled holder hides it again.
        if (position == 0) {
            holder.restoreAdapterBinding.tvLastBackupTxt.setVisibility(View.VISIBLE);
        } else {
            holder.restoreAdapterBinding.tvLastBackupTxt.setVisibility(View.GONE);
        }
        // The modified time's value is read as milliseconds since the epoch and turned into a Date
        // through Timestamp.
        Timestamp stamp = new Timestamp(driveFiles.get(position).getModifiedTime().getValue());
        Date date = new Date(stamp.getTime());

        // SimpleDateFormat uses the device's default time zone and locale. "h" gives an unpadded
        // 12-hour hour, so 3 in the afternoon prints as 3 followed by PM.
        String dateFormat = "dd-MM-yyyy h:mm:ss a";
        DateFormat df = new SimpleDateFormat(dateFormat);
        String formattedDate = df.format(date);
        // split into the date part and the time part
        String[] strings = formattedDate.split(" ", 2);
        // The limit of 2 keeps the time and its AM/PM marker together in strings[1]. The date part
        // has no space in it, so strings[0] holds the whole date.
        holder.restoreAdapterBinding.tvDate.setText(strings[0]);
        holder.restoreAdapterBinding.tvTime.setText(strings[1]);

        holder.restoreAdapterBinding.tvFileName.setText(driveFiles.get(position).getName());
        // The click reads the file at the bound position, so the callback receives the Drive file
        // id string rather than the row index.
        PushDownAnim.setPushDownAnimTo(holder.restoreAdapterBinding.cardMain).setScale(MODE_SCALE, 0.9f).setOnClickListener(view -> restoreCallback.restoreClick(driveFiles.get(position).getId()));
    }

    @Override
    public int getItemCount() {
        return driveFiles.size();
    }

    public interface RestoreCallback {
        void restoreClick(String id);
    }

    /**
     * Keeps the generated binding, so a bind reaches the label, date, time and card views
     * directly.
     */
    static class RestoreFileViewHolder extends RecyclerView.ViewHolder {
        ItemRvRestoreBinding restoreAdapterBinding;

        public RestoreFileViewHolder(ItemRvRestoreBinding restoreAdapterBinding) {
            super(restoreAdapterBinding.getRoot());
            this.restoreAdapterBinding = restoreAdapterBinding;
        }


    }

}

// Stand-in for the gdriverest helper: the account's Drive is the folder files/drive/<email> of this
// device; a file is stored as <id> with <id>.properties holding its name and MIME type.
package com.ammarptn.gdriverest;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

public class DriveServiceHelper {
    private final File folder;

    /** The client is never used for network: its root URL names the local folder. */
    public DriveServiceHelper(Drive drive) {
        folder = new File(URI.create(drive.getRootUrl()));
    }

    public static Drive getGoogleDriveService(Context context, GoogleSignInAccount account, String appName) {
        File folder = new File(new File(context.getFilesDir(), "drive"), account.getEmail());
        // The library helper builds this client with the signed-in account's OAuth credential so
        // that requests reach Google Drive. This stub passes no request initializer and points the
        // root URL at a local folder, so nothing is sent.
        return new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), null)
                .setRootUrl(folder.toURI().toString())
                .setApplicationName(appName)
                .build();
    }

    /** Stores a copy of the file under its own name; folderId is not used (everything is in one folder). */
    public Task<GoogleDriveFileHolder> uploadFile(File file, String mimeType, String folderId) {
        try {
            folder.mkdirs();
            String id = UUID.randomUUID().toString();
            File content = new File(folder, id);
            copy(file, content);
            Properties meta = new Properties();
            meta.setProperty("name", file.getName());
            meta.setProperty("mimeType", mimeType);
            try (OutputStream out = new FileOutputStream(new File(folder, id + ".properties"))) {
                meta.store(out, null);
            }
            return Tasks.forResult(holder(id, file.getName(), content));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<List<GoogleDriveFileHolder>> searchFile(String fileName, String mimeType) {
        List<GoogleDriveFileHolder> found = new ArrayList<>();
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".properties"));
        try {
            for (File metaFile : files == null ? new File[0] : files) {
                Properties meta = new Properties();
                try (InputStream in = new FileInputStream(metaFile)) {
                    meta.load(in);
                }
                if (fileName.equals(meta.getProperty("name")) && mimeType.equals(meta.getProperty("mimeType"))) {
                    String id = metaFile.getName().replace(".properties", "");
                    found.add(holder(id, fileName, new File(folder, id)));
                }
            }
            return Tasks.forResult(found);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> downloadFile(File target, String fileId) {
        try {
            copy(new File(folder, fileId), target);
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> deleteFolderFile(String fileId) {
        new File(folder, fileId + ".properties").delete();
        if (!new File(folder, fileId).delete()) {
            return Tasks.forException(new IOException("No file " + fileId));
        }
        return Tasks.forResult(null);
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    private static GoogleDriveFileHolder holder(String id, String name, File content) {
        return new GoogleDriveFileHolder(id, name, content.length(), new DateTime(content.lastModified()));
    }
}

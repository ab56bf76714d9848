// Stand-in for the gdriverest file record: a file kept in the local Drive folder.
package com.ammarptn.gdriverest;

import com.google.api.client.util.DateTime;

public class GoogleDriveFileHolder {
    private final String id;
    private final String name;
    private final long size;
    private final DateTime modifiedTime;

    GoogleDriveFileHolder(String id, String name, long size, DateTime modifiedTime) {
        this.id = id;
        this.name = name;
        this.size = size;
        this.modifiedTime = modifiedTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** In bytes. */
    public long getSize() {
        return size;
    }

    public DateTime getModifiedTime() {
        return modifiedTime;
    }
}

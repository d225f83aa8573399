// Local stand-in for Firebase Storage (StorageReference): one file under the storage folder; URLs are file: URIs.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder p = new StringBuilder();
        for (String part : (path + "/" + pathString).split("/")) {
            if (part.isEmpty() || part.equals(".") || part.equals("..")) continue;
            p.append('/').append(part);
        }
        return new StorageReference(root, p.toString());
    }

    public String getPath() {
        return path.isEmpty() ? "/" : path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Copies the stream into the file and completes with its file: URL. */
    public Task<Uri> putStream(InputStream stream) {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    public Task<Uri> getDownloadUrl() {
        File file = new File(root, path);
        return file.isFile() ? Tasks.forResult(Uri.fromFile(file)) : Tasks.forException(new FileNotFoundException(getPath()));
    }
}

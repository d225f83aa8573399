package storage;

import android.os.Environment;

import java.io.File;

/**
 * Where the profile screen keeps its picture files: the public Downloads folder.
 */
public final class StoragePaths {

    private StoragePaths() {
    }

    public static File getImageDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }
}

// Stand-in for the B4A runtime's File keywords (assets and internal folder), written from this app's callers.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class File {
    /** The pseudo folder that stands for the app's assets. */
    public static final String ASSETS_DIR = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS_DIR;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public static boolean Exists(String dir, String fileName) {
        if (ASSETS_DIR.equals(dir)) {
            try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    /** Opens a file of the assets (dir = getDirAssets()) or of a real folder. */
    public static InputStream OpenInput(String dir, String fileName) {
        try {
            if (ASSETS_DIR.equals(dir))
                return BA.applicationContext.getAssets().open(fileName);
            return new FileInputStream(new java.io.File(dir, fileName));
        } catch (IOException e) {
            throw new UncheckedIOException(dir + "/" + fileName, e);
        }
    }

    public static void Copy(String dirFrom, String fileFrom, String dirTo, String fileTo) throws IOException {
        java.io.File to = new java.io.File(dirTo, fileTo);
        if (to.getParentFile() != null)
            to.getParentFile().mkdirs();
        try (InputStream in = OpenInput(dirFrom, fileFrom); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
        }
    }
}

/*
 * Small file helpers for the update download that work on directory and file-name pairs: creating
 * a directory, opening, testing for and deleting a file, and hashing its contents with MD5.
 * Failures come back as return values (null, false or an empty string) rather than exceptions.
 */
package app.update;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;

public abstract class FileUtils {
    /**
     * mkdirs also creates missing parents; its result is ignored, so a failed creation shows up
     * only when the file is later opened.
     */
    public static void ensureDirectory(String dir) {
        File f = new File(dir);
        if (!f.exists()) {
            f.mkdirs();
        }
    }

    public static File fileOf(String dir, String name) {
        return new File(dir, name);
    }

    public static RandomAccessFile openRandomAccessFile(String dir, String name) {
        try {
            // Mode "rwd" opens for reading and writing, creates the file if absent, and writes
            // content changes synchronously to storage; null is returned when opening fails.
            return new RandomAccessFile(fileOf(dir, name), "rwd");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean deleteFile(String dir, String name) {
        File f = new File(dir, name);
        return f.delete();
    }

    public static boolean fileExists(String dir, String name) {
        return new File(dir, name).exists();
    }

    public static String computeMd5(File file) {
        try {
            byte[] buf = new byte[1024];
            MessageDigest md = MessageDigest.getInstance("MD5");
            FileInputStream fis = new FileInputStream(file);
            int len;
            while ((len = fis.read(buf)) != -1) {
                md.update(buf, 0, len);
            }
            fis.close();
            // BigInteger drops leading zeros, so the hex string is left-padded back to 32
            // characters.
            String digest = String.format("%32s", new BigInteger(1, md.digest()).toString(16)).replace(' ', '0');
            // Hex is uppercased, so comparing against a lowercase checksum needs a
            // case-insensitive check; any exception, such as a missing file, yields an empty
            // string.
            return digest.toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

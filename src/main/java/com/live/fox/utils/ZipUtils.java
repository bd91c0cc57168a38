/*
 * Extracts ZIP archives into a destination directory and returns the files written, optionally
 * keeping only entries whose names contain a key. unzip and unzipPath turn string paths into Files
 * through toFileOrNull and hand off to unzipFiltered. unzipFiltered walks the entries and calls
 * extractEntry for each. Extraction stops at the first entry that escapes the destination or
 * cannot be created. The archive is closed in a finally block, and I/O errors propagate to the
 * caller.
 */
package com.live.fox.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipUtils {

    /**
     * Returns true when dir already is a directory or was created along with its parents. An
     * existing plain file or a null dir gives false.
     */
    private static boolean ensureDirectory(File dir) {
        if (dir != null) {
            if (dir.exists()) {
                return dir.isDirectory();
            }

            return dir.mkdirs();
        } else {
            return false;
        }
    }

    /**
     * An existing regular file counts as success and is later truncated by FileOutputStream.
     * Otherwise the parent directories are made first, and a failed creation is printed and gives
     * false.
     */
    private static boolean ensureFile(final File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.exists()) {
            return dir.isFile();
        }
        if (!ensureDirectory(dir.getParentFile())) {
            return false;
        }
        try {
            return dir.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Blank paths become null, which makes unzipFiltered return null.
     */
    private static File toFileOrNull(String path) {
        return isBlank(path) ? null : new File(path);
    }

    private static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int len = str.length();
        for (int i = 0; i < len; ++i) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * innerPath is joined to dest as plain text, so a name like "../a.txt" is stopped only by the
     * canonical check below.
     */
    private static boolean extractEntry(final File dest,
                                        final List<File> results,
                                        final ZipFile zipFile,
                                        final ZipEntry zipEntry,
                                        final String innerPath) throws IOException {
        final String destFilePath = dest + File.separator + innerPath;
        final File entry = new File(destFilePath);
        // 条目路径不能跳出解压目录
        final String destCanonicalPath = dest.getCanonicalPath();
        final String entryCanonicalPath = entry.getCanonicalPath();
        // Accepts only dest itself or paths under dest plus a separator. The separator stops
        // "/outside/a" from passing for dest "/out". A rejected entry returns false, which ends
        // the caller's loop.
        if (!entryCanonicalPath.equals(destCanonicalPath)
                && !entryCanonicalPath.startsWith(destCanonicalPath + File.separator)) {
            return false;
        }
        // The file is listed before it is written, so the returned list can include an entry whose
        // creation then failed.
        results.add(entry);

        if (zipEntry.isDirectory()) {
            return ensureDirectory(entry);
        } else {
            // Copies in 8 KB chunks. Both streams are closed quietly in every case, while read and
            // write errors still propagate.
            if (ensureFile(entry)) {
                final byte[] buf = new byte[8192];
                int len;
                BufferedInputStream bis = null;
                BufferedOutputStream bos = null;
                try {
                    bis = new BufferedInputStream(zipFile.getInputStream(zipEntry));
                    bos = new BufferedOutputStream(new FileOutputStream(entry));
                    while ((len = bis.read(buf)) != -1) {
                        bos.write(buf, 0, len);
                    }
                    return true;
                } finally {
                    StreamUtils.closeQuietly(bis, bos);
                }
            }
            return false;
        }
    }

    /**
     * Extracts every entry, since a null keyValue means no filter.
     */
    public static List<File> unzip(String zipFile, String dstPath) throws IOException {
        return unzipPath(zipFile, dstPath, null);
    }


    /**
     * 解压zip，keyValue不为空时只解压名称包含keyValue的条目
     */
    public static List<File> unzipFiltered(final File zipFile, final File dest, String keyValue) throws IOException {
        // A null archive or destination returns null rather than an empty list.
        if (zipFile == null || dest == null) {
            return null;
        }

        final ArrayList<File> fileList = new ArrayList<>();
        final ZipFile zf = new ZipFile(zipFile);
        try {
        final Enumeration<? extends ZipEntry> entries = zf.entries();
        // Name matching is a plain substring test: key "img/" selects "res/img/a.png" as well as
        // "img/b.png". In both branches, a false from extractEntry ends the walk; later entries
        // are skipped, while earlier ones stay on disk.
        if (!isBlank(keyValue)) {
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (name.contains(keyValue)) {
                    if (!extractEntry(dest, fileList, zf, entry, name)) {
                        break;
                    }
                }
            }
        } else {
            while (entries.hasMoreElements()) {
                final ZipEntry entry = entries.nextElement();
                if (!extractEntry(dest, fileList, zf, entry, entry.getName())) {
                    break;
                }
            }
        }
        } finally {
            // Runs even when extraction throws.
            zf.close();
        }
        return fileList;
    }

    /**
     * Blank path strings become null Files and so give a null result.
     */
    public static List<File> unzipPath(String srcPath, String dstPath, String keyValue) throws IOException {
        return unzipFiltered(toFileOrNull(srcPath), toFileOrNull(dstPath), keyValue);
    }

}

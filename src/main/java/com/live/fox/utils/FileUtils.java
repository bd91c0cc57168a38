/*
 * Provides file helpers: recursive deletion, clearing a directory's contents through a filter,
 * measuring a directory tree, formatting a byte count with a unit suffix, and unpacking a zip
 * archive into a folder. The path-taking variants turn blank paths into null, and the File-taking
 * methods answer null with false. The clear and delete walks stop at the first entry that fails to
 * delete and return false, leaving later entries in place. Unzipping checks each entry's canonical
 * path against the target folder before writing, and skips entries that resolve outside it.
 */
package com.live.fox.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class FileUtils {

    static {
        System.getProperty("line.separator");
    }

    /**
     * Uses a filter that accepts every entry, so the directory ends up empty but still exists.
     */
    public static boolean clearDirectory(final File directory) {
        return clearDirectoryWithFilter(directory, new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return true;
            }
        });
    }

    public static boolean clearDirectoryByPath(final String directoryPath) {
        return clearDirectory(pathToFile(directoryPath));
    }

    /**
     * A missing directory counts as success and a plain file as failure. Children are removed
     * depth first, before the directory itself.
     */
    public static boolean deleteDirectory(final File directory) {
        if (directory == null) {
            return false;
        }
        if (!directory.exists()) {
            return true;
        }
        if (!directory.isDirectory()) {
            return false;
        }

        // listFiles can return null on an I/O error, and in that case the method goes straight to
        // deleting the directory itself.
        final File[] files = directory.listFiles();
        if ((files != null) && (files.length != 0)) {
            for (final File file : files) {
                if (file.isFile()) {
                    if (!file.delete()) {
                        return false;
                    }
                } else if ((file.isDirectory()) && (!deleteDirectory(file))) {
                    return false;
                }
            }
        }

        return directory.delete();
    }

    public static boolean deleteFile(final File file) {
        // True for a missing file; false for null, for a directory, or when delete fails.
        return (file != null) && ((!file.exists()) || (file.isFile() && file.delete()));
    }

    public static boolean deleteFileByPath(final String filePath) {
        return deleteFile(pathToFile(filePath));
    }

    public static boolean clearDirectoryWithFilter(final File directory,
                                                   final FileFilter fileFilter) {
        if (directory == null) {
            return false;
        }
        if (!directory.exists()) {
            // 不存在即为空，直接返回成功
            return true;
        }
        if (!directory.isDirectory()) {
            // 非目录，返回失败
            return false;
        }

        final File[] files = directory.listFiles();
        if ((files != null) && (files.length != 0)) {
            for (final File file : files) {
                // Entries the filter rejects stay untouched, while accepted subdirectories are
                // removed whole rather than filtered inside.
                if (fileFilter.accept(file)) {
                    if (file.isFile()) {
                        if (!file.delete()) {
                            return false;
                        }
                    } else if ((file.isDirectory()) && (!deleteDirectory(file))) {
                        return false;
                    }
                }
            }
        }

        // Unlike deleteDirectory, this keeps the directory itself.
        return true;
    }

    public static long getDirectorySize(final File directory) {
        // -1 marks a null, missing or non-directory argument, while an empty folder gives 0.
        if (!isExistingDirectory(directory)) {
            return -1;
        }

        long size = 0;
        final File[] files = directory.listFiles();
        if ((files != null) && (files.length != 0)) {
            for (final File file : files) {
                // Recurses into subfolders and sums file.length for every other entry.
                size += (file.isDirectory()) ? getDirectorySize(file) : file.length();
            }
        }
        return size;
    }

    public static File pathToFile(final String path) {
        return (isBlank(path)) ? null : new File(path);
    }

    /**
     * 格式化单位
     */
    public static String formatSize(double size) {
        // Each step divides by 1024, and the first quotient below 1 picks the previous unit.
        // Example: 5,242,880 bytes gives 5120 KB, then 5 MB, which is below 1 GB, so the result is
        // 5.00(MB).
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Anything under 1024 bytes reports 0(MB), including a negative size such as the -1
            // from getDirectorySize.
            return "0(MB)";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building from Double.toString keeps the printed decimal digits for the half-up
            // rounding. Example: 1536 bytes is 1.5 KB and prints 1.50(KB).
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "(KB)";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "(MB)";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "(GB)";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "(TB)";
    }

    public static String getCacheSize(Context ctx) {
        // A missing cache folder gives -1 from getDirectorySize, which formats as 0(MB).
        return formatSize(getDirectorySize(ctx.getCacheDir()));
    }

    public static boolean isExistingDirectory(final File directory) {
        return (directory != null) && directory.exists()
                && directory.isDirectory();
    }

    private static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }

        final int length = str.length();
        for (int i = 0; i < length; ++i) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Canonical paths resolve dot-dot segments and symbolic links, so an entry such as ../x lands
     * outside base and fails the prefix test.
     */
    private static boolean isWithinTargetDir(String targetDir, File file) throws IOException {
        String base = new File(targetDir).getCanonicalPath();
        // The separator bounds the prefix test, so a sibling folder that shares the name's start
        // is not taken for the target.
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    public static void unzipFile(String zipFile, String targetDir) {
        String strPath;
        ZipInputStream zipInputStream = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(zipFile);
            zipInputStream = new ZipInputStream(new BufferedInputStream(fileInputStream));
            ZipEntry zipEntry;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                FileOutputStream fileOutputStream = null;
                BufferedOutputStream bufferedOutputStream = null;
                try {
                    // Each entry gets a fresh 4 KB buffer, and the same length sizes its buffered
                    // output stream.
                    byte[] buffer = new byte[4096];
                    strPath = zipEntry.getName();
                    // The entry name is appended to targetDir by plain concatenation, so targetDir
                    // needs a trailing separator. Without one, the path lands beside the folder
                    // and the check below skips the entry.
                    File desFile = new File(targetDir + strPath);
                    if (!isWithinTargetDir(targetDir, desFile)) {
                        // A skipped entry still passes through the finally block, so completion is
                        // logged and the still-null streams are closed quietly.
                        LogUtils.w("解压 跳过 " + strPath);
                        continue;
                    }
                    File fileParentDir = new File(desFile.getParent());
                    if (!fileParentDir.exists()) {
                        // If the parent folder cannot be made, the entry is skipped without a log
                        // line.
                        if (!fileParentDir.mkdirs()) {//创建该文件对应的父目录
                            continue;
                        }

                    }
                    // A new directory entry is created and the loop moves on; nothing is read from
                    // the stream for it.
                    if (zipEntry.isDirectory() && !desFile.exists()) {
                        desFile.mkdir();
                        continue;
                    }
                    fileOutputStream = new FileOutputStream(desFile);
                    bufferedOutputStream = new BufferedOutputStream
                            (fileOutputStream, buffer.length);
                    int length;
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so each inner loop copies exactly one entry.
                    while ((length = zipInputStream.read(buffer,
                            0, buffer.length)) != -1) {//将字节流写入当前文件,length:本次读取的长度
                        bufferedOutputStream.write(buffer, 0, length);
                    }
                    bufferedOutputStream.flush();
                } catch (Exception e) {
                    // A failure in one entry is logged, and the loop continues with the next
                    // entry.
                    LogUtils.w("下载 解压出错 " + e.getMessage());
                    e.printStackTrace();
                } finally {
                    LogUtils.w("解压 完成 ");
                    // Each entry closes its own output streams here, and the archive streams are
                    // closed once in the outer finally.
                    StreamUtils.closeQuietly(fileOutputStream, bufferedOutputStream);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtils.closeQuietly(fileInputStream, zipInputStream);
        }
    }
}

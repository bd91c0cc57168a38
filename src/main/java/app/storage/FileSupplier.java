/*
 * Single-method interface that supplies a File whenever getFile is called.
 */
package app.storage;

import java.io.File;

/**
 * 文件提供者负责提供文件
 */
public interface FileSupplier {
    File getFile();
}

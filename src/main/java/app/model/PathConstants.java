/*
 * Exposes the platform's file-name separator, File.separator, as a shared interface constant.
 */
package app.model;

import java.io.File;

public interface PathConstants {
    String FILE_SEPARATOR = File.separator;
}

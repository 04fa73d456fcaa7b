// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Copies a file (or a URL's content) to a file, making the target's folder when needed. */
public class FileCopy {
    private FileCopy() { }

    public static void copy(String src, String dst) throws IOException {
        File to = new File(dst);
        if (to.getParentFile() != null)
            Files.createDirectories(to.getParentFile().toPath());
        if (src.matches("^[a-zA-Z][a-zA-Z0-9+.-]+:.*") && !new File(src).exists()) {
            try (InputStream in = new URL(src).openStream()) {
                Files.copy(in, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } else {
            Files.copy(new File(src).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}

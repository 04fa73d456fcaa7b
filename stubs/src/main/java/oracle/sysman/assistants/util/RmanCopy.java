// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * Copies the files of the database that the context's session is connected to into the context's
 * datafile folder (same file names), and deletes such copies again. Each copy is listed in the
 * folder's "rmancopy.lst", which deleteDatabaseFiles reads.
 */
public class RmanCopy {
    static final String MANIFEST = "rmancopy.lst";

    private RmanCopy() { }

    private static String[] query(StepContext context, String sql) throws IOException {
        try {
            String[] r = context.getStepSQLInterface().executeQuery(sql);
            return r == null ? new String[0] : r;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted", e);
        } catch (Exception e) {
            throw new IOException("cannot list the database files: " + e.getMessage(), e);
        }
    }

    private static File destination(StepContext context) throws IOException {
        String dest = context.getCommonAttributes().getDatafileFolder();
        if (dest == null || dest.trim().isEmpty())
            throw new IOException("no folder is given for the database files");
        File d = new File(dest.trim());
        if (!d.isDirectory() && !d.mkdirs())
            throw new IOException("cannot create " + d);
        return d;
    }

    private static void copy(StepContext context, String sql) throws IOException {
        File dest = destination(context);
        List<String> copied = new ArrayList<>();
        for (String name : query(context, sql)) {
            if (name == null || name.trim().isEmpty())
                continue;
            File src = new File(name.trim());
            File dst = new File(dest, src.getName());
            if (OsUtilsBase.getOsUtils().isSamePath(src.getPath(), dst.getPath()))
                continue;
            if (!OsUtilsBase.getOsUtils().copyFile(src.getPath(), dst.getPath(), true))
                throw new IOException("cannot copy " + src + " to " + dst);
            Trace.out("copied " + src + " to " + dst);
            copied.add(dst.getPath());
        }
        Files.write(new File(dest, MANIFEST).toPath(), copied, StandardCharsets.UTF_8,
                java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
    }

    public static void copyControlfile(StepContext context) throws IOException {
        copy(context, "select name from v$controlfile");
    }

    public static void copyDatafiles(StepContext context) throws IOException {
        copy(context, "select name from v$datafile");
        copy(context, "select name from v$tempfile");
    }

    /** Deletes the copies listed in the datafile folder's manifest, and the manifest. */
    public static void deleteDatabaseFiles(StepContext context) throws InterruptedException {
        String dest = context.getCommonAttributes().getDatafileFolder();
        File manifest = new File(dest == null ? "." : dest, MANIFEST);
        if (!manifest.isFile())
            return;
        try {
            for (String f : Files.readAllLines(manifest.toPath(), StandardCharsets.UTF_8)) {
                if (Thread.interrupted())
                    throw new InterruptedException();
                if (!f.isBlank() && !OsUtilsBase.getOsUtils().deleteFile(f.trim()))
                    Trace.out("cannot delete " + f);
            }
            Files.delete(manifest.toPath());
        } catch (IOException e) {
            Trace.out("cannot read " + manifest + ": " + e);
        }
    }
}

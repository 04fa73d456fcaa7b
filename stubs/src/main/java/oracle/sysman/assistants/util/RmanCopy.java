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
 * Copies the files of a database being moved from their names to their new names, as the context
 * gives them (getFilesToMove); else those of the database that the context's session is connected to
 * into the context's datafile folder (same file names). Deletes such copies again: each copy is listed
 * in "rmancopy.lst" (in the logging folder for a move, else the datafile folder), which
 * deleteDatabaseFiles reads.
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

    private static void copy(StepContext context, String sql, boolean controlfiles) throws IOException {
        String[][] moves = context.getFilesToMove(controlfiles);
        File dest = moves.length > 0 ? new File(context.getLoggingFolder()) : destination(context);
        if (moves.length == 0) {
            String[] names = query(context, sql);
            moves = new String[names.length][];
            for (int i = 0; i < names.length; i++)
                moves[i] = new String[] { names[i], new File(dest, new File(names[i].trim()).getName()).getPath() };
        }
        List<String> copied = new ArrayList<>();
        for (String[] move : moves) {
            if (move[0] == null || move[0].trim().isEmpty())
                continue;
            File src = new File(move[0].trim());
            File dst = new File(move[1].trim());
            if (dst.getParentFile() != null)
                dst.getParentFile().mkdirs();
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
        copy(context, "select name from v$controlfile", true);
    }

    public static void copyDatafiles(StepContext context) throws IOException {
        copy(context, "select name from v$datafile", false);
        if (context.getFilesToMove(false).length == 0)
            copy(context, "select name from v$tempfile", false);
    }

    /** Deletes the copies listed in the manifest (in the logging folder for a move, else the datafile folder), and the manifest. */
    public static void deleteDatabaseFiles(StepContext context) throws InterruptedException {
        String dest = context.getFilesToMove(false).length > 0 ? context.getLoggingFolder()
                      : context.getCommonAttributes().getDatafileFolder();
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

// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.asm.ASMAttributes;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * Checks shared by the assistants: passwords, paths, database names and SIDs, ASM, and space for
 * the database's files at a new location (the datafile folder of the common attributes).
 */
public class CommonVerifier {
    private final StepContext m_context;
    private long m_required = -1;

    public CommonVerifier(StepContext context) {
        m_context = context;
    }

    /** A password may not hold a double quote. */
    public static boolean checkPassword(String password) {
        return password != null && password.indexOf('"') < 0;
    }

    /** path itself when it exists, else its nearest existing parent folder, else null. */
    public static File getNearestExistingParentFile(String path) {
        if (path == null || path.trim().isEmpty())
            return null;
        File f = new File(path.trim()).getAbsoluteFile();
        while (f != null && !f.exists())
            f = f.getParentFile();
        return f;
    }

    private void report(String message) {
        Trace.out(message);
        if (m_context != null && m_context.getMessageHandler() != null)
            m_context.getMessageHandler().showMessage(message);
    }

    /**
     * A database name of at most 8 characters (letters, digits, '_', '$', '#', first a letter), a
     * domain of dot-separated such words, a SID of at most 12 such characters that no instance of
     * the home already uses.
     */
    public boolean validate(String dbName, String domain, String sid, String oracleHome) {
        if (dbName == null || !dbName.matches("[A-Za-z][A-Za-z0-9_$#]{0,7}")) {
            report("The database name \"" + dbName + "\" is not valid: use up to 8 letters, digits, _, $ or #, starting with a letter.");
            return false;
        }
        if (domain != null && !domain.isEmpty() && !domain.matches("[A-Za-z0-9_$#-]+(\\.[A-Za-z0-9_$#-]+)*")) {
            report("The database domain \"" + domain + "\" is not valid.");
            return false;
        }
        if (sid == null || !sid.matches("[A-Za-z][A-Za-z0-9_$#]{0,11}")) {
            report("The SID \"" + sid + "\" is not valid: use up to 12 letters, digits, _, $ or #, starting with a letter.");
            return false;
        }
        try {
            if (InstanceEntryManager.getInstanceEntryManipulator(oracleHome).isSIDPresent(sid)) {
                report("The SID \"" + sid + "\" is already in use.");
                return false;
            }
        } catch (InstanceAccessException e) {
            report(e.getMessage());
            return false;
        }
        return true;
    }

    /** Bytes of the database's files (data, temp, redo, control), from the running database. */
    private long required() {
        if (m_required < 0)
            m_required = databaseBytes(m_context);
        return m_required;
    }

    private static long databaseBytes(StepContext context) {
        try {
            long total = 0;
            for (String q : new String[] {"select sum(bytes) from v$datafile", "select sum(bytes) from v$tempfile",
                    "select sum(bytes * members) from v$log", "select sum(block_size * file_size_blks) from v$controlfile"}) {
                String[] r = context.getStepSQLInterface().executeQuery(q);
                if (r != null && r.length > 0 && r[0] != null && !r[0].trim().isEmpty())
                    total += Long.parseLong(r[0].trim());
            }
            return total;
        } catch (Exception e) {
            Trace.out("cannot size the database files: " + e);
            return -1;
        }
    }

    /** Measures again the space that the database's files need, through context's session. */
    public void updateRequiredSpace(StepContext context) {
        m_required = databaseBytes(context);
    }

    /** The new datafile folder (or where it would be made) has room for the database's files. */
    public boolean validateSpaceOnFileSystem() {
        String dest = m_context.getCommonAttributes().getDatafileFolder();
        long need = required();
        if (need < 0)
            return false;
        long freeKB = OsUtilsBase.getOsUtils().getFreeDiskSpaceInKB(dest);
        if (freeKB * 1024 < need) {
            report("Not enough space at " + dest + ": " + (need / 1048576) + " MB needed, " + (freeKB / 1024) + " MB free.");
            return false;
        }
        return true;
    }

    /** The disk group of the new datafile folder ("+DG...") has room for the database's files. */
    public boolean validateSpaceOnASM() {
        String dest = m_context.getCommonAttributes().getDatafileFolder();
        String dg = dest == null ? "" : dest.replaceFirst("^\\+", "").split("/")[0].toUpperCase(Locale.ROOT);
        long need = required();
        if (need < 0)
            return false;
        ASMUtils asm = ASMUtils.getASMUtils();
        asm.loadDiskGroups();
        long freeMB = asm.getFreeDiskSpace(dg);
        if (freeMB * 1048576 < need) {
            report("Not enough space in disk group " + dg + ": " + (need / 1048576) + " MB needed, " + freeMB + " MB free.");
            return false;
        }
        return true;
    }

    /** The local ASM instance is up; else the reason is shown. */
    public static boolean validateASMInstance(StepContext context) {
        try {
            ASMUtils.getASMUtils().validateASMInstance();
            return true;
        } catch (InstanceAccessException e) {
            context.getMessageHandler().showMessage(e.getMessage());
            return false;
        }
    }

    /** The ASM credentials let their user in; on success the password is kept in asmAttr. */
    public static boolean validateASMCredentials(StepContext context, ASMAttributes asmAttr, String password) {
        try {
            ASMUtils.getASMUtils().validateASMSNMP(password);
            asmAttr.setPassword(password);
            return true;
        } catch (InstanceAccessException e) {
            context.getMessageHandler().showMessage(e.getMessage());
            return false;
        }
    }

    public static boolean isDiskGroupExist(StepContext context, String diskGroup) {
        ASMUtils asm = ASMUtils.getASMUtils();
        asm.loadDiskGroups();
        String name = diskGroup.replaceFirst("^\\+", "").split("/")[0].toUpperCase(Locale.ROOT);
        return asm.getDGMap().containsKey(name);
    }
}

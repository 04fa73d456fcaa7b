// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;

/** Password rules and password files. */
public class CommonUtils {
    private CommonUtils() { }

    /** At least 8 characters with an upper-case letter, a lower-case letter and a digit. */
    public static boolean checkPasswordComplexity(String password) {
        return password != null && password.length() >= 8 && password.chars().anyMatch(Character::isUpperCase)
                && password.chars().anyMatch(Character::isLowerCase) && password.chars().anyMatch(Character::isDigit);
    }

    public static boolean isListContainsNodeIgnoreCase(List<String> nodes, String node) {
        if (nodes != null)
            for (String n : nodes)
                if (n != null && n.equalsIgnoreCase(node))
                    return true;
        return false;
    }

    /**
     * Makes the password file with the home's password file tool ("orapwd file=<file> force=y",
     * the SYS password given on its standard input).
     */
    public static void createPasswordFile(OracleHome home, String file, String sysPassword) throws IOException {
        File f = standin.DbServer.file(new File(home.getHome()), file);
        if (f.getParentFile() != null)
            f.getParentFile().mkdirs();
        Process p = new ProcessBuilder(home.getOrapwd(), "file=" + file, "force=y").redirectErrorStream(true).start();
        try (OutputStream in = p.getOutputStream()) {
            in.write(((sysPassword == null ? "" : sysPassword) + "\n").getBytes(Charset.defaultCharset()));
        }
        String out = new String(p.getInputStream().readAllBytes(), Charset.defaultCharset()).trim();
        int status;
        try {
            status = p.waitFor();
        } catch (InterruptedException e) {
            p.destroy();
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while making the password file " + file, e);
        }
        if (status != 0 || !f.exists())
            throw new IOException("cannot create the password file " + file + (out.isEmpty() ? "" : ": " + out));
        Trace.out("created password file " + file);
    }

    /**
     * Password files of a cluster database. On a raw device (or with no instance names) one file,
     * the database's; on shared storage where the database's file exists, a link to it for each
     * instance; else one made locally for the first instance and copied for the others on their nodes.
     */
    public static void createOPSPasswordFiles(String oracleHome, boolean shared, String[] nodes, String[] instNames,
            CommonAttributes comnAtr, ClusterUtils clusterUtils, boolean rawPasswordFile) throws IOException {
        OracleHome home = comnAtr.getOracleHomeObject();
        String sysPassword = comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME);
        InstanceEntryManipulatorOPS entries = InstanceEntryManagerOPS.getInstanceEntryManipulator(oracleHome, shared);
        if (rawPasswordFile) {
            createPasswordFile(home, comnAtr.getPasswordFile(), sysPassword);
            return;
        }
        if (instNames == null || instNames.length == 0) {
            createPasswordFile(home, entries.getPasswordFile(comnAtr.getDBName()), sysPassword);
            if (!shared && nodes != null)
                OsUtilsBaseOPS.getOsUtilsOPS().copyFileToNodes(nodes, entries.getPasswordFile(comnAtr.getDBName()));
            return;
        }
        String first = entries.getPasswordFile(instNames[0]);
        File common = standin.DbServer.file(new File(home.getHome()), comnAtr.getPasswordFile());
        if (shared && common.isFile() && !common.getAbsoluteFile().equals(new File(first).getAbsoluteFile())) {
            for (String inst : instNames) { // on shared storage the instances' files link to the database's
                new File(entries.getPasswordFile(inst)).getAbsoluteFile().getParentFile().mkdirs();
                OsUtilsBase.getOsUtils().createSymLink(entries.getPasswordFile(inst), common.getAbsolutePath());
            }
            return;
        }
        createPasswordFile(home, first, sysPassword);
        for (int i = 1; i < instNames.length; i++) {
            String target = entries.getPasswordFile(instNames[i]);
            boolean ok = OsUtilsBaseOPS.getOsUtilsOPS().copyFileToNode(nodes != null && i < nodes.length ? nodes[i] : null, first, target);
            if (!ok)
                throw new IOException("cannot copy the password file to " + target);
        }
    }
}

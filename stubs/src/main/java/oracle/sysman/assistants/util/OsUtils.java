// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;

/** Operating-system services used by the assistants; OsUtilsBase.getOsUtils() gives the one for this platform. */
public interface OsUtils {
    String FILE_SEPARATOR = File.separator;

    boolean copyFile(String src, String dst);
    boolean copyFile(String src, String dst, boolean overwrite);
    boolean copyARawFile(String src, String dst);
    boolean moveAFile(String src, String dst);
    boolean deleteFile(String file);
    void recDelete(File file);
    void createSymLink(String target, String link) throws IOException;
    boolean isSamePath(String path1, String path2);
    File getUniqueFile(File file);
    String getUniqueFileName(String file);
    void writeCommandIntoFile(String file, String text) throws IOException;
    void writeCommandIntoFile(String file, String[] lines) throws IOException;
    int setAdminPermissions(String file);
    int setAdminPermissions(String[] files);

    void execProg(String[] cmd) throws IOException;
    boolean execProgNReturnStatus(String[] cmd, String[] env) throws IOException;
    String execProgNReturnOutput(String[] cmd, String[] env) throws IOException;
    String getEnvironmentValue(String name);

    String[] enumerateSIDs();
    String[] enumerateSIDs(String oracleHome);
    String getOracleHome(String sid);
    String getOracleBase(String oracleHome);
    String getOracleBaseFromInventory(String oracleHome);
    String getIFileFolder(String oracleHome);
    String getDefaultInitDirName();

    String[] getVolumeList();
    String getMountPoint(String path) throws IOException;
    long getFreeDiskSpace(String path);
    long getFreeDiskSpaceInKB(String path);
    long getFreeDiskSpaceInKB(String path, boolean nearestExisting);
    long getTotalPhysicalMemory();
    long getAvailablePhysicalMemory();
    Object getKernelParam(String name);
    long getRawDeviceSize(String rawUtlCmd, String device) throws RawDeviceException;
    boolean validatePackage(String name, String version);

    boolean isSidServiceStarted(String sid);
    boolean isSidServiceStopped(String sid);
    boolean startSidService(String sid);
    boolean stopSidService(String sid);
}

package oracle.sysman.assistants.dbca.backend;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;

/**
 * Unjars the clone database jar file into the locations specified 
 * in the metadata file. During unjarring, each unjarred file is recorded
 * in a vector and when the step is cancelled, this vector is used to delete
 * the unjarred files.
 */
public final class CloneDBUnjarringStep extends Step
{
    /* ------------------------------------------------------------ *
     *           constants                                          *
     * ------------------------------------------------------------ */

  protected static final int PROGRESS_UNIT = 300;
    private static final String LOG_FILE_NAME = "CloneDataUnjarring.log";

    /* ------------------------------------------------------------ *
     *           instance data                                      *
     * ------------------------------------------------------------ */

    private Vector m_filesExtracted;
    // Number of bytes read between thread status checks.
    private static int STATUS_CKPT_RD_CNT = 2048;
    private static int MEGA_BYTE = 1048576;
    private static int STATUS_CKPT_RD_CNT_FOR_URL = 2 * MEGA_BYTE;

  // progress units left for unjarring after the download has reported its share.
  // decremented for each chunk downloaded from a URL
   protected static int PROGRESS_UNIT_REMAINING = PROGRESS_UNIT;

    /* ------------------------------------------------------------ *
     *           constructor & destructor                           *
     * ------------------------------------------------------------ */

    public CloneDBUnjarringStep()
    {
        super(DBCAStepID.CLONE_DB_CREATION_UNJAR, DBCAStepID.getString("CLONE_DATA_UNJARRING"), PROGRESS_UNIT);
    }

    /**
     * This always returns false, so the step never reports itself as already complete.
     */
    public boolean done()
    {
        return false;
    }

    /* ------------------------------------------------------------ *
     *           step execution                                     *
     * ------------------------------------------------------------ */

    protected void executeImpl(StepContext context)
        throws StepExecutionException, InterruptedException
    {
        try
        {
            Host host = (Host) context;
            m_filesExtracted = new Vector();
            CloneAttributes cloneAttr = host.getCloneAttributes();
            String jarFile = host.getCommonAttributes().replaceVariables(
                cloneAttr.m_jarFileLocation + cloneAttr.m_jarFileName);

            // Checks if the jar location is a URL
            if (CloneAttributes.isURL(jarFile))
            {
                // Downloads the  jar to a local temporary location
                OsUtils osUtls = OsUtilsBase.getOsUtils();
                // A unique name keeps a previously downloaded jar in the logging folder from being
                // overwritten.
                String downloadedJar = osUtls.getUniqueFileName(
                    host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + "downloaded.jar");
                ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();

                try
                {
                  //try to download the jar file; any problem is turned into a step error below.
                    downloadDatafile(host, jarFile, downloadedJar);
                }
                catch (MalformedURLException e)
                {
                  throw new StepExecutionException(e.getMessage());
                }
                catch (IOException e)
                {
                    //an io exception while downloading is reported as insufficient local disk space.
                    String values[] = new String[1];
                    values[0] = jarFile;
                    // Any IOException during download, including a network or HTTP failure, is
                    // reported with the disk-space message.
                    throw new StepExecutionException(MessageFormat.format(rbundle.getString("INSUFF_DISK_SPACE_TO_COPY_URL_JAR"), (Object[])values));
                }

                // The downloaded jar is registered before the space check, so both the normal path
                // and cancel remove it.
                cloneAttr.addDownloadedJar(downloadedJar);

                if (!host.useRawDevices())
                {
                  //throw error message if system don't have enough space after copying.
                  if (!host.getVerifier().validateFiles())
                  {
                    throw new StepExecutionException(rbundle.getString("INSUFFICIENT_DISK_SPACE"));
                  }
                }
                jarFile = downloadedJar;
            }

            unjar(jarFile, host);

            // Deleted any downloaded jar
            cloneAttr.removeDownloadedJars(); 
        }
        catch (IOException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (VariableNotFoundException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (VariableFormatException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
    }

    /* ------------------------------------------------------------ *
     *           Functions for file copy                            *
     * ------------------------------------------------------------ */
    private void downloadDatafile(Host host, String remoteURL, String localLocation)
        throws MalformedURLException, IOException, InterruptedException
    {
        InputStream is = null;
        FileOutputStream os = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;        

        try {
            URL url = new URL(remoteURL);

            is = url.openStream();
            os = new FileOutputStream(localLocation);
            int bufferSize = MEGA_BYTE / 2;
            byte buf[] = new byte[bufferSize];
          int byteRead;
            bis = new BufferedInputStream(is, bufferSize);
            bos = new BufferedOutputStream(os, bufferSize);
            int readCntr = 0;          
        long totalBytesRead = 0;
            while ((byteRead = bis.read(buf, 0, bufferSize)) != -1) {
                readCntr += byteRead;
                // A progress unit is reported only after more than 2 MB has been read since the
                // last checkpoint. A download of N MB therefore uses about N/2 of the 300 units,
                // and the counter can go below zero for files over about 600 MB.
                if (readCntr > STATUS_CKPT_RD_CNT_FOR_URL) {
                    //check current process state; switch to interruped state if needed
                    host.checkCurrentThreadStatus();
                    readCntr = 0;
                    //report one downloaded chunk.            
                    progress(1); 
          // Because this counter is static, what one run subtracts here is still subtracted in the
          // next instance created in the same JVM.
          PROGRESS_UNIT_REMAINING--;                     
                }
                bos.write(buf, 0, byteRead);               
            }
            bos.flush();        
        } finally {
            try {
                if (is != null) is.close();
            } catch (IOException e) {}
            try {
                if (os != null) os.close();
            } catch (IOException e) {}
            try {
                if (bis != null) bis.close();
            } catch (IOException e) {}
            try {
                if (bos != null) bos.close();
            } catch (IOException e) {}
        }
    }

    /* ------------------------------------------------------------ *
     *           undo/cancel                                        *
     * ------------------------------------------------------------ */

    /**
     * <p>no-op</p>
     */
    public void undo() throws StepExecutionException
    {
        System.out.println("CloneDBUnjarringStep.undo()...");
    }

    /**
     * <p>Cancels the file unjarring by deleting all the unjarred files</p>
     */
    public void cancel(StepContext context) throws StepExecutionException
    {
        Host host = (Host)context;
        OsUtils util = OsUtilsBase.getOsUtils();
        // A null list means either that the step never started or that an earlier cancel has
        // already cleaned up.
        if (m_filesExtracted != null)
        {
            for (int i=0; i<m_filesExtracted.size(); i++)
            {
                util.deleteFile((String)m_filesExtracted.elementAt(i));
            }
        }
        // Deleted any downloaded jar
        host.getCloneAttributes().removeDownloadedJars(); 
        m_filesExtracted = null;

    }

    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }   

    private long getUnZippedFileSize(Host host)
    {
    	CloneAttributes cloneAttr = host.getCloneAttributes();
    	StorageAttributes storageAttr = host.getStorageAtributes();
    	
    	long size = 0;
        for (int i = 0; i < cloneAttr.m_datafiles.size(); i++)
        {
          size += ((CloneDatafileAttributes)cloneAttr.m_datafiles.elementAt(i)).getSize();
        }
        for (int i = 0; i < cloneAttr.m_tempfiles.size(); i++)
        {
          size += ((CloneTempfileAttributes)cloneAttr.m_tempfiles.elementAt(i)).getSize();
        }
		
		try {
			// Get all redo log groups in a database storage
			VboAttributesObject  attrRedoObjs[] = storageAttr.getAttributeList("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
            for (int i = 0; i < attrRedoObjs.length; i++) 
            {
            	VbogRedoLogGroupAttributes redoAttr = (VbogRedoLogGroupAttributes)attrRedoObjs[i];
                long fileSize = redoAttr.fileSize;
                // A unit value of 4 means the size is multiplied by 1024 to bring it to kilobytes,
                // matching the datafile sizes.
                if (4 == redoAttr.fileSizeUnit)
                    fileSize = fileSize * 1024L;
                
                VbogRedoLogGroupImpl redoLogGr = (VbogRedoLogGroupImpl)host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoAttr.name);
                // Each group counts once per member, since every member is a separate copy of the
                // file.
                size += (fileSize * redoLogGr.getMembers().length);
            }
		} catch (VboInsufficientInitException e) {
		}
		// sizes are in kilobytes; return the size in bytes
    	return (size * 1024);
    }
    
    /*
     *@param dest
     * raw device file name
     *@param current host state.
     * return the exit status of the offset tool, or -1 if it could not be run.
     *     
     */
    private int GetRawDeviceBlockOffset(String dest, Host host) 
    {
      String orclHome = host.getCommonAttributes().getOracleHome();
      // The destination is passed unquoted, so a path containing spaces splits into separate
      // arguments.
      String command = orclHome + File.separator + "bin" + File.separator + "offset " + dest;
      
      Runtime rt = Runtime.getRuntime();
      try {
          Process p = rt.exec(command);
          // The exit status is the result that the caller uses. -1 is reserved for a failure to
          // run the tool.
          return p.waitFor();
      } catch (InterruptedException irr) {
          return -1;          
      } catch (IOException ioe) {
          return -1;          
      }
    }       

    /*
     * returns true if the given file resolves to the folder itself or to a
     * location below it.
     */
    private static boolean isInsideFolder(File f, String folder) throws IOException
    {
      // Both sides go through getCanonicalPath, so "..", "." and symbolic links are resolved
      // before the prefix test is made.
      String base = new File(folder.replace('/', File.separatorChar)
          .replace('\\', File.separatorChar)).getCanonicalPath();
      String path = f.getCanonicalPath();
      // The separator is appended so that a sibling such as "/logs2" does not match a base of
      // "/logs".
      String prefix = base.endsWith(File.separator) ? base : base + File.separator;
      return path.equals(base) || path.startsWith(prefix);
    }
    
    /**
     * unjars a file into the locations specified in the metadata file
     */
    public void unjar (String fileName, Host host)
    throws IOException, StepExecutionException, InterruptedException,
           VariableNotFoundException, VariableFormatException
    {
       	// Get the mapping (metadata) for unjarring from the attributes
        Hashtable idNameMapping = null;      
        // if RAW Devices are used then we need to put the file into some temporary
        // location since there is no way to copy ZIP/JAR entries to the RAW devices
        // so at the point of copying we need to get device name from mapping
        idNameMapping = host.getClonejarFiles();

        long totalSize = getUnZippedFileSize(host);
        // PROGRESS_UNIT_REMAINING is what the download left over, so unjarring reports about that
        // many units in total. For example, 8 GB of content with 300 units left gives about 28 MB
        // per unit. The max(…,1) avoids dividing by zero when the download used up every unit, and
        // the value can go negative once the count drops below zero.
        int incrementSize = (int)(totalSize / Math.max(PROGRESS_UNIT_REMAINING, 1));
      
        long totalBytesRead = 0;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        ZipInputStream zin = null;        
        OsUtils util = OsUtilsBase.getOsUtils();

        try
        {
            int readSize = 16384;
            bis = new BufferedInputStream(new FileInputStream(fileName), 2 * readSize); 
            zin = new ZipInputStream(bis);
            
            ZipEntry zen = null;
            byte b[] = new byte [readSize];
            // The thread status is checked once per entry, and also every 2048 bytes within an
            // entry, so a cancel takes effect both between and inside large files.
            while ((zen = zin.getNextEntry()) != null)
            {
                String  str = null;
                String dstRawDevice = null;
                String tempFolder = null;

                //check current process state; switch to interruped state if needed
                host.checkCurrentThreadStatus();
                
                // assume that without RAW Devices the name of ZIP entry is a system file or directory
                // and name of ZIP entry has file separator as in mapping table
                if (host.useRawDevices()) 
                {
                  // replace the name of the unzipped file into some temp name
                  tempFolder = host.getCommonAttributes().getLoggingFolder();
                  str = tempFolder + File.separator + zen.getName();
                  // and take name of the RAW devices and copy file content to it
                  dstRawDevice = (String)idNameMapping.get(zen.getName());
                  Trace.out("temporary file name = " + str);
                }
                else 
                {
                  str = (String)idNameMapping.get(zen.getName());
                }

                // skip entries that have no mapping
                if ( str == null) continue;
                //replace the variables in the file folder
                str = host.getCommonAttributes().replaceVariables(str);
              
                // replace both forward and reverse slash to the target machine format
                // forward or backward
                str = str.replace('/', File.separatorChar);
                str = str.replace('\\', File.separatorChar);

                File f = new File(str);
                // skip temporary entries that resolve outside the logging folder
                if (tempFolder != null &&
                    !isInsideFolder(f, host.getCommonAttributes().replaceVariables(tempFolder)))
                {
                    Trace.out("skipping entry " + zen.getName());
                    continue;
                }
                // A mapped path ending in a separator has an empty name and is treated as a
                // directory.
                if (f.getName().length() == 0)
                {
                    // create directory tree as specified
                    f.mkdirs();
                }
                else
                {
                    // f.getParent() is null for a bare file name with no directory part, and new
                    // File(null) would then throw.
                    File pf = new File(f.getParent());
                    //create parent directory
                    pf.mkdirs();
                    
                    // The streams are held in fields of the method so the finally block can close
                    // the streams of the last entry if a read or write throws.
                    fos = new FileOutputStream(str);
                    bos = new BufferedOutputStream(fos, 2 * readSize);
                    
                    // Copy the contents to the output stream
                    int byteRead = 0;
                    int readCntr = 0;

                    try
                    {
                      while ((byteRead = zin.read(b)) != -1 )
                      {
                          readCntr += byteRead;
                          if (readCntr > STATUS_CKPT_RD_CNT)
                          {
                              //check current process state; switch to interruped state if needed
                              host.checkCurrentThreadStatus();
                                  readCntr = 0;
                          }
                          totalBytesRead += byteRead;
                          // This is compared against an int increment. When the total content is
                          // smaller than the units left, incrementSize is 0, and progress is then
                          // reported on every read.
                          if (totalBytesRead >= incrementSize)
                          {
                              //report one piece has been copied.
                              progress(1);
                              // The overshoot is carried into the next piece instead of being
                              // dropped, so the pieces reported track the bytes actually written.
                              totalBytesRead -= incrementSize;
                          }
                          bos.write(b, 0, byteRead);
                      }
                    }
                    catch (EOFException ee) {}

                    bos.flush();
                    bos.close();
                    fos.close();
                    
                    // With raw devices the entry is first written to a temporary file and then
                    // copied onto the device, because zip content cannot be written to the device
                    // directly.
                    if (host.useRawDevices())
                    {
                        String srcFile = str;
                        String dstFile = dstRawDevice;
                        int ddBS = readSize;
                      
                        String cmd = null;
                        String[] cmdArray = null;
                        if (dstFile != null) 
                        {
                          // at this point there is a distinction between UNIX and NT
                          // on UNIX we should use dd but on NT OCopy
                          if (OsUtilsBase.isUnix()) 
                          {
                            //make sure readSize is multiple of 512
                            if (ddBS % 512 != 0)
                              ddBS = (ddBS/512)*512;
                            if (ddBS < MEGA_BYTE)
                              ddBS = MEGA_BYTE;
                            cmd = "dd bs=" + ddBS + " if=" + srcFile + " of=" + dstFile;
                            // On AIX the block size is set to 4096, and the exit status of the
                            // offset tool is used as the seek count in blocks. If the tool failed,
                            // the offset falls back to 0.
                            if (System.getProperty("os.name").equals("AIX"))
                            {
                                int offset = GetRawDeviceBlockOffset(dstFile, host);                                
                                if (offset == -1)
                                {                                  
                                  System.out.println("Getting Raw Device offset failed");
                                  offset = 0;
                                }
                                ddBS = 4096;
                                cmd = "dd bs=" + ddBS + " if=" + srcFile + " of=" + dstFile + " seek=" + offset;
                            }                      
                          } 
                          else 
                          {
                              String ocopy = host.getCommonAttributes().getOracleHomeObject().getOCopyCmd();
                              cmd = ocopy + " " + srcFile + " " + dstFile;
                              cmdArray = new String[] { ocopy, srcFile, dstFile };
                          }
                          Trace.out("Trying to execute cmd=" + cmd);
                          
                          Runtime rt = Runtime.getRuntime();
                          int status=0;
                          try
                          {
                              Process p = (cmdArray != null) ? rt.exec(cmdArray) : rt.exec(cmd);
                              status = p.waitFor();
                          }
                          catch (InterruptedException ie)
                          {
                            Trace.out(ie);
                            util.deleteFile(srcFile);
                            throw ie;
                          }
                          catch (IOException ioe)
                          {
                            Trace.out(ioe);
                            status = -1;
                          }
                          // status is -1 when the command could not be started; only a zero
                          // status counts as a completed copy.
                          if (status == 0)
                               progress(10); // do other progress reporting
                          Trace.out("copied status = " + status);
                          if (status != 0)
                          {
                              util.deleteFile(srcFile);
                              throw new StepExecutionException("Copy of " + srcFile + " to " + dstFile + " failed, status = " + status);
                          }
                        }

                        // at the end delete the unzipped temporary file
                        util.deleteFile(srcFile);
                    }
                    // On the raw-device path this records the temporary path, which has already
                    // been deleted, rather than the device. cancel then deletes only that path.
                    m_filesExtracted.addElement(str);
                }
                zin.closeEntry(); 
           }
           zin.close();
           bis.close();
        }
        finally 
        {
          try 
          {
            if (bos != null)
              bos.close();
          }
          catch(Exception e) {}
          try 
          {
            if (fos != null)
              fos.close();
          }
          catch(Exception e) {}          
          try 
          {
            if (bis!=null)
              bis.close();          
          }
          catch(Exception e) {}
          try 
          {
            if (zin!=null)
              zin.close();          
          }
          catch(Exception e) {}            
        }
    }
}

/*
 * Packages the files gathered for a clone template into one zip-format jar, with one entry per
 * file id, and reports progress as each file is copied. executeImpl refuses to overwrite an
 * existing jar unless replacement is allowed, resolves variables in the jar path, and then calls
 * generateJar. generateJar copies each file, checking the thread status between and during copies
 * so a cancelled clone can stop. When OFA is enabled for the template, it then rewrites datafile,
 * tempfile and redo log member paths to the datafile folder in variable form. cancel deletes a jar
 * left at the target path and clears the datafile and tempfile lists held in the shared clone
 * attributes.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

/*  Step that writes the clone data files into a jar.
 */
public final class CloneDataJarringStep extends Step 
{ 
   /**
    * PROGRESS_UNIT is the relative progress that is added to the total progress by
    * this step.
    */
    protected static final int PROGRESS_UNIT=300;
    private static final String LOG_FILE_NAME = "CloneDataGathering.log";

    /**
     * The constructor for CloneDataJarringStep.
     */
    public CloneDataJarringStep() 
    {
       // Registers the step id, its display string and a share of 300 units of overall progress
       // with the base step.
       super(DBCAStepID.CLONE_DATA_JARRING, DBCAStepID.getString("CLONE_DATA_JARRING"),PROGRESS_UNIT);
    }

    /**
    * The step is never reported as done.
    */
    public boolean done()     { return false; }

    /**
     * Execute the step. Writes the clone jar, failing if the jar already
     * exists and may not be replaced.
     * 
     * @see Step#undo
     */
    protected void executeImpl(StepContext context) throws StepExecutionException, 
                                                InterruptedException
    {
        // The context is cast to Host, which supplies the clone attributes, template name and
        // variable replacement used below.
        Host host = (Host)context;
        
        try {
        	CloneAttributes cloneAttr = host.getCloneAttributes();
        	// The path still holds variables here, so the error message shows it unresolved, while
        	// generateJar receives the resolved path.
        	String jarFile = cloneAttr.m_jarFileLocation + cloneAttr.m_jarFileName ;
        	// The check applies only when m_bReplace is off and validateCloneJar returns false;
        	// with m_bReplace set, FileOutputStream simply overwrites any existing file.
        	if (!cloneAttr.m_bReplace && !host.validateCloneJar()) 
        	{
                ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
                String[] values = { host.getTemplateName(), jarFile };
                throw new StepExecutionException(MessageFormat.format(rbundle.getString("CLONE_TEMPLATE_FAILURE_JAR_EXISTS"), 
                						(Object[]) values));
            }
            generateJar(host.getCommonAttributes().replaceVariables(jarFile), host);
        }
        catch ( IOException e )
        {
            System.out.println(e);
            e.printStackTrace();
            throw new StepExecutionException(e.getMessage());
        }
        catch(VariableNotFoundException vnfe){ throw new StepExecutionException(vnfe.getMessage()); }
        catch(VariableFormatException vfe){ throw new StepExecutionException(vfe.getMessage()); }
    }

    /**
     * This method will be used to undo the effect of the executeImpl</br>
     * method on undoable steps </br>
     * 
     * @see #executeImpl
     */
    public void undo() throws StepExecutionException
    {
        System.out.println("CloneDataJarringStep.undo()...");
    }

    /**
    * Cleanup method</br>
    * 
    * @throws StepExecutionException
    */
    public void cancel(StepContext context) throws StepExecutionException
    {
        Host host = (Host) context;
        CloneAttributes cloneAttr = host.getCloneAttributes();
        try                                                  
        {                                                                                     		
            if (cloneAttr.m_jarFileName != null)
            {
                File jarFile = new File(host.getCommonAttributes().replaceVariables(
                							cloneAttr.m_jarFileLocation + cloneAttr.m_jarFileName) );
                // A directory at the jar path is left alone; only an existing non-directory file
                // is removed, such as a partly written jar.
                if (jarFile.isDirectory() != true) 
                {
                    if (jarFile.exists())
                    {
                        jarFile.delete();
                    } 
                }
            }
            
            // These lists are cleared even when no jar name is set.
            cloneAttr.m_datafiles.removeAllElements();
            cloneAttr.m_tempfiles.removeAllElements();
        }
        catch(VariableNotFoundException vnfe){ throw new StepExecutionException(vnfe.getMessage()); }
        catch(VariableFormatException vfe){ throw new StepExecutionException(vfe.getMessage()); }
    }
    
    /**
     * Return the step log file name.
     * 
     * @return    The step log file name.
     */
    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }
    
    /**
     * Bytes read from a file between thread status checks. With the minimum 2048-byte buffer a
     * check runs on every second full read (2048 is not above the limit, 4096 is); with any larger
     * buffer it runs on every full read.
     */
    private static int STATUS_CKPT_RD_CNT = 2048;
    /**
     * Method invoked to generate the Jar  File.
     * @param 	jarFileName The File Name into which the Jar will be written.
     * @param	host The host providing the files and storage attributes
     * @throws	IOException
     * @throws	InterruptedException, if the Cloning is cancelled
     */
    private void generateJar(String jarFileName, Host host) throws IOException, InterruptedException 
    {
        Hashtable idNameMapping = null;
    	// Maps each file id, which becomes the jar entry name, to the full path of the file to
    	// copy.
    	idNameMapping = host.getClonejarFiles();
    	boolean bOFAEnabled = host.isOFAInTemplateEnabed();
    	String fileDestination = host.getCommonAttributes().getDatafileFolderInVars();
        
        ZipOutputStream zipStrm = new ZipOutputStream(new FileOutputStream(jarFileName));
        
        // Splits the 300 units evenly across the files and turns one file's share into a
        // percentage. With 4 files that is 75 units and 25 percent; with 7 files it is 42 units
        // and 14 percent, so integer rounding can leave the total below 100.
        int progressPerFile = PROGRESS_UNIT / idNameMapping.size();
        int percentPerFile =  progressPerFile * 100 /PROGRESS_UNIT  ;        
        try
        {
            /* Write the files in the jar, one entry per file id.
             */
            Enumeration ids = idNameMapping.keys();
            while (ids.hasMoreElements())
            {
            	host.checkCurrentThreadStatus();
          
            	String id = (String) ids.nextElement() ;
                String name =  (String) idNameMapping.get(id) ;

                long uncompressedSize = new File(name).length();    
                InputStream fileInStream = new BufferedInputStream(new FileInputStream(name));
                String fileName = name.substring(name.lastIndexOf(CommonAttributes.FILE_SEPARATOR) + 1);

                // The entry is named by the id rather than by the file's own name.
                ZipEntry entry = new ZipEntry(id);    
                zipStrm.putNextEntry(entry) ;
                
                // The buffer gets one byte per KB of file, clamped to a range. A 1 MB file gives
                // 1024, raised to 2048; a 10 MB file gives 10240; a 100 MB file gives 102400,
                // capped at 16384.
                int readSize = (int) (uncompressedSize / 1024);
                // Use a buffer no smaller than 2K and no larger than 16K.
                if (readSize < 2048)
                    readSize = 2048;
                if (readSize > 16384)
                    readSize = 16384;
                byte[] byteArray = new byte[readSize];                        
                int readBytes = 0;
                int readCntr = 0;
                try
                {
                    while ((readBytes = fileInStream.read(byteArray)) != -1) 
                    {
                        readCntr += readBytes;
                        
                        if (readCntr > STATUS_CKPT_RD_CNT)
                        {
                            host.checkCurrentThreadStatus();
                            readCntr = 0;
                        }
                        
                        zipStrm.write(byteArray, 0, readBytes);
                    } 
                }                
                finally
                {
                    // Runs even when a read or a status check throws, so the source file is closed
                    // and the entry completed before the outer finally closes the zip.
                    fileInStream.close();
                    zipStrm.flush();
                    zipStrm.closeEntry();
                }
                 
                // Increment the progress by per File Percentage
                progressByPercentage(percentPerFile);
            }
            // The paths are rewritten only after every entry has been written; an exception during
            // copying skips this block.
            if (bOFAEnabled)
            {
                //Update  datafiles and tempfiles
                CloneAttributes cloneAttr = host.getCloneAttributes();
        		Vector datafiles = cloneAttr.m_datafiles;
        		Vector tempfiles = cloneAttr.m_tempfiles;
        		for (int i = 0; i < datafiles.size(); i++)
				{
				    CloneDatafileAttributes datafile = (CloneDatafileAttributes)datafiles.elementAt(i);
				    // Prefixes the bare file name with the datafile folder; setName then splits
				    // the result again at its last separator.
				    datafile.setName(fileDestination + datafile.m_name);
				}
				for (int i = 0; i < tempfiles.size(); i++)
				{
				    CloneTempfileAttributes tempfile = (CloneTempfileAttributes)tempfiles.elementAt(i);
				    tempfile.setName(fileDestination + tempfile.m_name);
				}
                //Update Redolog files
                StorageAttributes storageAtributes = host.getStorageAtributes();
                String[] redoLogGrNames = storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
                for (int i = 0; i < redoLogGrNames.length; i++)
                {
                    try
                    {
                        VbogRedoLogGroupImpl redoLogGr = (VbogRedoLogGroupImpl)host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoLogGrNames[i]);
                        VbogRedoLogMember[] members = redoLogGr.getMembers();
                        for (int j=0;j < members.length;j++)
                        {
                            // Only the member's filepath is replaced with the datafile folder.
                            members[j].filepath = fileDestination;
                        }
                    }
                    catch (VboInsufficientInitException e)
                    {
                        // Wrapped as IOException so that executeImpl's IOException handler turns
                        // it into a step failure.
                        throw new IOException(e.getMessage());
                    }
                }
            }
        }
        finally
        {
            // Closing in finally finishes the zip stream even on failure; cancel can then delete
            // the file that was left behind.
            zipStrm.close();
        }
    } 

}

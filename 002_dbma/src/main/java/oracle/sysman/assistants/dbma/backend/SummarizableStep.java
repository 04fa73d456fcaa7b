/*
 * Runs every step's real work through one wrapper that records a summary entry (name, log file,
 * status and detail lines) in a static list shared by all instances. It then renders all recorded
 * entries as an HTML results page, written through LogFileMgr to UpgradeResults.html in the
 * logging folder. executeImpl creates the entry, registers the step as error listener and calls
 * the subclass's executeStepImpl. It fills in a status only if setUpgradeStatus has not already
 * set one. The page is written whenever a step throws, and after a normal finish only once
 * genSummaryAfterDone has set the static flag. Entries build up across steps until resetSummary
 * drops the list.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.component.SubComponent;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;

public abstract class SummarizableStep extends Step
{

    private StringBuffer m_strBuf;

    /**
     * Created lazily by executeImpl and set to null by resetSummary; genSummary and
     * isAnyStepFailed iterate it, so they may only run after some step has entered executeImpl
     * since the last reset.
     */
    private static Vector sm_stepSummaries = null;
    /**
     * Static, so one call to genSummaryAfterDone from any step makes every later successful step
     * rewrite the page; nothing here clears it.
     */
    static private boolean sm_bGenSummary = false;

    private static final String SUMMARY_LOG = "UpgradeResults.html";

    private static final String DETAIL_LINK_STR            = "*";
    private static final String UPGRADE_DETAIL_HREF        = "upgrade_detail";
    /**
     * Codes accepted by setUpgradeStatus; any other value leaves the status as it was.
     */
    public static final short SKIPPED = 0;
    public static final short FAILED  = 1;
    protected static final short SUCCESSFUL = 2;

    /**
     * Entry for this instance's latest run; null before the first executeImpl, which is why the
     * accessors below check it, while setLogFile expects it to be set.
     */
    private StepSummary    m_currStepSumm = null;

    /**
     * Constructs a summarizable step.
     * @param ID the step identifier
     * @param nameKey the key to look up the friendly name of this summarizable step
     * in the string resource file
     */
    public SummarizableStep(StepID ID, String nameKey, String opKey, int weight)
    {
        super(ID,nameKey,opKey,weight);
    }

     public SummarizableStep(StepID ID, String nameKey, int weight)
    {
        super(ID,nameKey,weight);
    }

    /**
     * Here we do the housekeeping work and call executeStepImpl to
     * delegate to the actual work
     */
    final protected void executeImpl(StepContext context)
                              throws StepExecutionException,
                                     InterruptedException
    {
        // Also rebuilds the list after resetSummary has nulled it.
        if(sm_stepSummaries == null)
            sm_stepSummaries = new Vector();

        m_strBuf = new StringBuffer();

        // The entry is added before the work runs, so a step that throws still gets a row; its
        // status starts null so the code below can tell whether the subclass already chose one.
        m_currStepSumm = new StepSummary(getName(), getStepLogFile());
        sm_stepSummaries.addElement(m_currStepSumm);

        ResourceBundle strBundle = BackendResource.getBackendResource().getStringResource();

        // Add the current step as a listener to all the errors during its
        // execution
        // ///////////////////////////////////////////////////////////////
        StepErrorHandler errHandler = context.getStepErrorHandler();
        Trace.out("Set Error Listener in SummarizableStep...");
        errHandler.setErrorListener(this);

        try
        {
            executeStepImpl(context);
            Trace.out("execute impl:" + getName() + " = DONE Sucessfully");
        }
        catch (StepExecutionException e)
        {
            // A StepExecutionException becomes Skipped when isStepSkipped says so and Failed
            // otherwise, but only if no status was set during the step, so a value from
            // setUpgradeStatus wins.
            if (isStepSkipped() == true)
            {
                Trace.out("execute impl:" + getName() + " = Skipped");

                if(m_currStepSumm.m_status == null)
                {
                    m_currStepSumm.setStatus(strBundle.getString("STATUS_SKIPPED"));
                }
            }
            else
            {
                Trace.out("execute impl:" + getName() + " = FAILED");

                if(m_currStepSumm.m_status == null)
                {
                    m_currStepSumm.setStatus(strBundle.getString("STATUS_FAILED"));
                }
            }
            // On any failure the page is written regardless of sm_bGenSummary, and then the
            // original exception is rethrown.
            genSummary((CompManager)context);
            Trace.out(e);
            Trace.out("Throwing exception e from SummarizableStep");
            throw e;
        }
        catch (InterruptedException e)
        {
            if(m_currStepSumm.m_status == null)
            {
                m_currStepSumm.setStatus(strBundle.getString("STATUS_FAILED"));
            }
            genSummary((CompManager)context);
            Trace.out(e);
            throw e;
        }
        catch(Exception e)
        {
            // Any other exception, such as a runtime one, is recorded as Failed and rethrown as a
            // StepExecutionException that keeps only the message.
            if(m_currStepSumm.m_status == null)
            {
                m_currStepSumm.setStatus(strBundle.getString("STATUS_FAILED"));
            }
            genSummary((CompManager)context);
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }

        // Normal completion: a step that reports itself skipped gets Skipped, otherwise Succeeded,
        // again only when no status was set earlier.
        if(m_currStepSumm.m_status == null)
        {
            if (isStepSkipped() == true)
            {
                m_currStepSumm.setStatus(strBundle.getString("STATUS_SKIPPED"));
            }
            else
            {
                m_currStepSumm.setStatus(strBundle.getString("STATUS_SUCC"));
            }
        }
        if (canIprintSummary())
        {
            genSummary((CompManager)context);
        }
    }

    /**
     * generate post upgrade summary
     *
     * @param compManager current CompManager
     */
    private void genSummary(CompManager compManager) throws StepExecutionException
    {
        // Builds the whole page in one buffer and writes it once at the end. The order is banner
        // message, compManager's summary text, step table, per-step details, parameter summary,
        // then the rename, move, custom-script and EM sections.
        Trace.out("Inside generate Post Upgrade Summary");
        StringBuffer sbuf = new StringBuffer();
        ResourceBundle strBundle = BackendResource.getBackendResource().getStringResource();

        String EOF       = "\n";
        String title4Hd  = "<FONT FACE=\"ARIAL\" COLOR=\"#336699\" SIZE=\"4\">";
        String title4HdEnd  = "</FONT>";
        String TDStyle   = "<TD BGCOLOR=\"#f7f7e7\"><FONT FACE=\"ARIAL\" SIZE=\"2\">" + EOF;
        String TDStyleEnd   = "</FONT></TD>" + EOF;
        String THStyle   = "<TH ALIGN=\"LEFT\" BGCOLOR=\"#cccc99\" >" +
            "<FONT FACE=\"ARIAL\" COLOR=\"#336699\" SIZE=\"2\">";
        String THStyleEnd   = "</FONT></TH>" + EOF;
        String tableNoBd = "<table BORDER=\"0\" WIDTH=\"100%\" NOSAVE>" + EOF;
        String tableBdEnd= "</table>" + EOF;

        sbuf.append("<center><b><font size=+2><a NAME=\"top\"></a>" +
                    strBundle.getString("RESULT_PAGE_TITLE") +  "</font></b></center>");

        // A skipped component is checked first, so its banner is shown even if a step also failed;
        // the failure banner appears only when no component was skipped.
        if (compManager.isAnyCompSkipped())
        {
          Object[] msgs = new String[1];
          // The placeholder becomes a link to the detail heading anchored below; the same array is
          // reused for the console text, which takes the logging folder instead.
          msgs[0] = "<a href=\"#" + UPGRADE_DETAIL_HREF + "\">" + strBundle.getString("UPGRADE_DETAIL_TITLE_LINK") + "</a>";
          sbuf.append("<br>" + MessageFormat.format(strBundle.getString("DB_UP_MSG_SUCC_WITH_SKIP"), msgs) + "<br>");
          if (!compManager.isSilentMode())
          {
              msgs[0] = compManager.getLoggingFolder(); 
              Trace.traceToStdOut(MessageFormat.format( strBundle.getString("DB_UP_MSG_SUCC_WITH_SKIP_CONSOLE"), msgs));
          }
        }
        else if (isAnyStepFailed())
        {
            Object[] msgs = new String[1];
            msgs[0] = "<a href=\"#" + UPGRADE_DETAIL_HREF + "\">" + strBundle.getString("UPGRADE_DETAIL_TITLE_LINK") + "</a>";
            String failureMsg = strBundle.getString("DB_UP_MSG_FAILURE");
            // When mode 1 is not set, the ASM message keys replace the database ones, both on the
            // page and on the console.
            if(!compManager.isModeSet(1))
                failureMsg = strBundle.getString("ASM_MSG_FAILURE");
            sbuf.append("<br>" + MessageFormat.format( failureMsg, msgs) + "<br>");
            if (!compManager.isSilentMode())
            {
                failureMsg = strBundle.getString("DB_UP_MSG_FAILURE_CONSOLE");
            if(!compManager.isModeSet(1))
                failureMsg = strBundle.getString("ASM_MSG_FAILURE_CONSOLE");

                msgs[0] = compManager.getLoggingFolder();
                Trace.traceToStdOut(MessageFormat.format( failureMsg, msgs));
            }
        }
        else
        {
            Trace.out("COMP NOT SKIPPED NEITHER FAILED");
            String succMssg = strBundle.getString("DB_UP_MSG_SUCC");
            Trace.out("Is DB Upgrade mode set:=" + compManager.isModeSet(1));
            if(!compManager.isModeSet(1))
                succMssg =  strBundle.getString("ASM_UPG_MSG_SUCC");

            sbuf.append("<br>" + succMssg + "<br>");
            // Unlike the other two branches, this console line is written whatever isSilentMode
            // returns.
            Trace.traceToStdOut(strBundle.getString("DB_UP_MSG_SUCC"));
        }
        sbuf.append(compManager.getSummaryText(1));
        sbuf.append(title4Hd);

        // Anchor target of the links built in the banner messages above.
        sbuf.append("<br><a NAME=\"" + UPGRADE_DETAIL_HREF + "\"></a>" + strBundle.getString("UPGRADE_DETAIL_TITLE"));
        sbuf.append(title4HdEnd);
        Object[] msgs = new String[1];
        msgs[0] = compManager.getLoggingFolder();
        sbuf.append("<br>" + MessageFormat.format(strBundle.getString("MIG_COMPLETION"), msgs) + "<br>");

        sbuf.append(tableNoBd);
        sbuf.append("<tr>\n");
        sbuf.append(THStyle);
        sbuf.append(strBundle.getString("STEP_NAME"));
        sbuf.append(THStyleEnd);
        sbuf.append(THStyle);
        sbuf.append(strBundle.getString("LOG_FILE_NAME"));
        sbuf.append(THStyleEnd);
        sbuf.append(THStyle);
        sbuf.append(strBundle.getString("STATUS"));
        sbuf.append(THStyleEnd);
        sbuf.append("</tr>\n");

        StepSummary summ = null;
        Vector detailSteps = new Vector();
        // One row per recorded entry, in execution order. The log column shows only the file name,
        // so "/logs/step.log" is shown as "step.log". An entry with detail lines gets its status
        // linked to an anchor named after the step, marked with "*", and is queued for the detail
        // section.
        for(int i = 0; i < sm_stepSummaries.size(); i++)
        {
            summ = (StepSummary)sm_stepSummaries.elementAt(i);
            Trace.out("Generating Summary for:=" + summ.m_name + " ,status is:=" + summ.m_status);
            sbuf.append("<tr>\n");
            sbuf.append(TDStyle);
            sbuf.append(summ.m_name);
            sbuf.append(TDStyleEnd);

            sbuf.append(TDStyle);
            sbuf.append(new File(summ.m_logfile).getName());
            sbuf.append(TDStyleEnd);
            if(summ.m_details.size() > 0)
            {
                sbuf.append(TDStyle);
                sbuf.append("<a href=\"#" + summ.m_name + "\">" + summ.m_status + "</a>" + DETAIL_LINK_STR);
                sbuf.append(TDStyleEnd);
                detailSteps.addElement(summ);
            }
            else
            {
                sbuf.append(TDStyle);
                sbuf.append(summ.m_status);
                sbuf.append(TDStyleEnd);
            }
            sbuf.append("</tr>");
        }
        // Components returned by getManualUpgradableComps get a row with an empty log column and a
        // status built from MANUAL_COMP_STATUS and getManualString.
        Enumeration manualComps = compManager.getManualUpgradableComps();
        while(manualComps.hasMoreElements())
        {
            SubComponent comp = (SubComponent) manualComps.nextElement();
            sbuf.append("<tr>\n");
            sbuf.append(TDStyle);
            sbuf.append(comp.getName());
            sbuf.append(TDStyleEnd);
            sbuf.append(TDStyle);
            sbuf.append("");
            sbuf.append(TDStyleEnd);
            msgs = new String[1];
            msgs[0] = compManager.getManualString(comp);
            String status = MessageFormat.format(strBundle.getString("MANUAL_COMP_STATUS"),msgs);
            sbuf.append(TDStyle);
            sbuf.append(status);
            sbuf.append(TDStyleEnd);
            sbuf.append("</tr>");
        }
        sbuf.append(tableBdEnd);
        sbuf.append("<br>");

        // A failing initSummaryFile is only traced; the page is still built and the write at the
        // end goes through addToSummaryImpl's error handling.
        LogFileMgr summaryLog = LogFileMgr.getLogFileMgr();
        try
        {
             summaryLog.initSummaryFile(compManager.getLoggingFolder() + File.separator + SUMMARY_LOG, 
                                      false);
        }
        catch (IOException e)
        {
            Trace.out("Exception while init summary file");
        }

        // Detail sections appear only if some entry has detail lines; each opens with the anchor
        // the table links to, lists the lines in monospace and ends with getTopHref's markup.
        if (detailSteps.size() > 0)
        {
            sbuf.append(DETAIL_LINK_STR + strBundle.getString("SOME_DETAIL"));
            sbuf.append("<br><font size=+1>" + strBundle.getString("UPGRADE_STEPS_PERF_TITLE") +
                        "</font>");
            for(int i = 0; i < detailSteps.size(); i++)
            {
                summ = (StepSummary)detailSteps.elementAt(i);
                sbuf.append("<br><a NAME=\"" + summ.m_name + "\"></a><b>" + summ.m_name + "</b>");
                for (int j = 0; j < summ.m_details.size(); j++)
                {
                    sbuf.append("<br><tt>" + summ.m_details.elementAt(j) + "</tt>");
                }
                sbuf.append(summaryLog.getTopHref());
            }
            sbuf.append("<br>");
            sbuf.append("<br>&nbsp;");
        }


        String initParamSummary = compManager.getParameterSummary(1);
        // The parameter summary is included only when it is non-null and not blank after trimming.
        if(initParamSummary != null && !"".equals(initParamSummary.trim()))
        {
          sbuf.append(initParamSummary);
          sbuf.append(summaryLog.getTopHref());
          sbuf.append("<br>");
        }

        compManager.appendRenameDatabaseSummary(sbuf);
        compManager.appendMoveDatabaseFilesSummary(sbuf);
        if (!compManager.getCloneAttributes().getRenameDatabase() && compManager.getCloneAttributes().getMoveDatabaseFiles()) 
        {
        }
        compManager.appendCustomScriptSummary(sbuf, 1);
        compManager.appendEMSummary(sbuf);
        if ((compManager.getCustomScripts() != null && compManager.getCustomScripts().length > 0) ||
          compManager.getCommonAttributes().isEMConfigSelected())
        {   
        }
        sbuf.append("</body></html>");

        // Called on every genSummary, so the file gets the page rendered from all entries recorded
        // so far.
        addToSummaryImpl(sbuf.toString());
    }

    /**
     * Clears the collected step summaries.
     */
    protected void resetSummary()
    {
        // Drops the list instead of emptying it; the next executeImpl creates a fresh one, and
        // until then genSummary and isAnyStepFailed cannot be used.
        sm_stepSummaries = null;
    }

    /**
     * executeStepImpl gets called from the executeImpl in Summarizable step
     *
     **/

    abstract protected void executeStepImpl(StepContext context)
                              throws StepExecutionException,
                                     InterruptedException;

    /**
     * Ignored before the first run; lines added here make this step's status a link in the table
     * and are listed in its detail section.
     */
    public final void addDetail(String str)
    {
        if (m_currStepSumm != null)
            m_currStepSumm.addDetail(str);
    }

    /**
     * Returns the resource-bundle text, not a code; null before the first run or while a running
     * step has no status yet.
     */
    public String getStatus()
    {
        if (m_currStepSumm != null)
        {
            return m_currStepSumm.getStatus();
        }
        else
        {
            return null;
        }
    }

    /**
     * isAnyStepFailed method
     */
    protected boolean isAnyStepFailed()
    {
        // Compares the stored texts with the bundle's texts, so a Skipped entry counts as failed
        // too; for example, statuses Succeeded then Skipped give true.
        ResourceBundle strBundle = BackendResource.getBackendResource().getStringResource();
        String failedStr = strBundle.getString("STATUS_FAILED");
        String skippedStr = strBundle.getString("STATUS_SKIPPED");
        String stepStatus = null;

        StepSummary summ = null;

        for (int i = 0 ; i < sm_stepSummaries.size(); i++)
        {
            summ = (StepSummary) sm_stepSummaries.elementAt(i);
            if (summ != null)
            {
                Trace.out("isAnyStepFailed for:=" + summ.m_name + " ,status is:=" + summ.m_status);
                stepStatus = summ.m_status;
                if (stepStatus.equals(failedStr) || stepStatus.equals(skippedStr))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks only this instance's entry, with the same rule that Skipped counts as failed; it
     * returns false if the step never ran.
     */
    public boolean isStepFailed()
    {
        ResourceBundle strBundle = BackendResource.getBackendResource().getStringResource();
        String failedStr = strBundle.getString("STATUS_FAILED");
        String skippedStr = strBundle.getString("STATUS_SKIPPED");
        if (m_currStepSumm != null)
        {
            String stepStatus = m_currStepSumm.getStatus();
            Trace.out("isStepFailed for:=" + m_currStepSumm.m_name + " status:=" + stepStatus);
            if (stepStatus.equals(failedStr) || stepStatus.equals(skippedStr))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Because executeImpl fills the status only when it is null, a value set here while
     * executeStepImpl runs becomes the final status.
     */
    public final void setUpgradeStatus(int status)
    {
        Trace.out("**++Set Upgrade status to:=" + status);
        if(m_currStepSumm == null)
            return;
        ResourceBundle strBundle = BackendResource.getBackendResource().getStringResource();
        switch(status)
        {
            case SKIPPED:
                m_currStepSumm.setStatus(strBundle.getString("STATUS_SKIPPED"));
                break;
            case FAILED:
                m_currStepSumm.setStatus(strBundle.getString("STATUS_FAILED"));
                break;
            case SUCCESSFUL:
                m_currStepSumm.setStatus(strBundle.getString("STATUS_SUCC"));
                break;
        }
    }

    /**
     * If the write fails, the user is shown a message naming the page text and summary file. A
     * StepExecutionException is thrown only when showMessage returns 5; otherwise the failure is
     * swallowed.
     */
    private void addToSummaryImpl(String msg)
                   throws StepExecutionException
    {
        LogFileMgr summaryLog = LogFileMgr.getLogFileMgr();
        try
        {
            summaryLog.writeToSummary(msg);
        }
        catch (Exception e)
        {
            ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
            Object[] msgs = new String[2];
            msgs[0] = msg;
            msgs[1] = summaryLog.getSummaryFile();
            if (getMessageHandler().showMessage(
                                     MessageFormat.format(
                                        msgBundle.getString("CANNOT_WRITE_TO_SUMMARY_LOG"),
                                        msgs),
                                     1,
                                     3,
                                     4) ==
                                                        5)
            {
                throw new StepExecutionException();
            }
        }
    }

    /**
     * Inner entry class; genSummary and isAnyStepFailed read its fields directly. m_status stays
     * null until a status is set.
     */
    class StepSummary
    {
        String m_name;
        String m_logfile;
        Vector m_details;
        String m_status;

        public StepSummary(String name, String logfile)
        {
            m_name = name;
            m_logfile = logfile;
            m_details = new Vector();
        }

        public void addDetail(String str)
        {
            m_details.addElement(str);
        }

        public void setStatus(String str)
        {
            m_status = str;
        }

        public String getStatus()
        {
           return m_status;
        }

        /**
         * Changes the name shown in the table the next time the page is generated.
         */
        public void setLogFile(String logFile)
        {
            m_logfile = logFile;
        }
    }

    /**
     * Enables generating the summary after the step is done.
     */
    protected void genSummaryAfterDone()
    {
        sm_bGenSummary = true;
    }

    protected boolean canIprintSummary()
    {
        return sm_bGenSummary;

    }

    /**
     * Expects m_currStepSumm to be set, so it may only be called during or after executeImpl.
     */
    protected void setLogFile(String logFile)
    {
        m_currStepSumm.setLogFile(logFile);
    }

}

/*
 * Builds an XSLT 1.0 stylesheet as a string that turns a database template XML document into HTML
 * tables for display. Either constructor picks the clone or non-clone path, and that path appends
 * to one shared buffer in a fixed order. The order is a header template for the DatabaseTemplate
 * root, then templates for CommonAttributes, Variables, CustomScripts, InitParamAttributes and
 * StorageAttributes, then the closing stylesheet tag. The header step must run first because it
 * loads the resource bundle that later sections use for their localized headings. Some cells are
 * XSLT expressions evaluated against the XML later, while others are host values read now and
 * written into the stylesheet as literal text.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CloneDatafileAttributes;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.Template;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;

/**
 * This Constant class is used for handling any XSL related work.
 * XSL is a combination of styles defined in the XSL related work, and data
 * obtained from an XML Document.
 * The XML Document will be converted into HTML in the UI screen for viewing any
 * templates.
 */

public class XSLConst
{

  // general const
  public static final String EOF = "\n";

  /**
   * Opens a shaded data cell plus a font element; each use is followed by TDStyleEnd, which closes
   * both the font and the cell.
   */
  public static final String TDStyle = "<TD BGCOLOR=\"#f7f7e7\"><FONT FACE=\"ARIAL\" SIZE=\"2\">\n";

  public static final String TDStyleEnd = "</FONT></TD>\n";

  /**
   * Centered variant of TDStyle, closed by the same TDStyleEnd.
   */
  public static final String TDCenterStyle = "<TD ALIGN=\"CENTER\" BGCOLOR=\"#f7f7e7\"><FONT FACE=\"ARIAL\" SIZE=\"2\"> \n";

  /**
   * Opens a header cell with a font; each heading is written as THStyle, the localized text, then
   * THStyleEnd, which closes both.
   */
  public static final String THStyle = "<TH BGCOLOR=\"#cccc99\" ><FONT FACE=\"ARIAL\" COLOR=\"#336699\" SIZE=\"2\">";

  public static final String THStyleEnd = "</FONT></TH>\n";

  /**
   * tableBd and tableBdEnd wrap each section table.
   */
  public static final String tableBd = "<table BORDER=\"1\">\n";

  public static final String tableBdEnd = "</table>\n";

  /**
   * Section title heading, wrapped around a localized string together with titleHdEnd.
   */
  public static final String titleHd = "<H4> <FONT COLOR=\"#336699\">";

  public static final String titleHdEnd = "</FONT></H4>";

  public static final String title1Hd = "<b><FONT SIZE=\"24\" COLOR=\"#336699\">";

  public static final String title1HdEnd = "</FONT></b>\n";

  public static final String subtitleHd = "<FONT FACE=\"ARIAL\" COLOR=\"#336699\" SIZE=\"2\">";

  public static final String subtitleHdEnd = "</FONT>\n";

  /**
   * Accumulates the whole stylesheet; each generate method appends to its end, so the call order
   * inside the generate paths is the order of the output.
   */
  private StringBuffer m_xsl = new StringBuffer();

  /**
   * Scratch holder for the most recent localized string; each section overwrites it before use, so
   * it carries no meaning between calls.
   */
  private String nlsString = new String();

  /**
   * Loaded by generateHeaderXSL; the other generators call getString on it, so none of them may
   * run before the header step.
   */
  private ResourceBundle m_rbundle;

  /**
   * Records which path the constructor took.
   */
  private boolean m_isClone;

  private Host m_host = null;

  /*
   *  Constructor. Creates the XSL for the host's current template.
   */
  public XSLConst(Host host)
  {
    // Stored before generation because the generators read the host's mode, OPS flag, options and
    // init parameters.
    m_host = host;
    // The whole stylesheet is produced inside the constructor, so the host must already have a
    // current template; getXSL only hands back the result.
    Template template = host.getTemplateManager().getCurrentTemplate();
    m_isClone = template.isClone();
    String strTemplateName = template.getName();
    // The template's own clone flag decides which generator builds the stylesheet.
    if (m_isClone)
    {
      generateCloneXSL(strTemplateName);
    }
    else
    {
      generateXSL(strTemplateName);
    }
  }


  /*
   *  Constructor. Creates the XSL for the host's current template.
   */
  public XSLConst(boolean isClone, Host host)
  {
    // Unlike the one-argument constructor, the caller's flag, not the template's isClone, selects
    // the path; the template is read only for its name.
    m_host = host;
    m_isClone = isClone;
    Template template = host.getTemplateManager().getCurrentTemplate();
    String strTemplateName = template.getName();
    if (isClone)
    {
      generateCloneXSL(strTemplateName);
    }
    else
    {
      generateXSL(strTemplateName);
    }
  }

  /**
   * This method initializes the XSL document header.
   */
  private void generateHeaderXSL(String strTemplateName)
  {
    // Must be set before any other generator runs, since they all look up headings through
    // m_rbundle.
    m_rbundle = BackendResource.getBackendResource().getStringResource();
    String tmplName = null;
    String tmplDesc = null;

    try
    {
      ResourceBundle nlsRS = BackendResource.getBackendResource().getStringResource();

      // A null or empty name skips the lookups, leaving both values null so the stylesheet falls
      // back to the XML attributes.
      if (strTemplateName != null && !strTemplateName.equals(""))
      {
        // With mode flag 4096 set, the heading comes from the INSTANCE_ADDITION message, filled
        // with the modified instance name as argument 0 and the modified node name as argument 1,
        // and the description is forced empty.
        if (m_host.isModeSet(4096))
        {
          // set template name as INSTANCE_ADDITION MESSAGE 
          // never display description for this template
          String[] instMsgPlhdr = new String[2];
          instMsgPlhdr[0] = m_host.getCommonAttributes().getOPSAttributes().getModifiedInstanceName();
          instMsgPlhdr[1] = m_host.getCommonAttributes().getOPSAttributes().getModifiedNodeName();
          
          tmplName = MessageFormat.format((nlsRS.getString("INSTANCE_ADDITION")), 
              (Object[])instMsgPlhdr);
          tmplDesc = "";
        }
        else
        {
          // The resource key is the name upper-cased with spaces turned to underscores; a template
          // named "My Db" looks up MY_DB and then MY_DB_DESC.
          tmplName = nlsRS.getString(strTemplateName.toUpperCase().replace(' ', '_'));
          Trace.out("NLS:Template Name:= " + tmplName);
  
          tmplDesc = nlsRS.getString(strTemplateName.toUpperCase().replace(' ', '_') + "_DESC");
          Trace.out("Template Description:= " + tmplDesc);
        }
      }
    }
    catch(MissingResourceException mre)
    {
      // skip any exception here. 
    }

    // If a lookup threw MissingResourceException, any value not yet assigned stays null: a missing
    // name key leaves both null, while a missing _DESC key keeps the name but leaves the
    // description null.
    m_xsl.append("<?xml version = '1.0'?>\n");
    m_xsl.append("<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">\n");
    // The root template prints the heading table, then apply-templates hands each child element to
    // the section templates appended later.
    m_xsl.append("<xsl:template match = \"DatabaseTemplate\" >\n");
    m_xsl.append("<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\n");
    m_xsl.append("<tr align=\"center\"> <td align=\"center\">");
    m_xsl.append("<b><FONT SIZE=\"24\" COLOR=\"#336699\">");
    // A null or blank localized name falls back to the XML's name attribute at transform time.
    if ( tmplName != null && !tmplName.trim().equals(""))
    {
      m_xsl.append(tmplName + EOF);
    }
    else
    {
      m_xsl.append("<xsl:value-of select=\"@name\"/> \n");
    }

    m_xsl.append("</FONT></b>\n");
    m_xsl.append("</td> </tr>");
    m_xsl.append("<tr align=\"center\"> <td align=\"center\">");
    m_xsl.append("<FONT FACE=\"ARIAL\" COLOR=\"#336699\" SIZE=\"2\">");
    // The XML's description attribute is used when no name was given or no localized description
    // was found; in mode 4096 the empty string is kept, so the description line is blank.
    if ( strTemplateName == null || strTemplateName.equals("") || tmplDesc == null)
    {
      m_xsl.append("<xsl:value-of select=\"@description\"/> \n");
    }
    else
    {
      m_xsl.append(tmplDesc + EOF);
    }
    m_xsl.append("</FONT>\n");
    m_xsl.append("</td> </tr>");
    m_xsl.append("</table>\n");

    // Without this, none of the section templates below would be reached from the root.
    m_xsl.append("<xsl:apply-templates/>\n");
    m_xsl.append("</xsl:template>\n");
  }

  /**
   * This method generates the XSL document for a non-clone template.
   */

  private void generateXSL(String strTemplateName)
  {
    // Header first, because it loads m_rbundle for generateCommonXSL and the rest.
    generateHeaderXSL(strTemplateName);
    generateCommonXSL();

    // Empty templates match these elements so they produce no output; without them XSLT's built-in
    // rules would copy their text into the page.
    m_xsl.append("<xsl:template match = \"Variables\" >\n");
    m_xsl.append("</xsl:template>\n");
    
//  Add Custom Template Support to Template.
    m_xsl.append("<xsl:template match = \"CustomScripts\" >\n");
    m_xsl.append("</xsl:template>\n");

    // OPS hosts get the per-instance parameter table, which adds an instance column and has no
    // character-set table.
    if ( m_host != null && m_host.isOPS() )
    {
      generateOPSInitParmXSL();
    }
    else
    {
      generateInitParmXSL();
    }

    // One template for StorageAttributes holds all storage tables and stays open until the closing
    // tag below, so the storage generators append only table markup, not templates.
    m_xsl.append("<xsl:template match= \"StorageAttributes\" > \n");
    // Control files are listed only when mode 4096 is off and OMF mode is off.
    if ( !m_host.isModeSet(4096) && !m_host.getInitParamAttributes().isOMFMode())
    { 
      generateCtrlfileParmXSL();
    }
    generateTbSpaceParmXSL();
    generateDatafileParmXSL();

    if ( m_host != null && m_host.isOPS() )
    {
      Trace.out("XSLConst->generateXSL: value of undomgmt = " + m_host.getInitParamAttributes().getUndoManagement());
      InitParamAttributes initParamAttr = m_host.getInitParamAttributes();
      DBParameter dbParm = initParamAttr.getDBParameter("UNDO_MANAGEMENT");
      Trace.out("XSLConst->generateXSL: dbParmeter value of undomgmt = " + dbParm.getStringValue());
      // A rollback-segment table appears only for OPS hosts whose UNDO_MANAGEMENT parameter is
      // included and set to anything but AUTO, compared case-insensitively; the non-OPS branch
      // never adds one.
      if ( dbParm.isInclude() && !dbParm.getStringValue().equalsIgnoreCase("AUTO") )
      {
        generateOPSRbSegParmXSL();
      }
      generateOPSRedoLogParmXSL();
    }
    else
    {
      generateRedoLogParmXSL();
    }
    // Closes the StorageAttributes template first, then the stylesheet.
    m_xsl.append("</xsl:template> \n");
    m_xsl.append("</xsl:stylesheet> \n");
  }

  /**
   * This method returns xsl String
   * @returns String.
   */
  public String getXSL()
  {
    // The text is built completely by the constructor, so every call returns the same stylesheet.
    return m_xsl.toString();
  }

  /**
   * This method generates xsl String for common attributes tag
   */
  private void generateCommonXSL()
  {
    // For OPS hosts in mode 4096 no CommonAttributes template is written, leaving that element to
    // XSLT's built-in rules.
    if (m_host.isOPS() && m_host.isModeSet(4096))
    {
      return;
    } 
    m_xsl.append("<xsl:template match = \"CommonAttributes\" >\n");
    nlsString = m_rbundle.getString("COMMON_OPTIONS");
    m_xsl.append(titleHd + nlsString + titleHdEnd);
    m_xsl.append(tableBd);
    nlsString = m_rbundle.getString("OPTION_NAME");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    nlsString = m_rbundle.getString("SELECTED");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    m_xsl.append("<tbody>\n");
   
    DBOptionAttributes optionAttr = m_host.getDBOptionAttributes();
    // Rows come from the host's option list at generation time and are written as literal text,
    // not read from the XML.
    DatabaseOption[] options = m_host.getStepManager().getAllOptions();
    for(int i=0; i<options.length; i++)
    {
      m_xsl.append("<tr> \n");
      m_xsl.append(TDStyle);
      m_xsl.append(options[i].getName());
      m_xsl.append(TDStyleEnd);
      m_xsl.append(TDCenterStyle);
      // The selection result for the option's ID is appended as text in the centered cell.
      m_xsl.append(optionAttr.isOptionSelected(options[i].getID()));
      m_xsl.append(TDStyleEnd);
      m_xsl.append("</tr> \n");
    }

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
    m_xsl.append("</xsl:template> \n");
  }

  /**
   * Same table as generateCommonXSL but written without the OPS and mode 4096 exception.
   */
  private void generateCloneCommonXSL()
  {
    m_xsl.append("<xsl:template match = \"CommonAttributes\" >\n");
    nlsString = m_rbundle.getString("COMMON_OPTIONS");
    m_xsl.append(titleHd + nlsString + titleHdEnd);
    m_xsl.append(tableBd);
    nlsString = m_rbundle.getString("OPTION_NAME");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    nlsString = m_rbundle.getString("SELECTED");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    m_xsl.append("<tbody>\n");
   
    DBOptionAttributes optionAttr = m_host.getDBOptionAttributes();
    DatabaseOption[] options = m_host.getStepManager().getAllOptions();
    for(int i=0; i<options.length; i++)
    {
      m_xsl.append("<tr> \n");
      m_xsl.append(TDStyle);
      m_xsl.append(options[i].getName());
      m_xsl.append(TDStyleEnd);
      m_xsl.append(TDCenterStyle);
      m_xsl.append(optionAttr.isOptionSelected(options[i].getID()));
      m_xsl.append(TDStyleEnd);
      m_xsl.append("</tr> \n");
    }

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
    m_xsl.append("</xsl:template> \n");
  }

  /**
   * This method generates xsl String for init parameter(InitParamAttributes)
   * attributes tag
   */
  private void generateInitParmXSL()
  {
    m_xsl.append("<xsl:template match = \"InitParamAttributes\" >\n");
    nlsString = m_rbundle.getString("INITIAL_OPTIONS");
    m_xsl.append(titleHd + nlsString + titleHdEnd);
    m_xsl.append(tableBd);
    nlsString = m_rbundle.getString("PARAM_NAME");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    nlsString = m_rbundle.getString("VALUE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    m_xsl.append("<tbody>\n");
    // One row per initParam under InitParams, sorted on the name attribute as text.
    m_xsl.append("<xsl:for-each select=\"InitParams/initParam\"> \n");
    m_xsl.append("<xsl:sort select=\"@name\"/> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@name\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDCenterStyle);
    // Value and unit go back to back in the same cell, since whitespace-only text between
    // stylesheet elements is stripped; value 300 with unit M renders as 300M.
    m_xsl.append("<xsl:value-of select=\"@value\"/> \n");
    m_xsl.append("<xsl:value-of select=\"@unit\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");
   
    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);

    // The character-set table has two fixed rows whose values are taken from the host now and
    // written as literal text, not read from the XML.
    nlsString = m_rbundle.getString("CHAR_SETS");
    m_xsl.append(titleHd + nlsString + titleHdEnd);
    m_xsl.append(tableBd);
    nlsString = m_rbundle.getString("PARAM_NAME");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    nlsString = m_rbundle.getString("VALUE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    m_xsl.append("<tbody>\n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    nlsString = m_rbundle.getString("DB_CHAR_SET");
    m_xsl.append(nlsString);
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDCenterStyle);
    m_xsl.append(m_host.getInitParamAttributes().getCharacterSet() + EOF);
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    nlsString = m_rbundle.getString("N_CHAR_SET");
    m_xsl.append(nlsString);
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDCenterStyle);
    m_xsl.append(m_host.getInitParamAttributes().getNationalCharacterSet() + EOF);
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
    m_xsl.append("</xsl:template> \n");
  }

  /**
   * This method generates xsl String for control file
   * (ControlfileAttributes) tag
   */
  private void generateCtrlfileParmXSL()
  {
    // Writes only a table, no template, so it must be called while the StorageAttributes template
    // is open.
    nlsString = m_rbundle.getString("CONTROL_FILES");
    m_xsl.append(titleHd + nlsString + titleHdEnd);
    m_xsl.append(tableBd);
    nlsString = m_rbundle.getString("CONTROLFILE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    m_xsl.append("<tbody> \n");

    // For each image, filepath and name are output back to back in a single cell.
    m_xsl.append("<xsl:for-each select=\"ControlfileAttributes/image\"> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);

    m_xsl.append("<xsl:value-of select=\"@filepath\"/> \n");
    m_xsl.append("<xsl:value-of select=\"@name\"/> \n");

    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
  }

  /**
   * This method generates xsl String for tablespaces
   * (TablespaceAttributes) tag
   */
  private void generateTbSpaceParmXSL()
  {
    nlsString = m_rbundle.getString("TABLESPACES");
    m_xsl.append(titleHd + nlsString + titleHdEnd);
    m_xsl.append(tableBd);

    nlsString = m_rbundle.getString("NAME");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    nlsString = m_rbundle.getString("TYPE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    nlsString = m_rbundle.getString("EXTENT_MANAGEMENT");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    m_xsl.append("<tbody> \n");

    // Iterates the TablespaceAttributes children of the current StorageAttributes element, sorted
    // by their id attribute.
    m_xsl.append("<xsl:for-each select=\"TablespaceAttributes\"> \n");
    m_xsl.append("<xsl:sort select=\"@id\"/> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@id\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDStyle);

    /* Tablespaces whose undo element is 'true' get ", UNDO" appended
     * to their type (TEMPORARY or PERMANENT).
     */
     m_xsl.append("<xsl:variable name=\"undoflag\"> \n");
     // The variable is declared inside the loop, so it is re-evaluated for each tablespace and is
     // empty unless the undo child is 'true'.
     m_xsl.append("<xsl:if test=\"./undo='true'\"> \n");
     m_xsl.append(", UNDO");
     m_xsl.append("</xsl:if> \n");
     m_xsl.append("</xsl:variable> \n");

    // Temporary true with undo true gives "TEMPORARY, UNDO", temporary false with undo false gives
    // "PERMANENT"; any other temporary value leaves the cell empty.
    m_xsl.append("<xsl:choose> \n");
    m_xsl.append("<xsl:when test=\"./temporary='true'\"> \n");
    m_xsl.append("TEMPORARY<xsl:value-of select=\"$undoflag\" />\n");
    m_xsl.append("</xsl:when> \n");
    m_xsl.append("<xsl:when test=\"./temporary='false'\"> \n");
    m_xsl.append("PERMANENT<xsl:value-of select=\"$undoflag\" />\n");
    m_xsl.append("</xsl:when> \n");
    m_xsl.append("</xsl:choose> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDStyle);
    // Extent management column: a local child containing 'true' shows LOCAL, one containing
    // 'false' shows DICTIONARY.
    replaceNode("local", "LOCAL", "DICTIONARY");
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
  }

  /**
   * This method generates xsl String for System Datafiles
   * (DatafileAttributes) tag
   */
  private void generateDatafileParmXSL()
  {
    nlsString = m_rbundle.getString("DATA_FILES");
    m_xsl.append(titleHd + nlsString + titleHdEnd);
    m_xsl.append(tableBd);

    nlsString = m_rbundle.getString("NAME");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    nlsString = m_rbundle.getString("TABLESPACE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    nlsString = m_rbundle.getString("SIZE_M");
    m_xsl.append(THStyle + nlsString + THStyleEnd);

    m_xsl.append("<tbody> \n");

    m_xsl.append("<xsl:for-each select=\"DatafileAttributes\"> \n");
    // Sorted by the tablespace child element rather than the id attribute, so files of one
    // tablespace sit together.
    m_xsl.append("<xsl:sort select=\"tablespace\"/> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@id\"/> \n");

    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"tablespace\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"size\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");
    
    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
  }

  /**
   * This method generates xsl String for Rollback Segment (RollbackSegmentAttributes) tag
   */
  private void generateRbSegParmXSL()
  {
    nlsString = m_rbundle.getString("ROLLBACK_SEGMENTS");
    m_xsl.append(titleHd + nlsString + titleHdEnd);
    m_xsl.append(tableBd);

    nlsString = m_rbundle.getString("NAME");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    nlsString = m_rbundle.getString("TABLESPACE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    m_xsl.append("<tbody> \n");

    // Non-OPS rollback rows show the id attribute and tablespace child, sorted by id.
    m_xsl.append("<xsl:for-each select=\"RollbackSegmentAttributes\"> \n");
    m_xsl.append("<xsl:sort select=\"@id\"/> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@id\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"tablespace\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
  }


  /**
   * This method generates xsl String for Redo Log Group (RedoLogGroupAttributes) tag
   */
  private void generateRedoLogParmXSL()
  {
    nlsString = m_rbundle.getString("REDO_LOG_GROUPS");
    m_xsl.append(titleHd + nlsString + titleHdEnd);
    m_xsl.append(tableBd);

    nlsString = m_rbundle.getString("GROUP");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    nlsString = m_rbundle.getString("SIZE_K");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    m_xsl.append("<tbody> \n");

    // Size comes from the fileSize child element; no sort is applied, so groups appear in document
    // order.
    m_xsl.append("<xsl:for-each select=\"RedoLogGroupAttributes\"> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@id\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"fileSize\"/>");

    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
  }

  /**
   * Emits an xsl:choose that maps the text of the orgNode child to one of two labels; contains is
   * used, so text containing 'true' takes the first branch even if it also contains 'false', and
   * text with neither shows nothing.
   */
  private void replaceNode(String orgNode, String newTStr, String newFStr)
  {
    m_xsl.append("<xsl:choose> \n");

    // orgNode is inserted as-is into the XPath, so it must be a relative element path.
    m_xsl.append("<xsl:when test=\"contains(" + orgNode + "/text(), 'true')\"> " + "\n");
    m_xsl.append(newTStr + EOF);
    m_xsl.append("</xsl:when> \n");

    m_xsl.append("<xsl:when test=\"contains(" + orgNode + "/text(), 'false')\"> " + "\n");
    m_xsl.append(newFStr + EOF);
    m_xsl.append("</xsl:when> \n");
    m_xsl.append("</xsl:choose> \n");

  }

  /************************************************************************************
   *                         ** CLONE RELATED METHODS **
   ************************************************************************************/

  private void generateCloneXSL(String strTemplateName)
  {
    // Header first here too, for the same reason as in generateXSL.
    generateHeaderXSL(strTemplateName);
    generateCloneCommonXSL();

    m_xsl.append("<xsl:template match = \"Variables\" >\n");
    m_xsl.append("</xsl:template>\n");
    
//  Add Custom Template Support to Template.
    m_xsl.append("<xsl:template match = \"CustomScripts\" >\n");
    m_xsl.append("</xsl:template>\n");

    if (m_host != null && m_host.isOPS())
    {
      generateOPSInitParmXSL();
    }
    else
    {
      generateInitParmXSL();
    }

    m_xsl.append("<xsl:template match= \"StorageAttributes\" > \n");

    // Clone storage order differs from the non-clone path: data files come before control files,
    // there is no tablespace or rollback-segment table, and control files depend only on OMF mode.
    generateCloneDatafileParmXSL();
    if(!m_host.getInitParamAttributes().isOMFMode())
    {    
      generateCtrlfileParmXSL(); 
    }
    if (m_host != null && m_host.isOPS())
    {
      generateOPSRedoLogParmXSL();
    }
    else
    {
      generateRedoLogParmXSL();
    }

    m_xsl.append("</xsl:template> \n");
    m_xsl.append("</xsl:stylesheet> \n");

  }

  /**
  * This method generates Control file xsl String for target host
  */

  private void generateCloneCtrlfileParmXSL()
  {
    nlsString = m_rbundle.getString("CONTROL_FILES");
    m_xsl.append(titleHd + nlsString + titleHdEnd);
    m_xsl.append(tableBd);
    nlsString = m_rbundle.getString("CONTROLFILE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    m_xsl.append("<tbody> \n");
    // Clone layout: the text of each Controlfiles/Name element is the entry.
    m_xsl.append("<xsl:for-each select=\"Controlfiles/Name\"> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\".\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");
    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
  }


  /**
   * This method generates Datafile xsl String for target host
   */

  private void generateCloneDatafileParmXSL()
  {
    nlsString = m_rbundle.getString("DATA_FILES");
    m_xsl.append(titleHd + nlsString + titleHdEnd);
    m_xsl.append(tableBd);
    nlsString = m_rbundle.getString("NAME");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    nlsString = m_rbundle.getString("TABLESPACE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    nlsString = m_rbundle.getString("SIZE_M");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    m_xsl.append("<tbody> \n");

    // Clone layout uses DataFiles/Name elements whose text is the file path and whose Tablespace
    // and Size attributes fill the other columns.
    m_xsl.append("<xsl:for-each select=\"DataFiles/Name\"> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    // In OMF mode the path becomes a placeholder built from the tablespace; tablespace SYSTEM
    // shows as <OMF_SYSTEM_DATAFILE>, the angle brackets escaped so they are output as text.
    if(!m_host.getInitParamAttributes().isOMFMode())
    {
      m_xsl.append("<xsl:value-of select=\".\"/> \n");
    }
    else
    {
      m_xsl.append("&lt;OMF_");
      m_xsl.append("<xsl:value-of select=\"@Tablespace\"/> \n");
      m_xsl.append("_DATAFILE&gt;");
    }
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@Tablespace\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@Size\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    // Temp files reuse the same table and columns, with _TEMPFILE in the OMF placeholder.
    m_xsl.append("<xsl:for-each select=\"TempFiles/Name\"> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    if(!m_host.getInitParamAttributes().isOMFMode())
    {
      m_xsl.append("<xsl:value-of select=\".\"/> \n");
    }
    else
    {
      m_xsl.append("&lt;OMF_");
      m_xsl.append("<xsl:value-of select=\"@Tablespace\"/> \n");
      m_xsl.append("_TEMPFILE&gt;");
    }
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@Tablespace\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@Size\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");
    
    // Transportable data files are read from the host's clone attributes now and written as
    // literal rows after the XML-driven rows; they are not sorted and get no OMF placeholder.
    for(int i=0; i<m_host.getCloneAttributes().m_transportableDatafiles.size();i++)
    {
      CloneDatafileAttributes dAttr = (CloneDatafileAttributes)m_host.getCloneAttributes().m_transportableDatafiles.elementAt(i);
      m_xsl.append("<tr> \n");
      m_xsl.append(TDStyle);
      m_xsl.append(dAttr.getName());
      m_xsl.append(TDStyleEnd);
      m_xsl.append(TDStyle);
      m_xsl.append(dAttr.m_tblSpace);
      m_xsl.append(TDStyleEnd);
      m_xsl.append(TDStyle);
      m_xsl.append(dAttr.m_size);
      m_xsl.append(TDStyleEnd);
      m_xsl.append("</tr> \n");
    }
 
    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
  }

  /**
   * This method generates redolog xsl String for target host
   */
  private void generateCloneRedoLogParmXSL()
  {
    nlsString = m_rbundle.getString("REDO_LOG_GROUPS");
    m_xsl.append(titleHd + nlsString + titleHdEnd);
    m_xsl.append(tableBd);

    nlsString = m_rbundle.getString("GROUP");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    nlsString = m_rbundle.getString("SIZE_K");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    m_xsl.append("<tbody> \n");

    // Clone layout reads the id and size attributes of RedoLogGroups/Group rather than the
    // fileSize child used by generateRedoLogParmXSL.
    m_xsl.append("<xsl:for-each select=\"RedoLogGroups/Group\"> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@id\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@size\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
  }
  
  /**
   * This method generates xsl String for OPS init parameter(InitParamAttributes)
   * attributes tag
   */
  private void generateOPSInitParmXSL()
  {
    // Same match as generateInitParmXSL; each path writes only one of the two.
    m_xsl.append("<xsl:template match = \"InitParamAttributes\" >\n");
    nlsString = m_rbundle.getString("INITIAL_OPTIONS");
    m_xsl.append(titleHd + nlsString + titleHdEnd);
    m_xsl.append(tableBd);
    nlsString = m_rbundle.getString("INSTANCE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    nlsString = m_rbundle.getString("PARAM_NAME");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    nlsString = m_rbundle.getString("VALUE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    m_xsl.append("<tbody>\n");
    m_xsl.append("<xsl:for-each select=\"InitParams/initParam\"> \n");
    // The sort key is one string made of the instance, a fixed literal, then the name; parameters
    // without an instance attribute get a key that starts with the literal.
    m_xsl.append("<xsl:sort select=\"concat(@instance,'aaaaaaaa',@name)\"/> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);

       m_xsl.append("<xsl:choose> \n");
       // Parameters with no instance attribute leave the instance cell empty.
       m_xsl.append("<xsl:when test=\"not(@instance)\"> \n");
       m_xsl.append(" \n");
       m_xsl.append("</xsl:when> \n");
       m_xsl.append("<xsl:otherwise> \n");
       m_xsl.append("<xsl:value-of select=\"@instance\"/> \n");
       m_xsl.append("</xsl:otherwise> \n");
       m_xsl.append("</xsl:choose> \n");

    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@name\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDCenterStyle);
    m_xsl.append("<xsl:value-of select=\"@value\"/> \n");
    m_xsl.append("<xsl:value-of select=\"@unit\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
    m_xsl.append("</xsl:template> \n");
  }

 /**
  * This method generates xsl String for OPS Rollback Segment (RollbackSegmentAttributes) tag
  */
  private void generateOPSRbSegParmXSL()
  {
    nlsString = m_rbundle.getString("ROLLBACK_SEGMENTS");
    m_xsl.append(titleHd + nlsString + titleHdEnd);
    m_xsl.append(tableBd);

    nlsString = m_rbundle.getString("INSTANCE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    nlsString = m_rbundle.getString("NAME");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    nlsString = m_rbundle.getString("TABLESPACE");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    m_xsl.append("<tbody> \n");

    m_xsl.append("<xsl:for-each select=\"RollbackSegmentAttributes\"> \n");
    // Sorted on the instance child element followed by the id attribute, joined as one string.
    m_xsl.append("<xsl:sort select=\"concat(instance,@id)\"/> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"instance\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@id\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"tablespace\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
  }

 /**
  * This method generates xsl String for OPS Redo Log Group (RedoLogGroupAttributes) tag
  */
  private void generateOPSRedoLogParmXSL()
  {
    nlsString = m_rbundle.getString("REDO_LOG_GROUPS");
    m_xsl.append(titleHd + nlsString + titleHdEnd);
    m_xsl.append(tableBd);

    nlsString = m_rbundle.getString("GROUP");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    nlsString = m_rbundle.getString("SIZE_K");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    // OPS adds a thread column filled from the Thread child element.
    nlsString = m_rbundle.getString("THREAD");
    m_xsl.append(THStyle + nlsString + THStyleEnd);
    m_xsl.append("<tbody> \n");

    m_xsl.append("<xsl:for-each select=\"RedoLogGroupAttributes\"> \n");
    m_xsl.append("<tr> \n");
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"@id\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"fileSize\"/>");
    m_xsl.append(TDStyleEnd);
    m_xsl.append(TDStyle);
    m_xsl.append("<xsl:value-of select=\"Thread\"/> \n");
    m_xsl.append(TDStyleEnd);
    m_xsl.append("</tr> \n");
    m_xsl.append("</xsl:for-each> \n");

    m_xsl.append("</tbody> \n");
    m_xsl.append(tableBdEnd);
  }
}

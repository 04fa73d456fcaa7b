package oracle.sysman.assistants.dbca.backend;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;

/**
 * DBOptionAttributes class
 */
public class DBOptionAttributes
{
   /**
    * m_options private field
    * 
    */
   private Hashtable         m_options;
   
   /**
    * m_cfgOptions private field
    * 
    */
   private Hashtable         m_cfgOptions;

   /**
    * m_isModified private field
    * 
    */
    private boolean          m_isModified  = false;

   /**
    * m_customScripts private field
    * 
    */
   private Vector           m_customScripts = new Vector(0);

   /**
    * m_bCustScripts private field
    * 
    */
   private boolean          m_bCustScripts;

   /**
    * m_ignorableErrors private field
    * 
    */
   private Hashtable         m_ignorableErrors   = new Hashtable(5);
   
   /**
    * m_tbsNames private field
    * 
    */
   private String[]          m_tbsNames;

   // Initialize the options hashtable with the given options
   /**
    * initOptions
    *  
    * @param DatabaseOption[] allOptions 
    */
   public void initOptions(DatabaseOption[] allOptions)   
   {
      // Load factor 1.0 with two spare slots sizes the tables for all options without rehashing;
      // every option starts unselected.
      m_options = new Hashtable(allOptions.length + 2, (float)1.0);
      m_cfgOptions = new Hashtable(allOptions.length + 2, (float)1.0);
      
      for (int i = 0; i < allOptions.length; i++)
      {
         m_options.put(allOptions[i].getID(), new Boolean(false));
         m_cfgOptions.put(allOptions[i].getID(), new Boolean(false));
      }
   }


   /**
    * getSelectedOptionIds
    *  
    * @return StepID[] 
    */
   public StepID[] getSelectedOptionIds()
   {
      // Get a vector of selected ids
      Vector    selOptions = new Vector();      
      StepID[]  options    = StepManager.getAllOptionIDs();
      
      for (int i = 0; i < options.length; i++)
      {
         StepID   id = (StepID)options[i];
         
         // Result follows the order of StepManager.getAllOptionIDs, not insertion order.
         if (isOptionSelected(id))
         {
            selOptions.addElement(id);
         }
      }

      // Get an array for the selected Ids
      StepID[]   ids = new StepID[selOptions.size()];

      for (int i = 0; i < ids.length; i++)
      {
         ids[i] = (StepID)selOptions.elementAt(i);
      }
      return ids;
   }


   // Checks if the given option is selected
   
   /**
    * isOptionSelected
    *  
    * @param StepID id 
    * 
    * @return boolean 
    */
   public boolean isOptionSelected(StepID  id)
   {
      // Unknown ids are reported as not selected rather than failing.
      Boolean   sel = (Boolean)m_options.get(id);
      
      if (sel != null)
      {
         return sel.booleanValue();
      }
      else
      {
         return false;
      }
   }

   // Checks if the given option is selected
   
   /**
    * isCfgOptionSelected
    *  
    * @param StepID id 
    * 
    * @return boolean 
    */
   public boolean isCfgOptionSelected(StepID  id)
   {
      // Same rule as isOptionSelected, applied to the separate configuration selection table.
      Boolean   sel = (Boolean)m_cfgOptions.get(id);
      
      if (sel != null)
      {
         return sel.booleanValue();
      }
      else
      {
         return false;
      }
   }
   // Set the attribute for the given option
   
   /**
    * setOptionSelected
    *  
    * @param boolean bsel 
    * @param StepID id 
    */
   public void setOptionSelected(boolean  bsel, StepID  id)
   {
      // Calling this before initOptions throws NullPointerException because the table is created
      // there.
      m_options.put(id, new Boolean(bsel));
   }

   // Set the attribute for the given option
   
   /**
    * setCfgOptionSelected
    *  
    * @param boolean bsel 
    * @param StepID id 
    */
   public void setCfgOptionSelected(boolean  bsel, StepID  id)
   {
      m_cfgOptions.put(id, new Boolean(bsel));
   }

   
   /**
    * isModified
    *  
    * @return boolean 
    */
   public boolean isModified()
   {
      return m_isModified ;
   }

   
   /**
    * setModified
    *  
    * @param boolean isModified 
    */
   public void setModified(boolean  isModified)
   {
      m_isModified = isModified;
   }

   /**
    * runCustomScripts
    *  
    * @return boolean 
    */
   public boolean  runCustomScripts()
   {
      return m_bCustScripts;
   }


   /**
    * setRunCustomScripts
    *  
    * @param boolean bRun 
    */
   public void setRunCustomScripts(boolean  bRun)
   {
      m_bCustScripts = bRun;
   }
   

   
   /**
    * getCustomScripts
    *  
    * @return Vector 
    */
   public Vector getCustomScripts()
   {
      // Returns the live vector, so callers' changes affect this object.
      return m_customScripts;
   }
   

   /**
    * addCustomScript
    *  
    * @param String script 
    */
   public void addCustomScript(String  script)
   {
      m_customScripts.addElement(script);
   }
   
   /**
    * setIgnorableErrors
    *  
    * @param String id 
    * @param Vector errors 
    */
   public void setIgnorableErrors(String   id, Vector   errors)
   {
      m_ignorableErrors.put(id, errors);
   }
   
   /**
    * getIgnorableErrors
    *  
    * @param String id 
    * 
    * @return Vector 
    */
   public Vector getIgnorableErrors(String    id)
   {
      Vector   retVec;
      
      // An id with no entry yields a fresh empty vector, never null, and that vector is not
      // stored.
      if (m_ignorableErrors.get(id) != null) 
      {
         retVec = (Vector)m_ignorableErrors.get(id);
      }
      else
      {
         retVec = new Vector(0);
      }
      return retVec;
   }
   

   /**
    * tokenizeErrorString
    *  
    * @param String errorStr 
    * 
    * @return Vector 
    */
   public static Vector tokenizeErrorString(String  errorStr)
   {
      // Splits on commas and trims tokens; empty tokens are dropped, so "A, ,B" gives [A, B] while
      // "A,,B" also gives [A, B].
      StringTokenizer   st = new StringTokenizer(errorStr, ",");
      Vector   errors = new Vector(st.countTokens());
      int      i = 0;
      
      while (st.hasMoreTokens())
      {
         errors.addElement(st.nextToken().trim());
         i++;
      }
      return errors;
   }
   
   /**
    * deTokenizeErrors
    *  
    * @param Vector errors 
    * 
    * @return String 
    */
   public static String deTokenizeErrors(Vector   errors)
   {
      StringBuffer   errBuf = new StringBuffer();
      
      for (int j = 0; j < errors.size(); j++)
      {
         if (j == 0)
         {
            errBuf.append((String)errors.elementAt(j));
         }
         else
         {
            // Each later entry is prefixed by newline then comma, for example [A, B] becomes
            // "A\n,B"; tokenizeErrorString reads this back because the newline is trimmed.
            errBuf.append("\n,"+(String)errors.elementAt(j));
         }
      }
      return errBuf.toString();
   }
   

   /**
    * setTablespaceNames
    *  
    * @param String[] tbsNames 
    */
   public void setTablespaceNames(String[]  tbsNames)
   {
      m_tbsNames = tbsNames;
   }
   
   /**
    * getTablespaceNames
    *  
    * @return String[] 
    */
   public String[] getTablespaceNames()
   {
      return m_tbsNames;
   }


   /**
    * clear
    *  
    */
   public void clear()
   {
       // Only the option selections are cleared; configuration selections, scripts, ignorable
       // errors and tablespace names are kept.
       m_options.clear();
   }
}

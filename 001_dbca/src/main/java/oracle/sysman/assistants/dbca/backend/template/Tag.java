package oracle.sysman.assistants.dbca.backend.template;

import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.Variable;

/**
 * Holds a name, value, inclusion flag, unit and instance as strings for template persistence. A
 * unit of "-1" means no unit.
 */
public class Tag
{
  // Constants for different memory units
  public static final String BYTES = "Bytes";
  public static final String KBYTES = "KB";
  public static final String MBYTES = "MB";
  // The name of the tag
  private String m_tagName;
  // The contained value for the tag
  private String m_tagValue;
  // The element inclusion field
  private String m_include = String.valueOf(false);
  // The units of the element value
  private String m_sizeUnit = "-1";

  // The instance name of the element
  private String m_instanceName = null;

  /**
   * Constructor with the name and value of single tag
   * 
   * @param parameter
   *          tagName - the name of the tag
   * @param parameter
   *          tagValue - the value of the tag
   */
  public Tag(String tagName, String tagValue)
  {
    m_tagName = tagName;
    m_tagValue = tagValue;
  }

  /**
   * Constructor with the name and integer value of single tag
   * 
   * @param parameter
   *          tagName - the name of the tag
   * @param parameter
   *          tagValue - the value of the tag
   */
  public Tag(String tagName, int tagValue)
  {
    m_tagName = tagName;
    m_tagValue = String.valueOf(tagValue);
  }

  /**
   * Constructor with the name and short value of single tag
   * 
   * @param parameter
   *          tagName - the name of the tag
   * @param parameter
   *          tagValue - the value of the tag
   */
  public Tag(String tagName, short tagValue)
  {
    m_tagName = tagName;
    m_tagValue = String.valueOf(tagValue);
  }

  /**
   * Constructor with the name and float value of single tag
   * 
   * @param parameter
   *          tagName - the name of the tag
   * @param parameter
   *          tagValue - the value of the tag
   */
  public Tag(String tagName, float tagValue)
  {
    m_tagName = tagName;
    m_tagValue = String.valueOf(tagValue);
  }

  /**
   * Constructor with the name and boolean value of single tag
   * 
   * @param parameter
   *          tagName - the name of the tag
   * @param parameter
   *          tagValue - the value of the tag
   */
  public Tag(String tagName, boolean tagValue)
  {
    m_tagName = tagName;
    m_tagValue = String.valueOf(tagValue);
  }

  /**
   * Constructor from a database parameter
   * 
   * @param parameter
   *          params - the database parameter
   */
  public Tag(DBParameter params)
  {
    m_tagName = params.getName();
    // A null instance becomes the string "null", which needInstanceTag treats as absent.
    m_tagValue = String.valueOf(params.getStringValue());
    m_include = String.valueOf(params.isInclude());
    m_sizeUnit = String.valueOf(params.getUnit());
    m_instanceName = String.valueOf(params.getInstance());
  }
  
  /**
   * Constructor from a variable
   * 
   * @param parameter
   *          var - the variable holding name and value
   */
  public Tag(Variable var)
  {
    m_tagName = var.m_name;
    m_tagValue = var.m_value;
  }
  

  /**
   * Constructor with the name, size and unit of single tag
   * 
   * @param parameter
   *          tagName - the name of the tag
   * @param parameter
   *          size - the value of the tag
   * @param parameter
   *          unitValue - the unit of the value
   */
  public Tag(String tagName, int size, short unitValue)
  {
    
    m_tagName = tagName;
    m_tagValue = String.valueOf(size);
    m_sizeUnit = String.valueOf(unitValue);
  }

  /**
   * Gets the name of the element for this tag
   * 
   * @return The tagName value
   */
  public String getName()
  {
    return m_tagName;
  }

  /**
   * Gets the name of the instance for this tag
   * 
   * @return The instanceName value
   */
  public String getInstance()
  {
    return m_instanceName;
  }

  /**
   * Gets the value of the element for this tag
   * 
   * @return The tagValue value
   */
  public String getValue()
  {
    return m_tagValue;
  }

  /**
   * Gets the unit of the element for this tag
   * 
   * @return The sizeUnit value
   */
  public String getUnit()
  {
    return m_sizeUnit;
  }

  /**
   * Whether the element is included or not
   * 
   * @return The included value
   */
  public String isIncluded()
  {
    return m_include;
  }

  /**
   * Allows user to over-ride the element value
   * 
   * @param parameter
   *          value - Tag value
   */
  public void setValue(String value)
  {
    m_tagValue = value;
  }

  /**
   * Determines whether the tag unit requires a separate Tag entry for persistence
   * 
   * @return Signifies whether unit should be persisted as a separate Tag entry
   */
  public boolean needUnitTag()
  {
    // "-1" (no unit) and "1" (bytes) need no unit tag, so bytes is the default unit on import.
    if ((m_sizeUnit.equals("-1")) || (m_sizeUnit.equals("1")))
    {
      return false;
    }

    return true;
  }
  
  /**
   * Determines whether the tag instance requires a separate Tag entry for persistence
   * 
   * @return Signifies whether instance should be persisted as a separate Tag entry
   */
  public boolean needInstanceTag()
  {
    // Null, empty and the literal "null" written by the DBParameter constructor all mean no
    // instance.
    if ((m_instanceName == null) || (m_instanceName.length() == 0) || (m_instanceName.compareTo("null") == 0))
    {
      return false;
    }
    
    return true;
  }

  /**
   * Returns the display unit of the given internal unit type
   * 
   * @param internal
   *          unit
   * @returns unit in "Bytes", "KB", "MB"
   */
  public static String getDisplayUnit(String internalUnit)
  {
    // Any unknown internal unit shows as Bytes.
    String unit="Bytes";
    if(internalUnit.equals("1"))
       unit = BYTES;
    else if(internalUnit.equals("2"))
       unit = KBYTES;
    else if(internalUnit.equals("4"))
       unit = MBYTES;
    return unit;
  }

  /**
   * Returns the internal unit representation of the given display
   * unit string
   * @param display unit = 'Bytes', 'KB', 'MB'
   * @return short representation of incoming String display unit
   */
  public static short getInternalUnit(String displayUnit)
  {
    // Unknown or differently cased display units map to 1 (bytes); a null argument throws.
    short unit=1;
    if(displayUnit.equals(BYTES))
      unit = 1;
    else if(displayUnit.equals(KBYTES))
      unit = 2;
    else if(displayUnit.equals(MBYTES))
      unit = 4;

    return unit;
  }

}

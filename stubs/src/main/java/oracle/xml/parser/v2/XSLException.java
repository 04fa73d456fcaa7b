// Replacement for an outside library class, written from its callers in this tree.
package oracle.xml.parser.v2;

/** A stylesheet could not be read or applied. */
public class XSLException extends Exception
{
    public XSLException(String message) { super(message); }
    public XSLException(String message, Throwable cause) { super(message, cause); }
}

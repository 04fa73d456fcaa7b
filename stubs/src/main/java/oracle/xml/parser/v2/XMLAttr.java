// Replacement for an outside library class, written from its callers in this tree.
package oracle.xml.parser.v2;

import org.w3c.dom.Attr;

/** An attribute of an XMLDocument (a DOM attribute of the JDK's DOM, seen through the document). */
public interface XMLAttr extends Attr
{
}

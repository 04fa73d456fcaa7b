// Replacement for an outside library class, written from its callers in this tree.
package oracle.xml.parser.v2;

import org.w3c.dom.Element;

/** An element of an XMLDocument (a DOM element of the JDK's DOM, seen through the document). */
public interface XMLElement extends Element
{
}

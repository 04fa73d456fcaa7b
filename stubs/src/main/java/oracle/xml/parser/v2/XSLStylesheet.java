// Replacement for an outside library class, written from its callers in this tree.
package oracle.xml.parser.v2;

import javax.xml.transform.Templates;

/** A compiled stylesheet. */
public class XSLStylesheet
{
    private final Templates m_templates;

    XSLStylesheet(Templates templates) { m_templates = templates; }

    Templates templates() { return m_templates; }
}

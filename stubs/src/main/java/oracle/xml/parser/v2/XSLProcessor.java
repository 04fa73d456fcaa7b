// Replacement for an outside library class, written from its callers in this tree.
package oracle.xml.parser.v2;

import java.io.OutputStream;
import java.io.PrintStream;
import javax.xml.transform.ErrorListener;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import org.w3c.dom.DocumentFragment;

/** Applies XSLT stylesheets with the JDK's XSLT processor. */
public class XSLProcessor
{
    private boolean m_warnings = false;
    private PrintStream m_err = System.err;

    public XSLProcessor() {}

    public void showWarnings(boolean show) { m_warnings = show; }

    public void setErrorStream(OutputStream out)
    {
        m_err = out instanceof PrintStream ? (PrintStream) out : new PrintStream(out, true);
    }

    public XSLStylesheet newXSLStylesheet(XMLDocument xsl) throws XSLException
    {
        TransformerFactory tf = TransformerFactory.newInstance();
        tf.setErrorListener(listener());
        try
        {
            return new XSLStylesheet(tf.newTemplates(new DOMSource(xsl.jdkDocument())));
        }
        catch (TransformerException e)
        {
            throw new XSLException("cannot read the stylesheet: " + e.getMessageAndLocation(), e);
        }
    }

    /** Transforms the document; the result is a fragment of a new XMLDocument. */
    public DocumentFragment processXSL(XSLStylesheet xsl, XMLDocument doc) throws XSLException
    {
        XMLDocument out = new XMLDocument();
        DocumentFragment frag = out.jdkDocument().createDocumentFragment();
        try
        {
            Transformer t = xsl.templates().newTransformer();
            t.setErrorListener(listener());
            t.transform(new DOMSource(doc.jdkDocument()), new DOMResult(frag));
        }
        catch (TransformerException e)
        {
            throw new XSLException("transformation failed: " + e.getMessageAndLocation(), e);
        }
        // The result is a DocumentFragment view that belongs to a new XMLDocument, which nothing
        // else references. The library's processXSL returns its own XMLDocumentFragment class,
        // which this stub does not have, so callers can rely only on the DocumentFragment methods.
        return (DocumentFragment) DomView.wrap(frag);
    }

    private ErrorListener listener()
    {
        return new ErrorListener()
        {
            public void warning(TransformerException e)
            {
                if (m_warnings) m_err.println("XSL warning: " + e.getMessageAndLocation());
            }
            public void error(TransformerException e) throws TransformerException
            {
                m_err.println("XSL error: " + e.getMessageAndLocation());
                throw e;
            }
            public void fatalError(TransformerException e) throws TransformerException
            {
                m_err.println("XSL error: " + e.getMessageAndLocation());
                throw e;
            }
        };
    }
}

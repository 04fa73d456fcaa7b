// Replacement for an outside library class, written from its callers in this tree.
package oracle.xml.parser.v2;

import java.io.PrintWriter;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.*;

/**
 * An XML document that callers build, print and read: a DOM document of the JDK, whose nodes are
 * handed out as XMLElement/XMLAttr views (see DomView). print() writes it as indented XML text.
 */
public class XMLDocument implements Document
{
    private final Document m_doc;
    private String m_version;

    public XMLDocument()
    {
        this(newJdkDocument());
    }

    XMLDocument(Document jdk)
    {
        m_doc = jdk;
        DomView.register(jdk, this);
    }

    private static Document newJdkDocument()
    {
        try
        {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        }
        catch (ParserConfigurationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    Document jdkDocument() { return m_doc; }

    /** The XML version written in the declaration that print() puts first; none when unset. */
    public void setVersion(String version) { m_version = version; }

    public String getVersion() { return m_version; }

    /** Writes the document as indented XML text and flushes the writer. */
    public void print(PrintWriter out)
    {
        if (m_version != null) out.print("<?xml version=\"" + m_version + "\"?>\n");
        out.print(toText(m_doc));
        out.flush();
    }

    public String toString() { return toText(m_doc); }

    // ---- text form ----

    static String toText(Node n)
    {
        StringBuilder sb = new StringBuilder();
        write(n, sb, 0, false);
        return sb.toString();
    }

    private static void write(Node n, StringBuilder out, int depth, boolean inline)
    {
        switch (n.getNodeType())
        {
            case Node.DOCUMENT_NODE:
            case Node.DOCUMENT_FRAGMENT_NODE:
                for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) write(c, out, depth, inline);
                break;
            case Node.ELEMENT_NODE:
            {
                indent(out, depth, inline);
                out.append('<').append(n.getNodeName());
                NamedNodeMap atts = n.getAttributes();
                for (int i = 0; i < atts.getLength(); i++)
                    out.append(' ').append(atts.item(i).getNodeName()).append("=\"")
                       .append(escape(atts.item(i).getNodeValue(), true)).append('"');
                if (n.getFirstChild() == null)
                {
                    out.append("/>");
                    if (!inline) out.append('\n');
                    break;
                }
                boolean blockBody = !inline && onlyMarkup(n);
                out.append('>');
                if (blockBody) out.append('\n');
                for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
                {
                    if (blockBody && c.getNodeType() == Node.TEXT_NODE) continue; // whitespace only
                    write(c, out, depth + 1, !blockBody);
                }
                if (blockBody) indent(out, depth, false);
                out.append("</").append(n.getNodeName()).append('>');
                if (!inline) out.append('\n');
                break;
            }
            case Node.TEXT_NODE:
                out.append(escape(n.getNodeValue(), false));
                break;
            case Node.CDATA_SECTION_NODE:
                out.append("<![CDATA[").append(n.getNodeValue()).append("]]>");
                break;
            case Node.COMMENT_NODE:
                indent(out, depth, inline);
                out.append("<!--").append(n.getNodeValue()).append("-->");
                if (!inline) out.append('\n');
                break;
            case Node.PROCESSING_INSTRUCTION_NODE:
                indent(out, depth, inline);
                out.append("<?").append(n.getNodeName()).append(' ').append(n.getNodeValue()).append("?>");
                if (!inline) out.append('\n');
                break;
            case Node.ENTITY_REFERENCE_NODE:
                out.append('&').append(n.getNodeName()).append(';');
                break;
            default:
        }
    }

    /** True when the element holds markup and whitespace only, so that its children go on lines of their own. */
    private static boolean onlyMarkup(Node n)
    {
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
        {
            short t = c.getNodeType();
            if (t == Node.TEXT_NODE ? !c.getNodeValue().isBlank()
                                    : t != Node.ELEMENT_NODE && t != Node.COMMENT_NODE && t != Node.PROCESSING_INSTRUCTION_NODE)
                return false;
        }
        return true;
    }

    private static void indent(StringBuilder out, int depth, boolean inline)
    {
        if (!inline) for (int i = 0; i < depth; i++) out.append("   ");
    }

    private static String escape(String s, boolean attr)
    {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        for (char ch : s.toCharArray())
        {
            switch (ch)
            {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': if (attr) sb.append("&quot;"); else sb.append(ch); break;
                case '\n': if (attr) sb.append("&#10;"); else sb.append(ch); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }

    // ---- org.w3c.dom.Document, handed on to the JDK document ----

    public DocumentType getDoctype() { return (DocumentType) DomView.wrap(m_doc.getDoctype()); }
    /**
     * In this stub getImplementation returns the JDK's DOMImplementation unchanged, so documents
     * it creates are plain JDK documents, not XMLDocument, and their nodes are not XMLElement
     * views; the library's XMLDocument gives its own implementation, whose documents are
     * XMLDocuments.
     */
    public DOMImplementation getImplementation() { return m_doc.getImplementation(); }
    public Element getDocumentElement() { return (Element) DomView.wrap(m_doc.getDocumentElement()); }
    public Element createElement(String a0) { return (Element) DomView.wrap(m_doc.createElement(a0)); }
    public DocumentFragment createDocumentFragment() { return (DocumentFragment) DomView.wrap(m_doc.createDocumentFragment()); }
    public Text createTextNode(String a0) { return (Text) DomView.wrap(m_doc.createTextNode(a0)); }
    public Comment createComment(String a0) { return (Comment) DomView.wrap(m_doc.createComment(a0)); }
    public CDATASection createCDATASection(String a0) { return (CDATASection) DomView.wrap(m_doc.createCDATASection(a0)); }
    public ProcessingInstruction createProcessingInstruction(String a0, String a1) { return (ProcessingInstruction) DomView.wrap(m_doc.createProcessingInstruction(a0, a1)); }
    public Attr createAttribute(String a0) { return (Attr) DomView.wrap(m_doc.createAttribute(a0)); }
    public EntityReference createEntityReference(String a0) { return (EntityReference) DomView.wrap(m_doc.createEntityReference(a0)); }
    public NodeList getElementsByTagName(String a0) { return (NodeList) DomView.wrapResult(m_doc.getElementsByTagName(a0)); }
    public Node importNode(Node a0, boolean a1) { return (Node) DomView.wrap(m_doc.importNode(DomView.unwrap(a0), a1)); }
    public Element createElementNS(String a0, String a1) { return (Element) DomView.wrap(m_doc.createElementNS(a0, a1)); }
    public Attr createAttributeNS(String a0, String a1) { return (Attr) DomView.wrap(m_doc.createAttributeNS(a0, a1)); }
    public NodeList getElementsByTagNameNS(String a0, String a1) { return (NodeList) DomView.wrapResult(m_doc.getElementsByTagNameNS(a0, a1)); }
    public Element getElementById(String a0) { return (Element) DomView.wrap(m_doc.getElementById(a0)); }
    public String getInputEncoding() { return m_doc.getInputEncoding(); }
    public String getXmlEncoding() { return m_doc.getXmlEncoding(); }
    public boolean getXmlStandalone() { return m_doc.getXmlStandalone(); }
    public void setXmlStandalone(boolean a0) { m_doc.setXmlStandalone(a0); }
    public String getXmlVersion() { return m_doc.getXmlVersion(); }
    public void setXmlVersion(String a0) { m_doc.setXmlVersion(a0); }
    public boolean getStrictErrorChecking() { return m_doc.getStrictErrorChecking(); }
    public void setStrictErrorChecking(boolean a0) { m_doc.setStrictErrorChecking(a0); }
    public String getDocumentURI() { return m_doc.getDocumentURI(); }
    public void setDocumentURI(String a0) { m_doc.setDocumentURI(a0); }
    public Node adoptNode(Node a0) { return (Node) DomView.wrap(m_doc.adoptNode(DomView.unwrap(a0))); }
    public DOMConfiguration getDomConfig() { return m_doc.getDomConfig(); }
    public void normalizeDocument() { m_doc.normalizeDocument(); }
    public Node renameNode(Node a0, String a1, String a2) { return (Node) DomView.wrap(m_doc.renameNode(DomView.unwrap(a0), a1, a2)); }
    public String getNodeName() { return m_doc.getNodeName(); }
    public String getNodeValue() { return m_doc.getNodeValue(); }
    public void setNodeValue(String a0) { m_doc.setNodeValue(a0); }
    public short getNodeType() { return m_doc.getNodeType(); }
    public Node getParentNode() { return (Node) DomView.wrap(m_doc.getParentNode()); }
    public NodeList getChildNodes() { return (NodeList) DomView.wrapResult(m_doc.getChildNodes()); }
    public Node getFirstChild() { return (Node) DomView.wrap(m_doc.getFirstChild()); }
    public Node getLastChild() { return (Node) DomView.wrap(m_doc.getLastChild()); }
    public Node getPreviousSibling() { return (Node) DomView.wrap(m_doc.getPreviousSibling()); }
    public Node getNextSibling() { return (Node) DomView.wrap(m_doc.getNextSibling()); }
    public NamedNodeMap getAttributes() { return (NamedNodeMap) DomView.wrapResult(m_doc.getAttributes()); }
    public Document getOwnerDocument() { return (Document) DomView.wrap(m_doc.getOwnerDocument()); }
    public Node insertBefore(Node a0, Node a1) { return (Node) DomView.wrap(m_doc.insertBefore(DomView.own(m_doc, DomView.unwrap(a0)), DomView.unwrap(a1))); }
    public Node replaceChild(Node a0, Node a1) { return (Node) DomView.wrap(m_doc.replaceChild(DomView.own(m_doc, DomView.unwrap(a0)), DomView.unwrap(a1))); }
    public Node removeChild(Node a0) { return (Node) DomView.wrap(m_doc.removeChild(DomView.unwrap(a0))); }
    public Node appendChild(Node a0) { return (Node) DomView.wrap(m_doc.appendChild(DomView.own(m_doc, DomView.unwrap(a0)))); }
    public boolean hasChildNodes() { return m_doc.hasChildNodes(); }
    public Node cloneNode(boolean a0) { return (Node) DomView.wrap(m_doc.cloneNode(a0)); }
    public void normalize() { m_doc.normalize(); }
    public boolean isSupported(String a0, String a1) { return m_doc.isSupported(a0, a1); }
    public String getNamespaceURI() { return m_doc.getNamespaceURI(); }
    public String getPrefix() { return m_doc.getPrefix(); }
    public void setPrefix(String a0) { m_doc.setPrefix(a0); }
    public String getLocalName() { return m_doc.getLocalName(); }
    public boolean hasAttributes() { return m_doc.hasAttributes(); }
    public String getBaseURI() { return m_doc.getBaseURI(); }
    public short compareDocumentPosition(Node a0) { return m_doc.compareDocumentPosition(DomView.unwrap(a0)); }
    public String getTextContent() { return m_doc.getTextContent(); }
    public void setTextContent(String a0) { m_doc.setTextContent(a0); }
    public boolean isSameNode(Node a0) { return m_doc.isSameNode(DomView.unwrap(a0)); }
    public String lookupPrefix(String a0) { return m_doc.lookupPrefix(a0); }
    public boolean isDefaultNamespace(String a0) { return m_doc.isDefaultNamespace(a0); }
    public String lookupNamespaceURI(String a0) { return m_doc.lookupNamespaceURI(a0); }
    public boolean isEqualNode(Node a0) { return m_doc.isEqualNode(DomView.unwrap(a0)); }
    public Object getFeature(String a0, String a1) { return m_doc.getFeature(a0, a1); }
    public Object setUserData(String a0, Object a1, UserDataHandler a2) { return m_doc.setUserData(a0, a1, a2); }
    public Object getUserData(String a0) { return m_doc.getUserData(a0); }
}

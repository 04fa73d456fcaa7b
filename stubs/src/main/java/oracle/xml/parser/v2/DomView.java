// Helper of the replacement XML parser classes in this package (XMLDocument, XSLProcessor); not itself a library class.
package oracle.xml.parser.v2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The nodes of an XMLDocument as callers see them: each node of the JDK's DOM is shown through one
 * view object (elements as XMLElement, attributes as XMLAttr, the document as XMLDocument). Views
 * hand every call on to the JDK node; nodes passed in are unwrapped, nodes handed out are wrapped.
 * A node from another document that is inserted is adopted (or imported) into this one.
 */
final class DomView implements InvocationHandler
{
    private static final String KEY = "oracle.xml.parser.v2.view";
    final Node m_node;

    private DomView(Node node) { m_node = node; }

    static Node unwrap(Object o)
    {
        if (o instanceof XMLDocument) return ((XMLDocument) o).jdkDocument();
        if (o != null && Proxy.isProxyClass(o.getClass()) && Proxy.getInvocationHandler(o) instanceof DomView)
            return ((DomView) Proxy.getInvocationHandler(o)).m_node;
        return (Node) o;
    }

    static void register(Node jdk, Node view) { jdk.setUserData(KEY, view, null); }

    static Node wrap(Node n)
    {
        if (n == null) return null;
        if (n instanceof XMLDocument || Proxy.isProxyClass(n.getClass())) return n;
        Object v = n.getUserData(KEY);
        if (v != null) return (Node) v;
        if (n.getNodeType() == Node.DOCUMENT_NODE) return new XMLDocument((Document) n);
        Set<Class<?>> ifs = new LinkedHashSet<>();
        // XMLElement and XMLAttr are interfaces in this stub so that a proxy can implement them,
        // while in the library both are classes.
        if (n instanceof Element) ifs.add(XMLElement.class);
        if (n instanceof Attr) ifs.add(XMLAttr.class);
        collect(n.getClass(), ifs);
        Node view = (Node) Proxy.newProxyInstance(XMLElement.class.getClassLoader(),
                                                  ifs.toArray(new Class<?>[0]), new DomView(n));
        register(n, view);
        return view;
    }

    private static void collect(Class<?> c, Set<Class<?>> out)
    {
        for (; c != null; c = c.getSuperclass())
            for (Class<?> i : c.getInterfaces())
            {
                if (i.getName().startsWith("org.w3c.dom.") && java.lang.reflect.Modifier.isPublic(i.getModifiers()))
                    out.add(i);
                collect(i, out);
            }
    }

    static Object wrapResult(Object r)
    {
        if (r instanceof Node) return wrap((Node) r);
        if (r instanceof NodeList || r instanceof NamedNodeMap)
            return Proxy.newProxyInstance(XMLElement.class.getClassLoader(),
                                          new Class<?>[] { r instanceof NodeList ? NodeList.class : NamedNodeMap.class },
                                          (p, m, a) -> call(r, m, a));
        return r;
    }

    /** Adopts a node of another document into the document of the target, so that it can be inserted. */
    static Node own(Node target, Node child)
    {
        if (child == null) return null;
        Document doc = target.getNodeType() == Node.DOCUMENT_NODE ? (Document) target : target.getOwnerDocument();
        if (doc == null || child.getOwnerDocument() == doc) return child;
        Node adopted = doc.adoptNode(child);
        return adopted != null ? adopted : doc.importNode(child, true);
    }

    private static Object call(Object target, Method m, Object[] args) throws Throwable
    {
        if (args != null)
            for (int i = 0; i < args.length; i++)
                if (args[i] instanceof Node) args[i] = unwrap(args[i]);
        try
        {
            return wrapResult(m.invoke(target, args));
        }
        catch (InvocationTargetException e)
        {
            throw e.getCause();
        }
    }

    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
    {
        switch (m.getName())
        {
            case "equals": if (m.getParameterCount() == 1 && m.getDeclaringClass() == Object.class) return proxy == args[0]; break;
            case "hashCode": if (m.getParameterCount() == 0) return System.identityHashCode(proxy); break;
            case "toString": if (m.getParameterCount() == 0) return XMLDocument.toText(m_node); break;
            case "appendChild": case "insertBefore": case "replaceChild":
            case "setAttributeNode": case "setAttributeNodeNS":
                args[0] = own(m_node, unwrap(args[0]));
                break;
            default:
        }
        return call(m_node, m, args);
    }
}

// Replacement for an outside library class, written from its callers in this tree.
package oracle.ops.mgmt.nodeapps;

/** A virtual IP address: name, address, netmask and the network interfaces it may use. */
public class VIPAddress
{
    private final String m_name, m_address, m_netmask;
    private final String[] m_interfaces;

    public VIPAddress(String name, String address, String netmask, String[] interfaces)
    {
        m_name = name;
        m_address = address;
        m_netmask = netmask;
        m_interfaces = interfaces == null ? new String[0] : interfaces.clone();
    }

    public String getVIPName() { return m_name; }
    public String getAddressAsString() { return m_address; }
    public String getNetmask() { return m_netmask; }
    public String[] getInterfaces() { return m_interfaces.clone(); }

    public String toString() { return m_name + "/" + m_address + "/" + m_netmask + "/" + String.join("|", m_interfaces); }
}

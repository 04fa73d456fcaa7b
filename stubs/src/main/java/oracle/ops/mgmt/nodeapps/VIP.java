// Replacement for an outside library class, written from its callers in this tree.
package oracle.ops.mgmt.nodeapps;

/** A VIP resource of the cluster and its address. */
public class VIP
{
    private final VIPAddress m_address;

    public VIP(VIPAddress address) { m_address = address; }

    public VIPAddress getVIPAddress() { return m_address; }

    public String toString() { return "VIP " + m_address; }
}

/*
 * Mutable holder for one pack's host index, instance, node, host name, IP name, subnet, interface
 * name, interface index and status, filled through setters with no validation. toString returns
 * only the host index, which is null until setHostIndex is called.
 */
package oracle.sysman.assistants.dbma.backend.ha;

class PfsPack
{
    /**
     * Values for packStatus. These fields are static but not final, so any code can reassign them.
     */
    public static int STARTED = 0;
    public static int STOPPED = 1;


    String hostIndex            = null;
    String instName             = null;
    String nodeName             = null;
    String hostName             = null;
    String ipName               = null;
    String ipSubnet             = null;
    String ipInterface          = null;
    /**
     * Both int fields default to 0 until set. For packStatus, 0 is the value of STARTED, so a new
     * pack reads as started.
     */
    int    ipInterfaceIndex;
    int    packStatus;


    public PfsPack()
    {
    }


    public String toString()
    {
        return this.hostIndex;
    }

    public void setInstanceName(String instName)
    {
        this.instName = instName;
    }

    public void setNodeName(String nodeName)
    {
        this.nodeName = nodeName;
    }

    public void setHostIndex(String hostIndex)
    {
        this.hostIndex = hostIndex;
    }

    public void setHostName(String hostName)
    {
        this.hostName = hostName;
    }

    public void setIPName(String ipName)
    {
        this.ipName = ipName;
    }

    public void setIPSubnet(String ipSubnet)
    {
        this.ipSubnet = ipSubnet;
    }

    public void setIPInterfaceName(String ipInterface)
    {
        this.ipInterface = ipInterface;
    }

    public void setIPInterfaceIndex(int ipInterfaceIndex)
    {
        this.ipInterfaceIndex = ipInterfaceIndex;
    }

    public void setPackStatus(int status)
    {
        this.packStatus = status;
    }


    public String getInstanceName()
    {
        return this.instName;
    }



    public String getNodeName()
    {
        return this.nodeName;
    }

    public String getHostName()
    {
        return this.hostName;
    }

    public String getIPName()
    {
        return this.ipName;
    }

    public String getIPSubnet()
    {
        return this.ipSubnet;
    }


    public String getIPInterfaceName()
    {
        return this.ipInterface;
    }

    public int getIPInterfaceIndex()
    {
        return this.ipInterfaceIndex;
    }


    public int getPackStatus()
    {
        return this.packStatus;
    }
}

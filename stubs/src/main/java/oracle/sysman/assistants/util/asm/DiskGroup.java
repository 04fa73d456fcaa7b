// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.asm;

import java.util.List;

/** An ASM disk group as the ASM instance reports it; sizes in MB. */
public class DiskGroup {
    private final String m_name;
    private final Long m_total, m_free;
    private final String m_redundancy, m_state;
    private final List<String> m_mountedOn;
    private boolean m_selected;

    public DiskGroup(String name, long totalMB, long freeMB, String redundancy, String state, List<String> mountedOn) {
        m_name = name;
        m_total = totalMB;
        m_free = freeMB;
        m_redundancy = redundancy;
        m_state = state;
        m_mountedOn = mountedOn;
    }

    public String getDiskGroupName() { return m_name; }
    public Long getDiskSize() { return m_total; }
    public Long getFreeSize() { return m_free; }
    /** EXTERN, NORMAL or HIGH. */
    public String getRedundancy() { return m_redundancy; }
    /** MOUNTED, CONNECTED, DISMOUNTED, ... */
    public String getState() { return m_state; }
    public String getStateString() { return m_state; }
    public boolean isMounted() { return "MOUNTED".equalsIgnoreCase(m_state) || "CONNECTED".equalsIgnoreCase(m_state); }
    public boolean isSelected() { return m_selected; }
    public void setSelected(boolean selected) { m_selected = selected; }
    /** The nodes the group is mounted on, comma separated. */
    public String getPrettyMountedList() { return String.join(", ", m_mountedOn); }
    public String toString() { return m_name + " (" + m_state + ", " + m_free + "/" + m_total + " MB free)"; }
}

// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;

/** The client side of the control file; _tie_VbogControlfile hands the calls to VbogControlfileImpl. */
public interface VbogControlfile extends VboDBObject
{
    void setOMFMode(boolean omf);
    void setOSMMode(boolean osm);
    boolean isOMFMode();
    boolean isOSMMode();
    short getMaxDatafiles() throws VboInsufficientInitException;
    short getMaxLogfiles() throws VboInsufficientInitException;
    short getMaxLogMembers() throws VboInsufficientInitException;
    short getMaxLogHistory() throws VboInsufficientInitException;
    short getMaxInstances() throws VboInsufficientInitException;
    void setMaxDatafiles(short n) throws VboInsufficientInitException;
    void setMaxLogfiles(short n) throws VboInsufficientInitException;
    void setMaxLogMembers(short n) throws VboInsufficientInitException;
    void setMaxLogHistory(short n) throws VboInsufficientInitException;
    void setMaxInstances(short n) throws VboInsufficientInitException;
    VbogControlfileImage[] getControlfileImages() throws VboInsufficientInitException;
    void addControlfileImage(VbogControlfileImage image) throws VboInsufficientInitException;
    void removeControlfileImage(short index) throws VboInsufficientInitException;
}

// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.client.appContainer;

import java.awt.Image;

/**
 * Gives the images of an application by name (an application component that hosts property
 * sheets and trees is one). Property sheets take their window icon from it, the data-driven tree
 * the images of items that name one.
 */
public interface ImageLoader
{
    /** The image of the given name, or null when there is none. */
    Image getImage(String name);
}

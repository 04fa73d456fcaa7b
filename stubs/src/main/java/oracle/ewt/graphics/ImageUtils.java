// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.graphics;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.net.URL;

/**
 * Image helpers. Images are loaded from the class path, relative to a class (or absolute when
 * the name starts with '/'); an image that is not there becomes a small blank placeholder.
 */
public class ImageUtils
{
    private static final Component s_observer = new Component()
    {
    };

    private ImageUtils()
    {
    }

    public static Image getImageResource(Class<?> cls, String name)
    {
        URL url = null;
        if (name != null)
        {
            Class<?> c = cls != null ? cls : ImageUtils.class;
            url = c.getResource(name);
        }
        if (url == null)
            return createPlaceholder();
        Image img = Toolkit.getDefaultToolkit().getImage(url);
        loadImage(img);
        return img;
    }

    public static Image getImageResource(String name)
    {
        return getImageResource(ImageUtils.class, name.startsWith("/") ? name : "/" + name);
    }

    /** Waits until an image is fully loaded; answers whether it loaded without error. */
    public static boolean loadImage(Image image)
    {
        if (image == null)
            return false;
        if (image instanceof BufferedImage)
            return true;
        MediaTracker tracker = new MediaTracker(s_observer);
        tracker.addImage(image, 0);
        try
        {
            tracker.waitForID(0);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
        return !tracker.isErrorID(0);
    }

    /** A small blank (transparent) image, used where an image is missing. */
    public static Image createPlaceholder()
    {
        return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
    }
}

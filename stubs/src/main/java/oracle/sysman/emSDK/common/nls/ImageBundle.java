// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.common.nls;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * The numbered icons of one product. The ids a product has are listed in the resource bundle
 * oracle.sysman.emSDK.common.nls.<product>Img (id to what the icon shows); every icon is a blank
 * 16x16 placeholder. An id the product lacks gives null.
 */
public class ImageBundle
{
    private static final Map<String, ImageBundle> s_bundles = new HashMap<>();

    private final ResourceBundle m_ids;
    private final Map<String, Image> m_images = new HashMap<>();

    private ImageBundle(String product)
    {
        m_ids = ResourceBundle.getBundle(ImageBundle.class.getPackage().getName() + "." + product + "Img");
    }

    public static synchronized ImageBundle getImageBundle(String product)
    {
        return s_bundles.computeIfAbsent(product, ImageBundle::new);
    }

    public synchronized Image getImage(String id)
    {
        if (!m_ids.containsKey(id))
            return null;
        return m_images.computeIfAbsent(id, k -> new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
    }
}

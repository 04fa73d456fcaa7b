// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;
import javax.swing.Icon;

/**
 * Look-and-feel defaults of the toolkit: named images, colours and fonts, read from the Swing
 * look and feel. The alert images ("Alert.warningImage", "Alert.errorImage", "Alert.infoImage",
 * "Alert.questionImage") are the option pane icons.
 */
public class UIDefaults
{
    private static final Map<String, String> ALIASES = new HashMap<>();
    static
    {
        ALIASES.put("Alert.warningImage", "OptionPane.warningIcon");
        ALIASES.put("Alert.errorImage", "OptionPane.errorIcon");
        ALIASES.put("Alert.infoImage", "OptionPane.informationIcon");
        ALIASES.put("Alert.informationImage", "OptionPane.informationIcon");
        ALIASES.put("Alert.questionImage", "OptionPane.questionIcon");
    }

    private static final UIDefaults s_defaults = new UIDefaults();

    public static UIDefaults getUIDefaults()
    {
        return s_defaults;
    }

    private static String swingKey(String key)
    {
        String k = ALIASES.get(key);
        return k != null ? k : key;
    }

    public Object get(String key)
    {
        return javax.swing.UIManager.get(swingKey(key));
    }

    public Image getImage(String key)
    {
        Object o = get(key);
        if (o instanceof Image)
            return (Image)o;
        if (o instanceof Icon)
        {
            Icon icon = (Icon)o;
            int w = Math.max(1, icon.getIconWidth()), h = Math.max(1, icon.getIconHeight());
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            icon.paintIcon(new javax.swing.JLabel(), g, 0, 0);
            g.dispose();
            return img;
        }
        return null;
    }

    public Color getColor(String key)
    {
        return javax.swing.UIManager.getColor(swingKey(key));
    }

    public Font getFont(String key)
    {
        return javax.swing.UIManager.getFont(swingKey(key));
    }
}

// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.Component;
import java.awt.Container;
import javax.swing.AbstractButton;
import javax.swing.JLabel;

/**
 * Mnemonics written in labels as "&x": processMnemonic goes through a window or panel, takes the
 * marker out of the text of each button and label and makes x its mnemonic ("&&" stands for a
 * plain '&').
 */
public class MnemonicUtils
{
    public static void processMnemonic(Component comp)
    {
        if (comp instanceof AbstractButton)
        {
            AbstractButton b = (AbstractButton)comp;
            int[] key = new int[1];
            String text = strip(b.getText(), key);
            if (key[0] != 0)
            {
                b.setText(text);
                b.setMnemonic(key[0]);
            }
        }
        else if (comp instanceof JLabel)
        {
            JLabel l = (JLabel)comp;
            int[] key = new int[1];
            String text = strip(l.getText(), key);
            if (key[0] != 0)
            {
                l.setText(text);
                l.setDisplayedMnemonic(key[0]);
            }
        }
        if (comp instanceof Container)
            for (Component c : ((Container)comp).getComponents())
                processMnemonic(c);
    }

    /** The text without its marker; key[0] gets the marked character (0 when there is none). */
    private static String strip(String text, int[] key)
    {
        if (text == null || text.indexOf('&') < 0)
            return text;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '&' && i + 1 < text.length())
            {
                char n = text.charAt(++i);
                if (n != '&' && key[0] == 0 && Character.isLetterOrDigit(n))
                    key[0] = Character.toUpperCase(n);
                sb.append(n);
            }
            else
                sb.append(c);
        }
        return sb.toString();
    }
}

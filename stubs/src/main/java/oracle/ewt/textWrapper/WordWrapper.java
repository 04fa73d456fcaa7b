// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.textWrapper;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

/** Text wrapper that breaks lines between words (and at line breaks in the text). */
public class WordWrapper implements TextWrapper
{
    private static final WordWrapper s_wrapper = new WordWrapper();

    public static WordWrapper getTextWrapper()
    {
        return s_wrapper;
    }

    public String[] wrap(String text, FontMetrics fm, int width)
    {
        List<String> lines = new ArrayList<>();
        if (text == null)
            return new String[0];
        for (String para : text.split("\r\n|\n|\r", -1))
        {
            if (fm == null || width <= 0)
            {
                lines.add(para);
                continue;
            }
            StringBuilder line = new StringBuilder();
            int i = 0, n = para.length();
            while (i < n)
            {
                int j = i;
                while (j < n && para.charAt(j) == ' ')
                    j++;
                int k = j;
                while (k < n && para.charAt(k) != ' ')
                    k++;
                String spaces = para.substring(i, j);
                String word = para.substring(j, k);
                if (line.length() > 0 && fm.stringWidth(line + spaces + word) > width)
                {
                    lines.add(line.toString());
                    line.setLength(0);
                    spaces = "";
                }
                while (line.length() == 0 && word.length() > 1 && fm.stringWidth(word) > width)
                {
                    int cut = word.length() - 1;
                    while (cut > 1 && fm.stringWidth(word.substring(0, cut)) > width)
                        cut--;
                    lines.add(word.substring(0, cut));
                    word = word.substring(cut);
                }
                line.append(spaces).append(word);
                i = k;
            }
            lines.add(line.toString());
        }
        return lines.toArray(new String[0]);
    }
}

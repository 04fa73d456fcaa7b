// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vto.vtoi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Which description (message id of the VtoiInitParam bundle) goes with each initialization
 * parameter: pairs {parameter name, message id}. The bundle keys its descriptions by the
 * parameter's name in lower case, so each name maps to itself; the list holds every parameter
 * the bundle describes, in name order.
 */
public class VtoiIPHelpMapping
{
    public static final String[][] init_params_name_mapping = load();

    private static String[][] load()
    {
        ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.emSDK.common.nls.VtoiInitParamMsg");
        List<String> names = new ArrayList<>(rb.keySet());
        Collections.sort(names);
        String[][] map = new String[names.size()][];
        for (int i = 0; i < map.length; i++)
            map[i] = new String[] {names.get(i), names.get(i)};
        return map;
    }
}

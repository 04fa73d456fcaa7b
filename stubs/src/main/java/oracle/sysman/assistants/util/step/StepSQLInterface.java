// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.step;

import oracle.sysman.assistants.util.sqlEngine.SQLInterface;

/**
 * The SQL session that steps get from their context: the live session (SQLEngine) or, when only
 * scripts are generated, the script writer (SQLScript).
 */
public interface StepSQLInterface extends SQLInterface
{
    /** shutdown(int) modes. */
    int IMMEDIATE = 0;
    int ABORT = 1;
    int NORMAL = 2;
    int TRANSACTIONAL = 3;
}

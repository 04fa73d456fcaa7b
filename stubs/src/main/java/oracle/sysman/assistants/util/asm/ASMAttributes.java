// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.assistants.util.asm;

public class ASMAttributes {
}

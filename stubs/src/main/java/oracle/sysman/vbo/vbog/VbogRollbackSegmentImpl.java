// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.vbo.vbog;

public class VbogRollbackSegmentImpl extends oracle.sysman.vbo.VboDBObjectImpl {
}

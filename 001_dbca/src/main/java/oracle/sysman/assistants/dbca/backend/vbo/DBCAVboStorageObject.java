package oracle.sysman.assistants.dbca.backend.vbo;

import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;

/**
 * A storage object (control file, datafile, tablespace, redo log group, rollback segment) that
 * keeps its state in the assistant's storage attributes instead of a database.
 */
public interface DBCAVboStorageObject
{
    /** Hands the object the attribute holders it reads and writes. */
    void initAttributes(CommonAttributes commonAttrib, StorageAttributes storageAttrib);

    /** Remembers the current attributes as the saved state of the object. */
    void saveState();
}

package oracle.sysman.assistants.dbca.ui.vto;

import oracle.sysman.assistants.dbca.backend.Host;

/**
 * A property sheet of the storage objects that knows the DBCA host; the DBCA pages reach the
 * host's attributes through it.
 */
public interface DBCAPropertySheet
{
  Host getHost();
}

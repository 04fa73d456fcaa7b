// Replacement for an outside library class, written from its callers in this tree.
package oracle.sysman.emSDK.client.omsClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

import oracle.sysman.emSDK.common.credentials.DatabaseCredentials;

/**
 * The database credentials stored per net alias in a properties file (user and role; the
 * password is not written). load() reads the file, save() writes it back.
 */
public class CredentialRegistry
{
    private final File m_file;
    private final Properties m_entries = new Properties();

    CredentialRegistry(File file)
    {
        m_file = file;
    }

    public void load()
    {
        m_entries.clear();
        if (!m_file.exists())
            return;
        try (InputStream in = new FileInputStream(m_file))
        {
            m_entries.load(in);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public void save()
    {
        m_file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(m_file))
        {
            m_entries.store(out, "database credentials");
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public void addDBCredential(String alias, DatabaseCredentials cred)
    {
        m_entries.setProperty(alias + ".user", cred.getUser());
        m_entries.setProperty(alias + ".role", cred.getRole());
    }

    public void removeDBCredential(String alias)
    {
        m_entries.remove(alias + ".user");
        m_entries.remove(alias + ".role");
    }
}

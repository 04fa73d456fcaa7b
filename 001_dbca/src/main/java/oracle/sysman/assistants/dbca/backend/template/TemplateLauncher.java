package oracle.sysman.assistants.dbca.backend.template;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Helpers for opening template files.
 */
public class TemplateLauncher
{
  /**
   * The file: URL of a template path (relative paths are taken from the current folder); an
   * argument that already is a URL is returned as that URL.
   */
  public static URL createFileURL(String path) throws MalformedURLException
  {
    // A scheme needs at least one character before "://"; "file:" is accepted with any number of
    // slashes. "C:\t\x.dbt" has no "://" and becomes a file URL.
    if (path.indexOf("://") > 0 || path.startsWith("file:"))
      return new URL(path);
    // Relative paths resolve against the current folder; toURI escapes characters such as spaces.
    return new File(path).getAbsoluteFile().toURI().toURL();
  }
}

// Replacement for an outside library class, written from its callers in this tree.
package oracle.ewt.help;

/** Something that can show the help topic with a given id (for example a help system). */
public interface HelpProvider
{
    void showTopic(String topicId);
}

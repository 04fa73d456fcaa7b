/*
 * Provides the localized strings that ResourceBundle.getBundle returns for the zh_TW locale when
 * asked for the StringList family in this package. The JDK base class calls getContents lazily,
 * once, and copies the key/value rows from the static table into its own lookup map. It then
 * answers getString and getObject from that map. Keys not found here are searched for in the
 * parent bundle chain, and MissingResourceException is thrown only if no bundle has them. Several
 * values carry numbered placeholders that stay unfilled until a caller passes the text to a
 * formatter such as MessageFormat.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Bundle lookup finds this class only through its name, the base name plus the _zh_TW suffix, so
 * renaming the class or moving it to another package detaches it from that locale. It holds no
 * instance state, and every instance reads the same static table. Paired keys such as DB_CREATION
 * and DB_CREATION_OPS are separate rows, so a caller picks the variant by key rather than by any
 * flag here.
 */
public class StringList_zh_TW extends ListResourceBundle
{
  /**
   * Returns the table that the base class turns into its lookup map. Every row must be a
   * two-element {String key, value} pair, and a null key or value makes that conversion throw
   * NullPointerException. If a key appeared twice, the later row would silently replace the
   * earlier one in the map. No key in the table below repeats.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself rather than a copy, so the rows the base class
    // reads are exactly those in the contents field.
    return contents;
  }

  /**
   * Values are written as Unicode escapes, so the source stays ASCII. Values containing {0}, {1}
   * or {2} are patterns, and arguments follow the index rather than the position in the text. In
   * INSTANCE_ADDITION, where {1} appears first, formatting with ("inst2", "node1") places node1
   * before inst2. TEMPLATE_FOR_CLONE and OPS_DB_DELETION need three arguments, and MessageFormat
   * leaves any missing one as literal text. Double quotes need no escaping for MessageFormat, but
   * an apostrophe added to a pattern must be doubled. SUMMARY_DESC ends in a newline, and
   * PROGRESS_SUFFIX begins with a space.
   */
  static final Object[][] contents = {
    {"DB_ENTRY_NAME", "\u5efa\u7acb\u4e26\u555f\u52d5 Oracle \u57f7\u884c\u8655\u7406"},
    {"DB_CREATE_FILES_NAME", "\u5efa\u7acb\u8cc7\u6599\u5eab\u6a94\u6848"},
    {"DB_CATALOG_NAME", "\u5efa\u7acb\u8cc7\u6599\u8aaa\u660e\u8996\u89c0\u8868"},
    {"VIR_NAME", "Oracle \u8996\u89ba\u5316\u8cc7\u8a0a\u64f7\u53d6"},
    {"VIR_OPR_NAME", "\u65b0\u589e Oracle \u8996\u89ba\u5316\u8cc7\u8a0a\u64f7\u53d6"},
    {"TS_NAME", "Oracle Time Series"},
    {"TS_OPR_NAME", "\u65b0\u589e Oracle Time Series"},
    {"REPLICATION_NAME", "Oracle \u9032\u968e\u8907\u88fd"},
    {"REPLICATION_OPR_NAME", "\u65b0\u589e\u9032\u968e\u8907\u88fd"},
    {"SQL_HELP_NAME", "SQL*Plus \u8aaa\u660e"},
    {"SQL_HELP_OPR_NAME", "\u65b0\u589e SQL*Plus \u8aaa\u660e"},
    {"CUSTOM_SCRIPT_NAME", "\u57f7\u884c\u81ea\u8a02\u547d\u4ee4\u6a94"},
    {"POST_DB_CREATION_NAME", "\u5b8c\u6210\u8cc7\u6599\u5eab\u5efa\u7acb"},
    {"POST_DB_CONFIGURE_NAME", "\u5b8c\u6210\u8cc7\u6599\u5eab\u7d44\u614b"},
    {"PRE_DB_CONFIGURE_NAME", "\u6e96\u5099\u8a2d\u5b9a\u8cc7\u6599\u5eab"},
    {"CREATION_PROGRESS_MESSAGE", "\u5efa\u7acb\u8cc7\u6599\u5eab"},
    {"ADD_INSTANCE_PROGRESS_MESSAGE", "\u65b0\u589e\u57f7\u884c\u8655\u7406"},
    {"SCRIPT_GEN_PROGRESS_MESSAGE", "\u7522\u751f\u5efa\u7acb\u8cc7\u6599\u5eab\u7684\u547d\u4ee4\u6a94"},
    {"CLONE_DATA_GATHERING", "\u5f9e\u4f86\u6e90\u8cc7\u6599\u5eab\u6536\u96c6\u8cc7\u8a0a"},
    {"CLONE_DATA_JARRING","\u5b58\u653e\u8cc7\u6599\u6a94"},
    {"CLONE_RMAN_COMPRESSION","\u5099\u4efd\u8cc7\u6599\u6a94"},
    {"CLONE_TEMPLATE_FILE_GEN","\u5efa\u7acb\u6a23\u677f\u6a94"},
    {"CLONE_TEMPLATE_GEN_MESSAGE","\u8907\u88fd\u6a23\u677f\u7522\u751f"},
    {"CLONE_DATA_UNJARRING","\u8907\u88fd\u8cc7\u6599\u5eab\u6a94\u6848"},
    {"CLONE_DB_CREATION_RMAN_RESTORE","\u8907\u88fd\u8cc7\u6599\u5eab\u6a94\u6848"},
    {"CLONE_DB_CREATION_SETUP","\u8d77\u59cb\u8cc7\u6599\u5eab"},
    {"CLONE_DB_CREATION","\u5efa\u7acb\u4e26\u555f\u52d5 Oracle \u57f7\u884c\u8655\u7406"},
    {"CLONE_DB_CREATION_MESSAGE", "\u8907\u88fd\u8cc7\u6599\u5eab\u5efa\u7acb"},
    {"DATABASE_TEMPLATE", "\u8cc7\u6599\u5eab\u6a23\u677f"},
    {"COMMON_OPTIONS", "\u8cc7\u6599\u5eab\u5143\u4ef6"},
    {"OPTION_NAME", "\u5143\u4ef6"},
    {"SELECTED", "\u5df2\u9078\u53d6"},
    {"INITIAL_OPTIONS", "\u521d\u59cb\u5316\u53c3\u6578"},
    {"PARAM_NAME", "\u540d\u7a31"},
    {"VALUE", "\u503c"},
    {"INSTANCE", "\u57f7\u884c\u8655\u7406"},
    {"THREAD", "\u7e6b\u7dda"},
    {"FILENAME", "\u6a94\u6848\u540d\u7a31"},
    {"SPFILE", "\u4f3a\u670d\u5668\u53c3\u6578\u6a94"},
    {"CONTROL_FILES", "\u63a7\u5236\u6a94"},
    {"CONTROLFILE", "\u540d\u7a31"},
    {"TABLESPACES", "\u8868\u683c\u7a7a\u9593"},
    {"STATUS", "\u72c0\u614b"},
    {"NAME", "\u540d\u7a31"},
    {"TYPE", "\u985e\u578b"},
    {"SIZE_M", "\u5927\u5c0f (M)"},
    {"SIZE_K", "\u5927\u5c0f (K)"},
    {"EXTENT_MANAGEMENT", "\u64f4\u5145\u5340\u584a\u7ba1\u7406"},
    {"GROUP", "\u7fa4\u7d44"},
    {"SEGMENT_MANAGEMENT", "\u5340\u6bb5\u7a7a\u9593\u7ba1\u7406"},
    {"TABLESPACE", "\u8868\u683c\u7a7a\u9593"},
    {"DATA_FILES", "\u8cc7\u6599\u6a94"},
    {"DATAFILE", "\u8cc7\u6599\u6a94"},
    {"REDO_LOG_GROUPS", "\u91cd\u505a\u65e5\u8a8c\u7fa4\u7d44"},
    {"REDOLOG", "\u91cd\u505a\u65e5\u8a8c"},
    {"ROLLBACK_SEGMENTS", "\u5012\u56de\u5340\u6bb5"},
    {"CHAR_SETS", "\u5b57\u5143\u96c6"},
    {"DB_CHAR_SET", "\u8cc7\u6599\u5eab\u5b57\u5143\u96c6"},
    {"N_CHAR_SET", "\u672c\u570b\u5b57\u5143\u96c6"},
    {"PROGRESS_SUFFIX", " \u9032\u884c\u4e2d..."},
    {"CREATE_TEMPLATE_FROM_DB", "\u5f9e\u8cc7\u6599\u5eab\u5efa\u7acb\u6a23\u677f"},
    {"SHUTDOWN_INSTANCE", "\u9023\u7dda\u81f3\u8cc7\u6599\u5eab"},
    {"DELETE_DATAFILES", "\u522a\u9664\u57f7\u884c\u8655\u7406\u548c\u8cc7\u6599\u6a94"},
    {"DELETE_DATAFILES_OPS", "\u522a\u9664\u57f7\u884c\u8655\u7406\u548c\u8cc7\u6599\u6a94"},
    {"UPDATE_NET_FILES_OPS", "Oracle \u7db2\u8def\u91cd\u65b0\u7d44\u614b"},
    {"DELETE_DATABASE_MSG", "\u522a\u9664\u8cc7\u6599\u5eab"},
    {"DELETE_DATABASE", "\u522a\u9664\u8cc7\u6599\u5eab"},
    {"DELETE_INSTANCE_MSG", "\u522a\u9664\u57f7\u884c\u8655\u7406"},
    {"CONFIG_DATABASE", "\u8cc7\u6599\u5eab\u7d44\u614b"},
    {"SUMMARY_DESC", "\u5c07\u6703\u57f7\u884c\u4e0b\u5217\u4f5c\u696d:\n"},
    {"DB_CREATION", "\u5c07\u6703\u5efa\u7acb\u540d\u7a31\u70ba \"{0}\" \u7684\u8cc7\u6599\u5eab."},
    {"DB_CREATION_OPS", "\u5efa\u7acb\u540d\u7a31\u70ba \"{0}\" \u7684\u8cc7\u6599\u5eab."},
    {"TEMPLATE_CREATION", "\u5c07\u6703\u7522\u751f\u540d\u7a31\u70ba \"{0}\" \u7684\u6a23\u677f."},
    {"SCRIPT_CREATION", "\u8cc7\u6599\u5eab\u5efa\u7acb\u547d\u4ee4\u6a94\u5c07\u6703\u5132\u5b58\u5728 \"{0}\" \u4e2d."},
    {"SCRIPT_CREATION_OPS", "\u53e2\u96c6\u8cc7\u6599\u5eab\u5efa\u7acb\u547d\u540d\u6a94\u5c07\u6703\u5132\u5b58\u5728 \"{0}\" \u4e2d."},
    {"TEMPLATE_FROM_DB_CREATION", "\u5f9e\u4f86\u6e90\u8cc7\u6599\u5eab \"{1}\" \u7522\u751f\u6a23\u677f \"{0}\"."},
    {"TEMPLATE_FOR_CLONE", "\u5f9e\u4f86\u6e90\u8cc7\u6599\u5eab \"{1}\" \u5efa\u7acb\u8907\u88fd\u6a23\u677f \"{0}\". \u6b64\u8907\u88fd\u6a23\u677f\u7684\u8cc7\u6599\u6a94\u8cc7\u8a0a\u5c07\u6703\u5728 \"{2}\" ."},
    {"TEMPLATE_FOR_CLONE_SHUTDOWN_INFO", "\u6ce8\u610f: \u5efa\u7acb\u6a23\u677f\u6642\u6703\u5c07\u4f86\u6e90\u8cc7\u6599\u5eab  \"{0}\" \u95dc\u9589."},
    {"DB_DELETION", "\u522a\u9664\u8cc7\u6599\u5eab \"{0}\"."},
    {"OPS_DB_DELETION", "\u522a\u9664\u8cc7\u6599\u5eab \"{0}\", \u6b64\u8cc7\u6599\u5eab\u6709\u57f7\u884c\u8655\u7406 \"{1}\" \u4e26\u8a2d\u5b9a\u5728\u7bc0\u9ede \"{2}\" \u4e0a."},
    {"SINGLE_INSTANCE_OPS_DB_DELETION", "\u522a\u9664\u8cc7\u6599\u5eab \"{0}\", \u6b64\u8cc7\u6599\u5eab\u6709\u57f7\u884c\u8655\u7406 \"{1}\" \u4e26\u8a2d\u5b9a\u5728\u7bc0\u9ede \"{2}\" \u4e0a."},
    {"INSTANCE_ADDITION", "\u5728\u7bc0\u9ede \"{1}\" \u4e0a\u65b0\u589e\u57f7\u884c\u8655\u7406 \"{0}\"."},
    {"INSTANCE_DELETION", "\u522a\u9664\u7bc0\u9ede \"{1}\" \u4e0a\u7684\u57f7\u884c\u8655\u7406 \"{0}\"."},
    {"DB_CONFIGURE",  "\u8a2d\u5b9a \"{0}\" \u8cc7\u6599\u5eab\u7684\u65b0\u8a2d\u5b9a\u503c."},
    {"DB_CONFIGURE_RAC", "\u8a2d\u5b9a\u8cc7\u6599\u5eab \"{0}\" \u7684\u5176\u4ed6\u5143\u4ef6."},
    {"DB_CONFIGURE_REG", "\u5c07\u8cc7\u6599\u5eab \"{0}\" \u8a3b\u518a\u5230\u300c\u76ee\u9304\u670d\u52d9\u300d."},
    {"DB_CONFIGURE_UNREG", "\u53d6\u6d88\u5c07\u8cc7\u6599\u5eab \"{0}\" \u8a3b\u518a\u5230\u300c\u76ee\u9304\u670d\u52d9\u300d."},
    {"DB_CONFIGURE_MEMORY_UPDATE", "\u66f4\u65b0\u5efa\u8b70\u7684\u8a18\u61b6\u9ad4\u53c3\u6578."},
    {"DELETE_TEMPLATE", "\u522a\u9664\u6a23\u677f \"{0}\"."},
    {"COPY_JAR", "\u8907\u88fd Jar \u6a94."},
    {"UPDATE_NET_FILES", "\u66f4\u65b0\u7db2\u8def\u7d44\u614b\u6a94"},
    {"DATA_WAREHOUSE_DESC", "\u4f7f\u7528\u6b64\u8cc7\u6599\u5eab\u6a23\u677f\u4f86\u5efa\u7acb\u6700\u9069\u7528\u65bc\u8cc7\u6599\u5009\u5132\u7684\u9810\u5148\u8a2d\u5b9a\u8cc7\u6599\u5eab."},
    {"GENERAL_PURPOSE_DESC", "\u4f7f\u7528\u6b64\u8cc7\u6599\u5eab\u6a23\u677f\u4f86\u5efa\u7acb\u6700\u9069\u7528\u65bc\u4e00\u822c\u7528\u9014\u6216\u4ea4\u6613\u8655\u7406\u7684\u9810\u5148\u8a2d\u5b9a\u8cc7\u6599\u5eab."},
    {"TRANSACTION_PROCESSING_DESC", "\u4f7f\u7528\u6b64\u8cc7\u6599\u5eab\u6a23\u677f\u4f86\u5efa\u7acb\u6700\u9069\u7528\u65bc\u4ea4\u6613\u8655\u7406\u7684\u9810\u5148\u8a2d\u5b9a\u8cc7\u6599\u5eab."},
    {"NEW_DATABASE_DESC", "\u4f7f\u7528\u6b64\u6a23\u677f\u4f86\u5efa\u7acb\u81ea\u8a02\u7684\u8cc7\u6599\u5eab."},
    {"DATA_WAREHOUSE", "\u8cc7\u6599\u5009\u5132"},
    {"GENERAL_PURPOSE", "\u4e00\u822c\u7528\u9014\u6216\u4ea4\u6613\u8655\u7406"},
    {"NEW_DATABASE", "\u81ea\u8a02\u8cc7\u6599\u5eab"},
    {"TRANSACTION_PROCESSING", "\u4ea4\u6613\u8655\u7406"},
    {"SERVICES_CONFIG_MESSAGE", "\u8a2d\u5b9a\u670d\u52d9"},
    {"POST_INSTANCE_MGMT_DESC", "\u5b8c\u6210\u57f7\u884c\u8655\u7406\u7ba1\u7406."}

  };
}

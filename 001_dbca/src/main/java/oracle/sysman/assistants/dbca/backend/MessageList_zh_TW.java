/*
 * Provides a java.util.ListResourceBundle for the zh_TW locale that maps fixed string keys, such
 * as NO_OPS_DATABASE or DELETE_COMPLETE, to localized message text. The only state is the static
 * contents table. getContents hands that table to the ListResourceBundle base class, which builds
 * its key lookup from the pairs and answers getString and getObject calls by key. Because of the
 * _zh_TW suffix, ResourceBundle.getBundle selects this class for that locale when asked for the
 * MessageList base name in this package. A key not listed here is sought in the bundle's parent
 * chain. Many values are patterns with indexed arguments such as {0} and {1} that callers fill in.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * The class must stay public with a public no-argument constructor, here the implicit one, because
 * ResourceBundle.getBundle creates it by reflection from its name. Renaming the class or dropping
 * the locale suffix would stop lookups for zh_TW from finding it. Keys here must match, character
 * for character, the keys used by callers and by the bundles for other languages. A key found
 * neither here nor in any parent bundle makes getString throw MissingResourceException.
 */
public class MessageList_zh_TW extends ListResourceBundle {
  /**
   * getContents is the one method ListResourceBundle needs a subclass to supply. Each row of the
   * returned array must be a two-element pair: the first element is the String key and the second
   * is the value for that key, as ListResourceBundle requires.
   */
  @Override
  public Object[][] getContents() {
    // Returns the static array itself, not a copy, so every call and every instance of this class
    // share one table. A caller that writes into the returned rows changes that shared table for
    // everyone who holds it.
    return contents;
  }

  /**
   * Rows are {key, text} pairs. Their order does not affect lookup, but each key should appear
   * only once, because the lookup keeps one value per key. The text is written with backslash-u
   * escapes, which javac turns into characters before parsing, so the source compiles the same
   * under any file encoding. Placeholders {0}, {1} and so on are indexed and may repeat or appear
   * out of order; DELETE_INSTANCE_NOT_UP, for example, puts {1} before {0}. They must be kept when
   * text is edited. Under java.text.MessageFormat, the doubled quotes around {0} in the last row
   * each print as one quote, and {0} is still filled in.
   */
  static final Object[][] contents = new Object[][] { { "NO_OPS_DATABASE",
      "\u672a\u5728\u6b64\u53e2\u96c6\u4e2d\u5075\u6e2c\u5230\u53e2\u96c6\u8cc7\u6599\u5eab. \u81f3\u5c11\u5fc5\u9808\u5efa\u7acb\u4e00\u500b\u53e2\u96c6\u8cc7\u6599\u5eab, \u624d\u80fd\u57f7\u884c\u57f7\u884c\u8655\u7406\u7ba1\u7406\u4f5c\u696d." }, // NO_OPS_DATABASE
      { "INSTANCE_NAME_NULL",
          "\u672a\u8f38\u5165\u57f7\u884c\u8655\u7406\u540d\u7a31. \u8acb\u8f38\u5165\u65b0\u7684\u57f7\u884c\u8655\u7406\u540d\u7a31. \u57f7\u884c\u8655\u7406\u540d\u7a31\u662f\u7531\u8cc7\u6599\u5eab\u540d\u7a31\u548c\u65b0\u7bc0\u9ede\u4e4b\u57f7\u884c\u8655\u7406\u7684\u7e6b\u7dda ID \u7d44\u6210." }, // INSTANCE_NAME_NULL
      { "INSTANCE_NOT_EXIST",
          "\u57f7\u884c\u8655\u7406\u540d\u7a31 {0} \u4e0d\u5b58\u5728\u53e2\u96c6\u8cc7\u6599\u5eab\u4e2d. \u8acb\u8f38\u5165\u6709\u6548\u7684\u57f7\u884c\u8655\u7406\u540d\u7a31, \u7136\u5f8c\u91cd\u8a66\u4f5c\u696d." }, // INSTANCE_NOT_EXIST
      { "INSTANCE_DELETE_NAME_NULL",
          "\u672a\u9078\u53d6\u57f7\u884c\u8655\u7406. \u8acb\u9078\u53d6\u8981\u522a\u9664\u7684\u57f7\u884c\u8655\u7406\u540d\u7a31." }, // INSTANCE_DELETE_NAME_NULL
      { "NODE_NAME_NULL", "\u672a\u9078\u53d6\u7bc0\u9ede. \u8acb\u70ba\u65b0\u57f7\u884c\u8655\u7406\u9078\u53d6\u7bc0\u9ede." }, // NODE_NAME_NULL
      { "CAN_NOT_USE_ASM",
          "\u7121\u6cd5\u5c07 ASM \u7528\u65bc\u8cc7\u6599\u5eab\u5132\u5b58\u9ad4, \u539f\u56e0\u5982\u4e0b:" }, // CAN_NOT_USE_ASM
      { "NO_DISKGROUPS_FOUND", "\u627e\u4e0d\u5230\u78c1\u789f\u7fa4\u7d44. " }, // NO_DISKGROUPS_FOUND
      { "NO_NODE_SELECTED",
          "\u672a\u9078\u53d6\u7bc0\u9ede. \u8acb\u9078\u53d6\u8981\u65b0\u589e\u57f7\u884c\u8655\u7406\u7684\u7bc0\u9ede." }, // NO_NODE_SELECTED
      // LABEL_TRANSLATORS: Don't translate {0}
      { "NO_NODE_AVAILABLE",
          "\u8cc7\u6599\u5eab \"{0}\" \u5728\u6240\u6709\u53e2\u96c6\u7bc0\u9ede\u4e0a\u90fd\u5df2\u7d93\u6709\u57f7\u884c\u8655\u7406, \u56e0\u6b64\u65b0\u589e\u57f7\u884c\u8655\u7406\u6c92\u6709\u53ef\u7528\u7684\u7bc0\u9ede. \u60a8\u7121\u6cd5\u4f7f\u7528\u300c\u8cc7\u6599\u5eab\u7d44\u614b\u8f14\u52a9\u7a0b\u5f0f\u300d\u5c07\u57f7\u884c\u8655\u7406\u65b0\u589e\u5230\u6b64\u8cc7\u6599\u5eab." }, // NO_NODE_AVAILABLE
      { "OPS_NAME_NULL",
          "\u672a\u8f38\u5165\u53e2\u96c6\u8cc7\u6599\u5eab\u540d\u7a31. \u8acb\u9078\u53d6\u8981\u9032\u884c\u57f7\u884c\u8655\u7406\u7ba1\u7406\u4f5c\u696d\u7684\u53e2\u96c6\u8cc7\u6599\u5eab." }, // OPS_NAME_NULL
      { "ACTIVE_INSTANCE_DELETE_WARNING",
          "\u76ee\u524d\u522a\u9664\u7684\u57f7\u884c\u8655\u7406\u6b63\u5728\u4f5c\u7528\u4e2d, \u6240\u6709\u8207\u57f7\u884c\u8655\u7406\u76f8\u95dc\u7684\u5132\u5b58\u9ad4\u7269\u4ef6\u90fd\u6703\u88ab\u522a\u9664." }, // ACTIVE_INSTANCE_DELETE_WARNING
      { "INACTIVE_INSTANCE_DELETE_WARNING",
          "\u76ee\u524d\u522a\u9664\u7684\u57f7\u884c\u8655\u7406\u4e0d\u5728\u4f5c\u7528\u4e2d, \u4e0d\u6703\u522a\u9664\u8207\u57f7\u884c\u8655\u7406\u76f8\u95dc\u7684\u5132\u5b58\u9ad4\u7269\u4ef6." }, // INACTIVE_INSTANCE_DELETE_WARNING
      { "NO_ACTIVE_INSTANCE",
          "\u932f\u8aa4: \u6c92\u6709\u4efb\u4f55\u57f7\u884c\u4e2d\u7684\u53e2\u96c6\u8cc7\u6599\u5eab\u57f7\u884c\u8655\u7406" }, // NO_ACTIVE_INSTANCE
      // LABEL_TRANSLATORS: Don't translate {0}
      { "ASM_PASSWORD_VERIFICATION_ERROR",
          "\u56e0\u70ba\u4ee5\u4e0b\u932f\u8aa4, \u6240\u4ee5\u7121\u6cd5\u9a57\u8b49 ASMSNMP \u5bc6\u78bc -  \"{0}\". \u8981\u7e7c\u7e8c? \u5982\u679c\u7e7c\u7e8c, \u4e0d\u6703\u5c07 ASM \u8a2d\u5b9a\u6210\u53d7 Database Control \u76e3\u7763." }, // ASM_PASSWORD_VERIFICATION_ERROR
      { "JDBC_CONNECTION_ERROR",
          "\u7121\u6cd5\u5efa\u7acb\u8cc7\u6599\u5eab\u9023\u7dda, \u56e0\u70ba\u76e3\u807d\u5668\u53ef\u80fd\u5df2\u7d93\u505c\u6b62\u4f5c\u7528. \u8acb\u78ba\u5b9a\u662f\u5426\u5728\u76e3\u807d\u5668\u8a3b\u518a\u670d\u52d9, \u4ee5\u53ca\u76e3\u807d\u5668\u662f\u5426\u5df2\u7d93\u555f\u52d5." }, // JDBC_CONNECTION_ERROR
      { "SYS_PASSWORD_PROMPT", "\u8f38\u5165 SYS \u4f7f\u7528\u8005\u5bc6\u78bc: " },
      { "SYSTEM_PASSWORD_PROMPT", "\u8f38\u5165 SYSTEM \u4f7f\u7528\u8005\u5bc6\u78bc: " },
      { "DBSNMP_PASSWORD_PROMPT", "\u8f38\u5165 DBSNMP \u4f7f\u7528\u8005\u5bc6\u78bc: " },
      { "SYSMAN_PASSWORD_PROMPT", "\u8f38\u5165 SYSMAN \u4f7f\u7528\u8005\u5bc6\u78bc: " },
      { "SYSDBA_PASSWORD_PROMPT", "\u8f38\u5165 SYSDBA \u4f7f\u7528\u8005\u5bc6\u78bc: " },
      { "ASMSYS_PASSWORD_PROMPT", "\u8f38\u5165 ASMSNMP \u4f7f\u7528\u8005\u5bc6\u78bc: " },
      { "HOSTUSER_PASSWORD_PROMPT", "\u8f38\u5165\u4f5c\u696d\u7cfb\u7d71\u4f7f\u7528\u8005\u5bc6\u78bc: " },
      { "WALLET_PASSWORD_PROMPT", "\u8f38\u5165 Oracle Wallet \u5bc6\u78bc: " },
      { "DIRSERVICE_PASSWORD_PROMPT", "\u8f38\u5165\u300c\u76ee\u9304\u670d\u52d9\u300d\u5bc6\u78bc: " },
      { "DVOWNER_PASSWORD_PROMPT", "\u8f38\u5165 Database Vault \u64c1\u6709\u8005\u5bc6\u78bc:" },
      { "DVACCOUNTMANAGERPASSWORD_PASSWORD_PROMPT",
          "\u8f38\u5165 Database Vault \u5e33\u6236\u7ba1\u7406\u54e1\u5bc6\u78bc: " },
      // LABEL_TRANSLATORS: Don't translate {0}
      { "RAW_DEVICE_NO_FILE_ENTERED",
          "\u5c1a\u672a\u8f38\u5165 {0}, \u8acb\u5728\u63a7\u5236\u6a94\u7684\u300c\u5132\u5b58\u9ad4\u9801\u9762\u300d\u7279\u6027\u8868\u8f38\u5165." }, // RAW_DEVICE_NO_FILE_ENTERED
      // LABEL_TRANSLATORS: Don't translate {0} and {1}
      { "RAW_DEVICE_INVALID_FILE", "{0} \"{1}\" \u4e0d\u662f\u6709\u6548\u7684\u539f\u59cb\u88dd\u7f6e" }, // RAW_DEVICE_INVALID_FILE
      // LABEL_TRANSLATORS: Don't translate {0}, {1}, {2}
      { "CANNOT_VALIDATE_RAW_DEVICE",
          "{0} \"{1}\" \u7684\u539f\u59cb\u88dd\u7f6e\u9a57\u8b49\u6aa2\u67e5\u5931\u6557, {2}" }, // CANNOT_VALIDATE_RAW_DEVICE
      { "SPFILE_NOT_ENTERED",
          "\u672a\u8f38\u5165\u56fa\u5b9a\u521d\u59cb\u5316\u53c3\u6578\u6a94 (spfile). \u8acb\u8f38\u5165\u6709\u6548\u7684\u539f\u59cb\u88dd\u7f6e\u540d\u7a31\u53ca\u5176\u5b8c\u6574\u8def\u5f91." }, // SPFILE_NOT_ENTERED
      { "SPFILE_VERIFY_LOC",
          "\u8acb\u5148\u6aa2\u67e5 Spfile/Pfile \u7684\u4f4d\u7f6e, \u518d\u7e7c\u7e8c\u63a5\u4e0b\u4f86\u7684\u4f5c\u696d." }, // SPFILE_VERIFY_LOC
      // LABEL_TRANSLATORS: Don't translate {0}
      { "SPFILE_VALIDATE_FAILED_NODELISTLENGTH",
          "\u7121\u6cd5\u5224\u65b7 {0} \u4e4b\u4f3a\u670d\u5668\u53c3\u6578\u6a94\u7684\u5171\u7528\u6027, \u56e0\u70ba\u9078\u53d6\u7684\u7bc0\u9ede\u6578\u76ee\u662f 1. \u8981\u7e7c\u7e8c\u4f7f\u7528\u6b64 Spfile \u4f4d\u7f6e?  \u5982\u679c\u4e0d\u8981, \u8acb\u65bc\u300c\u53c3\u6578\u6a94\u300d\u9801\u7c64\u4e2d\u4fee\u6539 Spfile/Pfile \u7684\u4f4d\u7f6e." }, // SPFILE_VALIDATE_FAILED_NODELISTLENGTH
      { "FILE_SYSTEM_NOT_ALLOWED",
          "\u5728 Oracle \u53e2\u96c6\u8cc7\u6599\u5eab\u4e2d\u4e0d\u80fd\u4f7f\u7528\u975e\u53e2\u96c6\u7684\u6a94\u6848\u7cfb\u7d71\u8cc7\u6599\u6a94. \u8acb\u70ba\u6240\u6709\u7684\u8cc7\u6599\u6a94\u6307\u5b9a\u5171\u7528\u7684\u539f\u59cb\u88dd\u7f6e\u6216\u5171\u7528\u7684\u53e2\u96c6\u6a94\u6848\u7cfb\u7d71\u6a94." }, // FILE_SYSTEM_NOT_ALLOWED
      { "DATAFILE_MIXTURE_NOT_ALLOWED",
          "\u53e2\u96c6\u8cc7\u6599\u5eab\u4e2d\u7684\u6240\u6709\u8cc7\u6599\u6a94\u61c9\u70ba\u5171\u7528\u7684\u539f\u59cb\u88dd\u7f6e\u6216\u53e2\u96c6\u7684\u6a94\u6848\u7cfb\u7d71\u6a94, \u4e0d\u80fd\u540c\u6642\u4f7f\u7528\u4e8c\u8005." }, // DATAFILE_MIXTURE_NOT_ALLOWED
      // LABEL_TRANSLATORS: Don't translate {0}
      { "SPFILE_ERROR",
          "\u8f38\u5165\u4e4b\u56fa\u5b9a\u521d\u59cb\u5316\u53c3\u6578\u6a94 (spfile) \u7684\u6a94\u6848\u540d\u7a31 \"{0}\" \u4e0d\u662f\u6709\u6548\u7684\u539f\u59cb\u88dd\u7f6e. \u8acb\u8f38\u5165\u6709\u6548\u7684\u539f\u59cb\u88dd\u7f6e\u540d\u7a31\u53ca\u5176\u5b8c\u6574\u8def\u5f91." }, // SPFILE_ERROR
      // LABEL_TRANSLATORS: Don't translate {0}
      { "LOCAL_INSTANCE_DELETE_WARNING",
          "\u57f7\u884c\u8655\u7406 \"{0}\" \u662f\u4e00\u500b\u672c\u6a5f\u57f7\u884c\u8655\u7406. \u60a8\u7121\u6cd5\u522a\u9664\u672c\u6a5f\u57f7\u884c\u8655\u7406. \u8acb\u7531\u53e2\u96c6\u7684\u53e6\u4e00\u500b\u7bc0\u9ede\u5617\u8a66\u9019\u9805\u4f5c\u696d." }, // LOCAL_INSTANCE_DELETE_WARNING
      { "LAST_INSTANCE_DELETION_ERROR",
          "\u7121\u6cd5\u522a\u9664\u4e0a\u4e00\u500b\u57f7\u884c\u8655\u7406.  \u8acb\u4f7f\u7528\u8cc7\u6599\u5eab\u522a\u9664\u529f\u80fd\u4f86\u522a\u9664\u57f7\u884c\u8655\u7406\u548c\u8cc7\u6599\u5eab." }, // LAST_INSTANCE_DELETION_ERROR
      { "DBCA_MESSAGE_TITLE", "\u8cc7\u6599\u5eab\u7d44\u614b\u8f14\u52a9\u7a0b\u5f0f" }, // LABEL_TRANSLATORS: Title for DBCA Message Dialogs
      { "DBCA_ERROR_MESSAGE_TITLE", "\u8cc7\u6599\u5eab\u7d44\u614b\u8f14\u52a9\u7a0b\u5f0f: \u932f\u8aa4" }, // LABEL_TRANSLATORS: Title for DBCA Error Message Dialogs
      { "DBCA_WARNING_MESSAGE_TITLE", "\u8cc7\u6599\u5eab\u7d44\u614b\u8f14\u52a9\u7a0b\u5f0f: \u8b66\u544a" }, // LABEL_TRANSLATORS: Title for DBCA Warning Dialogs
      { "DS_CREATE_ERROR", "\u7121\u6cd5\u5728\u76ee\u9304\u670d\u52d9\u5efa\u7acb\u8cc7\u6599\u5eab\u9805\u76ee." }, // LABEL_TRANSLATORS: DS : Directory Services
      { "DS_DELETE_ERROR", "\u7121\u6cd5\u5c07\u8cc7\u6599\u5eab\u9805\u76ee\u5f9e\u76ee\u9304\u670d\u52d9\u522a\u9664." }, // LABEL_TRANSLATORS: DS : Directory Services
      { "DS_AUTHENTICATION_ERROR", "\u76ee\u9304\u670d\u52d9\u8b49\u660e\u8cc7\u6599\u7121\u6548." }, // LABEL_TRANSLATORS: DS : Directory Services
      { "DS_ACCESS_CTL_ERROR", "\u76ee\u9304\u670d\u52d9\u5b58\u53d6\u9055\u898f." }, // LABEL_TRANSLATORS: DS : Directory Services
      { "DS_UNKNOWN_ERROR", "\u5617\u8a66\u5b58\u53d6\u76ee\u9304\u670d\u52d9\u6642\u767c\u751f\u4e0d\u660e\u7684\u932f\u8aa4." }, // LABEL_TRANSLATORS: DS : Directory Services
      { "SID_EMPTY", "\u672a\u8f38\u5165 Oracle \u7cfb\u7d71 ID (SID). \u8acb\u6307\u5b9a\u6709\u6548\u7684 SID." }, // SID_EMPTY
      { "USER_NAME_EMPTY", "\u672a\u8f38\u5165\u4f7f\u7528\u8005\u540d\u7a31. \u8acb\u8f38\u5165\u6709\u6548\u7684\u4f7f\u7528\u8005\u540d\u7a31." },
      { "PASSWORD_EMPTY", "\u672a\u8f38\u5165\u5bc6\u78bc. \u8acb\u8f38\u5165\u6709\u6548\u7684\u5bc6\u78bc." }, // PASSWORD_EMPTY
      { "CLONE_JAR_LOCATION_EMPTY",
          "\u8cc7\u6599\u6a94\u7684\u76ee\u7684\u5730\u7121\u6548. \u8acb\u6307\u5b9a\u6709\u6548\u7684\u8cc7\u6599\u6a94\u76ee\u7684\u5730." }, // CLONE_JAR_LOCATION_EMPTY
      { "INCORRECT_VARIABLE_FORMAT",
          "\u4e0d\u6b63\u78ba\u7684\u8b8a\u6578\u683c\u5f0f. \u8acb\u4f7f\u7528 <variable_name> \u683c\u5f0f\u4f86\u5b9a\u7fa9\u8b8a\u6578." }, // LABEL_TRANSLATORS: Don't translate "<variable_name>".
      { "VARIABLE_NOT_DEFINED", "\u672a\u5b9a\u7fa9 \"{0}\" \u8b8a\u6578." }, // LABEL_TRANSLATORS: Don't translate {0}.
      { "SID_EXISTS",
          "Oracle \u7cfb\u7d71 ID (SID) \"{0}\" \u5df2\u7d93\u5b58\u5728. \u8acb\u6307\u5b9a\u5176\u4ed6 SID." }, // LABEL_TRANSLATORS: Don't translate {0}.
      { "CLUSTER_DB_EXISTS",
          "\u53e2\u96c6\u8cc7\u6599\u5eab (DB_NAME) \"{0}\" \u5df2\u7d93\u5b58\u5728. \u8acb\u6307\u5b9a\u5176\u4ed6\u7684 DB_NAME." }, // LABEL_TRANSLATORS: Don't translate {0}.
      { "SID_DOES_NOT_EXIST",
          "Oracle \u7cfb\u7d71 ID (SID) \u4e0d\u5b58\u5728." }, // LABEL_TRANSLATORS: SID = DB Instance Name
      { "DIR_CREATE_ERROR", "\u7121\u6cd5\u5efa\u7acb\u76ee\u9304 \"{0}\"." },
      // LABEL_TRANSLATORS: Don't translate {0}
      {
          "CLONE_TEMPLATE_GEN_COMPLETE",
          "\u6210\u529f\u7522\u751f\u8907\u88fd\u8cc7\u6599\u5eab\u6a23\u677f \"{0}\"." }, // CLONE_TEMPLATE_GEN_COMPLETE
      // LABEL_TRANSLATORS: Don't translate {0}
      { "SCRIPT_GEN_COMPLETE", "\u6210\u529f\u7522\u751f\u547d\u4ee4\u6a94 \"{0}\"." }, // SCRIPT_GEN_COMPLETE
      { "DB_CREATION_COMPLETE", // LABEL_TRANSLATORS: Text of the message where the {0}, {1}, {2}, {3} and {4} represent the name of Log file, GDB Name,  SID and Password of SYS and SYSTEM account respectively.
          "\u8cc7\u6599\u5eab\u5efa\u7acb\u5b8c\u7562. \u8acb\u53c3\u95b1\u4f4d\u5728 {0} \u7684\u65e5\u8a8c\u6a94, \u53d6\u5f97\u8a73\u7d30\u8cc7\u8a0a.\n\n\u8cc7\u6599\u5eab\u8cc7\u8a0a:\n\n  \u5168\u57df\u8cc7\u6599\u5eab\u540d\u7a31:  {1}\n  \u8cc7\u6599\u5eab\u7cfb\u7d71 ID (SID):  {2}\n  SYS \u5e33\u6236\u5bc6\u78bc:  {3}\n  SYSTEM \u5e33\u6236\u5bc6\u78bc:  {4}.\n\u6ce8\u610f: \u6240\u6709\u5176\u4ed6\u7684\u8cc7\u6599\u5eab\u5e33\u6236\u90fd\u5df2\u9396\u5b9a. Oracle \u5f37\u70c8\u5efa\u8b70\u60a8\u8b8a\u66f4\u6240\u6709\u4f7f\u7528\u8005\u7684\u9810\u8a2d\u5bc6\u78bc." }, // DB_CREATION_COMPLETE
      { "TEMPLATE_CREATION_COMPLETE", "\u6a23\u677f \"{0}\" \u5df2\u7d93\u5efa\u7acb\u5b8c\u7562." }, // LABEL_TRANSLATORS: Text of the message where the {0} represents name of Template being created.
      // LABEL_TRANSLATORS: Text of the message where the {0}, {1}, {2}, {3}, {4} represents the name of Log file , GDB Name, SID and Password of SYS and SYSTEM account respectively.
      { "CLONE_DB_CREATION_COMPLETE",
          "\u5df2\u7d93\u5efa\u7acb\u8907\u88fd\u8cc7\u6599\u5eab. \u8acb\u53c3\u95b1\u4f4d\u5728 {0} \u7684\u65e5\u8a8c\u6a94, \u53d6\u5f97\u8a73\u7d30\u8cc7\u8a0a.\n\n\u8cc7\u6599\u5eab\u8cc7\u8a0a:\n\n  \u5168\u57df\u8cc7\u6599\u5eab\u540d\u7a31:  {1}\n  \u8cc7\u6599\u5eab\u7cfb\u7d71 ID (SID):  {2}\n  SYS \u5e33\u6236\u5bc6\u78bc:  {3}\n  SYSTEM \u5e33\u6236\u5bc6\u78bc:  {4}" }, // CLONE_DB_CREATION_COMPLETE
      // LABEL_TRANSLATORS: Don't translate {0} and {1}.
      {
          "CLONE_DATAFILE_JAR_AS_DIR_EXISTS",
          "\u76ee\u9304 \n\"{0}\"\n\u5df2\u7d93\u5b58\u5728.\n\u7121\u6cd5\u5efa\u7acb\u540d\u7a31\u70ba \n\"{0}\"\n\u4e14\u542b\u6709\u8907\u88fd\u6a23\u677f \"{1}\" \u4e4b\u8cc7\u6599\u6a94\u8cc7\u8a0a\u7684\u6a94\u6848.\n\u8acb\u91cd\u65b0\u547d\u540d, \u522a\u9664\u6b64\u76ee\u9304\u6216\u8b8a\u66f4\u6a23\u677f\u540d\u7a31, \u7e7c\u7e8c\u5efa\u7acb\u8907\u88fd\u6a23\u677f \"{1}\"" }, // CLONE_DATAFILE_JAR_AS_DIR_EXISTS
      // LABEL_TRANSLATORS: Don't translate {0} and {1}.
      { "CLONE_DATAFILE_JAR_EXISTS",
          "\u6a94\u6848 \"{0}\" \u5df2\u7d93\u5b58\u5728.\n\u7121\u6cd5\u5efa\u7acb\u542b\u6709\u8907\u88fd\u6a23\u677f \"{1}\" \u4e4b\u8cc7\u6599\u6a94\u8cc7\u8a0a\u7684\u6a94\u6848.\n\u8981\u53d6\u4ee3\u73fe\u6709\u7684\u6a94\u6848?" }, // CLONE_DATAFILE_JAR_EXISTS
      // LABEL_TRANSLATORS: Don't translate {0}.
      { "TEMPLATE_FILE_EXISTS", "\u6a23\u677f\u6a94 \"{0}\" \u5df2\u7d93\u5b58\u5728. \u8981\u53d6\u4ee3\u73fe\u6709\u7684\u6a94\u6848?" }, // TEMPLATE_FILE_EXISTS
      // LABEL_TRANSLATORS: Don't translate {0}.
      {
          "CLONE_TEMPLATE_FAILURE_JAR_EXISTS",
          "\u5df2\u7d93\u505c\u6b62\u7522\u751f\u8907\u88fd\u8cc7\u6599\u5eab\u6a23\u677f \"{0}\", \u56e0\u70ba\u6a94\u6848 \"{0}\" \u542b\u6709\u7121\u6cd5\u5efa\u7acb\u4e4b\u8907\u88fd\u6a23\u677f\u7684\u8cc7\u6599\u6a94\u8cc7\u8a0a." }, // CLONE_TEMPLATE_FAILURE_JAR_EXISTS
      { "CANCEL_MSG", "\u6b63\u5728\u53d6\u6d88\u4f5c\u696d, \u8acb\u7a0d\u5019!" }, // LABEL_TRANSLATORS: Text displayed when cancellation is in progress
      { "SILENT_PROGRESS_ARE_EXCLUSIVE",
          "\"SILENT\" \u548c \"PROGRESS_ONLY\" \u65d7\u6a19\u4e92\u65a5. \u9019\u5169\u8005\u4e0d\u80fd\u540c\u6642\u4f7f\u7528." }, // LABEL_TRANSLATORS: Don't translate "SILENT" and "PROGRESS_ONLY"
      // LABEL_TRANSLATORS: Don't translate {0}
      { "RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND",
          "\u547d\u4ee4 \"{0}\" \u6c92\u6709\u6240\u6709\u5fc5\u8981\u7684\u9078\u9805." }, // RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND
      // LABEL_TRANSLATORS: Don't translate {0}
      { "INVALID_COMMAND", "{0} \u662f\u7121\u6548\u7684\u547d\u4ee4\u884c\u5f15\u6578." }, // INVALID_COMMAND
      { "ASM_COMMAND_NOT_SUPPORTED",
          "\u5df2\u4e0d\u652f\u63f4\u6b64\u4f5c\u696d. \u8acb\u5f9e Grid Infrastructure/Clusterware \u672c\u4f4d\u76ee\u9304\u4f7f\u7528\u300c\u81ea\u52d5\u5132\u5b58\u9ad4\u7ba1\u7406\u7d44\u614b\u8f14\u52a9\u7a0b\u5f0f (ASMCA)\u300d\u4f86\u522a\u9664 ASM." }, // LABEL_TRANSLATORS: Don't Translate ASM
      // LABEL_TRANSLATORS: Don't translate {0} and {1}
      { "INVALID_VALUE_FOR_COMMAND", "\"{0}\" \u5c0d\u65bc\u9078\u9805 \"{1}\" \u7121\u6548." }, // INVALID_VALUE_FOR_COMMAND
      { "REFER_MANUAL", "\u8acb\u53c3\u8003\u624b\u518a\u53d6\u5f97\u8a73\u7d30\u8cc7\u8a0a." }, // REFER_MANUAL
      { "USAGE_TEXT", "\u8acb\u53c3\u8003\u624b\u518a\u53d6\u5f97\u8a73\u7d30\u8cc7\u8a0a.\n\u60a8\u53ef\u4ee5\u8f38\u5165\u4e0b\u5217\u4e4b\u4e00\u7684\u547d\u4ee4:" }, // USAGE_TEXT
      { "CREATE_DB_COMMAND", "\u8acb\u6307\u5b9a\u4e0b\u5217\u53c3\u6578\u4f86\u5efa\u7acb\u8cc7\u6599\u5eab:" }, // CREATE_DB_COMMAND
      { "DELETE_DB_COMMAND", "\u8acb\u6307\u5b9a\u4e0b\u5217\u53c3\u6578\u4f86\u522a\u9664\u8cc7\u6599\u5eab:" }, // DELETE_DB_COMMAND
      { "EXISTING_TEMPLATE_USAGE",
          "\u9810\u8a2d\u4f4d\u7f6e\u4e2d\u73fe\u6709\u6a23\u677f\u7684\u540d\u7a31\u6216\u5b8c\u6574\u7684\u6a23\u677f\u8def\u5f91" }, // EXISTING_TEMPLATE_USAGE
      { "GDBNAME_USAGE", "\u5168\u57df\u8cc7\u6599\u5eab\u540d\u7a31" }, // GDBNAME_USAGE
      { "SERVICE_CENTRIC_USAGE",
          "\u300c\u539f\u5247\u300d\u7ba1\u7406\u7684\u8cc7\u6599\u5eab\u6216\u300c\u7ba1\u7406\u54e1\u300d\u7ba1\u7406\u7684\u8cc7\u6599\u5eab, \u9810\u8a2d\u70ba\u300c\u7ba1\u7406\u54e1\u300d\u7ba1\u7406\u7684\u8cc7\u6599\u5eab" }, // SERVICE_CENTRIC_USAGE
      { "CREATE_SERVERPOOL_USAGE",
          "\u5efa\u7acb\u8981\u7531\u5373\u5c07\u5efa\u7acb\u7684\u8cc7\u6599\u5eab\u4f7f\u7528\u7684 ServerPool" }, // CREATE_SERVERPOOL_USAGE
      {
          "FORCE_CREATE_SERVERPOOL_USAGE",
          "\u7576\u53ef\u7528\u7684\u4f3a\u670d\u5668\u4e0d\u8db3\u6642, \u5f37\u5236\u5efa\u7acb\u4f3a\u670d\u5668\u96c6\u5340. \u9019\u6a23\u6703\u5f71\u97ff\u5df2\u7d93\u57f7\u884c\u7684\u8cc7\u6599\u5eab" }, // FORCE_CREATE_SERVERPOOL_USAGE
      {
          "SERVERPOOL_NAME_USAGE",
          "\u5982\u679c\u662f\u8981\u5efa\u7acb\u4f3a\u670d\u5668\u96c6\u5340, \u5247\u70ba\u4e00\u500b serverPool \u540d\u7a31, \u5982\u679c\u662f\u8981\u4f7f\u7528 serverpool, \u5247\u70ba serverPool \u540d\u7a31\u6e05\u55ae (\u4f7f\u7528\u9017\u865f\u5340\u9694)" }, // SERVERPOOL_NAME_USAGE
      {
          "CARDINALITY_USAGE",
          "\u6307\u5b9a\u8981\u5efa\u7acb\u7684\u65b0 serverPool \u7684\u57fa\u6578, \u9810\u8a2d\u70ba\u5408\u683c\u7bc0\u9ede\u7684\u6578\u76ee" }, // CARDINALITY_USAGE
      { "SID_USAGE", "\u8cc7\u6599\u5eab\u7cfb\u7d71 ID" }, // SID_USAGE
      { "SYS_PASSWORD_USAGE", "SYS \u4f7f\u7528\u8005\u5bc6\u78bc" }, // SYS_PASSWORD_USAGE
      { "SYSTEM_PASSWORD_USAGE", "SYSTEM \u4f7f\u7528\u8005\u5bc6\u78bc" }, // SYSTEM_PASSWORD_USAGE
      { "SYSMAN_PASSWORD_USAGE", "SYSMAN \u4f7f\u7528\u8005\u5bc6\u78bc" }, // SYSMAN_PASSWORD_USAGE
      { "DBSNMP_PASSWORD_USAGE", "DBSNMP \u4f7f\u7528\u8005\u5bc6\u78bc" }, // DBSNMP_PASSWORD_USAGE
      {
          "HOST_USERNAME_USAGE",
          "EM \u5099\u4efd\u5de5\u4f5c\u7684\u4e3b\u6a5f\u4f7f\u7528\u8005\u540d\u7a31" }, // HOST_USERNAME_USAGE
      {
          "HOST_PASSWORD_USAGE",
          "EM \u5099\u4efd\u5de5\u4f5c\u7684\u4e3b\u6a5f\u4f7f\u7528\u8005\u5bc6\u78bc" }, // HOST_PASSWORD_USAGE
      { "BACKUP_SCHEDULE_USAGE", "\u4ee5 hh:mm \u683c\u5f0f\u6392\u7a0b\u6bcf\u65e5\u5099\u4efd" }, // BACKUP_SCHEDULE_USAGE
      {
          "AGENT_HOME_USAGE",
          "Enterprise Manager \u4e2d\u592e\u4ee3\u7406\u7a0b\u5f0f\u9996\u9801" }, // AGENT_HOME_USAGE
      { "ASM_PASSWORD_USAGE",
          "\u9032\u884c ASM \u76e3\u7763\u6642\u6240\u4f7f\u7528\u7684 ASMSNMP \u5bc6\u78bc" }, // ASM_PASSWORD_USAGE
      {
          "SMTP_SERVER_USAGE",
          "\u96fb\u5b50\u90f5\u4ef6\u901a\u77e5\u7684\u5916\u9001\u96fb\u5b50\u90f5\u4ef6 (SMTP) \u4f3a\u670d\u5668" }, // SMTP_SERVER_USAGE
      { "EMAIL_ADDRESS_USAGE", "\u96fb\u5b50\u90f5\u4ef6\u901a\u77e5\u7684\u96fb\u5b50\u90f5\u4ef6\u5730\u5740" }, // EMAIL_ADDRESS_USAGE
      { "CONFIGURE_DB_COMMAND", "\u8acb\u6307\u5b9a\u4e0b\u5217\u53c3\u6578\u4f86\u8a2d\u5b9a\u8cc7\u6599\u5eab:" }, // CONFIGURE_DB_COMMAND
      {
          "CONFIGURE_DG_COMMAND",
          "\u8acb\u6307\u5b9a\u4e0b\u5217\u53c3\u6578\u4f86\u8a2d\u5b9a ASM \u78c1\u789f\u7fa4\u7d44:" }, // CONFIGURE_DG_COMMAND
      {
          "NO_ASM_ADMIN",
          "\u82e5\u8981\u5efa\u7acb ASM \u57f7\u884c\u8655\u7406, \u60a8\u5fc5\u9808\u555f\u7528\u4f5c\u696d\u7cfb\u7d71\u8a8d\u8b49, \u4ee5\u5177 SYSASM \u7cfb\u7d71\u6b0a\u9650\u7684\u4f7f\u7528\u8005\u8eab\u5206\u9023\u7dda. \u8acb\u53c3\u8003\u5b89\u88dd\u624b\u518a, \u77ad\u89e3\u5982\u4f55\u555f\u7528 SYSASM \u7cfb\u7d71\u6b0a\u9650\u4e4b\u4f5c\u696d\u7cfb\u7d71\u8a8d\u8b49\u7684\u8a73\u7d30\u8cc7\u8a0a." }, // NO_ASM_ADMIN
      {
          "LISTENER_NOT_RUNNING_WARNING",
          "\u82e5\u8981\u8a2d\u5b9a\u8cc7\u6599\u5eab\u4f7f\u7528 Database Control, \u5fc5\u9808\u5148\u5728\u76ee\u524d\u7684 Oracle \u672c\u4f4d\u76ee\u9304\u4e2d\u8a2d\u5b9a\u76e3\u807d\u5668.\n\u60a8\u5fc5\u9808\u5148\u57f7\u884c Netca \u4f86\u8a2d\u5b9a\u76e3\u807d\u5668, \u624d\u80fd\u7e7c\u7e8c\u9032\u884c\u4f5c\u696d. \u6216\u8005, \u60a8\u53ef\u4ee5\u9078\u64c7\u7e7c\u7e8c\u4f46\u4e0d\u8a2d\u5b9a Database Control \u7d44\u614b." }, // LISTENER_NOT_RUNNING_WARNING
      {
          "GI_LISTENER_NOT_RUNNING_WARNING",
          "\u82e5\u8981\u8a2d\u5b9a\u8cc7\u6599\u5eab\u4f7f\u7528 Database Control, \u5fc5\u9808\u5148\u5728\u76ee\u524d\u7684 Oracle \u672c\u4f4d\u76ee\u9304\u6216\u5728 Grid Infrastructure \u672c\u4f4d\u76ee\u9304\u4e2d\u8a2d\u5b9a\u76e3\u807d\u5668.\n\u60a8\u5fc5\u9808\u5148\u57f7\u884c Netca \u4f86\u8a2d\u5b9a\u76e3\u807d\u5668, \u624d\u80fd\u7e7c\u7e8c\u9032\u884c\u4f5c\u696d. \u6216\u8005, \u60a8\u53ef\u4ee5\u9078\u64c7\u7e7c\u7e8c\u4f46\u4e0d\u8a2d\u5b9a Database Control \u7d44\u614b." }, // GI_LISTENER_NOT_RUNNING_WARNING
      {
          "DEF_LISTENER_NOT_RUNNING_WARNING",
          "\u82e5\u8981\u5efa\u7acb\u555f\u7528 Oracle Restart \u7684\u8cc7\u6599\u5eab, \u5fc5\u9808\u5728 Grid Infrastructure \u672c\u4f4d\u76ee\u9304\u4e2d\u8a2d\u5b9a\u548c\u57f7\u884c\u9810\u8a2d\u76e3\u807d\u5668. \u8acb\u5148\u4f7f\u7528 Grid Infrastructure \u672c\u4f4d\u76ee\u9304 - \"{0}\" \u4e2d\u7684 NETCA \u8a2d\u5b9a\u4e00\u500b\u76e3\u807d\u5668, \u518d\u7e7c\u7e8c\u9032\u884c\u4f5c\u696d." }, // DEF_LISTENER_NOT_RUNNING_WARNING
      { "RAC_DEF_LISTENER_NOT_RUNNING_WARNING",
          "\u82e5\u8981\u5efa\u7acb\u53e2\u96c6\u8cc7\u6599\u5eab, \u5fc5\u9808\u5728 Grid Infrastructure \u672c\u4f4d\u76ee\u9304\u4e2d\u8a2d\u5b9a\u548c\u57f7\u884c\u9810\u8a2d\u76e3\u807d\u5668. \u8acb\u5148\u4f7f\u7528 Grid Infrastructure \u672c\u4f4d\u76ee\u9304 - \"{0}\" \u4e2d\u7684 NETCA \u8a2d\u5b9a\u4e00\u500b\u76e3\u807d\u5668, \u518d\u7e7c\u7e8c\u9032\u884c\u4f5c\u696d." }, // RAC_DEF_LISTENER_NOT_RUNNING_WARNING

      {
          "SCAN_LISTENER_NOT_RUNNING_WARNING",
          "\u300c\u6383\u63cf\u76e3\u807d\u5668\u300d\u4e0d\u662f\u5f9e Grid Infrastructure \u672c\u4f4d\u76ee\u9304\u57f7\u884c. \u8981\u7e7c\u7e8c?" }, // SCAN_LISTENER_NOT_RUNNING_WARNING
      { "USER_ABORT_RUN_NETCA",
          "\u5c07\u505c\u6b62\u4f5c\u696d. \u8acb\u5728\u9806\u5229\u57f7\u884c NetCA \u5f8c, \u91cd\u65b0\u57f7\u884c DBCA." }, // USER_ABORT_RUN_NETCA
      {
          "REMOVE_XDB_SELECTION",
          "\u8a31\u591a Oracle \u63d0\u4f9b\u7684\u5957\u88dd\u7a0b\u5f0f, \u4f8b\u5982 UTL_TCP, UTL_HTTP, UTL_SMTP, UTL_MAIL \u548c UTL_INADDR \u7b49, \u5747\u4f7f\u7528 Oracle XML DB \u5143\u4ef6. \u5176\u4ed6\u50cf Oracle Application Express \u548c Oracle Multimedia \u7684 Oracle \u5143\u4ef6\u4e5f\u4f7f\u7528\u6b64\u5143\u4ef6. \u56e0\u6b64, \u5982\u679c\u60a8\u53d6\u6d88\u9078\u53d6 Oracle XML Database \u9078\u9805, \u60a8\u5c31\u7121\u6cd5\u5728\u60a8\u7684\u8cc7\u6599\u5eab\u61c9\u7528\u7a0b\u5f0f\u4e2d\u4f7f\u7528\u9019\u4e9b\u5957\u88dd\u7a0b\u5f0f\u548c\u5143\u4ef6. \n\n\u78ba\u5b9a\u8981\u53d6\u6d88\u9078\u53d6 Oracle XML Database?" }, // REMOVE_XDB_SELECTION
      {
          "ORACLE_BASE_WARNING",
          // LABEL_TRANSLATORS: Don't translate {0} and {1}
          "\u60a8\u74b0\u5883 \"{0}\" \u4e2d\u7684 ORACLE_BASE \u503c\u8207\u5b89\u88dd \"{1}\" \u6642\u6240\u6307\u5b9a\u7684\u9019\u500b\u503c\u4e0d\u540c.  DBCA \u4f7f\u7528\u4f86\u81ea\u74b0\u5883\u8b8a\u6578\u7684 ORACLE_BASE \u503c\u4f86\u884d\u751f\u8cc7\u6599\u5eab\u7684\u9810\u8a2d\u6a94\u6848\u4f4d\u7f6e\u548c\u521d\u59cb\u5316\u53c3\u6578. \u78ba\u5b9a\u8981\u4f7f\u7528\u65b0\u7684 ORACLE_BASE \u8a2d\u5b9a?" }, // ORACLE_BASE_WARNING
      { "SID_USAGE_RAC", "\u8cc7\u6599\u5eab\u7cfb\u7d71 ID \u524d\u7f6e\u78bc" }, // SID_USAGE_RAC
      {
          "DATAFILE_DEST_USAGE",
          "\u6240\u6709\u8cc7\u6599\u5eab\u6a94\u6848\u7684\u76ee\u7684\u5730\u76ee\u9304" }, // DATAFILE_DEST_USAGE
      {
          "RECOVERY_DEST_USAGE",
          "\u6240\u6709\u5fa9\u539f\u6a94\u6848\u7684\u76ee\u7684\u5730\u76ee\u9304" }, // RECOVERY_DEST_USAGE
      {
          "DATAFILE_MAPPING_USAGE",
          "\u5305\u542b\u8cc7\u6599\u5eab\u7269\u4ef6\u7684\u6587\u5b57\u6a94, \u7269\u4ef6\u53ef\u70ba\u63a7\u5236\u6a94, \u8868\u683c\u7a7a\u9593, \u91cd\u505a\u65e5\u8a8c\u6a94, \u4ee5\u53ca\u5b83\u5011\u7684\u76f8\u5c0d\u539f\u59cb\u88dd\u7f6e\u6a94\u540d\u7a31\u5c0d\u61c9\u7684 spfile, \u683c\u5f0f\u70ba name=value." }, // DATAFILE_MAPPING_USAGE
      {
          "REDOLOG_FILESIZE_USAGE",
          "\u6bcf\u500b\u91cd\u505a\u65e5\u8a8c\u6a94\u7684\u5927\u5c0f (MB)" }, // REDOLOG_FILESIZE_USAGE
      { "SCRIPTFILE_DEST", "\u6240\u6709\u547d\u4ee4\u6a94\u7684\u76ee\u7684\u5730" }, // SCRIPTFILE_DEST
      {
          "GENERATE_SCRIPT_NOT_SUPPORTED",
          "{0} \u662f\u4e00\u500b\u539f\u59cb\u5167\u5efa\u6a23\u677f. \u4e0d\u652f\u63f4\u4f7f\u7528\u539f\u59cb\u5167\u5efa\u6a23\u677f\u7522\u751f\u547d\u4ee4\u6a94." }, // GENERATE_SCRIPT_NOT_SUPPORTED
      {
          "DB_CREATE_DATAFILE_JAR_USAGE",
          "\u8cc7\u6599\u6a94 jar \u7684\u4f4d\u7f6e, \u50c5\u7528\u65bc\u5efa\u7acb\u8907\u88fd\u8cc7\u6599\u5eab" }, // DB_CREATE_DATAFILE_JAR_USAGE
      {
          "CHAR_SET_USAGE",
          "\u8cc7\u6599\u5eab\u7684\u5b57\u5143\u96c6" }, // CHAR_SET_USAGE
      {
          "NODE_LIST_USAGE",
          "\u8cc7\u6599\u5eab\u7684\u7bc0\u9ede\u540d\u7a31 (\u4f7f\u7528\u9017\u865f\u5340\u9694)" }, // NODE_LIST_USAGE
      { "ADD_INSTANCE_COMMAND",
          "\u8acb\u6307\u5b9a\u4e0b\u5217\u53c3\u6578\u4f86\u5c07\u57f7\u884c\u8655\u7406\u65b0\u589e\u81f3\u53e2\u96c6\u8cc7\u6599\u5eab:" }, // ADD_INSTANCE_COMMAND
      {
          "NEW_INSTANCE_USAGE",
          "\u8981\u65b0\u589e\u4e4b\u57f7\u884c\u8655\u7406\u7684\u540d\u7a31" }, // NEW_INSTANCE_USAGE
      {
          "NEW_NODE_USAGE",
          "\u8981\u65b0\u589e\u4e4b\u57f7\u884c\u8655\u7406\u7684\u7bc0\u9ede\u540d\u7a31" }, // NEW_NODE_USAGE
      { "DELETE_INSTANCE_COMMAND",
          "\u6307\u5b9a\u4e0b\u5217\u53c3\u6578\u4f86\u522a\u9664\u53e2\u96c6\u8cc7\u6599\u5eab\u7684\u57f7\u884c\u8655\u7406:" }, // DELETE_INSTANCE_COMMAND
      {
          "DELETE_INSTANCE_USAGE",
          "\u8981\u79fb\u9664\u4e4b\u57f7\u884c\u8655\u7406\u7684\u540d\u7a31" }, // DELETE_INSTANCE_USAGE
      {
          "DELETE_NODE_USAGE",
          "\u8981\u79fb\u9664\u4e4b\u57f7\u884c\u8655\u7406\u7684\u7bc0\u9ede\u540d\u7a31" }, // DELETE_NODE_USAGE
      {
          "N_CHAR_SET_USAGE",
          "\u8cc7\u6599\u5eab\u7684\u672c\u570b\u5b57\u5143\u96c6" }, // N_CHAR_SET_USAGE
      {
          "DIR_USER_USAGE",
          "\u76ee\u9304\u670d\u52d9\u7684\u4f7f\u7528\u8005\u540d\u7a31" }, // DIR_USER_USAGE
      { "DIR_PSWD_USAGE", "\u76ee\u9304\u670d\u52d9\u7684\u5bc6\u78bc" }, // DIR_PSWD_USAGE
      {
          "WALLET_PSWD_USAGE",
          "\u8cc7\u6599\u5eab\u516c\u4e8b\u5305\u7684\u5bc6\u78bc" }, // WALLET_PSWD_USAGE
      { "LISTENERS_USAGE", "\u8a2d\u5b9a\u8cc7\u6599\u5eab\u7684\u76e3\u807d\u5668\u6e05\u55ae" }, // LISTENERS_USAGE
      { "VARS_FILE_USAGE",
          "\u6a23\u677f\u4e2d\u8b8a\u6578\u4e4b\u8b8a\u6578\u503c\u7d44\u7684\u6a94\u6848\u540d\u7a31" }, // VARS_FILE_USAGE
      { "COMMA_NV_PAIR_USAGE", "\u4f7f\u7528\u9017\u865f\u5340\u9694\u7684\u540d\u7a31\u8207\u503c\u7d44\u6e05\u55ae" }, // COMMA_NV_PAIR_USAGE
      { "MEM_PERCENT_USAGE", "Oracle \u7684\u5be6\u9ad4\u8a18\u61b6\u9ad4\u767e\u5206\u6bd4" }, // MEM_PERCENT_USAGE
      { "TOTAL_MEM_USAGE", "\u914d\u7f6e\u7d66 Oracle \u7684\u8a18\u61b6\u9ad4 (MB)" }, // TOTAL_MEM_USAGE
      { "VALID_DV_MANAGER_PASSWORD",
          "\u8acb\u6307\u5b9a\u6709\u6548\u7684\u5e33\u6236\u7ba1\u7406\u54e1\u5bc6\u78bc." }, // LABEL_TRANSLATORS: Account Manager is account name and shouldn't be translated.
      { "DV_MANAGER_PASSWORD_MATCH",
          "\u300c\u5e33\u6236\u7ba1\u7406\u54e1\u300d\u5bc6\u78bc\u4e0d\u7b26. \u8acb\u91cd\u65b0\u78ba\u8a8d\u5e33\u6236\u7ba1\u7406\u54e1\u5bc6\u78bc." }, // LABEL_TRANSLATORS: Account Manager is account name and shouldn't be translated.
      {
          "DV_MANAGER_PASSWORD_SAME",
          "\u300c\u5e33\u6236\u7ba1\u7406\u54e1\u300d\u5bc6\u78bc\u4e0d\u80fd\u8207\u300cDatabase Vault \u64c1\u6709\u8005\u300d\u6216\u300cDatabase Vault \u5e33\u6236\u7ba1\u7406\u54e1\u300d\u76f8\u540c. \u8acb\u6307\u5b9a\u4e00\u500b\u6709\u6548\u7684\u300c\u5e33\u6236\u7ba1\u7406\u54e1\u300d\u5bc6\u78bc." }, // LABEL_TRANSLATORS: Account Manager is account name and shouldn't be translated.
      { "DV_MANAGER_PASSWORD_INVALID",
          "\u300c\u5e33\u6236\u7ba1\u7406\u54e1\u300d\u5bc6\u78bc\u4e0d\u80fd\u5305\u542b\u91cd\u8907\u7684\u5b57\u5143. \u8acb\u6307\u5b9a\u4e00\u500b\u6709\u6548\u7684\u300c\u5e33\u6236\u7ba1\u7406\u54e1\u300d\u5bc6\u78bc." }, // LABEL_TRANSLATORS: Account Manager is account name and shouldn't be translated.
      { "DV_MANAGER_PASSWORD_RULE",
          "\u300c\u5e33\u6236\u7ba1\u7406\u54e1\u300d\u5bc6\u78bc\u7684\u9577\u5ea6\u5fc5\u9808\u5728 8 \u5230 30 \u500b\u5b57\u5143\u4e4b\u9593. \u9664\u6b64\u4ee5\u5916, \u5bc6\u78bc\u81f3\u5c11\u5fc5\u9808\u8981\u6709\u4e00\u500b\u5b57\u6bcd, \u4e00\u500b\u6578\u5b57\u548c\u4e00\u500b\u975e\u6587\u6578\u5b57\u5b57\u5143. \u975e\u6587\u6578\u5b57\u5b57\u5143\u5fc5\u9808\u662f\u4e0b\u5217\u5176\u4e2d\u4e4b\u4e00: \u4e95\u865f (#), \u767e\u5206\u6bd4 (%), (^), \u865b\u7dda (-), \u5e95\u7dda (_), \u52a0\u865f (+), \u6ce2\u72c0\u7b26\u865f (~), \u5de6\u65b9\u62ec\u865f ([), \u53f3\u65b9\u62ec\u865f (]), \u53e5\u865f (.) \u6216\u9017\u865f (,). \u8acb\u6307\u5b9a\u4e00\u500b\u6709\u6548\u7684\u300c\u5e33\u6236\u7ba1\u7406\u54e1\u300d\u5bc6\u78bc." }, // LABEL_TRANSLATORS: Account Manager is account name and shouldn't be translated.
      { "VALID_DV_OWNER_PASSWORD",
          "\u8acb\u6307\u5b9a\u6709\u6548\u7684\u300cDatabase Vault \u64c1\u6709\u8005\u300d\u5bc6\u78bc." }, // VALID_DV_OWNER_PASSWORD
      {
          "DV_OWNER_PASSWORD_MATCH",
          "\u300cDatabase Vault \u64c1\u6709\u8005\u300d\u5bc6\u78bc\u4e0d\u7b26. \u8acb\u91cd\u65b0\u78ba\u8a8d\u300cDatabase Vault \u64c1\u6709\u8005\u300d\u5bc6\u78bc." }, // DV_OWNER_PASSWORD_MATCH
      { "DV_OWNER_PASSWORD_SAME",
          "\u300cDatabase Vault \u64c1\u6709\u8005\u300d\u5bc6\u78bc\u4e0d\u80fd\u8207\u300cDatabase Vault \u64c1\u6709\u8005\u300d\u6216\u300cDatabase Vault \u5e33\u6236\u7ba1\u7406\u54e1\u300d\u76f8\u540c. \u8acb\u6307\u5b9a\u4e00\u500b\u6709\u6548\u7684\u300cDatabase Vault \u64c1\u6709\u8005\u300d\u5bc6\u78bc." }, // DV_OWNER_PASSWORD_SAME
      { "DV_OWNER_PASSWORD_INVALID",
          "\u300cDatabase Vault \u64c1\u6709\u8005\u300d\u5bc6\u78bc\u4e0d\u80fd\u5305\u542b\u91cd\u8907\u7684\u5b57\u5143. \u8acb\u6307\u5b9a\u4e00\u500b\u6709\u6548\u7684\u300cDatabase Vault \u64c1\u6709\u8005\u300d\u5bc6\u78bc." }, // DV_OWNER_PASSWORD_INVALID
      { "DV_OWNER_PASSWORD_RULE",
          "\u300cDatabase Vault \u64c1\u6709\u8005\u300d\u5bc6\u78bc\u7684\u9577\u5ea6\u5fc5\u9808\u5728 8 \u5230 30 \u500b\u5b57\u5143\u4e4b\u9593. \u9664\u6b64\u4ee5\u5916, \u5bc6\u78bc\u81f3\u5c11\u5fc5\u9808\u8981\u6709\u4e00\u500b\u5b57\u6bcd, \u4e00\u500b\u6578\u5b57\u548c\u4e00\u500b\u975e\u6587\u6578\u5b57\u5b57\u5143. \u975e\u6587\u6578\u5b57\u5b57\u5143\u5fc5\u9808\u662f\u4e0b\u5217\u5176\u4e2d\u4e4b\u4e00: \u4e95\u865f (#), \u767e\u5206\u6bd4 (%), (^), \u865b\u7dda (-), \u5e95\u7dda (_), \u52a0\u865f (+), \u6ce2\u72c0\u7b26\u865f (~), \u5de6\u65b9\u62ec\u865f ([), \u53f3\u65b9\u62ec\u865f (]), \u53e5\u865f (.) \u6216\u9017\u865f (,). \u8acb\u6307\u5b9a\u4e00\u500b\u6709\u6548\u7684\u300cDatabase Vault \u64c1\u6709\u8005\u300d\u5bc6\u78bc." }, // DV_OWNER_PASSWORD_RULE
      {
          "DV_MANAGER_MESSAGE",
          "\u8acb\u6307\u5b9a\u4e00\u500b\u6709\u6548\u7684\u300cDatabase Vault \u5e33\u6236\u7ba1\u7406\u54e1\u300d." }, // LABEL_TRANSLATORS: Account Manager is account name and shouldn't be translated.
      {
          "DV_MANAGER_LENGTH",
          "\u300cDatabase Vault \u5e33\u6236\u7ba1\u7406\u54e1\u300d\u7684\u9577\u5ea6\u5fc5\u9808\u5728 2 \u5230 30 \u500b\u5b57\u5143\u4e4b\u9593, \u800c\u4e14\u4e0d\u80fd\u5305\u542b\u7279\u6b8a\u5b57\u5143 (\u4f8b\u5982 # \u6216 %). \u8acb\u6307\u5b9a\u4e00\u500b\u6709\u6548\u7684\u300cDatabase Vault \u5e33\u6236\u7ba1\u7406\u54e1\u300d." }, // LABEL_TRANSLATORS: Account Manager is account name and shouldn't be translated.
      { "DV_MANAGER_SAME",
          "\u300cDatabase Vault \u5e33\u6236\u7ba1\u7406\u54e1\u300d\u4e0d\u80fd\u8207\u300cDatabase Vault \u64c1\u6709\u8005\u300d\u76f8\u540c." }, // LABEL_TRANSLATORS: Account Manager is account name and shouldn't be translated.
      { "DV_MANAGER_CONFLICT",
          "\u60a8\u6240\u6307\u5b9a\u7684\u300cDatabase Vault \u5e33\u6236\u7ba1\u7406\u54e1\u300d\u8207\u67d0\u500b\u73fe\u6709\u8cc7\u6599\u5eab\u5e33\u6236\u6216\u8cc7\u6599\u5eab\u89d2\u8272\u885d\u7a81. \u8acb\u6307\u5b9a\u5176\u4ed6\u7684\u300cDatabase Vault \u5e33\u6236\u7ba1\u7406\u54e1\u300d\u503c." }, // LABEL_TRANSLATORS: Account Manager is account name and shouldn't be translated.
      {
          "DV_OWNER_MESSAGE",
          "\u8acb\u6307\u5b9a\u4e00\u500b\u6709\u6548\u7684\u300cDatabase Vault \u64c1\u6709\u8005\u300d." }, // DV_OWNER_MESSAGE
      {
          "DV_OWNER_LENGTH",
          "\u300cDatabase Vault \u64c1\u6709\u8005\u300d\u7684\u9577\u5ea6\u5fc5\u9808\u5728 2 \u5230 30 \u500b\u5b57\u5143\u4e4b\u9593, \u800c\u4e14\u4e0d\u80fd\u5305\u542b\u7279\u6b8a\u5b57\u5143 (\u4f8b\u5982 # \u6216 %). \u8acb\u6307\u5b9a\u4e00\u500b\u6709\u6548\u7684\u300cDatabase Vault \u64c1\u6709\u8005\u300d." }, // DV_OWNER_LENGTH
      { "DV_OWNER_CONFLICT",
          "\u60a8\u6240\u6307\u5b9a\u7684\u300cDatabase Vault \u64c1\u6709\u8005\u300d\u8207\u67d0\u500b\u73fe\u6709\u8cc7\u6599\u5eab\u5e33\u6236\u6216\u8cc7\u6599\u5eab\u89d2\u8272\u885d\u7a81. \u8acb\u6307\u5b9a\u5176\u4ed6\u7684\u300cDatabase Vault \u64c1\u6709\u8005\u300d\u503c." }, // DV_OWNER_CONFLICT
      {
          "CREATE_TMPLT_FROM_DB_COMMAND",
          "\u8acb\u6307\u5b9a\u4e0b\u5217\u53c3\u6578, \u5f9e\u73fe\u6709\u7684\u8cc7\u6599\u5eab\u5efa\u7acb\u6a23\u677f:" }, // CREATE_TMPLT_FROM_DB_COMMAND
      { "CREATE_CLONE_TMPLT_COMMAND",
          "\u8acb\u6307\u5b9a\u4e0b\u5217\u53c3\u6578, \u5f9e\u73fe\u6709\u7684\u8cc7\u6599\u5eab\u5efa\u7acb\u8907\u88fd\u6a23\u677f:" }, // CREATE_CLONE_TMPLT_COMMAND
      {
          "CLONE_SOURCE_DB_USAGE",
          "\u4f86\u6e90\u8cc7\u6599\u5eab SID" }, // CLONE_SOURCE_DB_USAGE
      {
          "CLONE_SOURCE_DB_USAGE_RAC",
          "\u4f86\u6e90\u8cc7\u6599\u5eab\u7684\u672c\u6a5f instance_name" }, // CLONE_SOURCE_DB_USAGE_RAC
      {
          "DELETE_SOURCE_DB_USAGE",
          "\u4f86\u6e90\u8cc7\u6599\u5eab SID" }, // DELETE_SOURCE_DB_USAGE
      {
          "DELETE_SOURCE_DB_USAGE_RAC",
          "\u300cRAC \u8cc7\u6599\u5eab\u300d\u7684\u8cc7\u6599\u5eab\u552f\u4e00\u540d\u7a31\u548c\u300c\u55ae\u4e00\u57f7\u884c\u8655\u7406\u8cc7\u6599\u5eab\u300d\u7684 SID" }, // DELETE_SOURCE_DB_USAGE_RAC
      {
          "DELETE_SID_USAGE_RAC",
          "\u4f86\u6e90\u8cc7\u6599\u5eab\u7684\u672c\u6a5f instance_name" }, // DELETE_SID_USAGE_RAC
      {
          "SOURCE_DB_USAGE",
          "\u670d\u52d9\u683c\u5f0f\u70ba <host>:<port>:<sid>" }, // SOURCE_DB_USAGE
      {
          "SYS_DBA_USER_USAGE",
          "\u5177\u6709 SYSDBA \u6b0a\u9650\u7684\u4f7f\u7528\u8005\u540d\u7a31" }, // SYS_DBA_USER_USAGE
      {
          "SYS_DBA_PSWD_USAGE",
          "sysDBAUserName \u4f7f\u7528\u8005\u540d\u7a31\u7684\u5bc6\u78bc" }, // SYS_DBA_PSWD_USAGE
      { "NEW_TEMPLATE_USAGE", "\u65b0\u6a23\u677f\u540d\u7a31" }, // NEW_TEMPLATE_USAGE
      {
          "CLONE_TMPLT_DATAFILE_JAR_USAGE",
          "\u5132\u5b58\u58d3\u7e2e\u683c\u5f0f\u4e4b\u8cc7\u6599\u6a94\u7684\u76ee\u9304" }, // CLONE_TMPLT_DATAFILE_JAR_USAGE
      { "HELP_USAGE", "\u8acb\u6307\u5b9a\u4e0b\u5217\u9078\u9805, \u67e5\u8a62\u8aaa\u660e:" }, // HELP_USAGE
      {
          "VALUE_OF_ARG_NOT_SUPPLIED",
          "\u672a\u63d0\u4f9b\u547d\u4ee4\u884c\u5f15\u6578 \"{0}\" \u7684\u503c. \u6c92\u6709\u6b64\u5f15\u6578\u503c\u5c31\u7121\u6cd5\u7e7c\u7e8c." }, // VALUE_OF_ARG_NOT_SUPPLIED
      { "NO_OPERATION_SPECIFIED",
          "\u6c92\u6709\u6307\u5b9a\u8981\u57f7\u884c\u7684\u547d\u4ee4. \u8acb\u6307\u5b9a\u4e0b\u5217\u4e4b\u4e00\u7684\u547d\u4ee4:\n" }, // NO_OPERATION_SPECIFIED
      // LABEL_TRANSLATORS: Don't translate {0}
      { "RESPONSE_FILE_DOESNOT_EXIST", "\u56de\u61c9\u6a94 `{0}` \u4e0d\u5b58\u5728." }, // RESPONSE_FILE_DOESNOT_EXIST
      // LABEL_TRANSLATORS: Don't translate {0}, {1}, {2} and {3}
      {
          "RESPONSE_FILE_ARGUMENT_ERROR",
          "\u8b80\u53d6\u56de\u61c9\u6a94 {2} \u4e2d\u5340\u6bb5 {1} \u7684\u8b8a\u6578 {0} \u6642\u767c\u751f\u932f\u8aa4. \u9810\u671f\u7684\u985e\u578b\u70ba {3}. \u6307\u5b9a\u7684\u503c\u53ef\u80fd\u7121\u6548." }, // RESPONSE_FILE_ARGUMENT_ERROR
      // LABEL_TRANSLATORS: Don't translate {0}
      { "TEMPLATE_DOESNOT_EXIST",
          "\u6a23\u677f {0} \u4e0d\u5b58\u5728. \u8acb\u6307\u5b9a\u73fe\u6709\u7684\u6a23\u677f, \u4ee5\u7528\u65bc\u5efa\u7acb\u8cc7\u6599\u5eab." }, // TEMPLATE_DOESNOT_EXIST
      { "INVALID_DS_CREDENTIALS", // LABEL_TRANSLATORS: DS : Directory Services
          "\u63d0\u4f9b\u7684\u76ee\u9304\u670d\u52d9\u8b49\u660e\u8cc7\u6599\u7121\u6548." }, // INVALID_DS_CREDENTIALS
      { "DIR_SERVICE_NOT_INSTALLED", "\u627e\u4e0d\u5230\u76ee\u9304\u670d\u52d9\u7d44\u614b." }, // DIR_SERVICE_NOT_INSTALLED
      { "DB_REGISTERED", "\u8cc7\u6599\u5eab\u5df2\u4f7f\u7528\u300c\u76ee\u9304\u670d\u52d9\u300d\u8a3b\u518a." }, // DB_REGISTERED
      { "DB_NOT_REGISTERED", "\u8cc7\u6599\u5eab\u672a\u4f7f\u7528\u300c\u76ee\u9304\u670d\u52d9\u300d\u8a3b\u518a" }, // DB_NOT_REGISTERED
      {
          "INVALID_CHARCTER_SET",
          "\u63d0\u4f9b\u7684\u5b57\u5143\u96c6\u7121\u6548, \u4f7f\u7528\u9810\u8a2d\u7684\u5b57\u5143\u96c6." }, // INVALID_CHARCTER_SET
      { "INVALID_N_CHARCTER_SET",
          "\u63d0\u4f9b\u7684\u672c\u570b\u5b57\u5143\u96c6\u7121\u6548, \u4f7f\u7528\u9810\u8a2d\u7684\u672c\u570b\u5b57\u5143\u96c6." }, // INVALID_N_CHARCTER_SET
      // LABEL_TRANSLATORS: Don't translate {0}
      { "SILENT_LOG_FILE", "\u8acb\u53c3\u95b1\u65e5\u8a8c\u6a94 \"{0}\", \u53d6\u5f97\u89e3\u9032\u4e00\u6b65\u7684\u8a73\u7d30\u8cc7\u8a0a." }, // SILENT_LOG_FILE
      { "DELETE_DATABASE_WARNING",
          "\u300c\u8cc7\u6599\u5eab\u7d44\u614b\u8f14\u52a9\u7a0b\u5f0f\u300d\u5c07\u522a\u9664\u60a8\u8cc7\u6599\u5eab\u7684 Oracle \u57f7\u884c\u8655\u7406\u548c\u8cc7\u6599\u6a94. \u8cc7\u6599\u5eab\u4e2d\u7684\u6240\u6709\u8cc7\u8a0a\u90fd\u6703\u640d\u6bc0. \u8981\u7e7c\u7e8c?" }, // DELETE_DATABASE_WARNING
      { "DELETE_DATABASE_WARNING_OPS",
          "\u300c\u8cc7\u6599\u5eab\u7d44\u614b\u8f14\u52a9\u7a0b\u5f0f\u300d\u5c07\u522a\u9664\u60a8\u8cc7\u6599\u5eab\u7684 Oracle \u57f7\u884c\u8655\u7406\u548c\u8cc7\u6599\u6a94. \u8cc7\u6599\u5eab\u4e2d\u7684\u6240\u6709\u8cc7\u8a0a\u90fd\u6703\u522a\u9664. \u8981\u7e7c\u7e8c?" }, // DELETE_DATABASE_WARNING_OPS
      { "STANDARD_EDITION_ASMONLY", // LABEL_TRANSLATORS: Don't Translate "ASM"
          "\u5075\u6e2c\u5230\u76ee\u524d\u7684\u672c\u4f4d\u76ee\u9304\u6709 Standard Edition \u6388\u6b0a.  \u60a8\u5fc5\u9808\u9078\u64c7 ASM \u4f5c\u70ba\u8cc7\u6599\u5eab\u5132\u5b58\u9ad4." }, // STANDARD_EDITION_ASMONLY
      {
          "DELETE_INSTANCE_WARNING",
          "\u300c\u8cc7\u6599\u5eab\u7d44\u614b\u8f14\u52a9\u7a0b\u5f0f\u300d\u5c07\u522a\u9664 Oracle \u57f7\u884c\u8655\u7406\u53ca\u5176\u76f8\u95dc\u7684 OFA \u76ee\u9304\u7d50\u69cb. \u6709\u95dc\u6b64\u57f7\u884c\u8655\u7406\u7684\u6240\u6709\u8cc7\u8a0a\u90fd\u6703\u522a\u9664." }, // DELETE_INSTANCE_WARNING
      {
          "DELETE_INSTANCE_SERVICE_WARNING",
          "\u8207\u6b64\u57f7\u884c\u8655\u7406\u76f8\u95dc\u7684\u670d\u52d9\u5c07\u4fee\u6539\u5982\u4e0b:" }, // DELETE_INSTANCE_SERVICE_WARNING
      // LABEL_TRANSLATORS: Don't translate {0}
      { "DELETE_INSTANCE_MODIFY_SERVICE_WARNING",
          "\u5f9e\u670d\u52d9\u4e2d\u79fb\u9664\u6b64\u57f7\u884c\u8655\u7406, \u4ee5\u66f4\u65b0\u670d\u52d9 [ {0} ]." }, // DELETE_INSTANCE_MODIFY_SERVICE_WARNING
      // LABEL_TRANSLATORS: Don't translate {0}
      { "DELETE_INSTANCE_RELOCATE_SERVICE_WARNING",
          "\u670d\u52d9 [ {0} ] \u5c07\u91cd\u65b0\u5b9a\u4f4d\u81f3\u5176\u4ed6\u53ef\u7528\u7684\u57f7\u884c\u8655\u7406." }, // DELETE_INSTANCE_RELOCATE_SERVICE_WARNING
      // LABEL_TRANSLATORS: Don't translate {0}
      { "DELETE_INSTANCE_REMOVE_SERVICE_WARNING",
          "\u670d\u52d9 [ {0} ] \u5c07\u6703\u79fb\u9664, \u56e0\u70ba\u9019\u662f\u670d\u52d9\u8a2d\u5b9a\u7684\u552f\u4e00\u57f7\u884c\u8655\u7406." }, // DELETE_INSTANCE_REMOVE_SERVICE_WARNING
      { "DELETE_INSTANCE_WARNING_END", "\u8981\u7e7c\u7e8c?" }, // DELETE_INSTANCE_WARNING_END
      { "DELETE_CONFIRMATION", "\u78ba\u5b9a\u8981\u9032\u884c?" }, // DELETE_CONFIRMATION
      {
          "DELETE_WITHOUT_SHUTTINGDOWN_DB",
          // LABEL_TRANSLATORS: Don't translate {0}
          "\u7121\u6cd5\u555f\u52d5\u8cc7\u6599\u5eab, \u56e0\u6b64\u7121\u6cd5\u5224\u65b7 SID \u70ba \"{0}\" \u7684\u8cc7\u6599\u5eab\u8cc7\u6599\u6a94. \u4ecd\u8981\u522a\u9664\u670d\u52d9?" }, // DELETE_WITHOUT_SHUTTINGDOWN_DB
      // LABEL_TRANSLATORS: Don't translate {0}
      { "DELETE_WITHOUT_SHUTTINGDOWN_DB_OPS",
          "\u7121\u6cd5\u555f\u52d5\u8cc7\u6599\u5eab, \u56e0\u6b64\u7121\u6cd5\u5224\u65b7 DB_NAME \u70ba \"{0}\" \u7684\u8cc7\u6599\u5eab\u8cc7\u6599\u6a94. \u4ecd\u8981\u522a\u9664\u8cc7\u6599\u5eab?" }, // DELETE_WITHOUT_SHUTTINGDOWN_DB_OPS
      // LABEL_TRANSLATORS: Don't translate {1} and {0}
      { "DELETE_INSTANCE_NOT_UP",
          "\u7121\u6cd5\u5224\u65b7\u53e2\u96c6\u8cc7\u6599\u5eab \"{1}\" \u4e4b\u57f7\u884c\u8655\u7406 \"{0}\" \u7684\u8cc7\u6599\u6a94, \u56e0\u70ba\u5b83\u672a\u555f\u52d5. \u5728\u6b64\u60c5\u6cc1\u4e0b, \u522a\u9664\u57f7\u884c\u8655\u7406\u4e0d\u6703\u5c07\u5b83\u7684\u8cc7\u6599\u5eab\u7269\u4ef6 (\u4f8b\u5982\u9084\u539f\u8868\u683c\u7a7a\u9593, \u91cd\u505a\u65e5\u8a8c\u7b49) \u522a\u9664, \u8981\u7e7c\u7e8c?" }, // DELETE_INSTANCE_NOT_UP
      { "DELETE_COMPLETE", "\u8cc7\u6599\u5eab\u522a\u9664\u5b8c\u7562." }, // DELETE_COMPLETE
      // LABEL_TRANSLATORS: Don't translate {0}
      { "DIR_DELETE_ERROR", "\u7121\u6cd5\u522a\u9664\u76ee\u9304 \"{0}\"." }, // DIR_DELETE_ERROR
      { "INVALID_USERIDPWD",
          "\u9023\u7dda\u81f3\u8cc7\u6599\u5eab\u5931\u6557, \u8acb\u9a57\u8b49\u4f7f\u7528\u8005\u540d\u7a31\u548c\u5bc6\u78bc, \u7136\u5f8c\u518d\u8a66\u4e00\u6b21." }, // INVALID_USERIDPWD
      { "CANCEL_DELETE", "\u5df2\u53d6\u6d88\u522a\u9664\u8cc7\u6599\u5eab" }, // CANCEL_DELETE
      // LABEL_TRANSLATORS: Don't translate {0}
      { "CLONE_JAR_NOT_FOUND",
          "\u627e\u4e0d\u5230\u5167\u542b\u8cc7\u6599\u6a94\u8cc7\u8a0a\u7684\u6a94\u6848 \"{0}\". \u8acb\u6307\u5b9a\u6709\u6548\u7684\u6a94\u6848." }, // CLONE_JAR_NOT_FOUND
      { "CONFIG_DB_COMPLETE_WITH_RESTART",
          "\u5df2\u5132\u5b58\u820a\u7684\u521d\u59cb\u5316\u6a94\u6848. \u60a8\u5fc5\u9808\u95dc\u9589\u4e26\u91cd\u65b0\u555f\u52d5\u8cc7\u6599\u5eab, \u8b93\u521d\u59cb\u5316\u6a94\u6848\u7684\u8b8a\u66f4\u751f\u6548." }, // CONFIG_DB_COMPLETE_WITH_RESTART
      { "CONFIG_DB_COMPLETE", "\u5df2\u9806\u5229\u5b8c\u6210\u8cc7\u6599\u5eab\u7d44\u614b." }, // CONFIG_DB_COMPLETE
      {
          "NO_MODIFICATION_WARNING",
          "\u672a\u8a2d\u5b9a\u4efb\u4f55\u7d44\u614b, \u8cc7\u6599\u5eab\u4e0d\u6703\u66f4\u65b0. \u8acb\u6309\u4e00\u4e0b\u300c\u78ba\u5b9a\u300d\u6309\u9215\u8fd4\u56de\u7cbe\u9748." }, // NO_MODIFICATION_WARNING
      { "DBCA_PRODUCT_TITLE", "\u8cc7\u6599\u5eab\u7d44\u614b\u8f14\u52a9\u7a0b\u5f0f" }, // DBCA_PRODUCT_TITLE
      { "DBCA_INITIALIZE_MESSAGE", "\u6b63\u5728\u521d\u59cb\u5316..." }, // DBCA_INITIALIZE_MESSAGE
      {
          "DBCA_COPYRIGHT",
          "\u7248\u6b0a\u6240\u6709 (c) {0}, {1}, Oracle. \u4fdd\u7559\u4e00\u5207\u6b0a\u5229." }, // DBCA_COPYRIGHT
      // LABEL_TRANSLATORS: Don't translate {0}
      { "OPTION_TABLESPACE_NOT_FOUND",
          "\u627e\u4e0d\u5230\u8cc7\u6599\u5eab\u9078\u9805 {0} \u7684\u8868\u683c\u7a7a\u9593. \u7121\u6cd5\u5728\u8cc7\u6599\u5eab\u5b89\u88dd\u6b64\u9078\u9805." }, // OPTION_TABLESPACE_NOT_FOUND
      // LABEL_TRANSLATORS: Don't translate {0}
      { "MANDATORY_TABLESPACE",
          "\u7121\u6cd5\u79fb\u9664\u8868\u683c\u7a7a\u9593 {0}. \u9019\u662f\u5efa\u7acb\u8cc7\u6599\u5eab\u6240\u9700\u7684\u5fc5\u8981\u8868\u683c\u7a7a\u9593." }, // MANDATORY_TABLESPACE
      // LABEL_TRANSLATORS: Don't translate {0}
      { "IMMUTABLE_TABLESPACE",
          "\u7121\u6cd5\u91cd\u65b0\u547d\u540d{0} \u8868\u683c\u7a7a\u9593. \u9019\u662f\u5efa\u7acb\u8cc7\u6599\u5eab\u6240\u9700\u7684\u5fc5\u8981\u8868\u683c\u7a7a\u9593." }, // IMMUTABLE_TABLESPACE
      { "INVALID_TABLESPACE_NAME", "\u7121\u6548\u7684\u8868\u683c\u7a7a\u9593\u540d\u7a31." }, // INVALID_TABLESPACE_NAME
      { "INVALID_DATAFILE_NAME", "\u7121\u6548\u7684\u8cc7\u6599\u6a94\u540d\u7a31." }, // INVALID_DATAFILE_NAME
      { "INVALID_REDO_NAME", "\u7121\u6548\u7684\u91cd\u505a\u7fa4\u7d44\u540d\u7a31." }, // INVALID_REDO_NAME
      {
          "NO_OPTION_TABLESPACE_REMOVE",
          "\u7121\u6cd5\u79fb\u9664\u8868\u683c\u7a7a\u9593 {0}. \u6b64\u8868\u683c\u7a7a\u9593\u662f\u7528\u65bc\u8cc7\u6599\u5eab\u9078\u9805 {1}. \u7576\u60a8\u53d6\u6d88\u9078\u53d6\u6b64\u8cc7\u6599\u5eab\u9078\u9805\u6642, \u624d\u80fd\u522a\u9664\u8868\u683c\u7a7a\u9593." }, // NO_OPTION_TABLESPACE_REMOVE
      { "REMOVE_OPTION_TABLESPACE",
          "\u60a8\u5df2\u7d93\u53d6\u6d88\u9078\u53d6\u8cc7\u6599\u5eab\u9078\u9805 \"{0}\". \u6b64\u8cc7\u6599\u5eab\u9078\u9805\u6709\u4e00\u500b\u76f8\u95dc\u7684\u8868\u683c\u7a7a\u9593 \"{1}\".\n\u8981\u522a\u9664\u6b64\u8868\u683c\u7a7a\u9593?" }, // REMOVE_OPTION_TABLESPACE
      { "NEED_TEMP_TABLESPACE",
          "\u7121\u6cd5\u79fb\u9664\u672c\u6a5f\u7ba1\u7406\u4e4b\u8cc7\u6599\u5eab\u7684\u9810\u8a2d\u66ab\u6642\u8868\u683c\u7a7a\u9593." }, // NEED_TEMP_TABLESPACE
      {
          "COMPLETION_TEXT",
          "\u8cc7\u6599\u5eab\u5efa\u7acb\u5b8c\u7562. \u8acb\u53c3\u95b1\u5132\u5b58\u5728\u4ee5\u4e0b\u4f4d\u7f6e\u7684\u65e5\u8a8c\u6a94\u77ad\u89e3\u8a73\u7d30\u8cc7\u8a0a:\n {0}." }, // COMPLETION_TEXT
      { "COMPLETION_INFO", "\u8cc7\u6599\u5eab\u8cc7\u8a0a:" }, // COMPLETION_INFO
      { "GDB_INFO", "\u5168\u57df\u8cc7\u6599\u5eab\u540d\u7a31:" }, // GDB_INFO
      { "SID_INFO", "\u7cfb\u7d71 ID (SID):" }, // SID_INFO
      { "SID_PREFIX_INFO", "\u7cfb\u7d71 ID (SID) \u524d\u7f6e\u78bc:" }, // SID_PREFIX_INFO
      // LABEL_TRANSLATORS: Don't translate {0} and leave the ':' at the end of the String.
      { "ACT_PASS_INFO", "{0} \u5bc6\u78bc:" }, // ACT_PASS_INFO
      { "DB_NAME_LENGTH",
          "\u8cc7\u6599\u5eab\u540d\u7a31\u5fc5\u9808\u4ecb\u65bc 1 \u5230 30 \u500b\u5b57\u5143\u4e4b\u9593." }, // DB_NAME_LENGTH
      { "GDB_NAME_LENGTH",
          "\u5168\u57df\u8cc7\u6599\u5eab\u540d\u7a31\u4e0d\u80fd\u8d85\u904e 128 \u500b\u5b57\u5143." }, // GDB_NAME_LENGTH
      { "DB_NAME_START_ALPHA",
          "\u8cc7\u6599\u5eab\u540d\u7a31\u7121\u6548.  \u8cc7\u6599\u5eab\u540d\u7a31\u5fc5\u9808\u4ee5\u5b57\u6bcd\u5b57\u5143\u70ba\u958b\u982d." }, // DB_NAME_START_ALPHA
      { "DB_NAME_VALID_CHARS",
          "\u8cc7\u6599\u5eab\u540d\u7a31\u7121\u6548.  \u8cc7\u6599\u5eab\u540d\u7a31\u53ea\u80fd\u5305\u62ec\u5b57\u6bcd\u5b57\u5143, \u6578\u5b57\u6216 '_', '#', \u6216 '$' \u5b57\u5143." }, // DB_NAME_VALID_CHARS
      { "DB_DOMAIN_LENGTH",
          "\u8cc7\u6599\u5eab\u7db2\u57df\u540d\u7a31\u5fc5\u9808\u4ecb\u65bc 0 \u5230 128 \u500b\u5b57\u5143\u9593." }, // DB_DOMAIN_LENGTH
      { "DB_DOMAIN_START_ALPHA",
          "\u8cc7\u6599\u5eab\u7db2\u57df\u540d\u7a31\u7121\u6548.  \u8cc7\u6599\u5eab\u7db2\u57df\u540d\u7a31\u5fc5\u9808\u4ee5\u5b57\u6bcd\u5b57\u5143\u70ba\u958b\u982d." }, // DB_DOMAIN_START_ALPHA
      { "DB_DOMAIN_VALID_CHARS",
          "\u7121\u6548\u7684\u8cc7\u6599\u5eab\u7db2\u57df\u540d\u7a31.  \u8cc7\u6599\u5eab\u7db2\u57df\u540d\u7a31\u53ea\u80fd\u5305\u542b\u5b57\u6bcd\u5b57\u5143, \u6578\u5b57\u6216 '.', '-', '_', '#', \u6216 '$' \u5b57\u5143." }, // DB_DOMAIN_VALID_CHARS
      { "SID_LENGTH_NT",
          "SID \u540d\u7a31\u7684\u9577\u5ea6\u5fc5\u9808\u5728 1 \u5230 12 \u500b\u6587\u6578\u5b57\u5b57\u5143\u4e4b\u9593." }, // SID_LENGTH_NT
      { "CLUSTDB_SID_LENGTH_NT",
          "SID \u524d\u7f6e\u78bc\u7684\u9577\u5ea6\u5fc5\u9808\u5728 1 \u5230 8 \u500b\u6587\u6578\u5b57\u5b57\u5143\u4e4b\u9593." }, // CLUSTDB_SID_LENGTH_NT
      { "SID_LENGTH_UNIX",
          "SID \u540d\u7a31\u7684\u9577\u5ea6\u5fc5\u9808\u5728 1 \u5230 12 \u500b\u6587\u6578\u5b57\u5b57\u5143\u4e4b\u9593." }, // SID_LENGTH_UNIX
      { "CLUSTDB_SID_LENGTH_UNIX",
          "SID \u524d\u7f6e\u78bc\u7684\u9577\u5ea6\u5fc5\u9808\u5728 1 \u5230 8 \u500b\u6587\u6578\u5b57\u5b57\u5143\u4e4b\u9593." }, // CLUSTDB_SID_LENGTH_UNIX
      { "SID_LENGTH_VALID_CHARS", "SID \u540d\u7a31\u53ea\u80fd\u5305\u542b\u6587\u6578\u5b57\u5b57\u5143." }, // SID_LENGTH_VALID_CHARS
      { "SID_NAME_START_ALPHA", "SID \u540d\u7a31\u5fc5\u9808\u4ee5\u5b57\u6bcd\u5b57\u5143\u70ba\u958b\u982d." }, // SID_NAME_START_ALPHA
      { "NO_USER_NAME", "\u672a\u6307\u5b9a\u4f7f\u7528\u8005\u540d\u7a31." }, // NO_USER_NAME
      { "NO_PSWD", "\u672a\u6307\u5b9a\u5bc6\u78bc." }, // NO_PSWD
      { "NO_SERVICE", "\u672a\u6307\u5b9a\u670d\u52d9\u540d\u7a31\u6216\u57f7\u884c\u8655\u7406\u540d\u7a31." }, // NO_SERVICE
      {
          "INVALID_CREDS",
          "\u4f7f\u7528\u8005\u540d\u7a31, \u5bc6\u78bc\u548c (\u6216) \u670d\u52d9\u6216\u57f7\u884c\u8655\u7406\u540d\u7a31\u53ef\u80fd\u4e0d\u6b63\u78ba." }, // INVALID_CREDS
      { "INVALID_CREDS_OPS",
          // LABEL_TRANSLATORS: Don't translate {0} and {1}
          "\u9023\u7dda\u81f3\u8cc7\u6599\u5eab\u5931\u6557. \u8acb\u78ba\u5b9a\u670d\u52d9 \"{0}\" \u662f\u5426\u5df2\u5728\u76e3\u807d\u5668\u8a3b\u518a, \u4f7f\u7528\u8005\u540d\u7a31 \"{1}\" \u662f\u5426\u5177\u6709 SYSDBA \u6b0a\u9650, \u5bc6\u78bc\u662f\u5426\u6b63\u78ba, \u7136\u5f8c\u518d\u8a66\u4e00\u6b21." }, // INVALID_CREDS_OPS
      // LABEL_TRANSLATORS: Don't translate {0}
      { "NON_SYSDBA_USER",
          "\u6307\u5b9a\u7684\u4f7f\u7528\u8005 \"{0}\" \u6c92\u6709 SYSDBA \u6b0a\u9650. \u8acb\u91cd\u65b0\u8f38\u5165\u5177\u6709 SYSDBA \u6b0a\u9650\u7684\u4f7f\u7528\u8005, \u4f7f\u7528\u8005\u7684\u5bc6\u78bc\u548c\u670d\u52d9, \u7136\u5f8c\u518d\u8a66\u4e00\u6b21." }, // NON_SYSDBA_USER
      { "NOT_ALL_RQWD_PSWD_GIVEN", "\u8acb\u6307\u5b9a\u6240\u6709\u4f7f\u7528\u8005\u7684\u5bc6\u78bc." }, // NOT_ALL_RQWD_PSWD_GIVEN
      { "FILE_DOES_NOT_EXIST",
          "\u6307\u5b9a\u7684\u6a94\u6848 \"{0}\" \u4e0d\u5b58\u5728. \u8acb\u6307\u5b9a\u73fe\u6709\u7684\u6a94\u6848." }, // FILE_DOES_NOT_EXIST
      { "CANNOT_VERIFY", "\u7121\u6cd5\u9a57\u8b49\u5bc6\u78bc, \u539f\u56e0\u70ba:\n {0}." }, // CANNOT_VERIFY
      { "INVALID_PASSWORD",
          "\u4f7f\u7528\u8005 \"{0}\" \u7684\u5bc6\u78bc\u7121\u6548. \u8acb\u6307\u5b9a\u6709\u6548\u7684\u5bc6\u78bc." }, // INVALID_PASSWORD
      {
          "PACKAGE_NOT_FOUND",
          "\u907a\u6f0f\u8b93 Oracle Database \u6b63\u5e38\u904b\u4f5c\u6240\u9700\u7684 \"{0}\" \u5957\u88dd\u7a0b\u5f0f.\n\u8acb\u5148\u5b89\u88dd\u5fc5\u8981\u7684\u5957\u88dd\u7a0b\u5f0f, \u518d\u7e7c\u7e8c\u5efa\u7acb\u8cc7\u6599\u5eab." }, // PACKAGE_NOT_FOUND
      {
          "INSUFF_DISK_SPACE_TO_CREATE_FRA",
          "\u6307\u5b9a\u7684\u300c\u5feb\u901f\u5fa9\u539f\u5340\u57df\u300d\u4f4d\u7f6e\u4e2d\u53ef\u7528\u7684\u78c1\u789f\u7a7a\u9593\u4e0d\u8db3. \u60a8\u5728 \"{1}\" \u53ea\u6709 {0} MB \u7684\u53ef\u7528\u7a7a\u9593. \u8981\u7e7c\u7e8c?" }, // INSUFF_DISK_SPACE_TO_CREATE_FRA
      // LABEL_TRANSLATORS: Don't translate {0}
      {
          "INSUFF_DISK_SPACE_TO_COPY_URL_JAR",
          "\u53ef\u7528\u7684\u78c1\u789f\u7a7a\u9593\u4e0d\u8db3, \u7121\u6cd5\u5c07\u9060\u7aef\u6a23\u677f\u8cc7\u6599\u6a94 {0} \u8907\u88fd\u5230\u672c\u6a5f\u6a5f\u5668." }, // INSUFF_DISK_SPACE_TO_COPY_URL_JAR
      {
          "INSUFFICIENT_DISK_SPACE",
          "\u53ef\u7528\u7684\u78c1\u789f\u7a7a\u9593\u4e0d\u8db3, \u7121\u6cd5\u5efa\u7acb\u8cc7\u6599\u5eab." }, // INSUFFICIENT_DISK_SPACE
      // LABEL_TRANSLATORS: Don't translate {0}, {1} and {2}.
      { "INSUFFICIENT_SPACE_BY_VOLUME",
          "\u60a8\u5728 {0} \u81f3\u5c11\u9700\u8981 {1} KB, \u60a8\u53ea\u6709 {2} KB \u53ef\u7528." }, // INSUFFICIENT_SPACE_BY_VOLUME
      // LABEL_TRANSLATORS: Don't translate {0}, {1} and {2}.
      { "INSUFFICIENT_SPACE_BY_DISKGROUP",
          "\u60a8\u5728\u78c1\u789f\u7fa4\u7d44 {0} \u81f3\u5c11\u8981\u6709 {1} MB \u7684\u7a7a\u9593, \u60a8\u53ea\u6709 {2} MB \u7684\u53ef\u7528\u7a7a\u9593." }, // INSUFFICIENT_SPACE_BY_DISKGROUP
      { "CONTINUE_CONFIRM", "\u60a8\u8981\u7e7c\u7e8c\u55ce?" }, // CONTINUE_CONFIRM
      {
          "ASK_MORE_SPACE",
          "\u8acb\u914d\u7f6e\u66f4\u591a\u53ef\u7528\u7684\u78c1\u789f\u7a7a\u9593." }, // ASK_MORE_SPACE
      { "ASK_MORE_DISKGROUP_SPACE",
          "\u8acb\u65b0\u589e\u5176\u4ed6\u5132\u5b58\u9ad4\u81f3\u9078\u53d6\u7684\u78c1\u789f\u7fa4\u7d44, \u6216\u9078\u53d6\u6709\u8db3\u5920\u53ef\u7528\u7a7a\u9593\u7684\u78c1\u789f\u7fa4\u7d44\u4f86\u5efa\u7acb\u8cc7\u6599\u5eab." }, // ASK_MORE_DISKGROUP_SPACE
      { "REMOVE_DATAFILE_WARNING", "\u78ba\u5b9a\u8981\u79fb\u9664\u8cc7\u6599\u6a94 \"{0}\"?" }, // REMOVE_DATAFILE_WARNING
      { "SELECT_ATLEAST_OPTION_BEFORE_FINISH",
          "\u6309\u4e0b\u300c\u5b8c\u6210\u300d\u524d, \u8acb\u5148\u9078\u53d6\u4e00\u500b\u9078\u9805." }, // SELECT_ATLEAST_OPTION_BEFORE_FINISH
      { "TEMPLATE_DELETION_COMPLETE", "\u6a23\u677f \"{0}\" \u522a\u9664\u5b8c\u7562." }, // TEMPLATE_DELETION_COMPLETE
      // LABEL_TRANSLATORS: Don't translate {0}
      { "DELETE_TEMPLATE_WARNING",
          "\u300c\u8cc7\u6599\u5eab\u7d44\u614b\u8f14\u52a9\u7a0b\u5f0f\u300d\u5c07\u522a\u9664\u6a23\u677f \"{0}\". \u8981\u7e7c\u7e8c?" }, // DELETE_TEMPLATE_WARNING
      { "CONTINUE_MESSAGE", "\u8981\u57f7\u884c\u5176\u4ed6\u4f5c\u696d?" }, // CONTINUE_MESSAGE
      // LABEL_TRANSLATORS: Don't translate {0}
      { "REDO_LOG_ERROR_MESSAGE",
          "\u60a8\u81f3\u5c11\u5fc5\u9808\u5728\u300c\u5132\u5b58\u9ad4\u9801\u9762\u300d\u4e0a\u5efa\u7acb 2 \u500b\u65b0\u7684\u91cd\u505a\u65e5\u8a8c\u7fa4\u7d44, \u76ee\u524d\u7684\u65b0\u91cd\u505a\u65e5\u8a8c\u7fa4\u7d44\u6578\u76ee\u662f \"{0}\" \u500b." }, // REDO_LOG_ERROR_MESSAGE
      // LABEL_TRANSLATORS: Don't translate {0}
      { "RBS_ERROR_MESSAGE",
          "\u60a8\u81f3\u5c11\u5fc5\u9808\u5728\u300c\u5132\u5b58\u9ad4\u9801\u9762\u300d\u4e0a\u5efa\u7acb 2 \u500b\u65b0\u7684\u5012\u56de\u5340\u6bb5, \u76ee\u524d\u7684\u65b0\u5012\u56de\u5340\u6bb5\u6578\u76ee\u662f \"{0}\" \u500b." }, // RBS_ERROR_MESSAGE
      // LABEL_TRANSLATORS: Don't translate {0} and {1}
      { "RBS_EXISTS",
          "\u5012\u56de\u5340\u6bb5 \"{0}\" \u5df2\u7d93\u662f\u53e2\u96c6\u8cc7\u6599\u5eab \"{1}\" \u7684\u4e00\u90e8\u4efd. \u8acb\u5148\u5728\u300c\u5132\u5b58\u9ad4\u9801\u9762\u300d\u8b8a\u66f4\u5012\u56de\u5340\u6bb5\u540d\u7a31, \u7136\u5f8c\u518d\u7e7c\u7e8c." }, // RBS_EXISTS
      { "NO_RBS_EXISTS",
          "\u76ee\u524d\u6c92\u6709\u5012\u56de\u5340\u6bb5. \u8acb\u5148\u5728\u300c\u5132\u5b58\u9ad4\u9801\u9762\u300d\u4e0a\u81f3\u5c11\u70ba\u6bcf\u4e00\u500b\u57f7\u884c\u8655\u7406\u5efa\u7acb 4 \u500b\u5012\u56de\u5340\u6bb5, \u7136\u5f8c\u518d\u7e7c\u7e8c." }, // NO_RBS_EXISTS
      // LABEL_TRANSLATORS: Don't translate {0}
      { "LOCAL_INSTANCE_NOT_RUNNING",
          "\u672c\u6a5f\u7bc0\u9ede\u57f7\u884c\u8655\u7406 \"{0}\" \u672a\u57f7\u884c. \u8acb\u555f\u52d5\u57f7\u884c\u8655\u7406, \u7136\u5f8c\u6309\u4e00\u4e0b\u300c\u78ba\u5b9a\u300d\u7e7c\u7e8c." }, // LOCAL_INSTANCE_NOT_RUNNING
      // LABEL_TRANSLATORS: Don't translate {0}
      { "LOCAL_INSTANCES_NOT_RUNNING",
          "\u672c\u6a5f\u7bc0\u9ede\u57f7\u884c\u8655\u7406 \"{0}\" \u672a\u57f7\u884c. \u8acb\u555f\u52d5\u5176\u4e2d\u4e00\u500b\u57f7\u884c\u8655\u7406, \u7136\u5f8c\u6309\u4e00\u4e0b\u300c\u78ba\u5b9a\u300d\u7e7c\u7e8c." }, // LOCAL_INSTANCES_NOT_RUNNING
      // LABEL_TRANSLATORS: Don't translate {0}.
      { "LISTENER_PORT_NOT_FOUND",
          "\u627e\u4e0d\u5230\u8207\u57f7\u884c\u8655\u7406 \"{0}\" \u76f8\u95dc\u4e4b\u76e3\u807d\u5668\u7684 TCP/IP \u9023\u63a5\u57e0\u865f\u78bc. \u8acb\u78ba\u5b9a\u5df2\u7d93\u70ba\u57f7\u884c\u8655\u7406 \"{0}\" \u76f8\u95dc\u7684\u76e3\u807d\u5668\u8a2d\u5b9a TCP/IP \u9023\u63a5\u57e0." }, // LISTENER_PORT_NOT_FOUND
      { "OVERWRITE_WARNING",
          "\u4e0b\u5217\u6a94\u6848\u6703\u5728\u5efa\u7acb\u8cc7\u6599\u5eab\u6642\u6539\u5beb.\n\u5982\u679c\u9078\u64c7\u4e0d\u6539\u5beb\u9019\u4e9b\u6a94\u6848, \u8acb\u6309\u300c\u5426\u300d, \u7136\u5f8c\u8b8a\u66f4\u300c\u5132\u5b58\u9ad4\u9801\u9762\u300d\u7684\u6a94\u6848\u540d\u7a31/\u4f4d\u7f6e. \n " },
      { "ORAC_CONFIG_NOT_SUPPORTED",
          // LABEL_TRANSLATORS: Don't translate DBCA
          "\u60a8\u4e0d\u80fd\u5728\u53e2\u96c6\u8cc7\u6599\u5eab\u8cc7\u6599\u6a94\u4f7f\u7528\u975e\u53e2\u96c6\u7684\u6a94\u6848\u7cfb\u7d71\u6a94. \u8acb\u5728\u300c\u5132\u5b58\u9ad4\u9801\u9762\u300d\u624b\u52d5\u4ee5\u5171\u7528\u7684\u539f\u59cb\u88dd\u7f6e\u540d\u7a31\u53d6\u4ee3\u9810\u8a2d\u7684\u8cc7\u6599\u6a94\u540d\u7a31, \u6216\u57f7\u884c\u5305\u542b\u8a2d\u5b9a\u539f\u59cb\u88dd\u7f6e\u7684\u9810\u5148\u5b89\u88dd\u6b65\u9a5f, \u518d\u91cd\u65b0\u555f\u52d5 DBCA." }, // ORAC_CONFIG_NOT_SUPPORTED
      // LABEL_TRANSLATORS: Don't translate {0}.
      { "CONTROL_FILE_COUNT_INVALID",
          "\u53e2\u96c6\u8cc7\u6599\u5eab\u81f3\u5c11\u9700\u8981 2 \u500b\u63a7\u5236\u6a94, \u76ee\u524d\u7684\u63a7\u5236\u6a94\u6578\u76ee\u662f \"{0}\" \u500b." }, // CONTROL_FILE_COUNT_INVALID
      // LABEL_TRANSLATORS: Don't translate {0} and {1}
      { "UNDOTBS_COUNT_INVALID",
          "\u76ee\u524d\u7d44\u614b\u7684\u53e2\u96c6\u8cc7\u6599\u5eab\u9700\u8981 \"{0}\" \u500b\u9084\u539f\u8868\u683c\u7a7a\u9593, \u73fe\u6709\u7684\u9084\u539f\u8868\u683c\u7a7a\u9593\u6578\u76ee\u662f \"{1}\" \u500b." }, // UNDOTBS_COUNT_INVALID
      // LABEL_TRANSLATORS: Don't translate {0}, {1} and {2}
      { "REDOLOG_COUNT_INVALID",
          "\u57f7\u884c\u8655\u7406\u7e6b\u7dda \"{0}\" \u81f3\u5c11\u9700\u8981 \"{1}\" \u500b\u91cd\u505a\u65e5\u8a8c\u7fa4\u7d44, \u73fe\u6709\u7684\u91cd\u505a\u7fa4\u7d44\u6578\u76ee\u662f \"{2}\"." }, // REDOLOG_COUNT_INVALID
      { "DBCA_RAW_CONFIG_NOT_SET",
          "\u672a\u8a2d\u5b9a DBCA_RAW_CONFIG \u74b0\u5883\u8b8a\u6578. \u8acb\u5c07\u5176\u8a2d\u5b9a\u5728\u5167\u542b\u539f\u59cb\u88dd\u7f6e\u540d\u7a31 (\u683c\u5f0f\u70ba <name>=<value>) \u7684\u5b8c\u6574\u8def\u5f91\u540d\u7a31\u6587\u5b57\u6a94." }, // DBCA_RAW_CONFIG_NOT_SET
      // LABEL_TRANSLATORS: Don't translate {0}
      { "DBCA_RAW_CONFIG_DOESNOT_EXIST",
          "DBCA_RAW_CONFIG \u74b0\u5883\u8b8a\u6578\u8a2d\u5b9a\u5728\u4e0d\u5b58\u5728\u7684\u6a94\u6848 \"{0}\". \u8acb\u5c07 DBCA_RAW_CONFIG \u8a2d\u5b9a\u5728\u5167\u542b\u539f\u59cb\u88dd\u7f6e\u540d\u7a31 (\u683c\u5f0f\u70ba <name>=<value>) \u7684\u5b8c\u6574\u8def\u5f91\u540d\u7a31\u6587\u5b57\u6a94." }, // DBCA_RAW_CONFIG_DOESNOT_EXIST
      // LABEL_TRANSLATORS: Don't translate {0}
      { "CANNOT_READ_DBCA_RAW_CONFIG",
          "DBCA_RAW_CONFIG \u74b0\u5883\u8b8a\u6578\u8a2d\u5b9a\u5728\u7121\u6cd5\u8b80\u53d6\u7684\u6a94\u6848 \"{0}\". \u8acb\u5728 \"{0}\" \u6a94\u6848\u8a2d\u5b9a\u8b80\u53d6\u6b0a\u9650." }, // CANNOT_READ_DBCA_RAW_CONFIG
      { "TEMPLATENAME_REQUIRED_MESSAGE", "\u8acb\u8f38\u5165\u6a23\u677f\u540d\u7a31." }, // TEMPLATENAME_REQUIRED_MESSAGE
      // LABEL_TRANSLATORS: Translate DB Control as one string.
      { "LISTENER_NOT_RUNNING",
          "\u81f3\u5c11\u8981\u6709\u4e00\u500b\u57f7\u884c\u4e2d\u7684\u76e3\u807d\u5668, \u624d\u80fd\u8a2d\u5b9a\u8cc7\u6599\u5eab\u4f7f\u7528 DB Control. \u76ee\u524d\u6c92\u6709\u57f7\u884c\u4e2d\u7684\u76e3\u807d\u5668.\n\u662f\u5426\u8981 DBCA \u555f\u52d5\u76e3\u807d\u5668\u4e26\u7e7c\u7e8c\u5efa\u7acb\u8cc7\u6599\u5eab\u4ee5\u53ca\u8a2d\u5b9a DB Control \u7d44\u614b?" }, // LISTENER_NOT_RUNNING
      {
          "DATAFILE_MAPPING_LOC_DOESNOT_EXIST",
          // LABEL_TRANSLATORS: Don't translate the "<name>=<value>" string
          "\u8cc7\u6599\u6a94\u5c0d\u61c9\u8a2d\u5b9a\u5230\u4e0d\u5b58\u5728\u7684\u6a94\u6848 \"{0}\". \u8acb\u63d0\u4f9b\u5167\u542b <name>=<value> \u683c\u5f0f\u4e4b\u9805\u76ee\u4e4b\u6587\u5b57\u6a94\u7684\u5b8c\u6574\u8def\u5f91\u540d\u7a31." }, // DATAFILE_MAPPING_LOC_DOESNOT_EXIST
      // LABEL_TRANSLATORS: Don't translate {0}
      { "CANNOT_READ_DATATFILE_MAPPING_LOC",
          "\u8cc7\u6599\u6a94\u5c0d\u61c9\u8a2d\u5b9a\u5230\u7121\u6cd5\u8b80\u53d6\u7684\u6a94\u6848 \"{0}\". \u8acb\u8a2d\u5b9a \"{0}\" \u6a94\u6848\u7684\u8b80\u53d6\u6b0a\u9650." }, // CANNOT_READ_DATATFILE_MAPPING_LOC
      { "MIN_SHARED_POOL",
          "\u5efa\u8b70\u5171\u7528\u96c6\u5340\u5927\u5c0f\u81f3\u5c11\u70ba {0}MB." }, // LABEL_TRANSLATORS: Don't Translate {0}
      {
          "MIN_SGA",
          "\u5efa\u8b70 SGA \u7684\u5927\u5c0f\u81f3\u5c11\u70ba {0}MB." }, // LABEL_TRANSLATORS: Don't Translate {0}
      {
          "MIN_MEMORY_TARGET",
          "\u5efa\u8b70\u81f3\u5c11\u8981\u6709 {0}MB \u7684\u8a18\u61b6\u9ad4." }, // LABEL_TRANSLATORS: Don't Translate {0}
      {
          "MIN_JAVA_POOL",
          "\u5efa\u8b70 Java \u96c6\u5340\u5927\u5c0f\u81f3\u5c11\u70ba {0}MB." }, // LABEL_TRANSLATORS: Don't Translate {0}
      {
          "MIN_BUFFER_CACHE",
          "\u5efa\u8b70\u7de9\u885d\u5340\u5feb\u53d6\u81f3\u5c11\u70ba {0}MB." }, // LABEL_TRANSLATORS: Don't Translate {0}
      {
          "MIN_PGA",
          "\u5efa\u8b70 PGA \u5927\u5c0f\u81f3\u5c11\u70ba {0}MB." }, // LABEL_TRANSLATORS: Don't Translate {0}
      // LABEL_TRANSLATORS: Don't Translate {0} and {1}
      { "INIT_PARAM_MIN_SIZE_ERROR", "\"{0}\" \u53c3\u6578\u81f3\u5c11\u61c9\u70ba {1}MB." },
      {
          "MIN_PARAM_REQUIREMENT_WARNING",
          "\u4e0b\u5217\u53c3\u6578\u4e0d\u7b26\u5408\u5efa\u8b70\u7684\u5927\u5c0f\u4e0b\u9650\u9700\u6c42:" }, // MIN_PARAM_REQUIREMENT_WARNING
      { "CONFIGURE_INSUFFICIENT_SGA_MSG",
          "\u662f\u5426\u8981\u300c\u8cc7\u6599\u5eab\u7d44\u614b\u8f14\u52a9\u7a0b\u5f0f\u300d\u8b8a\u66f4\u53c3\u6578?" }, // CONFIGURE_INSUFFICIENT_SGA_MSG

      { "INVALID_PATH", "\u6a94\u6848\u8def\u5f91 {0} \u7121\u6548. \u8acb\u6aa2\u67e5\u6b0a\u9650." }, // LABEL_TRANSLATORS: Don't Translate {0}
      // LABEL_TRANSLATORS: Don't Translate {0} {1}. {0} is minimum requirement in MBS and {1} is the minimum requirement percentage
      {
          "MIN_PERCENTAGE_ERROR",
          "\u6700\u5c11\u9700\u8981 {0}MB (\u7e3d\u5171\u5be6\u9ad4\u8a18\u61b6\u9ad4\u7684 {1} %). \u8acb\u5c07\u767e\u5206\u6bd4\u8a2d\u70ba\u6700\u5c0f\u9700\u6c42." }, // MIN_PERCENTAGE_ERROR
      // LABEL_TRANSLATORS: Don't Translate {0} {1}. {0} is total memory and {1} is Physical memory available
      {
          "VALIDATE_MEMORY_WARNING",
          "Oracle \u7684\u7e3d\u5171\u8a18\u61b6\u9ad4 ({0}MB) \u5927\u65bc\u76ee\u524d\u53ef\u7528\u7684\u5be6\u9ad4\u8a18\u61b6\u9ad4 ({1}MB). \u9019\u53ef\u80fd\u6703\u4f7f Oracle \u5728\u865b\u64ec\u8a18\u61b6\u9ad4\u4e0a\u57f7\u884c\u6216\u767c\u751f\u8a18\u61b6\u9ad4\u4e0d\u8db3\u7684\u932f\u8aa4. \u8981\u7e7c\u7e8c?" }, // VALIDATE_MEMORY_WARNING
      // LABEL_TRANSLATORS: Don't Translate {0} {1}, {2}.
      {
          "NOT_ENOUGH_SHMDEV_WARNING",
          "\u82e5\u8981\u4f7f\u7528\u300c\u81ea\u52d5\u8a18\u61b6\u9ad4\u7ba1\u7406\u300d\u529f\u80fd, \"{0}\" \u4e2d\u9700\u8981\u6709 {1}MB \u7684\u7a7a\u9593. \"{0}\" \u76ee\u524d\u53ea\u6709 {2}MB \u7684\u53ef\u7528\u7a7a\u9593. \u5982\u679c\u60a8\u8981\u4f7f\u7528\u300c\u81ea\u52d5\u8a18\u61b6\u9ad4\u7ba1\u7406\u300d\u529f\u80fd, \u8acb\u91cb\u51fa /dev/shm \u4e2d\u7684\u90e8\u5206\u7a7a\u9593, \u6216\u6e1b\u5c11\u914d\u7f6e\u7d66 Oracle \u7684\u8a18\u61b6\u9ad4." }, // NOT_ENOUGH_SHMDEV_WARNING
      { "DATAFILE_CHOICE_WARNING",
          "\u60a8\u53ef\u4ee5\u9078\u64c7\u5728\u8cc7\u6599\u5eab\u8cc7\u6599\u6a94\u4f7f\u7528\u539f\u59cb\u88dd\u7f6e\u6216\u6a94\u6848\u7cfb\u7d71\u6a94. \u8acb\u9078\u53d6\u4e0b\u5217\u5176\u4e2d\u4e00\u500b\u9078\u9805\u7e7c\u7e8c." }, // DATAFILE_CHOICE_WARNING
      { "DATAFILE_CHOICE_WARNING_RAC",
          "\u60a8\u53ef\u4ee5\u9078\u64c7\u5728\u8cc7\u6599\u5eab\u8cc7\u6599\u6a94\u4f7f\u7528\u539f\u59cb\u88dd\u7f6e\u6216\u53e2\u96c6\u6a94\u6848\u7cfb\u7d71\u6a94. \u8acb\u9078\u53d6\u4e0b\u5217\u5176\u4e2d\u4e00\u500b\u9078\u9805\u7e7c\u7e8c." }, // DATAFILE_CHOICE_WARNING_RAC
      {
          "DBCA_OPERATION_WARNING",
          // LABEL_TRANSLATORS: Don't Translate {0} {1}, {2}.
          "\u53e2\u96c6\u8cc7\u6599\u5eab \"{1}\" \u4e0a\u6709\u6b63\u5728\u57f7\u884c \"{0}\" \u4f5c\u696d\u7684\u5176\u4ed6 DBCA \u4f5c\u696d\u968e\u6bb5. \u8acb\u7b49\u5f85\u8a72\u4f5c\u696d\u5b8c\u6210, \u6216\u9078\u53d6\u5176\u4ed6\u53e2\u96c6\u8cc7\u6599\u5eab\u57f7\u884c\u4f5c\u696d \"{2}\"." }, // DBCA_OPERATION_WARNING
      {
          "RAW_DATAFILE_EXISTS",
          "\u8cc7\u6599\u6a94 \"{0}\" \u5df2\u7d93\u662f\u53e2\u96c6\u8cc7\u6599\u5eab \"{1}\" \u7684\u4e00\u90e8\u4efd, \u8acb\u70ba\u9084\u539f\u8868\u683c\u7a7a\u9593\u6307\u5b9a\u5176\u4ed6\u539f\u59cb\u88dd\u7f6e." }, // LABEL_TRANSLATORS: Don't Translate {0} {1}.
      {
          "RAW_REDO_LOGFILE_EXISTS",
          "\u91cd\u505a\u65e5\u8a8c\u6a94 \"{0}\" \u5df2\u7d93\u662f\u53e2\u96c6\u8cc7\u6599\u5eab \"{1}\" \u7684\u4e00\u90e8\u4efd, \u8acb\u70ba\u91cd\u505a\u65e5\u8a8c\u6a94\u6307\u5b9a\u5176\u4ed6\u539f\u59cb\u88dd\u7f6e." }, // LABEL_TRANSLATORS: Don't Translate {0} {1}
      {
          "REDO_GROUP_EXISTS",
          "\u91cd\u505a\u7fa4\u7d44\u7de8\u865f \"{0}\" \u5df2\u7d93\u662f\u53e2\u96c6\u8cc7\u6599\u5eab \"{1}\" \u7684\u4e00\u90e8\u4efd, \u8acb\u5c07\u7fa4\u7d44\u7de8\u865f\u8b8a\u66f4\u6210\u5176\u4ed6\u503c." }, // LABEL_TRANSLATORS: Don't Translate {0} {1}
      { "SERVICES_CONFIG_COMPLETE", "\u5df2\u9806\u5229\u5b8c\u6210\u670d\u52d9\u7684\u7d44\u614b\u8a2d\u5b9a." }, // SERVICES_CONFIG_COMPLETE
      { "NOT_ABLE_TO_GET_ALL_REDO_LOG_NAMES",
          "\u7121\u6cd5\u64f7\u53d6\u73fe\u6709\u7684\u300c\u91cd\u505a\u65e5\u8a8c\u7fa4\u7d44\u300d." }, // NOT_ABLE_TO_GET_ALL_REDO_LOG_NAMES
      // LABEL_TRANSLATORS: Don't translate {0} and leave the ':' at the end of the String.
      { "CONFIRM_ACT_PASS_INFO", "\u78ba\u8a8d {0} \u5bc6\u78bc:" }, // CONFIRM_ACT_PASS_INFO
      { "PWD_INVALID_ERROR", "\u5bc6\u78bc\u907a\u6f0f\u6216\u7121\u6548." }, // PWD_INVALID_ERROR
      { "SAME_PWD_MATCH_ERROR", "\u8f38\u5165\u7684\u5bc6\u78bc\u4e0d\u76f8\u7b26." }, // SAME_PWD_MATCH_ERROR
      // LABEL_TRANSLATORS: Don't Translate {0} which is the account name.
      { "PWD_MATCH_ERROR", "\u8f38\u5165\u7684 {0} \u5bc6\u78bc\u4e0d\u76f8\u7b26." }, // PWD_MATCH_ERROR
      // LABEL_TRANSLATORS: Don't Translate {0} which is the account name and {1} which is the default password.
      { "PWD_DEFAULT_ERROR", "{0} \u7684\u65b0\u5bc6\u78bc\u4e0d\u80fd\u8207\u9810\u8a2d\u5bc6\u78bc ({1}) \u76f8\u540c." }, // PWD_DEFAULT_ERROR
      { "NO_DATAFILE_SYMLINK",
          "\u8acb\u5148\u5728\u5171\u7528\u7684\u78c1\u789f\u4e0a\u5efa\u7acb\u4e00\u500b\u539f\u59cb\u5206\u5272\u5340, \u63a5\u8457\u5efa\u7acb\u6b64\u5206\u5272\u5340\u7684 symlink (\u540d\u7a31\u70ba \"{0}\"), \u7136\u5f8c\u518d\u7e7c\u7e8c." }, // LABEL_TRANSLATORS: Don't translate {0}
      // LABEL_TRANSLATORS: Don't Translate {0}
      { "NO_DATAFILE_RAWDEVICE",
          "\u8acb\u5148\u5efa\u7acb\u4e00\u500b\u5167\u542b {0}=raw_device_name (\u6b64\u8655\u7684 raw_device_name \u662f\u8868\u683c\u7a7a\u9593 \"{0}\" \u7684\u539f\u59cb\u88dd\u7f6e\u8cc7\u6599\u6a94\u540d\u7a31) \u9805\u76ee\u7684\u6587\u5b57\u6a94, \u4e26\u5c07 DBCA_RAW_CONFIG \u74b0\u5883\u8b8a\u6578\u8a2d\u6210\u6587\u5b57\u6a94\u7684\u7d55\u5c0d\u8def\u5f91\u540d\u7a31, \u7136\u5f8c\u518d\u7e7c\u7e8c."}, // LABEL_TRANSLATORS: Don't translate "DBCA_RAW_CONFIG", "raw_device_name".
      // Use "{0}=" at the beginning of the translated string.
      {
          "LOCAL_INSTANCE_NULL",
          // LABEL_TRANSLATORS: Don't Translate {0}, {1} and {2}
          "\u82e5\u8981\u5728\u7ba1\u7406\u54e1\u7ba1\u7406\u7684\u8cc7\u6599\u5eab {1} \u4e0a\u9032\u884c \"{0}\" \u4f5c\u696d, \u5fc5\u9808\u5728\u672c\u6a5f\u7bc0\u9ede\u4e0a\u8a2d\u5b9a\u57f7\u884c\u8655\u7406. \u4f46\u672c\u6a5f\u7bc0\u9ede \"{2}\" \u4e0a\u4e26\u672a\u8a2d\u5b9a\u4efb\u4f55\u57f7\u884c\u8655\u7406." }, // LOCAL_INSTANCE_NULL
      { "INVALID_VALUE", "\u8f38\u5165 {0} \u7684\u6709\u6548\u503c." }, // INVALID_VALUE
      // Command line messages for ASM
      { "DISK_LIST_USAGE",
          "\u8cc7\u6599\u5eab\u5340\u57df\u78c1\u789f\u7fa4\u7d44\u7684\u78c1\u789f\u6e05\u55ae (\u4f7f\u7528\u9017\u865f\u5340\u9694)" }, // DISK_LIST_USAGE
      {
          "DISK_GROUP_NAME_USAGE",
          "\u8cc7\u6599\u5eab\u5340\u57df\u78c1\u789f\u7fa4\u7d44\u540d\u7a31" }, // DISK_GROUP_NAME_USAGE
      { "RECOVERY_DISK_LIST_USAGE",
          "\u5fa9\u539f\u5340\u57df\u78c1\u789f\u7fa4\u7d44\u7684\u78c1\u789f\u6e05\u55ae (\u4f7f\u7528\u9017\u865f\u5340\u9694)" }, // RECOVERY_DISK_LIST_USAGE
      {
          "RECOVERY_DISK_GROUP_NAME_USAGE",
          "\u5fa9\u539f\u5340\u57df\u78c1\u789f\u7fa4\u7d44\u540d\u7a31" }, // RECOVERY_DISK_GROUP_NAME_USAGE
      { "DISK_STRING_USAGE", "ASM \u6240\u4f7f\u7528\u7684\u78c1\u789f\u5c0b\u627e\u8def\u5f91" }, // DISK_STRING_USAGE
      { "GENERATE_SCRIPTS_COMMAND",
          "\u8acb\u6307\u5b9a\u4e0b\u5217\u53c3\u6578\u4f86\u7522\u751f\u5efa\u7acb\u8cc7\u6599\u5eab\u7684\u547d\u4ee4\u6a94:" }, // GENERATE_SCRIPTS_COMMAND
      { "INVALID_OSM_COMMANDLINE",
          "\u60a8\u5fc5\u9808\u63d0\u4f9b ASM \u6240\u8981\u4f7f\u7528\u7684\u78c1\u789f\u6e05\u55ae" }, // INVALID_OSM_COMMANDLINE
      {
          "OSM_DG_MINIMUM_DISKS",
          "\u60a8\u81f3\u5c11\u9700\u8981\u5169\u500b\u4e0d\u540c\u5931\u6557\u7fa4\u7d44\u7684\u78c1\u789f\u624d\u80fd\u5efa\u7acb\u5177\u6709\u4e00\u822c\u5197\u9918\u7684\u300c\u78c1\u789f\u7fa4\u7d44\u300d" }, // OSM_DG_MINIMUM_DISKS
      {
          "OSM_DG_MINIMUM_DISKS_HIGH",
          "\u60a8\u81f3\u5c11\u9700\u8981\u4e09\u500b\u4e0d\u540c\u5931\u6557\u7fa4\u7d44\u7684\u78c1\u789f\u624d\u80fd\u5efa\u7acb\u5177\u6709\u9ad8\u5ea6\u5197\u9918\u7684\u300c\u78c1\u789f\u7fa4\u7d44\u300d" }, // OSM_DG_MINIMUM_DISKS_HIGH
      {
          "OSM_DG_MINIMUM_DISKS_EXTERNAL",
          "\u60a8\u81f3\u5c11\u9700\u8981\u4e00\u500b\u78c1\u789f\u624d\u80fd\u5efa\u7acb\u5177\u6709\u5916\u90e8\u5197\u9918\u7684\u300c\u78c1\u789f\u7fa4\u7d44\u300d" }, // OSM_DG_MINIMUM_DISKS_EXTERNAL
      { "OSM_INVALID_DG_NAME",
          "\u7121\u6548\u7684\u300c\u78c1\u789f\u7fa4\u7d44\u300d\u540d\u7a31.\u300c\u78c1\u789f\u7fa4\u7d44\u300d\u540d\u7a31\u7684\u9577\u5ea6\u5fc5\u9808\u5728 1 \u5230 30 \u500b\u5b57\u5143\u4e4b\u9593. \u540d\u7a31\u5fc5\u9808\u4ee5\u5b57\u6bcd\u5b57\u5143\u70ba\u958b\u982d, \u4e14\u53ea\u80fd\u5305\u62ec\u5b57\u6bcd\u5b57\u5143, \u6578\u5b57, \u6216\u8005 '_', '#', \u6216 '$' \u5b57\u5143." }, // OSM_INVALID_DG_NAME
      { "OSM_DG_ADD_DISKS_MESG",
          "\u9078\u53d6\u4e00\u6216\u591a\u500b\u8981\u65b0\u589e\u81f3\u300c\u78c1\u789f\u7fa4\u7d44\u300d\u7684\u78c1\u789f" }, // OSM_DG_ADD_DISKS_MESG
      { "OSM_DG_MINIMUM_DGS", "\u60a8\u81f3\u5c11\u9700\u8981\u9078\u53d6\u4e00\u500b\u78c1\u789f\u7fa4\u7d44." }, // OSM_DG_MINIMUM_DGS
      { "OSM_DG_CREATE_AND_SELECT",
          "\u60a8\u81f3\u5c11\u9700\u8981\u5efa\u7acb\u548c\u9078\u53d6\u4e00\u500b\u78c1\u789f\u7fa4\u7d44." }, // OSM_DG_CREATE_AND_SELECT
      {
          "DG_NOT_MOUNTED",
          // LABEL_TRANSLATORS: Don't Translate {0}
          "\u672a\u639b\u8f09\u9078\u53d6\u7684\u78c1\u789f\u7fa4\u7d44 \"{0}\"." }, // DG_NOT_MOUNTED
      {
          "OSM_NOT_RUNNING_DBCREATE",
          "DBCA \u7121\u6cd5\u555f\u52d5\u5728\u6b64\u7bc0\u9ede\u4e0a\u8a2d\u5b9a\u7684 ASM \u57f7\u884c\u8655\u7406. \u82e5\u8981\u7e7c\u7e8c\u4f7f\u7528 ASM \u5efa\u7acb\u8cc7\u6599\u5eab, \u5fc5\u9808\u555f\u52d5\u4e26\u57f7\u884c ASM \u57f7\u884c\u8655\u7406. \u8981\u5728\u6b64\u7bc0\u9ede\u4e0a\u91cd\u65b0\u5efa\u7acb ASM \u57f7\u884c\u8655\u7406?" }, // OSM_NOT_RUNNING_DBCREATE
      {
          "OSM_NOT_RUNNING_DGCONFIG",
          "DBCA \u7121\u6cd5\u555f\u52d5\u5728\u6b64\u7bc0\u9ede\u4e0a\u8a2d\u5b9a\u7684 ASM \u57f7\u884c\u8655\u7406. \u82e5\u8981\u7e7c\u7e8c\u9032\u884c ASM \u78c1\u789f\u7fa4\u7d44\u7ba1\u7406, \u5fc5\u9808\u555f\u52d5\u548c\u57f7\u884c ASM \u57f7\u884c\u8655\u7406. \u8981\u5728\u6b64\u7bc0\u9ede\u4e0a\u91cd\u65b0\u5efa\u7acb ASM \u57f7\u884c\u8655\u7406?" }, // OSM_NOT_RUNNING_DGCONFIG
      { "OSM_NOT_RUNNING_REMOTE_DBCREATE",
          "DBCA \u7121\u6cd5\u5728\u9078\u53d6\u7684\u9060\u7aef\u7bc0\u9ede\u4e0a\u555f\u52d5\u4e00\u6216\u591a\u500b\u57f7\u884c\u8655\u7406. \u9700\u8981\u624b\u52d5\u91cd\u65b0\u5efa\u7acb\u9019\u4e9b\u57f7\u884c\u8655\u7406.  \u5982\u679c\u60a8\u9078\u64c7\u7e7c\u7e8c, \u5c07\u7121\u6cd5\u555f\u52d5 ASM \u672a\u57f7\u884c\u4e4b\u7bc0\u9ede\u4e0a\u7684\u8cc7\u6599\u5eab\u57f7\u884c\u8655\u7406.  \u8981\u7e7c\u7e8c\u5efa\u7acb\u8cc7\u6599\u5eab?" }, // OSM_NOT_RUNNING_REMOTE_DBCREATE
      { "OSM_NOT_RUNNING_REMOTE_DGCONFIG",
          "DBCA \u7121\u6cd5\u555f\u52d5\u7bc0\u9ede {0} \u4e0a\u7684 ASM \u57f7\u884c\u8655\u7406.  \u9700\u8981\u624b\u52d5\u91cd\u65b0\u5efa\u7acb\u9019\u4e9b\u57f7\u884c\u8655\u7406.  \u5982\u679c\u60a8\u9078\u64c7\u7e7c\u7e8c, \u5c07\u4e0d\u6703\u5728\u672a\u555f\u52d5\u7684\u9060\u7aef ASM \u57f7\u884c\u8655\u7406\u639b\u8f09 ASM \u78c1\u789f\u7fa4\u7d44.  \u8981\u7e7c\u7e8c\u9032\u884c ASM \u78c1\u789f\u7fa4\u7d44\u7ba1\u7406?" }, // OSM_NOT_RUNNING_REMOTE_DGCONFIG
      { "OSM_REMOTE_START_ERROR",
          "\u555f\u52d5\u7bc0\u9ede {0} \u4e0a\u7684 ASM \u57f7\u884c\u8655\u7406\u6642\u767c\u751f\u932f\u8aa4:  {1}" }, // OSM_REMOTE_START_ERROR
      { "OSM_INVALID_CREDENTIALS", "\u8f38\u5165\u7684 ASM SYSDBA \u5bc6\u78bc\u7121\u6548." }, // OSM_INVALID_CREDENTIALS
      { "OSM_REMOTE_CONNECT_ERROR",
          "\u9023\u7dda\u81f3\u7bc0\u9ede {0} \u4e0a\u7684 ASM \u57f7\u884c\u8655\u7406\u6642\u767c\u751f\u932f\u8aa4:  {1}" }, // OSM_REMOTE_CONNECT_ERROR
      { "LOCAL_ASM_SI_DBCREATE",
          "\u672c\u6a5f\u7bc0\u9ede\u4e0a\u8a2d\u5b9a\u7684 ASM \u57f7\u884c\u8655\u7406\u662f\u55ae\u4e00\u57f7\u884c\u8655\u7406 ASM.  \u82e5\u8981\u4f7f\u7528\u6b64 ASM \u57f7\u884c\u8655\u7406\u4f86\u5efa\u7acb\u55ae\u4e00\u57f7\u884c\u8655\u7406\u8cc7\u6599\u5eab, \u8acb\u91cd\u65b0\u555f\u52d5 DBCA, \u7136\u5f8c\u9078\u53d6\u300c\u55ae\u4e00\u57f7\u884c\u8655\u7406\u300d\u8cc7\u6599\u5eab\u9078\u9805.  \u82e5\u8981\u4f7f\u7528\u6b64 ASM \u57f7\u884c\u8655\u7406\u4f86\u5efa\u7acb RAC \u8cc7\u6599\u5eab, \u8acb\u5148\u5c07\u5b83\u8f49\u63db\u6210 RAC ASM." }, // LOCAL_ASM_SI_DBCREATE
      { "LOCAL_ASM_SI_DGCONFIG",
          "\u672c\u6a5f\u7bc0\u9ede\u4e0a\u8a2d\u5b9a\u7684 ASM \u57f7\u884c\u8655\u7406\u662f\u55ae\u4e00\u57f7\u884c\u8655\u7406 ASM.  \u82e5\u8981\u4ee5\u55ae\u4e00\u57f7\u884c\u8655\u7406 ASM \u4f86\u7ba1\u7406\u6b64\u57f7\u884c\u8655\u7406, \u8acb\u91cd\u65b0\u555f\u52d5 DBCA, \u7136\u5f8c\u9078\u53d6\u300c\u55ae\u4e00\u57f7\u884c\u8655\u7406\u300d\u8cc7\u6599\u5eab\u9078\u9805.  \u82e5\u8981\u4ee5 RAC ASM \u4f86\u7ba1\u7406\u6b64\u57f7\u884c\u8655\u7406, \u8acb\u5148\u5c07\u5b83\u8f49\u63db\u6210 RAC ASM." }, // LOCAL_ASM_SI_DGCONFIG
      { "NO_LOCAL_ASM_PRESENT_DGCONFIG",
          // LABEL_TRANSLATORS: Don't Translate {0}
          "DBCA \u5075\u6e2c\u5230\u672c\u6a5f\u7bc0\u9ede\u672a\u8a2d\u5b9a ASM \u57f7\u884c\u8655\u7406, \u4f46\u5728\u4e00\u6216\u591a\u500b\u9078\u53d6\u7684\u9060\u7aef\u7bc0\u9ede\u5efa\u7acb\u5176\u4ed6 RAC-ASM \u57f7\u884c\u8655\u7406.  \u82e5\u8981\u7ba1\u7406 ASM \u78c1\u789f\u7fa4\u7d44, \u8acb\u5728\u4e0b\u5217\u5176\u4e2d\u4e00\u500b\u5df2\u8a2d\u5b9a ASM \u7684\u7bc0\u9ede\u57f7\u884c DBCA: {0}." }, // NO_LOCAL_ASM_PRESENT_DGCONFIG
      { "NO_LOCAL_ASM_PRESENT_DBCREATE",
          // LABEL_TRANSLATORS: Don't Translate {0}
          "DBCA \u5075\u6e2c\u5230\u672c\u6a5f\u7bc0\u9ede\u672a\u8a2d\u5b9a ASM \u57f7\u884c\u8655\u7406, \u4f46\u5728\u4e00\u6216\u591a\u500b\u9078\u53d6\u7684\u9060\u7aef\u7bc0\u9ede\u5efa\u7acb\u5176\u4ed6 RAC-ASM \u57f7\u884c\u8655\u7406.  \u82e5\u8981\u4f7f\u7528 ASM \u4f86\u5efa\u7acb\u8cc7\u6599\u5eab, \u8acb\u5728\u4e0b\u5217\u5176\u4e2d\u4e00\u500b\u5df2\u8a2d\u5b9a ASM \u7684\u7bc0\u9ede\u57f7\u884c DBCA: {0}." }, // NO_LOCAL_ASM_PRESENT_DBCREATE
      { "DB_RECOVERY_DESTINATION",
          // LABEL_TRANSLATORS: Don't Translate 2 unnamed variables passed in Strings.
          "\u5fa9\u539f\u76ee\u7684\u5730 \"{0}\" \u4e0d\u80fd\u8207\u8cc7\u6599\u6a94\u76ee\u7684\u5730 \"{1}\" \u76f8\u540c. \u8acb\u8f38\u5165\u5176\u4ed6\u7684\u5fa9\u539f\u76ee\u7684\u5730\u76ee\u9304\u540d\u7a31." }, // DB_RECOVERY_DESTINATION
      // LABEL_TRANSLATORS: Don't Translate 3 unnamed variables passed in Strings.
      { "INSUFFICIENT_SPACE_ON_RECOVERY_DEST",
          "\u300c\u5feb\u901f\u5fa9\u539f\u5340\u57df\u300d\u5927\u5c0f \"{0}\" \u5927\u65bc\u5fa9\u539f\u76ee\u7684\u5730 \"{2}\" \u76ee\u9304\u7684\u53ef\u7528\u78c1\u789f\u7a7a\u9593 \"{1}\"." }, // INSUFFICIENT_SPACE_ON_RECOVERY_DEST
      { "DB_RECOVERY_DESTINATION_SIZE",
          // LABEL_TRANSLATORS: Don't Translate 1 unnamed variable passed in Strings.
          "\u5efa\u8b70\u300c\u5feb\u901f\u5fa9\u539f\u5340\u57df\u300d\u5927\u5c0f \"{0}\" \u81f3\u5c11\u70ba\u8cc7\u6599\u5eab\u5927\u5c0f\u7684\u5169\u500d." }, // DB_RECOVERY_DESTINATION_SIZE
      { "DUPLICATE_ONLINE_LOG_DESTINATIONS",
          // LABEL_TRANSLATORS: Don't Translate {0} which is Online redolog file locations.
          "\u7dda\u4e0a\u91cd\u505a\u65e5\u8a8c\u76ee\u7684\u5730\u5fc5\u9808\u662f\u552f\u4e00\u7684, \u91cd\u8907\u7684\u76ee\u7684\u5730 \"{0}\"." }, // DUPLICATE_ONLINE_LOG_DESTINATIONS
      { "SELECT_SYSTEM_TABLESPACE",
          // LABEL_TRANSLATORS: Don't Translate SYSTEM which is predefined Tablespace
          "Oracle Corporation \u5f37\u70c8\u5efa\u8b70\u60a8\u4e0d\u8981\u5c07\u4efb\u4f55\u4f7f\u7528\u8005\u76f8\u95dc\u7684\u8cc7\u6599\u653e\u7f6e\u5728 SYSTEM \u8868\u683c\u7a7a\u9593\u4e2d. \u4ecd\u8981\u9078\u64c7 SYSTEM?" }, // SELECT_SYSTEM_TABLESPACE
      { "INVALID_OBFUSCATED_PASSWORDS", "\u6df7\u6dc6\u7de8\u78bc\u7684\u5bc6\u78bc\u7121\u6548." }, // INVALID_OBFUSCATED_PASSWORDS
      // LABEL_TRANSLATORS: Don't translate {0}.
      { "RUN_SCRIPT_FROM_NODE1", "\u5f9e\u7bc0\u9ede \"{0}\" \u57f7\u884c\u6b64\u547d\u4ee4\u6a94." }, // RUN_SCRIPT_FROM_NODE1
      // LABEL_TRANSLATORS: Don't translate {0} and {1}.
      { "RUN_SCRIPT_FROM_NODE2",
          "\u5982\u679c\u5c1a\u672a\u57f7\u884c, \u8acb\u5f9e\u7bc0\u9ede \"{1}\" \u57f7\u884c\u547d\u4ee4\u6a94 \"{0}\"." }, // RUN_SCRIPT_FROM_NODE2
      { "EM_CONFIG_FAILURE",
          "\u767c\u751f\u4e0b\u5217\u932f\u8aa4, \u56e0\u6b64 Enterprise Manager \u7d44\u614b\u8a2d\u5b9a\u5931\u6557 -" }, // EM_CONFIG_FAILURE
      // LABEL_TRANSLATORS: Don't translate {0}
      { "EMCA_SCRIPT_SUGGESTION",
          "\u60a8\u53ef\u4ee5\u65bc\u7a0d\u5f8c\u624b\u52d5\u57f7\u884c {0} \u547d\u4ee4\u6a94, \u518d\u6b21\u4f7f\u7528 Enterprise Manager \u4f86\u8a2d\u5b9a\u6b64\u8cc7\u6599\u5eab." }, // EMCA_SCRIPT_SUGGESTION
      { "INVALID_SMTP", "SMTP \u4f3a\u670d\u5668\u7121\u6548\u6216\u907a\u6f0f. \u8acb\u8f38\u5165\u6709\u6548\u7684 SMTP \u4f3a\u670d\u5668." }, // INVALID_SMTP
      { "INVALID_EMAIL", "\u96fb\u5b50\u90f5\u4ef6\u5730\u5740\u7121\u6548\u6216\u907a\u6f0f. \u8acb\u8f38\u5165\u6709\u6548\u7684\u96fb\u5b50\u90f5\u4ef6\u5730\u5740." }, // INVALID_EMAIL
      {
          "DISABLE_BACKUP_QUESTION",
          "\u60a8\u5df2\u555f\u7528\u6bcf\u65e5\u81ea\u52d5\u5099\u4efd\u8cc7\u6599\u5eab, \u4f46\u5c1a\u672a\u6307\u5b9a\u300c\u5feb\u901f\u5fa9\u539f\u5340\u57df\u300d." }, // DISABLE_BACKUP_QUESTION
      { "DISABLE_BACKUP_QUESTION2", "\u8981\u7e7c\u7e8c\u4e26\u505c\u7528\u6bcf\u65e5\u81ea\u52d5\u5099\u4efd?" }, // DISABLE_BACKUP_QUESTION2
      {
          "DISABLE_EM_QUESTION",
          // LABEL_TRANSLATORS: Do not translate "Enterprise Manager Repository Space".
          "\u60a8\u9078\u64c7\u5728\u672c\u6a5f\u4f7f\u7528 Enterprise Manager \u4f86\u7ba1\u7406\u60a8\u7684\u8cc7\u6599\u5eab, \u4f46\u5c1a\u672a\u9078\u64c7\u65b0\u589e\u300cEnterprise Manager \u5132\u5b58\u5340\u57df\u300d\u7db1\u8981." }, // DISABLE_EM_QUESTION
      { "DISABLE_EM_QUESTION2", "\u8981\u7e7c\u7e8c\u4e26\u505c\u7528\u672c\u6a5f\u7ba1\u7406?" }, // DISABLE_EM_QUESTION2
      {
          "NO_ARCHIVE_DEST_SET",
          // LABEL_TRANSLATORS: Do not translate "Archiving".
          "\u555f\u7528\u300c\u5b58\u6a94\u300d\u529f\u80fd\u4f46\u672a\u6307\u5b9a\u300c\u5feb\u901f\u5fa9\u539f\u5340\u57df\u300d\u6642, \u60a8\u5fc5\u9808\u5728\u300c\u7de8\u8f2f\u5b58\u6a94\u6a21\u5f0f\u53c3\u6578\u300d\u5c0d\u8a71\u65b9\u584a\u4e2d, \u81f3\u5c11\u8a2d\u5b9a\u4e00\u500b\u300c\u5b58\u6a94\u65e5\u8a8c\u76ee\u7684\u5730\u300d." }, // NO_ARCHIVE_DEST_SET
      { "INVALID_SPFILE_LOCATION", "\u4f3a\u670d\u5668\u53c3\u6578\u6a94 {0} \u4f4d\u7f6e\u7121\u6548. {1}" }, // LABEL_TRANSLATORS: Don't translate {0} or {1}.
      {
          "SPFILE_USE_INIT_PAGE",
          "\u4f7f\u7528\u300c\u6240\u6709\u521d\u59cb\u5316\u53c3\u6578\u300d\u9801\u9762, \u8f38\u5165\u6709\u6548\u7684 spfile \u540d\u7a31\u53ca\u5176\u5b8c\u6574\u8def\u5f91." }, // SPFILE_USE_INIT_PAGE
      // LABEL_TRANSLATORS: Don't translate {0}.
      { "SPFILE_ALREADY_EXISTS",
          "\u4f3a\u670d\u5668\u53c3\u6578\u6a94\u6848 \"{0}\" \u5df2\u7d93\u5b58\u5728.\n\u662f\u5426\u8981\u8986\u5beb\u6b64\u6a94\u6848?" }, // SPFILE_ALREADY_EXISTS
      { "SET_DBNK_CACHE_SIZE",
          "\u8868\u683c\u7a7a\u9593 \"{0}\" \u5340\u584a\u5927\u5c0f {1} \u548c\u8a2d\u5b9a\u7684\u5340\u584a\u5927\u5c0f\u4e0d\u7b26. \u8acb\u5728\u300c\u6240\u6709\u521d\u59cb\u5316\u53c3\u6578\u300d\u9801\u9762\u4e0a\u8a2d\u5b9a \"{2}\" \u53c3\u6578." }, // SET_DBNK_CACHE_SIZE
      { "PERCENT_PROGRESS", "{0} \u5b8c\u6210" }, // PERCENT_PROGRESS
      { "SHMMAX_VALIDATE",
          "SGA \u5927\u5c0f\u4e0d\u80fd\u8d85\u904e\u5171\u7528\u8a18\u61b6\u9ad4\u5340\u6bb5\u5927\u5c0f\u4e0a\u9650 ({0}). \u8acb\u53c3\u8003 Oracle \u5b89\u88dd\u624b\u518a\u4f86\u8a2d\u5b9a\u60a8\u7684\u4f5c\u696d\u7cfb\u7d71\u6838\u5fc3\u53c3\u6578." }, // SHMMAX_VALIDATE
      { "ORA_BASE_IS_NOT_WRITABLE",
          "\u300cOracle \u57fa\u672c\u76ee\u9304\u300d\u4e0d\u5b58\u5728\u6216\u8005\u7121\u6cd5\u5f9e\u6240\u6709\u7bc0\u9ede\u5beb\u5165. \u8acb\u5efa\u7acb\u76ee\u9304\u4e26\u8b93\u5b83\u53ef\u4ee5\u5f9e\u6240\u6709\u7bc0\u9ede\u5beb\u5165, \u518d\u7e7c\u7e8c\u4f5c\u696d." }, // ORA_BASE_IS_NOT_WRITABLE
      {
          "ASM_NOT_REGISTERED_WITH_LISTENER_ERROR", // LABEL_TRANSLATORS: Don't translate {0} and keep the spacing the same.
          "\u627e\u4e0d\u5230\u9069\u5408\u9023\u7dda\u300cASM \u57f7\u884c\u8655\u7406\u300d\u7684\u76e3\u807d\u5668. \u8acb\u5728 Oracle \u672c\u4f4d\u76ee\u9304 \"{0}\" \u8a2d\u5b9a\u76e3\u807d\u5668. \u60a8\u61c9\u8a72\u8981\u5efa\u7acb\u76e3\u807d\u5668, \u4e26\u5c07 ASM \u57f7\u884c\u8655\u7406\u8a3b\u518a\u5230\u65b0\u7684\u76e3\u807d\u5668, \u624d\u80fd\u7e7c\u7e8c\u63a5\u4e0b\u4f86\u7684\u4f5c\u696d." }, // ASM_NOT_REGISTERED_WITH_LISTENER_ERROR
      { "ASM_NOT_REGISTERED_WITH_LISTENER_CREATE",
          "\u627e\u4e0d\u5230\u9069\u5408\u9023\u7dda ASM \u57f7\u884c\u8655\u7406\u7684\u76e3\u807d\u5668. \u8981\u5efa\u7acb\u76e3\u807d\u5668?" }, // ASM_NOT_REGISTERED_WITH_LISTENER_CREATE
      { "ASM_LISTENER_REGISTER_FAILED",
          "\u7121\u6cd5\u5efa\u7acb\u76e3\u807d\u5668, \u5fc5\u9808\u5efa\u7acb\u76e3\u807d\u5668\u624d\u80fd\u7e7c\u7e8c\u63a5\u4e0b\u4f86\u7684\u4f5c\u696d." }, // ASM_LISTENER_REGISTER_FAILED
      // LABEL_TRANSLATORS: Do not Translate ASM
      { "DELETE_ASM_COMMAND", "\u522a\u9664 ASM \u57f7\u884c\u8655\u7406:" }, // DELETE_ASM_COMMAND
      {
          "DELETE_ASM_NODE_LIST",
          "\u8981\u79fb\u9664 RAC ASM \u57f7\u884c\u8655\u7406\u7684\u7bc0\u9ede\u540d\u7a31" }, // DELETE_ASM_NODE_LIST
      { "HA_NOT_CONFIGURED",
          "Grid Infrastructure \u672c\u4f4d\u76ee\u9304\u5df2\u7d93\u5b89\u88dd\u4f46\u5c1a\u672a\u8a2d\u5b9a. \u5c07\u4e0d\u6703\u5411 Oracle Restart \u8a3b\u518a\u5efa\u7acb\u7684\u8cc7\u6599\u5eab. \u8981\u7e7c\u7e8c?" }, // HA_NOT_CONFIGURED
      { "HA_NOT_RUNNING",
          "Oracle Restart \u672a\u5728 Grid Infrastructure \u672c\u4f4d\u76ee\u9304\u4e2d\u57f7\u884c. \u5c07\u4e0d\u6703\u5411 Oracle Restart \u8a3b\u518a\u5efa\u7acb\u7684\u8cc7\u6599\u5eab. \u8981\u7e7c\u7e8c?" }, // HA_NOT_RUNNING
      { "HA_NOT_CURRENT_VERSION",
          "\u5982\u679c\u7e7c\u7e8c, \u5c07\u4e0d\u6703\u5728 Oracle Restart \u8a3b\u518a\u5df2\u5efa\u7acb\u7684\u8cc7\u6599\u5eab." }, // HA_NOT_CURRENT_VERSION
      { "SERVER_POOL_ALREADY_EXIST",
          "\u4f3a\u670d\u5668\u96c6\u5340 \"{0}\" \u5df2\u7d93\u5b58\u5728, \u8acb\u70ba\u4f3a\u670d\u5668\u96c6\u5340\u6307\u5b9a\u5176\u4ed6\u540d\u7a31, \u6216\u5f9e\u73fe\u6709\u7684\u4f3a\u670d\u5668\u96c6\u5340\u6e05\u55ae\u4e2d\u9078\u53d6." }, // SERVER_POOL_ALREADY_EXIST
      { "CARDINALITY_ONLY_NUMBERS_ALLOWED",
          "\u300c\u57fa\u6578\u300d\u53ea\u63a5\u53d7\u8f38\u5165\u6578\u5b57\u503c" }, // CARDINALITY_ONLY_NUMBERS_ALLOWED
      { "CARDINALITY_LESS_THEN_ONE", "\u57fa\u6578\u4e0d\u5f97\u5c0f\u65bc 1" }, // CARDINALITY_LESS_THEN_ONE
      { "INVALID_SP_NAME", "\u4f3a\u670d\u5668\u96c6\u5340\u540d\u7a31\u4e0d\u80fd\u7a7a\u767d" }, // INVALID_SP_NAME
      { "CARDINALITY_IS_MORE",
          "\u6307\u5b9a\u7684\u57fa\u6578\u5927\u65bc\u53e2\u96c6\u4e2d\u4f3a\u670d\u5668\u7684\u6578\u76ee." }, // CARDINALITY_IS_MORE
      { "DB_CAN_NOT_COME_UP",
          "\u53ea\u80fd\u5728\u53ef\u7528\u7684\u4f3a\u670d\u5668\u4e0a\u555f\u52d5\u300c\u8cc7\u6599\u5eab\u57f7\u884c\u8655\u7406\u300d." }, // DB_CAN_NOT_COME_UP
      { "SP_NAME_VALID_CHAR",
          "\u7121\u6548\u7684\u4f3a\u670d\u5668\u96c6\u5340\u540d\u7a31. \u4f3a\u670d\u5668\u96c6\u5340\u540d\u7a31\u53ea\u80fd\u5305\u542b\u5b57\u6bcd\u5b57\u5143\u6216\u6578\u5b57" }, // SP_NAME_VALID_CHAR
      { "DEFAULT_LSNR_NOT_COFG",
          "Grid Infrastructure \u672c\u4f4d\u76ee\u9304\u4e2d\u672a\u8a2d\u5b9a\u9810\u8a2d\u76e3\u807d\u5668 \"LISTENER\". \u8acb\u4f7f\u7528 NetCA \u8a2d\u5b9a\u9810\u8a2d\u76e3\u807d\u5668\u4e26\u91cd\u65b0\u57f7\u884c DBCA" }, // DEFAULT_LSNR_NOT_COFG
      // LABEL_TRANSLATORS: Do not translate {0} and {1}
      {
          "DEFAULT_LSNR_NOT_RUNNING_ON_NODES",
          "\u9810\u8a2d\u76e3\u807d\u5668\u672a\u5728\u7bc0\u9ede {0} \u4e0a\u57f7\u884c. \u5c07\u7121\u6cd5\u5f9e\u9019\u4e9b\u7bc0\u9ede\u5b58\u53d6\u8cc7\u6599\u5eab \"{1}\". \u8981\u7e7c\u7e8c?" }, // DEFAULT_LSNR_NOT_RUNNING_ON_NODES
      { "INSTANCE_OPERATION_NOT_ALLOWED",
          "\u300c\u539f\u5247\u7ba1\u7406\u7684\u8cc7\u6599\u5eab\u300d\u4e0d\u5141\u8a31\u57f7\u884c\u8655\u7406\u4f5c\u696d" }, // INSTANCE_OPERATION_NOT_ALLOWED
      { "SCAN_LSNR_NOT_COFG",
          "Oracle Grid Infrastructure \u672c\u4f4d\u76ee\u9304\u4e2d\u672a\u8a2d\u5b9a\u300c\u6383\u63cf\u76e3\u807d\u5668\u300d. \u82e5\u8981\u5efa\u7acb\u8cc7\u6599\u5eab, \u5fc5\u9808\u8a2d\u5b9a\u6383\u63cf\u76e3\u807d\u5668" }, // SCAN_LSNR_NOT_COFG
      {
          "SELSECT_SERVERPOOL",
          "\u9078\u53d6\u300c\u4f3a\u670d\u5668\u96c6\u5340\u300d\u4f86\u7e7c\u7e8c\u9032\u884c\u4f5c\u696d." }, // LABEL_TRANSLATORS: Do Not Translate Server Pool
      { "DB_CENTRIC_SERVER_NOT_AVAILABLE",
          // LABEL_TRANSLATORS: Do not translate {0}
          "\u9078\u53d6\u7684\u4f3a\u670d\u5668 {0} \u662f\u5176\u4ed6\u4f3a\u670d\u5668\u96c6\u5340\u7684\u4e00\u90e8\u4efd, \u9019\u4e9b\u96c6\u5340\u53ef\u80fd\u4ee3\u7ba1\u5176\u4ed6\u8cc7\u6599\u5eab. \u9078\u53d6\u9019\u4e9b\u4f3a\u670d\u5668\u53ef\u80fd\u5c0e\u81f4\u9019\u9805\u8cc7\u6599\u5eab\u5efa\u7acb\u4f5c\u696d\u5c07\u4f3a\u670d\u5668\u5f9e\u5176\u4ed6\u4f3a\u670d\u5668\u96c6\u5340\u4e2d\u79fb\u51fa. \u8981\u7e7c\u7e8c?" }, // DB_CENTRIC_SERVER_NOT_AVAILABLE
      {
          "SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_CREATE",
          "\u6c92\u6709\u8db3\u5920\u7684\u4f3a\u670d\u5668\u53ef\u914d\u7f6e\u7d66\u6b64\u4f3a\u670d\u5668\u96c6\u5340. \u8cc7\u6599\u5eab\u57f7\u884c\u8655\u7406\u53ef\u80fd\u7121\u6cd5\u4ee5\u6307\u5b9a\u7684\u57fa\u6578\u555f\u52d5. \u8981\u7e7c\u7e8c?" }, // SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_CREATE
      { "SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_ALLOCATE",
          "\u9078\u53d6\u7684\u4f3a\u670d\u5668\u96c6\u5340\u6c92\u6709\u4efb\u4f55\u6307\u6d3e\u7684\u4f3a\u670d\u5668. \u8cc7\u6599\u5eab\u57f7\u884c\u8655\u7406\u5728\u5efa\u7acb\u4e4b\u5f8c\u53ef\u80fd\u7121\u6cd5\u555f\u52d5. \u8981\u7e7c\u7e8c?" }, // SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_ALLOCATE
      {
          "CRSADMIN_ROLE_REQ",
          // LABEL_TRANSLATORS: Do not translate CRSAdmin
          "\u60a8\u5fc5\u9808\u5177\u5099 CRSAdmin \u6b0a\u9650, \u624d\u80fd\u5efa\u7acb\u4f3a\u670d\u5668\u96c6\u5340." }, // CRSADMIN_ROLE_REQ
      { "SP_AS_DBNAME_EXIST",
          "\u7ba1\u7406\u54e1\u7ba1\u7406\u7684\u8cc7\u6599\u5eab\u7d44\u614b\u9700\u8981\u5efa\u7acb\u8207\u8cc7\u6599\u5eab\u540d\u7a31\u540c\u540d\u7684\u4f3a\u670d\u5668\u96c6\u5340.\n \u540d\u7a31\u70ba \"{0}\" \u7684\u4f3a\u670d\u5668\u96c6\u5340\u5df2\u7d93\u5b58\u5728. \u8acb\u9078\u64c7\u5176\u4ed6\u8cc7\u6599\u5eab\u540d\u7a31."
      }, // SP_AS_DBNAME_EXIST
      { "PATH_NOT_WRITABLE", "\u7121\u6cd5\u5beb\u5165\u76ee\u9304\u4f4d\u7f6e \"{0}\"." }, // PATH_NOT_WRITABLE
      {
          "NODE_NOT_ACCESSIBLE",
          // LABEL_TRANSLATORS: Don't translate {0}
          "\u7121\u6cd5\u5b58\u53d6\u53e2\u96c6\u7bc0\u9ede {0}. \u8acb\u6aa2\u67e5\u662f\u5426\u4f7f\u7528 ssh/rsh \u4e26\u8b93 Oracle Grid Infrastructure \u57f7\u884c, \u5373\u53ef\u5b58\u53d6\u9019\u4e9b\u7bc0\u9ede. \u8cc7\u6599\u5eab\u57f7\u884c\u8655\u7406\u53ef\u80fd\u7121\u6cd5\u5728\u9019\u4e9b\u7bc0\u9ede\u555f\u52d5. \u8981\u7e7c\u7e8c?" }, // NODE_NOT_ACCESSIBLE
      {
          "SID_NOT_UNIQUE",
          // LABEL_TRANSLATORS: Do not translate {0} and {1}
          "\u6307\u5b9a\u7684\u8cc7\u6599\u5eab\u540d\u7a31 \"{0}\" \u8207\u5df2\u7d93\u5b58\u5728\u7684\u53e2\u96c6\u8cc7\u6599\u5eab \"{1}\" \u885d\u7a81. \u8cc7\u6599\u5eab\u540d\u7a31\u7684\u524d 8 \u500b\u5b57\u5143\u5fc5\u9808\u662f\u552f\u4e00\u7684, \u56e0\u70ba\u6703\u4f7f\u7528\u5b83\u5011\u4f86\u7522\u751f\u539f\u5247\u7ba1\u7406\u4e4b\u8cc7\u6599\u5eab\u7684\u57f7\u884c\u8655\u7406\u540d\u7a31." }, // SID_NOT_UNIQUE
      // LABEL_TRANSLATORS: Don't translate {0}
      { "ACFS_WARNING",
          "\u9078\u53d6\u7684\u4f4d\u7f6e \"{0}\" \u4f4d\u65bc\u300cASM \u53e2\u96c6\u6a94\u6848\u7cfb\u7d71 (ACFS)\u300d\u4e0a.  Oracle \u4e0d\u5efa\u8b70\u4f7f\u7528 ACFS \u5b58\u653e\u8cc7\u6599\u5eab\u6a94\u6848. \u5efa\u8b70\u60a8\u76f4\u63a5\u4f7f\u7528\u76f8\u95dc\u7684 ASM \u78c1\u789f\u7fa4\u7d44\u4f5c\u70ba\u8cc7\u6599\u5eab\u5132\u5b58\u9ad4, \u4ee5\u7372\u5f97\u6700\u4f73\u8cc7\u6599\u5eab\u6548\u80fd. \u8981\u7e7c\u7e8c?" }, // ACFS_WARNING
      // LABEL_TRANSLATORS: Don't translate {0}
      {
          "ACFS_ERROR",
          "\u9078\u53d6\u7684\u4f4d\u7f6e \"{0}\" \u4f4d\u65bc ASM \u53e2\u96c6\u6a94\u6848\u7cfb\u7d71 (ACFS). ACFS \u4f4d\u7f6e\u4e0d\u5141\u8a31\u5145\u7576\u53e2\u96c6\u8cc7\u6599\u5eab\u7684\u5171\u7528\u5132\u5b58\u9ad4. \u60a8\u61c9\u8a72\u6307\u5b9a ASM \u78c1\u789f\u7fa4\u7d44\u6216\u4efb\u4f55\u652f\u63f4\u7684\u5171\u7528\u5132\u5b58\u9ad4\u4f4d\u7f6e." }, // ACFS_ERROR
      {
          "ACFS_DEPENDANCY_ERROR",
          // LABEL_TRANSLATORS: Do not translate {0}
          "\u6a94\u6848\u7cfb\u7d71\u4f4d\u7f6e \"{0}\" \u662f\u4e00\u500b\u300cASM \u53e2\u96c6\u6a94\u6848\u7cfb\u7d71\u300d, \u4f46\u672a\u5728\u300c\u53e2\u96c6\u8edf\u9ad4\u300d\u8a3b\u518a. \u8acb\u5728\u300cOracle Grid Infrastructure \u672c\u4f4d\u76ee\u9304\u300d\u4f7f\u7528 \"srvctl add filesystem\" \u547d\u4ee4, \u5c07\u6b64\u6a94\u6848\u7cfb\u7d71\u8a3b\u518a\u70ba\u4e00\u9805\u8cc7\u6e90." }, // ACFS_DEPENDANCY_ERROR
      // LABEL_TRANSLATORS: Do not translate {0} and {1}
      { "INST_EXIST",
          "\u7bc0\u9ede \"{1}\" \u5df2\u7d93\u5b58\u5728\u53e6\u4e00\u500b\u540d\u7a31\u70ba \"{0}\" \u7684\u57f7\u884c\u8655\u7406." }, // INST_EXIST
      {
          "FRA_SIZE_WARNING",
          "\u6307\u5b9a\u7684\u300c\u5feb\u901f\u5fa9\u539f\u5340\u57df\u300d\u5927\u5c0f \"{0} {1}\" \u5c0f\u65bc\u5efa\u8b70\u7684\u503c. \u300c\u5feb\u901f\u5fa9\u539f\u5340\u57df\u300d\u5927\u5c0f\u81f3\u5c11\u61c9\u8a72\u662f\u8cc7\u6599\u5eab\u5927\u5c0f  \"{2} {3}\" \u7684\u5169\u500d. \u8981\u7e7c\u7e8c?" }, // FRA_SIZE_WARNING
      // LABEL_TRANSLATORS: Do not translate {0}
      { "SP_DOES_NOT_EXIST", "Serverpool {0} \u4e0d\u5b58\u5728." }, // SP_DOES_NOT_EXIST
      { "DV_BLOCK_SIZE_CHECK",
          "\u8cc7\u6599\u5eab\u5340\u584a\u5927\u5c0f 2048 \u4e0d\u53ef\u4ee5\u7528\u65bc Database Vault. Database Vault \u6700\u5c0f\u7684\u5340\u584a\u5927\u5c0f\u70ba 4096 \u6216\u66f4\u5927." }, // DV_BLOCK_SIZE_CHECK
      {
          "ADMIN_MGD_INSUFFICIANT_SERVER",
          // LABEL_TRANSLATORS: Do not translate {0}
          "\u9078\u53d6\u7684\u4f3a\u670d\u5668 {0} \u662f\u4ee3\u7ba1\u4e0b\u5217\u8cc7\u6e90\u4e4b\u5176\u4ed6\u4f3a\u670d\u5668\u96c6\u5340\u7684\u4e00\u90e8\u4efd. \u4f7f\u7528\u9019\u4e9b\u4f3a\u670d\u5668\u5efa\u7acb\u7ba1\u7406\u54e1\u7ba1\u7406\u7684\u8cc7\u6599\u5eab\u6703\u5c07\u4f3a\u670d\u5668\u5f9e\u73fe\u6709\u7684\u4f3a\u670d\u5668\u96c6\u5340\u4e2d\u79fb\u51fa, \u4e26\u505c\u6b62\u4e0b\u65b9\u5217\u51fa\u7684\u8cc7\u6e90." }, // ADMIN_MGD_INSUFFICIANT_SERVER
      { "POLICY_MGD_SP_CREATE_MSG",
          "\u6c92\u6709\u8db3\u5920\u7684\u4f3a\u670d\u5668\u53ef\u914d\u7f6e\u7d66\u6b64\u4f3a\u670d\u5668\u96c6\u5340. \u82e5\u8981\u4f7f\u7528\u6307\u5b9a\u7684\u57fa\u6578\u5efa\u7acb\u4f3a\u670d\u5668\u96c6\u5340, \u60a8\u9700\u8981\u505c\u6b62\u4e0b\u5217\u8cc7\u6e90\u4e26\u91cd\u65b0\u5b9a\u4f4d\u4f3a\u670d\u5668\u4ee5\u91cb\u51fa\u4f3a\u670d\u5668\u96c6\u5340." }, // POLICY_MGD_SP_CREATE_MSG
      { "POLICY_MGD_SP_CREATE_CNFRM",
          "\u5982\u679c\u60a8\u7e7c\u7e8c\u800c\u672a\u91cd\u65b0\u5b9a\u4f4d\u5fc5\u8981\u7684\u4f3a\u670d\u5668, \u8cc7\u6599\u5eab\u57f7\u884c\u8655\u7406\u53ef\u80fd\u7121\u6cd5\u4ee5\u6307\u5b9a\u7684\u57fa\u6578\u555f\u52d5." }, // POLICY_MGD_SP_CREATE_CNFRM
      {
          "POLICY_SP_CREATE_WARNING",
          "\u5efa\u7acb\u65b0\u4f3a\u670d\u5668\u96c6\u5340\u53ef\u80fd\u6703\u5f71\u97ff\u4e0b\u5217\u8cc7\u6e90:" }, // POLICY_SP_CREATE_WARNING
      {
          "POLICY_DB_OMF_WARN",
          // LABEL_TRANSLATORS: Do not translate OMF
          "\u5efa\u7acb\u539f\u5247\u7ba1\u7406\u7684\u8cc7\u6599\u5eab\u6642, Oracle \u5efa\u8b70\u4f7f\u7528 Oracle Managed Files (OMF). \u85c9\u7531\u4f7f\u7528 OMF, \u589e\u52a0\u8cc7\u6599\u5eab\u4f3a\u670d\u5668\u96c6\u5340\u57fa\u6578\u6642, \u8cc7\u6599\u5eab\u6703\u52d5\u614b\u5efa\u7acb\u6240\u9700\u7684\u91cd\u505a\u65e5\u8a8c\u7fa4\u7d44\u8207\u9084\u539f\u8868\u683c\u7a7a\u9593. \u82e5\u672a\u4f7f\u7528 OMF, \u589e\u52a0\u8cc7\u6599\u5eab\u4f3a\u670d\u5668\u96c6\u5340\u57fa\u6578\u4e4b\u524d, \u5fc5\u9808\u624b\u52d5\u65b0\u589e\u5176\u4ed6\u91cd\u505a\u65e5\u8a8c\u7fa4\u7d44\u8207\u9084\u539f\u8868\u683c\u7a7a\u9593." }, // POLICY_DB_OMF_WARN
      {
          "CARDILALITY_LESS_THAN_ONE",
          // LABEL_TRANSLATORS: Do Not translate serverpool
          "\u9078\u53d6\u7684 serverpool \u57fa\u6578\u5c0f\u65bc 2.\n" }, // CARDILALITY_LESS_THAN_ONE
      // LABEL_TRANSLATORS: Do Not translate serverpool
      {
          "POLICY_DB_INST_FAIL_WARN",
          "\u82e5\u8981\u4fdd\u8b77\u8cc7\u6599\u5eab\u4e0d\u53d7\u57f7\u884c\u8655\u7406\u5931\u6557\u7684\u5f71\u97ff, serverpool \u7684\u57fa\u6578\u81f3\u5c11\u61c9\u70ba 2.\n" }, // POLICY_DB_INST_FAIL_WARN
      {
          "ADMIN_DB_INST_FAIL_WARN",
          "\u50c5\u9078\u53d6\u4e86\u4e00\u500b\u7bc0\u9ede\u4f86\u5efa\u7acb\u8cc7\u6599\u5eab.\n\u82e5\u8981\u4fdd\u8b77\u8cc7\u6599\u5eab\u4e0d\u53d7\u7bc0\u9ede\u6216\u57f7\u884c\u8655\u7406\u5931\u6557\u7684\u5f71\u97ff, \u81f3\u5c11\u61c9\u9078\u53d6\u5169\u500b\u7bc0\u9ede.\n" }, // ADMIN_DB_INST_FAIL_WARN
      // LABEL_TRANSLATORS: Do not translate RAC One Node
      {
          "INST_MGMT_NOT_POSSIBLE",
          // LABEL_TRANSLATORS: Do not translate "Instance Management"
          "RAC One Node \u8cc7\u6599\u5eab\u4e0d\u5141\u8a31\u300c\u57f7\u884c\u8655\u7406\u7ba1\u7406\u300d." }, // INST_MGMT_NOT_POSSIBLE
      { "RAC_ONE_SERV_NAME_USAGE",
          "\u8981\u70ba RAC One Node \u8cc7\u6599\u5eab\u5efa\u7acb\u4e4b\u670d\u52d9\u7684\u670d\u52d9\u540d\u7a31." }, // RAC_ONE_SERV_NAME_USAGE
      { "SERV_NAME_NOT_VALID", "\u6307\u5b9a\u7684\u670d\u52d9\u540d\u7a31\u7121\u6548." }, // SERV_NAME_NOT_VALID
      {
          "SERV_NAME_START_ALPHA",
          // LABEL_TRANSLATORS: Do NOT translate Service
          "\u7121\u6548\u7684\u670d\u52d9\u540d\u7a31.  \u670d\u52d9\u540d\u7a31\u7684\u958b\u982d\u5fc5\u9808\u662f\u5b57\u6bcd\u5b57\u5143." }, // SERV_NAME_START_ALPHA
      { "CANNOT_DELETE_ONLY_PREFERRED_INSTANCE",
          // LABEL_TRANSLATORS: Do NOT translate Service
          "\u7121\u6cd5\u522a\u9664\u9078\u53d6\u7684\u57f7\u884c\u8655\u7406, \u56e0\u70ba\u5b83\u5c6c\u65bc\u670d\u52d9 ''{0}'', \u4e14\u70ba\u552f\u4e00\u504f\u597d\u7684\u57f7\u884c\u8655\u7406. \u8acb\u4fee\u6539\u670d\u52d9, \u7136\u5f8c\u518d\u8a66\u4e00\u6b21." }, // CANNOT_DELETE_ONLY_PREFERRED_INSTANCE

  };
}

/*
 * Supplies Simplified Chinese (zh_CN) display text for the database creation assistant backend as
 * a java.util.ListResourceBundle. When ResourceBundle.getBundle is asked for the zh_CN locale, it
 * picks this class by its _zh_CN suffix. It then calls getContents once and caches the key/value
 * pairs for later getString lookups. A key absent here falls back to the parent bundle for the
 * same base name. The values cover progress step labels, summary sentences, table column headings
 * and template descriptions.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Lookups are by exact, case-sensitive key string. A key renamed here is no longer found under its
 * old name, so the parent bundle's text is used instead, if it has one.
 */
public class StringList_zh_CN extends ListResourceBundle
{

  /** Returns the resource bundle content. */
  public Object[][] getContents()
  {
    // ListResourceBundle reads each row as a key at index 0 and a value at index 1 and builds its
    // lookup map from them. If a key appeared twice, the later row would replace the earlier one.
    // A null key or value makes that loading fail with a NullPointerException.
    return contents;
  }

  /**
   * Braced indexes such as {0} are MessageFormat placeholders, filled by argument index rather
   * than by where they sit in the sentence. For example, OPS_DB_DELETION takes the database name
   * as {0}, the instance as {1} and the node as {2}. INSTANCE_DELETION, by contrast, places {1}
   * (node) before {0} (instance) in its Chinese text. Several keys share identical text, such as
   * DELETE_DATAFILES and DELETE_DATAFILES_OPS, or CONTROLFILE and NAME, so editing one value
   * leaves the other unchanged.
   */
  static final Object[][] contents =
    {
      { "DB_ENTRY_NAME", "正在创建并启动 Oracle 实例" },
      { "DB_CREATE_FILES_NAME", "正在创建数据库文件" },
      { "DB_CATALOG_NAME", "正在创建数据字典视图" },
      { "VIR_NAME", "Oracle Visual Information Retrieval" },
      { "VIR_OPR_NAME", "正在添加 Oracle Visual Information Retrieval" },
      { "TS_NAME", "Oracle Time Series" },
      { "TS_OPR_NAME", "正在添加 Oracle Time Series" },
      { "REPLICATION_NAME", "Oracle Advanced Replication" },
      { "REPLICATION_OPR_NAME", "正在添加 Advanced Replication" },
      { "SQL_HELP_NAME", "SQL*Plus 帮助" },
      { "SQL_HELP_OPR_NAME", "正在添加 SQL*Plus 帮助" },
      { "CUSTOM_SCRIPT_NAME", "正在运行定制脚本" },
      { "POST_DB_CREATION_NAME", "正在进行数据库创建" },
      { "POST_DB_CONFIGURE_NAME", "正在进行数据库配置" },
      { "PRE_DB_CONFIGURE_NAME", "正准备配置数据库" },
      { "CREATION_PROGRESS_MESSAGE", "数据库创建" },
      { "ADD_INSTANCE_PROGRESS_MESSAGE", "正在添加实例" },
      { "SCRIPT_GEN_PROGRESS_MESSAGE", "数据库创建脚本生成" },
      { "CLONE_DATA_GATHERING", "正在从源数据库中收集信息" },
      { "CLONE_DATA_JARRING", "正在压缩数据文件" },
      { "CLONE_RMAN_COMPRESSION", "备份数据文件" },
      { "CLONE_TEMPLATE_FILE_GEN", "创建模板文件" },
      { "CLONE_TEMPLATE_GEN_MESSAGE", "生成克隆模板" },
      { "CLONE_DATA_UNJARRING", "复制数据库文件" },
      { "CLONE_DB_CREATION_RMAN_RESTORE", "复制数据库文件" },
      { "CLONE_DB_CREATION_SETUP", "正在初始化数据库" },
      { "CLONE_DB_CREATION", "正在创建并启动 Oracle 实例" },
      { "CLONE_DB_CREATION_MESSAGE", "创建克隆数据库" },
      { "DATABASE_TEMPLATE", "数据库模板" },
      { "COMMON_OPTIONS", "数据库组件" },
      { "OPTION_NAME", "组件" },
      { "SELECTED", "已选" },
      { "INITIAL_OPTIONS", "初始化参数" },
      { "PARAM_NAME", "名称" },
      { "VALUE", "值" },
      { "INSTANCE", "实例" },
      { "THREAD", "线程" },
      { "FILENAME", "文件名" },
      { "SPFILE", "服务器参数文件" },
      { "CONTROL_FILES", "控制文件" },
      { "CONTROLFILE", "名称" },      
      { "TABLESPACES", "表空间" },
      { "STATUS", "状态" },
      { "NAME", "名称" },
      { "TYPE", "类型" },
      { "SIZE_M", "大小 (M)" },
      { "SIZE_K", "大小 (K)" },
      { "EXTENT_MANAGEMENT", "区管理" },
      { "GROUP", "组" },      
      { "SEGMENT_MANAGEMENT", "段空间管理" },
      { "TABLESPACE", "表空间" },
      { "DATA_FILES", "数据文件" },
      { "DATAFILE" ,"数据文件"},
      { "REDO_LOG_GROUPS", "重做日志组" },
      { "REDOLOG", "重做日志" },
      { "ROLLBACK_SEGMENTS", "回退段" },
      { "CHAR_SETS", "字符集" },
      { "DB_CHAR_SET", "数据库字符集" },
      { "N_CHAR_SET", "国家字符集" },
      { "PROGRESS_SUFFIX", "正在进行..." },
      { "CREATE_TEMPLATE_FROM_DB", "正在通过数据库创建模板" },
      { "SHUTDOWN_INSTANCE", "正在连接到数据库" },
      { "DELETE_DATAFILES", "正在删除实例和数据文件" },
      { "DELETE_DATAFILES_OPS", "正在删除实例和数据文件" },
      { "UPDATE_NET_FILES_OPS", "Oracle Net 重新配置" },
      { "DELETE_DATABASE_MSG", "数据库删除" },
      { "DELETE_DATABASE", "删除数据库" },
      { "DELETE_INSTANCE_MSG", "正在删除例程" },      
      { "CONFIG_DATABASE", "数据库配置" },
      { "SUMMARY_DESC","将要执行以下操作:\n"},
      { "DB_CREATION", "将创建名为 \"{0}\" 的数据库。" },
      { "DB_CREATION_OPS", "创建名为 \"{0}\" 的数据库。" },
      { "TEMPLATE_CREATION", "将生成名为 \"{0}\" 的模板。" },
      { "SCRIPT_CREATION", "数据库创建脚本将存储在 \"{0}\" 中。" },
      { "SCRIPT_CREATION_OPS", "集群数据库创建脚本将存储在 \"{0}\" 中。" },
      { "TEMPLATE_FROM_DB_CREATION", "使用源数据库 \"{1}\" 生成模板 \"{0}\"。" },
      { "TEMPLATE_FOR_CLONE", "使用源数据库 \"{1}\" 创建克隆模板 \"{0}\"。此克隆模板的数据文件信息将位于 \"{2}\"。" },
      { "TEMPLATE_FOR_CLONE_SHUTDOWN_INFO", "注: 在创建模板的过程中将关闭源数据库 \"{0}\"。" },
      { "DB_DELETION", "删除数据库 \"{0}\"。" },
      { "OPS_DB_DELETION", "删除数据库 \"{0}\", 该数据库具有在节点 \"{2}\" 上配置的实例 \"{1}\"。" },
      { "SINGLE_INSTANCE_OPS_DB_DELETION", "删除数据库 \"{0}\", 该数据库具有在节点 \"{2}\" 上配置的实例 \"{1}\"。" },
      { "INSTANCE_ADDITION", "将实例 \"{0}\" 添加到节点 \"{1}\"。" },
      { "INSTANCE_DELETION", "删除节点 \"{1}\" 上的实例 \"{0}\"。" },
      { "DB_CONFIGURE", "为数据库 \"{0}\" 配置新设置。" },
      { "DB_CONFIGURE_RAC", "配置数据库 \"{0}\" 的其他组件。"},
      { "DB_CONFIGURE_REG", "将数据库 \"{0}\" 注册到目录服务。" },
      { "DB_CONFIGURE_UNREG", "从目录服务中取消注册数据库 \"{0}\"。" },
      { "DB_CONFIGURE_MEMORY_UPDATE", "更新建议的内存参数。" },
      { "DELETE_TEMPLATE", "正在删除模板 \"{0}\"。" },
      { "COPY_JAR", "正在复制 Jar 文件。" },
      { "UPDATE_NET_FILES", "正在更新网络配置文件"},
      
      { "DATA_WAREHOUSE_DESC", "使用此数据库模板, 以便创建针对数据仓库进行优化的预配置的数据库。" },
      { "GENERAL_PURPOSE_DESC", "使用此数据库模板创建针对一般用途或事务处理用途进行优化的预配置数据库。" },
      { "TRANSACTION_PROCESSING_DESC", "使用此数据库模板, 以便创建针对事务处理进行优化的预配置的数据库。" },
      { "NEW_DATABASE_DESC", "使用此模板可创建定制的数据库。" },
      { "DATA_WAREHOUSE", "数据仓库" },
      { "GENERAL_PURPOSE", "一般用途或事务处理" },
      { "NEW_DATABASE", "定制数据库" },
      { "TRANSACTION_PROCESSING", "事务处理" },
      { "SERVICES_CONFIG_MESSAGE", "正在配置服务"},
      { "POST_INSTANCE_MGMT_DESC", "正在进行实例管理。"},
    };
}

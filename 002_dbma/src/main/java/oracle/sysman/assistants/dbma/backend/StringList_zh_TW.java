/*
 * Supplies the Traditional Chinese (Taiwan) text for the upgrade assistant's backend messages as a
 * fixed table of key/value pairs. The ResourceBundle machinery reads the table through getContents
 * and answers getString lookups by key. For example, a caller asking for "STATUS_SUCC" receives
 * the localized success label. The table covers step and operation names, summary and result page
 * labels, initialization parameter headings, cluster, service and listener details, and cloning
 * progress messages. Several values carry numbered placeholders, newlines or inline markup, which
 * stay literal text until a caller formats or renders them.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ListResourceBundle;

/**
 * With the _zh_TW suffix on a ListResourceBundle subclass, ResourceBundle.getBundle picks this
 * class for the zh_TW locale of the StringList base name. It creates the class by reflection,
 * which relies on the class being public and on the implicit public no-argument constructor. Keys
 * absent here fall through to any parent bundles of the same base name, such as a zh or base-name
 * bundle, when those exist. Lookups match the key string exactly, including case and punctuation.
 * So "NAME" and "NAME:" are separate keys, returning "名稱" and "名稱:" respectively.
 */
public class StringList_zh_TW extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time it needs a key and builds its own lookup map from
   * the returned rows. It takes element 0 of each row as the String key and element 1 as the
   * value. A null key or value in any row makes that load fail with a NullPointerException. Once
   * the map is built, later getString calls are answered from it rather than by scanning this
   * array again.
   */
  public Object[][] getContents() { return contents; }

  /**
   * Each row is a two-element key/value pair, and keys are shared with the code that looks them
   * up. Renaming a key makes getString throw MissingResourceException unless a parent bundle still
   * defines it. Values holding {0} or {1} are patterns left unformatted here. Formatting
   * "TZ_UPGRADE_SUMMARY" through java.text.MessageFormat with arguments 11 and 14 puts 11 at the
   * first marker and 14 at the second. The escaped \" yields literal double quotes around a
   * placeholder, as in "MANUAL_COMP_STATUS". No value contains a single quote; under MessageFormat
   * one would need doubling to print.
   */
  static final Object[][] contents = {

      { "OP_NAME"                  , "正在升級 {0}" },
      { "BACKUP_NAME"              , "資料庫備份" },
      { "BACKUP_OP_NAME"           , "執行資料庫備份" },
      { "PRE_MIG_NAME"             , "前置升級" },
      { "PRE_MIG_OP_NAME"          , "執行前置升級" },
      { "POST_MIG_OP_NAME"         , "執行後續升級" },
      { "POST_MIG_NAME"            , "後續升級" },
      { "EM_CONFIGURATION_NAME"    , "Enterprise Manager 儲存區域" },
      { "EM_CONFIGURATION_LABEL"   , "Enterprise Manager" },
      { "EM_CONFIGURATION_OP_NAME" , "建立 Enterprise Manager 儲存區域" },
      { "TZ_UPGRADE_LABEL"         , "時區升級" },
      { "CUSTOM_SCRIPT_NAME"       , "自訂命令檔" },
      { "CUSTOM_SCRIPT_OP_NAME"    , "執行自訂命令檔" },
      { "UPGRADE_ASM_NAME"         , "ASM 升級" },
      { "UPGRADE_ASM_OP_NAME"      , "升級 ASM" },
      { "UPGRADE_TZ_NAME"          , "時區升級" },
      { "UPGRADE_TZ_OP_NAME"       , "升級時區" },

      { "EM_CONFIG_UPGRADE_NAME"      , "Enterprise Manager 組態" },
      { "EM_CONFIG_UPGRADE_OP_NAME"   , "使用 Enterprise Manager 設定資料庫" },
      { "GENERATE_SUMMARY_OP_NAME"    , "產生摘要" },
      { "GENERATE_SUMMARY_NAME"       , "產生摘要" },
      { "MOVE_DATABASE_FILES_NAME"    , "移動資料庫檔案" },
      { "RENAME_DATABASE_NAME"        , "重新命名資料庫" },

      { "DATABASE_NAME_LABEL"         , "資料庫名稱" },
      { "CURR_OHOME_LABEL"            , "來源 Oracle 本位目錄" },
      { "CURR_DB_VER_LABEL"           , "來源資料庫版本" },
      { "TARG_OHOME_LABEL"            , "目標 Oracle 本位目錄" },
      { "TARG_DB_VER_LABEL"           , "目標資料庫版本" },
      { "BKUP_LOC_LABEL"              , "備份位置" },
      { "BKUP_AVAIL_SPACE_LABEL"      , "可用的空間 (MB)" },
      { "BKUP_SPACE_NEEDED_LABEL"     , "空間需求 (MB)" },
      { "BKUP_SUMMARY_LABEL"          , "您可以從備份位置執行下列命令檔 \"{0}\" 來回復資料庫.\n注意: 這項作業將會移除「資料庫升級輔助程式」 所作的所有升級變更." },
      { "UPGRADE_TZ_SUMMARY_LABEL"    , "已順利將資料庫的時區版本和 TIMESTAMP WITH TIME ZONE 資料從版本 {0} 升級至版本 {1}." },
      { "NEW_DBNAME_LABEL"            , "新資料庫名稱" },
      { "MIGRATION_COMPONENTS"        , "要升級的資料庫元件" },
      { "DATABASE_COMPONENTS"         , "資料庫元件" },
      { "MANUAL_MIGRATION"            , "需要手動升級的資料庫元件:" },
      { "DEFAULT_MIGRATION_MANUAL_DOC", "Oracle Database Upgrade Guide" },

      { "INIT_CHANGES_TITLE" , "「初始化參數」變更" },
      { "INIT_CHANGES"       , "將在初始化參數中進行下列變更:" },
      { "INIT_CHANGES_DONE"  , "已在初始化參數中進行下列變更:" },
      { "ADD_PARAMS"         , "要新增的參數:" },
      { "ADD_PARAMS_DONE"    , "已新增的參數:" },
      { "UPDATE_PARAMS"      , "要更新的參數:" },
      { "UPDATE_PARAMS_DONE" , "已更新的參數:" },
      { "RENAME_PARAMS"      , "要重新命名的參數:" },
      { "RENAME_PARAMS_DONE" , "已重新命名的參數:" },
      { "OBSOLETE_PARAMS"    , "要移除的不再使用的參數:" },
      { "OBSOLETE_PARAMS_DONE", "已移除的不再使用的參數:" },
      { "UNHANDLED_PARAMS"   , "要註解的參數:" },
      { "UNHANDLED_PARAMS_DONE", "已註解的參數:" },

      { "DATABASE_AREA_OPTION"   , "所有資料庫檔案皆使用共同位置" },
      { "DATABASE_FILE_LOCATION" , "資料庫檔案位置" },
      { "USE_OMF"                , "使用 Oracle-Managed Files" },
      { "DB_CREATE_FILE_DEST_LABEL", "資料庫區域" },
      { "MAP_FILE_OPTION"        , "使用對應檔來指定資料庫檔案的位置" },
      { "MAP_FILE_LOCATION"      , "對應檔" },

      { "DATABASE_IDENTIFICATION" , "資料庫識別" },
      { "GDB_NAME_LABEL"          , "全域資料庫名稱" },
      { "SID_LABEL"               , "SID" },


      { "RESTORE_CONFIRMATION_DATABASE", "確定要回復舊的資料庫? \n注意: 這項作業將會移除所有「資料庫升級輔助程式」所做的升級變更." },
      { "RESTORE_CONFIRMATION_SETTINGS_ONLY","確定要回復「資料庫升級輔助程式」進行的所有「Oracle 本位目錄」變更? \n\n注意: 由於備份不是由「資料庫升級輔助程式」所執行, 因此將無法回復資料庫. 請使用您製作的備份來回復舊的資料庫." },


      { "NAME"            , "名稱" },
      { "VALUE"           , "值" },
      { "OLD_VALUE"       , "舊值" },
      { "OLD_VALUE_CONTENT","[沒有舊值]" },
      { "NEW_VALUE"       , "新值" },
            
      { "MANUAL_UPG_DETAIL", "手動升級詳細資訊" },
      { "MANUAL_COMP_STATUS" ,"需要手動升級. 請參閱 \"{0}\" 瞭解詳細資訊." },
      
      { "SOURCE_DB_NAME"  ,"資料庫名稱" },
      { "TARGET_DB_NAME"  ,"目標資料庫名稱" },
      { "OLD_NAME"        ,"舊名稱" },
      { "NEW_NAME"        ,"新名稱" },
      
      { "RESULT_PAGE_TITLE","升級結果" },

      { "DB_DETAIL_TITLE"      , "資料庫詳細資訊" },
      { "UPGRADE_DETAIL_TITLE" , "升級詳細資訊" },
      { "UPGRADE_STEPS_PERF_TITLE" , "步驟執行資訊:" },
      { "STEP_NAME"                , "步驟名稱" },
      { "LOG_FILE_NAME"            , "日誌檔名稱" },
      { "STATUS"                   , "狀態" },
      { "STATUS_SKIPPED"           , "已略過" },
      { "STATUS_SUCC"              , "成功" },
      { "STATUS_FAILED"            , "失敗" },
      { "SOME_DETAIL"              , "有關步驟的可用資訊." },
      { "GO_TOP"                   , "移至最上方" },
            
      { "MIG_COMPLETION", "下列是升級資料庫時所執行的步驟摘要. <b>您可以從 \"{0}\" 取得所有步驟的日誌檔以及此摘要.</b>" },
     
      { "SOURCE_DB"    , "資料庫" },
      { "TARGET_DB"    , "目標資料庫" },
      { "VERSION"      , "版本:" },
      { "VERSION_HEADER", "版本" },
      { "NAME:"         , "名稱:" },

      { "ORACLE_HOME"  , "Oracle 本位目錄:" },
      
      { "UPGRADE_SUMMARY_TITLE" ,"資料庫升級摘要" },
      { "DB_UP_MSG_SUCC"        ,"已順利完成資料庫升級, 您可以開始使用資料庫.\n" },
      { "DB_UP_MSG_SUCC_WITH_SKIP" ,"資料庫已經完成升級, 但部份元件升級失敗. 請參閱 {0}." },
      { "DB_UP_MSG_SUCC_WITH_SKIP_CONSOLE" ,"資料庫已經完成升級, 但部份元件升級失敗. 請參閱 {0} 瞭解詳細資訊." },

      { "DB_UP_MSG_FAILURE"     ,"DBUA 無法升級資料庫或其部份元件. 請參閱 {0}." },
      { "DB_UP_MSG_FAILURE_CONSOLE" ,"DBUA 無法升級資料庫或其部份元件. 請參閱 {0} 瞭解詳細資訊." },
            
      { "GENERATE_MAP_FILE_DONE" ,"已產生資料庫對應檔 {0}." },

      { "ASM_MSG_FAILURE"     ,"DBUA 無法升級 ASM. 請參閱 {0}." },
      { "ASM_MSG_FAILURE_CONSOLE" ,"DBUA 無法升級 ASM. 請參閱 {0} 瞭解詳細資訊." },     
      
      { "UPGRADE_DETAIL_TITLE_LINK", "升級詳細資訊" },
      { "POST_MIG_SQLLOG_TITLE"   ,"#資料庫升級後請執行下列的 SQL 命令集." },
      { "POST_MIG_DEL_DATAFILE"   ,"#刪除位於 \"{0}\" 的資料檔." },
      { "POST_MIG_STARTUPDB"      ,"#以 \"{0}\" 選項啟動資料庫." },
      { "POST_MIG_NEWUSER_LOCK"   ,"#使用下列的 SQL 命令來鎖定新增至資料庫的使用者帳戶." },

      { "PRE_MIGRATION_CHECKS"    ,"忽略的警告" },
      { "POST_MIGRATION_CHECKS"    ,"警告" },

      { "INSTANCE_LIST_SUMMARY"   ,"將升級下列叢集資料庫執行處理:" },
      { "INSTANCE_LIST_RESULT"    ,"已升級下列叢集資料庫執行處理:" },
      
      { "VIRTUAL_IP_FOR_DBCLUA" ,"為資料庫叢集別名輸入的虛擬 IP 位址" },
      { "VIRTUAL_IP_FOR_NODES"  ,"為節點輸入的虛擬 IP 位址" },
      { "VIRTUAL_IP_DETAILS"    ,"輸入的虛擬 IP 位址" },
      { "IP_ADDRESS"            ,"IP 位址" },
      { "IP_NETMASK"            ,"IP 網路遮罩" },
      { "CONFIG_TYPE"           ,"組態類型:" },
      { "RAC"                   , "Real Application Clusters" },
      { "PRIMARY_SECONDARY"     , "主要/次要" },
      { "RAC_GUARD_ONE"         , "Oracle Real Application Clusters Guard" },
      { "INSTANCE_DETAILS"      , "資料庫執行處理" },
      { "STATUS"                , "狀態" },
      { "ACTIVE"                , "作用中" },
      { "INACTIVE"              , "停用中" },
      { "SERVICES_DETAILS"      , "資料庫服務" },
      { "SERVICES_CONFIGURED"   , "設定的服務" },
      { "INSTANCE_NAME"         , "執行處理名稱" },
      { "NODE_NAME"             , "節點名稱" },
      { "SERVICE_NAME"          , "服務名稱" },
      { "PREFERRED_INSTANCE"    , "偏好的執行處理" },
      { "AVAILABLE_INSTANCE"    , "可用的執行處理" },
      { "INSTANCE_NOT_USED"     , "未使用的執行處理" },
      { "TAF_POLICY"            , "TAF 原則" },
      { "NONE"                  , "無" },
      { "BASIC"                 , "基本" },
      { "PRECONNECT"            , "Pre-connect" },

      { "PRE_CONVERSION_NAME"              , "前置轉換步驟" },
      { "PRE_CONVERSION_OP_NAME"           , "執行前置轉換" },
            
      { "POST_CONVERSION_NAME"             , "後置轉換步驟" },
      { "POST_CONVERSION_OP_NAME"          , "執行後置轉換" },
            
      { "LOCK_USERS_STEP_NAME"             , "設定專屬作業步驟的資料庫" },
      { "LOCK_USERS_STEP_OP_NAME"          , "設定專屬作業的資料庫" },

      { "UNLOCK_USERS_STEP_NAME"           , "設定一般作業的資料庫" },
      { "UNLOCK_USERS_STEP_OP_NAME"        , "設定一般作業的資料庫" },
            
      { "CREATE_DBAPPS_NAME"               , "建立 RAC 高度可用性擴充資料庫資源" },
      { "CREATE_DBAPPS_OP_NAME"            , "建立資料庫資源" },
           
      { "UPDATE_NETCONFIG_NAME"            , "更新網路組態" },
      { "UPDATE_NETCONFIG_OP_NAME"         , "更新網路組態" },
      
      { "HA_HALT_PACKS_STEP_NAME"          , "刪除 PFS 套件" },
      { "HA_BOOT_PACKS_STEP_NAME"          , "建立 PFS 套件" },
      { "HA_HALT_PACKS_STEP_OP_NAME"       , "刪除 PFS 套件" },
      { "HA_BOOT_PACKS_STEP_OP_NAME"       , "建立 PFS 套件" },
      
      { "RESTART_DB_NAME"                  , "重新啟動資料庫" },
      { "RESTART_DB_OP_NAME"               , "重新啟動資料庫" },

      { "CUSTOM_SCRIPT_NAME_LABEL"         , "命令檔名稱" },
      { "CUSTOM_SCRIPTS"                   , "升級結束後將執行下列 SQL 命令檔:" },
      { "POST_CUSTOM_SCRIPTS"              , "下列是已在升級後執行的 SQL 命令檔:" },

      { "EM_CONFIG_GRID_CONTROL"           , "將使用 Oracle Enterprise Manager Grid Control 集中管理「資料庫」." },
      { "EM_CONFIG_DB_CONTROL"             , "將使用 Oracle Enterprise Manager Database Control 從本機管理「資料庫」." },
      { "EM_CONFIG_UPGRADED"               , "已升級 Oracle Enterprise Manager 組態." },
      { "TZ_UPGRADE_SUMMARY"               ,"資料庫的時區版本和 TIMESTAMP WITH TIME ZONE 資料將從版本 {0} 升級至版本 {1}." },
      { "VIEW_10G_DOC"                     , "下列文件描述自舊版資料庫以來的重要行為方式變更:\n{0}\n" },
      { "UPGRADE_ASM_SUMMARY_TITLE"        , "ASM 升級摘要" },
      { "SOURCE"                           , "來源" },
      { "TARGET"                           , "目標" },
      { "ASM_UPG_MSG_SUCC"                 , "已順利完成 ASM 升級, 您可以開始使用它.\n" },
      { "LISTENER_REGISTRATION_NAME"       , "監聽器註冊" },
      { "LISTENER_REGISTRATION_NAME_LABEL" , "監聽器名稱" },
      { "LISTENER_REGISTRATION"            , "資料庫將註冊下列監聽器:" },
      { "POST_LISTENER_REGISTRATION"       , "資料庫已註冊下列監聽器:" },
      
      { "TABLESPACE_CREATION_LABEL"        , "要建立的表格空間" },
      { "DATAFILE"                         , "資料檔" },
      { "SIZE"                             , "大小" },
      { "TABLESPACE_CREATION_DESC"         , "將會建立下列表格空間:" },
      { "POST_TABLESPACE_CREATION_DESC"    , "已建立下列表格空間:" },

      { "CLONE_DATA_GATHERING"             , "正從資料庫收集資訊" },      
      { "CLONE_INSTANCE"                   , "正在修改並啟動 Oracle 執行處理" },      
      { "CLONE_RMAN_COPY"                  , "正在複製資料庫檔案" },      
      { "CLONE_DB_SWITCH"                  , "正在切換資料庫檔案" },      
      { "CLONE_POST_CLONING"               , "正在清除資料庫" }      
     };
}

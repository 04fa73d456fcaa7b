/*
 * Supplies Korean texts for the database configuration assistant's error and warning messages,
 * password prompts, command-line usage lines and dialog titles, each looked up by a constant
 * string key. The class plugs into the standard ResourceBundle mechanism. When a caller asks
 * ResourceBundle.getBundle for the base name ending in MessageList with a Korean locale, the _ko
 * suffix makes this class a candidate. ListResourceBundle then calls getContents, builds a
 * key-to-text map from the table once, and answers getString and getObject from that map. Texts
 * holding {0}, {1} and similar markers only become complete once the caller fills those slots with
 * its own values.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Only the table has to be supplied here, because ListResourceBundle implements all the lookup
 * logic. Its first lookup reads column 0 of each row as a String key and column 1 as the value,
 * and stores them in a map. A null key or value makes that load throw NullPointerException. If a
 * key appeared twice, the later row would replace the earlier one. A key missing from this table
 * is searched for in the parent bundle, if getBundle attached one, before MissingResourceException
 * is thrown.
 */
public class MessageList_ko extends ListResourceBundle {
    /**
     * Holds two-element rows of key and Korean text, and the key strings are what callers pass to
     * getString. Numbered slots are filled by position. For example, a caller formatting
     * INSUFFICIENT_SPACE_BY_VOLUME with a volume name, 2048 and 512 gets those three values in
     * slots {0}, {1} and {2}. If the texts are run through java.text.MessageFormat, a doubled
     * apostrophe, as in the last entry, prints as one apostrophe. Line breaks come from the
     * embedded \n sequences. The + inside OSM_NOT_RUNNING_REMOTE_DBCREATE joins two constants at
     * compile time, so it still forms a single value.
     */
    static final Object[][] contents = {

            { "NO_OPS_DATABASE",                     "클러스터에서 감지된 클러스터 데이터베이스가 없습니다. 적어도 하나 이상의 클러스터 데이터베이스를 생성해야 인스턴스 관리 작업을 수행할 수 있습니다."},

        {"INSTANCE_NAME_NULL",                    "인스턴스 이름을 입력하지 않았습니다. 새 인스턴스 이름을 입력하십시오. 인스턴스 이름은 데이터베이스 이름과 새 노드 인스턴스의 스레드 ID로 구성됩니다."},
        {"INSTANCE_NOT_EXIST",                    "클러스터 데이터베이스에 인스턴스 이름 {0}이(가) 존재하지 않습니다. 적합한 인스턴스 이름을 제공하고 작업을 재시도하십시오."},
        {"INSTANCE_DELETE_NAME_NULL",             "선택된 인스턴스가 없습니다. 삭제할 인스턴스 이름을 선택하십시오."},


        {"NODE_NAME_NULL",                  "선택된 노드가 없습니다. 새 인스턴스에 대한 노드를 선택하십시오."},
        {"CAN_NOT_USE_ASM",                 "다음 이유로 인해 데이터베이스 저장 영역에 ASM을 사용할 수 없음: "},
        {"NO_DISKGROUPS_FOUND",             "디스크 그룹을 찾을 수 없습니다. "},
        {"NO_NODE_SELECTED",                "선택된 노드가 없습니다. 새 인스턴스를 추가할 노드를 선택하십시오."},
        {"NO_NODE_AVAILABLE",               "\"{0}\" 데이터베이스가 이미 클러스터의 모든 노드에 인스턴스를 가지고 있기 때문에 인스턴스를 추가할 수 있는 노드가 없습니다. Database Configuration Assistant를 사용하여 이 데이터베이스에 새 인스턴스를 추가할 수 없습니다."},
        {"OPS_NAME_NULL",                   "클러스터 데이터베이스 이름을 입력하지 않았습니다. 인스턴스 관리 작업을 수행할 클러스터 데이터베이스를 선택하십시오."},

        {"ACTIVE_INSTANCE_DELETE_WARNING",          "삭제 중인 인스턴스가 활성 상태입니다. 해당 인스턴스와 연관된 모든 저장 영역 객체는 삭제됩니다."},
        {"INACTIVE_INSTANCE_DELETE_WARNING",          "삭제 중인 인스턴스가 비활성 상태입니다. 해당 인스턴스와 연관된 저장 영역 객체는 삭제되지 않습니다."},

        {"NO_ACTIVE_INSTANCE",          "오류: 실행 중인 클러스터 데이터베이스의 인스턴스 없음"},
        {"ASM_PASSWORD_VERIFICATION_ERROR",          "다음 오류로 인해 ASMSNMP 비밀번호를 확인할 수 없습니다. -  \"{0}\" 계속하겠습니까? 계속하면 ASM이 Database Control에서 모니터될 수 있도록 구성되지 않습니다."},

        {"JDBC_CONNECTION_ERROR",                 "리스너의 작동이 중지되었을 수 있기 때문에 데이터베이스에 대한 접속을 설정할 수 없습니다. 서비스가 리스너에 등록되어 있고 리스너가 작동 중인지 확인하십시오."},


        {"SYS_PASSWORD_PROMPT",        "SYS 사용자 비밀번호 입력: "},
        {"SYSTEM_PASSWORD_PROMPT",     "SYSTEM 사용자 비밀번호 입력: "},
        {"DBSNMP_PASSWORD_PROMPT",     "DBSNMP 사용자 비밀번호 입력: "},
        {"SYSMAN_PASSWORD_PROMPT",     "SYSMAN 사용자 비밀번호 입력: "},
        {"SYSDBA_PASSWORD_PROMPT",     "SYSDBA 사용자 비밀번호 입력: "},
        {"ASMSYS_PASSWORD_PROMPT",     "ASMSNMP 사용자 비밀번호 입력: "},
        {"HOSTUSER_PASSWORD_PROMPT",   "OS 사용자 비밀번호 입력: "},
        {"WALLET_PASSWORD_PROMPT",     "Oracle Wallet 비밀번호 입력: "},
        {"DIRSERVICE_PASSWORD_PROMPT", "디렉토리 서비스 비밀번호 입력: "},

        {"DVOWNER_PASSWORD_PROMPT",    "Database Vault 소유자 비밀번호 입력: "},
        {"DVACCOUNTMANAGERPASSWORD_PASSWORD_PROMPT",   "Database Vault 계정 관리자 비밀번호 입력: "},


        {"RAW_DEVICE_NO_FILE_ENTERED", "{0}을(를) 입력하지 않았습니다. 제어 파일에 대한 [저장 영역 페이지] 등록정보에 입력하십시오."},
        {"RAW_DEVICE_INVALID_FILE", "{0} \"{1}\"은(는) 적합한 원시 장치가 아님"},
        {"CANNOT_VALIDATE_RAW_DEVICE", "{0} \"{1}\"에 대한 원시 장치 검증 확인을 실패함. {2}"},


		{"SPFILE_NOT_ENTERED",        "영구 초기화 매개변수 파일(spfile)을 입력하지 않았습니다. 적합한 원시 장치 이름을 전체 경로와 함께 입력하십시오."},
        {"SPFILE_VERIFY_LOC",         "계속하기 전에 spfile/pfile 위치를 확인하십시오."},
        {"SPFILE_VALIDATE_FAILED_NODELISTLENGTH",  "선택한 노드 수가 1이므로 {0}에서 공유된 서버 매개변수 파일의 위치를 확인할 수 없습니다. 이 spfile 파일 위치를 계속 확인하겠습니까? 그렇지 않은 경우 [매개변수 파일] 탭에서 spfile/pfile 위치를 수정할 수 있습니다."},
        {"FILE_SYSTEM_NOT_ALLOWED",        "Oracle 클러스터 데이터베이스에서 클러스터화되지 않은 파일 시스템 데이터 파일 사용은 허용되지 않습니다. 모든 데이터 파일에 대해 공유 원시 장치 또는 공유 클러스터 파일 시스템 파일을 지정하십시오."},
        {"DATAFILE_MIXTURE_NOT_ALLOWED",        "클러스터 데이터베이스의 모든 데이터 파일은 공유 원시 장치 또는 클러스터화된 파일 시스템 파일이어야 하지만 둘 모두가 될 수는 없습니다."},
        {"SPFILE_ERROR",        "영구 초기화 매개변수 파일(spfile)에 입력된 파일 이름 \"{0}\"은(는) 적합한 원시 장치가 아닙니다. 적합한 원시 장치 이름을 전체 경로와 함께 입력하십시오."},

        {"LOCAL_INSTANCE_DELETE_WARNING",   "\"{0}\" 인스턴스는 로컬 인스턴스입니다. 로컬 인스턴스는 삭제할 수 없습니다. 클러스터의 다른 노드에서 이 작업을 시도하십시오."},
        {"LAST_INSTANCE_DELETION_ERROR",    "마지막 인스턴스를 삭제할 수 없습니다. 데이터베이스 삭제 기능을 사용하여 인스턴스와 데이터베이스를 삭제하십시오."},


        {"DBCA_MESSAGE_TITLE", "Database Configuration Assistant"},
        {"DBCA_ERROR_MESSAGE_TITLE", "Database Configuration Assistant: 오류"},
        {"DBCA_WARNING_MESSAGE_TITLE", "Database Configuration Assistant: 경고"},

        {"DS_CREATE_ERROR", "디렉토리 서비스에 데이터베이스 항목을 생성할 수 없습니다."},
        {"DS_DELETE_ERROR", "디렉토리 서비스에서 데이터베이스 항목을 삭제할 수 없습니다."},
        {"DS_AUTHENTICATION_ERROR", "부적합한 디렉토리 서비스 인증서입니다."},
        {"DS_ACCESS_CTL_ERROR", "디렉토리 서비스 액세스 위반입니다."},
        {"DS_UNKNOWN_ERROR", "디렉토리 서비스에 액세스하는 중 알 수 없는 오류가 발생했습니다."},



        {"SID_EMPTY", "Oracle SID(시스템 식별자)를 입력하지 않았습니다. 적합한 SID를 지정하십시오."},
        {"USER_NAME_EMPTY", "사용자 이름을 입력하지 않았습니다. 적합한 사용자 이름을 입력하십시오."},
        {"PASSWORD_EMPTY", "비밀번호를 입력하지 않았습니다. 적합한 비밀번호를 입력하십시오."},

        {"CLONE_JAR_LOCATION_EMPTY", "데이터 파일의 대상이 부적합합니다. 적합한 데이터 파일의 대상을 지정하십시오."},
        {"INCORRECT_VARIABLE_FORMAT", "부정확한 변수 형식입니다. <variable_name> 형식을 사용하여 변수를 정의하십시오."},
        {"VARIABLE_NOT_DEFINED", "\"{0}\" 변수가 정의되지 않았습니다."},


        {"SID_EXISTS",      "Oracle SID(시스템 식별자) \"{0}\"이(가) 존재합니다. 다른 SID를 지정하십시오."},

        {"CLUSTER_DB_EXISTS", "클러스터 데이터베이스(DB_NAME) \"{0}\"이(가) 존재합니다. 다른 DB_NAME을 지정하십시오."},

        {"SID_DOES_NOT_EXIST",      "SID(Oracle 시스템 식별자)가 존재하지 않습니다."},
        {"DIR_CREATE_ERROR",      "디렉토리 \"{0}\"을(를) 생성할 수 없습니다."},

        {"CLONE_TEMPLATE_GEN_COMPLETE", "복제 데이터베이스 템플리트 \"{0}\" 생성을 성공했습니다."},
        {"SCRIPT_GEN_COMPLETE", "스크립트 \"{0}\" 생성을 성공했습니다."},

        {"DB_CREATION_COMPLETE", "데이터베이스 생성이 완료되었습니다. 자세한 내용은 {0}의 로그 파일을 참조하십시오.\n\n데이터베이스 정보:\n\n  전역 데이터베이스 이름:  {1}\n  데이터베이스 SID(시스템 식별자):  {2}\n  SYS 계정 비밀번호:  {3}\n  SYSTEM 계정 비밀번호:  {4}.\n참고: 다른 모든 데이터베이스 계정이 잠겼습니다. Oracle은 모든 사용자의 기본 비밀번호를 변경할 것을 권장합니다."},
        {"TEMPLATE_CREATION_COMPLETE", "템플리트 \"{0}\" 생성이 완료되었습니다."},
        {"CLONE_DB_CREATION_COMPLETE", "복제 데이터베이스 생성이 완료되었습니다. 자세한 내용은 {0}의 로그 파일을 참조하십시오.\n\n데이터베이스 정보:\n\n  전역 데이터베이스 이름:  {1}\n  데이터베이스 SID(시스템 식별자):  {2}\n  SYS 계정 비밀번호:  {3}\n  SYSTEM 계정 비밀번호:  {4}"},
        {"CLONE_DATAFILE_JAR_AS_DIR_EXISTS", "디렉토리\n\"{0}\"\n이(가) 존재합니다.\n복제 템플리트 \"{1}\"에 대한 데이터 파일 정보를 포함하는 \n\"{0}\"\n 이름을 가진 파일을 생성할 수 없습니다.\n해당 디렉토리의 이름을 바꾸거나, 삭제하거나, 템플리트 이름을 변경하여 복제 템플리트 \"{1}\" 생성을 계속 진행하십시오."},
        {"CLONE_DATAFILE_JAR_EXISTS", "\"{0}\" 파일이 존재합니다.\n복제 템플리트 \"{1}\"에 대한 데이터 파일의 정보를 포함하는 파일은 생성될 수 없습니다.\n기존 파일을 바꾸겠습니까?"},
        {"TEMPLATE_FILE_EXISTS", "템플리트 파일 \"{0}\"이(가) 존재합니다. 기존 파일을 바꾸겠습니까?"},
        {"CLONE_TEMPLATE_FAILURE_JAR_EXISTS", "복제 템플리트에 대한 데이터 파일 정보를 포함하는 \"{0}\" 파일을 생성할 수 없기 때문에 복제 데이터베이스 템플리트 \"{0}\"의 생성이 정지되었습니다."},

        {"CANCEL_MSG", "작업을 취소하는 중입니다. 잠시만 기다리십시오!"},

        {"SILENT_PROGRESS_ARE_EXCLUSIVE",      "\"SILENT\"와 \"PROGRESS_ONLY\" 플래그는 상호 배타적입니다. 두 플래그를 동시에 사용할 수 없습니다."},
        {"RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND",      "\"{0}\" 명령에 필요한 모든 옵션이 제공되지 않았습니다."},
        {"INVALID_COMMAND",      "{0}은(는) 부적합한 명령행 인수입니다."},
        {"ASM_COMMAND_NOT_SUPPORTED",     "더 이상 지원되지 않는 작업입니다. ASM을 삭제하려면 그리드 기반 구조/클러스터웨어 홈에서 ASMCA(Automatic Storage Management Configuration Assistant)를 사용하십시오."},
        {"INVALID_VALUE_FOR_COMMAND", "\"{0}\"은(는) \"{1}\" 옵션에 부적합한 값입니다."},



        {"REFER_MANUAL",      "자세한 내용은 설명서를 참조하십시오."},
        {"USAGE_TEXT", "자세한 내용은 설명서를 참조하십시오.\n다음 명령 중 하나를 입력할 수 있습니다."},
        {"CREATE_DB_COMMAND", "다음 매개변수를 지정하여 데이터베이스 생성:"},
        {"DELETE_DB_COMMAND", "다음 매개변수를 지정하여 데이터베이스 삭제:"},
        {"EXISTING_TEMPLATE_USAGE", "기본 위치 또는 전체 템플리트 경로의 기존 템플리트 이름"},
        {"GDBNAME_USAGE", "전역 데이터베이스 이름"},
        {"SERVICE_CENTRIC_USAGE", "정책 관리 또는 관리자 관리 데이터베이스. 기본값은 관리자 관리 데이터베이스입니다."},
        {"CREATE_SERVERPOOL_USAGE", "생성될 데이터베이스에서 사용할 ServerPool을 생성합니다."},
        {"FORCE_CREATE_SERVERPOOL_USAGE", "사용 가능한 적절한 서버가 없는 경우 강제로 서버 풀을 생성합니다. 이로 인해 이미 실행 중인 데이터베이스에 영향을 줄 수 있습니다."},
        {"SERVERPOOL_NAME_USAGE", "서버 풀 생성의 경우 하나의 serverPool 이름이고, 서버 풀 사용의 경우 콤마로 구분된 serverPool 이름 목록입니다."},
        {"CARDINALITY_USAGE", "생성될 새 serverPool에 대한 기수를 지정합니다. 기본값은 정규화 노드 수입니다."},
        {"SID_USAGE", "데이터베이스 시스템 식별자"},
        {"SYS_PASSWORD_USAGE", "SYS 사용자 비밀번호"},
        {"SYSTEM_PASSWORD_USAGE", "SYSTEM 사용자 비밀번호"},
        {"SYSMAN_PASSWORD_USAGE", "SYSMAN 사용자 비밀번호"},
        {"DBSNMP_PASSWORD_USAGE", "DBSNMP 사용자 비밀번호"},
        {"HOST_USERNAME_USAGE", "EM 백업 작업을 위한 호스트 사용자 이름"},
        {"HOST_PASSWORD_USAGE", "EM 백업 작업을 위한 호스트 사용자 비밀번호"},
        {"BACKUP_SCHEDULE_USAGE", "hh:mm 형식의 일 단위 백업 일정"},
        {"AGENT_HOME_USAGE", "Enterprise Manager 중앙 에이전트 홈"},
        {"ASM_PASSWORD_USAGE", "ASM 모니터링을 위한 ASMSNMP 비밀번호"},
        {"SMTP_SERVER_USAGE", "전자 메일 통지에 대한 송신 메일(SMTP) 서버"},
        {"EMAIL_ADDRESS_USAGE", "전자 메일 통지에 대한 전자 메일 주소"},

        {"CONFIGURE_DB_COMMAND", "다음 매개변수를 지정하여 데이터베이스 구성:"},
        {"CONFIGURE_DG_COMMAND", "다음 매개변수를 지정하여 ASM 디스크 그룹 구성:"},
        {"NO_ASM_ADMIN", "ASM 인스턴스를 생성하려면 SYSASM 시스템 권한을 가진 사용자로 접속하도록 OS 인증이 사용으로 설정되어 있어야 합니다. SYSASM에 대한 OS 인증을 사용으로 설정하는 방법은 설치 설명서를 참조하십시오."},

        {"LISTENER_NOT_RUNNING_WARNING", "Database Control로 데이터베이스를 구성하려면 현재 Oracle 홈에서 리스너를 구성해야 합니다.\n계속하려면 먼저 리스너를 구성하기 위해 NetCA를 실행해야 합니다. 그렇지 않으면 Database Control 구성 없이 계속하도록 선택할 수 있습니다."},
        {"GI_LISTENER_NOT_RUNNING_WARNING", "Database Control로 데이터베이스를 구성하려면 현재 Oracle 홈 또는 그리드 기반 구조 홈에서 리스너를 구성해야 합니다.\n계속하려면 먼저 리스너를 구성하기 위해 NetCA를 실행해야 합니다. 그렇지 않으면 Database Control 구성 없이 계속하도록 선택할 수 있습니다."},
        {"DEF_LISTENER_NOT_RUNNING_WARNING", "Oracle Restart가 사용으로 설정된 데이터베이스를 생성하려면 그리드 기반 구조 홈에서 기본 리스너가 구성되어 실행 중이어야 합니다. 계속하기 전에 그리드 기반 구조 홈 \"{0}\"에서 NETCA를 사용하여 리스너를 구성하십시오."},
        {"RAC_DEF_LISTENER_NOT_RUNNING_WARNING", "클러스터 데이터베이스를 생성하려면 그리드 기반 구조 홈에서 기본 리스너가 구성되어 실행 중이어야 합니다. 계속하기 전에 그리드 기반 구조 홈 \"{0}\"에서 NETCA를 사용하여 리스너를 구성하십시오."},
        {"SCAN_LISTENER_NOT_RUNNING_WARNING", "스캔 리스너가 그리드 기반 구조 홈에서 실행 중이 아닙니다. 계속하겠습니까?"},
        {"USER_ABORT_RUN_NETCA", "작업이 정지됩니다. NetCA가 성공적으로 실행되면 DBCA를 다시 실행하십시오."},
        {"REMOVE_XDB_SELECTION", "Oracle XML DB 구성 요소가 Oracle에서 제공하는 여러 패키지(예: UTL_TCP, UTL_HTTP, UTL_SMTP, UTL_MAIL 및 UTL_INADDR)에서 사용됩니다. 또한 다른 Oracle 구성 요소(예: Oracle Application Express 및 Oracle Multimedia)에서도 사용되고 있습니다. Oracle XML 데이터베이스 옵션의 선택을 해제하면 데이터베이스 응용 프로그램에서 이러한 패키지와 구성 요소를 사용할 수 없습니다. \n\nOracle XML 데이터베이스의 선택을 해제하겠습니까?"},

        {"ORACLE_BASE_WARNING", "\"{0}\" 환경의 ORACLE_BASE 값이 \"{1}\" 설치 중에 지정된 것과 다릅니다. DBCA는 환경 변수의 ORACLE_BASE 값을 사용하여 데이터베이스의 기본 파일 위치와 초기화 매개변수를 구합니다. 새 ORACLE_BASE 설정을 사용하겠습니까?"},
        {"SID_USAGE_RAC",      "데이터베이스 시스템 식별자 접두어"},
        {"DATAFILE_DEST_USAGE",      "모든 데이터베이스 파일에 대한 대상 디렉토리"},
        {"RECOVERY_DEST_USAGE",      "모든 복구 파일에 대한 대상 디렉토리"},
        {"DATAFILE_MAPPING_USAGE",      "제어 파일, 테이블스페이스, 리두 로그 파일 및 해당 원시 장치 파일에 대한 spfile과 같은 데이터베이스 객체를 포함하는 텍스트 파일은 이름=값 형식으로 매핑을 지정합니다."},
        {"REDOLOG_FILESIZE_USAGE",      "각 리두 로그 파일의 크기(메가바이트)"},
        {"SCRIPTFILE_DEST", "모든 스크립트 파일에 대한 대상"},
        {"GENERATE_SCRIPT_NOT_SUPPORTED", "{0}은(는) 시드 템플리트입니다. 시드 템플리트를 사용한 스크립트 생성은 지원되지 않습니다."},

        {"DB_CREATE_DATAFILE_JAR_USAGE",      "복제 데이터베이스 생성에만 사용되는 jar 데이터 파일의 위치"},
        {"CHAR_SET_USAGE", "데이터베이스의 문자 집합"},
        {"NODE_LIST_USAGE", "데이터베이스에 대해 콤마로 구분되는 노드 이름"},
        {"ADD_INSTANCE_COMMAND", "다음 매개변수를 지정하여 클러스터 데이터베이스에 인스턴스 추가:"},
        {"NEW_INSTANCE_USAGE",      "추가할 새 인스턴스에 대한 인스턴스 이름"},
        {"NEW_NODE_USAGE",      "추가할 새 인스턴스에 대한 노드 이름"},
        {"DELETE_INSTANCE_COMMAND", "다음 매개변수를 지정하여 클러스터 데이터베이스에서 인스턴스 삭제:"},
        {"DELETE_INSTANCE_USAGE",      "제거할 인스턴스에 대한 인스턴스 이름"},
        {"DELETE_NODE_USAGE",      "제거할 인스턴스에 대한 노드 이름"},
        {"N_CHAR_SET_USAGE",      "데이터베이스의 국가별 문자 집합"},

        {"DIR_USER_USAGE",      "디렉토리 서비스에 대한 사용자 이름"},
        {"DIR_PSWD_USAGE",      "디렉토리 서비스에 대한 비밀번호 "},
        {"WALLET_PSWD_USAGE",      "데이터베이스 전자 지갑에 대한 비밀번호 "},
        {"LISTENERS_USAGE",      "데이터베이스를 구성할 리스너 목록"},
        {"VARS_FILE_USAGE",      "템플리트의 변수에 대한 변수 값 쌍의 파일 이름"},
        {"COMMA_NV_PAIR_USAGE",      "콤마로 구분된 name=value 쌍 목록"},

        {"MEM_PERCENT_USAGE",      "Oracle을 위한 물리적 메모리 백분율"},
        {"TOTAL_MEM_USAGE",      "Oracle에 대해 할당된 메모리(MB)"},

        {"VALID_DV_MANAGER_PASSWORD",      "적합한 계정 관리자 비밀번호를 지정하십시오."},
        {"DV_MANAGER_PASSWORD_MATCH",      "계정 관리자 비밀번호가 일치하지 않습니다. 계정 관리자 비밀번호를 다시 확인하십시오."},
        {"DV_MANAGER_PASSWORD_SAME",      "계정 관리자 비밀번호는 Database Vault 소유자 또는 Database Vault 계정 관리자와 동일할 수 없습니다. 적합한 계정 관리자 비밀번호를 지정하십시오."},
        {"DV_MANAGER_PASSWORD_INVALID",      "계정 관리자 비밀번호에는 반복 문자가 포함될 수 없습니다. 적합한 계정 관리자 비밀번호를 지정하십시오."},
        {"DV_MANAGER_PASSWORD_RULE",      "계정 관리자 비밀번호는 8자에서 30자 사이여야 합니다. 또한 비밀번호에는 문자, 숫자, 영숫자 이외의 문자가 각각 하나 이상 포함되어야 합니다. 영숫자 이외의 문자는 파운드(#), 퍼센트(%), 캐럿(^), 대시(-), 밑줄(_), 더하기(+), 틸드(~), 왼쪽 대괄호([), 오른쪽 대괄호(]), 마침표(.) 또는 콤마(,) 중 하나여야 합니다. 적합한 계정 관리자 비밀번호를 지정하십시오."},
        {"VALID_DV_OWNER_PASSWORD",      "적합한 Database Vault 소유자 비밀번호를 지정하십시오."},
        {"DV_OWNER_PASSWORD_MATCH",      "Database Vault 소유자 비밀번호가 일치하지 않습니다. Database Vault 소유자 비밀번호를 다시 확인하십시오."},
        {"DV_OWNER_PASSWORD_SAME",      "Database Vault 소유자 비밀번호는 Database Vault 소유자 또는 Database Vault 계정 관리자와 동일할 수 없습니다. 적합한 Database Vault 소유자 비밀번호를 지정하십시오."},
        {"DV_OWNER_PASSWORD_INVALID",      "Database Vault 소유자 비밀번호에는 반복 문자가 포함될 수 없습니다. 적합한 Database Vault 소유자 비밀번호를 지정하십시오."},
        {"DV_OWNER_PASSWORD_RULE",      "Database Vault 소유자 비밀번호는 8자에서 30자 사이여야 합니다. 또한 비밀번호에는 문자, 숫자, 영숫자 이외의 문자가 각각 하나 이상 포함되어야 합니다. 영숫자 이외의 문자는 파운드(#), 퍼센트(%), 캐럿(^), 대시(-), 밑줄(_), 더하기(+), 틸드(~), 왼쪽 대괄호([), 오른쪽 대괄호(]), 마침표(.) 또는 콤마(,) 중 하나여야 합니다. 적합한 Database Vault 소유자 비밀번호를 지정하십시오."},
        {"DV_MANAGER_MESSAGE",      "적합한 Database Vault 계정 관리자를 지정하십시오."},
        {"DV_MANAGER_LENGTH",      "Database Vault 계정 관리자는 2자에서 30자 사이여야 하며 특수 문자(예: # 또는 %)가 포함되지 않아야 합니다. 적합한 Database Vault 계정 관리자를 지정하십시오."},
        {"DV_MANAGER_SAME",      "Database Vault 계정 관리자는 Database Vault 소유자와 동일할 수 없습니다."},
        {"DV_MANAGER_CONFLICT",      "지정한 Database Vault 계정 관리자가 기존 데이터베이스 계정 또는 데이터베이스 롤과 충돌합니다. Database Vault 계정 관리자에 대해 다른 값을 지정하십시오."},
        {"DV_OWNER_MESSAGE",      "적합한 Database Vault 소유자를 지정하십시오."},
        {"DV_OWNER_LENGTH",      "Database Vault 소유자는 2자에서 30자 사이여야 하며 특수 문자(예: # 또는 %)가 포함되지 않아야 합니다. 적합한 Database Vault 소유자를 지정하십시오."},
        {"DV_OWNER_CONFLICT",      "지정한 Database Vault 소유자가 기존 데이터베이스 계정 또는 데이터베이스 롤과 충돌합니다. Database Vault 소유자에 대해 다른 값을 지정하십시오."},

        {"CREATE_TMPLT_FROM_DB_COMMAND", "다음 매개변수를 지정하여 기존 데이터베이스에서 템플리트 생성:"},
        {"CREATE_CLONE_TMPLT_COMMAND", "다음 매개변수를 지정하여 기존 데이터베이스에서 복제 템플리트 생성:"},
        {"CLONE_SOURCE_DB_USAGE",      "소스 데이터베이스 SID"},
        {"CLONE_SOURCE_DB_USAGE_RAC",      "소스 데이터베이스의 로컬 instance_name"},
        {"DELETE_SOURCE_DB_USAGE",      "소스 데이터베이스 SID"},
        {"DELETE_SOURCE_DB_USAGE_RAC",      "단일 인스턴스 데이터베이스에 대한 RAC 데이터베이스 및 SID의 데이터베이스 고유 이름"},
        {"DELETE_SID_USAGE_RAC",      "소스 데이터베이스의 로컬 instance_name"},


        {"SOURCE_DB_USAGE", "<호스트>:<포트>:<SID> 형식의 서비스"},

        {"SYS_DBA_USER_USAGE", "SYSDBA 권한이 있는 사용자 이름"},
        {"SYS_DBA_PSWD_USAGE", "sysDBAUserName 사용자 이름에 대한 비밀번호"},
        {"NEW_TEMPLATE_USAGE", "새 템플리트 이름"},
        {"CLONE_TMPLT_DATAFILE_JAR_USAGE", "압축 형식으로 데이터 파일을 저장할 디렉토리"},

        {"HELP_USAGE", "다음 옵션을 지정하여 도움말 질의:"},

        {"VALUE_OF_ARG_NOT_SUPPLIED", "명령행 인수 \"{0}\"에 대한 값이 제공되지 않았습니다. 이 인수에 대한 값을 제공하지 않은 채 계속 진행할 수 없습니다."},
        {"NO_OPERATION_SPECIFIED", "수행할 명령이 지정되지 않았습니다. 다음 명령 중 하나를 지정하십시오.\n"},
        {"RESPONSE_FILE_DOESNOT_EXIST", "응답 파일 `{0}`이(가) 존재하지 않습니다."},
        {"RESPONSE_FILE_ARGUMENT_ERROR", "응답 파일 {2}의 섹션 {1}에서 변수 {0}을(를) 읽는 중 오류가 발생했습니다. 예상되는 유형은 {3}입니다. 지정된 값이 적합한 값이 아닐 수 있습니다."},
        {"TEMPLATE_DOESNOT_EXIST", "템플리트 {0}이(가) 존재하지 않습니다. 데이터베이스 생성을 위한 기존 템플리트를 지정하십시오."},


        {"INVALID_DS_CREDENTIALS",  "부적합한 디렉토리 서비스 인증서가 제공되었습니다."},
        {"DIR_SERVICE_NOT_INSTALLED",  "디렉토리 서비스 구성을 찾을 수 없습니다."},

        {"DB_REGISTERED",    "데이터베이스가 이미 디렉토리 서비스에 등록되어 있습니다."},
        {"DB_NOT_REGISTERED",    "데이터베이스가 디렉토리 서비스에 등록되어 있지 않습니다."},

        {"INVALID_CHARCTER_SET",    "부적합한 문자 집합이 제공되었습니다. 기본 문자 집합을 사용합니다."},
        {"INVALID_N_CHARCTER_SET",    "부적합한 국가별 문자 집합이 제공되었습니다. 기본 국가별 문자 집합을 사용합니다."},

        {"SILENT_LOG_FILE", "자세한 내용은 로그 파일 \"{0}\"을(를) 참조하십시오."},

        {"DELETE_DATABASE_WARNING", "Database Configuration Assistant는 데이터베이스에 대한 Oracle 인스턴스 및 데이터 파일을 삭제합니다. 데이터베이스의 모든 정보가 삭제됩니다. 계속하겠습니까?"},
        {"DELETE_DATABASE_WARNING_OPS", "Database Configuration Assistant는 데이터베이스에 대한 Oracle 인스턴스 및 데이터 파일을 삭제합니다. 데이터베이스의 모든 정보가 삭제됩니다. 계속하겠습니까?"},
        {"STANDARD_EDITION_ASMONLY", "현재 홈에 Standard Edition 라이센스가 있습니다. 데이터베이스 저장 영역에 대한 ASM을 선택해야 합니다."},
        {"DELETE_INSTANCE_WARNING", "Database Configuration Assistant는 Oracle 인스턴스 및 연관된 해당 OFA 디렉토리 구조를 삭제합니다. 이 인스턴스에 대한 모든 정보가 삭제됩니다."},
        {"DELETE_INSTANCE_SERVICE_WARNING", "이 인스턴스와 연관된 서비스가 다음과 같이 수정됩니다."},
        {"DELETE_INSTANCE_MODIFY_SERVICE_WARNING", "[ {0} ] 서비스에서 이 인스턴스를 제거하면 서비스가 갱신됩니다."},
        {"DELETE_INSTANCE_RELOCATE_SERVICE_WARNING", "[ {0} ] 서비스가 다른 사용 가능한 인스턴스에 재배치됩니다."},
        {"DELETE_INSTANCE_REMOVE_SERVICE_WARNING", "[ {0} ] 서비스에 대해 구성된 유일한 인스턴스이므로 서비스가 제거됩니다."},
        {"DELETE_INSTANCE_WARNING_END", "계속하겠습니까?"},
        {"DELETE_CONFIRMATION",      "계속하겠습니까?"},
        {"DELETE_WITHOUT_SHUTTINGDOWN_DB",      "데이터베이스를 시작할 수 없기 때문에 SID가 \"{0}\"인 데이터베이스의 데이터 파일을 확인할 수 없습니다. 서비스를 삭제하겠습니까?"},
        {"DELETE_WITHOUT_SHUTTINGDOWN_DB_OPS",      "DB_NAME \"{0}\"을(를) 사용하는 데이터베이스를 시작할 수 없기 때문에 이 데이터베이스의 데이터 파일을 확인할 수 없습니다. 그래도 데이터베이스를 삭제하겠습니까?"},

        {"DELETE_INSTANCE_NOT_UP",   "클러스터 데이터베이스 \"{1}\"을(를) 시작할 수 없기 때문에 이 클러스터 데이터베이스의 \"{0}\" 인스턴스에 대한 데이터 파일을 확인할 수 없습니다. 인스턴스 삭제를 계속하겠습니까? 이 경우 실행 취소 테이블스페이스, 리두 로그 등과 같은 데이터베이스 객체는 삭제되지 않습니다."},

        {"DELETE_COMPLETE", "데이터베이스 삭제가 완료되었습니다."},
        {"DIR_DELETE_ERROR", "\"{0}\" 디렉토리를 삭제할 수 없습니다."},
        {"INVALID_USERIDPWD", "데이터베이스 접속을 실패했습니다. 사용자 이름과 비밀번호를 확인하고 다시 시도하십시오."},
        {"CANCEL_DELETE", "데이터베이스 삭제가 취소되었습니다."},

        {"CLONE_JAR_NOT_FOUND", "데이터 파일 정보를 포함하는 \"{0}\" 파일을 찾을 수 없습니다. 적합한 파일을 지정하십시오."},

        {"CONFIG_DB_COMPLETE_WITH_RESTART", "기존 초기화 파일이 저장되었습니다. 초기화 파일의 변경 사항을 적용하려면 데이터베이스를 종료하고 재시작해야 합니다."},
        {"CONFIG_DB_COMPLETE", "데이터베이스 구성이 성공적으로 완료되었습니다."},
        {"NO_MODIFICATION_WARNING", "구성이 설정되지 않아 데이터베이스가 갱신되지 않습니다. [확인] 단추를 눌러 다시 마법사로 돌아가십시오."},

        {"DBCA_PRODUCT_TITLE", "Database Configuration Assistant"},
        {"DBCA_INITIALIZE_MESSAGE", "초기화하는 중..."},

        {"DBCA_COPYRIGHT", "Copyright (c) {0}, {1}, Oracle and/or its affiliates. All rights reserved."},

        {"OPTION_TABLESPACE_NOT_FOUND", "데이터베이스 옵션 {0}에 대한 테이블스페이스를 찾을 수 없습니다. 데이터베이스에 이 옵션을 설치할 수 없습니다."},
        {"MANDATORY_TABLESPACE", "{0} 테이블스페이스를 제거할 수 없습니다. 이 테이블스페이스는 데이터베이스를 생성하는 데 필수입니다."},
        {"IMMUTABLE_TABLESPACE", "{0} 테이블스페이스의 이름을 바꿀 수 없습니다. 이 테이블스페이스는 데이터베이스를 생성하는 데 필수입니다."},
        {"INVALID_TABLESPACE_NAME", "부적합한 테이블스페이스 이름입니다."},
        {"INVALID_DATAFILE_NAME", "부적합한 데이터 파일 이름입니다."},
        {"INVALID_REDO_NAME", "부적합한 리두 그룹 이름입니다."},
        {"NO_OPTION_TABLESPACE_REMOVE", "{0} 테이블스페이스를 제거할 수 없습니다. 이 테이블스페이스는 데이터베이스 옵션 {1}을(를) 위한 것입니다. 이 데이터베이스 옵션의 선택을 해제해야만 테이블스페이스를 삭제할 수 있습니다."},
        {"REMOVE_OPTION_TABLESPACE", "데이터베이스 옵션 \"{0}\"의 선택을 해제했습니다. 이 데이터베이스 옵션과 연관된 \"{1}\" 테이블스페이스가 있습니다.\n이 테이블스페이스를 삭제하겠습니까?"},
        {"NEED_TEMP_TABLESPACE", "로컬에서 관리되는 데이터베이스에 대한 기본 임시 테이블스페이스를 제거할 수 없습니다."},
        {"COMPLETION_TEXT", "데이터베이스 생성이 완료되었습니다. 자세한 내용은 다음의 로그 파일에서 확인하십시오.\n {0}"},
        {"COMPLETION_INFO", "데이터베이스 정보:"},
        {"GDB_INFO", "전역 데이터베이스 이름:"},
        {"SID_INFO", "SID(시스템 식별자):"},
        {"SID_PREFIX_INFO", "SID(시스템 식별자) 접두어:"},
        {"ACT_PASS_INFO", "{0} 비밀번호:"},

        {"DB_NAME_LENGTH", "데이터베이스 이름은 1에서 30자 사이여야 합니다."},
        {"GDB_NAME_LENGTH", "전역 데이터베이스 이름은 128자를 초과할 수 없습니다."},
        {"DB_NAME_START_ALPHA", "부적합한 데이터베이스 이름입니다. 데이터베이스 이름은 문자로 시작해야 합니다."},
        {"DB_NAME_VALID_CHARS", "데이터베이스 이름이 부적합합니다. 데이터베이스 이름에는 영문자나 숫자, '_', '#' 또는 '$' 문자만 포함되어야 합니다."},
        {"DB_DOMAIN_LENGTH", "데이터베이스 도메인 이름은 0에서 128자 사이여야 합니다."},
        {"DB_DOMAIN_START_ALPHA", "부적합한 데이터베이스 도메인 이름입니다. 데이터베이스 도메인 이름은 문자로 시작해야 합니다."},
        {"DB_DOMAIN_VALID_CHARS", "부적합한 데이터베이스 도메인 이름입니다. 데이터베이스 도메인 이름은 문자, 숫자 또는 '.', '-', '_', '#' 또는 '$' 문자만 포함해야 합니다."},


        {"SID_LENGTH_NT", "SID 이름은 길이가 1에서 12자 사이인 영숫자여야 합니다."},
        {"CLUSTDB_SID_LENGTH_NT", "SID 접두어는 길이가 1에서 8자 사이인 영숫자여야 합니다."},
        {"SID_LENGTH_UNIX", "SID 이름은 길이가 1에서 12자 사이인 영숫자여야 합니다."},
        {"CLUSTDB_SID_LENGTH_UNIX", "SID 접두어는 길이가 1에서 8자 사이인 영숫자여야 합니다."},
        {"SID_LENGTH_VALID_CHARS", "SID 이름은 영숫자만 포함할 수 있습니다."},
        {"SID_NAME_START_ALPHA", "SID 이름은 문자로 시작해야 합니다."},



        {"NO_USER_NAME", "사용자 이름이 지정되지 않았습니다."},
        {"NO_PSWD", "비밀번호가 지정되지 않았습니다."},
        {"NO_SERVICE", "서비스 이름 또는 인스턴스 이름이 지정되지 않았습니다."},
        {"INVALID_CREDS", "사용자 이름, 비밀번호 및/또는 서비스 또는 인스턴스 이름이 정확하지 않을 수 있습니다."},

        {"INVALID_CREDS_OPS", "데이터베이스 접속을 실패했습니다. \"{0}\" 서비스가 리스너에 등록되어 있고, 사용자 이름 \"{1}\"이(가) SYSDBA 권한을 가지며, 비밀번호가 정확한지 확인한 다음 다시 시도하십시오."},
        {"NON_SYSDBA_USER", "지정된 사용자 \"{0}\"이(가) SYSDBA 권한을 가지고 있지 않습니다. SYSDBA 권한을 가진 사용자, 사용자 비밀번호 및 서비스를 다시 입력하여 다시 시도하십시오."},
        {"NOT_ALL_RQWD_PSWD_GIVEN", "모든 사용자에 대한 비밀번호를 지정하십시오."},
        {"FILE_DOES_NOT_EXIST", "지정된 파일 \"{0}\"이(가) 존재하지 않습니다. 기존 파일을 지정하십시오."},

        {"CANNOT_VERIFY", "다음으로 인해 비밀번호를 확인할 수 없습니다.\n {0}"},
        {"INVALID_PASSWORD", "사용자 \"{0}\"에 대한 비밀번호가 부적합합니다. 적합한 비밀번호를 지정하십시오."},

        {"PACKAGE_NOT_FOUND", "Oracle 데이터베이스가 제대로 작동하는 데 필요한 \"{0}\" 패키지가 누락되었습니다.\n데이터베이스 생성을 계속하기 전에 필요한 패키지를 설치하십시오."},

        {"INSUFF_DISK_SPACE_TO_CREATE_FRA", "지정된 빠른 복구 영역 위치에 사용 가능한 디스크 공간이 부족합니다. \"{1}\"에서 {0}MB만 사용할 수 있습니다. 계속하겠습니까?"},
        {"INSUFF_DISK_SPACE_TO_COPY_URL_JAR", "로컬 시스템에 원격 템플리트 데이터 파일 {0}을(를) 복사하기에 충분한 사용 가능 디스크 공간이 부족합니다."},
        {"INSUFFICIENT_DISK_SPACE", "데이터베이스 생성에 필요한 사용 가능한 디스크 공간이 부족합니다."},
        {"INSUFFICIENT_SPACE_BY_VOLUME", "{0}에 적어도 {1}KB 이상이 필요합니다. 현재 {2}KB만 사용할 수 있습니다."},
        {"INSUFFICIENT_SPACE_BY_DISKGROUP", "디스크 그룹 {0}에 적어도 {1}MB가 필요합니다. 현재 {2}MB만 사용할 수 있습니다."},
        {"CONTINUE_CONFIRM", "계속하겠습니까?"},
        {"ASK_MORE_SPACE", "사용 가능한 디스크 공간을 더 많이 할당하십시오."},
        {"ASK_MORE_DISKGROUP_SPACE", "선택된 디스크 그룹에 저장 영역을 더 추가하거나 데이터베이스를 생성할 수 있는 공간이 충분한 디스크 그룹을 선택하십시오."},
        {"REMOVE_DATAFILE_WARNING", "데이터 파일 \"{0}\"을(를) 제거하겠습니까?"},

        {"SELECT_ATLEAST_OPTION_BEFORE_FINISH", "[완료]를 누르기 전에 옵션을 선택하십시오."},
        {"TEMPLATE_DELETION_COMPLETE", "템플리트 \"{0}\" 삭제가 완료되었습니다."},
        {"DELETE_TEMPLATE_WARNING", "Database Configuration Assistant는 \"{0}\" 템플리트를 삭제합니다. 계속하겠습니까?"},

        {"CONTINUE_MESSAGE", "다른 작업을 수행하겠습니까?"},

        {"REDO_LOG_ERROR_MESSAGE", "저장 영역 페이지에서 두 개 이상의 새 리두 로그 그룹을 생성해야 합니다. 현재 새 리두 로그 그룹 수는 \"{0}\"개입니다."},
        {"RBS_ERROR_MESSAGE", "저장 영역 페이지에서 두 개 이상의 새 롤백 세그먼트를 생성해야 합니다. 현재 새 롤백 세그먼트 수는 \"{0}\"개입니다."},

        {"RBS_EXISTS", "롤백 세그먼트 \"{0}\"은(는) 클러스터 데이터베이스 \"{1}\"에 이미 있습니다. 계속하기 전에 저장 영역 페이지에서 롤백 세그먼트 이름을 변경하십시오."},
        {"NO_RBS_EXISTS", "현재 존재하는 롤백 세그먼트가 없습니다. 계속하기 전에 저장 영역 페이지에서 인스턴스당 네 개 이상의 롤백 세그먼트를 생성하십시오."},

        {"LOCAL_INSTANCE_NOT_RUNNING", "로컬 노드 인스턴스 \"{0}\"이(가) 실행되고 있지 않습니다. 인스턴스를 시작한 다음 [확인]을 눌러 계속하십시오."},
        {"LOCAL_INSTANCES_NOT_RUNNING", "로컬 노드 인스턴스 \"{0}\"이(가) 실행 중이 아닙니다. 계속하려면 인스턴스 중 하나를 시작한 후 [확인]을 누르십시오."},

        {"LISTENER_PORT_NOT_FOUND", "\"{0}\" 인스턴스와 연관된 리스너의 TCP/IP 포트 번호를 찾을 수 없습니다. \"{0}\" 인스턴스와 연관된 리스너에 대해 구성된 TCP/IP 포트가 있는지 확인하십시오."},
        {"OVERWRITE_WARNING", "데이터베이스 생성 시 다음 파일을 겹쳐씁니다. \n이러한 파일을 겹쳐쓰지 않도록 선택하려는 경우 [아니오]를 누르고 저장 영역 페이지의 파일 이름/위치를 변경하십시오. \n "},
        {"ORAC_CONFIG_NOT_SUPPORTED", "클러스터 데이터베이스 데이터 파일에 대해 클러스터화되지 않은 파일 시스템 파일을 사용할 수 없습니다. [저장 영역 페이지]에서 공유 원시 장치 이름을 가진 기본 데이터 파일 이름을 바꾸거나 원시 장치 설치를 포함하는 사전 설치 단계를 수행하고 DBCA를 재시작하십시오."},
        {"CONTROL_FILE_COUNT_INVALID", "클러스터 데이터베이스는 적어도 두 개 이상의 제어 파일을 필요로 합니다. 현재 제어 파일 수는 \"{0}\"개입니다."},
        {"UNDOTBS_COUNT_INVALID", "현재 구성의 클러스터 데이터베이스는 \"{0}\"개의 실행 취소 테이블스페이스를 필요로 합니다. 기존의 실행 취소 테이블스페이스 수는 \"{1}\"개입니다."},
        {"REDOLOG_COUNT_INVALID", "인스턴스 스레드 \"{0}\"은(는) 최소 \"{1}\"개의 리두 로그 그룹을 필요로 합니다. 기존의 리두 그룹 수는 \"{2}\"개입니다."},
        {"DBCA_RAW_CONFIG_NOT_SET", "환경 변수 DBCA_RAW_CONFIG가 설정되지 않았습니다. 원시 장치 이름을 포함하는 텍스트 파일의 전체 경로명을 <이름>=<값> 형식으로 설정하십시오."},
        {"DBCA_RAW_CONFIG_DOESNOT_EXIST", "DBCA_RAW_CONFIG 환경 변수가 존재하지 않는 \"{0}\" 파일로 설정되었습니다. DBCA_RAW_CONFIG를 원시 장치 이름을 포함하는 텍스트 파일의 전체 경로명으로 <이름>=<값> 형식에 맞게 설정하십시오."},
        {"CANNOT_READ_DBCA_RAW_CONFIG", "DBCA_RAW_CONFIG 환경 변수가 읽을 수 없는 \"{0}\" 파일로 설정되었습니다. \"{0}\" 파일에 대한 읽기 권한을 설정하십시오."},
        {"TEMPLATENAME_REQUIRED_MESSAGE", "템플리트 이름을 입력하십시오."},

        {"LISTENER_NOT_RUNNING", "DB Control로 데이터베이스를 구성하려면 하나 이상의 리스너가 실행 중이어야 합니다. 현재 실행 중인 리스너가 없습니다.\nDBCA가 리스너를 시작하도록 하고 데이터베이스 생성 및 DB Control 구성을 계속하겠습니까?"},

        {"DATAFILE_MAPPING_LOC_DOESNOT_EXIST", "데이터 파일 매핑이 존재하지 않는 \"{0}\" 파일로 설정되어 있습니다. <이름>=<값> 형식의 항목을 포함하는 텍스트 파일의 전체 경로명을 제공하십시오."},

        {"CANNOT_READ_DATATFILE_MAPPING_LOC", "데이터 파일 매핑이 읽을 수 없는 \"{0}\" 파일로 설정되어 있습니다. \"{0}\" 파일에 대한 읽기 권한을 설정하십시오."},

        {"MIN_SHARED_POOL", "적어도 {0}MB 이상의 공유 풀 크기가 권장됩니다."},
        {"MIN_SGA", "적어도 {0}MB의 SGA 크기가 권장됩니다."},
        {"MIN_MEMORY_TARGET", "{0}MB 이상의 메모리 대상 크기가 권장됩니다."},
        {"MIN_JAVA_POOL", "적어도 {0}MB 이상의 java 풀 크기가 권장됩니다."},
        {"MIN_BUFFER_CACHE",  "적어도 {0}MB 이상의 버퍼 캐시가 권장됩니다."},
        {"MIN_PGA", "적어도 {0}MB 이상의 PGA 크기가 권장됩니다."},
        {"INIT_PARAM_MIN_SIZE_ERROR",  "\"{0}\" 매개변수는 최소 {1}MB여야 합니다."},
        {"MIN_PARAM_REQUIREMENT_WARNING",  "다음 매개변수는 권장되는 최소 크기 요구 사항을 만족하지 않음:"},
        {"CONFIGURE_INSUFFICIENT_SGA_MSG",  "Database Configuration Assistant가 매개변수를 변경하도록 하겠습니까?"},
        {"INVALID_PATH",  "파일 경로 {0}이(가) 부적합합니다. 권한을 확인하십시오."},
        {"MIN_PERCENTAGE_ERROR",  "최소 {0}MB(총 물리적 메모리의 {1}%)가 필요합니다. 백분율을 최소로 설정해야 합니다."},
        {"VALIDATE_MEMORY_WARNING",  "Oracle을 위한 총 메모리({0}MB)는 현재 사용 가능한 물리적 메모리({1}MB)보다 커야 합니다. 가상 메모리에서 Oracle이 실행되거나 메모리 부족 오류가 발생할 수 있습니다. 계속하겠습니까?"},
        {"NOT_ENOUGH_SHMDEV_WARNING",  "자동 메모리 관리를 사용하려면 \"{0}\"에서 {1}MB를 사용할 수 있어야 합니다. \"{0}\"에서 현재 사용할 수 있는 공간은 {2}MB뿐입니다. 자동 메모리 관리를 사용하려면 /dev/shm에서 공간을 어느 정도 확보하거나 Oracle에 할당된 메모리를 줄여야 합니다."},

        {"DATAFILE_CHOICE_WARNING",  "데이터베이스 데이터 파일에 대해 원시 장치 또는 파일 시스템 파일을 사용할 수 있는 선택 항목이 있습니다. 계속하려면 다음 선택 항목 중 하나를 선택하십시오."},
        {"DATAFILE_CHOICE_WARNING_RAC",  "데이터베이스 데이터 파일에 대해 원시 장치 또는 클러스터 파일 시스템 파일을 사용할 수 있는 선택 항목이 있습니다. 계속하려면 다음 선택 항목 중 하나를 선택하십시오."},
        {"DBCA_OPERATION_WARNING",  "클러스터 데이터베이스 \"{1}\"에서 \"{0}\" 작업을 수행 중인 다른 DBCA 세션이 있습니다. 해당 작업의 완료를 기다리거나 다른 클러스터 데이터베이스를 선택하여 \"{2}\" 작업을 수행하십시오."},
        {"RAW_DATAFILE_EXISTS",  "데이터 파일 \"{0}\"은(는) 이미 클러스터 데이터베이스 \"{1}\"의 일부이므로 실행 취소 테이블스페이스에 대해 다른 원시 장치를 지정하십시오."},
        {"RAW_REDO_LOGFILE_EXISTS",  "리두 로그 파일 \"{0}\"은(는) 이미 클러스터 데이터베이스 \"{1}\"의 일부이므로 리두 로그 파일에 대해 다른 원시 장치를 지정하십시오."},
        {"REDO_GROUP_EXISTS",  "리두 그룹 번호 \"{0}\"은(는) 클러스터 데이터베이스 \"{1}\"에 이미 있습니다. 그룹 번호를 다른 값으로 변경하십시오."},

        {"SERVICES_CONFIG_COMPLETE", "서비스 구성이 성공적으로 완료되었습니다."},
        {"NOT_ABLE_TO_GET_ALL_REDO_LOG_NAMES", "기존 리두 로그 그룹을 검색할 수 없습니다."},
        {"CONFIRM_ACT_PASS_INFO", "{0} 비밀번호 확인:"},
        {"PWD_INVALID_ERROR", "누락되었거나 부적합한 비밀번호입니다."},
        {"SAME_PWD_MATCH_ERROR", "입력한 비밀번호가 일치하지 않습니다."},
        {"PWD_MATCH_ERROR", "{0}에 대해 입력한 비밀번호가 일치하지 않습니다."},
        {"PWD_DEFAULT_ERROR", "{0}에 대한 새 비밀번호는 기본 비밀번호({1})와 동일할 수 없습니다."},
        {"NO_DATAFILE_SYMLINK", "계속하기 전에 공유 디스크에 원시 분할 영역을 생성하고 이 분할 영역에 대해 \"{0}\"(이)라는 심볼 링크를 생성하십시오."},
        {"NO_DATAFILE_RAWDEVICE", "계속하기 전에 {0}=raw_device_name(여기서 raw_device_name은 \"{0}\" 테이블스페이스에 대한 원시 장치 데이터 파일 이름임)과 같은 항목을 포함하는 텍스트 파일을 생성하고, DBCA_RAW_CONFIG 환경 변수를 텍스트 파일의 절대 경로명으로 설정하십시오."},
        {"LOCAL_INSTANCE_NULL", "관리자 관리 데이터베이스 {1}에서 \"{0}\" 작업을 수행하려면 로컬 노드에 구성된 인스턴스가 필요합니다. 로컬 노드 \"{2}\"에 구성된 인스턴스가 없습니다."},
        {"INVALID_VALUE", "{0}에 대해 적합한 값을 입력하십시오."},
        {"DISK_LIST_USAGE", "콤마로 구분된 데이터베이스 영역 디스크 그룹용 디스크 목록"},
        {"DISK_GROUP_NAME_USAGE", "데이터베이스 영역 디스크 그룹 이름"},
        {"RECOVERY_DISK_LIST_USAGE", "콤마로 구분된 복구 영역 디스크 그룹용 디스크 목록"},
        {"RECOVERY_DISK_GROUP_NAME_USAGE", "복구 영역 디스크 그룹 이름"},
        {"DISK_STRING_USAGE", "ASM에 의해 사용될 디스크 검색 경로"},
        {"GENERATE_SCRIPTS_COMMAND", "다음 매개변수를 지정하여 데이터베이스 생성을 위한 스크립트 생성:"},
        {"INVALID_OSM_COMMANDLINE", "ASM에 의해 사용될 디스크 목록을 제공해야 합니다."},
        {"OSM_DG_MINIMUM_DISKS", "보통의 중복성을 가진 디스크 그룹을 생성하려면 적어도 두 개의 상이한 실패 그룹 디스크가 필요합니다."},
        {"OSM_DG_MINIMUM_DISKS_HIGH", "높은 중복성을 가진 디스크 그룹을 생성하려면 적어도 세 개의 상이한 실패 그룹 디스크가 필요합니다."},
        {"OSM_DG_MINIMUM_DISKS_EXTERNAL", "외부 중복성을 가진 디스크 그룹을 생성하려면 적어도 하나의 디스크가 필요합니다."},
        {"OSM_INVALID_DG_NAME", "부적합한 DiskGroup 이름입니다. DiskGroup 이름은 길이가 1에서 30자 사이인 문자여야 합니다. 이름은 문자로 시작하고 문자, 숫자 또는 '_', '#', 또는 '$' 문자만을 포함해야 합니다."},
        {"OSM_DG_ADD_DISKS_MESG", "디스크 그룹에 추가할 디스크를 하나 이상 선택하십시오."},
        {"OSM_DG_MINIMUM_DGS", "적어도 하나의 디스크 그룹을 선택해야 합니다."},
        {"OSM_DG_CREATE_AND_SELECT", "적어도 하나의 디스크 그룹을 생성하고 선택해야 합니다."},
        {"DG_NOT_MOUNTED", "선택한 디스크 그룹 \"{0}\"이(가) 마운트되지 않았습니다."},
        {"OSM_NOT_RUNNING_DBCREATE", "DBCA는 이 노드에 구성된 ASM 인스턴스를 시작할 수 없습니다. ASM을 사용하여 데이터베이스 생성을 계속하려면 ASM 인스턴스를 작동 및 실행해야 합니다. 이 노드에 ASM 인스턴스를 재생성하겠습니까?"},
        {"OSM_NOT_RUNNING_DGCONFIG", "DBCA는 이 노드에 구성된 ASM 인스턴스를 시작할 수 없습니다. ASM 디스크 그룹 관리를 계속하려면 ASM 인스턴스를 작동 및 실행해야 합니다. 이 노드에 ASM 인스턴스를 재생성하겠습니까?"},
        {"OSM_NOT_RUNNING_REMOTE_DBCREATE", "DBCA는 " + "선택한 원격 노드에서 하나 이상의 인스턴스를 시작할 수 없습니다. 이러한 인스턴스를 재생성하려면 수동 개입이 필요합니다. 계속하도록 선택하면 ASM이 실행되고 있지 않은 노드의 데이터베이스 인스턴스를 시작할 수 없습니다. 데이터베이스 생성을 계속하겠습니까?"},
        {"OSM_NOT_RUNNING_REMOTE_DGCONFIG", "DBCA는 {0} 노드의 ASM 인스턴스를 시작할 수 없습니다. 이러한 인스턴스를 재생성하려면 수동 개입이 필요합니다. 계속하도록 선택하면 시작되지 않은 원격 ASM 인스턴스에서 ASM 디스크 그룹이 마운트되지 않습니다. ASM 디스크 그룹 관리를 계속하겠습니까?"},
        {"OSM_REMOTE_START_ERROR", "{0} 노드의 ASM 인스턴스를 시작하는 중 오류 발생: {1}"},
        {"OSM_INVALID_CREDENTIALS", "제공된 ASM SYSDBA 비밀번호가 부적합합니다."},
        {"OSM_REMOTE_CONNECT_ERROR", "{0} 노드의 ASM 인스턴스에 접속하는 중 오류 발생: {1}"},


        {"LOCAL_ASM_SI_DBCREATE", "로컬 노드에 구성된 ASM 인스턴스는 단일 인스턴스 ASM입니다. 이 ASM 인스턴스를 사용하여 단일 인스턴스 데이터베이스를 생성하려면 DBCA를 재시작하고 단일 인스턴스 데이터베이스 옵션을 선택하십시오. 이 ASM 인스턴스를 사용하여 RAC 데이터베이스를 생성하려면 먼저 RAC ASM으로 변환하십시오."},
        {"LOCAL_ASM_SI_DGCONFIG", "로컬 노드에 구성된 ASM 인스턴스는 단일 인스턴스 ASM입니다. 이 인스턴스를 단일 인스턴스 ASM으로 관리하려면 DBCA를 재시작하고 단일 인스턴스 데이터베이스 옵션을 선택하십시오. 이 인스턴스를 RAC ASM으로 관리하려면 먼저 RAC ASM으로 변환하십시오."},
        {"NO_LOCAL_ASM_PRESENT_DGCONFIG", "DBCA는 로컬 노드에 구성된 ASM 인스턴스가 없지만, 선택한 하나 이상의 원격 노드에 생성된 다른 RAC-ASM 인스턴스가 있음을 감지했습니다. ASM 디스크 그룹을 관리하려면 이미 ASM이 구성되어 있는 {0} 노드 중 하나에서 DBCA를 실행하십시오."},
        {"NO_LOCAL_ASM_PRESENT_DBCREATE", "DBCA는 로컬 노드에 구성된 ASM 인스턴스가 없지만, 선택한 하나 이상의 원격 노드에 생성된 다른 RAC-ASM 인스턴스가 있음을 감지했습니다. ASM을 사용하여 데이터베이스를 생성하려면 이미 ASM이 구성되어 있는 {0} 노드 중 하나에서 DBCA를 실행하십시오."},
        {"DB_RECOVERY_DESTINATION", "복구 대상 \"{0}\"은(는) 데이터 파일 대상 \"{1}\"과(와) 동일할 수 없습니다. 복구 대상에 대해 다른 디렉토리 이름을 입력하십시오."},
        {"INSUFFICIENT_SPACE_ON_RECOVERY_DEST", "빠른 복구 영역 크기 \"{0}\"은(는) 복구 대상 \"{2}\" 디렉토리의 사용 가능한 디스크 공간 \"{1}\"보다 큽니다."},
        {"DB_RECOVERY_DESTINATION_SIZE", "빠른 복구 영역 크기 \"{0}\"은(는) 데이터베이스 크기의 두 배 이상이어야 합니다."},
        {"DUPLICATE_ONLINE_LOG_DESTINATIONS", "온라인 리두 로그 대상은 고유해야 합니다. 중복 대상 \"{0}\"."},
        {"SELECT_SYSTEM_TABLESPACE", "오라클은 SYSTEM 테이블스페이스에 사용자 관련 데이터를 넣지 말 것을 권장합니다. SYSTEM을 선택하겠습니까?"},
        {"INVALID_OBFUSCATED_PASSWORDS", "비밀번호가 쉬워서 쉽게 알아낼 수 있습니다."},
        {"RUN_SCRIPT_FROM_NODE1", "\"{0}\" 노드에서 이 스크립트를 실행하십시오."},
        {"RUN_SCRIPT_FROM_NODE2", "아직 실행하지 않은 경우 \"{1}\" 노드에서 \"{0}\" 스크립트를 실행하십시오."},
        {"EM_CONFIG_FAILURE", "Enterprise Manager 구성 실패 원인 -"},
        {"EMCA_SCRIPT_SUGGESTION", "나중에 {0} 스크립트를 수동으로 실행하여 Enterprise Manager로 이 데이터베이스 구성을 재시도할 수 있습니다."},
        {"INVALID_SMTP", "부적합하거나 누락된 SMTP 서버입니다. 적합한 SMTP 서버를 입력하십시오."},
        {"INVALID_EMAIL", "부적합하거나 누락된 전자 메일 주소입니다. 적합한 전자 메일 주소를 입력하십시오."},
        {"DISABLE_BACKUP_QUESTION", "데이터베이스의 자동 일 단위 백업을 사용으로 설정했지만 빠른 복구 영역을 지정하지 않았습니다."},
        {"DISABLE_BACKUP_QUESTION2", "자동 일 단위 백업을 사용 안함으로 설정하겠습니까?"},
        {"DISABLE_EM_QUESTION", "Enterprise Manager를 사용하여 데이터베이스를 로컬에서 관리하도록 선택했지만 Enterprise Manager 저장소 스키마를 추가하도록 선택하지 않았습니다."},
        {"DISABLE_EM_QUESTION2", "로컬 관리를 사용 안함으로 설정하겠습니까?"},
        {"NO_ARCHIVE_DEST_SET", "아카이브가 사용으로 설정되고 빠른 복구 영역이 지정되지 않은 경우 [아카이브 모드 매개변수 편집] 대화상자에서 하나 이상의 아카이브 로그 대상을 설정해야 합니다."},
        {"INVALID_SPFILE_LOCATION", "서버 매개변수 파일 {0} 위치가 부적합합니다. {1}"},
        {"SPFILE_USE_INIT_PAGE", "\"모든 초기화 매개변수\" 페이지에서 적합한 spfile 이름을 전체 경로와 함께 입력하십시오."},
        {"SPFILE_ALREADY_EXISTS", "서버 매개변수 파일 \"{0}\"이(가) 존재합니다.\n이 파일을 겹쳐쓰겠습니까?"},
        {"SET_DBNK_CACHE_SIZE", "테이블스페이스 \"{0}\" 블록 크기 {1}이(가) 구성된 블록 크기와 일치하지 않습니다. 모든 초기화 매개변수 페이지에서 \"{2}\" 매개변수를 설정하십시오."},
        {"PERCENT_PROGRESS", "{0} 완료"},
        {"SHMMAX_VALIDATE", "SGA 크기는 최대 공유 메모리 세그먼트 크기({0})를 초과할 수 없습니다. 운영 체제 커널 매개변수를 구성하려면 Oracle 설치 설명서를 참조하십시오."},
        {"ORA_BASE_IS_NOT_WRITABLE", "Oracle Base 디렉토리가 존재하지 않거나 일부 노드에서 쓰기가 가능하도록 설정되어 있지 않습니다. 계속하려면 디렉토리를 생성하고 모든 노드에서 쓰기가 가능하도록 설정하십시오."},
        {"ASM_NOT_REGISTERED_WITH_LISTENER_ERROR", "ASM 인스턴스에 접속하는 데 적합한 리스너를 찾을 수 없습니다. Oracle 홈 \"{0}\"에서 리스너를 구성하십시오. 계속하려면 리스너를 생성하고 ASM 인스턴스를 새 리스너에 등록해야 합니다."},
        {"ASM_NOT_REGISTERED_WITH_LISTENER_CREATE", "ASM 인스턴스에 접속하는 데 적합한 리스너를 찾을 수 없습니다. 리스너 생성을 계속하겠습니까?"},
        {"ASM_LISTENER_REGISTER_FAILED", "리스너를 생성할 수 없습니다. 계속하려면 리스너가 필요합니다."},

        {"DELETE_ASM_COMMAND", "ASM 인스턴스 삭제:"},
        {"DELETE_ASM_NODE_LIST", "RAC ASM 인스턴스를 제거해야 할 노드 이름"},

        {"HA_NOT_CONFIGURED", "그리드 기반 구조 홈이 설치되었지만 구성되어 있지 않습니다. 생성된 데이터베이스가 Oracle Restart에 등록되지 않습니다. 계속하겠습니까?"},
        {"HA_NOT_RUNNING", "Oracle Restart가 그리드 기반 구조 홈에서 실행 중이 아닙니다. 생성된 데이터베이스가 Oracle Restart에 등록되지 않습니다. 계속하겠습니까?"},
        {"HA_NOT_CURRENT_VERSION", "계속하면 생성된 데이터베이스가 Oracle Restart에 등록되지 않습니다."},
        {"SERVER_POOL_ALREADY_EXIST", "서버 풀 \"{0}\"이(가) 존재합니다. 서버 풀에 대해 다른 이름을 지정하거나 기존 서버 풀 목록에서 선택하십시오."},
        {"CARDINALITY_ONLY_NUMBERS_ALLOWED", "기수에는 숫자 값만 입력하십시오."},
        {"CARDINALITY_LESS_THEN_ONE", "기수는 1보다 작을 수 없습니다."},
        {"INVALID_SP_NAME", "서버 풀 이름은 비워 둘 수 없습니다."},
        {"CARDINALITY_IS_MORE", "지정된 기수가 클러스터의 서버 수를 초과합니다."},
        {"DB_CAN_NOT_COME_UP", " 데이터베이스 인스턴스는 사용 가능한 서버에서만 작동할 수 있습니다."},

        {"SP_NAME_VALID_CHAR", "부적합한 서버 풀 이름입니다. 서버 풀 이름은 문자 또는 숫자만 포함해야 합니다."},

        {"DEFAULT_LSNR_NOT_COFG", "기본 리스너 \"LISTENER\"가 그리드 기반 구조 홈에 구성되어 있지 않습니다. NetCA를 사용하여 기본 리스너를 구성하고 DBCA를 재실행하십시오."},
        {"DEFAULT_LSNR_NOT_RUNNING_ON_NODES", "기본 리스너가 {0} 노드에서 실행 중이 아닙니다. 이러한 노드에서 \"{1}\" 데이터베이스에 액세스할 수 없습니다. 계속하겠습니까?"},


        {"INSTANCE_OPERATION_NOT_ALLOWED", "정책 관리 데이터베이스에 허용되지 않는 인스턴스 작업입니다."},
        {"SCAN_LSNR_NOT_COFG", "스캔 리스너가 Oracle Grid Infrastructure 홈에 구성되어 있지 않습니다. 데이터베이스를 생성하려면 스캔 리스너를 구성해야 합니다."},
        {"SELSECT_SERVERPOOL", "계속하려면 서버 풀을 선택하십시오."},
        {"DB_CENTRIC_SERVER_NOT_AVAILABLE", "선택한 서버 {0}은(는) 다른 서버 풀의 일부여서 다른 데이터베이스를 호스팅하고 있을 수 있습니다. 이러한 서버를 선택하면 이 데이터베이스 생성 과정에서 다른 서버 풀로부터 서버를 빼앗을 수 있습니다. 계속하겠습니까?"},
        {"SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_CREATE", "이 서버 풀에 할당하는 데 사용할 수 있는 서버가 부족합니다. 데이터베이스 인스턴스가 지정된 기수에서 작동하지 않을 수 있습니다. 계속하겠습니까?"},
        {"SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_ALLOCATE", "선택한 서버 풀에 지정된 서버가 없습니다. 데이터베이스 인스턴스가 생성 후에 작동하지 않을 수 있습니다. 계속하겠습니까?"},

        {"CRSADMIN_ROLE_REQ", "서버 풀을 생성하려면 CRSAdmin 권한이 있어야 합니다."},
        {"SP_AS_DBNAME_EXIST", "관리자 관리 데이터베이스 구성에서는 데이터베이스 이름과 동일한 이름으로 서버 풀을 생성해야 합니다.\n 이미 \"{0}\" 이름을 사용하는 기존 서버 풀이 있습니다. 다른 데이터베이스 이름을 선택하십시오."},

        {"PATH_NOT_WRITABLE",  "\"{0}\"은(는) 쓰기 가능 디렉토리 위치가 아닙니다."},
        {"NODE_NOT_ACCESSIBLE",  "클러스터 노드 {0}에 액세스할 수 없습니다. ssh/rsh를 사용하여 이러한 노드에 액세스할 수 있으며 이러한 노드에서 Oracle Grid Infrastructure가 실행되고 있는지 확인하십시오. 데이터베이스 인스턴스가 이러한 노드에서 시작되지 않을 수 있습니다. 계속하겠습니까?"},

        {"SID_NOT_UNIQUE",      "지정된 데이터베이스 이름 \"{0}\"이(가) 기존 클러스터 데이터베이스 \"{1}\"과(와) 충돌합니다. 데이터베이스 이름의 처음 8자는 정책 관리 데이터베이스에 대한 인스턴스 이름을 생성하는 데 사용되므로 고유해야 합니다."},

        {"ACFS_WARNING",  "선택된 위치 \"{0}\"은(는) ACFS(ASM 클러스터 파일 시스템)에 있습니다. Oracle은 데이터베이스 파일에 대해 ACFS를 사용하지 않을 것을 권장합니다. 데이터베이스 성능을 최적화하려면 데이터베이스 저장 영역에 대해 바로 기본 ASM 디스크 그룹을 사용하는 것이 좋습니다. 계속하겠습니까?"},
        {"ACFS_ERROR",  "선택된 위치 \"{0}\"은(는) ACFS(ASM 클러스터 파일 시스템)에 있습니다. ACFS 위치는 클러스터 데이터베이스에 대한 공유 저장 영역으로 허용되지 않습니다. ASM 디스크 그룹 또는 다른 지원되는 공유 저장 영역 위치를 지정해야 합니다."},
        {"ACFS_DEPENDANCY_ERROR", "파일 시스템 위치 \"{0}\"은(는) ASM 클러스터 파일 시스템이며 Clusterware에 등록되지 않았습니다. 이 파일 시스템을 리소스로 등록하려면 Oracle 그리드 기반 구조 홈에서 \"srvctl add filesystem\" 명령을 사용하십시오."},
        {"INST_EXIST",                    "이름이 \"{0}\"인 다른 인스턴스가 \"{1}\" 노드에 존재합니다."},
        {"FRA_SIZE_WARNING", "지정된 빠른 복구 영역 크기 \"{0} {1}\"이(가) 권장되는 값보다 작습니다. 빠른 복구 영역 크기는 데이터베이스 크기 \"{2} {3}\"의 두 배 이상이어야 합니다. 계속하겠습니까?"},
        {"SP_DOES_NOT_EXIST",            "서버 풀 {0}이(가) 존재하지 않습니다."},
         {"DV_BLOCK_SIZE_CHECK",            "2048의 데이터베이스 블록 크기는 Database Vault에 사용할 수 없습니다. Database Vault의 최소 블록 크기는 4096 이상입니다."},

        {"ADMIN_MGD_INSUFFICIANT_SERVER", "선택한 서버 {0}은(는) 다음 리소스를 호스팅 중인 다른 서버 풀의 일부입니다. 이러한 서버를 사용하여 관리자 관리 데이터베이스를 생성하면 기존 서버 풀의 서버를 빼앗아서 아래 나열된 리소스가 정지됩니다."},
        {"POLICY_MGD_SP_CREATE_MSG", "이 서버 풀에 할당하는 데 사용할 수 있는 서버가 부족합니다. 지정된 기수로 서버 풀을 생성하려면 다음 리소스를 정지하고 서버를 여유 공간 서버 풀에 재배치해야 합니다."},
        {"POLICY_MGD_SP_CREATE_CNFRM", "필요한 서버를 재배치하지 않고 작업을 계속하면 데이터베이스 인스턴스가 지정된 기수로 작동하지 않을 수 있습니다."},
        {"POLICY_SP_CREATE_WARNING", "새 서버 풀을 생성하면 다음 리소스에 영향을 줄 수 있습니다."},

         {"POLICY_DB_OMF_WARN", "Oracle은 정책 관리 데이터베이스를 생성할 때 OMF(Oracle Managed Files)를 사용할 것을 권장합니다. OMF를 사용할 경우, 데이터베이스 서버 풀 기수가 증가하면 데이터베이스가 필요한 리두 로그 그룹과 실행 취소 테이블스페이스를 동적으로 생성합니다. OMF를 사용하지 않을 경우, 데이터베이스 서버 풀 기수를 늘리기 전에 추가 리두 로그 그룹과 실행 취소 테이블스페이스를 수동으로 추가해야 합니다."},
        {"CARDILALITY_LESS_THAN_ONE", "선택한 서버 풀의 기수가 2 미만입니다.\n"},

        {"POLICY_DB_INST_FAIL_WARN", "인스턴스 오류로부터 데이터베이스를 보호하려면 서버 풀 기수가 2 이상이어야 합니다.\n"},
        {"ADMIN_DB_INST_FAIL_WARN", "데이터베이스 생성을 위해 선택한 노드가 한 개뿐입니다.\n노드 또는 인스턴스 오류로부터 데이터베이스를 보호하려면 노드를 두 개 이상 선택해야 합니다.\n"},
        {"INST_MGMT_NOT_POSSIBLE",                    "RAC One Node 데이터베이스에는 인스턴스 관리가 허용되지 않습니다."},

        {"RAC_ONE_SERV_NAME_USAGE",                    "RAC One Node 데이터베이스에 대해 생성할 서비스의 서비스 이름입니다."},
        {"SERV_NAME_NOT_VALID",                    "지정된 서비스 이름이 부적합합니다."},
        {"SERV_NAME_START_ALPHA",                    "부적합한 서비스 이름입니다. 서비스 이름은 영문자로 시작해야 합니다."},
        {"CANNOT_DELETE_ONLY_PREFERRED_INSTANCE",        "선택한 인스턴스는 다음 서비스 ''{0}''에 선호 인스턴스로만 포함되기 때문에 삭제할 수 없습니다. 서비스를 수정하고 다시 시도하십시오."}

        };

    /**
     * Overrides the one abstract method of ListResourceBundle, which supplies the table that all
     * lookups in this bundle are built from.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static table itself rather than building a new array on each call. The base
        // class reads it while building its lookup map and then answers every later getString call
        // from that map.
        return contents;
    }
}

/*
 * Supplies the Brazilian Portuguese text of the upgrade assistant's user interface as a table of
 * key and value pairs. The class hands that table to the ListResourceBundle machinery, which looks
 * values up by key. The keys cover page titles, descriptions, button labels, status messages and
 * warnings. Some values carry positional slots such as {0} and {1}, which a caller fills in. The
 * table is static and final, so every instance shares it, and there is no call order to follow
 * beyond normal resource-bundle loading.
 */
package oracle.sysman.assistants.dbma.ui;

import java.util.ListResourceBundle;

/**
 * Following the ResourceBundle naming rule, a StringList base name with the pt_BR suffix lets
 * ResourceBundle.getBundle pick this class for a Brazilian Portuguese locale. Keys are matched by
 * exact, case-sensitive String equality, so "Yes" and "YES_LABEL" are separate entries, although
 * both yield "Sim". Values come back exactly as stored, with no trimming. For example,
 * getString("OK") returns "   OK   ", eight characters with three spaces on each side. Renaming a
 * key here without changing the code that looks it up would break that lookup.
 */
public class StringList_pt_BR extends ListResourceBundle 
{
  /**
   * Returns the static contents array itself rather than a copy, so every call hands out the same
   * instance. ListResourceBundle reads the pairs from this array to build its key-to-value lookup.
   * That is why each row must stay a two-element pair of a String key and its value. Adding a row
   * here is enough to make a new key available, and there is no separate registration step.
   */
  public Object[][] getContents ()
  { return contents;   }

  final static Object[][] contents = 
  {

         { "DBMA_TITLE" , "Assistente de Upgrade de Bancos de Dados" } ,
         { "WELCOME_TITLE" , "Bem-vindo" } ,
         { "WELCOME_MESSAGE" ,
              "O Assistente de Upgrade de Bancos de Dados (DBUA) "+
              "o conduz interativamente durante "+
              "o processo de upgrade do seu banco de dados "+
              "para o Oracle Database 11g Release 2 (11.2).\n\n"+
              "Ele pode ser usado para fazer upgrade de "+
              "releases principais do Oracle9i Release 9.2.0 e "+
              "superior para o Oracle11g Release " +
              "2 (11.2), assim como aplicar novos "+
              "conjuntos de patch. Al\u00e9m disso, o DBUA "+
              "pode ser usado para fazer upgrade de "+
              "bancos de dados criados usando qualquer edi\u00e7\u00e3o do "+
              "software Oracle Database, incluindo "+
              "os bancos de dados Express Edition (XE)." } ,
         { "WELCOME_AGAIN" , "N\u00e3o exibir esta p\u00e1gina novamente" } ,
        {"SKIP_WELCOME", "Este arquivo indica a presen\u00e7a da Tela Bem-vindo"},
         { "DATABASEPAGE_TITLE" , "Selecionar Banco de Dados" } ,
         {"RECOVERYDIAG_PAGE_TITLE", "Locais de Recupera\u00e7\u00e3o e Diagn\u00f3stico"} ,
         { "DATABASES_AVAILABLE" , 
           "Selecione o banco de dados que voc\u00ea deseja fazer "+
           "upgrade." } ,
         { "DATABASE_LABEL" , "Bancos de Dados Dispon\u00edveis:" } ,
         { "ORATAB_FILE_LOCATION" , 
           " Se n\u00e3o encontrar o banco de dados desejado, "+
           "verifique se existe uma entrada com o nome do banco de dados "+
           "no arquivo {0}." } ,
         { "SYSDBA_TITLE" , "Usu\u00e1rio SYSDBA" } ,
         { "SYSDBA_PARA" , 
           "Voc\u00ea n\u00e3o tem autentica\u00e7\u00e3o "+
           "do sistema operacional. Especifique um usu\u00e1rio com "+
           "privil\u00e9gios de "+
           "SYSDBA." } ,
         { "SYSDBA_USERNAME" , "Nome do usu\u00e1rio:" } ,
         { "ARCHIVE_ON_WARNING",
            "Desativar o log de arquivamento e flashback durante o processo " +
            "de upgrade reduz o tempo e o espa\u00e7o em disco necess\u00e1rio para o upgrade. "+
            "Se voc\u00ea decidir deixar o modo de arquivamento e log de flashback "+
            "ativado, verifique se h\u00e1 espa\u00e7o em disco suficiente nos locais de log de arquivamento e flashback.\n\n"+
            "Deseja continuar?"
         },
         { "ARCHIVE_ON_WARNING_NO_FRA",
                    "Desativar o log de arquivamento durante o processo "+
                    "de upgrade reduz o tempo e o espa\u00e7o em disco necess\u00e1rio para o upgrade. "+
                    "Se voc\u00ea decidir deixar o modo de log de arquivamento ativado, "+
                    "verifique se h\u00e1 espa\u00e7o em disco suficiente nos locais de log de arquivamento.\n\n "+
                    "Deseja continuar?"
         },
         { "SYSDBA_PASSWORD" , "Senha:" } ,
         { "DATABASENAME_TITLE" , "Nome do Banco de Dados" } ,
         { "DATABASE_SELECTION" , "Selecionar" } ,
         { "DATABASE_SID_LABEL" , "Banco de Dados" } ,
         { "VERSION_LABEL" , "Vers\u00e3o" } ,
         { "DATABASE_HOME_LABEL" , "Oracle Home" } ,
         { "UPGRADE_OPTIONS_TITLE" , "Op\u00e7\u00f5es de Upgrade" } ,
         { "USERNAME" , "Nome do usu\u00e1rio" } ,
         { "PASSWORD" , "Senha" } ,
         { "USER_INFO_MSG" , "Verificando senha(s). Aguarde..." } ,
         { "ORACLE_ALERT_TITLE" , "Assistente de Upgrade de Bancos "+
                           "de Dados" } ,
         { "ORACLE_ALERT_TITLE_ERROR" , "Assistente de Upgrade de "+
                           "Banco de Dados: "+
                           "Erro" } ,
         { "DB_INFO_MSG" , 
           "Obtendo informa\u00e7\u00f5es do banco de dados. "+
           "Aguarde..." } ,
         { "DB_SPACE_INFO_MSG" , 
           "Verificando espa\u00e7o em disco adequado. Aguarde..." } ,
         { "ASM_INFO_MSG" , 
           "Obtendo informa\u00e7\u00f5es do ASM. "+
           "Aguarde..." } ,
         { "VALIDATION_MSG" , "Validando sele\u00e7\u00f5es. Aguarde..." } ,
         { "BACKUP_PAGE_TITLE" , "Backup" } ,
         { "BACKUP_PARA1" , "A Oracle recomenda expressamente que voc\u00ea fa\u00e7a "+
           "backup do seu banco de dados antes de come\u00e7ar a fazer upgrade. "+
           "Se ocorrerem erros durante o upgrade, talvez voc\u00ea precise "+
           "restaurar o banco de dados usando o backup." } ,
         { "BACKUP_PARA2" , "Gostaria de efetuar o backup do banco de dados?" } ,
         { "BACKUP_CHOICE1" , "Fazer backup do banco de dados" } ,
         { "BACKUP_CHOICE2" , 
           "Desejo usar esta ferramenta para "+
           "fazer backup do banco de dados." } ,
         { "BACKUP_PARA3" , 
           "Se voc\u00ea selecionar esta op\u00e7\u00e3o, o Assistente de "+
           "Upgrade de Bancos de Dados executar\u00e1 um backup off-line do banco de dados. "+
           "Um script ser\u00e1 criado para restaurar o banco de dados. "+
           "Todos os arquivos ser\u00e3o colocados no diret\u00f3rio de backup "+
           "especificado." } ,
         { "BACKUP_DIRECTORY_LABEL" , "Diret\u00f3rio de Backup:" } ,
         { "BACKUP_DIALOG_MSG" , 
           "Selecione um diret\u00f3rio de backup:" } ,
         { "DIRECTORY_INVALID" , 
           "Voc\u00ea informou uma localiza\u00e7\u00e3o inv\u00e1lida "+
           "para o backup." } ,
         { "DIRECTORY_EXISTS" , "O diret\u00f3rio de backup j\u00e1 existe. "+
           "Deseja continuar?" } ,
         { "BROWSE_BTN", "Procurar ..." } ,
         { "TZUPGRD_PARA1" , "A Oracle recomenda fazer upgrade dos "+
           "dados da vers\u00e3o do fuso hor\u00e1rio e de TIMESTAMP WITH TIME ZONE do "+
           "banco de dados. A Oracle tratar\u00e1 dos erros sem\u00e2nticos "+
           "automaticamente. Se o erro ocorrer "+
           "durante o upgrade do fuso hor\u00e1rio, pode ser necess\u00e1rio "+
           "restaurar o banco de dados do backup." } ,
         { "TZUPGRD_CHOICE1" , 
           "Upgrade dos Dados da Vers\u00e3o do Fuso Hor\u00e1rio e de "+
           "TIMESTAMP WITH TIME ZONE" } ,
         { "CANCEL" , "Cancelar" } ,
         { "OK" , "   OK   " } ,
         { "Ignore" , "Ignorar" } ,
         { "Abort" , "Abortar" } ,
         { "Yes" , "Sim" } ,
         { "No" , "N\u00e3o" } ,
         { "Help" , "Ajuda" } ,
         { "RESULT_PAGE_TITLE" , 
           "Assistente de Upgrade de Banco de Dados: "+
           "Resultados do Upgrade" } ,
         { "RESULTS_GROUP" , "Resultados do Upgrade" } ,
         { "USER_ACCONT_CONFIG" , 
           "Todos os novos usu\u00e1rios adicionados ao banco de dados "+
           "como parte do upgrade foram bloqueados e as senhas expiraram. "+
           "Voc\u00ea pode desbloquear e definir senhas dos "+
           "usu\u00e1rios na caixa de di\u00e1logo Configura\u00e7\u00e3o de "+
           "Senha." } ,
         { "DB_RESTORE_DATABASE" , 
           "Se n\u00e3o estiver satisfeito com os "+
           "resultados do upgrade, clique em "+
           "Restaurar Banco de Dados para recuperar "+
           "o antigo banco de dados. Todas as altera\u00e7\u00f5es feitas "+
           "durante o upgrade ser\u00e3o revertidas." } ,
         { "MIG_SUMMARY_BTN" , "Resumo do Upgrade" } ,
         { "CONFIG_PSSWD_BTN" , "Configurar Senhas do Banco de Dados..." } ,
         { "RESTORE_DB_BTN" , "Restaurar Banco de Dados" } ,
         { "RESTORE_SETTINGS_BTN" , "Restaurar Apenas Defini\u00e7\u00f5es" } ,
         { "CONFIG_PASSWD_GROUP" , "Gerenciamento de Senhas" } ,
         { "CANCEL_MESSAGE" , 
           "Tem certeza de que deseja sair desta aplica\u00e7\u00e3o?" } ,
         { "DBMA_MESSAGE_TITLE" , "Assistente de Upgrade de Bancos de "+
           "Dados" } ,
         { "DBMA_ERROR_MESSAGE_TITLE" , "Assistente de Upgrade de Banco "+
           "de Dados: Erro" } ,
         { "EXAMPLE" , "EXAMPLE" } ,
         { "PROGRESS_SUBTITLE" , ": Andamento" } ,
         { "EXIT_BUTTON" , "Fechar" } ,
         { "MIG_SUMMARY_TITLE" , "Resumo do Upgrade" } ,
         { "MIG_SUMM_LOAD_MSG" , 
           "Carregando o Resumo do Upgrade. Aguarde..." } ,
         { "NET_CONF_PAGE_TITLE" , 
           "Configura\u00e7\u00e3o de Rede para o banco de dados" } ,
         { "DB_RESTORE_SETTINGS_ONLY" , 
           "Se n\u00e3o estiver satisfeito com os "+
           "resultados do upgrade, clique em "+
           "Restaurar Apenas Defini\u00e7\u00f5es. "+
           "Isso reverter\u00e1 apenas as altera\u00e7\u00f5es feitas em arquivos "+
           "de configura\u00e7\u00e3o durante o "+
           "upgrade.\n"+
           "Observa\u00e7\u00e3o: Esse procedimento n\u00e3o restaurar\u00e1 o "+
           "banco de dados, pois o backup n\u00e3o foi "+
           "executado com o Assistente de Upgrade de Bancos de "+
           "Dados." } ,
         { "RESTORE_DB_INFO_MSG" , 
           "Restaurando o banco de dados. Aguarde..." } ,
         { "SUMMARY_PAGE_TITLE" , "Resumo" } ,
         { "SUMMARY_NOTE" , 
           "O DBUA desativar\u00e1 o banco de dados durante o processo de upgrade. "+
           "O Banco de Dados n\u00e3o estar\u00e1 dispon\u00edvel para uso geral durante o "+
           "processo de upgrade." } ,
         { "SUMMARY_DB_PLUS_ASM_NOTE" , 
           "O DBUA far\u00e1 shutdown do banco de dados e do ASM durante o processo de upgrade. "+
           "O Banco de Dados n\u00e3o estar\u00e1 dispon\u00edvel para uso geral durante o "+
           "processo de upgrade. " } ,
         { "RECOMMEND_DB_USES_ASM_TAKE_BKUP" , 
           "A Oracle recomenda expressamente que voc\u00ea fa\u00e7a backup do "+
           "seu banco de dados antes de come\u00e7ar a fazer o upgrade. "+
           "Se, por alguma raz\u00e3o, houver uma falha no upgrade, "+
           "talvez voc\u00ea precise restaurar o banco de dados usando o backup." } ,
         { "ASM_SUMMARY_NOTE" , 
           "O DBUA far\u00e1 shutdown do ASM durante o processo de upgrade. "+
           "O ASM e o banco de dados que usam o ASM n\u00e3o estar\u00e3o dispon\u00edveis "+
           "para uso geral durante o processo de upgrade." } ,
         { "SUMMARY_NOTE_UPGRADE_IN_HOURS" ,
           "O upgrade levar\u00e1 aproximadamente {0} horas. "+
           "Essa estimativa n\u00e3o inclui o tempo "+
           "necess\u00e1rio para recompilar objetos inv\u00e1lidos." },
         { "SUMMARY_NOTE_UPGRADE_IN_HOURS_AND_MINUTES" ,
           "O upgrade levar\u00e1 aproximadamente {0} horas "+
           "e {1} minutos. "+
           "Essa estimativa n\u00e3o inclui o tempo "+
           "necess\u00e1rio para recompilar objetos inv\u00e1lidos." } ,
         { "ENV_VAR_SUBSTN_DLG_TITLE" , 
           "Par\u00e2metros de Inicializa\u00e7\u00e3o com Vari\u00e1veis "+
           "de Ambiente" } ,
         { "INIT_PARAMETER" , "Par\u00e2metro" } ,
         { "ENV_VARIABLE" , "Valor Encontrado" } ,
         { "ENV_VARIABLE_VALUE" , "Valor a Ser Usado" } ,
         { "HELP_BUTTON" , "Ajuda" } ,
         { "ENV_VAR_SUBSTN_DLG_DESC" , 
           "O banco de dados tem os par\u00e2metros de inicializa\u00e7\u00e3o "+
           "a seguir em que foram usadas "+
           "vari\u00e1veis de ambiente no valor. Esses "+
           "par\u00e2metros podem gerar um erro na "+
           "inicializa\u00e7\u00e3o do banco de dados na nova vers\u00e3o "+
           "do banco de dados. Especifique "+
           "os valores dos respectivos par\u00e2metros de "+
           "inicializa\u00e7\u00e3o ap\u00f3s substituir as vari\u00e1veis de "+
           "ambiente." } ,
         { "CONF_OBS_INIT_PARAMS" , 
           "Os par\u00e2metros a seguir ser\u00e3o removidos da "+
           "lista de Par\u00e2metros de Inicializa\u00e7\u00e3o." } ,
         { "ENV_VAR_SUBSTN_DLG_NOTE" , 
           "Se um dos valores ficar vazio, o par\u00e2metro ser\u00e1 "+
           "removido do arquivo de "+
           "par\u00e2metros de inicializa\u00e7\u00e3o." } ,
         { "WELCOME_MESSAGE_DETAIL_1" ,
           "O Assistente automatiza o processo de upgrade executando as tarefas que voc\u00ea "+
           "realizaria manualmente. O Assistente:\n"+
           "- Identifica as op\u00e7\u00f5es de banco de dados que dever\u00e3o ter upgrade\n"+
           "- Verifica os requisitos de espa\u00e7o em disco e tablespace\n"+
           "- Opcionalmente, transfere arquivos de banco de dados\n"+
           "- Opcionalmente, faz backup de todos os arquivos necess\u00e1rios\n\n"+
           "Durante o processo de upgrade, o Assistente:\n"+
           "- Executa todos os scripts necess\u00e1rios\n"+
           "- Atualiza Par\u00e2metros de Inicializa\u00e7\u00e3o obsoletos\n"+
           "- Mostra o andamento do upgrade\n"+
           "- Grava arquivos de log e de rastreamento detalhados\n"+
           "- Opcionalmente, configura o banco de dados com o Oracle Enterprise Manager\n\n"+
           "Quando o upgrade estiver conclu\u00eddo, o Assistente apresentar\u00e1 um di\u00e1logo de "+
           "resultados, descrevendo todos os detalhes do upgrade."
         },
         { "WELCOME_MESSAGE_HA_DETAIL_1" ,
           "O Assistente automatiza o processo de upgrade executando as tarefas que voc\u00ea "+
           "realizaria normalmente. O Assistente:\n"+
           "- Identifica as op\u00e7\u00f5es de banco de dados que dever\u00e3o ter upgrade\n"+
           "- Verifica os requisitos de espa\u00e7o em disco e tablespace\n"+
           "- Opcionalmente, faz backup de todos os arquivos necess\u00e1rios\n\n"+
           "Durante o processo de upgrade, o Assistente:\n"+
           "- Executa todos os scripts necess\u00e1rios\n"+
           "- Atualiza Par\u00e2metros de Inicializa\u00e7\u00e3o obsoletos\n"+
           "- Configura servi\u00e7os de extens\u00f5es de Alta Disponibilidade para "+
           "Real Application Clusters\n"+
           "- Mostra o andamento do upgrade\n"+
           "- Grava arquivos de log e de rastreamento detalhados\n\n"+
           "Quando o upgrade estiver conclu\u00eddo, o Assistente apresentar\u00e1 um di\u00e1logo de "+
           "resultados, descrevendo todos os detalhes do upgrade."
         },
         { "USER_INPUT_MESSAGE" , "Aguardando entrada..." },
         { "LOCALSID_DIALOG_TITLE" , "Informe um nome para a inst\u00e2ncia local" },
         { "ENTER_LOCAL_SID_DESC" , 
           "Verifique se todas as inst\u00e2ncias do banco de dados \n"+
           "de cluster \"{0}\" est\u00e3o em execu\u00e7\u00e3o e informe o nome\n"+ 
           " da inst\u00e2ncia local." } ,
         { "ENTER_LOCAL_SID_NAME" , "Nome da Inst\u00e2ncia Local" } ,
         { "GET_RACG1_ENV" , "Informar ambiente RAC Guard" } ,
         { "RACG1_ENV_DESC" , "Informar valores para vari\u00e1veis de ambiente RAC Guard" },
         { "CHECK_PFS_PACKS" , "Verificando o status dos PFS Packs "+
           "para o banco de dados \"{0}\".\nAguarde..." } ,
         { "START_PFS_PACKS" , "Iniciando os PFS Packs "+
           "para o banco de dados \"{0}\".\nAguarde..." } ,
         { "DATABASE_SELECTED" , "Banco de dados selecionado" } ,
         { "INSTANCE_NAME" , "Nome da Inst\u00e2ncia" } ,
         { "NODE_NAME" , "Nome do N\u00f3" } ,
         { "STATUS_LABEL" , "Status" } ,
         { "ACTIVE" , "ativo" } ,
         { "INACTIVE" , "inativo" } ,
         { "SYSAUX_TABLESPACE_NAME_TITLE" , "Tablespace SYSAUX" } ,
         { "SYSAUX_PARA" , "O Oracle Database 11g requer um tablespace SYSAUX, "+
           "que atua como tablespace auxiliar "+
           "para o tablespace SYSTEM. A maior parte das propriedades "+
           "do tablespace SYSAUX \u00e9 definida "+
           "automaticamente e n\u00e3o pode ser modificada. No "+
           "entanto, voc\u00ea pode especificar as seguintes propriedades:" },
         { "SYSAUX_DATAFILE" , "Arquivo de Dados:" } ,
         { "BYTES_LABEL" , "Bytes" } ,
         { "KBYTES_LABEL" , "KBytes" } ,
         { "MBYTES_LABEL" , "M Bytes" } ,
         { "GBYTES_LABEL" , "G Bytes" } ,
         { "DATAFILE_AUTOEXTEND" , "Expande automaticamente o "+
           "arquivo de dados quando cheio (AUTOEXTEND)" } ,
         { "DATAFILE_REUSE" , "Reutilizar Nome de Arquivo Existente" } ,
         { "DATAFILE_SIZE" , "Tamanho" } ,
         { "DATAFILE_INCREMENT" , "Incremento:" } ,
         { "DATAFILE_MAX_SIZE" , "Tamanho M\u00e1ximo" } ,
         { "DATAFILE_SIZE_UNLIMITED" , "Ilimitado" } ,
         { "DATAFILE_SIZE_VALUE" , "Valor" } ,
         { "REDO_LOGS_NAME_TITLE" , "Redologs" } ,
         { "REDOLOGS_PARA" , "O Oracle Database 11g requer que os redo logs tenham "+
           "pelo menos 4MB para proporcionar melhor desempenho." } ,
         { "OLD_FILE_NAME" , "Nome do Arquivo Antigo" } ,
         { "NEW_FILE_NAME" , "Novo Nome do Arquivo" } ,
         { "THREAD_NUMBER" , "Nr. Thread" } ,
         { "GROUP_NUMBER" , "N\u00fam. do Grupo" } ,
         { "SERVER_PARAMETER_FILE_PAGE_TITLE" , "Arquivo de Par\u00e2metros do Servidor" } ,
         { "SPFILE_PARA" , "A Oracle recomenda expressamente o uso de um arquivo de "+
           "par\u00e2metros do servidor (SPFILE) para armazenar "+
           "defini\u00e7\u00f5es de par\u00e2metros de banco de dados. "+
           "As defini\u00e7\u00f5es de par\u00e2metros SPFILE s\u00e3o armazenadas "+
           "em formato bin\u00e1rio, eliminando a necessidade de "+
           "arquivos init.ora do cliente." } ,
         { "USE_SPFILE" , "Arquivo de Par\u00e2metros de Servidor(SPFILE)" } ,
         { "SPFILE_DATAFILE" , "Nome do Arquivo:" } ,
         { "PARALLEL_RECOMPILE_TITLE" , "Recompilar Objetos Inv\u00e1lidos" } ,
         { "PARALLEL_LABEL_NO" , "N\u00e3o usar paralelismo" } ,
         { "PARALLEL_LABEL_YES" , "Usar paralelismo" } ,
         { "RECOMPILE_PARA" , "O processo de upgrade ir\u00e1 invalidar objetos "+
           "no banco de dados. O Oracle recomenda "+
           "a recompila\u00e7\u00e3o de objetos inv\u00e1lidos como parte "+
           "do upgrade. Com base no n\u00famero "+
           "de CPUs detectadas, o Oracle define o seguinte "+
           "grau de paralelismo default. A recompila\u00e7\u00e3o "+
           "paralela reduz  tempo de compila\u00e7\u00e3o." } ,
         { "RUN_UTLRP" , "Recompilar objetos inv\u00e1lidos no final do upgrade" } ,
         { "PARALLEL_RECOMPILE_PARA" , "A recompila\u00e7\u00e3o paralela reduz o "+
           "tempo necess\u00e1rio para recompilar objetos "+
           "inv\u00e1lidos. Com base no n\u00famero de CPUs detectadas, "+
           "o Oracle definiu o seguinte grau de "+
           "paralelismo default." } ,
         { "CPU" , "Grau de Paralelismo:" } ,
         { "HA_CONFIG_SERVICE_DESC" , "Voc\u00ea est\u00e1 fazendo upgrade de um "+
           "banco de dados do cluster. "+
           "Adicione todos os servi\u00e7os de banco de dados desejados "+
           "no painel esquerdo. Para cada servi\u00e7o "+
           "de banco de dados, use o painel direito para especificar "+
           "as defini\u00e7\u00f5es de configura\u00e7\u00e3o de alta disponibilidade "+
           "e a pol\u00edtica TAF." } ,
         { "DISABLE_ARCHIVE_LOG_MODE" , "Desative o Arquivamento e o Log de "+
           "Flashback durante o upgrade" } ,
         { "DISABLE_ARCHIVE_LOG_NO_FLASH" , "Desative o Arquivamento "+
           "durante o upgrade" } ,
         { "DISABLE_ARCHIVE_LOG_MODE_DESC" , 
           "O banco de dados est\u00e1 em execu\u00e7\u00e3o no modo de "+
           "log de arquivamento e de flashback. A desativa\u00e7\u00e3o "+
           "dos recursos durante o upgrade reduz o tempo e o espa\u00e7o em disco "+
           "necess\u00e1rios para o upgrade. Se decidir "+
           "desativar o log de arquivamento e de flashback, o Oracle "+
           "recomenda a execu\u00e7\u00e3o de um backup off-line imediatamente ap\u00f3s o "+
           "upgrade." } ,
         { "DISABLE_ARCHIVE_NO_FRA_DESC" , 
           "O banco de dados est\u00e1 em execu\u00e7\u00e3o no modo de "+
           "log de arquivamento. A desativa\u00e7\u00e3o "+
           "do arquivamento durante o upgrade reduz o tempo e o espa\u00e7o em disco "+
           "necess\u00e1rios para o upgrade. Se decidir "+
           "desativar o arquivamento, a Oracle "+
           "recomenda a execu\u00e7\u00e3o de um backup off-line imediatamente ap\u00f3s o "+
           "upgrade." } ,
         { "DATABASE_UPGRADEABLE_LABEL" , "Pass\u00edvel de Upgrade" } ,
         { "YES_LABEL" , "Sim" } ,
         { "NO_LABEL" , "N\u00e3o" } ,
         { "UPGRADE_INFORMATION_TITLE" , "Informa\u00e7\u00f5es de Upgrade" } ,
         { "WELCOME_FROM_OUI_MESSAGE" , 
           "O Assistente de Upgrade de Bancos de Dados o conduz interativamente durante o "+
           "processo de upgrade do seu banco de dados para o "+
           "Oracle Database 11g Release 2 (11.2). Confirme as informa\u00e7\u00f5es sobre o "+
           "upgrade do banco de dados abaixo:\n\n" } ,
         { "DATABASE_SID_PASSED" , "Banco de Dados Oracle = {0} " } ,
         { "ASM_SID_PASSED" , "ASM = {0} " } ,
         { "DATABASE_HOME_PASSED" , "Oracle Home = {0} " } ,
         { "ORACLE_BASE_PASSED" , "Oracle Base = {0} " } ,
         { "UPG_OPERATIONS_PAGE_TITLE" , "Upgrade de Opera\u00e7\u00f5es" } ,
         { "UPG_OPERATIONS_PAGE_DESC" , "Selecione a opera\u00e7\u00e3o que "+
           "deseja executar:" } ,
         { "DB_UPG_OPERATION" , "Fazer Upgrade de um Banco de Dados" } ,
         { "DB_UPG_OPERATION_DESC" , "Esta opera\u00e7\u00e3o faz upgrade "+
           "do banco de dados para 11g "+
           "Release 1 (11.1)." } ,
         { "ASM_UPG_OPERATION" , "Upgrade da Inst\u00e2ncia de Gerenciamento de "+
           "Armazenamento Autom\u00e1tico" } ,
         { "ASM_UPG_OPERATION_DESC" , "Esta opera\u00e7\u00e3o faz upgrade apenas "+
           "da Inst\u00e2ncia do Gerenciamento de Armazenamento Autom\u00e1tico no "+
           "sistema para 11g Release 1 "+
           "(11.1) "  } ,  // NOTE THE TRAILING SPACE at the end of this phrase. 
         { "ORACLE_BASE_PAGE_TITLE" , "Destino do Diagn\u00f3stico" } ,
         { "DIAGNOSTIC_DEST_PAGE_TITLE" , "Destino do Diagn\u00f3stico" } ,
         { "ORACLE_BASE_PAGE_DESC" , "O ORACLE_BASE especifica a base." } ,
         { "ORACLE_BASE_PAGE_DESC" , 
           "O ORACLE_BASE especifica o diret\u00f3rio de n\u00edvel superior "+
           "das instala\u00e7\u00f5es compat\u00edveis com o OFA." } ,
         { "ORACLE_BASE_LABEL" , "Oracle Base:" } ,
         { "DIAGNOSTIC_DEST_WARNING" , "O valor do ORACLE_BASE de seu ambiente \"{0}\" "+
         "\u00e9 diferente daquele especificado "+
         "durante a instala\u00e7\u00e3o \"{1}\".  O DBUA "+
         "usa ORACLE_BASE para derivar as localiza\u00e7\u00f5es "+
         "default do arquivo para upgrade. Tem "+
         "certeza de que deseja usar a nova "+
         "defini\u00e7\u00e3o do ORACLE_BASE ?" },
         { "DIAGNOSTIC_DEST_DESC" , "O destino do diagn\u00f3stico \u00e9 a localiza\u00e7\u00e3o "+
         "default para armazenar os arquivos de rastreamento e "+
         "diagn\u00f3stico da Oracle.  Ele substitui o "+
         "destino de dump do fundo, destino de dump do usu\u00e1rio "+
         "e o destino de dump principal de vers\u00f5es anteriores "+
         "pelas defini\u00e7\u00f5es do par\u00e2metro de inicializa\u00e7\u00e3o." },
         { "DIAGNOSTIC_DEST_LABEL" , "Destino do Diagn\u00f3stico:" } ,
         { "INITFILE_DIALOG_TITLE" , "Nome do Arquivo de Par\u00e2metros de Inicializa\u00e7\u00e3o" } ,
         { "ENTER_PFILE_DESC" , "O Assistente de Upgrade n\u00e3o conseguiu ativar o banco "+
         "de dados {0}. O Oracle Home {1} obtido no arquivo {2} "+
         "foi usado para conex\u00e3o ao banco de dados. O banco de "+
         "dados n\u00e3o est\u00e1 em execu\u00e7\u00e3o no Oracle Home {1} ou o arquivo "+
         "de Par\u00e2metro de Inicializa\u00e7\u00e3o (pfile) correto n\u00e3o foi encontrado.\nPara iniciar o banco de "+
         "dados, o Oracle precisa do pfile. Especifique o nome de caminho completo do arquivo de "+
         "inicializa\u00e7\u00e3o do banco de dados {0}.\n" } ,
         { "ENTER_PFILE_NAME" , "Nome do Arquivo de Inicializa\u00e7\u00e3o" } ,
        { "DATABASE_AREA_TITLE" , "Localiza\u00e7\u00e3o dos Arquivos do Banco de Dados" } ,
        { "DATABASE_AREA_OPTION" , "Usar Localiza\u00e7\u00e3o Comum para Todos os Arquivos de Banco de Dados" } ,
        { "MAP_FILE_OPTION" , "Usar um Arquivo de Mapeamento para Especificar a Localiza\u00e7\u00e3o dos Arquivos de Banco de Dados" } ,
        { "NO_REMAP_OPTION" , "N\u00e3o Transferir Arquivos de Banco de Dados como Parte do Upgrade" } ,
        { "DATABASE_AREA" , "\u00c1rea de Banco de Dados:" } ,
        { "DATABASE_AREA_DESC" , "Se quiser especificar locais diferentes para arquivos de banco de dados, escolha a op\u00e7\u00e3o 'Usar um Arquivo de "+
                                 "Mapeamento para Especificar a Localiza\u00e7\u00e3o dos Arquivos de Banco de Dados'. Uma amostra de arquivo "+
                                 "de mapeamento foi gerada no local do log. Voc\u00ea pode editar os valores de propriedade "+
                                 "do arquivo de mapeamento para especificar um local para cada arquivo de banco de dados." } ,

         { "FILE_LOCATIONS_DESC" , "Especifique localiza\u00e7\u00f5es para os arquivos de Banco de Dados a serem criados:" },
         { "TEMPALTE_LOCATIONS_OPTION" , "Usar Localiza\u00e7\u00f5es dos Arquivos do Banco de Dados do Modelo" } ,
         { "DATABASE_FILE_LOCATION" , "Localiza\u00e7\u00e3o de Arquivos de Banco de Dados:" } ,
         { "MAP_FILE_LOCATION" , "Arquivo de Mapeamento:" } ,
         { "USE_OMF" , "Usar Arquivos Gerenciados pela Oracle" } ,
         { "VARIABLES_BUTTON" , "Vari\u00e1veis de Localiza\u00e7\u00e3o de Arquivo..." } ,        
         { "DB_CREATE_FILE_DEST_LABEL" , "\u00c1rea de Banco de Dados" } ,
         { "DATABASE_DEST_LABEL" , "Localiza\u00e7\u00e3o de Arquivos de Banco de Dados" }, 
         { "MULTIPLEX_REDO" , "Multiplexar Redo Logs e Arquivos de Controle..." } ,
         { "MAP_FILE_BROWSE_TITLE" , "Arquivo de Mapeamento dos Arquivos do Banco de Dados" } ,
          { "USER_ASM_LABEL" , "Usar Gerenciamento de Armazenamento Autom\u00e1tico" } ,
          { "DB_NAME_PAGE_TITLE" , "Renomear Banco de Dados" },
          { "DB_NAME_PAGE_DESC" , "O nome do banco de dados Express Edition \u00e9 "+
            "\"{0}\".  O banco de dados precisa ser renomeado "+
            "como parte do upgrade para Padr\u00e3o ou Enterprise Edition." } ,
         { "GDB_NAME_DESC" , "Um banco de dados Oracle \u00e9 identificado exclusivamente por um "+
           "Nome do Banco de Dados Global, normalmente com a forma "+
           "\"name.domain\"." },
         { "GDB_NAME_LABEL" , "Nome do Banco de Dados Global:" } ,
         { "SID_DESC" , 
           "Um banco de dados \u00e9 referenciado por pelo menos uma inst\u00e2ncia Oracle "+
           "identificada exclusivamente de qualquer inst\u00e2ncia neste computador por um "+
           "Oracle SID (System Identifier)." },
         { "SID_LABEL" , "SID:" } ,
         { "OPS_SID_LABEL" , "Prefixo de SID:" } ,
         { "OPS_SID_DESC" , 
            "Um banco de dados \u00e9 referenciado por uma inst\u00e2ncia Oracle em cada "+
            "n\u00f3 do banco de dados do cluster. Cada inst\u00e2ncia \u00e9 "+
            "identificada exclusivamente por um "+
            "Oracle SID (System Identifier). Em cada inst\u00e2ncia do banco de dados "+
            "do cluster, o SID \u00e9 formado por um prefixo comum do "+
            "banco de dados e por um n\u00famero de cada "+
            "inst\u00e2ncia, que \u00e9 gerado automaticamente. Um prefixo de SID sugerido "+
            "foi informado para voc\u00ea; voc\u00ea pode aceit\u00e1-lo "+
            "ou alter\u00e1-lo para o valor que preferir." } ,
          { "APEX_CREDENTIAL_TITLE" , "Credenciais do Application Express" } ,
          { "APEX_PASSWORD_USAGE" , "Especifique uma nova senha para o administrador do Application Express." } ,
          { "APEX_PASSWORD_LABEL" , "Senha:" } ,
          { "APEX_CONFIRM_PASSWORD_LABEL" , "Confirmar Senha:" } ,
          { "MOVE_DATABASE_FILES_TITLE" , "Mover Arquivos de Banco de Dados" } ,
          { "MOVE_DATABASE_FILES_DESC" , "Especifique se deseja mover os arquivos do banco de dados durante o processo de upgrade." } ,
          { "MOVE_OPTION" ,"Mover Arquivos de Banco de Dados Durante o Upgrade" } ,
          { "MOVE_OPTION_INSTRUCTION" , "Selecione o mecanismo de armazenamento que voc\u00ea quer usar para o banco de dados." },
          { "FILE_SYSTEM" , "Sistema de Arquivos" },
          { "FILE_SYSTEM_DESC" , "Usa o Sistema de Arquivos para o armazenamento do Banco de Dados" } ,
          { "AUTOMATIC_STORAGE_MANAGEMENT" , "Gerenciamento Automatizado de Armazenamento (ASM)" } ,
          { "AUTOMATIC_STORAGE_MANAGEMENT_DESC" , "O Gerenciamento Automatizado de Armazenamento simplifica a administra\u00e7\u00e3o "+
            "do armazenamento de bancos de dados e otimiza o layout do banco de dados para oferecer "+
            "melhor desempenho de E/S. Para usar esta op\u00e7\u00e3o, o ASM deve existir nos grupos "+
            "de discos configurados. Se o ASM n\u00e3o existir, use o Assistente de Configura\u00e7\u00e3o "+
            "do Gerenciamento Automatizado de Armazenamento (ASMCA) no home do Oracle Grid Infrastructure "+
            "para criar o ASM e os grupos de discos necess\u00e1rios e, em seguida, reinicie o DBUA. "+
            "Se n\u00e3o houver home do Oracle Grid Infrastructure, ser\u00e1 necess\u00e1rio "+
            "instal\u00e1-lo."
          },
          { "OLD_EM_DESC" , "Os Assistentes de Upgrade do Banco de Dados detectaram uma configura\u00e7\u00e3o existente do "+
                            "Enterprise Manager." },
          { "OSM_PASSWORD_DESC" , "Especifique a senha de ASMSNMP da inst\u00e2ncia do ASM. "+
                                         "O Enterprise Manager usa o ASMSNMP para monitorar a "+
                                         "inst\u00e2ncia do ASM." }
  };

  
}

/*
 * Supplies Brazilian Portuguese text for a Java resource bundle: one static table maps string keys
 * to translated labels for workflow steps, progress messages, table headings, operation summaries,
 * and template names and descriptions. ResourceBundle.getBundle picks this class by the _pt_BR
 * suffix on the base name when that locale is requested. The ListResourceBundle superclass calls
 * getContents to fill its key lookup the first time the bundle needs it. Keys missing here are
 * looked up in parent bundles for broader locales. Several values hold numbered placeholders from
 * {0} to {2}, which stay as literal text unless a caller formats them.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * Because the class extends ListResourceBundle, it only has to supply getContents; lookup by key,
 * fallback to parent bundles and key enumeration all come from the superclass. Callers read values
 * through getString or getObject on the bundle that ResourceBundle.getBundle returns. A key found
 * neither here nor in any parent bundle raises MissingResourceException.
 */
public class StringList_pt_BR extends ListResourceBundle
{
  /**
   * Get the string table
   * @return a string table containing the internationalized strings
   * and their corresponding keys
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself, not a new copy, so every call hands back the same
    // array object. ListResourceBundle reads the rows into its own map once and then answers
    // lookups from that map. Any change to the array after that first load therefore does not
    // appear in lookups.
    return contents;
  }

  /**
   * Each row pairs a String key with its translated String value. The superclass casts each key to
   * String and throws NullPointerException for a null key or value. If a key appeared twice, only
   * the later row's value would remain. Accented letters are written as Unicode escapes, which the
   * compiler turns into characters, so the escape for code point 00E3 gives the ã in Replicação.
   * Some values carry spaces at the edges: PROGRESS_SUFFIX starts with a space and ends with an
   * ellipsis, CLONE_RMAN_COMPRESSION ends with a space, and SUMMARY_DESC ends in a newline.
   * CLONE_DATA_UNJARRING and CLONE_DB_CREATION_RMAN_RESTORE map to the same text under different
   * keys.
   */
  static final Object[][] contents = {
      //Creation workflow steps names
      {"DB_ENTRY_NAME", "Criando e iniciando a inst\u00e2ncia Oracle"},
      {"DB_CREATE_FILES_NAME", "Criando arquivos de banco de dados"},
      {"DB_CATALOG_NAME", "Criando views de dicion\u00e1rio de dados"},
      {"VIR_NAME", "Oracle Visual Information Retrieval"},
      {"VIR_OPR_NAME", "Adicionando o Oracle Visual Information Retrieval"},
      {"TS_NAME", "Oracle Time Series"},
      {"TS_OPR_NAME", "Adicionando o Oracle Time Series"},
      {"REPLICATION_NAME", "Replica\u00e7\u00e3o Avan\u00e7ada Oracle"},
      {"REPLICATION_OPR_NAME", "Adicionando a Replica\u00e7\u00e3o Avan\u00e7ada"},
      {"SQL_HELP_NAME", "Ajuda do SQL*Plus"},
      {"SQL_HELP_OPR_NAME", "Adicionando Ajuda do SQL*Plus"},  
      {"CUSTOM_SCRIPT_NAME", "Executando Scripts Personalizados"},
      {"POST_DB_CREATION_NAME", "Concluindo Cria\u00e7\u00e3o de Banco de Dados"},
      {"POST_DB_CONFIGURE_NAME", "Concluindo Configura\u00e7\u00e3o de Banco de Dados"},
      {"PRE_DB_CONFIGURE_NAME", "Preparando para Configurar Banco de Dados"},
      {"CREATION_PROGRESS_MESSAGE", "Cria\u00e7\u00e3o de banco de dados"},
      {"ADD_INSTANCE_PROGRESS_MESSAGE", "Adicionando inst\u00e2ncia"},
      {"SCRIPT_GEN_PROGRESS_MESSAGE", "Gera\u00e7\u00e3o de script para cria\u00e7\u00e3o de banco de dados"},
      {"CLONE_DATA_GATHERING", "Reunindo informa\u00e7\u00f5es do banco de dados de origem"},
      {"CLONE_DATA_JARRING", "Transformando arquivos de dados em arquivos .jar"},
      {"CLONE_RMAN_COMPRESSION", "Arquivos de dados de backup "},
      {"CLONE_TEMPLATE_FILE_GEN", "Criando arquivo de modelo"},
      {"CLONE_TEMPLATE_GEN_MESSAGE", "Gera\u00e7\u00e3o de modelo de clone"},
      {"CLONE_DATA_UNJARRING", "Copiando arquivos de banco de dados"},
      {"CLONE_DB_CREATION_RMAN_RESTORE", "Copiando arquivos de banco de dados"}, 
      {"CLONE_DB_CREATION_SETUP", "Inicializando o banco de dados"}, 
      {"CLONE_DB_CREATION", "Criando e iniciando a inst\u00e2ncia Oracle"}, 
      {"CLONE_DB_CREATION_MESSAGE", "Cria\u00e7\u00e3o de banco de dados clone"}, 
  
      //Common strings
      {"DATABASE_TEMPLATE", "Modelo de Banco de Dados"},
      {"COMMON_OPTIONS", "Componentes do Banco de Dados"},
      {"OPTION_NAME", "Componente"},
      {"SELECTED", "Selecionado"},
      {"INITIAL_OPTIONS", "Par\u00e2metros de Inicializa\u00e7\u00e3o"},
      {"PARAM_NAME", "Nome"},
      {"VALUE", "Valor"},
      {"INSTANCE", "Inst\u00e2ncia"},
      {"THREAD", "Thread"},
      {"FILENAME", "Nome do Arquivo"},
      {"SPFILE", "Arquivo de Par\u00e2metros do Servidor"},
      {"CONTROL_FILES", "Arquivos de Controle"},
      {"CONTROLFILE",  "Nome"},
      {"TABLESPACES", "Tablespaces"},
      {"STATUS", "Status"},
      {"NAME", "Nome"},
      {"TYPE", "Tipo"},
      {"SIZE_M", "Tamanho (M)"},
      {"SIZE_K", "Tamanho (K)"},
      {"EXTENT_MANAGEMENT", "Gerenciamento de Extens\u00f5es"},
      {"GROUP", "Grupo"},
      {"SEGMENT_MANAGEMENT", "Gerenciamento de Espa\u00e7o do Segmento"},
      {"TABLESPACE", "Tablespace"},
      {"DATA_FILES", "Arquivos de Dados"},
      {"DATAFILE", "Arquivo de Dados"},
      {"REDO_LOG_GROUPS", "Grupos de Redo Logs"},
      {"REDOLOG", "Redo Log"},
      {"ROLLBACK_SEGMENTS", "Segmentos de Rollback"},
      {"CHAR_SETS", "Conjuntos de Caracteres"},
      {"DB_CHAR_SET", "Conjunto de Caracteres do Banco de Dados"},
      {"N_CHAR_SET", "Conjunto de Caracteres Nacionais"},
      {"PROGRESS_SUFFIX", " em andamento..."},
      
      //DBCA services strings 
      {"CREATE_TEMPLATE_FROM_DB", "Criando um modelo a partir do banco de dados"},
      {"SHUTDOWN_INSTANCE", "Estabelecendo conex\u00e3o com o banco de dados"}, 
	  {"DELETE_DATAFILES", "Deletando inst\u00e2ncia e arquivos de dados"}, 
	  {"DELETE_DATAFILES_OPS", "Deletando inst\u00e2ncias e arquivos de dados"}, 
	  {"UPDATE_NET_FILES_OPS", "Reconfigura\u00e7\u00e3o do Oracle Net"}, 
	  {"DELETE_DATABASE_MSG", "Dele\u00e7\u00e3o de banco de dados"},
	  {"DELETE_DATABASE", "Deletar um Banco de Dados"},
	  {"DELETE_INSTANCE_MSG", "Deletando inst\u00e2ncia"},
	  {"CONFIG_DATABASE", "Configura\u00e7\u00e3o de banco de dados"},	  		
	  //Summary keys
      {"SUMMARY_DESC", "Ser\u00e3o executadas as seguintes opera\u00e7\u00f5es:\n"},
      {"DB_CREATION", "Um banco de dados chamado \"{0}\" ser\u00e1 criado."},
      {"DB_CREATION_OPS", "Criar banco de dados com o nome \"{0}\"."},
      {"TEMPLATE_CREATION", "Um modelo chamado \"{0}\" ser\u00e1 gerado."},
      {"SCRIPT_CREATION", "Scripts de cria\u00e7\u00e3o de banco de dados ser\u00e3o armazenados em \"{0}\"."},
      {"SCRIPT_CREATION_OPS", "Scripts de cria\u00e7\u00e3o de banco de dados de cluster ser\u00e3o armazenados em \"{0}\"."},
      {"TEMPLATE_FROM_DB_CREATION", "Gera\u00e7\u00e3o de modelo \"{0}\" a partir do banco de dados de origem \"{1}\"."},
      {"TEMPLATE_FOR_CLONE", "Cria\u00e7\u00e3o de modelo de clone \"{0}\" a partir do banco de dados de origem \"{1}\". As informa\u00e7\u00f5es do arquivo de dados para este modelo de clone estar\u00e3o em \"{2}\" ."},
      {"TEMPLATE_FOR_CLONE_SHUTDOWN_INFO", "Observa\u00e7\u00e3o: O banco de dados de origem  \"{0}\" ser\u00e1 submetido a shutdown durante a cria\u00e7\u00e3o do modelo."},
      {"DB_DELETION", "Deletar o banco de dados \"{0}\"."},
      {"OPS_DB_DELETION", "Deletar o banco de dados \"{0}\" que tem as inst\u00e2ncias \"{1}\" configuradas nos n\u00f3s \"{2}\"."},
      {"SINGLE_INSTANCE_OPS_DB_DELETION", "Deletar o banco de dados \"{0}\" que tem as inst\u00e2ncias \"{1}\" configuradas no n\u00f3 \"{2}\"."},
      {"INSTANCE_ADDITION", "Adicione a inst\u00e2ncia \"{0}\" no n\u00f3 \"{1}\"."},
      {"INSTANCE_DELETION", "Delete a inst\u00e2ncia \"{0}\" no n\u00f3 \"{1}\"."},
      {"DB_CONFIGURE", "Configurar novas defini\u00e7\u00f5es do banco de dados \"{0}\"."},
      {"DB_CONFIGURE_RAC", "Configurar componentes adicionais para o banco de dados \"{0}\"."},
      {"DB_CONFIGURE_REG", "Registrando o banco de dados \"{0}\" junto ao Servi\u00e7o de Diret\u00f3rio."},
      {"DB_CONFIGURE_UNREG", "Cancelando o registro do banco de dados \"{0}\" junto ao Servi\u00e7o de Diret\u00f3rio."},
      {"DB_CONFIGURE_MEMORY_UPDATE", "Atualizar par\u00e2metros de mem\u00f3ria recomendados."},
      {"DELETE_TEMPLATE", "Deletando Modelo \"{0}\"."},
      {"COPY_JAR", "Copiando Arquivo Jar."},
      {"UPDATE_NET_FILES", "Atualizando arquivos de configura\u00e7\u00e3o de rede"},
      //Template names and descriptions
      {"DATA_WAREHOUSE_DESC", "Use este modelo de banco de dados para criar um banco de dados pr\u00e9-configurado otimizado para data warehousing."},
      {"GENERAL_PURPOSE_DESC", "Use este modelo de banco de dados para criar um banco de dados pr\u00e9-configurado otimizado para fins gerais ou processamento de transa\u00e7\u00e3o."},
      {"TRANSACTION_PROCESSING_DESC", "Use este modelo de banco de dados para criar um banco de dados pr\u00e9-configurado otimizado para processamento de transa\u00e7\u00f5es."},
      {"NEW_DATABASE_DESC", "Use este modelo para criar um banco de dados personalizado."},
      {"DATA_WAREHOUSE", "Data Warehouse"},
      {"GENERAL_PURPOSE", "Finalidade Geral ou Processamento de Transa\u00e7\u00e3o"},
      {"NEW_DATABASE", "Banco de Dados Personalizado"},
      {"TRANSACTION_PROCESSING", "Processamento da Transa\u00e7\u00e3o"},
      {"SERVICES_CONFIG_MESSAGE", "Configurando servi\u00e7os"},
	  {"POST_INSTANCE_MGMT_DESC", "Concluindo o gerenciamento da inst\u00e2ncia."},
  };
}

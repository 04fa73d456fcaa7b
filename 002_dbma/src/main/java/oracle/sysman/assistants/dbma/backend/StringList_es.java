/*
 * Supplies the Spanish display text for the upgrade assistant's backend as a ListResourceBundle:
 * one fixed table of key-to-text pairs. The table covers step and progress names, summary and
 * result page headings, initialization parameter changes, cluster and service details,
 * post-upgrade SQL comments and cloning steps. Because the class name ends in _es,
 * ResourceBundle.getBundle picks it for Spanish locales when asked for the StringList base name in
 * this package. Lookups go through the inherited getString and getObject, which read the table
 * through getContents; a key not listed here is looked up in the parent bundle, if one is set,
 * before MissingResourceException is thrown.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ListResourceBundle;

/**
 * Keys must match the caller's lookup string exactly, case and punctuation included, so "NAME" and
 * "NAME:" are two separate entries with different text. Renaming a key here without changing the
 * caller makes that lookup miss in this locale and fall through to the parent bundle. Texts with
 * an embedded newline escape are split into lines where shown. MIG_COMPLETION carries literal b
 * tags that pass through unchanged and appear as bold only where the text is drawn as HTML.
 */
public class StringList_es extends ListResourceBundle {
  /**
   * Returns the static table itself rather than building a new one, so every instance of this
   * bundle reads the same pairs. ListResourceBundle calls this when it first needs a key and
   * copies each pair into its own map. It rejects a null key or value with a NullPointerException,
   * so every row must hold two non-null entries.
   */
  @Override
  public Object[][] getContents() {
    // Since the pairs are copied on first lookup, a bundle instance that has already answered a
    // lookup does not see later changes to this array.
    return contents;
  }

  /**
   * Each row is a key followed by its text. Texts split over several literals joined with + are
   * constant expressions, so the compiler merges them into one string. Accented letters are
   * written as Unicode escapes that Java turns into characters before compiling, so the
   * PRE_MIG_NAME text reads "Preactualización" at run time. Numbered slots such as {0} stay in the
   * text for the caller to fill; UPGRADE_TZ_SUMMARY_LABEL and TZ_UPGRADE_SUMMARY each take two,
   * the source version then the target version. "STATUS" appears twice with the same text; the
   * bundle's map holds one value per key, so its lookup gives "Estado" either way.
   */
  static final Object[][] contents = {
    {"OP_NAME",                "Actualizando {0}"                                                  },
    {"BACKUP_NAME",            "Copia de Seguridad de Base de Datos"                              },
    {"BACKUP_OP_NAME",         "Realizando Copia de Seguridad de Base de Datos"                    },
    {"PRE_MIG_NAME",           "Preactualizaci\u00f3n"                                             },
    {"PRE_MIG_OP_NAME",        "Realizando Preactualizaci\u00f3n"                                  },
    {"POST_MIG_OP_NAME",       "Realizando Postactualizaci\u00f3n"                                 },
    {"POST_MIG_NAME",          "Postactualizaci\u00f3n"                                            },
    {"EM_CONFIGURATION_NAME",  "Repositorio de Enterprise Manager"                                 },
    {"EM_CONFIGURATION_LABEL", "Enterprise Manager"                                                },
    {"EM_CONFIGURATION_OP_NAME","Creando Repositorio de Enterprise Manager"                        },
    {"TZ_UPGRADE_LABEL",       "Actualizaci\u00f3n de Zona Horaria"                                },
    {"CUSTOM_SCRIPT_NAME",     "Script Personalizado"                                              },
    {"CUSTOM_SCRIPT_OP_NAME",  "Ejecutando archivos de comandos personalizados"                    },
    {"UPGRADE_ASM_NAME",       "Actualizaci\u00f3n de ASM"                                         },
    {"UPGRADE_ASM_OP_NAME",    "Actualizando ASM"                                                  },
    {"UPGRADE_TZ_NAME",        "Actualizaci\u00f3n de Zona Horaria"                                },
    {"UPGRADE_TZ_OP_NAME",     "Actualizaci\u00f3n de Zona Horaria"                                },
    {"EM_CONFIG_UPGRADE_NAME", "Configuraci\u00f3n de Enterprise Manager"                          },
    {"EM_CONFIG_UPGRADE_OP_NAME","Configurando Base de Datos con Enterprise Manager"               },
    {"GENERATE_SUMMARY_OP_NAME",  "Generando Resumen"                                              },
    {"GENERATE_SUMMARY_NAME",  "Generar Resumen"                                                   },
    {"MOVE_DATABASE_FILES_NAME",  "Mover Archivos de Base de Datos"                                },
    {"RENAME_DATABASE_NAME",   "Cambiar Nombre de Base de Datos"                                   },
    {"DATABASE_NAME_LABEL",    "Nombre de la Base de Datos"                                        },
    {"CURR_OHOME_LABEL",       "Directorio Ra\u00edz de Oracle de Origen"                          },
    {"CURR_DB_VER_LABEL",      "Versi\u00f3n de la Base de Datos Origen"                           },
    {"TARG_OHOME_LABEL",       "Directorio Ra\u00edz de Oracle de Destino"                         },
    {"TARG_DB_VER_LABEL",      "Versi\u00f3n de la Base de Datos de Destino"                       },
    {"BKUP_LOC_LABEL",         "Ubicaci\u00f3n de la Copia de Seguridad"                           },
    {"BKUP_AVAIL_SPACE_LABEL", "Espacio Disponible (MB)"                                           },
    {"BKUP_SPACE_NEEDED_LABEL","Espacio Necesario (MB)"                                            },
    {"BKUP_SUMMARY_LABEL",     "La base de datos se puede restaurar ejecutando el " +
                               "siguiente script \"{0}\" desde la copia de seguridad.\n" +
                               "NOTA: Esta operaci\u00f3n eliminar\u00e1 todos los cambios de " +
                               "actualizaci\u00f3n realizados por el Asistente de Actualizaci\u00f3n de Bases de Datos." },
    {"UPGRADE_TZ_SUMMARY_LABEL","La versi\u00f3n de la zona horaria y los datos TIMESTAMP " +
                               "WITH TIME ZONE de la base de datos se han actualizando correctamente de la versi\u00f3n {0} a la versi\u00f3n {1}." },
    {"NEW_DBNAME_LABEL",       "Nuevo Nombre de la Base de Datos"                                  },
    {"MIGRATION_COMPONENTS",   "Componentes de la Base de Datos a Actualizar"                      },
    {"DATABASE_COMPONENTS",    "Componentes de la Base de Datos"                                   },
    {"MANUAL_MIGRATION",       "Componentes de la Base de Datos que Necesitan Actualizaci\u00f3n " +
                               "Manual:"                                                           },
    {"DEFAULT_MIGRATION_MANUAL_DOC", "Oracle Database Upgrade Guide"                               }, // doesn't need translation
    {"INIT_CHANGES_TITLE",     "Cambios de Par\u00e1metros de Inicializaci\u00f3n"                 },
    {"INIT_CHANGES",           "Se realizar\u00e1n los siguientes cambios en los par\u00e1metros " +
                               "de inicializaci\u00f3n:"                                           },
    {"INIT_CHANGES_DONE",      "Se han realizado los siguientes cambios en los par\u00e1metros de " +
                               "inicializaci\u00f3n:"                                              },
    {"ADD_PARAMS",             "Par\u00e1metros a Agregar:"                                        },
    {"ADD_PARAMS_DONE",        "Par\u00e1metros Agregados:"                                        },
    {"UPDATE_PARAMS",          "Par\u00e1metros a Actualizar:"                                     },
    {"UPDATE_PARAMS_DONE",     "Par\u00e1metros Actualizados:"                                     },
    {"RENAME_PARAMS",          "Par\u00e1metros a Cambiar de Nombre:"                              },
    {"RENAME_PARAMS_DONE",     "Par\u00e1metros Cambiados de Nombre:"                              },
    {"OBSOLETE_PARAMS",        "Par\u00e1metros Obsoletos a Eliminar:"                             },
    {"OBSOLETE_PARAMS_DONE",   "Par\u00e1metros Obsoletos Eliminados:"                             },
    {"UNHANDLED_PARAMS",       "Par\u00e1metros a Comentar:"                                       },
    {"UNHANDLED_PARAMS_DONE",  "Par\u00e1metros Comentados:"                                       },
    {"DATABASE_AREA_OPTION",   "Usar Ubicaci\u00f3n Com\u00fan para Todos los Archivos de Base " +
                               "de Datos"                                                          },
    {"DATABASE_FILE_LOCATION", "Ubicaci\u00f3n de Archivos de Base de Datos"                       },
    {"USE_OMF",                "Usar Oracle Managed Files"                                         },
    {"DB_CREATE_FILE_DEST_LABEL","\u00c1rea de Base de Datos"                                      },
    {"MAP_FILE_OPTION",        "Usar Archivo de Asignaci\u00f3n para Especificar la Ubicaci\u00f3n " +
                               "de Archivos de Base de Datos"                                      },
    {"MAP_FILE_LOCATION",      "Archivo de Asignaci\u00f3n"                                        },
    {"DATABASE_IDENTIFICATION","Identificaci\u00f3n de Base de Datos"                              },
    {"GDB_NAME_LABEL",         "Nombre de la Base de Datos Global"                                 },
    {"SID_LABEL",              "SID"                                                               },
    {"RESTORE_CONFIRMATION_DATABASE", "\u00bfSeguro que desea restaurar la antigua base de datos?\nNota: Eliminar\u00e1 todos los cambios de " + "actualizaci\u00f3n realizados por el Asistente de Actualizaci\u00f3n de Bases de Datos." },
    {"RESTORE_CONFIRMATION_SETTINGS_ONLY", "\u00bfSeguro que desea revertir los cambios " + "del directorio ra\u00edz de Oracle realizados por el Asistente de " + "Actualizaci\u00f3n de Bases de Datos?" + " \n\nNota: La base de datos no se restaurar\u00e1 ya que la copia de seguridad " + "no se ha realizado mediante el Asistente de Actualizaci\u00f3n de Bases de Datos. Restaure " + "la antigua base de datos a partir de la copia de seguridad que ha realizado."},

    /* For Summary page creation */
    {"NAME",                   "Nombre"                                                            },
    {"VALUE",                  "Valor"                                                             },
    {"OLD_VALUE",              "Valor Anterior"                                                    },
    {"OLD_VALUE_CONTENT",      "[Ning\u00fan valor anterior]"                                      },
    {"NEW_VALUE",              "Valor Nuevo"                                                       },
    {"MANUAL_UPG_DETAIL",      "Detalle para Actualizaci\u00f3n Manual"                            },
    {"MANUAL_COMP_STATUS",     "Se necesita actualizaci\u00f3n manual. Consulte \"{0}\" para obtener m\u00e1s informaci\u00f3n."   },
    {"SOURCE_DB_NAME",         "Nombre de la Base de Datos"                                        },
    {"TARGET_DB_NAME",         "Nombre de la Base de Datos Destino"                                },
    {"OLD_NAME",               "Nombre Antiguo"                                                    },
    {"NEW_NAME",               "Nombre Nuevo"                                                      },

    /* For Result page summary */
    {"RESULT_PAGE_TITLE",      "Resultados de la Actualizaci\u00f3n"                               },
    {"DB_DETAIL_TITLE",        "Detalles de la Base de Datos"                                      },
    {"UPGRADE_DETAIL_TITLE",   "Detalles de la Actualizaci\u00f3n"                                 },
    {"UPGRADE_STEPS_PERF_TITLE", "Informaci\u00f3n de Ejecuci\u00f3n de Paso:"                     },
    {"STEP_NAME",              "Nombre del Paso"                                                   },
    {"LOG_FILE_NAME",          "Nombre de Archivo Log"                                             },
    {"STATUS",                 "Estado"                                                            },
    {"STATUS_SKIPPED",         "Saltado"                                                           },
    {"STATUS_SUCC",            "Correcto"                                                          },
    {"STATUS_FAILED",          "Fallo"                                                             },
    {"SOME_DETAIL",            "Hay informaci\u00f3n disponible sobre el paso."                    },
    {"GO_TOP",                 "Ir al Principio"                                                   },
    {"MIG_COMPLETION",         "A continuaci\u00f3n, se muestra un resumen de los pasos realizados " +
                               "durante la actualizaci\u00f3n de la base de datos. <b>Los archivos " +
                               "log de todos los pasos y este resumen est\u00e1n disponibles en " +
                               "\"{0}\".</b>"                                                      },
    {"SOURCE_DB",              "Base de Datos"                                                     },
    {"TARGET_DB",              "Base de Datos Destino"                                             },
    {"VERSION",                "Versi\u00f3n:"                                                     },
    {"VERSION_HEADER",         "Versi\u00f3n"                                                      },
    {"NAME:",                  "Nombre:"                                                           },
    {"ORACLE_HOME",            "Directorio Ra\u00edz de Oracle:"                                   },
    {"UPGRADE_SUMMARY_TITLE",  "Resumen de Actualizaci\u00f3n de Base de Datos"                    },
    {"DB_UP_MSG_SUCC",         "La actualizaci\u00f3n de la base de datos ha terminado " +
                               "correctamente y la base de datos est\u00e1 preparada para su uso.\n"                },
    {"DB_UP_MSG_SUCC_WITH_SKIP","La actualizaci\u00f3n de la base de datos ha terminado pero " +
                               "algunos de los componentes ha fallado. Consulte {0}."              },
    {"DB_UP_MSG_SUCC_WITH_SKIP_CONSOLE","La actualizaci\u00f3n de la base de datos ha terminado pero " +
                               "algunos de los componentes ha fallado. Consulte {0} para obtener m\u00e1s informaci\u00f3n."                    },
    {"DB_UP_MSG_FAILURE",      "DBUA no ha podido actualizar la base de datos o algunos de los " +
                               "componentes. Consulte {0}."                                        },
    {"DB_UP_MSG_FAILURE_CONSOLE",  "DBUA no ha podido actualizar la base de datos o algunos de los " +
                               "componentes. Consulte {0} para obtener m\u00e1s informaci\u00f3n."    },
    {"GENERATE_MAP_FILE_DONE",  "Se ha generado el archivo de asignaci\u00f3n de base de " +
                               "datos {0}."                                                        },
    {"ASM_MSG_FAILURE",        "DBUA no ha podido actualizar ASM. Consulte {0}."                   },
    {"ASM_MSG_FAILURE_CONSOLE",        "DBUA no ha podido actualizar ASM. Consulte la carpeta {0} para obtener m\u00e1s informaci\u00f3n."  },
    {"UPGRADE_DETAIL_TITLE_LINK","detalle de la actualizaci\u00f3n"                                 },

    // Post upgrade sql statements
    {"POST_MIG_SQLLOG_TITLE",  "#Ejecutar el siguiente juego de comandos SQL despu\u00e9s de " +
                               "actualizar la base de datos."                                      },
    {"POST_MIG_DEL_DATAFILE",  "#Suprimir el archivo de datos situado en \"{0}\"."                 },
    {"POST_MIG_STARTUPDB",     "#Iniciar la base de datos con la opci\u00f3n \"{0}\"."             },
    {"POST_MIG_NEWUSER_LOCK",  "#Usar el siguiente comando SQL para bloquear la " +
                               "cuenta para cualquier usuario nuevo agregado a la " +
                               "base de datos."                                                    },

    {"PRE_MIGRATION_CHECKS",   "Advertencias Ignoradas"                                            },
    {"POST_MIGRATION_CHECKS",  "Advertencias"                                                      },

    // clusters specific labels
    {"INSTANCE_LIST_SUMMARY",  "Se actualizar\u00e1n las siguientes instancias de base de datos " +
                               "de cluster:"                                                       },
    {"INSTANCE_LIST_RESULT",   "Se han actualizado las siguientes instancias de base de datos " +
                               "de cluster:"                                                       },
    {"VIRTUAL_IP_FOR_DBCLUA",  "Direcci\u00f3n IP virtual introducida para el alias de cluster de la " +
                               "base de datos"                                                     },
    {"VIRTUAL_IP_FOR_NODES",   "Direcciones IP virtuales introducidas para nodos"                  },
    {"VIRTUAL_IP_DETAILS",     "Direcciones IP virtuales introducidas"                             },
    {"IP_ADDRESS",             "Direcci\u00f3n IP"                                                 },
    {"IP_NETMASK",             "M\u00e1scara de Red IP"                                            },
    {"CONFIG_TYPE",            "Tipo de Configuraci\u00f3n:"                                       },
    {"RAC",                    "Real Application Clusters"                                         },
    {"PRIMARY_SECONDARY",      "Primaria/Secundaria"                                               },
    {"RAC_GUARD_ONE",          "Oracle Real Application Clusters Guard"                            },
    {"INSTANCE_DETAILS",       "Instancias de Bases de Datos"                                      },
    {"STATUS",                 "Estado"                                                            },
    {"ACTIVE",                 "Activo"                                                            },
    {"INACTIVE",               "Inactivo"                                                          },
    {"SERVICES_DETAILS",       "Servicios de Base de Datos"                                        },
    {"SERVICES_CONFIGURED",    "Servicios Configurados"                                            },
    {"INSTANCE_NAME",          "Nombre de la Instancia"                                            },
    {"NODE_NAME",              "Nombre de Nodo"                                                    },
    {"SERVICE_NAME",           "Nombre del Servicio"                                               },
    {"PREFERRED_INSTANCE",     "Instancias Preferidas"                                             },
    {"AVAILABLE_INSTANCE",     "Instancias Disponibles"                                            },
    {"INSTANCE_NOT_USED",      "Instancias No Usadas"                                              },
    {"TAF_POLICY",             "Pol\u00edtica TAF"                                                 },
    {"NONE",                   "Ninguno"                                                           },
    {"BASIC",                  "B\u00e1sico"                                                       },
    {"PRECONNECT",             "Preconectar"                                                       },

    {"PRE_CONVERSION_NAME",    "Paso Preconversi\u00f3n"                                           },
    {"PRE_CONVERSION_OP_NAME", "Realizando preconversi\u00f3n"                                     },
    {"POST_CONVERSION_NAME",   "Paso Postconversi\u00f3n"                                          },
    {"POST_CONVERSION_OP_NAME","Realizando postconversi\u00f3n"                                    },

    {"LOCK_USERS_STEP_NAME",   "Paso Definir base de datos para operaci\u00f3n exclusiva"          },
    {"LOCK_USERS_STEP_OP_NAME","Definiendo base de datos para operaci\u00f3n exclusiva"            },

    {"UNLOCK_USERS_STEP_NAME", "Definir bases de datos para operaci\u00f3n normal"                  },
    {"UNLOCK_USERS_STEP_OP_NAME","Definiendo base de datos para operaci\u00f3n normal"              },

    {"CREATE_DBAPPS_NAME",     "Crear recursos de base de datos de extensiones de alta " +
                               "disponibilidad de RAC"                                             },
    {"CREATE_DBAPPS_OP_NAME",  "Creando recursos de base de datos"                                 },

    {"UPDATE_NETCONFIG_NAME",  "Actualizar configuraci\u00f3n de red"                              },
    {"UPDATE_NETCONFIG_OP_NAME","Actualizando configuraci\u00f3n de red"                           },

    {"HA_HALT_PACKS_STEP_NAME","Suprimir paquetes PFS"                                             },
    {"HA_BOOT_PACKS_STEP_NAME","Crear paquetes PFS"                                                },
    {"HA_HALT_PACKS_STEP_OP_NAME","Suprimiendo paquetes PFS"                                       },
    {"HA_BOOT_PACKS_STEP_OP_NAME","Creando paquetes PFS"                                           },

    {"RESTART_DB_NAME",        "Reiniciar base de datos"                                           },
    {"RESTART_DB_OP_NAME",     "Reiniciando la base de datos"                                      },

    {"CUSTOM_SCRIPT_NAME_LABEL","Nombre del Script"                                                },
    {"CUSTOM_SCRIPTS",         "Los siguientes archivos de comandos SQL se ejecutar\u00e1n al " +
                               "final de la actualizaci\u00f3n:"                                   },
    {"POST_CUSTOM_SCRIPTS",    "Los siguientes archivos de comandos SQL se han ejecutado " +
                               "despu\u00e9s de la actualizaci\u00f3n:"                            },

    {"EM_CONFIG_GRID_CONTROL", "La base de datos se gestionar\u00e1 de forma central con Oracle " +
                               "Enterprise Manager Grid Control."                                  },
    {"EM_CONFIG_DB_CONTROL",   "La base de datos se gestionar\u00e1 de forma local con Oracle " +
                               "Enterprise Manager Grid Control."                                  },
    {"EM_CONFIG_UPGRADED",     "Se ha actualizado la configuraci\u00f3n de Oracle Enterprise Manager."},

    {"TZ_UPGRADE_SUMMARY",     "La versi\u00f3n de la zona horaria y los datos TIMESTAMP " +
                               "WITH TIME ZONE de la base de datos se actualizar\u00e1n de la versi\u00f3n {0} a la versi\u00f3n {1}."                          },
    {"VIEW_10G_DOC",           "El siguiente documento describe importantes cambios de " +
                               "comportamiento de versiones anteriores de la base de datos:" +
                               "\n{0}\n"                                                           },
    {"UPGRADE_ASM_SUMMARY_TITLE",  "Resumen de Actualizaci\u00f3n de ASM"                          },
    {"SOURCE",                     "Origen"                                                        },
    {"TARGET",                     "Destino"                                                       },
    {"ASM_UPG_MSG_SUCC",       "La actualizaci\u00f3n de ASM ha terminado correctamente y est\u00e1 " +
                               "preparado para su uso.\n"                                          },

    {"LISTENER_REGISTRATION_NAME", "Registro de Listener"                                          },
    {"LISTENER_REGISTRATION_NAME_LABEL", "Nombre del Listener"                                     },
    {"LISTENER_REGISTRATION",  "Los siguientes listeners se registrar\u00e1n con la base de datos:" },
    {"POST_LISTENER_REGISTRATION", "Los siguientes listeners se han registrado con la base de " +
                               "datos:"                                                            },
    {"TABLESPACE_CREATION_LABEL",  "Tablespaces que se van a crear"                                },
    {"DATAFILE",               "Archivo de Datos"                                                  },
    {"SIZE",                   "Tama\u00f1o"                                                       },
    {"TABLESPACE_CREATION_DESC","Se crear\u00e1 el siguiente tablespace:"                          },
    {"POST_TABLESPACE_CREATION_DESC","Se ha creado el siguiente tablespace:"                       },
    
    // Cloning steps
    {"CLONE_DATA_GATHERING","Recopilando informaci\u00f3n de la base de datos"},
    {"CLONE_INSTANCE","Modificando e iniciando instancia Oracle"},
    {"CLONE_RMAN_COPY","Copiando archivos de base de datos"},
    {"CLONE_DB_SWITCH","Cambiando archivos de base de datos"},
    {"CLONE_POST_CLONING","Limpiando la base de datos"},
  };
}

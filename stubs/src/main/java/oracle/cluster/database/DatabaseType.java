// Replacement for an outside library class, written from its callers in this tree.
package oracle.cluster.database;

public enum DatabaseType { RAC, RACOneNode }

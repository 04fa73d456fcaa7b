package oracle.sysman.assistants.dbma.ui;
public class DatabaseAreaPage {
}

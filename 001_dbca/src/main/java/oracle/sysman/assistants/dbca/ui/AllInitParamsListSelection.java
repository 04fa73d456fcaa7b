package oracle.sysman.assistants.dbca.ui;

import oracle.ewt.grid.SingleRowSelection;

/**
 * Row selection of the all-parameters table: a click on any cell selects its row, and a click on
 * the row that is already selected is told to the row listeners again (the dialog shows the
 * parameter's description on every row selection, also after the user edited the row's value).
 */
public class AllInitParamsListSelection extends SingleRowSelection
{
  private AllInitParamsDataSource m_dataSource;

  public AllInitParamsListSelection(AllInitParamsDataSource dataSource)
  {
    m_dataSource = dataSource;
  }

  public void setCellSelected(int column, int row, boolean selected)
  {
    // Only a row inside the data source gets the repeated notification; anything else takes the
    // default path.
    if (selected && isRowSelected(row) && row < m_dataSource.getRowCount())
    {
      // re-selection of the same row
      if (fireRowSelecting(row))
        fireRowSelected(row);
      selectionChanged();
      return;
    }
    super.setCellSelected(column, row, selected);
  }
}

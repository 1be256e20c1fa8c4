package RenbeDor;

import java.util.ArrayList;

/**
 * The columns of one table, in order.
 */
class ColumnTable
{
	private final ArrayList<ColumnInfo> columns = new ArrayList<ColumnInfo>();

	public void addColumn(ColumnInfo column)
	{
		columns.add(column);
	}

	public ColumnInfo getColumn(int index)
	{
		return columns.get(index);
	}

	/**
	 * With a name, the first column whose physical name (its label when it has none) equals it,
	 * ignoring case; otherwise the first whose label equals alias exactly. -1 when none.
	 */
	public int indexOf(String name, String alias)
	{
		for (int i = 0; i < columns.size(); i++) {
			ColumnInfo column = columns.get(i);
			if (name != null) {
				String physicalName = column.getPhysicalName();
				if (physicalName == null)
					physicalName = column.getColumnName();
				if (name.equalsIgnoreCase(physicalName))
					return i;
			} else if (alias.equals(column.getColumnName())) {
				return i;
			}
		}
		return -1;
	}

	public boolean isEmpty()
	{
		return columns.isEmpty();
	}

	public int getColumnCount()
	{
		return columns.size();
	}

	public boolean isSelected(int index)
	{
		return columns.get(index).isSelected();
	}

	public String getPhysicalName(int index)
	{
		return columns.get(index).getPhysicalName();
	}

	public String getEntityName(int index)
	{
		return columns.get(index).getEntityName();
	}

	public String getColumnName(int index)
	{
		return columns.get(index).getColumnName();
	}
}

package RenbeDor;

/**
 * Marks whether the source already computed a formula's column into the row. Unbound until bound.
 */
class FormulaBinding
{
	private boolean bound;

	public boolean isBound()
	{
		return bound;
	}

	public void bind()
	{
		bound = true;
	}
}

package RenbeDor;

/**
 * Records read from a store.
 */
class StoreRecordSource implements RecordSource
{
	private final Store store;

	StoreRecordSource(Store store)
	{
		this.store = store;
	}
}

/*
 * Holds a two-part ordering key in two KeyBuffers. Two keys compare on the primary part first and
 * fall back to the secondary part only on a tie, ignoring case when asked. Setters replace, prefix
 * or append to each buffer, and clone gives the copy buffers of its own.
 */
package RenbeDor;

/**
 * A SortKey contains the information to order arrays of Rows. It contains a primary key and
 * a secondary key. A sort is first done on the primary key, and rows that have the same primary key
 * are sorted on the secondary key.
 */
public class SortKey implements Cloneable
{
	private KeyBuffer primaryKey	= new KeyBuffer();
	private KeyBuffer secondaryKey = new KeyBuffer();
    
	public String getPrimaryKey()
	{
		return primaryKey.getValue();
	}

	public void setPrimaryKey(String primaryKey) {
        this.primaryKey.setValue(primaryKey);
	}

    public void setPrimaryKeyPrefix(String primaryKey, int prefixLength) {
    	this.primaryKey.setPrefix(primaryKey, prefixLength);
    }

    public void addPrimaryKey(String keyOfOrdering,String suffixOfOrdering)
    {
    	this.primaryKey.append(keyOfOrdering,suffixOfOrdering);
    }
    
	public String getSecondaryKey() {
		return secondaryKey.getValue();
	}

	public void setSecondaryKey(String secondaryKey)
	{
        this.secondaryKey.setValue(secondaryKey);
	}

    /**
     * Clears the secondary key first, so the order number becomes its only content.
     */
    public void setSecondaryKeyOrder(int order)
    {
        this.secondaryKey.clear();
        this.secondaryKey.appendNumber(order);
    }
    
	public void setSecondaryKeyNumber(long secondaryKey)
	{
        this.secondaryKey.setNumber(secondaryKey);
		
	}

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // super.clone copies the KeyBuffer references, so both objects would share them. Fresh
        // buffers filled with the current values keep later changes to either key from reaching
        // the other copy.
        SortKey copy = (SortKey) super.clone();
        copy.primaryKey = new KeyBuffer();
        copy.primaryKey.setValue(getPrimaryKey());
        copy.secondaryKey = new KeyBuffer();
        copy.secondaryKey.setValue(getSecondaryKey());
        return copy;
    }

	void addSecondaryKey(String value) {
        this.secondaryKey.append(value);
	}

	int compareKeys(SortKey other, boolean caseSensitive) {
		return compareKeyPairs(primaryKey.getValue(),
							secondaryKey.getValue(),
							other.primaryKey.getValue(),
							other.secondaryKey.getValue(),
							caseSensitive); 
	}

	static int compareKeyPairs(String primaryA,
								  String secondaryA,
								  String primaryB,
								  String secondaryB,
								  boolean caseSensitive)
	{
		// Example: equal primary keys give retval 0, so the result comes from the secondary keys
		// alone. Otherwise the secondary keys are never compared.
		int retval = caseSensitive ? KeyBuffer.compare(primaryA, primaryB) : KeyBuffer
				.compareIgnoreCase(primaryA, primaryB);
		if (retval == 0) {
			retval = caseSensitive ? KeyBuffer.compare(secondaryA, secondaryB)
					: KeyBuffer.compareIgnoreCase(secondaryA, secondaryB);
		}
		return retval;
	}
		
}

/*
 * Tests SortKey. It covers building keys from a cloned template, ordering by primary and then
 * secondary key with optional case sensitivity, and numeric secondary keys.
 */
package RenbeDor;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SortKeyTest
{
	private static SortKey key(String primary, String secondary)
	{
		SortKey key = new SortKey();
		key.setPrimaryKey(primary);
		key.setSecondaryKey(secondary);
		return key;
	}

	@Test
	public void rowsOrderByPrimaryThenSecondary() throws Exception
	{
		SortKey template = new SortKey();
		// Only the first 3 characters of the prefix are kept.
		template.setPrimaryKeyPrefix("abcdef", 3);
		assertEquals("abc", template.getPrimaryKey());
		List<SortKey> rows = new ArrayList<SortKey>();
		String[][] values = { { "b", "a" }, { "a", "z" }, { "b", "" } };
		for (String[] value : values) {
			// Each row is a clone, so appending to it leaves the template's "abc" and empty
			// secondary key unchanged, as checked below.
			SortKey row = (SortKey) template.clone();
			// Primary keys become "abcb|", "abca|" and "abcb|", so the "a" row sorts first and the
			// two "b" rows are ordered by secondary key, "" before "a".
			row.addPrimaryKey(value[0], "|");
			row.addSecondaryKey(value[1]);
			rows.add(row);
		}
		assertEquals("abc", template.getPrimaryKey());
		assertEquals("", template.getSecondaryKey());
		rows.sort((x, y) -> x.compareKeys(y, true));
		assertEquals("abca|", rows.get(0).getPrimaryKey());
		assertEquals("", rows.get(1).getSecondaryKey());
		assertEquals("a", rows.get(2).getSecondaryKey());
	}

	@Test
	public void caseMattersOnlyWhenAsked()
	{
		assertEquals(0, key("ABC", "x").compareKeys(key("abc", "x"), false));
		// With case sensitivity on, "ABC" sorts before "abc".
		assertTrue(key("ABC", "x").compareKeys(key("abc", "x"), true) < 0);
		assertTrue(key("a", "ABC").compareKeys(key("a", "abd"), false) < 0);
		assertTrue(SortKey.compareKeyPairs(null, null, "", null, true) < 0);
	}

	@Test
	public void numbersOrderByValue()
	{
		SortKey two = new SortKey();
		SortKey ten = new SortKey();
		two.setSecondaryKeyNumber(2);
		ten.setSecondaryKeyNumber(10);
		// Numbers compare by value, so 2 sorts before 10 where a text comparison would put "10"
		// first.
		assertTrue(two.compareKeys(ten, false) < 0);

		SortKey minusFive = key("", "zzz");
		SortKey three = new SortKey();
		// The order number outranks the "zzz" secondary key already set: -5 sorts before 3, and
		// the secondary key ends up the same as on a fresh key given the same order.
		minusFive.setSecondaryKeyOrder(-5);
		three.setSecondaryKeyOrder(3);
		assertTrue(minusFive.compareKeys(three, true) < 0);
		SortKey plain = new SortKey();
		plain.setSecondaryKeyOrder(-5);
		assertEquals(plain.getSecondaryKey(), minusFive.getSecondaryKey());
	}
}

/*
 * Tests lookups in SchemaRegistry. Definition names match in any letter case, even under a Turkish
 * default locale, and unknown registries or names give empty or null results instead of errors.
 */
package RenbeDor;

import static org.junit.Assert.*;

import java.util.Locale;

import org.junit.Test;

public class SchemaRegistryTest
{
	@Test
	public void findsDefinitionsByNameInAnyCase() throws Exception
	{
		SchemaRegistry registry = SchemaRegistry.forName("ldap");
		assertTrue(registry.getDefinition("user.RSD").contains("title=\"User\""));
		// The "ldap" registry and the default registry give the same definition for differently
		// cased names.
		assertEquals(registry.getDefinition("USER.rsd"), SchemaRegistry.getDefault().getDefinition("user.RSD"));
		assertTrue(registry.hasDefinition("ChangePassword.rsb"));
		assertEquals(17, registry.getDefinitionNames().length);
		assertTrue(SchemaRegistry.isRegistered("Ldap"));
	}

	@Test
	public void findsDefinitionsUnderTurkishLocale() throws Exception
	{
		Locale saved = Locale.getDefault();
		// Turkish case rules treat the letter i differently from English, so this checks that name
		// matching does not depend on the default locale; the finally block restores it for later
		// tests.
		Locale.setDefault(new Locale("tr", "TR"));
		try
		{
			assertTrue(SchemaRegistry.getDefault().hasDefinition("GetAttributes.rsb"));
		}
		finally
		{
			Locale.setDefault(saved);
		}
	}

	@Test
	public void unknownNamesFindNothing() throws Exception
	{
		assertFalse(SchemaRegistry.isRegistered("nosuch"));
		assertEquals(0, SchemaRegistry.forName("nosuch").getDefinitionNames().length);
		SchemaRegistry registry = SchemaRegistry.getDefault();
		// A name without its extension, an empty name and null all give null.
		assertNull(registry.getDefinition("User"));
		assertNull(registry.getDefinition(""));
		assertNull(registry.getDefinition(null));
		assertFalse(registry.hasDefinition("User"));
	}
}

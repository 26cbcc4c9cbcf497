/*
 * Tests ProjectScope as a four-level tree of host, database, schema and table, keyed by rid. A
 * repeated rid is ignored on add. Removing a node takes everything below it and also every parent
 * that becomes childless. The flat rid lists and the contains checks follow both adds and removes.
 * Counts are set per parent rid, and an unknown parent rid gives an empty list. setUp builds a new
 * tree before each test.
 */
package com.ibm.is.common.project.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;

public class ProjectScopeTest
{
	private ProjectScope scope;

	@Before
	public void setUp()
	{
		// h1 / d1 / s1 / t1, t2 and h1 / d1 / s2 / t3
		scope = new ProjectScope();
		scope.addHost("h1", "host");
		scope.addDatabase("h1", "d1", "db");
		scope.addSchema("d1", "s1", "schema1");
		scope.addSchema("d1", "s2", "schema2");
		scope.addTable("s1", "t1", "table1");
		scope.addTable("s1", "t2", "table2");
		scope.addTable("s2", "t3", "table3");
	}

	@Test
	public void duplicateRidIsIgnored()
	{
		// The second host keeps neither its name nor a copy. Table rid t1 already exists under s1,
		// so adding it under s2 is ignored too: rids are unique across the whole scope, and s2
		// keeps one table.
		scope.addHost("h1", "other");
		scope.addTable("s2", "t1", "other");
		assertEquals(1, scope.getHosts().size());
		assertEquals("host", ((ProjectScope.Host) scope.getHosts().iterator().next()).getName());
		assertEquals(2, scope.getTables("s1").size());
		assertEquals(1, scope.getTables("s2").size());
	}

	@Test
	public void removingLastChildRemovesParentsUpToHost()
	{
		// s1 stays while t2 remains. Removing t2 empties s1, which drops it, and d1 keeps only s2.
		scope.removeTable("t1");
		assertTrue(scope.containsSchema("s1"));
		scope.removeTable("t2");
		assertFalse(scope.containsSchema("s1"));
		assertEquals(1, scope.getSchemas("d1").size());
		assertTrue(scope.containsHost("h1"));

		// t3 was the last table, so s2, then d1, then h1 go with it and every level is empty.
		scope.removeTable("t3");
		assertTrue(scope.getAllTableRids().isEmpty());
		assertTrue(scope.getAllSchemaRids().isEmpty());
		assertTrue(scope.getAllDatabaseRids().isEmpty());
		assertTrue(scope.getAllHostRids().isEmpty());
	}

	@Test
	public void removingHostRemovesEverythingBelow()
	{
		// A second host makes sure the removal takes only h1's subtree.
		scope.addHost("h2", "host2");
		scope.removeHost("h1");
		assertEquals(Arrays.asList(new String[] { "h2" }), scope.getAllHostRids());
		assertTrue(scope.getDatabases().isEmpty());
		assertTrue(scope.getAllSchemaRids().isEmpty());
		assertTrue(scope.getAllTableRids().isEmpty());
		assertFalse(scope.containsTable("t3"));
	}

	@Test
	public void countsAreReadPerParentRid()
	{
		ProjectScope.Host host = (ProjectScope.Host) scope.getHosts().iterator().next();
		ProjectScope.Database database = (ProjectScope.Database) host.getDatabases().get(0);
		ProjectScope.Schema schema = (ProjectScope.Schema) database.getSchemas().get(0);
		// Each count reads 0 until it is set for its parent's rid. Setting s2 to 9 leaves schema
		// s1 at 3.
		assertEquals(0, host.getDatabaseCount());
		assertEquals(0, database.getSchemaCount());
		assertEquals(0, schema.getTableCount());

		scope.setDatabaseCount("h1", Long.valueOf(7));
		scope.setSchemaCount("d1", Long.valueOf(5));
		scope.setTableCount("s1", Long.valueOf(3));
		scope.setTableCount("s2", Long.valueOf(9));
		assertEquals(7, host.getDatabaseCount());
		assertEquals(5, database.getSchemaCount());
		assertEquals(3, schema.getTableCount());
	}

	@Test
	public void ridListsFollowAddsAndRemoves()
	{
		assertEquals(new HashSet(Arrays.asList(new String[] { "t1", "t2", "t3" })), new HashSet(scope.getAllTableRids()));
		assertEquals(new HashSet(Arrays.asList(new String[] { "s1", "s2" })), new HashSet(scope.getAllSchemaRids()));
		assertEquals(Arrays.asList(new String[] { "d1" }), scope.getAllDatabaseRids());
		// Removing s2 takes its table t3 but keeps d1, which still holds s1.
		scope.removeSchema("s2");
		assertFalse(scope.containsSchema("s2"));
		assertFalse(scope.containsTable("t3"));
		assertTrue(scope.containsDatabase("d1"));
		assertEquals(new HashSet(Arrays.asList(new String[] { "t1", "t2" })), new HashSet(scope.getAllTableRids()));
	}

	@Test
	public void unknownRidGivesEmptyList()
	{
		// Lookups by an unknown parent rid return empty lists and don't throw.
		assertTrue(scope.getDatabases("nohost").isEmpty());
		assertTrue(scope.getSchemas("nodb").isEmpty());
		assertTrue(scope.getTables("noschema").isEmpty());
	}
}

/*
 * Builds an in-memory tree of hosts, databases, schemas and tables. Each node is kept both in a
 * rid-keyed map of this scope and in its parent's child list. Nodes must be added top down,
 * because each add looks up its parent by rid and the node's constructor links itself into that
 * parent. Removal keeps the maps and lists in step and prunes upward, so a parent left with no
 * children is removed too. Per-parent counts are stored separately through the set*Count methods
 * and read back by the nodes.
 */
package com.ibm.is.common.project.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ProjectScope
	implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * One map per level from rid to node; the add methods' duplicate checks, getAll*Rids and
	 * contains* read only these.
	 */
	private HashMap hostsByRID;
	private HashMap databasesByRID;
	private HashMap schemasByRID;
	private HashMap tablesByRID;
	/**
	 * Counts come only from set*Count and are keyed by the parent's rid, not derived from the
	 * child lists, so a count can differ from the children actually held.
	 */
	private HashMap tableCount; 
	private HashMap schemaCount; 
	private HashMap databaseCount;
	
	public ProjectScope()
	{
		hostsByRID = new HashMap();
		databasesByRID = new HashMap();
		schemasByRID = new HashMap();
		tablesByRID = new HashMap();
		tableCount = new HashMap();
		schemaCount = new HashMap();
		databaseCount = new HashMap();
	}
	
	
	/**
	 * Returns the host's own live list, so later adds and removes show through it; an unknown rid
	 * gives the immutable empty list rather than null.
	 */
	public Collection getDatabases(String hostRid)
	{
		Host host = (Host) hostsByRID.get(hostRid);
		if (host != null)
		{
			return host.getDatabases();
		}
		else
		{
			return Collections.EMPTY_LIST;
		}
	}
	
	public Collection getSchemas(String dbRid)
	{
		Database db = (Database) databasesByRID.get(dbRid);
		if (db != null)
		{
			return db.getSchemas();
		}
		else
		{
			return Collections.EMPTY_LIST;
		}
	}
	
	public Collection getTables(String schemaRid)
	{
		Schema schema = (Schema) schemasByRID.get(schemaRid);
		if (schema != null)
		{
			return schema.getTables();
		}
		else
		{
			return Collections.EMPTY_LIST;
		}
	}
	
	/**
	 * Returns all of the Databases in the model.
	 * 
	 * @return a collection of all the Databases in this model.
	 */
	public Collection getDatabases()
	{
		// A live view of the map's values, with no defined order.
		return databasesByRID.values();
	}
	
	/**
	 * Returns all of the Hosts in the model.
	 * 
	 * @return a collection of all the Hosts in this model. Host
	 * objects are the top-level objects of the scope.
	 */
	public Collection getHosts()
	{
		return hostsByRID.values();
	}
	
	/**
	 * An existing rid is left untouched, so a second call with another name does not rename the
	 * host.
	 */
	public void addHost(String rid, String name)
	{
		if (hostsByRID.containsKey(rid))
		{
			return;
		}
		Host host = new Host(rid, name);
		hostsByRID.put(rid, host);
	}
	
	/**
	 * hostRid must name an added host; otherwise the Database constructor throws
	 * NullPointerException before anything is put in the map. A duplicate rid returns early even
	 * if hostRid differs, so a database never moves to another host.
	 */
	public void addDatabase(String hostRid, String rid, String name)
	{
		if (databasesByRID.containsKey(rid))
		{
			return;
		}
		Host host = (Host) hostsByRID.get(hostRid);
		Database database = new Database(host, rid, name);
		databasesByRID.put(rid, database);
	}
	
	/**
	 * Same rules one level down: an unknown databaseRid ends in NullPointerException from the
	 * Schema constructor.
	 */
	public void addSchema(String databaseRid, String rid, String name)
	{
		if (schemasByRID.containsKey(rid))
		{
			return;
		}
		Database database = (Database) databasesByRID.get(databaseRid);
		Schema schema = new Schema(database, rid, name);
		schemasByRID.put(rid, schema);
	}
	
	public void addTable(String schemaRid, String rid, String name)
	{
		if (tablesByRID.containsKey(rid))
		{
			return;
		}
		Schema schema = (Schema) schemasByRID.get(schemaRid);
		Table table = new Table(schema, rid, name);
		tablesByRID.put(rid, table);
	}
	
	/**
	 * Removing a schema's last table cascades upward: with host H, database D, schema S and table
	 * T as the only branch, removeTable(T) empties S, removeSchema(S) empties D, removeDatabase(D)
	 * empties H, and removeHost(H) leaves the scope empty. A table whose schema link is null is
	 * only dropped from the map.
	 */
	public void removeTable(String rid)
	{
		Table table = (Table) tablesByRID.remove(rid);
		if (table != null && table.getSchema() != null)
		{
			table.getSchema().removeTable(table);
			// The parent schema has no tables left, so it is removed
			// from our map as well.
			if (table.getSchema().getTables().isEmpty())
			{
				removeSchema(table.getSchema().getRid());
			}
		}
	}
	
	public void removeSchema(String rid)
	{
		Schema schema = (Schema) schemasByRID.remove(rid);
		if (schema != null)
		{
			// Step 1: Remove all child tables
			List tables = new ArrayList(schema.getTables());
			// The list is copied because disconnectFromSchema shrinks schema.getTables() during
			// the loop; disconnecting first leaves the table's schema null, so removeTable does
			// not call removeSchema again.
			for (Iterator i = tables.iterator(); i.hasNext();)
			{
				Table table = (Table) i.next();
				table.disconnectFromSchema();
				removeTable(table.getRid());
			}
			
			// Step 2: Remove this from the parent
			if (schema.getDatabase() != null)
			{
				schema.getDatabase().removeSchema(schema);
				
				// We now have an empty parent, so this needs to be removed
				if (schema.getDatabase().getSchemas().isEmpty())
				{
					removeDatabase(schema.getDatabase().getRid());
				}
			}
		}
	}
	
	public void removeDatabase(String rid)
	{
		Database database = (Database) databasesByRID.remove(rid);
		if (database != null)
		{
			// Step 1: Remove all child schemas
			List schemas = new ArrayList(database.getSchemas());
			for (Iterator i = schemas.iterator(); i.hasNext();)
			{
				Schema schema = (Schema) i.next();
				// Clearing the schema's database link makes the nested removeSchema skip its step
				// 2, so it does not try to remove this database again.
				schema.disconnectFromDatabase();
				removeSchema(schema.getRid());
			}
			
			// Step 2: Remove this from the parent
			if (database.getHost() != null)
			{
				database.getHost().removeDatabase(database);
				
				// We now have an empty parent, so this needs to be removed
				if (database.getHost().getDatabases().isEmpty())
				{
					removeHost(database.getHost().getRid());
				}
			}
		}
	}
	
	public void removeHost(String rid)
	{
		Host host = (Host) hostsByRID.remove(rid);
		if (host != null)
		{
			// Step 1: Remove all child databases
			List databases = new ArrayList(host.getDatabases());
			for (Iterator i = databases.iterator(); i.hasNext();)
			{
				Database database = (Database) i.next();
				// As in removeDatabase, the host link is cleared first so the nested
				// removeDatabase does not call back into removeHost.
				database.disconnectFromHost();
				removeDatabase(database.getRid());
			}
		}
	}
	
	/**
	 * Non-static inner class: each node holds a reference to the enclosing ProjectScope, whose
	 * count maps the count getters read, and that scope is serialized along with the node.
	 */
	public class Host
		implements Serializable
	{
		private static final long serialVersionUID = 1L;
		
		private String name;
		private String rid;
		private List databases;
		
		public Host(String rid, String name)
		{
			this.databases = new ArrayList();
			this.name = name;
			this.rid = rid;
		}
		
		public String getName()
		{
			return name;
		}
		
		public String getRid()
		{
			return rid;
		}
		
		public void addDatabase(Database database)
		{
			databases.add(database);
		}
		
		public void removeDatabase(Database database)
		{
			databases.remove(database);
		}
		
		public List getDatabases()
		{
			return databases;
		}
		
		/**
		 * Returns the value stored by setDatabaseCount under this host's rid, or 0 if none was
		 * set; intValue narrows a stored Long outside int range.
		 */
		public int getDatabaseCount()
		{
			if (databaseCount.containsKey(rid))
			{
				return ((Long) databaseCount.get(rid)).intValue();
			}
			else
			{
				return 0;
			}
		}
	}
	
	public class Database	
		implements Serializable
	{
		private static final long serialVersionUID = 1L;
		
		private String name;
		private String rid;
		private List schemas;
		private Host host;
		
		/**
		 * Links itself into the host's list, so host must be non-null; ProjectScope.addDatabase
		 * relies on this link.
		 */
		public Database(Host host, String rid, String name)
		{
			this.schemas = new ArrayList();
			this.name = name;
			this.rid = rid;
			this.host = host;
			host.addDatabase(this);
		}
		public String getName()
		{
			return name;
		}
		
		public String getRid()
		{
			return rid;
		}
		
		public void addSchema(Schema schema)
		{
			schemas.add(schema);
		}
		
		public void removeSchema(Schema schema)
		{
			schemas.remove(schema);
		}
		public List getSchemas()
		{
			return schemas;
		}
		
		public int getSchemaCount()
		{
			if (schemaCount.containsKey(rid))
			{
				return ((Long) schemaCount.get(rid)).intValue();
			}
			else
			{
				return 0;
			}
		}
		
		public Host getHost()
		{
			return host;
		}
		
		/**
		 * Afterwards getHost returns null, which stops removeDatabase's upward step; a second call
		 * would throw NullPointerException.
		 */
		public void disconnectFromHost()
		{
			host.removeDatabase(this);
			host = null;
		}

	}
	
	public class Schema	
		implements Serializable
	{
		private static final long serialVersionUID = 1L;
		
		private String name;
		private String rid;
		private List tables;
		private Database database;
		
		public Schema(Database database, String rid, String name)
		{
			this.tables = new ArrayList();
			this.name = name;
			this.rid = rid;
			this.database = database;
			this.database.addSchema(this);
		}
		
		public void removeTable(Table table)
		{
			tables.remove(table);
		}

		public String getName()
		{
			return name;
		}
		
		public String getRid()
		{
			return rid;
		}
		
		public Database getDatabase()
		{
			return database;
		}
		
		public void addTable(Table table)
		{
			tables.add(table);
		}
		public List getTables()
		{
			return tables;
		}
		
		public int getTableCount()
		{
			if (tableCount.containsKey(rid))
			{
				return ((Long) tableCount.get(rid)).intValue();
			}
			else
			{
				return 0;
			}
		}
		
		public void disconnectFromDatabase()
		{
			database.removeSchema(this);
			database = null;
		}
	}
	

	public class Table	
		implements Serializable
	{
		private static final long serialVersionUID = 1L;
		
		private String name;
		private String rid;
		private Schema schema;
		
		public Table(Schema schema, String rid, String name)
		{
			this.name = name;
			this.rid = rid;
			this.schema = schema;
			this.schema.addTable(this);
		}
		public String getName()
		{
			return name;
		}
		
		public String getRid()
		{
			return rid;
		}
		
		public Schema getSchema()
		{
			return schema;
		}
		
		public void disconnectFromSchema()
		{
			schema.removeTable(this);
			schema = null;
		}
	}
	
	/**
	 * Replaces any earlier count for schemaRid; the schema need not exist yet, since getTableCount
	 * looks the rid up when called.
	 */
	public void setTableCount(String schemaRid, Long count)
	{
		tableCount.put(schemaRid, count);
	}
	public void setSchemaCount(String databaseRid, Long count)
	{
		schemaCount.put(databaseRid, count);
	}
	public void setDatabaseCount(String hostRid, Long count)
	{
		databaseCount.put(hostRid, count);
	}
	
	/**
	 * Returns a new list, so callers may change it without affecting the scope; order follows the
	 * HashMap and is unspecified.
	 */
	public List getAllTableRids()
	{
		return new ArrayList(tablesByRID.keySet());
	}
	
	public List getAllSchemaRids()
	{
		return new ArrayList(schemasByRID.keySet());
	}
	
	public List getAllDatabaseRids()
	{
		return new ArrayList(databasesByRID.keySet());
	}
	
	public List getAllHostRids()
	{
		return new ArrayList(hostsByRID.keySet());
	}
	
	public boolean containsTable(String rid)
	{
		return tablesByRID.containsKey(rid);
	}
	
	public boolean containsSchema(String rid)
	{
		return schemasByRID.containsKey(rid);
	}
	
	public boolean containsDatabase(String rid)
	{
		return databasesByRID.containsKey(rid);
	}
	
	public boolean containsHost(String rid)
	{
		return hostsByRID.containsKey(rid);
	}

}

// Part of the stand-in project server (see ProjectServer): the in-memory store that all sessions
// share. With no metadata repository, an asset's rid is its path, host/database/schema/table:
// each shorter prefix is its parent's rid, and the last part is its name.
package projectserver;

import com.ibm.is.common.project.model.ProjectModel;
import com.ibm.is.common.project.model.ProjectScope;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProjectStore
{
	/** Projects by rid, in the order they were created. */
	private final Map projects = new LinkedHashMap();

	/** Each project's scope: a set of asset rids, by project rid. */
	private final Map scopes = new LinkedHashMap();

	private int lastRid;

	public synchronized String createProject(ProjectModel project)
	{
		String rid = "project-" + ++lastRid;
		Date createdOn = project.getCreatedOn() != null ? project.getCreatedOn() : new Date();
		projects.put(rid, new ProjectModel(rid, project.getName(), project.getDescription(), createdOn, project.getLastAccess()));
		return rid;
	}

	public synchronized ProjectModel[] getProjectList()
	{
		return (ProjectModel[]) projects.values().toArray(new ProjectModel[projects.size()]);
	}

	public synchronized void updateProject(ProjectModel project)
	{
		if (projects.containsKey(project.getRid()))
		{
			projects.put(project.getRid(), project);
		}
	}

	public synchronized void deleteProject(String projectRid)
	{
		projects.remove(projectRid);
		scopes.remove(projectRid);
	}

	public synchronized void updateProjectScope(String rid, Collection assetRids)
	{
		scopes.put(rid, new LinkedHashSet(assetRids));
	}

	public synchronized void addToProjectScope(List projectRids, List assetRids)
	{
		for (Iterator i = projectRids.iterator(); i.hasNext();)
		{
			String rid = (String) i.next();
			Set scope = (Set) scopes.get(rid);
			if (scope == null)
			{
				scopes.put(rid, scope = new LinkedHashSet());
			}
			scope.addAll(assetRids);
		}
	}

	public synchronized ProjectScope getScope(String rid)
	{
		ProjectScope scope = new ProjectScope();
		Set assets = (Set) scopes.get(rid);
		if (assets == null)
		{
			return scope;
		}
		for (Iterator i = assets.iterator(); i.hasNext();)
		{
			String[] parts = ((String) i.next()).split("/");
			String parent = null;
			for (int level = 0; level < parts.length && level < 4; level++)
			{
				String assetRid = parent == null ? parts[0] : parent + "/" + parts[level];
				switch (level)
				{
					case 0: scope.addHost(assetRid, parts[level]); break;
					case 1: scope.addDatabase(parent, assetRid, parts[level]); break;
					case 2: scope.addSchema(parent, assetRid, parts[level]); break;
					default: scope.addTable(parent, assetRid, parts[level]);
				}
				parent = assetRid;
			}
		}
		return scope;
	}
}

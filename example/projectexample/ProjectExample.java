/*
 * Creates one project per command-line argument through a factory-made ProjectService, then works
 * through a second ProjectService taken from a ProjectServiceClient subclass, switching between
 * the two services from step to step. The rids returned by createProject are kept in argument
 * order. The first rid is updated and given a three-table scope, and the last rid is deleted.
 * Every listing goes through list, which prints the current projects and returns them so that the
 * update can reuse the stored dates.
 */
package projectexample;

import com.ascential.asb.util.invocation.ServiceLocator;
import com.ibm.is.common.project.DefaultConfiguration;
import com.ibm.is.common.project.ProjectService;
import com.ibm.is.common.project.ProjectServiceClient;
import com.ibm.is.common.project.ProjectServiceFactory;
import com.ibm.is.common.project.model.ProjectModel;
import com.ibm.is.common.project.model.ProjectScope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Example: creates the projects named by the arguments, lists them, changes one, gives it a scope,
 * prints the scope as a tree, deletes one and lists again.
 */
public class ProjectExample
{
	/** A client of the project service, built on a locator of its own. */
	static class ExampleClient
		extends ProjectServiceClient
	{
		/**
		 * The superclass constructor binds the entry point through the locator given here, so a
		 * failure to bind comes out of this constructor as an Exception.
		 */
		ExampleClient()
			throws Exception
		{
			// ServiceLocator looks up the binding class under the simple name of
			// ProjectService.class, which is "ProjectService", and checks that the class
			// implements that interface.
			super(new ServiceLocator(new DefaultConfiguration(), ProjectService.class));
		}

		/**
		 * getBinding is protected, so this method passes the bound ProjectService out to main.
		 */
		ProjectService service()
		{
			return getBinding();
		}
	}

	public static void main(String[] args)
		throws Exception
	{
		// Later steps read rids[0] and rids[rids.length - 1], so an empty argument list would fail
		// with an index error instead of printing the usage.
		if (args.length == 0)
		{
			System.out.println("usage: ProjectExample projectName...");
			return;
		}
		ProjectService service = new ProjectServiceFactory().getImplementation();
		// A second, independent binding, built by the locator path instead of the factory.
		ProjectService client = new ExampleClient().service();

		String[] rids = new String[args.length];
		for (int i = 0; i < args.length; i++)
		{
			// The rid and both dates are passed as null, and the returned rid identifies the
			// project in every later call.
			rids[i] = service.createProject(new ProjectModel(null, args[i], "Project " + args[i], null, null));
			System.out.println("created " + args[i] + ": " + rids[i]);
		}
		ProjectModel[] projects = list(client);

		for (int i = 0; i < projects.length; i++)
		{
			// The matching listing entry supplies createdOn and lastAccess, so the update sends
			// them back unchanged while the description changes.
			if (projects[i].getRid().equals(rids[0]))
			{
				client.updateProject(new ProjectModel(rids[0], args[0], "Changed by the example",
					projects[i].getCreatedOn(), projects[i].getLastAccess()));
			}
		}
		System.out.println("updated " + rids[0]);
		list(service);

		// Each path is host/database/schema/table. For example, "localhost/SALES/DBO/ORDERS" gives
		// host localhost, database SALES, schema DBO and table ORDERS, and the two SALES paths
		// share their first three levels.
		client.updateProjectScope(rids[0], new ArrayList(Arrays.asList(new String[] {
			"localhost/SALES/DBO/ORDERS", "localhost/SALES/DBO/CUSTOMERS", "localhost/HR/PAYROLL/EMPLOYEES" })));
		// The scope is written through the client and read back through the factory's service.
		printScope(rids[0], service.getScope(rids[0]));

		// With a single argument the last rid is also rids[0], so the project that was just
		// updated and scoped is the one deleted.
		service.deleteProject(rids[rids.length - 1]);
		System.out.println("deleted " + rids[rids.length - 1]);
		list(client);
	}

	private static ProjectModel[] list(ProjectService service)
		throws Exception
	{
		ProjectModel[] projects = service.getProjectList();
		System.out.println(projects.length + " projects:");
		for (int i = 0; i < projects.length; i++)
		{
			System.out.println("  " + projects[i].getRid() + " " + projects[i].getName() + ": "
				+ projects[i].getDescription() + ", created " + projects[i].getCreatedOn());
		}
		return projects;
	}

	/**
	 * Walks host, database, schema and table in nesting order and shows each level by a deeper
	 * indent. The raw iterators need a cast to each level's type.
	 */
	private static void printScope(String rid, ProjectScope scope)
	{
		System.out.println("scope of " + rid + ":");
		for (Iterator h = scope.getHosts().iterator(); h.hasNext();)
		{
			ProjectScope.Host host = (ProjectScope.Host) h.next();
			System.out.println("  host " + host.getName());
			for (Iterator d = host.getDatabases().iterator(); d.hasNext();)
			{
				ProjectScope.Database database = (ProjectScope.Database) d.next();
				System.out.println("    database " + database.getName());
				for (Iterator s = database.getSchemas().iterator(); s.hasNext();)
				{
					ProjectScope.Schema schema = (ProjectScope.Schema) s.next();
					System.out.println("      schema " + schema.getName());
					for (Iterator t = schema.getTables().iterator(); t.hasNext();)
					{
						System.out.println("        table " + ((ProjectScope.Table) t.next()).getName());
					}
				}
			}
		}
	}
}

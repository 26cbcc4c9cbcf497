/*
 * Starts ProjectServer in a child JVM on a free loopback port, waits for its first output line,
 * and then points JNDI at it, so that every test makes its service through the factory alone. The
 * server runs for the whole class, so projects created by one test are still there in later tests.
 * For this reason the checks look projects up by rid and don't count them. Each test gets a new
 * session in getService.
 */
package com.ibm.is.common.project.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ascential.asb.util.invocation.ServiceLocator;
import com.ibm.is.common.project.DefaultConfiguration;
import com.ibm.is.common.project.ProjectService;
import com.ibm.is.common.project.ProjectServiceClient;
import com.ibm.is.common.project.ProjectServiceFactory;
import com.ibm.is.common.project.model.ProjectModel;
import com.ibm.is.common.project.model.ProjectScope;
import com.ibm.is.common.project.server._ProjectServiceRemote_Stub;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.rmi.NoSuchObjectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Every ProjectService call, through the factory as a caller makes it, against the stand-in server
 * in a JVM of its own over loopback.
 */
public class EJBProjectServiceTest
{
	private static Process server;

	private ProjectService service;

	@BeforeClass
	public static void startServer()
		throws Exception
	{
		int port;
		// Port 0 lets the system choose a free port. The socket is closed before the child starts
		// so that the child can bind that port.
		try (ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		// The child runs with the same Java home and class path as the tests. It gets the ORB
		// flags that ProjectServer needs plus the port as its only argument.
		server = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-Dcom.sun.corba.ee.ORBUseDynamicStub=true",
				"-Dorg.glassfish.gmbal.no.multipleUpperBoundsException=true",
				"-cp", System.getProperty("java.class.path"),
				"projectserver.ProjectServer", String.valueOf(port))
			.redirectError(ProcessBuilder.Redirect.INHERIT)
			.start();
		// Blocks until the server prints its ready line. A null line means the child's output
		// ended, so the process exited before it was ready.
		String ready = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		assertNotNull("the server ended before it was ready", ready);
		// Set before any test makes a service, so the JNDI lookups made through the factory go to
		// the child's naming service.
		System.setProperty("java.naming.provider.url", "iiop://localhost:" + port);
	}

	@AfterClass
	public static void stopServer()
	{
		server.destroy();
	}

	@Before
	public void getService()
		throws Exception
	{
		// A new session per test, so the session that ejbObjectMembersGoThroughTheStub removes
		// isn't used by the other tests.
		service = new ProjectServiceFactory().getImplementation();
	}

	private String create(String name)
		throws Exception
	{
		return service.createProject(new ProjectModel(null, name, name + " description", null, null));
	}

	private Map projectsByRid()
		throws Exception
	{
		// Keyed by rid, so the assertions don't depend on list order or on projects left by other
		// tests.
		Map projects = new HashMap();
		ProjectModel[] list = service.getProjectList();
		for (int i = 0; i < list.length; i++)
		{
			projects.put(list[i].getRid(), list[i]);
		}
		return projects;
	}

	@Test
	public void createsListsUpdatesAndDeletesProjects()
		throws Exception
	{
		String first = create("first");
		String second = create("second");
		Map projects = projectsByRid();
		assertEquals("first", ((ProjectModel) projects.get(first)).getName());
		assertEquals("second description", ((ProjectModel) projects.get(second)).getDescription());
		assertNotNull(((ProjectModel) projects.get(first)).getCreatedOn());

		// The update passes null dates and is checked only on the description it changes.
		service.updateProject(new ProjectModel(first, "first", "changed", null, null));
		assertEquals("changed", ((ProjectModel) projectsByRid().get(first)).getDescription());

		service.deleteProject(second);
		projects = projectsByRid();
		assertFalse(projects.containsKey(second));
		assertTrue(projects.containsKey(first));
	}

	@Test
	public void clientSubclassBindsTheService()
		throws Exception
	{
		String rid = create("seen by a client");
		// The same ProjectServiceClient subclass as a caller would write, which binds through
		// ServiceLocator instead of the factory.
		class Client
			extends ProjectServiceClient
		{
			Client()
				throws Exception
			{
				super(new ServiceLocator(new DefaultConfiguration(), ProjectService.class));
			}

			ProjectService binding()
			{
				return getBinding();
			}
		}
		ProjectModel[] projects = new Client().binding().getProjectList();
		// Expects the list in creation order, so the project just created comes last.
		assertEquals(rid, projects[projects.length - 1].getRid());
	}

	@Test
	public void setsAndAddsToScope()
		throws Exception
	{
		String project = create("scoped");
		// "h/d2" stops at the database level, which is why host h ends up with two databases, d
		// and d2. Lower rids are path prefixes: the schema of t1 and t2 is "h/d/s".
		service.updateProjectScope(project, new ArrayList(Arrays.asList(new String[] { "h/d/s/t1", "h/d/s/t2", "h/d2" })));
		ProjectScope scope = service.getScope(project);
		assertEquals(Arrays.asList(new String[] { "h" }), scope.getAllHostRids());
		assertEquals(2, scope.getDatabases("h").size());
		List tables = new ArrayList();
		for (Object table : scope.getTables("h/d/s"))
		{
			tables.add(((ProjectScope.Table) table).getName());
		}
		assertEquals(Arrays.asList(new String[] { "t1", "t2" }), tables);

		// Adding keeps the tables already in scope (t1) and can bring in a new host (g) in the
		// same call.
		service.addToProjectScope(Arrays.asList(new String[] { project }), Arrays.asList(new String[] { "h/d/s/t3", "g/e/f/u" }));
		scope = service.getScope(project);
		assertTrue(scope.containsTable("h/d/s/t3"));
		assertTrue(scope.containsTable("h/d/s/t1"));
		assertEquals("u", ((ProjectScope.Table) scope.getTables("g/e/f").iterator().next()).getName());

		// A rid that names no project gives an empty scope, not an exception.
		assertTrue(service.getScope("no such project").getHosts().isEmpty());
	}

	@Test
	public void ejbObjectMembersGoThroughTheStub()
		throws Exception
	{
		// The factory's implementation is also an EJBObject. Each factory call creates a distinct
		// session, so the two primary keys differ.
		EJBObject session = (EJBObject) service;
		EJBObject other = (EJBObject) new ProjectServiceFactory().getImplementation();
		assertNotNull(session.getEJBHome());
		assertFalse(session.getPrimaryKey().equals(other.getPrimaryKey()));
		// A handle resolves to a new remote proxy that still counts as identical to the session it
		// came from, but not to the other session.
		EJBObject handled = session.getHandle().getEJBObject();
		assertTrue(handled instanceof _ProjectServiceRemote_Stub);
		assertTrue(session.isIdentical(handled));
		assertFalse(session.isIdentical(other.getHandle().getEJBObject()));

		// After remove, any call on the session must throw NoSuchObjectException, and the empty
		// catch is where the test passes.
		session.remove();
		try
		{
			service.getProjectList();
			fail("a removed session still answers");
		}
		catch (NoSuchObjectException e)
		{
		}
	}
}

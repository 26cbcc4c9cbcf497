// Stand-in for the application server that hosts the project service, which can't be had here.
// A program of its own: an ORB with a CosNaming service on loopback, the ProjectServiceHome bound
// under ProjectServiceHome.JNDI_NAME, and session objects over one in-memory store.
// Run with -Dcom.sun.corba.ee.ORBUseDynamicStub=true (reflective ties, no rmic).
package projectserver;

import com.ibm.is.common.project.server.ProjectServiceHome;

import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.omg.CORBA.ORB;

import com.sun.corba.ee.impl.naming.cosnaming.TransientNameService;

public class ProjectServer
{
	/**
	 * Starts the server and runs until stopped.
	 *
	 * @param args the port, 3700 when none is given
	 */
	public static void main(String[] args)
		throws Exception
	{
		String port = args.length > 0 ? args[0] : "3700";
		Properties properties = new Properties();
		properties.put("org.omg.CORBA.ORBInitialHost", "localhost");
		properties.put("org.omg.CORBA.ORBInitialPort", port);
		properties.put("com.sun.corba.ee.ORBServerHost", "localhost");
		properties.put("com.sun.corba.ee.ORBServerPort", port);
		ORB orb = ORB.init(new String[0], properties);
		new TransientNameService((com.sun.corba.ee.spi.orb.ORB) orb);

		Hashtable environment = new Hashtable();
		environment.put(Context.INITIAL_CONTEXT_FACTORY, "org.glassfish.jndi.cosnaming.CNCtxFactory");
		environment.put(Context.STATE_FACTORIES, "com.sun.corba.ee.impl.presentation.rmi.JNDIStateFactoryImpl");
		environment.put("java.naming.corba.orb", orb);
		Context context = new InitialContext(environment);
		// One context a name component: a flat name with slashes is not found by a lookup.
		String[] names = ProjectServiceHome.JNDI_NAME.split("/");
		for (int i = 0; i < names.length - 1; i++)
		{
			context = context.createSubcontext(names[i]);
		}
		context.bind(names[names.length - 1], new ProjectHome());

		System.out.println("Project server ready on localhost:" + port);
		orb.run();
	}
}

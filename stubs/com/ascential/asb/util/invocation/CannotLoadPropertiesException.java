// Stand-in for the invocation framework's CannotLoadPropertiesException, which no registry serves.
// Only named in throws clauses; nothing here throws it.
package com.ascential.asb.util.invocation;

public class CannotLoadPropertiesException
	extends Exception
{
}

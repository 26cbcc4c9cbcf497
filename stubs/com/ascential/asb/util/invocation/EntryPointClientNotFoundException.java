// Stand-in for the invocation framework's EntryPointClientNotFoundException, which no registry serves.
// Only named in throws clauses; nothing here throws it.
package com.ascential.asb.util.invocation;

public class EntryPointClientNotFoundException
	extends Exception
{
}

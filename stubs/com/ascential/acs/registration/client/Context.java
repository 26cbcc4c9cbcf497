// Stand-in for the registration client's Context, which no registry serves.
// The project only passes it on; no member of it is called.
package com.ascential.acs.registration.client;

public interface Context
{
}

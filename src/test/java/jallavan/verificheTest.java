/*
 * Checks both validators on accepted and rejected inputs: the locator must already be upper case,
 * while the province match ignores case but not spaces, as " RM" shows.
 */
package jallavan;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class verificheTest {

	@Test
	void locatore(){
		for (String ok : new String[] {"JN61", "JN61FW", "AA00AA", "RR99XX"}){
			assertEquals(0, procGenerale.verificaLocatore(ok), ok);
		}
		// JN61FY fails because the subsquare letters stop at X.
		for (String ko : new String[] {"", "JN6", "JN61F", "JN61FW1", "SN61", "JS61", "JNA1", "JN61FY", "JN61F1", "jn61"}){
			assertNotEquals(0, procGenerale.verificaLocatore(ko), ko);
		}
	}

	@Test
	void provincia(){
		for (String ok : new String[] {"RM", "fr", "Lt", "SU", "VV"}){
			assertNotEquals(0, gestione_db.verificaProvincia(ok), ok);
		}
		for (String ko : new String[] {"", "XX", "R", "RMA", " RM"}){
			assertEquals(0, gestione_db.verificaProvincia(ko), ko);
		}
	}
}

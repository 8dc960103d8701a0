package jallavan;

public class procGenerale {

	/**
	 * Returns 0 for a Maidenhead locator of 4 or 6 characters (field A-R, square 0-9, subsquare
	 * A-X), 1 for anything else. The caller passes it trimmed and upper-cased.
	 */
	public static int verificaLocatore(String loc){
		if (loc.matches("[A-R]{2}[0-9]{2}([A-X]{2})?")){
			return 0;
		}
		return 1;
	}
}

package core;

/*
 * This Class is used for storing general constants which may be
 * used at any place in the program 
 */
public class Constants {
	
	
	/*
	 * Constant definitions
	 */
	public static float PI = 3.1416f;
	
	/**
	 * Elementary charge in coulombs, built as 1.602 times ten to the minus nineteen.
	 */
	public static float CHARGE_CONSTANT = (float) (1.602*Math.pow(10, -19));
	
	public static float E0 = (float) (8.854*Math.pow(10, -12));
	

}

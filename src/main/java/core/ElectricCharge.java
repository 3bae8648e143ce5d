package core;

/*
 * This class stores a single electric charge: its position,
 * its strength and its id.
 */
public class ElectricCharge {

	private Point2f pos;//origin coordinates vector
	
	private float charge;//strength of the charge
	
	private int id;//unique counting number for this charge	

	/*
	 * constructors with and without initializing the position 
	 */
	public ElectricCharge(int id){
		this.id = id;
		pos = new Point2f(0, 0);	//sets origin to (0,0)
		charge = Constants.CHARGE_CONSTANT;
		
	}
	
	public ElectricCharge(Point2f pos,int id){
		this.id = id;
		// Copies the coordinates so later changes to the caller's point do not move this charge.
		this.pos = new Point2f(pos.getX(),pos.getY());
		this.charge = Constants.CHARGE_CONSTANT;
	}
	
	/*
	 * Methods to alter or get the main variables
	 */
	
	public void setCharge(float newCharge) {
		// The argument is a multiple of the elementary charge, so 2 gives 3.204e-19 and -1 gives a
		// negative charge.
		this.charge = Constants.CHARGE_CONSTANT * newCharge;
	}

	/**
	 * Writes into the existing point, so anyone holding the result of getPosition sees the move.
	 */
	public void setPosition(Point2f newPos) {
		this.pos.setX(newPos.getX());
		this.pos.setY(newPos.getY());
	}

	public Point2f getPosition() {
		return this.pos;
	}

	
	/*
	 * **CHECK THIS**
	 * Two methods of calculating the same thing.
	 * First uses the Newton theorem and it gives each charge
	 * a field which acts on the charge giving it electric potential for
	 * every point in space.
	 * The second uses the Griffiths theorem which gives each charge
	 * a potential in space and field length can be claculated using a differential
	 *  equasion
	 */
	/*
	 * This method utilizes the first theorem which says
	 * that the potential at a point in space around
	 * this charge is 
	 * 1/(4*PI*epsilon0) * charge/distance.
	 * 
	 * Out of this follows that Field length in point axis is
	 *  1/(4*PI*epsilon0) * charge/distance^2.
	 */
	
	public Point2f calculateElectricPotential(Point2f referencePoint){
		/*initial contraptions*/
		float constant = 1 / ((4*(float)Math.PI)*Constants.E0);
		float q = this.charge;
		// When the reference point sits on the charge, r and mag are zero and the division yields
		// NaN or infinity.
		float r = this.pos.distance(referencePoint);
		float x = referencePoint.getX()-this.pos.getX();
		float y = referencePoint.getY()-this.pos.getY();
		float mag = (float) Math.sqrt(x*x+y*y);
		Point2f unit_r = new Point2f(x/mag, y/mag);
		/*potential calculation*/
		constant *=q/r;
		// Scales the unit vector from the charge toward the point by q/(4*PI*E0*r), so the
		// magnitude falls off as 1/r.
		Point2f returnPoint = new Point2f(constant*unit_r.getX(),
											constant*unit_r.getY());
		return returnPoint;
	}
	
	/*
	 * This method utilizes the second theorem. According to it
	 * the field length can only be taken from the vectors of the
	 * field, which is minus the derivative of the potential.
	 */
	public Point2f calculateFieldLength(Point2f referencePoint){
		/*initial contraptions*/
		float constant = 1 / ((4*(float)Math.PI)*Constants.E0);
		// Minus the derivative of q/r, so for a positive charge the result points away from the
		// charge.
		float q = this.charge;
		float r = this.pos.distance(referencePoint);
		float r_sqr = r*r;
		float x = referencePoint.getX()-this.pos.getX();
		float y = referencePoint.getY()-this.pos.getY();
		float mag = (float) Math.sqrt(x*x+y*y);
		Point2f unit_r = new Point2f(x/mag, y/mag);
		/*field length calculation*/
		constant *=q/r_sqr;
		Point2f returnPoint = new Point2f(constant*unit_r.getX(),
											constant*unit_r.getY());
		return returnPoint;
	}
	
	public int getID(){
		return this.id;
	}
	
	public float getCharge(){
		return this.charge;
		
	}

	/*
	 * Returns a string with the id and the position of the charge
	 */
	public String toString(){
		String s = "id:" +this.id+" "+ this.pos.toString(); 
		return s; 
	}
	
}

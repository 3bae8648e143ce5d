package model;

import core.ElectricCharge;
import core.Point2f;

import java.util.LinkedList;
import java.util.Observable;

/**
 * Definition of some simulation constants and variables are done here
 *
 */
public class SimulationModel extends Observable  {
	/**
	 * The simulation area spans -1 mm to +1 mm on both axes.
	 */
	public final static float XMIN = (float)(-1*(Math.pow( 10, -3 )));  // in metres
	public final static float XMAX = (float)(Math.pow( 10, -3 ));		// in metres
	public final static float YMIN = (float)(-1*(Math.pow( 10, -3 ))); 	// in metres
	public final static float YMAX = (float)(Math.pow( 10, -3 )); 	// in metres
	private Point2f refPoint;
	private LinkedList <ElectricCharge> charges;
	private float scale;
	private int available_ids;
	private int active_id;
	
	/**
	 * Construct a simulation model
	 */
	public SimulationModel() {
		super();
		this.scale = 1f;
		this.refPoint = new Point2f(1f, 1f);
		this.charges = new LinkedList <ElectricCharge>();
		this.active_id = -1;

		// initialize the simulation with two opposite charges
		// (addCharge(Point2f) inserts at the front, so the newest charge is at index 0)
		addCharge( new Point2f( XMIN, 0f ) );
		(this.charges.get(0)).setCharge(-1f);
		// The positive charge goes in second, so it ends up at index 0 and the negative one at
		// index 1.
		addCharge( new Point2f( XMAX, 0f ) );
		(this.charges.get(0)).setCharge(1f);
	}
	
	
	/**
	 * Add a new charge to the simulation
	 */
	public void addCharge() {
		int id = newID();
		// This overload appends at the end, unlike addCharge(Point2f), which inserts at the front;
		// index order therefore depends on which overload was used.
		this.charges.addLast( new ElectricCharge( new Point2f( 0f,0f ), id ) );
		// Only the first charge added while nothing is active becomes active; later additions
		// leave the selection alone.
		if ( this.active_id == -1 ) {
			this.active_id = id;
		}
	}
	
	/**
	 * Generates a new ID for a charge
	 * 
	 * @return New unique ID that is not assigned yet.
	 */
	private int newID() {
		// IDs only grow and are never reused, so an id stays unique even after a charge leaves the
		// list; starts at 0.
		return this.available_ids++;
	}
	
	/** add a new charge to the simulation at point p
	 * 
	 * @param p position of the new charge
	 */
	public void addCharge( Point2f p ) {
		int id  = newID();
		this.charges.addFirst( new ElectricCharge( p, id ) );
		if ( this.active_id == -1 ) {
			this.active_id = id;
		}
	}
	
	public LinkedList <ElectricCharge> getCharges() {
		return this.charges;
	}
	
	public int numberOfCharges() {
		return this.charges.size();
	}
	
	public ElectricCharge getCharge(int id) {
		// An unknown id falls back to the first charge rather than null; an empty list makes
		// getFirst throw NoSuchElementException.
		ElectricCharge result = charges.getFirst(); 
		for ( int i = 0; i < this.charges.size(); i++ ) {
			if ( this.charges.get(i).getID() == id ) {
				result = charges.get(i);
				break;
			}
		}
		return result;
	}
	
	public Point2f getRefPoint() {
		return this.refPoint;
	}
	
	public void updateReferencePoint( Point2f p ) {
		// Copies coordinates into the existing point, so holders of getRefPoint see the change and
		// p is not retained.
		this.refPoint.setX( p.getX() );
		this.refPoint.setY( p.getY() );
	}
	
	
	public ElectricCharge getActiveCharge() {
		for ( int i = 0; i < this.charges.size(); i++ ) {
			// check whether charges[i] has the correct ID 
			if ( this.charges.get(i).getID() == this.active_id ) {
				return this.charges.get(i);
			}
		}
		// there is no active charge
		System.out.println("There is no active Charge");
		// When nothing matches, a fresh placeholder with id -1 is returned, so changes to it never
		// reach the list.
		return new ElectricCharge( new Point2f(0f, 0f), -1);
	}
	
	public void toggleActiveCharge( int id ) {
		// deactivate if the given id is already the active one
		if ( id == this.active_id ) {
			this.active_id = -1;
		} else {
			// activating a different charge is possible in case the id exists
			for ( int i = 0; i < this.charges.size(); i++ ) {
				if ( this.charges.get(i).getID() == id ) {
					this.active_id = id;
					return;
				}
			}
			System.out.println("cannot activate that charge");
		}
	}
	
	/**
	 * update the position of the active charge to new location
	 * 
	 * @param p location of the new charge
	 */
	public void updateActiveCharge( Point2f p ) {
		for (int i = 0; i < this.charges.size(); i++ ) {
			if ( this.charges.get(i).getID() == this.active_id ) {
				this.charges.get(i).setPosition(p);
			}
		}
	}
	
	/**
	 * Calculate the electric potential due to all charges
	 * 
	 * @param pt point where the potential is to be calculated 
	 * @return electric potential @pt
	 */
	public Point2f calculateElectricPotential( Point2f pt ) {
		Point2f result = new Point2f(0f,0f);
		for ( int i = 0; i < this.charges.size(); i++ ) {
			Point2f p = this.charges.get(i).calculateElectricPotential( pt );
			// Each charge's contribution is summed component by component over x and y.
			result.setX( result.getX() + p.getX() );
			result.setY( result.getY() + p.getY() );
		}
		return result;
	}
	
	public boolean is_active_point() {
		return this.active_id != -1;
	}

}

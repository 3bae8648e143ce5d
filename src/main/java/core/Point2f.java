package core;

/*
 * A point in the plane with float coordinates,
 * used for positions as well as for 2-D results.
 */
public class Point2f {

	private float x;
	
	private float y;
	
	public Point2f(float x, float y){
		this.x = x;
		this.y = y;
	}
	
	public float getX() {
		return this.x;
	}
	
	public float getY() {
		return this.y;
	}
	
	public void setX(float x) {
		this.x = x;
	}
	
	public void setY(float y) {
		this.y = y;
	}
	
	/*
	 * Euclidean distance between this point and p
	 */
	public float distance(Point2f p){
		return distance(this, p);
	}
	
	/**
	 * Differences are squared in float and only the sum goes through double sqrt; (0,0) to (3,4)
	 * gives 5.
	 */
	public static float distance(Point2f a, Point2f b){
		float dx = a.getX()-b.getX();
		float dy = a.getY()-b.getY();
		return (float) Math.sqrt(dx*dx+dy*dy);
	}
	
	public String toString(){
		return "(" + this.x + ", " + this.y + ")";
	}
	
}

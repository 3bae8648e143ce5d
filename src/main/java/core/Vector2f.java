package core;

/*
 * A vector given by its origin and its direction components,
 * as drawn by GraphRegion.drawArrow
 */
public class Vector2f {

	private float originX;
	
	private float originY;
	
	/**
	 * Direction is an offset from the origin, not an end point: origin (1,1) with direction (2,0)
	 * reaches (3,1).
	 */
	private float directionX;
	
	private float directionY;
	
	public Vector2f(float originX, float originY, float directionX, float directionY){
		this.originX = originX;
		this.originY = originY;
		this.directionX = directionX;
		this.directionY = directionY;
	}
	
	public float getOriginX() {
		return this.originX;
	}
	
	public float getOriginY() {
		return this.originY;
	}
	
	public float getDirectionX() {
		return this.directionX;
	}
	
	public float getDirectionY() {
		return this.directionY;
	}
	
}

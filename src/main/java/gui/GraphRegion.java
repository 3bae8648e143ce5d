package gui;

import core.ElectricCharge;
import core.Point2f;
import core.Vector2f;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.util.LinkedList;

import model.SimulationModel;

/*
 * This class encompasses all of the functionality relative
 * to the graphical side of the program.
 * This means you can find here the methods that
 * describe painting as well as the
 * conversion from panel to graph coordinates.
 * 
 */
public class GraphRegion extends Canvas  {
	
	
	private static final long serialVersionUID = 1L;
	
	//the model where all calculations occur
	private SimulationModel model;
	
	private Graphics2D g2D; //graphics toolchains
	
	private int number_of_gradients = 3;
	
	public GraphRegion(int x, int y, int width, int height) {		//constructor for the graphical space
			
		
		this.setSize(width, height);	
		
		this.setLocation(x, y);
		
		//creates and sets the color for the region based on new color constructor
			//which is a simple integer to rgb converter.
		
		Color c = new Color(255,0,155);
		this.setForeground(c);
		
		
		initializeGraph();	
	}

	protected void initializeGraph() {		//this method is used as constructor
		
		model = new SimulationModel();
		
	}
	
	
	/*
	 * This method takes care of the graphic methods that are 
	 * called every time the panel is updated.
	 * 
	 * This method is made up of the static system of the 
	 * plotting of any given graph: the grid, the charges and the reference point.
	 * It also calls the dynamic drawing code: the drawResult method.
	 * 
	 * @see drawGridLines()
	 * @see drawCharges()
	 * @see drawReference()
	 * @see drawResult()
	 */
	public void paint(Graphics g) {	
		
		// Every draw helper reassigns this field from its own argument, so it always holds the
		// latest Graphics passed in.
		g2D = (Graphics2D) g;	
		g2D.setColor(Color.black);					//fill the canvas with black
		g2D.fillRect(0,0,this.getWidth(),this.getHeight());
		// Uses the canvas location inside its parent rather than the origin, so a canvas placed
		// away from (0,0) gets its border offset.
		g2D.drawRect(this.getX(), this.getY(), this.getSize().width, this.getSize().height);		//draw the border
		// Order matters: the black fill must come first, and the result dots are drawn last so
		// they sit on top of the grid and charges.
		drawGridLines(g);
		drawCharges(g);
		drawResult(g);
		
	}
	
	private void drawResult(Graphics g) {
		
		int count = 0;
		
		g2D = (Graphics2D) g;
		
		float tolerance = 0.01f;
		
		// A band of 1e-9 around zero; a magnitude inside it is marked red.
		float zeroTolerance = (float)Math.pow(10f, -7)*tolerance;
		
		
		//for each pixel in the graph make a pixel of A certain color
		
		for(int x =0;x<this.getWidth();x++){
			for(int y = 0;y<this.getHeight();y++){
				Point2f p = fromPanelToGraphCoords(new Point2f(x, y));
				// Compares the magnitude against the levels 1, 0.1, ... down to 1e-9 and marks a
				// yellow dot within one percent of any of them.
				for(int i =0;i<10;i++){
					float electricPotential = (float)Math.pow(10f,-i);
					// This value does not depend on i, so it is recomputed ten times for the same
					// pixel.
					Point2f result = model.calculateElectricPotential(p);
					float mag = (float) Math.sqrt(result.getX()*result.getX()+result.getY()*result.getY());
					// For level 0.1, a magnitude between 0.099 and 0.101 counts as a hit.
					if(mag < electricPotential+electricPotential*tolerance &&
							mag > electricPotential-electricPotential*tolerance){
						
						drawDot(g, p, Color.yellow);
						}
					if(mag < 0+zeroTolerance &&
							mag> 0-zeroTolerance){
						drawDot(g, p, Color.RED);
					}
					
				}
								
				}
			} 
			
		
	}

	/*
	 * This method draws a one-line String to certain coordinates
	 */
	public void drawText(Graphics g, String s, Point2f p) {
		g2D = (Graphics2D) g;
		g2D.setColor(Color.white);
		Point2f p_on_graph = fromGraphToPanelCoords(p);
		g2D.drawString(s, (p_on_graph.getX())-10, (p_on_graph.getY())-10);
	}
	
	public void drawDot(Graphics g, Point2f p, Color c){
		g2D = (Graphics2D) g;
		g2D.setColor(c);
		int size  = 2;
		// The position is converted from graph to panel coordinates before the dot is centred on
		// it.
		Point2f p_on_graph = this.fromGraphToPanelCoords(p);
		Shape circle = new Ellipse2D.Float(p_on_graph.getX()-size/2,
											p_on_graph.getY()-size/2,
											size,
											size);	
		g2D.fill(circle);
		g2D.draw(circle);
		
	}

	/*
	 * Empty override so the canvas is not cleared before repainting
	 */

	public void update(Graphics g) {

	}
	
	
	/*
	 * This method draws a vector as a line, making the graph
	 * coordinates appear as screen coordinates.
	 * 
	 * >Takes the Vector to be drawn and
	 * >translates the coordinates in terms of the the graphics canvas
	 * >graphically draws the line to the cavas.
	 */
	public void drawArrow(Graphics g, Vector2f vector){
		
		//translates graph coordinates to screen coordinates and draws the arrow as standard line
		
		g2D = (Graphics2D) g;
		g2D.setColor(Color.WHITE);
		
		//translate the Vector
		//makes copies of the initial and final points of the initial vector
		
		Point2f origin = fromGraphToPanelCoords(new Point2f(vector.getOriginX(), vector.getOriginY()));
		// The direction components are used as the end point in graph coordinates, not added to
		// the origin.
		Point2f destination = fromGraphToPanelCoords(new Point2f(vector.getDirectionX(), vector.getDirectionY()));
		
		//draws the original Vector
		
		g2D.drawLine((int)origin.getX(), (int)origin.getY(), (int)destination.getX(), (int)destination.getY());
		
		
		
	}
	
	public void drawGridLines(Graphics g) {
		
		/*
		 * draws the main line of the grid as well as the subdivision lines
		 * through tick lines
		 */
		g2D = (Graphics2D) g;		// the graphics toolchain that will be used to draw the grid
		g2D.setColor(Color.WHITE);	//TODO parametrize the gridlines maybe even graph
		
		
		Point2f min = this.fromGraphToPanelCoords(new Point2f(this.model.XMIN, this.model.YMIN));
		Point2f max = this.fromGraphToPanelCoords(new Point2f(this.model.XMAX, this.model.YMAX));
		
		//major grid lines
		
		//vertical line
		g2D.drawLine((int)max.getX()/2,
				(int)min.getY(),
				(int) max.getX()/2,
				(int)max.getY());
		
		//horizontal line
		g2D.drawLine((int)min.getX(),
				(int)min.getY()/2,
				(int)max.getX(),
				(int)min.getY()/2);
		
		// The tick spacing is one twentieth of the x span, and the same spacing is used for the y
		// ticks.
		float interval = (Math.abs(model.XMIN)+Math.abs(model.XMAX))/20f;
		
		drawTickLines(g,interval);
		
	}
	
	public void drawCharges(Graphics g){
		
		g2D = (Graphics2D) g;
		
		
		
		LinkedList<ElectricCharge> charges = model.getCharges();
		for(int i =0; i<charges.size();i++){
			
			// Copies the position, because the conversion to panel coordinates below works on its
			// own point and must not touch the charge.
			Point2f pos = new Point2f(charges.get(i).getPosition().getX(),
											charges.get(i).getPosition().getY());
			
			ElectricCharge activeCharge = model.getActiveCharge();
			if(charges.get(i).getCharge()>0){
				g2D.setColor(Color.red);
			}else{
				g2D.setColor(Color.blue);
			}
			
			drawCharge(g, pos);
			
			//draw a circle marker for the active charge
			if(activeCharge.getID() == charges.get(i).getID()){
				g2D.setColor(Color.WHITE);
				float size = 20;
				pos = this.fromGraphToPanelCoords(pos);
				Shape circle = new Ellipse2D.Float(pos.getX()-size/2,
						pos.getY()-size/2,
						size,
						size);
				g2D.draw(circle);
				
			}
			
		}
		
		// The reference point is drawn after the charges, so it appears on top of any charge at
		// the same spot.
		drawReference(g);
		
	}
	
	public void drawReference(Graphics g) {
		
		g2D = (Graphics2D) g;		// the graphics toolchain that will be used to draw the reference point
		g2D.setColor(Color.white);	//TODO parametrize the colour of the reference point
		
		float refSize = 10;

		
		//draws the non-moving reference point
		Point2f p =new Point2f(this.model.getRefPoint().getX(),
								this.model.getRefPoint().getY());
		p = this.fromGraphToPanelCoords(p);
		Shape circle = new Ellipse2D.Float(p.getX()-refSize/2,
											p.getY()-refSize/2,
											refSize,
											refSize);
		g2D.fill(circle);
		g2D.draw(circle);
		
	}
	
	public void drawCharge(Graphics g, Point2f p){
		
		g2D = (Graphics2D) g;		// the graphics toolchain that will be used to draw the charge
		
		
		
		float chargeSize = 10;
		
		//draws the charge point
		Point2f pos = this.fromGraphToPanelCoords(p);
		
		Shape circle = new Ellipse2D.Float(pos.getX()-chargeSize/2,
				pos.getY()-chargeSize/2,
				chargeSize,
				chargeSize);
		
		g2D.fill(circle);
		g2D.draw(circle);
		
	}
	
	public void drawTickLines(Graphics g, float interval){
		
		float curInterval;
		
		//vertical lines
		for(curInterval = this.model.XMIN+interval; curInterval<model.XMAX;curInterval += interval){
			this.drawVerTick(g,
					new Point2f(
							curInterval, 0));
		}
		
		//Horizontal Lines
		
		for(curInterval = this.model.YMIN+interval; curInterval<model.YMAX;curInterval += interval){
			this.drawHorTick(g, 
					new Point2f(
							0,curInterval));
		}
	}
	
	public void drawVerTick(Graphics g, Point2f p) {
		//draws vertical ticks on the horizontal line
		
		float offset = 10;
		g2D = (Graphics2D) g;		// the graphics toolchain that will be used to draw the tick
		Point2f tickPos = this.fromGraphToPanelCoords(new Point2f(
				p.getX(),
				p.getY()
				));
		
		g2D.drawLine((int)tickPos.getX(),
				(int) tickPos.getY(),
				(int) tickPos.getX(),
				(int) (tickPos.getY()+offset));
		
		String s = Float.toString(p.getX());
		
		// The label is skipped at the origin so it does not overlap the other axis label.
		if( !(p.getX() ==0 && p.getY() ==0) ) g2D.drawString(s, tickPos.getX()-offset, (int) (tickPos.getY()+ offset*2.5));
	}
	
	public void drawHorTick(Graphics g, Point2f p) {
		
		float offset = 10;
		g2D = (Graphics2D) g;		// the graphics toolchain that will be used to draw the tick
		Point2f tickPos = this.fromGraphToPanelCoords(new Point2f(
				p.getX(),
				p.getY()
				));
		
		g2D.drawLine((int)tickPos.getX(),
				(int) tickPos.getY(),
				(int) (tickPos.getX()+offset),
				(int) (tickPos.getY()));
		
		String s = Float.toString(p.getY());
		if( !(p.getX() == 0 && p.getY() == 0) ) g2D.drawString(s, (int)(tickPos.getX()+offset + 5),(int)(tickPos.getY() + offset/2));

			
	}
	
	/*
	 * Converts a point in graph coordinates to panel (pixel) coordinates,
	 * with the y axis pointing up.
	 */
	public Point2f fromGraphToPanelCoords(Point2f p){
		
		//Math.abs(model.XMIN)+Math.abs(model.XMAX) is the number of graph squares
			//for both sides
		//ration between one graph square and a pixel
		
		float ratioX = this.getWidth()/(Math.abs(model.XMIN)+Math.abs(model.XMAX));
		
		float ratioY = this.getHeight()/(Math.abs(model.YMIN)+Math.abs(model.YMAX));
		
		// The y axis is flipped so that larger graph y values appear higher on the screen.
		return new Point2f((p.getX()+Math.abs(model.XMIN))*ratioX, (Math.abs(model.YMAX) - p.getY())*ratioY);	
		
	}

	/*
	 * Converts a point in panel (pixel) coordinates back to graph coordinates.
	 */
	public Point2f fromPanelToGraphCoords(Point2f p){
		
		//Math.abs(model.XMIN)+Math.abs(model.XMAX) is the number of graph squares
			//for both sides
		//ration between one graph square and a pixel
		
		float ratioX = this.getWidth()/(Math.abs(model.XMIN)+Math.abs(model.XMAX));
		
		float ratioY = this.getHeight()/(Math.abs(model.YMIN)+Math.abs(model.YMAX));
		
		// The inverse of fromGraphToPanelCoords: with a ratio of 35, pixel x 350 and XMIN -10 give
		// graph x 0.
		return new Point2f((p.getX()/ratioX)-Math.abs(model.XMIN), Math.abs(model.YMAX) -(p.getY()/ratioY));	
		
	}
	
	public String getText(MouseEvent mouse){
		
		String  returnString = "";
		
		Point2f mousePoint = new Point2f(mouse.getX(), mouse.getY());
		
		float offset = 5;
		
		for(int i =0;i<model.getCharges().size();i++){
			ElectricCharge charge = model.getCharges().get(i);
			Point2f chargePoint = this.fromGraphToPanelCoords(charge.getPosition());
			// Uses a hit radius of 5 pixels; charges are checked before the reference point, so a
			// charge takes priority when both are close.
			if(Point2f.distance(mousePoint,chargePoint) < offset){
				returnString += "charge location " + charge.toString()+"\n";
				// Clicking a charge toggles it as the active charge as well as describing it.
				model.toggleActiveCharge(charge.getID());
				
				return returnString;
			}
		}
		
		if(Point2f.distance(mousePoint,
				this.fromGraphToPanelCoords(this.model.getRefPoint())) < offset){
			returnString += "reference point " + model.getRefPoint().toString() + "\n";
			
			return returnString;
		}
		
		returnString += "point " + this.fromPanelToGraphCoords(new Point2f((float)mouse.getPoint().getX(),(float)mouse.getPoint().getY())) +"\n";
		return returnString;
	}
	
	//updates the point of the model
	public void updatePoint(Point2f p){
		
		
		// Right-clicks move the active charge when there is one, otherwise they move the reference
		// point.
		if(model.is_active_point()){
						
		
			model.updateActiveCharge(this.fromPanelToGraphCoords(p));
			
		}else{
						
			model.updateReferencePoint(this.fromPanelToGraphCoords(p));
		}
			
	}

	public void updateActive(Point2f p) {

		model.updateActiveCharge(this.fromPanelToGraphCoords(p));
		
	}

}

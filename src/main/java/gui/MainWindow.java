package gui;

import core.Point2f;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.TextArea;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class MainWindow  extends JFrame {							//taken care of graphics through the canvas and buttons
	
	private static final long serialVersionUID = 1L;
	
	private GraphRegion canvas;			/*canvas is the area where all of the drawing (and computation) is done*/
	
	
	private ParameterMenu parameterPanel;		/*The panel containing the parameters of the simulation visible for change*/
	
	
	private JTextField xCoordField;		// The following objects are for updating the model according to change
										//The fields where the x and y coordinates for example should be changed.
	private JLabel xCoordLabel;			//the label next to the textfield explaining the textfield functions
	
	
	private JTextField yCoordField;
	
	
	private JLabel yCoordLabel;
	
	
	private JButton confirm;			//Buttons confirming changes to the model
	
	private final TextArea textarea;
	
	
	/*
	 *Settings and instantiations 
	 */
	
	
	JPanel canvasPanel;
	
	
	/**
	 * Builds the window: the graph canvas on the left, the parameter panel with a text log on the
	 * right, and the mouse handling.
	 */
	public MainWindow(){
		
		/*
		 * the actual cnstructor method
		 */
		super("EFEFM-Sim");								//gives name to the frame
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setSize(1000, 700);							//sets the dimentions of the main window
		this.setResizable(false);							//disables the possibility to resize the window TODO mayube not forever
		this.setLocationRelativeTo(null);
		
		//Initialize JPanel
		
		canvasPanel = new JPanel();
		
		//Initialize PANEL
		
		canvas = new GraphRegion(0,0,700,700);		//creates the canvas to be able to draw
		// The canvas is fixed at 700 by 700 and drawResult visits every pixel in it, so a larger
		// canvas means more work per repaint.
		canvasPanel.add("West",canvas);
		add(canvasPanel);
				
		parameterPanel = new ParameterMenu();
		
		parameterPanel.setLayout((new GridLayout (7, 1, 10, 10)));
		
		this.textarea = new TextArea("",5,25);

		confirm = new JButton("Update");
		
		parameterPanel.add(textarea);
		
		parameterPanel.setBackground(Color.BLUE);
		
		add("East", parameterPanel);
		
		
		
/*
 * EVENT HANDLERS!!
 */
		this.canvas.addMouseListener(new MouseListener(){

			public void mouseClicked(MouseEvent mouse) {
				
			}

			public void mouseEntered(MouseEvent mouse) {
			}

			public void mouseExited(MouseEvent mouse) {
				
				// TODO maybe remove the active point from the model upon exiting the mousposition?
				
			}

			public void mousePressed(MouseEvent mouse) {
				
				//identifies the mouse button used
				if(mouse.getButton() == MouseEvent.BUTTON1){
					
					
					String s = canvas.getText(mouse);	//gets a text description of a point
					
					textarea.append(s);
				
					// These redraw calls run one after another on the event thread; canvas.update
					// does nothing, so canvas.paint does the actual redraw.
					textarea.update(textarea.getGraphics());
					
					canvas.update(canvas.getGraphics());
					
					textarea.paint(textarea.getGraphics());
					
					canvas.paint(canvas.getGraphics());
					
					parameterPanel.paint(parameterPanel.getGraphics());
					
				}
				// A right click moves the active charge or the reference point to the mouse
				// position, then redraws the same components.
				if(mouse.getButton() == MouseEvent.BUTTON3){
					
										
					Point2f p = new Point2f(mouse.getX(), mouse.getY()); //provides the active point
					
					canvas.updatePoint(p);
					
					//paint dem strings
					
					textarea.update(textarea.getGraphics());
					
					canvas.update(canvas.getGraphics());
					
					textarea.paint(textarea.getGraphics());
					
					canvas.paint(canvas.getGraphics());
					
					parameterPanel.paint(parameterPanel.getGraphics());
					
				}
				
			}
			
			public void mouseReleased(MouseEvent mouse) {
				
			}
			
			
		});
		
		// The window is made visible once its children and the mouse listener are in place.
		this.setVisible(true);							//makes the window pop up
		
		
		
		
			
		
		}
			
	
	 	
	/*
	 * Subroutines
	 */
			
	private void InitializeGraphics() {
		
	}
	
	
	
	/**
	 * Overrides the frame's paint so it only refreshes the text area; the children are not painted
	 * through this path.
	 */
	public void paint(Graphics g){					//refreshes the text area
	
		textarea.update(textarea.getGraphics());
	}
	
	public void update(Graphics g) {
		
	}

	public static void main(String[] args) {
		new MainWindow();
	}

}

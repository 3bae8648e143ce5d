/*
 * Keeps a panel holding a text string that only grows through addText and is read back whole
 * through getText.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ParameterMenu extends JPanel {
	
	private String text = "";
	
	public ParameterMenu(){
		
		JLabel testLabel = new JLabel("TestLabel:");
		
		this.add(testLabel, BorderLayout.PAGE_END);
		
		this.setBackground(Color.GREEN);
		
		this.setVisible(true);
		InitializeGraphics();
		
	}
	
	
	private void InitializeGraphics() {
		
	}

	/**
	 * Empty override, so painting this panel draws neither its background nor its label.
	 */
	public void paint(Graphics g){
	}
	
	public void update(Graphics g) {
		
	}
	
	public void addText(String s){
		
		this.text += s;
	}
	
	public String getText(){
		return this.text;
	}
	
	
}

/**
 * Falling pickup: dflt places it at a random x along the top and sets size 8, and move drops it
 * one pixel per call until it leaves the bottom.
 */
public class Item {

public int myX = 0 ;
public int myY = 0 ;
public int life = 0 ;
public int size = 0 ;
public int kind = 0 ;

	public void dflt( int kind ) {
		myX = (int)( Math.random() * Game.sizeX ) ;
		size = 8 ;
		myY = 0 - size;
		this.kind = kind ;
		life = 1 ;
	}
	
	public void move() {
		myY++ ;
		if ( myY - size > Game.sizeY ) { life = 0 ; }
	}
	
}

/**
 * Holds one stage cell's kind and two values, filled by dflt.
 */
public class Map {
	public int kind = 0 ;
	public int val1 = 0 ;
	public int val2 = 0 ;
	
	public void dflt( int kind,int val1,int val2 ) {
		this.kind = kind ;
		this.val1 = val1 ;
		this.val2 = val2 ;
	}
}

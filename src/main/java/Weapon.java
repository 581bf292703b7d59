/**
 * Projectile with a trail of up to 500 positions. dflt resets it for a given kind, setting
 * velocity, lifetime, level and size, and move advances it one step per call. Index 0 of myX and
 * myY is the head; higher slots take the previous slot's value each step, so the trail follows the
 * head with a lag and is limited to level * 4 points. time counts steps, and once it exceeds life
 * both drop to 0, which Game.paint treats as inactive.
 */
public class Weapon {
	
	public int[] myX = new int[500];
	public int[] myY ;
	public int myX2 ;
	public int myY2 ;
	public int mvX ;
	public int mvY ;
	public int kind ;
	public int size ;
	public int life ;
	public int time ;
	public int level ;
	
	public Weapon() {
		for ( int i = 0 ; i < myX.length ; i++ ) { myX[i] = 0 ; }
		myY = new int[500] ;
		for ( int i = 0 ; i < myY.length ; i++ ) { myY[i] = 0 ; }
		mvX = 0 ;
		mvY = 0 ;
		kind = 0 ;
		size = 0 ;
		life = 0 ;
		time = 0 ;
		level = 1 ;
	}

	/**
	 * Kinds 1–8 override the passed velocity, and kinds 3 and 7 start at the fighter. Kind 11 and
	 * unlisted kinds keep the passed velocity, with life 99, level 1 and size 2 unless set below.
	 * Example: kind 4 at level 2 gets life 20, size 6 and velocity (-5, 5).
	 */
	public void dflt( int myX,int myY,int kind,int mvX,int mvY,int level ) {
		for ( int i = 0 ; i < this.myX.length ; i++ ) { this.myX[i] = 0 ; }
		this.myY = new int[500] ;
		for ( int i = 0 ; i < this.myY.length ; i++ ) { this.myY[i] = 0 ; }
		this.life = 99 ;
		this.kind = kind ;
		this.level = 1 ;
		this.size = 2 ;
		
		switch ( this.kind ) {
		case 1 : //Gun
			mvX = -1 ;
			mvY = 4 ;
			this.life = 99 ;
			this.level = level ;
			this.size = this.level ;
			break;
		case 2 : //Bomb
			mvX = -5 ;
			mvY = -5 ;
			this.life = 99 ;
			this.level = level ;
			this.size = 4 ;
			break;
		case 3 : //Laser
			mvX = 0 ;
			mvY = 0 ;
			this.life = 60 ;
			myX = Game.fgt.myX ;
			myY = Game.fgt.myY ;
			this.level = level ;
			this.size = this.level ;
			break;
		case 4 : //Flash
			mvX = -5 ;
			mvY = 5 ;
			this.life = 20 ;
			this.level =  level ;
			this.size = this.level * 3 ;
			break;
		case 5 : //Mirror Gun
			mvX = 1 ;
			mvY = 4 ;
			this.life = 99 ;
			this.level = level ;
			this.size =this.level ;
			break;
		case 6 : //Mirror Bomb
			mvX = 5 ;
			mvY = -5 ;
			this.life = 99 ;
			this.level = level ;
			this.size = 4 ;
			break;
		case 7 : //Mirror Laser
			mvX = 0 ;
			mvY = 0 ;
			this.life = 60 ;
			myX = Game.fgt.myX ;
			myY = Game.fgt.myY ;
			this.level = level ;
			this.size = this.level ;
			break;
		case 8 : //Mirror Flash
			mvX = 5 ;
			mvY = 5 ;
			this.life = 20 ;
			this.level =  level ;
			this.size = this.level * 3 ;
			break;
		case 11 : //Enemy Beam
			this.life = 200 ;
			this.level = 5 ;
			this.size = 5 ;
			break;
		}
	  this.myX[0] = myX ;
	  this.myY[0] = myY ;
	  // Every trail slot starts at the launch point, so the trail is collapsed until it spreads.
	  for ( int i = 0 ; i < this.myX.length ; i++ ) { this.myX[i] = this.myX[0] ; }
	  for ( int i = 0 ; i < this.myY.length ; i++ ) { this.myY[i] = this.myY[0] ; }
	  this.mvX = mvX ;
	  this.mvY = mvY ;
	  this.time = 0 ;
	}
	
	public void move() {
		switch ( kind ) {
	  	case 0 :
	  		myX[0] += mvX ; myY[0] += mvY ;
	  		// Straight movers collapse their whole drawn trail onto the head each step.
	  		for ( int i = time-1 ; i > 0 ; i-- ) {
	  			myX[i] = myX[0];
	  			myY[i] = myY[0];
	  		}
	  		break;
	  	case 1 : case 5 :
	  		// Walking downward makes each slot take its neighbour's value from the previous step
	  		// before that neighbour is overwritten; slots at level * 4 and above are never
	  		// updated.
	  		for ( int i = time-1 ; i > 0 ; i-- ) {	
	  			if ( i < level * 4 ) {
	  				myX[i] = myX[i-1] ;
	  				myY[i] = myY[i-1] ;
	  			}
	  		}
		   	// mvY drops by one each step, so a start of 4 moves the head 3, 2, 1, 0, -1 pixels in
		   	// y and turns it around.
		   	mvY=mvY-1;
		  	myX[0] += mvX ; myY[0] += mvY ;
	  		break ;
		 	case 2 : case 6 :
	 			for ( int i = time-1 ; i > 0 ; i-- ) {
	  			if ( i < level * 4 ) {
	  				myX[i] = myX[i-1] ;
	  				myY[i] = myY[i-1] ;
	  			}
	  		}
	  		// Vertical speed grows on odd steps up to 7, while horizontal speed drifts toward 3
	  		// for kind 2 and -3 for kind 6.
	  		if ( time % 2 == 1 && mvY < 7 ) { mvY++ ; }
	  		if ( kind == 2 && mvX < 3 ) { mvX++ ; }
	  		if ( kind == 6 && mvX > -3 ) { mvX-- ; }
		  	myX[0] += mvX ; myY[0] += mvY ; 	
		  	break ;
	  	case 3 : case 7 :
	  		for ( int i = time-1 ; i > 0 ; i-- ) {
	  			if ( i < level * 4 ) {
	  				myX[i] = myX[i-1] ;
	  				myY[i] = myY[i-1] ;
	  			}
	  		}
	  		// Lasers keep the head on the fighter, so the trail traces the fighter's recent path.
	  		myX[0] = Game.fgt.myX ;
	  		myY[0] = Game.fgt.myY ;
		  	break ;
	  	case 4 : case 8 :
	  		for ( int i = time-1 ; i > 0 ; i-- ) {
	  			if ( i < level * 4 ) {
	  				myX[i] = myX[i-1] ;
	  				myY[i] = myY[i-1] ;
	  			}
	  		}
	  		// Flash heads jump to a random point on screen every step.
	  		myX[0] = (int)(Math.random()*Game.sizeX) ;
	  		myY[0] = (int)(Math.random()*Game.sizeY) ;
		  	break ;
	  	case 10 :
	  		myX[0] += mvX ; myY[0] += mvY ;
	  		for (int i = time-1 ; i > 0 ; i-- ) {
	  			myX[i] = myX[0];
	  			myY[i] = myY[0];
	  		}
	  		break;
	 	case 11 :
 			for ( int i = time-1 ; i > 0 ; i-- ) {
  			if ( i < level * 4 ) {
  				myX[i] = myX[i-1] ;
  				myY[i] = myY[i-1] ;
  			}
  		}
  		myX[0] += mvX ; myY[0] += mvY ;
	  	break ;
		 	default :
	  		myX[0] += mvX ; myY[0] += mvY ;
	  		for ( int i = time-1 ; i > 0 ; i-- ) {
	  			myX[i] = myX[0];
	  			myY[i] = myY[0];
	  		}
		}
		time++ ;
		// Reaching life frees the slot for reuse by the next dflt call.
		if ( time > life ) { life = 0 ; time = 0 ; }
	}
}

/**
 * Holds the player ship's state: position, velocity, fire timers, upgrade levels and remaining
 * lives. dflt resets it. Once per frame during play, move, shot and spw each read the shared
 * Game.keypress array. shot and spw return true on frames when the caller should spawn a normal or
 * special shot.
 */
public class Fighter {
	
	public int life;
	public int rest;	// æ®‹æ©Ÿ
	public int size;	// å¤§ãã•
	public int myX;	// Xä½ç½®
	public int myY;	// Yä½ç½®
	public int maxVX;
	public int maxVY;
	public int difX,difY,vX,vY;	// ç¾åœ¨ãƒ»æ¬¡å›ç§»å‹•æ–¹å‘
	public int speed;	// ç§»å‹•é€Ÿåº¦
	
	public int shotCnt;// é€£å°„ã‚«ã‚¦ãƒ³ãƒˆ
	public int shotInt;// é€£å°„é–“éš”
	public int spwCnt;	// ç‰¹æ®Šå¼¾ã‚«ã‚¦ãƒ³ãƒˆ
	public int spwInt;	// ç‰¹æ®Šå¼¾é–“éš”
	public int wpSel;	// ç‰¹æ®Šå¼¾ç¨®é¡
	
	public boolean death;
	
	public int rl;
	public int ml;
	public int sl;
	
	public String[] gr;

	public Fighter(int obj) {dflt(0);}
	
	/**
	 * rl and sl go back to 1 on every call, so fire-rate and shot-level upgrades are lost both on
	 * a restart and on a new game.
	 */
	public void dflt(int obj) {
		life = 5;
		size = 8;
		myX = 150;
		myY = 180;
		
		maxVX = 0;
		maxVY = 0;
		
		difX = 0;
		difY = 0;
		
		vX = 0;
		vY = 0;
		speed = 1;
		
		
		shotCnt = 0;
		shotInt = 6;
		spwCnt = 0;
		spwInt = 30;
		wpSel = 1;
		
		
		
		death = false;
		
		rl = 1;	// é€£å°„ãƒ¬ãƒ™ãƒ«
		sl = 1;
		// multi-shot level and remaining lives are kept on a restart
		if (obj == 0) {
			ml = 1;
			rest = 3;
		}
		
		gr = new String[3];
		gr[0] = "100-100-200,090-003,150-006,210-006,270-003";
		gr[1] = "200-200-230,090-003,005-012,140-011,155-005,090-003"
			+ ",270-003,355-012,220-011,205-005,270-003";
		gr[2] = "000-000-200,000-003,120-004,180-001,240-004";
		
	}
	/**
	 * key_U, key_D, key_L and key_R each push difX or difY by one, so each stays in -1..1 and
	 * opposite keys held together cancel to 0.
	 */
	public void move() {

		difX = 0;
		difY = 0;
		if (Game.keypress[Game.key_U]) difY--;
		if (Game.keypress[Game.key_D]) difY++;
		if (Game.keypress[Game.key_L]) difX--;
		if (Game.keypress[Game.key_R]) difX++;

		// Target speed is 3 on a single axis and 2 per axis on a diagonal, so diagonal movement is
		// not faster than straight movement.
		switch (difX) {
		case -1:
			switch (difY) {
			case -1:
				maxVX = -2;
				maxVY = -2;
				break;
			case 0:
				maxVX = -3;
				maxVY = 0;
				break;
			case 1:
				maxVX = -2;
				maxVY = 2;
				break;
			}
			break;
		case 0:
			switch (difY) {
			case -1:
				maxVX = 0;
				maxVY = -3;
				break;
			case 0:
				maxVX = 0;
				maxVY = 0;
				break;
			case 1:
				maxVX = 0;
				maxVY = 3;
				break;
			}
			break;
		case 1:
			switch (difY) {
			case -1:
				maxVX = 2;
				maxVY = -2;
				break;
			case 0:
				maxVX = 3;
				maxVY = 0;
				break;
			case 1:
				maxVX = 2;
				maxVY = 2;
				break;
			}
			break;
		}
		
		maxVX *= speed;
		maxVY *= speed;
		
		// Velocity moves by at most 1 per frame toward the target. Holding right from rest gives
		// vX 1, 2, 3 over three frames, and on release it falls back one step per frame.
		if (vX < maxVX) vX++;
		if (vX > maxVX) vX--;

		if (vY < maxVY) vY++;
		if (vY > maxVY) vY--;
		
		myX += vX;
		myY += vY;
		
		// Keeps the centre at least size pixels inside each edge, so X stays in
		// size..Game.sizeX-size.
		if (myX < size) myX = size;
		if (myY < size) myY = size;
		if (myX > Game.sizeX-size) myX = Game.sizeX-size;
		if (myY > Game.sizeY-size) myY = Game.sizeY-size;
	}

	/**
	 * key_A flips Game.shotFlg only once per press, because cngFlg is cleared on the flip and set
	 * again only after the key is released.
	 */
	public boolean shot() {
		boolean flg = false;
		// é€£å°„èª¿æ•´
		if (Game.keypress[Game.key_A]) {
			if (Game.cngFlg) {
				if (Game.shotFlg) Game.shotFlg = false;
				else Game.shotFlg = true;
				Game.cngFlg = false;
			}
		}else if (!Game.cngFlg) Game.cngFlg = true;
			
		// é€£å°„æŒ™å‹•
		if (Game.shotFlg) {
			if (shotCnt > 0) shotCnt--;
			else {
				// With shotInt 6, rl 1 gives a reload of 10, so a shot fires every 11 frames. At
				// rl 5, the cap applied when items are collected, the reload is 2, so a shot fires
				// every 3 frames.
				shotCnt = (shotInt - rl) * 2;
				flg = true;
			}
		}
		return flg;
	}
	/**
	 * key_S is cleared here so one press moves wpSel by one step, wrapping 4 back to 1. After a
	 * special shot, 30 frames must count down before key_B can fire again.
	 */
	public boolean spw() {
		if (Game.keypress[Game.key_S]) {
			Game.keypress[Game.key_S] = false;
			wpSel++;
			if (wpSel >4) wpSel = 1;
		}
		boolean flg = false;
		// ç‰¹æ®Šå¼¾æŒ™å‹•
		if (spwCnt > 0) spwCnt--;
		else if (Game.keypress[Game.key_B]){
			spwCnt = spwInt;
			flg = true;
		}
		return flg;
	}

}

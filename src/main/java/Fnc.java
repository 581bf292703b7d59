/**
 * Runs the game's per-frame logic on the static Game state. mainProcess is a state machine keyed
 * on Game.gamenKbn, with Game.gamenCnt as the countdown for each state. In play it moves the
 * fighter, spawns enemies and items from the map column at Game.scrPnt, spawns player and enemy
 * shots into the shared Game.wpn pool, then resolves collisions and advances the scroll. Pools
 * reuse any slot whose life is 0, and shots with kind below 10 belong to the player. Small string
 * and digit helpers sit alongside.
 */
public class Fnc {

	public static void test() {
	}
	
	/**
	 * Left-pads with '0' up to ketasu characters, so Keta("42",5) gives "00042"; longer strings
	 * come back unchanged.
	 */
	public static String Keta(String str, int ketasu) {
		while (str.length() < ketasu) {
			str = "0" + str;
		}
		return str;
	}
	/**
	 * Right-pads with '0', so KetaB("42",5) gives "42000".
	 */
	public static String KetaB(String str, int ketasu) {
		while (str.length() < ketasu) {
			str = str + "0" ;
		}
		return str;
	}
	/**
	 * last is an inclusive end index, not a count. For the chars "0123" with first 1 and last 3
	 * the result is 123. Letters still get a multiplier of 10.
	 */
	public static int itgp(char[] str, int first, int last) {
		int nmb = 0;
		for (int i=first;i<=last;i++) {
			nmb = nmb*10 + ctoi(str[i]);
		}
		return nmb;
	}
	// 0-9 to num AtoZ to 10-35
	public static int ctoi(char chr) {
		// The cut-offs are ASCII: below 58 covers '0'-'9' (minus 48), below 91 covers 'A'-'Z' so
		// 'A' (65) gives 10, and anything higher subtracts 87 so 'a' (97) also gives 10.
		int nmb = chr;
		if (nmb < 58) nmb -= 48;
		else if (nmb < 91) nmb -= 55;
		else nmb -= 87;
		return nmb;
	}
	/**
	 * Slots are freed by setting life to 0. Enemies also get b_time 0 so enmAppear can reuse them
	 * at once. scrPnt is read from reStart before obj 0 clears reStart, and the title screen calls
	 * this every frame.
	 */
	public static void dflt(int obj) {
		Game.fgt.dflt(obj);
		int i;
		for (i=0;i<Game.wpn.length;i++) Game.wpn[i].life = 0;
		for (i=0;i<Game.enm.length;i++) {
			Game.enm[i].life = 0;
			Game.enm[i].b_time = 0;
		}
		for (i=0;i<Game.itm.length;i++) Game.itm[i].life = 0;
		Game.scrPnt = Game.reStart;
		Game.scrCnt = 0;
		Game.scrFlg = true;

		if (obj == 0) {
		Game.reStart = 0;
			if (Game.highScore < Game.score) Game.highScore = Game.score;
			Game.score = 0;
		}
	}

	/**
	 * key_E sends any state back to the title screen with its counter at 1000.
	 */
	public static void mainProcess() {
		int i;
		
		if (Game.keypress[Game.key_E]) {
			Game.gamenKbn = Game.stt_T;
			Game.gamenCnt = 1000;
		}else {
		switch (Game.gamenKbn) {
		
		// æ±ºå®šå¾…ã¡ç”»é¢
		case Game.stt_T:
			// The counter just cycles 1000 down to 0. dflt(0) runs every frame, so the whole game
			// stays reset while the title is shown.
			Game.gamenCnt--;
			if (Game.gamenCnt < 0) Game.gamenCnt = 1000;
			
			dflt(0);
			
			// uraFlg, once set, is never cleared in this code; in play it pins the fighter's life
			// to 1 after collisions are checked.
			if (Game.uraInt > 9) Game.uraFlg = true;
			
			// Aãƒœã‚¿ãƒ³ã§ã‚¹ãƒ†ãƒ¼ã‚¸1ã¸
			if (Game.keypress[Game.key_P]) {
				// Clearing the key stops the same press from also skipping the 900-frame wait in
				// stt_O.
				Game.keypress[Game.key_P] = false;
				Game.gamenKbn = Game.stt_O;
				Game.gamenCnt = 900;
			}
			break;
		case Game.stt_O:
			// æƒ…å ±ãªã„ã‚ˆã€€ã‚¹ãƒ†ãƒ¼ã‚¸é–‹å§‹å¾…ã¡
			if (Game.gamenCnt > 0) Game.gamenCnt--;
			else {
				Game.gamenCnt = 100;
				Game.gamenKbn = Game.stt_S;
			}
			if (Game.keypress[Game.key_P]) {
				Game.gamenCnt = 100;
				Game.gamenKbn = Game.stt_S;
			}
			break;
		case Game.stt_G:
			// ã‚²ãƒ¼ãƒ ãƒ¡ã‚¤ãƒ³ãƒ—ãƒ­ã‚»ã‚¹
			if (Game.gamenCnt > 0) {
				Game.gamenCnt--;
			}
			if (Game.gamenCnt==0 && Game.keypress[Game.key_P]) {
				Game.gamenKbn = Game.stt_P;
				Game.gamenCnt = 20;
				break;
			}
			if (Game.pause) {
				Game.gamenKbn = Game.stt_P;
				Game.gamenCnt = 20;
				break;
			}
			// Spawns come before the move loops, so new shots and enemies move in the frame they
			// appear. Collisions are checked only after everything has moved.
			Game.fgt.move();
			enmAppear();
			for (i=0;i<Game.enm.length;i++) {
				if (Game.enm[i].life != 0) Game.enm[i].move();
			}
			
			if (Game.fgt.shot()) {
				wpnAppear();
			}
			
			if (Game.fgt.spw()) {
				spwAppear();
				
			}
			eWpnAppear();
			for (i=0;i<Game.wpn.length;i++) {
				if (Game.wpn[i].life != 0) Game.wpn[i].move();
			}
			itmAppear();
			for (i=0;i<Game.itm.length;i++) {
				if (Game.itm[i].life != 0) Game.itm[i].move();
			}
			bombCnt();
			hitDecision();
			
			// Runs after hitDecision and before the death check, so while uraFlg is set a hit that
			// drops life to 0 is undone and stt_D is not entered.
			if (Game.uraFlg) Game.fgt.life = 1;

			// è‡ªæ©Ÿæ­»äº¡
			if (Game.fgt.life < 1) {
				Game.gamenCnt = 100;
				Game.gamenKbn = Game.stt_D;
			}
			
			// ã‚¹ã‚¯ãƒ­ãƒ¼ãƒ«
			if (Game.scrCnt > Game.scrWgt) {
				// A column lasts scrWgt+2 frames: with scrWgt 3, scrCnt goes 0,1,2,3,4 and then
				// back to 0. While a boss holds scrFlg false, scrCnt stays above scrWgt, so it
				// never returns to 0 and no new map cells are read.
				if (Game.scrFlg) {
					Game.scrPnt++;
					Game.scrCnt = 0;
					// ã‚¯ãƒªã‚¢
					if (Game.scrPnt > Game.stageLength) {
						Game.gamenCnt = 1800;
						Game.gamenKbn = Game.stt_C;
					}
				}
			}else Game.scrCnt++;
			
			// ãƒªã‚¹ã‚¿ãƒ¼ãƒˆåœ°ç‚¹ãƒã‚§ãƒƒã‚¯
			stageChk();
			break;
		case Game.stt_P:
			// ãƒãƒ¼ã‚ºç”»é¢
			if (Game.gamenCnt > 0) Game.gamenCnt--;
			else {
				if (Game.keypress[Game.key_P]) {
					Game.gamenKbn = Game.stt_G;
					Game.gamenCnt = 20;
				}
			}
			break;
		case Game.stt_D:
			// ãƒ€ã‚¦ãƒ³æ¼”å‡º
			if (Game.gamenCnt > 0) Game.gamenCnt--;
			else {
				// dflt(1) keeps ml and rest. Starting from rest 3, deaths at rest 3, 2 and 1
				// continue, and a death at rest 0 ends the game, for four ships in all.
				dflt(1);
				if (Game.fgt.rest == 0) {
					Game.gamenCnt = 300;
					Game.gamenKbn = Game.stt_E;
				}else {
					Game.fgt.rest--;
					Game.gamenCnt = 100;
					Game.gamenKbn = Game.stt_S;
				}
			}
			break;
		case Game.stt_E:
			// FINç”»é¢
			if (Game.gamenCnt > 0) Game.gamenCnt--;
			else {
				dflt(0);
				Game.gamenKbn = Game.stt_T;
				Game.gamenCnt = 1000;
			}
			break;
		case Game.stt_S:
			// readyç”»é¢
			if (Game.gamenCnt > 0) Game.gamenCnt--;
			else Game.gamenKbn = Game.stt_G;
			break;
		case Game.stt_C:
			// ã‚¹ã‚¿ãƒƒãƒ•ãƒ­ãƒ¼ãƒ«(ã‚°ãƒ©ãƒ³ãƒ‰ã‚¯ãƒ­ã‚¹ï¼‰
			if (Game.gamenCnt > 0) Game.gamenCnt--;
			else {
				dflt(0);
				Game.gamenKbn = Game.stt_T;
				Game.gamenCnt = 1000;
			}
			break;
		}
		}
	}
	
	/**
	 * Returns false for an empty array.
	 */
	static boolean hitAnyKey() {
		boolean flg = false;
		for (int i=0;i<Game.keypress.length;i++) {
			if (Game.keypress[i]) flg = true;
		}
		return flg;
	}
	/**
	 * Runs only on the first frame of a column. Each kind-1 cell takes the first enemy slot that
	 * is dead and has finished its explosion (b_time below 1). flg limits it to one slot per cell,
	 * and if no slot is free that enemy is dropped.
	 */
	static void enmAppear() {
		int x,y;
		boolean flg;

		if (Game.scrCnt == 0) {
			for (y=0;y<Game.map.length;y++) {
				if (Game.map[y][Game.scrPnt].kind == 1) {
					flg = true;
					for (x=0;x<Game.enm.length;x++) {
						if (flg) { 
							if (Game.enm[x].life < 1 && Game.enm[x].b_time < 1) {
								Game.enm[x].dflt(Game.map[y][Game.scrPnt].val1, Game.map[y][Game.scrPnt].val2);
								if (Game.enm[x].boss) Game.scrFlg = false;
								flg = false;
							}
						}
					}
				}
			}
		}
		
	}
	/**
	 * The pool is walked once. The first free slot gets the forward shot, and each later free slot
	 * goes to the next pending pattern. If ml is 1, pls[WA] never clears, so the else-if chain
	 * stops after one shot. ml 2 adds the two forward diagonals, and ml 3 adds two backward ones,
	 * with steps given where eWpnAppear passes vX and vY.
	 */
	static void wpnAppear() {
		final int WO = 0;
		final int WA = 1;
		final int WB = 2;
		final int WC = 3;
		final int WD = 4;
		
		boolean[] pls = new boolean[5];
		int i;
		for (i=0;i<pls.length;i++) pls[i] = true;
		for (i=0;i<Game.wpn.length;i++) {
			if (pls[WO]) {
				if (Game.wpn[i].life == 0) {
					Game.wpn[i].dflt(Game.fgt.myX, Game.fgt.myY, 0, 0, -5, Game.fgt.sl);
					pls[WO] = false;
				}
			}else if (pls[WA]) {
				if (Game.fgt.ml > 1 && Game.wpn[i].life == 0) {
					Game.wpn[i].dflt(Game.fgt.myX, Game.fgt.myY, 0, -3, -3, Game.fgt.sl);
					pls[WA] = false;
				}
			}else if (pls[WB]) {
				if (Game.fgt.ml > 1 && Game.wpn[i].life == 0) {
					Game.wpn[i].dflt(Game.fgt.myX, Game.fgt.myY, 0, 3, -3, Game.fgt.sl);
					pls[WB] = false;
				}
			}else if (pls[WC]) {
				if (Game.fgt.ml > 2 && Game.wpn[i].life == 0) {
					Game.wpn[i].dflt(Game.fgt.myX, Game.fgt.myY, 0, -2, 4, Game.fgt.sl);
					pls[WC] = false;
				}
			}else if (pls[WD]) {
				if (Game.fgt.ml > 2 && Game.wpn[i].life == 0) {
					Game.wpn[i].dflt(Game.fgt.myX, Game.fgt.myY, 0, 2, 4, Game.fgt.sl);
					pls[WD] = false;
				}
			}

		}
	}
	/**
	 * Takes two free slots, with kinds wpSel (1 to 4) and wpSel+4 (5 to 8) and zero steps.
	 */
	static void spwAppear() {
		final int WO = 0;
		final int WA = 1;
		
		boolean[] pls = new boolean[5];
		int i;
		for (i=0;i<pls.length;i++) pls[i] = true;
		for (i=0;i<Game.wpn.length;i++) {
			if (pls[WO]) {
				if (Game.wpn[i].life == 0) {
					Game.wpn[i].dflt(Game.fgt.myX, Game.fgt.myY, Game.fgt.wpSel, 0, 0, Game.fgt.sl);
					pls[WO] = false;
				}
			}else if (pls[WA]) {
				if (Game.wpn[i].life == 0) {
					Game.wpn[i].dflt(Game.fgt.myX, Game.fgt.myY, Game.fgt.wpSel+4, 0, 0, Game.fgt.sl);
					pls[WA] = false;
				}
			}
		}
	}
	/**
	 * On every call, each live enemy with shot above 0 whose centre is within 0..Game.sizeX and
	 * 0..Game.sizeY fires into the first free slot; if no slot is free it does not fire that
	 * frame.
	 */
	static void eWpnAppear() {
		int x,y,vX,vY;
		boolean flg;
		for (x=0;x<Game.enm.length;x++) {
			if (Game.enm[x].life > 0 && Game.enm[x].shot > 0) {
				if (Game.enm[x].myX >= 0 && Game.enm[x].myX<=Game.sizeX) {
					if (Game.enm[x].myY >= 0 && Game.enm[x].myY <= Game.sizeY) {
						flg = true;
						for (y=0;y<Game.wpn.length;y++) {
							if (flg) {
								if (Game.wpn[y].life == 0) {
									vX = 0;
									vY = 0;
									int kd = 10;
									// Values 1 to 8 pick one of eight fixed directions with kind
									// 10, and 11 to 18 give the same directions with kind 11, so 2
									// and 12 both give (-2,2). Unlisted values leave both steps 0.
									switch (Game.enm[x].shot) {
									case 1:
										vY = 3; break;
									case 2:
										vX = -2;
										vY = 2; break;
									case 3:
										vX = -3; break;
									case 4:
										vX = -2;
										vY = -2; break;
									case 5:
										vY = -3; break;
									case 6:
										vX = 2;
										vY = -2; break;
									case 7:
										vX = 3; break;
									case 8:
										vX = 2;
										vY = 2; break;
									case 11:
										vY = 3;
										kd = 11; break;
									case 12:
										vX = -2;
										vY = 2;
										kd = 11; break;
									case 13:
										vX = -3;
										kd = 11; break;
									case 14:
										vX = -2;
										vY = -2;
										kd = 11;break;
									case 15:
										vY = -3;
										kd = 11; break;
									case 16:
										vX = 2;
										vY = -2;
										kd = 11; break;
									case 17:
										vX = 3;
										kd = 11; break;
									case 18:
										vX = 2;
										vY = 2;
										kd = 11; break;
									case 19:
									case 20:
										// aim at the fighter
										int fgtX = Game.fgt.myX;
										int fgtY = Game.fgt.myY;
										int enmX = Game.enm[x].myX;
										int enmY = Game.enm[x].myY;
										int sgn = Game.enm[x].size*2;
										vX = 0;
										vY = 0;
										if (fgtX - enmX > sgn*2) vX = 2;
										else if (enmX - fgtX > sgn*2) vX = -2;
										if (fgtY - enmY > sgn*2) vY = 2;
										else if (enmY - fgtY > sgn*2) vY = -2;
										if (vX == 0 && vY == 0) {
											vX = 0;
											vY = 2;
										}
										if (Game.enm[x].shot == 20) kd = 11;
										break;
									}
									// Mirrors the x step for every shot value except 19.
									if (Game.enm[x].reverse
											&& Game.enm[x].shot != 19) vX *= -1;
									Game.wpn[y].dflt(Game.enm[x].myX,Game.enm[x].myY, kd, vX, vY, 1);
									flg = false;
								}
							}
						}
					}
				}
			}
		}
	}
	static void itmAppear() {
		int x,y;
		boolean flg;
		if (Game.scrCnt == 0) {
			for (y=0;y<Game.map.length;y++) {
				if(Game.map[y][Game.scrPnt].kind == 2) {
					flg = true;
					for (x=0;x<Game.itm.length;x++) {
						if (flg && Game.itm[x].life < 1) {
							Game.itm[x].dflt(Game.map[y][Game.scrPnt].val1);
							flg = false;
						}
					}
				}
			}
		}
	}
	/**
	 * Counts each explosion timer down to 0; enmAppear reuses a slot only after this reaches 0.
	 */
	static void bombCnt() {
		for (int i=0;i<Game.enm.length;i++) {
			if (Game.enm[i].b_time > 0) Game.enm[i].b_time--;
		}
	}
	// å½“ãŸã‚Šåˆ¤å®š
	static void hitDecision() {
		int i,j,k,h;
		int x,y,sgn;
		for (i=0;i<Game.wpn.length;i++) {
			if (Game.wpn[i].life > 0) {
				// å‘³æ–¹å¼¾
				if (Game.wpn[i].kind < 10) {
					// å¯¾æ•µæ©Ÿ
					for (j=0;j<Game.enm.length;j++) {
						if (Game.enm[j].life > 0) {
							// å˜ç™ºå¼¾
							if (Game.wpn[i].kind == 0) {
								x = Game.enm[j].myX-Game.wpn[i].myX[0];
								y = Game.enm[j].myY-Game.wpn[i].myY[0];
								sgn = Game.enm[j].size+Game.wpn[i].size;
								if (x*x+y*y < sgn*sgn && Game.wpn[i].life > 0) {
									Game.enm[j].life--;
									if (Game.enm[j].life < 1) {
										Game.enm[j].b_time = Game.enm[j].size*2;
										Game.score += Game.enm[j].pts;
										if (Game.enm[j].boss) Game.scrFlg = true;
									}
									Game.wpn[i].life = 0;
								}
							// ãƒ¬ãƒ¼ã‚¶ãƒ¼ï¼ˆãƒ¡ãƒ¼ã‚¸ãƒ£ãƒ¼ç³»
							}else {
								// Only trail points below both time and level*4 are tested, so
								// level 1 checks 4 points and level 5 checks 20. Each overlapping
								// point takes one life, so a trail can deal several hits in one
								// frame. Kinds 1-3 and 5-7 survive hits; any other kind is
								// removed.
								for (h=0;h<Game.wpn[i].time;h++) {
									if (h < Game.wpn[i].level*4) {
										x = Game.enm[j].myX-Game.wpn[i].myX[h];
										y = Game.enm[j].myY-Game.wpn[i].myY[h];
										sgn = Game.enm[j].size+Game.wpn[i].size;
										if (x*x+y*y < sgn*sgn) {
											if (Game.enm[j].life > 0) {
												Game.enm[j].life--;
												if (Game.enm[j].life < 1) {
													Game.enm[j].b_time = Game.enm[j].size*2;
													Game.score += Game.enm[j].pts;
													if (Game.enm[j].boss) Game.scrFlg = true;
												}
												if (Game.wpn[i].kind != 1
														&& Game.wpn[i].kind != 2
														&& Game.wpn[i].kind != 3
														&& Game.wpn[i].kind != 5
														&& Game.wpn[i].kind != 6
														&& Game.wpn[i].kind != 7) {
													Game.wpn[i].life = 0;
												}
											}
										}
									}
								}
							}
						}
					}
					// å¯¾æ•µå¼¾(æ•µå¼¾ã¯æ³•å‰‡å¼¾ä¿‚æ•°ã¯11ï½
					for (k=0;k<Game.wpn.length;k++) {
						if (Game.wpn[k].life > 0) {
							// é€šå¸¸å¼¾
							if (Game.wpn[k].kind >= 10 ) {
								// æ³•å‰‡ã¯å…¨éƒ¨
								for (h=0;h<Game.wpn[i].time;h++) {
									if (h < Game.wpn[i].level*4) {
										for (j=0;j<Game.wpn[k].time;j++) {
											if (j < Game.wpn[k].level*4) {
												x = Game.wpn[k].myX[j]-Game.wpn[i].myX[h];
												y = Game.wpn[k].myY[j]-Game.wpn[i].myY[h];
												sgn = Game.wpn[k].size+Game.wpn[i].size;
												if (x*x+y*y < sgn*sgn) {
													// æ³•å‰‡å¼¾ãƒ¬ãƒ¼ã‚¶ãƒ¼ç³»ã¯æ®‹ã‚‹
													if (Game.wpn[i].kind == 1
															|| Game.wpn[i].kind == 2
															|| Game.wpn[i].kind == 3
															|| Game.wpn[i].kind == 5
															|| Game.wpn[i].kind == 6
															|| Game.wpn[i].kind == 7) {
														Game.wpn[k].life = 0;
													}
													if (Game.wpn[k].kind == 11) Game.wpn[i].life = 0;
												}
											}
										}
									}
								}
							} 
						}
					}
				// æ•µå¼¾
				}else {
					// é€šå¸¸å¼¾
					if (Game.wpn[i].kind != 10) {
						for (h=0;h<Game.wpn[i].time;h++) {
							if (h < Game.wpn[i].level*4) {
								x = Game.fgt.myX-Game.wpn[i].myX[h];
								y = Game.fgt.myY-Game.wpn[i].myY[h];
								sgn = Game.wpn[i].size+Game.fgt.size;
								if (x*x+y*y < sgn*sgn) {
									Game.fgt.life = 0;
								}
							}
						}
					// æ³•å‰‡å¼¾
					}else {
						x = Game.fgt.myX-Game.wpn[i].myX[0];
						y = Game.fgt.myY-Game.wpn[i].myY[0];
						sgn = Game.wpn[i].size+Game.fgt.size;
						if (x*x+y*y < sgn*sgn) {
							if (Game.fgt.life > 0) Game.fgt.life--;
							Game.wpn[i].life = 0;
						}
					}
				}
			}
		}
		
		// Body contact costs the enemy one life and kills the fighter. An enemy destroyed this way
		// adds no score.
		for (i=0;i<Game.enm.length;i++) {
			if (Game.enm[i].life > 0) {
				x = Game.enm[i].myX-Game.fgt.myX;
				y = Game.enm[i].myY-Game.fgt.myY;
				sgn = Game.enm[i].size+Game.fgt.size;
				if (x*x+y*y < sgn*sgn) {
					Game.enm[i].life--;
					if (Game.enm[i].life < 1) {
						Game.enm[i].b_time = Game.enm[i].size*2;
						if (Game.enm[i].boss) {
							Game.scrFlg = true;
						}
					}
					Game.fgt.life = 0;
				}
			}
		}
		
		for (i=0;i<Game.itm.length;i++) {
			if (Game.itm[i].life > 0) {
				x = Game.itm[i].myX-Game.fgt.myX;
				y = Game.itm[i].myY-Game.fgt.myY;
				sgn = Game.itm[i].size+Game.fgt.size;
				if (x*x+y*y < sgn*sgn) {
					// Levels stop at rl 5, ml 3 and sl 5, but the 200 points are added even when a
					// level is already at its cap.
					switch (Game.itm[i].kind) {
					case 0:
						if (Game.fgt.rl < 5) Game.fgt.rl++;
						break;
					case 1:
						if (Game.fgt.ml < 3) Game.fgt.ml++;
						break;
					case 2:
						if (Game.fgt.sl < 5) Game.fgt.sl++;
						break;
					}
					Game.score += 200;
					Game.itm[i].life = 0;
				}
			}
		}

	}

	/**
	 * Records the current column as the restart point whenever it holds a kind-3 cell. dflt
	 * rewinds scrPnt to this value after a death.
	 */
	static void stageChk() {
		int y;
		
		if (Game.scrCnt == 0) {

			for (y=0;y<Game.map.length;y++) {
				if (Game.map[y][Game.scrPnt].kind == 3) {
					Game.reStart = Game.scrPnt;
				}
			}
		}
	}
	
}

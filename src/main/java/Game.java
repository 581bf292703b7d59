/*
 * Runs an AWT applet shooter. init sets up fonts, reusable pools of weapons, enemies and items, an
 * off-screen buffer, and the stage map read from map.txt. paint then acts as the frame loop:
 * unless paused it calls Fnc.mainProcess, draws the screen chosen by gamenKbn into the buffer,
 * sleeps 30 ms, copies the buffer to the screen and calls repaint, which comes back through
 * update. The key handlers set keypress flags and uraInt, and the focus and mouse events set
 * pause. State is static, and Weapon and Item read it through Game.sizeX, Game.sizeY and Game.fgt.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Game extends Applet {
	
	//STATIC VALIABLES
	//Constants
	public static final int key_U = 0 ;
	public static final int key_D = 1 ;
	public static final int key_L = 2 ;
	public static final int key_R = 3 ;
	public static final int key_B = 4 ;  //! (X)
	public static final int key_A = 5 ;  //! (Z)
	public static final int key_P = 6 ;  //SPACE
	public static final int key_S = 7 ;  //ENTER key
	public static final int key_E = 8 ;  //YEN key	

	/**
	 * Values of gamenKbn that select what paint draws; stt_D draws the play field with a burst in
	 * place of the fighter, stt_E the game-over text, stt_S the remaining lives and stt_C the
	 * closing pages.
	 */
	public static final int stt_T = 0 ;  //TITLE
	public static final int stt_O = 1 ;  //MORAL
	public static final int stt_G = 2 ;  //GAME
	public static final int stt_P = 3 ;  //Pause
	public static final int stt_D = 4 ;
	public static final int stt_E = 5 ;
	public static final int stt_S = 6 ;
	public static final int stt_C = 7 ;
	//Variant
	public static int dbgInt = 0 ;
	/**
	 * Progress through the key sequence that keyDown tracks, from 0 up to 10.
	 */
	public static int uraInt = 0 ;
	/**
	 * When set, paint overlays the DebugMode label in the corner.
	 */
	public static boolean uraFlg = false ;
	/**
	 * Current screen, one of the stt_ values.
	 */
	public static int gamenKbn = stt_T ;
	/**
	 * Per-screen counter that paint uses to choose text pages, fade levels and the size of the
	 * death burst.
	 */
	public static int gamenCnt = 0 ;
	public static int status = 0 ;
	public static int score =  0 ;
	public static int highScore = 0 ;
	public static int bx = 0 ;
	public static int by = 0 ;
	public static int vx = 0 ;
	public static int vy = 0 ;
	public static int spd = 0 ;
	public static int vec = 0 ;
	/**
	 * Held state for each key_ index, set by keyDown and cleared by keyUp or lostFocus.
	 */
	public static boolean[] keypress ;
	/**
	 * While true, paint skips Fnc.mainProcess and shows the ClickApplet prompt.
	 */
	public static boolean pause = false ;
	public static int sizeX  = 0;
	public static int sizeY  = 0;
	public static int stageLength  = 0;
	public static int scrPnt =  0 ;
	public static int scrCnt =  0 ;
	public static int scrWgt =  0 ;
	public static int reStart   = 0;
	public static boolean scrFlg =  false ;
	public static boolean shotFlg = false ;
	public static boolean cngFlg = false ;
	public static int colElm = 0 ;
	public static Font f1 = null;
	public static Font f2 = null;	
	public static Font f3 = null;	
	public static Font f4 = null;
	/**
	 * Every frame is drawn into this image first and then copied with one drawImage, so the player
	 * never sees a half-drawn frame.
	 */
	public Image backimg ;
	public Graphics backscr ;
	
	/*CLASS DEFINED*/
	static Fighter fgt = new Fighter(0) ;
	static Weapon[] wpn = new Weapon[1000] ;
	static Enemy[] enm = new Enemy[100] ;
	static Item[] itm = new Item[100] ;
	/**
	 * Indexed as map[column][row]: up to 5 cells per line of map.txt and up to 1000 lines.
	 */
	static Map[][] map = new Map[5][1000];
	
	
	//Read Data into Map Variants
	public void init() {
		InputStream InS = null;
		BufferedReader InD = null;

		//init variant
		f1 = new Font("TimesRoman",Font.ITALIC,32);
		f2 = new Font("TimesRoman",Font.ITALIC,16);
		f3 = new Font("TimesRoman",Font.PLAIN,11);
		f4 = new Font("TimesRoman",Font.BOLD,12);
		//Debug state
		dbgInt = 0 ;
		uraInt = 0 ;
		uraFlg = false ;
		//Standard Size
		sizeX = size().width;
		sizeY = size().height;
		//Key state
		keypress = new boolean[20] ;
		//PAUSE MODE
		pause = true ;
		//Screen Index
		gamenKbn = stt_T ;
		gamenCnt = 1000 ;
		scrPnt = 0 ;
		scrCnt = 0 ;
		scrWgt = 20 ;
		reStart = 0 ;
		scrFlg = true ;
		shotFlg = false ;
		cngFlg = true ;
		//Score Initialize
		score = 0 ;
		highScore = 0 ;
		//Weapon class init
		for ( int i = 0 ; i < wpn.length ; i++ ) {
			wpn[i] = new Weapon() ;
		}
		//Enemy class init
		for ( int i = 0 ; i < enm.length ; i++ ) {
			enm[i] = new Enemy() ;
		}
		//Item class init
		for ( int i = 0 ; i < itm.length ; i++ ) {
			itm[i] = new Item() ;
		}
		//Double Buffer Initialize
		backimg = createImage(sizeX,sizeY);
		backscr = backimg.getGraphics();		
		for ( int i=0 ; i < map.length ; i++ ) {
			for ( int j=0 ; j < map[i].length ; j++ ) {
				map[i][j] = new Map() ;
			}
		}
			// If map.txt is missing, InputStreamReader fails on the null stream and InD stays
			// null; the read loop below then fails at once, so stageLength ends at 0.
			try {
		InS = getClass().getResourceAsStream( "map.txt" ); 
				InD = new BufferedReader(new InputStreamReader(InS)); 
			} catch (Exception e) {
				
			}

			int j=0,k=0;
			int i = 0;
			String str="";
			char[] cs;
			try {
				while ( ( str = InD.readLine() ) != null ) {
				// Lines past the 1000th are read but ignored, so stageLength never exceeds 1000.
				if ( i < 1000 ) {
					cs = str.toCharArray() ;
					j=0;
					// each map cell is 8 characters wide, up to 5 cells per line
					for ( k = 0 ; k < cs.length ; k += 8 ) {
						// A cell needs 7 characters from k onward; a shorter tail is skipped
						// without advancing j. Example: a 40-character line yields cells at k = 0,
						// 8, 16, 24 and 32.
						if ( j < 5 && cs.length > k + 6 ) {
							// Kind comes from the cell's first character, and the two values come
							// from characters 1–3 and 4–6.
							int ctoi = Fnc.ctoi( cs[k+0]);
							int ktoi = Fnc.itgp( cs,k+1,k+3);
							int ltoi = Fnc.itgp( cs,k+4,k+6);
							map[j][i].dflt(ctoi,ktoi,ltoi);
							j++;
						}
					}
					i++;
				}
			}
			InS.close();
			InS = null ;
			} catch ( Exception e ) {
				
			}
			
			//END Map Store
			//Read Stage Length
	
			stageLength = i ;
		
	}  //init

public void paint(Graphics g) {
  	//pause game while the applet has no focus
  if ( pause == true ) {
  	if ( gamenKbn == stt_G ) { gamenKbn = stt_P ; gamenCnt = 20 ; }
  } else {
  	//Main Control
  	Fnc.mainProcess();
  }

   backscr.setColor( Color.black );
   backscr.fillRect( 0,0,size().width,size().height);

   
   switch ( gamenKbn ) {
  		case stt_T : {
  			backscr.setColor( Color.blue ); backscr.setFont(f1);
  			backscr.drawString("ＳＴＡＲ村",80,50 );
  			backscr.setColor( Color.white );
  			backscr.setFont(f3);
  			backscr.drawString( "HighScore:" + highScore, 100,150);
  			break ;
  		}
  		case stt_O : {
  			// Triangle fade with a 300-step period: the remainder is folded at 150, doubled and
  			// capped at 255. Example: gamenCnt 420 gives 120, so grey 240; gamenCnt 450 gives 150
  			// and then 300, capped to 255.
  			colElm = ( gamenCnt % 300 )  ;
				if ( colElm > 150 ) { colElm = 300 - colElm; }
				colElm = colElm * 2 ;
  			if ( colElm > 255 ) { colElm = 255 ; }
				backscr.setColor( new Color( colElm,colElm,colElm ) ); 
  			backscr.setFont(f4);
  			// The three text pages are chosen by gamenCnt above 600, above 300, or otherwise.
  			if ( gamenCnt > 600 ) {
				backscr.drawString("We confirmed the existence of the ",60,80);
				backscr.drawString("global outside life at last. ",60,100);
				backscr.drawString("",60,120);
				backscr.drawString("",60,140);
  			} else if ( gamenCnt > 300 ) {
	  			backscr.drawString("When the earth was discovered,",60,80);
  				backscr.drawString("they who came from STAR村",60,100);
  				backscr.drawString("began an act of aggression soon.",60,120);
  				backscr.drawString("",60,140);
  			} else {
  				backscr.drawString("I want you to prevent",60,80);
  				backscr.drawString("their aggression.",60,100);
  				backscr.drawString("",60,120);
  				backscr.drawString("　　　　　Good Luck!!",60,140);
  			}
  			break ;
  		}
  		// Play, pause and death share one drawing path, so the frozen field stays visible under
  		// the Pause label.
  		case stt_G : case stt_P : case stt_D : {
  			backscr.setColor( Color.white );
  			backscr.setFont(f2);
  			backscr.drawString( "Score:" + score, 200,20);
				if ( gamenKbn == stt_D ) {
					// The burst is a red disk of radius gamenCnt - 70 around the fighter. Color
					// accepts 0–255, so (gamenCnt - 70) * 5 needs gamenCnt at most 121. Example:
					// 100 gives radius 30 and red 150.
					if ( gamenCnt > 70 ) {
						backscr.setColor( new Color(( gamenCnt - 70 ) * 5,0,0) ); 
	  				backscr.fillOval( fgt.myX - (gamenCnt - 70), fgt.myY - (gamenCnt - 70),(gamenCnt - 70) * 2 ,(gamenCnt - 70) * 2);  							
					}
				} else {
  				// The fighter is drawn from its three shape strings with no rotation.
  				cDraw( backscr,fgt.gr[0], fgt.myX,fgt.myY,0 );
  				cDraw( backscr,fgt.gr[1], fgt.myX,fgt.myY,0 );
  				cDraw( backscr,fgt.gr[2], fgt.myX,fgt.myY,0 );
  			}
  			for ( int i = 0 ; i < wpn.length ; i++ ) {
  				if ( wpn[i].life > 0 ) {
  					backscr.setColor( Color.white );
  					// Kind 0 is drawn as a single white dot at the head position.
  					if ( wpn[i].kind == 0 ) {
	  					backscr.setColor( Color.white );
  						backscr.fillOval( wpn[i].myX[0] - wpn[i].size - 1 ,wpn[i].myY[0] - wpn[i].size - 1, 
	    																		   wpn[i].size * 2 + 1  ,wpn[i].size * 2 + 1);
  					} else {
  						switch ( wpn[i].kind ) {
  							case 1 : case 2 : case 3 : case 4 : case 5 : case 6 : case 7 : case 8 : case 9 : 
  								backscr.setColor( Color.cyan ); break ;
  							default :
	  							backscr.setColor( Color.yellow ); break ;
	  					}
	  					// Trails draw level * 4 points, but only the first time of them, so a
	  					// trail grows in over the first steps after launch.
	  					for ( int j1 = 0 ; j1 < wpn[i].level * 4 ; j1++ ) { 
	  						if ( j1 < wpn[i].time) {
		  						backscr.fillOval( wpn[i].myX[j1] - wpn[i].size - 1 ,wpn[i].myY[j1] - wpn[i].size - 1, 
		    																		   wpn[i].size * 2 + 1  ,wpn[i].size * 2 + 1);
								}  						
	  					}
  					}
  				}
  			}
  			
  			for ( int i = 0 ; i < enm.length ; i++ ) {
  				// Exploding enemies are drawn before live ones, so live enemies appear on top.
  				if ( enm[i].b_time > 0 ) {
  					// Above size, the enemy shape is kept, with a dark outline of radius size and
  					// a filled core of radius 2 * size - b_time. Example: size 10 and b_time 15
  					// give a core of radius 5.
  					if ( enm[i].b_time > enm[i].size ) {
	  					cDraw( backscr,enm[i].gr[0], enm[i].myX,enm[i].myY,enm[i].rad );
  						cDraw( backscr,enm[i].gr[1], enm[i].myX,enm[i].myY,enm[i].rad );
  						cDraw( backscr,enm[i].gr[2], enm[i].myX,enm[i].myY,enm[i].rad );
  						backscr.setColor( new Color(64,0,0) ); 
	  					backscr.drawOval( enm[i].myX - enm[i].size ,enm[i].myY - enm[i].size, 
	    																		   enm[i].size * 2  ,enm[i].size * 2 );
  						backscr.setColor( new Color(192,0,0) ); 
	  					backscr.fillOval( enm[i].myX - ((enm[i].size * 2) - enm[i].b_time) ,enm[i].myY - ((enm[i].size * 2) - enm[i].b_time), 
	    																		   ((enm[i].size * 2) - enm[i].b_time) * 2  ,((enm[i].size * 2) - enm[i].b_time) * 2 );
	    			} else {
	    				// Red scales with the remaining b_time. Example: size 10 and b_time 5 give
	    				// radius 5 and red 255 * 5 / 10 = 127.
	    				int rr = 255 * enm[i].b_time / enm[i].size ;
	    				if ( rr > 255 ) { rr = 255 ; }
	  					backscr.setColor( new Color(rr ,0,0) ); 
	  					backscr.fillOval( enm[i].myX - enm[i].b_time ,enm[i].myY - enm[i].b_time, 
	    																		   enm[i].b_time * 2  ,enm[i].b_time * 2 );
	    			}
  				}
  			}
  			for ( int i = 0 ; i < enm.length ; i++ ) {
  				// Live enemies are rotated by rad when drawn.
  				if ( enm[i].life > 0 ) {
  					cDraw( backscr,enm[i].gr[0], enm[i].myX,enm[i].myY,enm[i].rad );
  					cDraw( backscr,enm[i].gr[1], enm[i].myX,enm[i].myY,enm[i].rad );
  					cDraw( backscr,enm[i].gr[2], enm[i].myX,enm[i].myY,enm[i].rad );
  				}
  			}
  			for ( int i = 0 ; i < itm.length ; i++ ) {
  				// Each item is a red disk of radius about size, labelled in yellow with its kind
  				// number.
  				if ( itm[i].life > 0 ) {
	  					backscr.setColor( Color.red );
	  					backscr.fillOval( itm[i].myX - itm[i].size - 1 ,itm[i].myY - itm[i].size - 1, 
	    																		   itm[i].size * 2 + 1  ,itm[i].size * 2 + 1);
  						backscr.setColor( Color.yellow );
  						backscr.setFont(f3);
  						backscr.drawString("" + itm[i].kind,itm[i].myX - 4 ,itm[i].myY + 4);
	    			
  				}
  			}
  			
  			if ( gamenKbn == stt_P ) {
  				backscr.setColor( Color.cyan ); backscr.setFont(f4);
  				backscr.drawString("Pause",100,90);
  			}
  			break;
  		}
  		case stt_E : {
  			backscr.setColor( Color.white );
  			backscr.setFont( f2 );
				backscr.drawString("GameOver",80,50);
				backscr.drawString( "Score:" + score, 80,150);
				backscr.drawString( "HighScore:" + highScore,80,170);
       	break;
  		}
  		case stt_S : {
  			backscr.setColor( Color.white );
  			backscr.setFont( f2 );
				backscr.drawString("Player × " + fgt.rest,80,50);
				backscr.drawString( "Score:" + score, 200,20);
  			break;
  		}
  		case stt_C : {
  			// Same fold-and-double fade with a 600-step period, so the colour saturates at 255
  			// whenever gamenCnt % 600 lies between 128 and 472. Example: 100 gives 200.
  			colElm = gamenCnt % 600 ;
			if ( colElm > 300 ) { colElm = 600 - colElm; }
			colElm = colElm * 2 ;
  			if ( colElm > 255 ) { colElm = 255 ; }
			backscr.setColor( new Color( colElm,colElm,colElm ) ); 
  			backscr.setFont(f4);
  			if ( gamenCnt > 1200 ) {
  				backscr.drawString("congratulations!!",80,80);
  				backscr.drawString("",80,100);
  				backscr.drawString("Thanks to you,",80,120);
  				backscr.drawString("　　　the earth was saved. ",80,140);
  			} else if ( gamenCnt > 600 ) {
	  			backscr.drawString("The people won't forget",80,80);
   				backscr.drawString("　　　your achievements. ",80,100);
  				backscr.drawString("",80,120);
  				backscr.drawString("",80,140);
  			} else {
  				backscr.setFont(f4);
  				backscr.drawString("presented by",80,80);
  				// Here colElm also drives a blue-only colour for the large line.
  				backscr.setColor(new Color(0,0,colElm)); backscr.setFont(f1);
  				backscr.drawString("　ＤＥＶ",80,120);
  				backscr.setColor( new Color( colElm,colElm,colElm ) ); 
  				backscr.setFont(f3);
  				backscr.drawString("　　　　　devel　2003",80,140);
  			}
  			break ;
  		}
  } //SWICH End
	// The prompt is drawn last so it overlays every screen while paused.
	if ( pause == true ) {
  	backscr.setColor(Color.yellow); backscr.setFont(f4);
		backscr.drawString("ClickApplet!",100,120);
	}
	
	if ( uraFlg ) {
		backscr.setColor(Color.orange);
		backscr.setFont(f3);
		backscr.drawString("DebugMode",170,195);
	}
	try {
		// The 30 ms sleep paces the loop, since each paint runs one game step.
		Thread.sleep(30);
	} catch (InterruptedException e) {
	}
	
	//Off Screen to main View Port
	g.drawImage( backimg,0,0,this ); 
		// Requesting another repaint at the end of every frame keeps the loop running for as long
		// as the applet lives.
		repaint();
}

//	Draws a polygon encoded as colour and angle/length pairs
public void cDraw(Graphics g, String wStr, int xPnt,int yPnt,int vec ) {
char[] cs = null ;
int col_R,col_G,col_B,i ;
double[] dec = new double[100] ;
int[] len = new int[100] ;
int[] xPntArray = new int[100] ;
int[] yPntArray = new int[100] ;

	// Layout: characters 0–2, 4–6 and 8–10 give red, green and blue; then each 8-character vertex
	// gives an angle at offsets 12–14 and a length at 16–18 past its start. Strings shorter than
	// 11 characters draw nothing.
	if ( wStr.length() >= 11 ) {
		cs = wStr.toCharArray() ;
		
		col_R = Fnc.itgp( cs,0,2);
		col_G = Fnc.itgp( cs,4,6);
		col_B = Fnc.itgp( cs,8,10);
		g.setColor(new Color( col_R,col_G,col_B ) ); //Shape Colour 
		
		// Vertex i ends at character 18 + 8i, so it needs length 19 + 8i. Example: a 27-character
		// string yields 2 vertices; the arrays hold at most 100.
		for ( i = 0 ; wStr.length() >= ( 11 + ( i + 1 ) * 8 ) ; i++ ) {
			// Angles are degrees, offset by the rotation vec plus 90 and then converted to
			// radians. With vec 0, angle 0 points straight up.
			dec[ i ] = ( Fnc.itgp( cs,4 + 8 + i*8,4 + 8 + i*8 + 2 ) + vec + 90 ) * Math.PI / 180;
			len[ i ] = Fnc.itgp( cs,4 + 8 + i*8 + 4 , 4 + 8 + i * 8 + 6 ) ;
		}
  	for ( int j = 0 ; j < i ; j++ ) {
  		xPntArray[ j ] = xPnt + (int)(len[j] * Math.cos( dec[j] )) ;
			// The y term is negated because screen y grows downward. Example: length 10 at angle 0
			// lands at (xPnt, yPnt - 10).
			yPntArray[ j ] = yPnt + (int)(len[j] * Math.sin( dec[j] )) * -1 ;
		}
		
		// Filling and then outlining in the same colour also covers the edge pixels.
		g.fillPolygon( xPntArray,yPntArray,i );
		g.drawPolygon( xPntArray,yPntArray,i );
	}
}	

  //Flicker Remover
public void update(Graphics g) {
   // Calling paint directly skips AWT's default clear to background, which would otherwise flash
   // between frames.
   paint(g);
}
 
    //JAVA EVENT 
  public boolean keyDown(Event e, int key) {

  // Each direction accepts an ASCII keypad digit (8, 2, 4, 6), an AWT arrow code (Event.UP and so
  // on) or a small code. The fire keys accept letters or digits.
  switch ( key ) {
  case 54 : case Event.RIGHT : case 7 :
    keypress[key_R] = true ;
    // uraInt advances only on the expected key: up, up, down, down, left, right, left, right, B, A
    // takes it to 10. Any other mapped key resets it to 0, while unmapped keys leave it unchanged.
    if ( uraInt == 5 || uraInt == 7 ) { uraInt++ ; } else { uraInt = 0 ; }
    break ;
  case 52 : case Event.LEFT : case 6 :
  	keypress[key_L] = true ;
    if ( uraInt == 4 || uraInt == 6 ) { uraInt++ ; } else { uraInt = 0 ; }
    break ;
  case 56 : case Event.UP : case 4 :
  	keypress[key_U] = true ;
    if ( uraInt == 0 || uraInt == 1 ) { uraInt++ ; } else { uraInt = 0 ; }
    break ;
  case 50 : case Event.DOWN : case 5 :
  	keypress[key_D] = true ;
    if ( uraInt == 2 || uraInt == 3 ) { uraInt++ ; } else { uraInt = 0 ; }
    break ;
  case 120 : case 48 :  //0 or X
  	keypress[key_B] = true ; 
    if ( uraInt == 8 ) { uraInt++ ; } else { uraInt = 0 ; }
  	break;
  case 122 : case 53 : //5 or Z
  	keypress[key_A] = true ;
  	if ( uraInt == 9 ) { uraInt++ ; } else { uraInt = 0 ; }
  	break;
  case 112 : case 57 : case 32 : //9, P or SPACE
  	keypress[key_P] = true ;
  	uraInt = 0 ;
  	break;
  case 115 : case 55 : case Event.ENTER : //7, S or ENTER
  	keypress[key_S] = true ;
  	uraInt = 0 ;
  	break;
  case 92 :  //YEN key
  	keypress[key_E] = true ;
  	uraInt = 0 ;
  	break;
  }
   // Returning true marks the event as handled.
   return true;
  }
  
  public boolean keyUp(Event e, int key) {

  // Mirrors keyDown's key codes but leaves uraInt unchanged, so releasing keys does not break the
  // sequence.
  switch ( key ) {
  case 54 : case Event.RIGHT : case 7 :
    keypress[key_R] = false ;
    break ;
  case 52 : case Event.LEFT : case 6 :
  	keypress[key_L] = false ;
    break ;
  case 56 : case Event.UP : case 4 :
  	keypress[key_U] = false ;
    break ;
  case 50 : case Event.DOWN : case 5 :
  	keypress[key_D] = false ;
    break ;
  case 120 : case 48 :
  	keypress[key_B] = false ;
  	break ;
  case 112 : case 57 : case 32 :
  	keypress[key_P] = false ;
  	break ;
  case 122 : case 53 :
  	keypress[key_A] = false ;
  	break;
  case 115 : case 55 : case Event.ENTER : 
  	keypress[key_S] = false ;
  	break ;
  case 92 :
  	keypress[key_E] = false ;
  	break ;
  }
  	return true ; 
  }

  public boolean mouseDown(Event evt, int x, int y) {
     // Clicking the applet is the usual way to start, since init leaves the game paused.
     pause = false ;
     return true ;
  }
  
  public boolean gotFocus( Event e, Object o ) {
    pause = false ;
    return true ;
  }
  
  public boolean lostFocus( Event e, Object o ) {
    pause =  true ;
    // Clearing every flag keeps a key that was held when focus left from staying pressed
    // afterwards.
    for ( int i = 0 ; i < keypress.length ; i++ ) { keypress[i] = false ; } //Clear Keypress Flag
    return true ;
  }
 
}

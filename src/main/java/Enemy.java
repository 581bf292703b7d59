//---------------------------------------------
// Enemyクラス
//---------------------------------------------

public class Enemy {

    // --- define ---
    public int myX = 0;		//Xの新座標
    /**
     * Vertical position; dflt sets it to 0 for every kind except 13, which starts at 200, and move
     * adds each frame's dy to it without mirroring.
     */
    public int myY = 0;		//Yの新座標
    /**
     * Angle in use after each move call: it equals t_rad, or 360 - t_rad when reverse is set, so a
     * t_rad of 225 becomes 135 on a mirrored enemy while 180 stays 180.
     */
    public int rad = 180;
    /**
     * Angle picked by move's schedule before mirroring; dflt starts it at 180, and several kinds
     * step it a few degrees per frame to blend between fixed headings.
     */
    public int t_rad = 180;	//角度
    /**
     * Every dflt branch sets it, from 1 up to 10000, and move forces it to 0 once the lifetime
     * runs out.
     */
    public int life;		//体力（被弾数）
    /**
     * Number of move calls allowed before life is zeroed; only positive values count, so the
     * bosses' -1 never expires.
     */
    public int l_time;		//生存時間
    /**
     * Frame counter that every schedule in move keys on; dflt resets it to 0 and move increments
     * it after applying movement, so the first call sees 0.
     */
    public int time;		//カウンタ
    /**
     * Set per kind by dflt; kind 16 gives 0.
     */
    public int pts;			//得点
    /**
     * Set per kind by dflt, from 3 for kind 16 up to 40 for the two bosses.
     */
    public int size;		//Enemyの大きさ
    /**
     * Selects the branch in both dflt and move; any value outside 0 to 16 takes the default branch
     * of each.
     */
    public int kind;		//Enemyの種類
    /**
     * Shot code from the latest move call, 0 on frames where a schedule does not fire; most
     * branches write it every call, so it holds only the current frame's value.
     */
    public int shot;		//弾の種類
    public int b_time;

    /**
     * Set after dflt's switch when myX * 2 > Game.sizeX; the comparison is strict, so with a width
     * of 400 an x of 200 gives 400 > 400, false, and stays unmirrored.
     */
    public boolean reverse = false;
    /**
     * True only for kinds 14 and 15, the two kinds with life 1000 and l_time -1.
     */
    public boolean boss = false;

    /**
     * Three strings per enemy; each dflt branch overwrites all three entries, so no strings from
     * an earlier kind remain.
     */
    public String gr[];		 //画像

    //---------------------------------------------
    // Enemyクラスのコンストラクタ
    //---------------------------------------------

    public Enemy() {
        // Only the array is created here; its entries stay null and the other fields keep their
        // defaults until dflt is called.
        gr  = new String[3];
    }

    //-------------------------------------------------------------
    // dflt関数
    // 引数    ：種類、座標X
    // 戻り値  ：なし
    // 処理内容：種類と座標Xをもとに、そのEnemyに必要な設定を行う
    //-------------------------------------------------------------

    public void dflt(int rk, int nx){
        // Every field that move reads is reassigned in this method, so calling dflt again turns
        // this object into a fresh enemy of kind rk at x = nx.
        kind = rk;
        rad = 180;
        size = 0;
        shot = 0;
        b_time = 0;	
        reverse = false;
        // Cleared first so that only the boss branches turn it back on.
        boss = false;

        // Each branch sets myX to nx, myY to 0 (200 for kind 13), then life, l_time, size, pts,
        // t_rad and all three gr strings; the default branch covers every other kind value,
        // including negatives.
        switch (kind) {
        case 0:
            myX = nx; myY = 0;
            life = 1; l_time = 500;
            size = 8; pts = 100;
            t_rad = 180;
            gr[0] = "200-000-000,000-007,130-012,180-004,230-012";
            gr[1] = "200-200-000,000-007,130-011,180-003,230-011";
            gr[2] = "000-000-200,000-003,120-004,180-001,240-004";
            break;
        case 1:
            myX = nx; myY = 0;
            life = 1; l_time = 500;
            size = 8; pts = 100;
            t_rad = 180;
            gr[0] = "000-000-200,000-000,120-012,240-012";
            gr[1] = "200-200-200,000-006,030-006,060-006,090-006,120-006,150-006,180-006,210-006,240-006,270-006,300-006,330-006";
            gr[2] = "255-000-000,030-003,060-004,300-004,330-003";
            break;
        case 2:
            myX = nx; myY = 0;
            life = 1; l_time = 500;
            size = 8; pts = 100;
            t_rad = 180;
            gr[0] = "200-200-215,000-006,060-008,110-012,250-012,300-008";
            gr[1] = "255-200-000,180-001,135-003,135-009,225-009,225-003";
            gr[2] = "255-000-000,030-003,060-004,300-004,330-003";  
            break;
        case 3:
            myX = nx; myY = 0;
            life = 1; l_time = 500;
            size = 5; pts = 100;
            t_rad = 180;
            gr[0] = "235-235-255,030-005,060-004,300-004,330-005";
            gr[1] = "255-000-000,160-004,180-009,200-004";
            gr[2] = "235-235-255,000-010,160-005,200-005";
            break;
        case 4:
            myX = nx; myY = 0;
            // Kind 4 takes three hits' worth of life and gives 300 points.
            life = 3; l_time = 500;
            size = 8; pts = 300;
            t_rad = 180;
            gr[0] = "255-000-000,100-005,150-009,210-009,260-005";
            gr[1] = "200-220-200,000-009,030-008,150-008,210-008,330-008";
            gr[2] = "000-000-200,000-003,045-003,090-003,135-003,180-003,225-003,270-003,315-003";
            break;
        case 5:
            myX = nx; myY = 0;
            life = 1; l_time = 500;
            size = 8; pts = 100;
            t_rad = 180;
            gr[0] = "200-200-255,000-010,150-008,210-008";
            gr[1] = "200-200-255,000-003,120-012,240-012";
            gr[2] = "000-000-255,000-008,045-005,315-005";
            break;
        case 6:
            myX = nx; myY = 0;
            // Kinds 6 and 12 share life 10 and size 20 and differ in points and strings.
            life = 10; l_time = 500;
            size = 20; pts = 400;
            t_rad = 180;
            gr[0] = "200-200-255,000-020,060-020,120-020,180-020,240-020,300-020";
            gr[1] = "255-000-000,000-000,060-016,120-016,240-016,300-016";
            gr[2] = "000-000-200,000-005,120-012,180-001,240-012";
            break;
        case 7:
            myX = nx; myY = 0;
            life = 1; l_time = 500;
            size = 8; pts = 300;
            t_rad = 180;
            gr[0] = "255-200-200,005-012,140-011,220-011,355-012";
            gr[1] = "200-200-000,090-003,150-006,210-006,270-003";
            gr[2] = "000-000-200,000-003,120-004,180-001,240-004";
            break;
        case 8:
            myX = nx; myY = 0;
            life = 1; l_time = 500;
            size = 8; pts = 400;
            t_rad = 180;
            gr[0] = "255-000-000,000-008,090-008,180-008,270-008";
            gr[1] = "200-200-000,000-003,045-010,090-003,135-013,180-003,225-013,270-003,315-010";
            gr[2] = "000-000-200,000-003,120-004,180-001,240-004";
            break;
        case 9:
            myX = nx; myY = 0;
            life = 1; l_time = 500;
            size = 6; pts = 400;
            t_rad = 180;
            gr[0] = "235-235-000,030-005,060-004,300-004,330-005";
            gr[1] = "255-000-000,160-004,180-009,200-004";
            gr[2] = "235-235-000,000-010,160-005,200-005";
            break;
        case 10:
            myX = nx; myY = 0;
            life = 1; l_time = 500;
            size = 8; pts = 500;
            t_rad = 180;
            gr[0] = "000-000-200,000-006,030-006,060-006,090-006,120-006,150-006,180-006,210-006,240-006,270-006,300-006,330-006";
            gr[1] = "200-000-000,000-004,030-004,060-004,090-004,120-004,150-004,180-004,210-004,240-004,270-004,300-004,330-004";
            gr[2] = "200-200-000,000-010,030-010,060-010,090-010,120-010,180-001,240-010,270-010,300-010,330-010";
            break;
        case 11:
            myX = nx; myY = 0;
            life = 1; l_time = 500;
            size = 8; pts = 600;
            t_rad = 180;
            gr[0] = "200-200-200,000-008,030-008,060-008,090-008,120-008,150-008,180-008,210-008,240-008,270-008,300-008,330-008";
            gr[1] = "255-000-000,030-003,060-004,300-004,330-003";
            gr[2] = "000-000-255,150-003,120-004,240-004,210-003";
            break;
        case 12:
            myX = nx; myY = 0;
            life = 10; l_time = 500;
            size = 20; pts = 1000;
            t_rad = 180;
            gr[0] = "255-200-200,000-020,060-020,120-020,180-020,240-020,300-020";
            gr[1] = "255-200-000,000-000,060-016,120-016,240-016,300-016";
            gr[2] = "000-000-200,000-005,120-012,180-001,240-012";
            break;
        case 13:
            // Only kind 13 starts below the top edge; its schedule in move then lifts it upward
            // from y 200.
            myX = nx; myY = 200;
            life = 1; l_time = 500;
            size = 8; pts = 500;
            t_rad = 180;
            gr[0] = "200-200-000,000-007,130-012,180-004,230-012";
            gr[1] = "200-000-000,000-007,130-011,180-003,230-011";
            gr[2] = "000-000-200,000-003,120-004,180-001,240-004";
            break;
        case 14:
            myX = nx; myY = 0;
            // With l_time -1 the lifetime check in move never fires, so this boss is never removed
            // by age.
            life = 1000; l_time = -1;
            size = 40;
            boss = true;
            pts = 4000;
            t_rad = 180;
            gr[0] = "180-020-060,000-030,045-030,090-030,135-030,180-030,225-030,270-030,315-030";
            gr[1] = "020-020-180,180-020,210-030,225-025,240-050,315-055,300-035,000-035,060-035,045-055,120-050,135-025,150-030";
            gr[2] = "200-200-000,000-009,030-010,060-011,090-012,060-012,030-012,000-012,330-012,300-012,270-012,300-011,330-010";
            break;
        case 15:
            myX = nx; myY = 0;
            life = 1000; l_time = -1;
            size = 40;
            boss = true;
            pts = 5000;
            t_rad = 180;
            gr[0] = "020-020-180,000-030,045-030,090-030,135-030,180-030,225-030,270-030,315-030";
            gr[1] = "180-020-060,180-020,210-030,225-025,240-050,315-055,300-035,000-035,060-035,045-055,120-050,135-025,150-030";
            gr[2] = "200-200-000,000-009,030-010,060-011,090-012,060-012,030-012,000-012,330-012,300-012,270-012,300-011,330-010";
            break;
        case 16:
            myX = nx; myY = 0;
            // This kind gives no points, has life 10000, and uses the same string in all three
            // slots.
            life = 10000; l_time = 500;
            size = 3; pts = 0;
            t_rad = 180;
            gr[0] = "200-200-220,080-006,100-006,260-006,280-006";
            gr[1] = "200-200-220,080-006,100-006,260-006,280-006";
            gr[2] = "200-200-220,080-006,100-006,260-006,280-006";
            break;
        default:
            // Any kind outside 0 to 16 lands here with life 100 and 2000 points.
            myX = nx; myY = 0;
            life = 100; l_time = 500;
            size = 8; pts = 2000;
            t_rad = 180;
            gr[0] = "180-160-100,000-008,030-008,060-008,090-008,120-008,150-008,180-008,210-008,240-008,270-008,300-008,330-008";
            gr[1] = "200-180-150,000-003,030-006,060-004,100-003";
            gr[2] = "150-130-080,180-003,210-006,240-004,280-003";
        }//end switch

        // 画面の右半分に出現した場合は左右反転して動く
        if (myX * 2 > Game.sizeX){ reverse = true; }
        else { reverse = false; }
        shot = 0;
        // Restarts the timeline so every schedule in move begins from frame 0 for the new kind.
        time = 0;
    }//endof

    //-------------------------------------------------------------
    // move関数
    // 引数    ：なし
    // 戻り値  ：なし
    // 処理内容：種類と時間ごとの動きを設定する
    //-------------------------------------------------------------

    public void move(){
        // dx and dy start at 0 on every call, so a frame whose branch leaves them unassigned keeps
        // the enemy still for that frame.
        int dx = 0;
        int dy = 0;
        switch (kind) {
        // The ramps meet the next fixed angle exactly: frames 10 to 14 subtract 5 from 225 to
        // reach 200, frames 26 to 29 go 195 down to 180, 41 to 44 reach 160, and 55 to 59 reach
        // 135, while the one shot fires at frame 45.
        case 0:
            // Enemy_01
            if (time < 10) { dx = 2; dy = 2; shot = 0; t_rad = 225; }
            else if (time < 15) { dx = 2; dy = 2; shot = 0; t_rad = t_rad - 5; }
            else if (time < 26) { dx = 1; dy = 2; shot = 0; t_rad = 200; }
            else if (time < 30) { dx = 1; dy = 2; shot = 0; t_rad = t_rad - 5; }
            else if (time < 41) { dx = 0; dy = 2; shot = 0; t_rad = 180; }
            else if (time < 45) { dx = 0; dy = 2; shot = 0; t_rad = t_rad - 5; }
            else if (time == 45) { dx = -1; dy = 2; shot = 8; t_rad = 160; }
            else if (time < 55) { dx = -1; dy = 2; shot = 0; t_rad = 160; }
            else if (time < 60) { dx = -1; dy = 2; shot = 0; t_rad = t_rad - 5; }
            else { dx = -2; dy = 2; shot = 0; t_rad = 135; }
            break;
        // Frames 0 to 59 descend one pixel on odd frames only, 30 pixels in all; it then hovers,
        // fires at 80, 100 and 120, and climbs away after 120.
        case 1:
            // Enemy_02
            t_rad = 180;
            // Even frames below 60 assign nothing; shot stays 0 because dflt and the preceding odd
            // frame both zero it.
            if (time < 60) {
                if (time % 2 == 1) { dx = 0; dy = 1; shot = 0; }
            }
            else if (time == 80) { dx = 0; dy = 0; shot = 1; }
            else if (time == 100) { dx = 0; dy = 0; shot = 8; }
            else if (time == 120) { dx = 0; dy = 0; shot = 2; }
            else if (time < 120) { dx = 0; dy = 0; shot = 0; }
            else { dx = -1; dy = -2; shot = 0; }
            break;
        // The equality tests come before the range tests, so frames 60, 70, 80, 90 and 100 fire;
        // frames 93 to 99 and 101 to 119 subtract 5 each, 26 steps taking t_rad from 180 to 50
        // before frame 120 sets 45.
        case 2:
            // Enemy_03
            if (time < 10) { dx = 1; dy = 3; shot = 0; t_rad = 180; }
            else if (time < 20) { dx = 2; dy = 2; shot = 0; }
            else if (time < 30) { dx = 3; dy = 1; shot = 0; }
            else if (time == 60) { dx = 0; dy = 0; shot = 2; }  
            else if (time == 70) { dx = 0; dy = 0; shot = 1; }
            else if (time == 80) { dx = 0; dy = 0; shot = 8; }
            else if (time == 90) { dx = 0; dy = 0; shot = 1; }  
            else if (time == 100) { dx = 0; dy = 0; shot = 2; }
            else if (time < 93) { dx = 0; dy = 0; shot = 0; }	
            else if (time < 120) { t_rad = t_rad - 5; dx = 0; dy = 0; shot = 0; }
            else if (time < 130) { dx = -1; dy = -2; shot = 0; t_rad = 45; }
            else if (time < 140) { dx = -2; dy = -2; shot = 0; }
            else { dx = -3; dy = -3; shot = 0; }
            break;
        case 3:
            // 隕石
            t_rad = 180;
            // Speed shifts from straight down to diagonal every 10 frames and holds 3, 3 from
            // frame 30 on.
            if (time < 10) { dx = 0; dy = 5; shot = 0; }
            else if (time < 20) { dx = 1; dy = 4; shot = 0; }
            else if (time < 30) { dx = 2; dy = 4; shot = 0; }
            else { dx = 3; dy = 3; shot = 0; }
            break;
        case 4:
            // Enemy_04
            t_rad = 180;
            // The shot checks run after the odd-frame move, so frame 1 of each 30 fires code 3 and
            // frame 2 fires code 7, e.g. frames 31 and 32.
            dx = 0; dy = 0; shot = 0;
            if (time % 2 == 1) { dx = 0; dy = 1; shot = 0; }
            if (time % 30 == 1) { shot = 3; }
            if (time % 30 == 2) { shot = 7; }
            break;
        case 5:
            // Enemy_05
            t_rad = 180;
            // Falls 2 pixels every frame and fires paired codes at 30 and 31, 60 and 61, 90 and
            // 91.
            dx = 0; dy = 2; shot = 0;
            if (time == 30) { shot = 2; }
            else if (time == 31) { shot = 8; }
            else if (time == 60) { shot = 3; }
            else if (time == 61) { shot = 7; }
            else if (time == 90) { shot = 4; }
            else if (time == 91) { shot = 6; }
            break;
        case 6:
            // Enemy_06
            t_rad = 180;
            dx = 0; dy = 0; shot = 0;
            if (time % 2 == 1) { dx = 0; dy = 1; shot = 0; }
            // (int)(Math.random() * 8) lies in 0 to 7, so the code is 1 to 8; frames with time %
            // 100 == 50 never also meet time % 10 == 1, so code 18 is never overwritten.
            if (time % 10 == 1) { shot = (int)(Math.random() * 8) + 1; }
            if (time % 100 == 50) { shot = 18; }
            break;
        // t_rad climbs 3 per frame over frames 30 to 59, 180 to 270, and 70 to 99, 270 to 360;
        // frame 100 lifts it to 363 before frame 101 sets 0, and frames 110 to 139 reach 90 to
        // match the final value.
        case 7:
            // 巨大隕石
            if (time < 30) { dx = 0; dy = 4; shot = 0; t_rad = 180; }
            else if (time < 40) { dx = 1; dy = 3; shot = 0; t_rad = t_rad + 3; }
            else if (time < 50) { dx = 2; dy = 2; shot = 0; t_rad = t_rad + 3; }
            else if (time == 50) { dx = 3; dy = 1; shot = 6; t_rad = t_rad + 3; }
            else if (time < 60) { dx = 3; dy = 1; shot = 0; t_rad = t_rad + 3; }
            else if (time < 70) { dx = 4; dy = 0; shot = 0; t_rad = 270; }
            else if (time < 80) { dx = 3; dy = -1; shot = 0; t_rad = t_rad + 3; }
            else if (time < 90) { dx = 2; dy = -2; shot = 0; t_rad = t_rad + 3; }
            else if (time < 100) { dx = 1; dy = -3; shot = 0; t_rad = t_rad + 3; }
            else if (time == 100) { dx = 0; dy = -4; shot = 3; t_rad = t_rad + 3; }
            else if (time < 110) { dx = 0; dy = -4; shot = 0; t_rad = 0; }
            else if (time < 120) { dx = -1; dy = -3; shot = 0; t_rad = t_rad + 3; }
            else if (time < 130) { dx = -2; dy = -2; shot = 0; t_rad = t_rad + 3; }
            else if (time == 130) { dx = -3; dy = -1; shot = 8; t_rad = t_rad + 3; }
            else if (time < 140) { dx = -3; dy = -1; shot = 0; t_rad = t_rad + 3; }
            else { dx = -4; dy = 0; shot = 0; t_rad = 90; }
            break;
        case 8:
            // Enemy_08
            t_rad = 180;
            // Curves right and down, then during frames 40 to 49 it picks a random code 1 to 8
            // every frame while drifting sideways, then climbs.
            if (time < 20) { dx = 1; dy = 3; shot = 0; }
            else if (time < 30) { dx = 2; dy = 2; shot = 0; }
            else if (time < 40) { dx = 2; dy = 1; shot = 0; }
            else if (time < 50) { dx = 1; dy = 0; shot = (int)(Math.random() * 8) + 1; }
            else if (time < 60) { dx = 2; dy = -1; shot = 0; }
            else if (time < 70) { dx = 2; dy = -2; shot = 0; }
            else { dx = 1; dy = -3; shot = 0; }
            break;
        case 9:
            // Enemy_09
            t_rad = 180;
            // Constant dive of 1 across and 7 down per frame with no shots.
            dx = 1; dy = 7; shot = 0;
            break;
        case 10:
            // Enemy_10
            t_rad = 180;
            // Four 40-, 40-, 40- and 30-frame sweeps at 4 pixels per frame alternate right and
            // left, joined by curved turns; code 19 fires at 60, 125, 190 and 245, and after 255
            // it falls straight down.
            if (time < 10) { dx = 0; dy = 3; shot = 0; }
            else if (time < 15) { dx = 1; dy = 2; shot = 0; }
            else if (time < 20) { dx = 2; dy = 1; shot = 0; }
            else if (time < 60) { dx = 4; dy = 0; shot = 0; }
            else if (time == 60) { dx = 2; dy = 1; shot = 19; }
            else if (time < 65) { dx = 2; dy = 1; shot = 0; }
            else if (time < 70) { dx = 1; dy = 2; shot = 0; }
            else if (time < 75) { dx = 0; dy = 3; shot = 0; }
            else if (time < 80) { dx = -1; dy = 2; shot = 0; }
            else if (time < 85) { dx = -2; dy = 1; shot = 0; }
            else if (time < 125) { dx = -4; dy = 0; shot = 0; }
            else if (time == 125) { dx = -2; dy = 1; shot = 19; }
            else if (time < 130) { dx = -2; dy = 1; shot = 0; }
            else if (time < 135) { dx = -1; dy = 2; shot = 0; }
            else if (time < 140) { dx = 0; dy = 3; shot = 0; }
            else if (time < 145) { dx = 1; dy = 2; shot = 0; }
            else if (time < 150) { dx = 2; dy = 1; shot = 0; }
            else if (time < 190) { dx = 4; dy = 0; shot = 0; }
            else if (time == 190) { dx = 2; dy = 1; shot = 19; }
            else if (time < 195) { dx = 2; dy = 1; shot = 0; }
            else if (time < 200) { dx = 1; dy = 2; shot = 0; }
            else if (time < 205) { dx = 0; dy = 3; shot = 0; }
            else if (time < 210) { dx = -1; dy = 2; shot = 0; }
            else if (time < 215) { dx = -2; dy = 1; shot = 0; }
            else if (time < 245) { dx = -4; dy = 0; shot = 0; }
            else if (time == 245) { dx = -2; dy = 1; shot = 19; }
            else if (time < 250) { dx = -2; dy = 1; shot = 0; }
            else if (time < 255) { dx = -1; dy = 2; shot = 0; }
            else { dx = 0; dy = 3; shot = 0; }
            break;
        case 11:
            // Enemy_11
            t_rad = 180;
            dx = 0; dy = 1; shot = 0;
            // Fires only while Game.shotFlg is true, on frames 1, 6, 11 and so on.
            if (time % 5 == 1 && Game.shotFlg) { shot = 19; }
            break;
        case 12:
            // Enemy_12
            t_rad = 180;
            // Equality tests win over the range tests; it moves right on frames 60 to 139 (80
            // frames) and left on 170 to 209 (40), a net 40 pixels right, fires 11 at 60, 100 and
            // 140 and 20 at 210, then rises from 250.
            if (time < 30) { dx = 0; dy = 2; shot = 0; }
            else if (time < 60) { dx = 0; dy = 0; shot = 0; }
            else if (time == 60) { dx = 1; dy = 0; shot = 11; } 
            else if (time == 100) { dx = 1; dy = 0; shot = 11; }
            else if (time == 140) { dx = 0; dy = 0; shot = 11; }
            else if (time == 210) { dx = 0; dy = 0; shot = 20; }
            else if (time < 140) { dx = 1; dy = 0; shot = 0; }
            else if (time < 170) { dx = 0; dy = 0; shot = 0; }
            else if (time < 210) { dx = -1; dy = 0; shot = 0; }
            else if (time < 250) { dx = 0; dy = 0; shot = 0; }
            else { dx = 0; dy = -1; shot = 0; }
            break;
        case 13:
            // 巨大隕石
            if (time < 30) { dx = 0; dy = -1; shot = 0; t_rad = 0; }
            else if (time < 40) { dx = 1; dy = -1; shot = 0; t_rad = t_rad - 3; }
            else if (time < 50) { dx = 2; dy = -1; shot = 0; t_rad = t_rad - 3; }
            else if (time < 60) { dx = 3; dy = -1; shot = 0; t_rad = t_rad - 3; }
            else if (time == 60) { dx = 4; dy = 0; shot = 19; t_rad = t_rad - 3; }
            else { dx = 4; dy = 0; shot = 0; t_rad = 270; }
            break;
        case 14:
            // BOSS
            t_rad = 180; shot = 0;
            // Descends 30 pixels in frames 0 to 29, then patrols: time % 300 below 150 moves
            // right, so frames 30 to 149 go right 120 pixels and each later half-cycle moves 150.
            if (time < 30) { dx = 0; dy = 1; shot = 0; }
            else if ((time % 300) < 150) {
                dx = 1; dy = 0;
            }
            else if ((time % 300) >= 150) {
                dx = -1; dy = 0; 
            }
            // From frame 31, frames with time % 100 == 1 fire code 11; otherwise, in the first 25
            // frames of each 30, every third frame fires a random code 1 to 8.
            if (time > 30) {
                if ((time % 100) == 1) { shot = 11; }
                else if ((time % 30) < 25) {
                    if ((time % 3) == 1) { shot = (int)(Math.random() * 8) + 1; }
                }
            }
            break;
        case 15:
            // BOSS
            t_rad = 180; shot = 0;

            // Horizontal patrol matches kind 14: still during entry, then right or left by half of
            // each 300-frame cycle.
            if (time < 30) { dx = 0;
            }
            else if ((time % 300) < 150) { 
                dx = 1;
            }
            else if ((time % 300) >= 150) { 
                dx = -1; 
            }

            // (time + 30) % 100 is 60 at frame 30, so it rises for frames 30 to 69, falls 70 to
            // 119, rises 120 to 169, and so on in 50-frame halves.
            if (time < 30) { dy = 1;
            }
            else if (((time + 30) % 100) < 50) { 
                dy = 1; 
            }
            else { dy = -1; }

            if (time > 30) {
                if ((time % 100) == 1) { shot = 11; }
                else if ((time % 30) < 25) {
                    if ((time % 3) == 1) { shot = (int)(Math.random() * 8) + 1; }
                }
            }
            break;
        case 16:
            t_rad = 180;
            // Slow one-pixel fall with no shots.
            dx = 0; dy = 1; shot = 0;	
            break;
        default:
            // Enemy_07
            t_rad = (int)(Math.random() * 360) ;
            dx = (int)(Math.random() * 8) - 3; dy = 3; shot = 0;
        }//end switch

        // Mirroring flips only the horizontal step and the angle; dy is applied unchanged.
        if (reverse) { myX = myX - dx; rad = 360 - t_rad; }
        else { myX = myX + dx; rad = t_rad; }
        myY = myY + dy;
        time = time + 1;
        // With l_time 500 the counter passes 500 on the 501st call, which sets life to 0; l_time
        // of 0 or less skips this check.
        if ((time > l_time) && (l_time > 0)) { life = 0; }
    }//endof
}//endof

/*
 * Runs a basketball shooting game on one custom View that redraws itself every frame, with a
 * banner laid over it. DrawView sends each frame and touch to MenuView while
 * GAME_PARAMETER.gnGameState is 20, and to GameView while it is 21 or 22. All screens share static
 * flags in GAME_PARAMETER: gnGameState picks the view, and gnGameMode picks the screen inside it
 * (1 back to menu, 2 play, 3 play again, 4 scores, 5 settings, 6 round over). Touches only change
 * these flags, and the next onDraw reads them. GameView simulates shots in a 480x320 design space
 * scaled to the display, counts the round down on a Timer thread, and keeps a ranked high-score
 * table in SharedPreferences that a name dialog feeds.
 */
package cb.Addictive_Hoopsp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is also the touch listener of its DrawView, so it can act on the round-over flags
 * after the view has handled each event.
 */
public class DrawActivity extends Activity implements View.OnTouchListener{
        
    private DrawView mView;
    /**
     * These are the raw display width and height divided by the 480x320 design size. GetResolution
     * sets them before the DrawView is built, without the landscape swap applied to G.scaleX and
     * G.scaleY below. For example, a display reported as 480x800 gives 1.0 and 2.5 here, but 1.667
     * and 1.5 on G.
     */
    float m_rScaleX;
    float m_rScaleY;
    
    private AdView adView;
    private AlertDialog.Builder alert;
    
    /**
     * Holds the text of the name field once the high-score dialog's OK is pressed; it is converted
     * to a String for GAME_PARAMETER.gnName.
     */
    public CharSequence playerName; 


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the DrawView is constructed, because that constructor receives m_rScaleX
        // and m_rScaleY and bakes them into every rectangle.
        GetResolution();
        RelativeLayout layout = new RelativeLayout(DrawActivity.this);
        DisplayMetrics metrics = new DisplayMetrics(); 
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
 	    G.width = metrics.widthPixels;
 	    G.height = metrics.heightPixels;
 	    // Swaps the two sides so G.width is always the longer one. For example, metrics of 480x800
 	    // become width 800 and height 480, which gives G.scaleX 1.667 and G.scaleY 1.5 on the next
 	    // lines.
 	    if (G.height>G.width) {
 			G.width = metrics.heightPixels;
 			G.height = metrics.widthPixels;
 		}
 	    G.scaleX = G.width/480.f;
 	 	G.scaleY = G.height/320.f;
		// The banner's layout parameters are computed from G values here, and again when play
		// starts (isSelectedBtn) and when the game returns to the menu (TouchEvent mode 1).
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
	    adView.setLayoutParams(G.setParams(320, 50, (int)(G.getX(480) - 320/G.scaleX), 0));
	    adView.loadAd(new AdRequest());
	    mView = new DrawView(this, m_rScaleX, m_rScaleY);
	    // Adding the banner after mView puts it above the game view in the RelativeLayout's
	    // drawing order.
	    layout.addView(mView); layout.addView(adView);
	    setContentView(layout);
	    
	    // Events reach this activity first; onTouch forwards each one to DrawView.onTouch before
	    // it checks the round-over dialog flag.
	    mView.setOnTouchListener(this);
		mView.setVisibility(View.VISIBLE);
	 	// Built once and shown by GameView when play again is chosen while G.regDone is false.
	 	// Cancellation is turned off, so the player must press one of the two buttons, and each
	 	// button starts another activity and finishes this one.
	 	alert = new AlertDialog.Builder(this);
	 	alert.setTitle("Attention!")
		    .setMessage("In order to continue playing, please either sign up or purchase the full version. Sign up is a free process.")
		    .setPositiveButton("SIGNUP", new DialogInterface.OnClickListener() {
		    	public void onClick(DialogInterface dialog, int id) {
		    		startActivity(new Intent(DrawActivity.this,PontiflexWebviewSDKDemoActivity.class));
		    		finish();
		    	}
		    })
		    .setNegativeButton("EXIT", new DialogInterface.OnClickListener() {
		    	public void onClick(DialogInterface dialog, int id) {
					startActivity(new Intent(DrawActivity.this,LoadingActivity.class));
					finish();
		    	}
		    }).setCancelable(false);
	}
	
	/**
	 * Builds the new-high-score dialog for showDialog(1) in onTouch; the id is not checked.
	 * Android keeps the created dialog and reuses it for later showDialog(1) calls, so the same
	 * field and listeners serve every round. OK stores the name, adds one to the player count and
	 * sets gnPlayerIncreaseMode to 1. OnPlayDraw reads that flag to save the score once. Cancel
	 * changes nothing, so no score is stored.
	 */
	public Dialog onCreateDialog(int id) {
    	final EditText player;
    	LayoutInflater factory = LayoutInflater.from(this);
    	// Inflated without a parent because the builder's setView makes it the dialog's content.
    	final View textEntryView = factory.inflate(R.layout.name_edit, null);
    	player = textEntryView.findViewById(R.id.player_name_edit);
    	return new AlertDialog.Builder(DrawActivity.this)
		.setIcon(R.drawable.star_big_on)
		.setTitle("NEW HIGHSCORE!")
		.setView(textEntryView)
		.setPositiveButton("OK",new DialogInterface.OnClickListener() {			
			public void onClick(DialogInterface dialog, int whichButton) {
				playerName = player.getText();
				GAME_PARAMETER.gnName = playerName.toString();
				// The raised count becomes the rank slot passed to saveGameScore. For example,
				// with 2 stored scores the count goes from 2 to 3 and the new score is placed at
				// rank 3 or higher.
				GAME_PARAMETER.gnPlayer_Number++;
				GAME_PARAMETER.gnPlayerIncreaseMode = 1;
			}
		})
		.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		})
		.create();
	}  
	
	/**
	 * Reads the display size as reported, with no landscape swap, and derives the factors passed
	 * to DrawView.
	 */
	private void GetResolution() {
    	DisplayMetrics dm = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(dm);
        int nWidth = dm.widthPixels;
        int nHeight = dm.heightPixels;
        		
		m_rScaleX = nWidth/480f;
		m_rScaleY = nHeight/320f;
    }
    
    /**
     * DrawView handles the event first. If that touch moved the round to mode 6 and gnDialogMode
     * is still 1, the name dialog is shown. gnDialogMode is set back to 1 only when GameView
     * leaves a round through back-to-menu or play again, so the dialog opens at most once per
     * round.
     */
    public boolean onTouch(View v, MotionEvent event) {
    	mView.onTouch(v, event);
    	if (GAME_PARAMETER.gnGameMode == 6&&GAME_PARAMETER.gnDialogMode == 1) {
    		GAME_PARAMETER.gnDialogMode = 0;
    		showDialog(1);
    	}
    	// Returning true consumes every event, so the MOVE and UP events of the same press keep
    	// arriving here.
    	return true;
    }

    /**
     * The banner, the round's timer thread and the sound players are released before the
     * activity tears down.
     */
    public void onDestroy() {
        adView.destroy();
        GameView game = mView.mGameView;
        // mTimer stays null until the menu's first frame creates it, so an activity closed before
        // that has no timer to cancel.
        if (game.mTimer != null) {
        	game.mTimer.cancel();
        }
        // These are the six players created in the GameView constructor; release frees their
        // native playback resources.
        for (MediaPlayer wave : new MediaPlayer[] {game.mAirhornWave, game.mCanastaWave, game.mCleanWave, game.mPipWave, game.mTableroWave, game.mYehaaWave}) {
        	wave.release();
        }
        super.onDestroy();
    }
    
    /**
     * The view calls invalidate at the end of every onDraw and every touch, so the framework
     * redraws it continuously. Each menu and game animation therefore advances one step per frame.
     */
    public class DrawView extends View implements View.OnTouchListener{

        private GameView  mGameView ;
        private MenuView  mMenuView;
    	/**
    	 * Set when a touch switches screens, so that the release of the same press is swallowed
    	 * rather than read by the new screen. Without it, a play-again tap on DOWN would fire a
    	 * shot when the finger lifts, because GameView launches a ball on ACTION_UP.
    	 */
    	boolean waitingRelease = false;

        public DrawView(Context context, float rScaleX, float rScaleY) {
            super(context);
            // Starts at the menu with no mode chosen, before either view reads these flags.
            GAME_PARAMETER.gnGameState = 20;
            GAME_PARAMETER.gnGameMode = 0;    
            mMenuView = new MenuView(context.getResources(), rScaleX, rScaleY);
            // The GameView constructor also reads the stored player count, so the scores screen
            // knows whether any rows exist.
            mGameView = new GameView(context, rScaleX, rScaleY, GAME_PARAMETER.gnGameMode);  
            
        }
        @Override
        protected void onDraw(Canvas canvas) {
            // Every menu frame resets the round: restart clears the balls and transition flags,
            // the clock is refilled and the score is zeroed. Leaving the menu in any mode
            // therefore starts from the first frame of the intro animation with full time.
            if (GAME_PARAMETER.gnGameState == 20) {
            	mGameView.restart();
            	mMenuView.MenuDraw(canvas);
				
				// One timer thread serves every round; a new one each menu frame would leak a thread.
				if (mGameView.mTimer == null) {
					mGameView.mTimer =new Timer();
				}
				mGameView.mTime = GAME_MODE_CONSTANT.gnGameTime;
				mGameView.mScore = 0;
				// Cleared so that a name confirmed in an earlier round cannot trigger another
				// save.
				GAME_PARAMETER.gnPlayerIncreaseMode = 0;
            }
            else if (GAME_PARAMETER.gnGameState  == 21) {
            	// Setting the menu flag here makes the menu slide in over about ten frames when
            	// play returns to state 20.
            	mMenuView.gnMenuflag = true;
            	mGameView.GameDraw(canvas);
            }
            else if (GAME_PARAMETER.gnGameState  == 22) {
            	mGameView.GameDraw(canvas);
            	mMenuView.gnMenuflag = true;
            }
            
            invalidate();
            
            super.onDraw(canvas);
        }
        
        public boolean onTouch(View v, MotionEvent event) 
        {   
        	// Only the release is swallowed; DOWN and MOVE events while the flag is set still go
        	// to the current screen.
        	if (waitingRelease && (event.getAction() == MotionEvent.ACTION_UP)) {
        		waitingRelease = false;
        		return true;
        	}  
            	
          if (GAME_PARAMETER.gnGameState == 20||GAME_PARAMETER.gnGameState == 22) 
        	{
        		mMenuView.TouchProcess(event);
			}
        	else if  (GAME_PARAMETER.gnGameState  == 21) 
        	{
        		// TouchEvent returns true for back to menu, the round-over screen (mode 6) and
        		// play again.
        		boolean screenChanged = mGameView.TouchEvent(event);
        		if (screenChanged) {
        			// A start state of 0 puts the start ball back at its fixed spot instead of a
        			// random one.
        			mGameView.nStartState = 0;
            		waitingRelease = true;
				}
			}
        	invalidate();
           
            return true;
        }  

    }
    
    /**
     * Draws the title menu and turns taps on its three buttons into a chosen gnGameMode; its
     * rectangles are kept in pixels after the constructor scales them.
     */
    public class MenuView{
    	
        private Paint mPaint;
        private Resources mRes;
        private Bitmap mMenuImage;
        private Rect mPlayRect, mScoreRect, mSettingRect;
        private float m_rScaleX, m_rScaleY; 
        /**
         * When true, MenuDraw slides the background in instead of drawing the buttons, and clears
         * the flag once rTransition reaches 1.
         */
        boolean gnMenuflag = false;
        
        Rect mDst = new Rect();
        
        private int mButtonWidth, mButtonHeight;
        private Bitmap mPlayClickImage, mScoreClickImage, mSettingClickImage;
        private Bitmap mPlayImage, mScoreImage, mSettingImage;
        /**
         * Progress of the slide, from 0 to 1 in steps of 0.1 per frame.
         */
        private float rTransition;     
     
             
        public MenuView(Resources res, float rScaleX, float rScaleY) {
            setScaleDelta(rScaleX, rScaleY); 
            mRes = res;
            // loadResource creates the rectangles in design units, and the following lines turn
            // them into pixels in place. For example, the play rectangle 165,140 to 285,190 at
            // scale 1.5 becomes 247,210 to 427,285.
            loadResource();
            mPlayRect.left = getScaleX(mPlayRect.left); mPlayRect.top = getScaleY(mPlayRect.top);
            mPlayRect.right = getScaleX(mPlayRect.right); mPlayRect.bottom = getScaleY(mPlayRect.bottom);
            mScoreRect.left = getScaleX(mScoreRect.left); mScoreRect.top = getScaleY(mScoreRect.top);
            mScoreRect.right = getScaleX(mScoreRect.right); mScoreRect.bottom = getScaleY(mScoreRect.bottom);
            mSettingRect.left = getScaleX(mSettingRect.left); mSettingRect.top = getScaleY(mSettingRect.top);
            mSettingRect.right = getScaleX(mSettingRect.right); mSettingRect.bottom = getScaleY(mSettingRect.bottom);
            mButtonWidth = getScaleX(mButtonWidth); mButtonHeight = getScaleY(mButtonHeight);
            gnMenuflag = false;
            rTransition = 0.0f;
        }
        public void setScaleDelta(float rScaleX, float rScaleY) {
            m_rScaleX = rScaleX;
            m_rScaleY = rScaleY;
            
        }
        
        /**
         * The cast truncates, so 165 at scale 1.5 gives 247, not 248.
         */
        public int getScaleX(int nVal) {
            return (int)(nVal*m_rScaleX);
        }
        
        public int getScaleY(int nVal){
            return (int)(nVal*m_rScaleY);
        }
                     
        /**
         * Only one of the two branches runs per frame, so the buttons stay hidden until the slide
         * ends.
         */
        public void MenuDraw(Canvas canvas){
      
			if (gnMenuflag) {
				// The x offset is in pixels, not scaled, while the width is scaled. At rTransition
				// 0.5 the left edge is at pixel 240.
				drawBitmapScaleAndScreen(canvas, mMenuImage, (int)(480f*(1.0f-rTransition)), 0, 480, 320);
				
				// Ten steps of 0.1 end the slide, and the reset to 0 readies the next return.
				rTransition += 0.1f; 
				if (rTransition >= 1.0f) {
					gnMenuflag = false;
					rTransition = 0.0f;
				}
			}else {
				drawBitmapScaleAndScreen(canvas, mMenuImage, 0, 0, 480, 320);
		        
		        drawMenu(canvas);
			}
                       
        }
        
        /**
         * left and top are pixels, used as given; the width and height are design units that get
         * scaled. The one mDst rectangle is reused for every draw.
         */
        private void drawBitmapScaleAndScreen(Canvas canvas, Bitmap bmp, int left, int top, int nOrgWidth, int nOrgHeight) {
            mDst.left = left;
            mDst.top = top;
            mDst.right = getScaleX(nOrgWidth) + left;
            mDst.bottom = getScaleY(nOrgHeight) + top;
            canvas.drawBitmap(bmp, null, mDst, mPaint);
        }
        
        /**
         * The three hit rectangles are 120x50 design units stacked 50 apart (tops 140, 190 and
         * 240). The images are drawn 150 wide from the same left edge, so only the left 120 units
         * of each drawn button respond to a tap.
         */
        public void loadResource(){
            
            mMenuImage  = BitmapFactory.decodeResource(mRes, R.drawable.menu_ground);
            mPlayImage  = BitmapFactory.decodeResource(mRes, R.drawable.play);
            mScoreImage = BitmapFactory.decodeResource(mRes, R.drawable.scores);
            mSettingImage  = BitmapFactory.decodeResource(mRes, R.drawable.settings);
            mPlayClickImage  = BitmapFactory.decodeResource(mRes, R.drawable.play_clicked);
            mScoreClickImage = BitmapFactory.decodeResource(mRes, R.drawable.scores_clicked);
            mSettingClickImage  = BitmapFactory.decodeResource(mRes, R.drawable.settings_clicked);
            
            mButtonWidth = 120; 
            mButtonHeight = 50;
            
            mPlayRect = new Rect();
            mPlayRect.left = 165; mPlayRect.top = 140;
            mPlayRect.right = mPlayRect.left + mButtonWidth; mPlayRect.bottom = mPlayRect.top + mButtonHeight;
            
            mScoreRect = new Rect();
            mScoreRect.left = 165; mScoreRect.top = 190;
            mScoreRect.right = mScoreRect.left + mButtonWidth; mScoreRect.bottom = mScoreRect.top + mButtonHeight;
            
            mSettingRect = new Rect();
            mSettingRect.left = 165; mSettingRect.top = 240;
            mSettingRect.right = mSettingRect.left + mButtonWidth; mSettingRect.bottom = mSettingRect.top + mButtonHeight;
            
            // Bitmap filtering smooths the images when they are stretched to the display size.
            mPaint = new Paint(); 
            mPaint.setFilterBitmap(true);
            mPaint.setAntiAlias(true);
            
            
        }
             
        /**
         * The play button shows its pressed image for a single frame, because gnMenuMode is
         * cleared as soon as it is drawn. The scores and settings buttons show pressed while
         * gnGameMode is 4 or 5.
         */
        public void drawMenu(Canvas canvas){
            
        	if (GAME_PARAMETER.gnMenuMode == 1) {
        		drawBitmapScaleAndScreen(canvas, mPlayClickImage, mPlayRect.left, mPlayRect.top, 150, 50);
        		GAME_PARAMETER.gnMenuMode = 0;
			}else {
				drawBitmapScaleAndScreen(canvas, mPlayImage, mPlayRect.left, mPlayRect.top, 150, 50);
			}
            if (GAME_PARAMETER.gnGameMode == 4) {
            	drawBitmapScaleAndScreen(canvas, mScoreClickImage, mScoreRect.left, mScoreRect.top, 150, 50);
			} else {
				drawBitmapScaleAndScreen(canvas, mScoreImage, mScoreRect.left, mScoreRect.top, 150, 50);
			}
            if (GAME_PARAMETER.gnGameMode == 5) {
            	drawBitmapScaleAndScreen(canvas, mSettingClickImage, mSettingRect.left, mSettingRect.top, 150, 50);
			} else {
				drawBitmapScaleAndScreen(canvas, mSettingImage, mSettingRect.left, mSettingRect.top, 150, 50);
			}
          
            
        } 
                
        /**
         * Only the first rectangle that matches counts. Play also sets gnMenuMode for the
         * one-frame pressed image and moves the banner with new G-based parameters.
         */
        public void isSelectedBtn(int nX, int nY) {
            if(rectContainsPointer(mPlayRect, nX, nY)) {
            	GAME_PARAMETER.gnGameMode = 2; 
            	GAME_PARAMETER.gnMenuMode = 1;
            	adView.setLayoutParams(G.setParams(320, 50, 0, (int)(G.getY(320) - 50/G.scaleY)));
            }else if(rectContainsPointer(mScoreRect, nX, nY)) {
                GAME_PARAMETER.gnGameMode = 4; 
            }else if(rectContainsPointer(mSettingRect, nX, nY)) {
            	GAME_PARAMETER.gnGameMode = 5; 
            }
        }
        public boolean rectContainsPointer(Rect rc, int nX, int nY)
        {
            return rc.contains(nX, nY);
        }

        /**
         * DOWN only records the choice; the screen changes on UP. The view switches to the game
         * view only if a mode above 1 was chosen. For example, a tap outside every button while
         * the mode is 0 leaves the state at 20.
         */
        public boolean TouchProcess(MotionEvent event) {
            int px = (int)(event.getX());
            int py = (int)(event.getY());
            
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: 
                    isSelectedBtn(px, py);
                    break;
                    
                case MotionEvent.ACTION_UP:
 
                    if (GAME_PARAMETER.gnGameMode > 1) {
                    	GAME_PARAMETER.gnGameState = 21;
                    }
                    break;
                }
            return true;
        }
    }
    
    /**
     * Holds every non-menu screen: the play field with its intro, scores, settings and round over.
     * It also holds the shot simulation. Play logic works in pixels with y measured up from the
     * bottom of the scaled 320 height, and drawing converts back with getScaleY(320) minus y.
     */
    public class GameView{
    	private  Paint mPaint;
        private  Resources mRes;
        private  Bitmap  mPlay_ground, mScore_Ground_Image, mBlackImg, mMenuImage,mSetting_Ground_Image;     
        private Context mcontext;
        private float m_rScaleX, m_rScaleY;            
        private  Bitmap  mBackToMenu, mSound, mVibration, mEnable, mDisable, mTimesup_0, mTimesup_1, mPlayAgain_0, mPlayAgain_1;
        private  Rect   mBackToMenuRect, mSoundRect, mVibrationRect, mPlayAgainRect, mTimesupRect;
        private  Bitmap  mBasket, mBoard, mBall,mBackboard,mBallStart, mBallShadow, mTarget, mX2, mX3, mYehaa, mWow;
        /**
         * The point the next ball launches from, copied from mPtrand while the player aims.
         */
        private  PointF  mPtBallStart = new PointF();
        /**
         * The aim point under the finger, in the y-up frame.
         */
        private  PointF mPt = new PointF();
		/**
		 * The current start spot: a fixed point while nStartState is 0, and a random point after
		 * each shot.
		 */
		private PointF mPtrand = new PointF();
        private  boolean gnTouchFlag = false, gnStartFlag = false, gnObjectAddFlag = false;
    	private  ArrayList<Ball> m_aryBallObj;
        /**
         * 0 means the fixed start spot at design point (250,120); 1 means a random spot chosen
         * from mrndDx and mrndDy.
         */
        int nStartState = 0;
        /**
         * Transition stages for GameDraw. In play modes nSettingflag marks the end of the menu
         * spin-out and nPlaygroundflag the end of the field spin-in. The scores and settings
         * screens reuse nSettingflag to mark the end of their slide.
         */
        boolean nSettingflag, nPlaygroundflag;
        float rTransition;
        /**
         * Values in the range 0 to 1 drawn on each release, which place the following start spot.
         */
        double mrndDx, mrndDy;
        /**
         * One spin angle shared by every ball drawn, advanced 0.1 turn per draw.
         */
        private float rRotate;
       
        Rect mDst = new Rect();
        Rect mDstBall = new Rect();
        
      //timer
        private	TimerTask mTimerTask;
        public Timer mTimer;
      	public String mTime_Text;
      	/**
      	 * Seconds left in the round. The timer thread lowers it and the UI thread reads it.
      	 */
      	int mTime;
      	public String mScore_Text;
      	int mScore;
      	/**
      	 * Together with mGoalCount this gives the accuracy stored on the round-over screen.
      	 */
      	int mShotCount;
      	int mGoalCount;
      	
      	private Paint mTrackPaint;
      	
      	private MediaPlayer mAirhornWave, mCanastaWave, mCleanWave, mPipWave, mTableroWave, mYehaaWave;
       
        /**
         * The nGameMode argument is not read. loadGameScore(1) loads the stored player count into
         * GAME_PARAMETER.gnPlayer_Number, and when at least one score exists it also loads rank 1.
         */
        public GameView(Context context, float rScaleX, float rScaleY, int nGameMode) {
            setScaleDelta(rScaleX, rScaleY); 
            mcontext = context;
            mRes = context.getResources();
            LoadResource();
            
            mPaint = new Paint(); 
            mPaint.setFilterBitmap(true);
            mPaint.setAntiAlias(false);
            
            mTrackPaint = new Paint();
            // The alpha byte 0x88 makes the aim trace partly transparent over the court.
            mTrackPaint.setColor(0x88888888);
            mTrackPaint.setStyle(Paint.Style.STROKE);
        	mTrackPaint.setStrokeWidth(2);
            
        	mAirhornWave = MediaPlayer.create(context,R.raw.airhorn);
        	mCanastaWave = MediaPlayer.create(context,R.raw.canasta);
        	mCleanWave = MediaPlayer.create(context,R.raw.clean);
        	mPipWave = MediaPlayer.create(context,R.raw.pip);
        	mTableroWave = MediaPlayer.create(context,R.raw.tablero);
        	mYehaaWave = MediaPlayer.create(context,R.raw.yehaa);

            loadGameScore(1);
        }
                
        /**
         * Runs on every menu frame and on back-to-menu or play again, and resets both the shot
         * state and the intro animation.
         */
        public void restart()
        {
            gnTouchFlag = false; 
            gnStartFlag = false;
            gnObjectAddFlag = false;
            nStartState = 0;
            mrndDx = 0; mrndDy = 0;
            mShotCount = 0;
            mGoalCount = 0;
            // The ball list is created on the first reset and then cleared, never replaced.
            if (m_aryBallObj == null) {
            	 m_aryBallObj = new ArrayList<Ball>();
			}
            
            m_aryBallObj.clear();
            nSettingflag = false;
            nPlaygroundflag = false;
            rTransition = 0.0f;
            rRotate = 0.0f;
        }
        
        /**
         * Hit-tests the buttons first, which may change gnGameMode, and then acts on the resulting
         * mode within the same event. The return value tells DrawView whether to swallow the
         * release.
         */
        public boolean TouchEvent(MotionEvent event) {
            int nX = (int)(event.getX());
            int nY = (int)(event.getY());
            isSelectedBtn(nX, nY);
            
            boolean gnScreenChanged = false;
            
            // Back to menu switches to state 20 with mode 0, arms the name dialog for the next
            // round over, and restores the banner's menu parameters.
            if (GAME_PARAMETER.gnGameMode == 1) {
            	GAME_PARAMETER.gnGameState = 20;
            	GAME_PARAMETER.gnGameMode = 0;   
            	GAME_PARAMETER.gnDialogMode = 1;
            	mTime = GAME_MODE_CONSTANT.gnGameTime;
            	GAME_PARAMETER.gnPlayerIncreaseMode = 0;
            	mScore = 0;
            	gnTouchFlag = false; 
                gnStartFlag = false;
                nStartState = 0;
                restart();
                adView.setLayoutParams(G.setParams(320, 50, (int)(G.getX(480) - 320/G.scaleX), 0));
                gnScreenChanged = true;
			}else if (GAME_PARAMETER.gnGameMode == 6){
				gnScreenChanged = true;
			}else if (GAME_PARAMETER.gnGameMode == 3){
				GAME_PARAMETER.gnGameState = 21;
				GAME_PARAMETER.gnGameMode = 2;
				GAME_PARAMETER.gnDialogMode = 1;
				
	            mTime = GAME_MODE_CONSTANT.gnGameTime;
				GAME_PARAMETER.gnPlayerIncreaseMode = 0;
	            mScore = 0;
	            gnTouchFlag = false; 
	            gnStartFlag = false;
	            nStartState = 0;
	            restart();
	            if (!G.regDone) {
	            	alert.show();
				}
	            gnScreenChanged = true;
			}else{
	            // While the finger is down the aim follows it, with y flipped. For example, at
	            // scale 1 a touch at y 100 gives mPt.y 220.
	            if(event.getAction() == MotionEvent.ACTION_DOWN ||
	               event.getAction() == MotionEvent.ACTION_MOVE) {
	                mPt.x = nX;
	                mPt.y = getScaleY(320) - nY;
	                gnTouchFlag = true;
	            }
	            
	            // Releasing fires a ball: drawBallMove adds it on the next frame, and the new
	            // random values move the start spot for the following shot.
	            if(event.getAction() == MotionEvent.ACTION_UP) {
	                gnStartFlag = true;
	                gnTouchFlag = false;
	                nStartState = 1;
	                gnObjectAddFlag = true;
	                mrndDx = Math.random(); mrndDy = Math.random();
	            }
	            
			}
            
            return gnScreenChanged;
        }
        public boolean rectContainsPointer(Rect rc, int nX, int nY)
        {
            return rc.contains(nX, nY);
        }
         
        /**
         * These are separate if tests, so order matters. Play again requires mode 6 and sets 3.
         * The later times-up test skips mode 3 because the play-again rectangle (150..350 by
         * 200..300) lies inside the times-up one (100..400 by 150..300), and without that test the
         * choice would turn straight back into 6.
         */
        public void isSelectedBtn(int nX, int nY) {
            if(rectContainsPointer(mBackToMenuRect, nX, nY)) {
                GAME_PARAMETER.gnGameMode = 1; 
                stopDisplayTimer();
            }
            // Sound and vibration toggle only on the settings screen, and state 22 sends the rest
            // of the press to MenuView.
            if(rectContainsPointer(mSoundRect, nX, nY) && GAME_PARAMETER.gnGameMode == 5) {
                if(GAME_PARAMETER.gnSound_OptionMode == 1) GAME_PARAMETER.gnSound_OptionMode = 0;
                else GAME_PARAMETER.gnSound_OptionMode = 1;
                GAME_PARAMETER.gnGameState = 22;
            }
            if(rectContainsPointer(mVibrationRect, nX, nY) && GAME_PARAMETER.gnGameMode == 5) {
                if(GAME_PARAMETER.gnVibration_OptionMode == 1) GAME_PARAMETER.gnVibration_OptionMode = 0;
                else GAME_PARAMETER.gnVibration_OptionMode = 1;
                GAME_PARAMETER.gnGameState = 22;
            }
            // mTime is 0 only after the round has run out.
            if(rectContainsPointer(mPlayAgainRect, nX, nY) && mTime == 0&&GAME_PARAMETER.gnGameMode == 6) {
            	GAME_PARAMETER.gnGameMode = 3;
            }
            if(rectContainsPointer(mTimesupRect, nX, nY) && mTime == 0&&GAME_PARAMETER.gnGameMode != 3) {
            	GAME_PARAMETER.gnGameMode = 6;
            }
           
        }
        public void setScaleDelta(float rScaleX, float rScaleY) {
            m_rScaleX = rScaleX;
            m_rScaleY = rScaleY;
        }
        
        public int getScaleX(int nVal) {
            return (int)(nVal*m_rScaleX);
        }
        
        public int getScaleY(int nVal){
            return (int)(nVal*m_rScaleY);
        }
                
        /**
         * Maps an index to one sound: 0 air horn (time up), 1 rim post, 2 two-point goal, 3 rim or
         * board point hit, 4 floor or wall bounce, 5 three-point goal. Other values play nothing.
         */
        void WavePlay(int nFlag)
        {
            switch(nFlag)
            {
                case 0: // air horn wave play
                    mAirhornWave.start();
                    break;
                case 1: // canasta wave play
                    mCanastaWave.start();
                    break;
                case 2: // clean wave play
                    mCleanWave.start();
                    break;
                case 3: // pip wave play
                    mPipWave.start();
                    break;
                case 4: // tablero wave play
                    mTableroWave.start();
                    break;
                case 5: // yehaa wave play
                    mYehaaWave.start();
                    break;
                default:
                    break;
            }
        }
        
        /**
         * left and top are pixels; the width and height are design units scaled separately on x
         * and y.
         */
        private void drawBitmaps(Canvas canvas, Bitmap bmp, int left, int top, int nWidth, int nHeight) {
            mDst.left = left;
            mDst.top = top;
            mDst.right = getScaleX(nWidth) + left;
            mDst.bottom = getScaleY(nHeight) + top;
            canvas.drawBitmap(bmp, null, mDst, mPaint);
        }
        
        /**
         * Both sides are scaled with the x factor so the ball stays square. For example, 20x20 at
         * scaleX 1.667 becomes 33x33.
         */
        private void drawBallBitmaps(Canvas canvas, Bitmap bmp, int left, int top, int nWidth, int nHeight) {
            mDstBall.left = left;
            mDstBall.top = top;
            mDstBall.right = getScaleX(nWidth) + left;
            mDstBall.bottom = getScaleX(nHeight) + top;
            canvas.drawBitmap(bmp, null, mDstBall, mPaint);
        }
        
        /**
         * Modes 2 and 6 pass through three stages. First the menu spins and shrinks away for about
         * ten frames, then the playground spins and grows, and only then is the court drawn and
         * played. Scores and settings slide in and then draw statically.
         */
        public void GameDraw(Canvas canvas) {
        	if (GAME_PARAMETER.gnGameMode == 2||GAME_PARAMETER.gnGameMode == 6) {
				if (!nSettingflag && !nPlaygroundflag) {
					drawBitmaps(canvas, mBlackImg, 0, 0, 480, 320);
					canvas.rotate(360f*rTransition, getScaleX(240), getScaleY(160));
					// At rTransition 0.5 the menu is drawn at design offset (108,72) with size
					// 264x176, shrinking toward the centre as it turns.
					drawBitmaps(canvas, mMenuImage, getScaleX((int)(216.0 * rTransition)), getScaleY((int)(144.0 * rTransition)), (int)(480.0 * (1.0 - 0.9 * rTransition)), (int)(320.0*(1.0 - 0.9 * rTransition)));
					rTransition += 0.1f;
					if (rTransition >= 1.0f) {
						nSettingflag = true;
						rTransition = 0.0f;
					}
				}else if(!nPlaygroundflag && nSettingflag){
					drawBitmaps(canvas, mBlackImg, 0,0, 480, 320);
					canvas.rotate(360f*rTransition, getScaleX(240), getScaleY(160));
					// At rTransition 0.5 the field is 216x144 from offset (132,88); at 1 it
					// reaches 432x288 from (24,16).
					drawBitmaps(canvas, mPlay_ground, getScaleX((int)(240.0*(1.0-0.9 * rTransition))), getScaleY((int)(160.0*(1.0-0.9*rTransition))), (int)(432.0*(rTransition)), (int)(288.0*(rTransition)));
					rTransition += 0.1f;
					// rTransition is not reset here; restart does that before the next round.
					if (rTransition >= 1.0f) {
						nPlaygroundflag = true;
					}
				}else {
					drawBitmaps(canvas, mPlay_ground, 0, 0, 480, 320);
					drawBitmaps(canvas, mBackToMenu, getScaleX(5), getScaleY(5), 92, 48);
			        //draw basket, board
			        
			        drawBitmaps(canvas, mBasket, getScaleX(56), getScaleY(123), 25, 24);
			        
			        drawBitmaps(canvas, mBoard, getScaleX(300), getScaleY(10), 90, 35);
			        drawBitmaps(canvas, mBoard, getScaleX(380), getScaleY(10), 90, 35);
					
					OnPlayDraw(canvas);
				}
			}else if(GAME_PARAMETER.gnGameMode == 3){
				drawBitmaps(canvas, mScore_Ground_Image, 0, 0, 480, 320);
				drawBitmaps(canvas, mBackToMenu, getScaleX(5), getScaleY(5), 92, 48);
				drawBitmaps(canvas, mPlayAgain_0, getScaleX(150), getScaleY(200), 200, 100);
			}else if(GAME_PARAMETER.gnGameMode == 4){
				if (!nSettingflag) {
					drawBitmaps(canvas, mMenuImage, 0, getScaleY((int)(-320f*rTransition)), 480, 320);
					drawBitmaps(canvas, mScore_Ground_Image, 0, getScaleY((int)(320f*(1.0f-rTransition))), 480, 320);
					// The back button rides up with the sliding scores background, 5 units below
					// its top edge.
					drawBitmaps(canvas, mBackToMenu, getScaleX(5), getScaleY((int)(320f*(1.0f-rTransition)) + 5), 92, 48);
					rTransition += 0.1f;
					if (rTransition >= 1.0f) {
						nSettingflag = true;
					}
				}else {
					drawBitmaps(canvas, mScore_Ground_Image, 0, 0, 480, 320);
					drawBitmaps(canvas, mBackToMenu, getScaleX(5), getScaleY(5), 92, 48);
					// Rows are drawn only when storage holds at least one score.
					if (GAME_PARAMETER.gnPlayer_Number != 0) {
						printHighScore(canvas);
					}
				}
			}
			else if(GAME_PARAMETER.gnGameMode == 5) {
				if (!nSettingflag ) {
					// The menu slides out to the left while the settings page, its labels and the
					// toggle icons slide in from the right by the same offset.
					drawBitmaps(canvas, mMenuImage, getScaleX((int)(-480f*rTransition)), 0, 480, 320);
					drawBitmaps(canvas, mSetting_Ground_Image, getScaleX((int)(480f*(1.0f-rTransition))), 0, 480, 320);
					drawBitmaps(canvas, mBackToMenu, getScaleX((int)(480f*(1.0f-rTransition)) + 5), getScaleY(5), 92, 48);
					drawBitmaps(canvas, mSound, getScaleX((int)(480f*(1.0f-rTransition)) + 80), getScaleY(90), 150, 60);
					drawBitmaps(canvas, mVibration, getScaleX((int)(480f*(1.0f-rTransition)) + 40), getScaleY(170), 190, 60);
			        if(GAME_PARAMETER.gnSound_OptionMode == 1) {
			        	drawBitmaps(canvas, mEnable, getScaleX((int)(480f*(1.0f-rTransition)) + 250), getScaleY(40), 120, 120);
			        }else {
			        	drawBitmaps(canvas, mDisable, getScaleX((int)(480f*(1.0f-rTransition)) + 250), getScaleY(40), 120, 120);
			        }
			        
			        if(GAME_PARAMETER.gnVibration_OptionMode == 1) {
			        	drawBitmaps(canvas, mEnable, getScaleX((int)(480f*(1.0f-rTransition)) + 250), getScaleY(170), 120, 120);
			        }else {
			        	drawBitmaps(canvas, mDisable, getScaleX((int)(480f*(1.0f-rTransition)) + 250), getScaleY(170), 120, 120);
			        }
					rTransition += 0.1f;
					if (rTransition >= 1.0f) {
						nSettingflag = true;
					}
				}else {
					drawBitmaps(canvas, mSetting_Ground_Image, 0, 0, 480, 320);
					drawBitmaps(canvas, mBackToMenu, getScaleX(5), getScaleY(5), 92, 48);
					drawBitmaps(canvas, mSound, getScaleX(80), getScaleY(90), 150, 60);
					drawBitmaps(canvas, mVibration, getScaleX(40), getScaleY(170), 190, 60);
			        if(GAME_PARAMETER.gnSound_OptionMode == 1) {
			        	drawBitmaps(canvas, mEnable, getScaleX(250), getScaleY(40), 120, 120);
			        }else {
			        	drawBitmaps(canvas, mDisable, getScaleX(250), getScaleY(40), 120, 120);
			        }
			        
			        if(GAME_PARAMETER.gnVibration_OptionMode == 1) {
			        	drawBitmaps(canvas, mEnable, getScaleX(250), getScaleY(170), 120, 120);
			        }else {
			        	drawBitmaps(canvas, mDisable, getScaleX(250), getScaleY(170), 120, 120);
			        }
				}
			}
        }
          
        public void printTime(Canvas canvas) {
            mPaint.setStrokeWidth(3);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // The clock turns red for the last 10 seconds.
            if (mTime > 10) mPaint.setColor(Color.WHITE);
            else mPaint.setColor(Color.RED);
            
            mPaint.setFakeBoldText(true);
            mPaint.setTextSize(16);
            
            mPaint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.ITALIC));
            
            canvas.drawText (String.format("%d", mTime), getScaleX(340), getScaleY(30), mPaint);
         }
        
        public void printScore(Canvas canvas) {
            mPaint.setStrokeWidth(3);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setColor(Color.WHITE);
            mPaint.setFakeBoldText(true);
            mPaint.setTextSize(16);
            mPaint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.ITALIC));
            canvas.drawText (String.format("%d", mScore), getScaleX(425), getScaleY(30), mPaint);
         }
        
        public void printHighScore(Canvas canvas) {
            mPaint.setStrokeWidth(3);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setColor(Color.BLUE);
            mPaint.setFakeBoldText(true);
            mPaint.setTextSize(16);
            mPaint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.NORMAL));
            canvas.drawText ("Name", getScaleX(70), getScaleY(70), mPaint);
            canvas.drawText ("Shoot", getScaleX(200), getScaleY(70), mPaint);
            canvas.drawText ("Score", getScaleX(300), getScaleY(70), mPaint);
            canvas.drawText ("Accuaracy", getScaleX(400), getScaleY(70), mPaint);
            
            mPaint.setColor(Color.RED);
            // Row i is drawn at design y 35*i+70, so rank 1 is at 105 and rank 4 at 210.
            // loadGameScore rewrites the shared globals and gnPlayer_Number on each pass, so the
            // loop bound always follows the stored count.
            for (int i = 1; i < GAME_PARAMETER.gnPlayer_Number+1; i++) {
            	loadGameScore(i);
            	canvas.drawText (GAME_PARAMETER.gnName, getScaleX(70), getScaleY(i*35+70), mPaint);
            	canvas.drawText (new Integer(GAME_PARAMETER.gnShoot).toString(), getScaleX(200), getScaleY(i*35+70), mPaint);
            	canvas.drawText (new Integer(GAME_PARAMETER.gnScore).toString(), getScaleX(300), getScaleY(i*35+70), mPaint);
            	canvas.drawText (new Float(GAME_PARAMETER.gnAccuracy).toString()+"%", getScaleX(400), getScaleY(i*35+70), mPaint);
			}
            
            
            
         }
        
        public void OnPlayDraw(Canvas canvas)
        {
            // mShotCount reaches 1 when the first ball is added, so the clock starts with the
            // first shot, not when the field appears. The null check schedules only one task per
            // round. stopDisplayTimer sets the field back to null so the next round can schedule
            // another task on the same Timer.
            if (mShotCount == 1&&mTimerTask ==null) {
            	mTimerTask = new TimerTask(){
     	            public void run (){    
     	                // Runs on the Timer thread once per second, the first time with no delay,
     	                // and stops lowering mTime at 0.
     	                if ( mTime > 0) {
     	                	mTime--;
			    			if (mTime == 0&&GAME_PARAMETER.gnSound_OptionMode==1) {
			    				WavePlay(0);
			    			}
     	                }
     	             }
     	         };
     	         mTimer.schedule(mTimerTask, 0,1000);
         	}
            
            if (mTime > 0&&GAME_PARAMETER.gnGameMode == 2) {
            	printTime(canvas);
                printScore(canvas);
                initBallStart(canvas);
                if(gnTouchFlag) 
                    drawTargetMove(canvas);
                
                if(gnStartFlag) 
                    drawBallMove(canvas);
			}else if (mTime == 0&&GAME_PARAMETER.gnGameMode == 2) {
				stopDisplayTimer();
				printTime(canvas);
		        printScore(canvas);
				drawBitmaps(canvas, mTimesup_1, getScaleX(100), getScaleY(100), 300, 200);
			}
            
            if (GAME_PARAMETER.gnGameMode == 6) {
            	GAME_PARAMETER.gnShoot = mShotCount;
            	GAME_PARAMETER.gnScore = mScore;
            	// Accuracy is worked out by integer division, so 7 goals in 12 shots gives 0.5833,
            	// then 5833, then 58, which prints as 58.0%.
            	float fAccuracy = 1f*mGoalCount/mShotCount;
            	GAME_PARAMETER.gnAccuracy = (int)(10000f*fAccuracy)/100;
            	printTime(canvas);
                printScore(canvas);
				drawBitmaps(canvas, mTimesup_0, getScaleX(100), getScaleY(100), 300, 200);
				
			    // The scores background is drawn after the times-up image, covering it in the same
			    // frame.
			    drawBitmaps(canvas, mScore_Ground_Image, 0, 0, 480, 320);
				drawBitmaps(canvas, mBackToMenu, getScaleX(5), getScaleY(5), 92, 48);
				drawBitmaps(canvas, mPlayAgain_1, getScaleX(150), getScaleY(200), 200, 100);
				// The score is saved once per OK (flag 1, then 2), before printing, because
				// printHighScore reloads every row from storage into the same globals. Cancelling
				// the name dialog leaves this flag at 0, so nothing is saved.
				if (GAME_PARAMETER.gnPlayerIncreaseMode != 0) {
					if (GAME_PARAMETER.gnPlayerIncreaseMode == 1) {
						saveGameScore(GAME_PARAMETER.gnPlayer_Number);
						GAME_PARAMETER.gnPlayerIncreaseMode = 2;
					}
					printHighScore(canvas);
				}
			}
            
        }

        /**
         * Cancelling stops further runs, and clearing the field lets OnPlayDraw schedule a fresh
         * task next round.
         */
        private synchronized void stopDisplayTimer()
        {
            if ( mTimerTask != null)
            {
                mTimerTask.cancel();
                mTimerTask = null;
            }
        }
                                
        /**
         * Copies the current start spot into mPtBallStart, so the ball launches from where the
         * trace is drawn. Then it draws the target at the finger and a curve of w one-pixel steps
         * back to the start.
         */
        private void drawTargetMove(Canvas canvas) {
        	mPtBallStart.set(mPtrand);
        	
            // Draw target
            drawBallBitmaps(canvas, mTarget, (int)(mPt.x - getScaleX(mTarget.getWidth() / 2)), getScaleY(320) - (int)(mPt.y + getScaleY(mTarget.getWidth() / 2)), mTarget.getWidth(), mTarget.getHeight());
              
            float rw = mPt.x - mPtBallStart.x;
            float rh = mPt.y - mPtBallStart.y;
            float w = Math.abs(rw);
            float h = Math.abs(rh);
            
            // Clamping to 1 keeps k finite when the aim is level with the start or straight above
            // it.
            if (w < 1.f) w = 1.f;
            if (h < 1.f) h = 1.f;

            float fx0 = mPt.x, fy0 = mPt.y;
            float fx = mPt.x, fy = mPtBallStart.y;
            // k makes the curve drop by h over w steps. For example, start (250,120) and aim
            // (100,220) give w 150, h 100 and k 0.00444, so at step 75 the trace is at (175,195)
            // and at step 149 it is near (249,121).
            float k = h / (w*w);
            
            for(int i = 0; i < w; i++) {
                float fx1, fy1;
                if(rw < 0)  fx1 = fx + i; else fx1 = fx - i;
                // The second form starts at aim.y (start.y minus h) and ends at start.y, which
                // covers an aim below the start.
                if(rh > 0)  fy1 = fy + (h-i*i*k); else fy1 = fy - (i*i*k+h)+i*2*h/w ;
                
                canvas.drawLine(fx0, getScaleY(320)-fy0, fx1, getScaleY(320)-fy1, mTrackPaint);
                
                fx0 = fx1; fy0 = fy1;
            }
             
        } 
        private void drawBallMove(Canvas canvas) {
            // One ball is added per release; counting it here also starts the round clock in
            // OnPlayDraw.
            if(gnObjectAddFlag) {
            	Ball pObj = new Ball();
                pObj.InitObject();
                pObj.SetBallObject();
                m_aryBallObj.add(pObj);
                gnObjectAddFlag = false;
                mShotCount++;
            }
            
            int n;
            for(n = 0; n < m_aryBallObj.size(); n ++) {
            	Ball pObj = m_aryBallObj.get(n);
                pObj.DoneStep(canvas);
                // GoalTrue lets each ball score only once, even though isGoal is cleared straight
                // away.
                if(pObj.isGoal && !pObj.GoalTrue) {
                    pObj.GoalTrue = true;
                    // The test uses the launch x in pixels: a ball launched from x 400 earns 3
                    // points, and one launched from x 300 earns 2.
                    if (pObj.fpStart.x > 340.f) {
                        mScore += 3;
                        pObj.isGoal = false;
                        drawBitmaps(canvas, mYehaa, getScaleX(55), getScaleY(120), mYehaa.getWidth(), mYehaa.getHeight());
                        drawBitmaps(canvas, mX3, getScaleX(140), getScaleY(20), mX3.getWidth(), mX3.getHeight());
        		    			if (GAME_PARAMETER.gnSound_OptionMode==1) {
        		    				WavePlay(5);
        		    			}
                    }
                    else {
                        mScore += 2;
                        drawBitmaps(canvas, mX2, getScaleX(140), getScaleY(20), mX2.getWidth(), mX2.getHeight());
                        drawBitmaps(canvas, mWow, getScaleX(55), getScaleY(120), mWow.getWidth(), mWow.getHeight());
        		    			if (GAME_PARAMETER.gnSound_OptionMode==1) {       
        		    				WavePlay(2);
        		    			}
                        pObj.isGoal = false;
                    }
                    printScore(canvas);
                    mGoalCount ++;
                    //Basket Draw
                    drawBitmaps(canvas, mBasket, getScaleX(56), getScaleY(123), 25, 24);
                    //End Basket
                }
                //Shadow Draw
                // 33 is the diff of y information of ball image and y information of Shadow Image
                int temp_x = ((int)pObj.Pos.x) - (int)(pObj.Pos.y-33f)*4/3;
                int temp_y = 30;
                drawBitmaps(canvas, mBallShadow, getScaleX(temp_x), getScaleY(320-temp_y), mBallShadow.getWidth(), mBallShadow.getHeight());
                //End Shadow
                if (pObj.starttime - mTime > 10) {
                	m_aryBallObj.remove(n--);
				}
            }
            // Pairs whose centres are closer than the ball image height are pushed apart by half
            // the overlap each along the line between them, and then exchange part of their
            // speeds. For example, a distance of 16 with a height of 20 gives an overlap of -4,
            // and each ball moves 2 away.
            for(int i = 0; i < m_aryBallObj.size(); i ++) {
            	Ball ball = m_aryBallObj.get(i);
                for(int j = 1; j < m_aryBallObj.size(); j ++) {
                	Ball hit_ball = m_aryBallObj.get(j);
                    float diff_x = hit_ball.Pos.x - ball.Pos.x;
                    float diff_y = hit_ball.Pos.y - ball.Pos.y;
                    float dist = (float)Math.sqrt(diff_x*diff_x + diff_y*diff_y);
                    // Skips a ball paired with itself and two balls at the same point, where the
                    // direction would be a division by zero.
                    if (dist <= 0.0f) continue;
                    float diff = dist - mBall.getHeight();
                    diff_x /= dist; diff_y /= dist;
                    if(diff < 0) {
                        PointF pos = new PointF();
                        pos.set(ball.Pos);
                        pos.x += diff_x*diff*0.5f; pos.y += diff_y*diff*0.5f;  
                        
                        PointF hit = new PointF();
                        hit.set(hit_ball.Pos);
                        hit.x -= diff_x*diff*0.5f; hit.y -= diff_y*diff*0.5f;
                        
                        ball.Pos = pos;
                        hit_ball.Pos = hit;
                        
                        // Whether velocity is added or subtracted depends on whether the two balls
                        // move the same way on x; the second test does the same with the direction
                        // sign for y.
                        if(ball.Vx*hit_ball.Vx >= 0) {
                            ball.Vx += hit_ball.Vx*diff_x*0.5f;
                            hit_ball.Vx -= ball.Vx*diff_x*0.5f;
                        } else {                               
                            ball.Vx -= hit_ball.Vx*diff_x*0.5f;
                            hit_ball.Vx += ball.Vx*diff_x*0.5f;
                        }
                        if(ball.direction*hit_ball.direction >= 0) {
                            ball.Vy += hit_ball.Vy*diff_y*0.5f;
                            hit_ball.Vy -= ball.Vy*diff_y*0.5f;
                        } else {
                            ball.Vy -= hit_ball.Vy*diff_y*0.5f;
                            hit_ball.Vy += ball.Vy*diff_y*0.5f;
                        }
                    }
                }
            }
        }
        /**
         * The random spot spans design x 150 to 450 and y 195 down to 70. For example, mrndDx 0.5
         * and mrndDy 0.2 give (300,170).
         */
        private void initBallStart(Canvas canvas) {
            if(nStartState == 0) {
                mPtrand.x = getScaleX(250);
                mPtrand.y = getScaleY(120); 
            } else if(nStartState == 1) {
            	int	rndIx	=	(int)Math.round(300.0 * mrndDx);
            	int	rndIy	=	(int)Math.round(125.0 * mrndDy);
                mPtrand.x = getScaleX(150 + rndIx);
                mPtrand.y = getScaleY(195 - rndIy);
            }
    		drawBallBitmaps(canvas, mBallStart, (int)mPtrand.x - getScaleX(mBallStart.getWidth() / 2), getScaleY(320) - (int)mPtrand.y - getScaleY(mBallStart.getHeight() / 2), mBallStart.getWidth(), mBallStart.getHeight());
           
        }
        /**
         * Storage keys are a GAME_PARAMETER id prefix plus the rank number, for example the score
         * id followed by "3". The count is reread on every call, and with no scores nothing else
         * is loaded and false is returned. A missing name reads as "false".
         */
        private boolean loadGameScore(int n) {
    		SharedPreferences settings = mcontext.getSharedPreferences("play_score", Context.MODE_PRIVATE);

    		GAME_PARAMETER.gnPlayer_Number = settings.getInt(GAME_PARAMETER.gnPlayer_Number_id, 0);
    		if (GAME_PARAMETER.gnPlayer_Number  == 0) {
    			return false;
    		}else {
    			GAME_PARAMETER.gnName =settings.getString(GAME_PARAMETER.gnName_id+new Integer(n).toString(), "false");
    			GAME_PARAMETER.gnShoot= settings.getInt(GAME_PARAMETER.gnShoot_id+new Integer(n).toString(), 0);
    			GAME_PARAMETER.gnScore= settings.getInt(GAME_PARAMETER.gnScore_id+new Integer(n).toString(), 0);
    			GAME_PARAMETER.gnAccuracy= settings.getFloat(GAME_PARAMETER.gnAccuracy_id+new Integer(n).toString(), 0);
    			return true;
    		}
    		
    	}
        
        private boolean saveGameScore(int n){
        	SharedPreferences settings = mcontext.getSharedPreferences("play_score", Context.MODE_PRIVATE);
        	SharedPreferences.Editor editor = settings.edit();
        	boolean nreturn = false;
        	String sname;
        	int nscore = 0, nshoot = 0;
        	float naccuracy = 0;
        	// This caps the table at 4 ranks. For example, a stored count of 4 becomes 5 when OK
        	// is pressed, and here both n and the count drop back to 4, so the new score replaces
        	// or pushes out rank 4.
        	if (n == 5) {
        		n--;
            	GAME_PARAMETER.gnPlayer_Number--;
            	
            }
        	sname = GAME_PARAMETER.gnName;
       		nscore = GAME_PARAMETER.gnScore;
       		nshoot = GAME_PARAMETER.gnShoot;
       		naccuracy = GAME_PARAMETER.gnAccuracy;
        	
        	// Only ranks 1 to count-1 are compared. For example, with stored scores 50 and 30 the
        	// count is 3, and a new 40 beats rank 2, so reSaveGameScore inserts it there.
        	for (int i = 1; i < GAME_PARAMETER.gnPlayer_Number ; i++) {
        		if (nscore > settings.getInt(GAME_PARAMETER.gnScore_id+new Integer(i).toString(), 0)) {
        			reSaveGameScore(i, sname, nshoot, nscore, naccuracy);
        			nreturn = true;
        			// insert the new score only once, at its rank
        			break;
				}
			}
        	// With no higher-ranked match, the score goes into slot n and the count is stored.
        	if (!nreturn) {
        		
        		editor.putString(GAME_PARAMETER.gnName_id+new Integer(n).toString(), sname);
        		editor.putInt(GAME_PARAMETER.gnShoot_id+new Integer(n).toString(), nshoot);
        		editor.putInt(GAME_PARAMETER.gnScore_id+new Integer(n).toString(), nscore);
        		editor.putFloat(GAME_PARAMETER.gnAccuracy_id+new Integer(n).toString(), naccuracy);
        		
            	editor.putInt(GAME_PARAMETER.gnPlayer_Number_id, GAME_PARAMETER.gnPlayer_Number);     
			}
        	editor.commit();
        	// The count is one more than stored, but the next printHighScore reloads it from
        	// storage.
        	GAME_PARAMETER.gnPlayer_Number++;
    		return true;
    	}
        /**
         * Moves ranks count down to n one slot lower, working from the bottom so nothing is
         * overwritten before it is copied, and then writes the new score at rank n. For example,
         * with scores 50 and 30, inserting 40 at rank 2 copies the empty slot 3 to 4, moves 30 to
         * slot 3 and writes 40 to slot 2, with the count stored as 3.
         */
        private void reSaveGameScore(int n, String sname, int nshoot, int nscore, float naccuracy){
        	SharedPreferences settings = mcontext.getSharedPreferences("play_score", Context.MODE_PRIVATE);
        	SharedPreferences.Editor editor = settings.edit();
        	String string;
        	int nShoot = 0, nScore = 0;
        	float accuracy = 0;
        	// shift the lower entries down by one to make room at rank n
        	for (int i=GAME_PARAMETER.gnPlayer_Number;i>=n;i--) {
           			string =settings.getString(GAME_PARAMETER.gnName_id+new Integer(i).toString(), "false");
           			nShoot= settings.getInt(GAME_PARAMETER.gnShoot_id+new Integer(i).toString(), 0);
           			nScore= settings.getInt(GAME_PARAMETER.gnScore_id+new Integer(i).toString(), 0);
           			accuracy= settings.getFloat(GAME_PARAMETER.gnAccuracy_id+new Integer(i).toString(), 0);
           			editor.putString(GAME_PARAMETER.gnName_id+new Integer(i+1).toString(), string);
        			editor.putInt(GAME_PARAMETER.gnShoot_id+new Integer(i+1).toString(), nShoot);
        			editor.putInt(GAME_PARAMETER.gnScore_id+new Integer(i+1).toString(), nScore);
        			editor.putFloat(GAME_PARAMETER.gnAccuracy_id+new Integer(i+1).toString(), accuracy);
        			editor.commit();        			
    		} 
        	
        	editor.putString(GAME_PARAMETER.gnName_id+new Integer(n).toString(), sname);
    		editor.putInt(GAME_PARAMETER.gnShoot_id+new Integer(n).toString(), nshoot);
    		editor.putInt(GAME_PARAMETER.gnScore_id+new Integer(n).toString(), nscore);
    		editor.putFloat(GAME_PARAMETER.gnAccuracy_id+new Integer(n).toString(), naccuracy);
    		editor.putInt(GAME_PARAMETER.gnPlayer_Number_id, GAME_PARAMETER.gnPlayer_Number);
    		editor.commit();  
    	}
    
        public void LoadResource()     {
            mPlay_ground  = BitmapFactory.decodeResource(mRes, R.drawable.play_ground);
            mScore_Ground_Image = BitmapFactory.decodeResource(mRes, R.drawable.score_ground);
            mSetting_Ground_Image  = BitmapFactory.decodeResource(mRes, R.drawable.setting_ground);
            mMenuImage = BitmapFactory.decodeResource(mRes, R.drawable.menu_ground);
            mBlackImg  = BitmapFactory.decodeResource(mRes, R.drawable.black);
            mBackToMenu = BitmapFactory.decodeResource(mRes, R.drawable.backtomenu);
            
            mBall = BitmapFactory.decodeResource(mRes, R.drawable.ball); 
            mBallStart = BitmapFactory.decodeResource(mRes, R.drawable.ballstart); 
            mBallShadow = BitmapFactory.decodeResource(mRes, R.drawable.ballshadow);
            mBasket = BitmapFactory.decodeResource(mRes, R.drawable.basket); 
            mBoard = BitmapFactory.decodeResource(mRes, R.drawable.board); 
            mSound = BitmapFactory.decodeResource(mRes, R.drawable.sound);           
            mVibration = BitmapFactory.decodeResource(mRes, R.drawable.vibration);            
            mEnable = BitmapFactory.decodeResource(mRes, R.drawable.enable);            
            mDisable = BitmapFactory.decodeResource(mRes, R.drawable.disable);
            mBackboard = BitmapFactory.decodeResource(mRes, R.drawable.backboard); 
            mPlayAgain_1 = BitmapFactory.decodeResource(mRes, R.drawable.playagain); 
            mPlayAgain_0 = BitmapFactory.decodeResource(mRes, R.drawable.enclosing);
            mTimesup_1 = BitmapFactory.decodeResource(mRes, R.drawable.timesup); 
            mTimesup_0 = BitmapFactory.decodeResource(mRes, R.drawable.timesup_en); 
            
            mTarget = BitmapFactory.decodeResource(mRes, R.drawable.target); 
            
            mX2 = BitmapFactory.decodeResource(mRes, R.drawable.x2);
            mX3 = BitmapFactory.decodeResource(mRes, R.drawable.x3);
            mYehaa = BitmapFactory.decodeResource(mRes, R.drawable.yehaa); 
            mWow = BitmapFactory.decodeResource(mRes, R.drawable.wow);
            
            // The hit rectangles are built here in pixels. The back-button rectangle runs from 5
            // to 92 by 5 to 48, while its image is drawn 92x48 from (5,5), so the two overlap only
            // in part.
            mBackToMenuRect = new Rect();
            mBackToMenuRect.left = getScaleX(5);
            mBackToMenuRect.top = getScaleY(5);
            mBackToMenuRect.right = getScaleX(92);
            mBackToMenuRect.bottom = getScaleY(48);
            
            // The sound and vibration hit areas are 50 units wide from x 320, at the right end of
            // the 120-wide toggle icons drawn from x 250.
            mSoundRect = new Rect();
            mSoundRect.left = getScaleX(320);
            mSoundRect.top = getScaleY(40);
            mSoundRect.right = mSoundRect.left + getScaleX(50);
            mSoundRect.bottom = mSoundRect.top + getScaleY(120);
            
            mVibrationRect = new Rect();
            mVibrationRect.left = getScaleX(320);
            mVibrationRect.top = getScaleY(170);
            mVibrationRect.right = mVibrationRect.left + getScaleX(50);
            mVibrationRect.bottom = mVibrationRect.top + getScaleY(120);
           
            mTimesupRect = new Rect();
            mTimesupRect.left = getScaleX(100);
            mTimesupRect.top = getScaleY(150);
            mTimesupRect.right = getScaleX(400);
            mTimesupRect.bottom = getScaleY(300);
            
            mPlayAgainRect = new Rect();
            mPlayAgainRect.left = getScaleX(150);
            mPlayAgainRect.top = getScaleY(200);
            mPlayAgainRect.right = getScaleX(350);
            mPlayAgainRect.bottom = getScaleY(300);
        }
        
        /**
         * A ball in flight. m_aryBallObj holds these balls.
         */
        class Ball{
            
            /**
             * Vy is kept as a speed, and direction gives its sign: 1 rising, -1 falling.
             */
            int direction;
            
            /**
             * isGoal is set by CheckPosition and read once by drawBallMove, which then sets
             * GoalTrue so the goal is not counted again.
             */
            boolean isGoal;
            boolean GoalTrue;
            int nt;
            int starttime;
            
            float Vx,Vy;
            float fTimePlus;
            
            PointF fpStart;
            PointF fpCurrent;
            PointF Pos;
            /**
             * GoalPossible_1 records that the ball has been above the rim opening; GoalPossible_2
             * records that it has entered the basket rectangle. A goal needs the first flag
             * without the second.
             */
            int GoalPossible_1;
            int GoalPossible_2;
            
            Ball() {
                isGoal = false; GoalTrue = false;
                nt = 0;
                fpStart = new PointF();
                fpCurrent = new PointF();
                Pos = new PointF();
            }
            
            void InitObject() {
                fpStart.set(0, 0);
                fpCurrent.set(0, 0);
                Vx = 0; Vy = 0;
                fTimePlus = 0;
                starttime = 0;
                Pos.set(0, 0);
                GoalPossible_1 = 0;
                GoalPossible_2 = 0;
            }
            
            /**
             * Gravity is 2000 units per second squared at 60 steps per second. t is the time to
             * fall the aim height, so Vy = 2000*t lifts the ball exactly to that height. For
             * example, a height of 100 gives t 0.316 and Vy 632, and with dx -150 the ball gets Vx
             * -474.
             */
            void SetBallObject() {
                isGoal = false;
                starttime = mTime;
                fpStart.set(mPtBallStart);
                Pos.set(mPtBallStart);
                float diff_y, diff_x;
                fTimePlus = 60;
                                
                diff_y = mPt.y - mPtBallStart.y;
                diff_x = mPt.x - mPtBallStart.x;
                
                direction = (mPt.y > mPtBallStart.y)? 1 : -1;
                
                float t = (float)Math.sqrt(2.0f * Math.abs(diff_y)/2000.f);
                
                // An aim level with the start gives t 0, which would divide by zero.
                if(t <= 0) {
                    Vx = 0;
                }
                else {
                    Vx = diff_x/t;
                }
                // Keeps the sign and caps the size at 1000; for example, -1500 becomes -1000.
                if(Math.abs(Vx) > 1000) {
                    Vx = Math.abs(Vx) * 1000 / Vx;
                }
                // An aim below the start launches the ball falling with no upward speed.
                if(direction > 0) 
                    Vy = 2000.f * t;
                else
                {
                    Vy = 0;
                }
            }
            
            /**
             * Advances one 1/60 second step and applies the bounce checks before gravity. After
             * the step fpCurrent becomes the new position, so during CheckPosition it still holds
             * the previous one.
             */
            void DoneStep(Canvas canvas) {
            	float r = getScaleY(20)/2.0f;
                Pos.x += Vx / fTimePlus; 
                Pos.y += (Vy / fTimePlus)*direction;
                
                CheckPosition(Pos, canvas);
                if(direction > 0) 
                    Vy -= 2000 / fTimePlus;
                else
                {
                    Vy += 2000 / fTimePlus;
                }
                
                fpCurrent.set(Pos);
                // The tests are on signed values, so the spin shows only while Vx or Vy is above
                // 5.
                if (Vx > 5 || Vy > 5) {
					canvas.save();
					canvas.rotate(360f*rRotate, fpCurrent.x, getScaleY(320) - fpCurrent.y);
	                drawBallBitmaps(canvas, mBall, (int)(fpCurrent.x - r), getScaleY(320) - (int)(fpCurrent.y + r), 20, 20);
					canvas.restore();
					rRotate += 0.1f;
					if (rRotate >= 1.0f) {
						rRotate = 0.0f;
					}
				}else {
                    drawBallBitmaps(canvas, mBall, (int)(fpCurrent.x - r), getScaleY(320) - (int)(fpCurrent.y + r), 20, 20);
                    
				}
                // Near the backboard the board image is drawn again on top, so the ball appears
                // behind it.
                if (fpCurrent.x < getScaleX(55) && fpCurrent.y < getScaleY(240)) {
                    drawBitmaps(canvas, mBackboard, getScaleX(37), getScaleY(320)-getScaleY(245)-getScaleY(4), mBackboard.getWidth(), mBackboard.getHeight());
                }
                // This test is in the y-up frame, while the basket rectangle below is tested in
                // screen coordinates after flipping y.
                if(fpCurrent.y >= getScaleY(197)+r && fpCurrent.x <= getScaleX(90) && fpCurrent.x>=getScaleX(55)) {
                    GoalPossible_1 = 1;
                }
                Rect basketRect = new Rect(getScaleX(55), getScaleY(172), getScaleX(80), getScaleY(197));
                if(basketRect.contains((int)fpCurrent.x, getScaleY(320)-(int)fpCurrent.y)){
                    GoalPossible_2 = 1;
                }
            }
            private void CheckPosition(PointF pt, Canvas canvas) {
                float r = getScaleY(mBall.getHeight())/2.0f;
                
                // A goal needs the ball inside the basket window while falling, a slope with
                // |Vx/Vy| under 3.5, the ball to have passed above the rim, and no earlier entry
                // into the basket rectangle.
                if ((pt.x > getScaleX(55) && pt.x < getScaleX(80)) && (pt.y >= getScaleY(173) && pt.y <= getScaleY(197))&& (direction < 0) && Math.abs(Vx/Vy) < 3.5 && GoalPossible_1 == 1 && GoalPossible_2 == 0)
                {
                    isGoal=true;
                }
                // When the rising speed reaches 0 at the top of the arc, the ball turns to
                // falling.
                if(Vy <= 0.f) {
                    direction = -direction;
                    Vy = 0;
                }
                // The floor line is at design y 45 minus the radius. Each bounce keeps two thirds
                // of the speed, so Vy 600 becomes 400, and the sound plays only for strong
                // bounces.
                if(pt.y <= (getScaleY(45) - r)) {
                    Pos.y = getScaleY(45) - r;
                    direction	=	- direction;
                    Vy *= 2.f/3;
                    Vx *= 2.f/3;
                    if ((Math.abs(Vx) >= 50) || (Vy >= 20))
                    {
        		    			if (GAME_PARAMETER.gnSound_OptionMode==1) {
        		    				WavePlay(4);
        		    			}
                    }
                }
                // Side walls mirror Vx and pin the ball inside the screen edge.
                if(pt.x < getScaleX(0) + r) {
                    Pos.x = getScaleX(0) + r;
                    Vx = -Vx;
                    if ((Math.abs(Vx) >= 30) || (Vy >= 20))
                    {
        		    			if (GAME_PARAMETER.gnSound_OptionMode==1) {
        		    				WavePlay(4);
        		    			}
                    }
                }
                if(pt.x > getScaleX(480) - r) {
                    Pos.x = getScaleX(480) - r;
                    Vx = -Vx;
                    if ((Math.abs(Vx) >= 30) || (Vy >= 20))
                    {
        		    			if (GAME_PARAMETER.gnSound_OptionMode==1) {
        		    				WavePlay(4);
        		    			}
                    }
                }
                
                //center 1 basket check
                if ((pt.x >= getScaleX(55)-r && pt.x <= (getScaleX(55) + r)) && (pt.y > getScaleY(192) && pt.y < getScaleY(247))) {
                    if (Vx < 0) {
                        Pos.x = getScaleX(55) + r;
                    }else {
                        Pos.x = getScaleX(55) - r;
                    }
                    Vx = -Vx;
                    if ((Math.abs(Vx) >= 30) || (Vy >= 20))
                    {
        		    			if (GAME_PARAMETER.gnSound_OptionMode==1) {
        		    				WavePlay(1);
        		    			}
                    }
                }//end center 1 check
                else if ((pt.x >= getScaleX(33)-r && pt.x <= getScaleX(55)) && (pt.y > getScaleY(192)-r && pt.y < getScaleY(245))) {
                    float w = pt.x + r - getScaleX(33);
                    if (w>2*r) {
						w = 2*r;
					}
                    fpCurrent.x -= w/2;
                    drawBitmaps(canvas, mBackboard, getScaleX(37), getScaleY(320)-getScaleY(245)-getScaleY(4), mBackboard.getWidth(), mBackboard.getHeight());
                }
                
                //center point check
                checkHitPosition(80, 197, canvas);
                checkHitPosition(80, 198, canvas);
                checkHitPosition(79, 197, canvas);
                
                //basket wing check
                checkHitPosition(55, 192, canvas);
                checkHitPosition(45, 248, canvas);
                //end basket wing check
                
                //backboard check
                checkHitPosition(31, 193, canvas);
                checkHitPosition(37, 202, canvas);
                checkHitPosition(37, 250, canvas);
                //end backboard check
            }
            /**
             * Treats a design point as a small obstacle. When the ball centre is within r of it,
             * the ball turns direction, keeps 0.6 of each speed component along the contact line,
             * gets Vx = -(Vx+30), and is placed r away from the point. For example, an offset of
             * (3,4) at distance 5 turns Vx 200 into -102 and Vy 300 into 144.
             */
            private void checkHitPosition(int ptx, int pty, Canvas canvas){
            	float diff_x = Pos.x - getScaleX(ptx);
            	// If the ball moved right this step and is right of the point, the offset is made
            	// negative so the push sends it left.
            	if (Pos.x-fpCurrent.x>0&&diff_x>0) {
            		diff_x *=-1.f;
				}
                float diff_y = Pos.y - getScaleY(pty);
                float r = getScaleY(mBall.getHeight())*0.5f;
                
                float diff = (float)Math.sqrt(diff_x*diff_x + diff_y*diff_y);
                
            	// Written as not-greater so a distance exactly equal to r also counts as a hit.
            	if(!(diff > r)) {
                    direction = -direction;
                    Vx = diff_x/diff*Vx*0.6f;
                    Vy = diff_y/diff*Vy*0.6f;
                    Vx = -(Vx+30.f);
                    Pos.x = getScaleX(ptx) +  (diff_x/diff)*r; Pos.y = getScaleY(pty) + (diff_y/diff)*r;
                    fpCurrent.set(Pos);
                    
					canvas.save();
					canvas.rotate(360f*rRotate, fpCurrent.x, getScaleY(320) - fpCurrent.y);
	                drawBallBitmaps(canvas, mBall, (int)(fpCurrent.x - r), getScaleY(320) - (int)(fpCurrent.y + r), 20, 20);
					canvas.restore();
					rRotate += 0.1f;
					if (rRotate >= 1.0f) {
						rRotate = 0.0f;
					}
                    
                    //Basket wing or backboard line draw
                    drawBitmaps(canvas, mBackboard, getScaleX(37), getScaleY(320)-getScaleY(245)-getScaleY(4), mBackboard.getWidth(), mBackboard.getHeight());
			    			if (GAME_PARAMETER.gnSound_OptionMode==1) {
			    				WavePlay(3);
			    			}
                    //end basket wing or backboard line draw
                }
            }
        }
    }
}

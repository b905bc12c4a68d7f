package braveria.prematureejaculationcoach.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.Timer;
import java.util.TimerTask;

import braveria.prematureejaculationcoach.R;

/**
 * A fixed 45-second pause between rounds that returns RESULT_OK to its caller when it completes.
 */
public class WaitActivity extends Activity {


    public static final int ACTIVTY_REQUEST_CODE = 300;
    private final String TAG = "WaitActivity";
    @InjectView(R.id.wait_timer)
    TextView mWaitTimer;
    private final int COUNTER = 45;
    public int update_counter;
    private CountDownTimer cdt;
    private Timer mTimer;

    /**
     * Starts the waiting period; the originator gets the result when it ends.
     * @param originator activity that receives the result
     */
    public static void startWaitActivity(Activity originator){
        Intent i = new Intent(originator, WaitActivity.class);
        originator.startActivityForResult(i, ACTIVTY_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait);
        ButterKnife.inject(this);

        //To keep the screen always on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting in onResume restarts the full countdown whenever the screen comes back after
        // a pause cancelled it.
        update_counter = COUNTER;
        mWaitTimer.setText("" + update_counter);
        startTimer();
    }

    private void startTimer() {
        // 45 seconds with one-second ticks; each tick lowers the shown count by one.
        cdt = new CountDownTimer(COUNTER*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                update_counter--;
                mWaitTimer.setText(""+update_counter);
            }

            @Override
            public void onFinish() {
                setResult(RESULT_OK);
                finish();
            }
        };

        // The countdown begins 500 ms after start, on a timer thread.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                cdt.start();
            }
        }, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown, and its start if still pending, so leaving the screen never
        // delivers a result early.
        mTimer.cancel();
        cdt.cancel();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored during the waiting period
    }
}

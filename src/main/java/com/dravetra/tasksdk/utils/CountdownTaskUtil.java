/*
 * Runs a CountDownTimer that fills a progress bar and shows the seconds left, such as "12S", in a
 * view held only weakly. When time is up it calls TaskSDK.countdownFinished. bindView must be
 * called before the first tick, since onTick reads viewRef; release clears that reference and
 * cancels the timer.
 */
package com.dravetra.tasksdk.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravetra.tasksdk.R;
import com.dravetra.tasksdk.TaskSDK;

import java.lang.ref.WeakReference;

public class CountdownTaskUtil extends CountDownTimer {

    protected WeakReference viewRef=null;
    protected long totalSeconds=0;
    protected long elapsedSeconds=0;

    public void release(){

        viewRef.clear();
        viewRef=null;

        super.cancel();
    }

    public void bindView(View cv){
        viewRef=new WeakReference(cv);

        ProgressBar pb = cv.findViewById(R.id.d);
        pb.setProgress(0);
        // The maximum is the whole seconds of the duration: 15500 ms gives 15, and the label shows
        // "15S".
        pb.setMax(Long.valueOf(this.totalSeconds).intValue());

        TextView tvBar= cv.findViewById(R.id.g);
        tvBar.setText(String.valueOf(pb.getMax()-pb.getProgress())+"S");
    }


    public CountdownTaskUtil(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        totalSeconds=millisInFuture/1000;
        elapsedSeconds=0;
    }

    @Override
    public void onFinish() {
        TaskSDK.countdownFinished();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        View cv=(View)viewRef.get();

        if(cv!=null){
            ProgressBar pb= cv.findViewById(R.id.d);
            // Progress rises by one on every tick whatever millisUntilFinished is, so with a
            // maximum of 15, four ticks show "11S".
            pb.setProgress(pb.getProgress()+1);

            TextView tvBar= cv.findViewById(R.id.g);
            tvBar.setText(String.valueOf(pb.getMax()-pb.getProgress())+"S");
        }
    }


}

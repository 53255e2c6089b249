/*
 * Shows a bottom popup that turns speech into review text. A tap on the start icon begins
 * recording in the VoiceVisualizerView and starts a countdown on a main-looper Handler. Recognised
 * text enters through appendVoiceText, which may run on any thread, and is passed as a message to
 * that Handler, which inserts it at the cursor. setVoiceState maps each state code to button
 * visibility and label styling, and it is the only place that changes currentState. The
 * visualizer's silence callback flips between the silent and listening states and controls
 * acceptVoice. The bound listener hears about start, stop and close, and receives the final text
 * when Done is tapped.
 */
package com.dravetra.dravetra.ui.addreview;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Selection;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.BottomPopupWindow;
import com.dravetra.dravetra.core.widget.VoiceVisualizerView;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontEditText;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class VoiceToTxtPopupWindow extends BottomPopupWindow {
    private String text = "";
    private String titleText;
    public BasePopupWindow.GravityMode anchorGravity;
    private FontTextView titleView;
    private ImageView closeBtn;
    private FontTextView stateTextView;
    private ImageView startIcon;
    private VoiceVisualizerView voiceVisualizer;
    private LinearLayout llOperateBtns;
    private LinearLayout llVoiceBtn;
    private LinearLayout llClear;
    private LinearLayout llDone;
    private FontEditText textInput;

    /**
     * Only changes the look: the visualizer stays visible, the operate buttons are hidden and the
     * grey "voice_again" label shows; recording and the countdown are left running.
     */
    public void showRetryState() {
        setVoiceState(STATE_RETRY);
    }

    /**
     * Same steps as the MSG_STOP branch of the handler; setVoiceState(STATE_STOPPED) also cancels
     * the pending countdown and resets remainingSeconds.
     */
    public void stopRecording() {
        voiceVisualizer.stopRecording();
        if (stateListener != null) {
            stateListener.onStateChanged(STATE_STOPPED);
        }
        setVoiceState(STATE_STOPPED);
    }

    Bundle arguments;
    /**
     * The state codes are distinct ints, 101 to 106, and are shared with the listener;
     * ACTION_CLOSE is reported through the same onStateChanged call as the states.
     */
    public static int STATE_READY = 101;
    public static int STATE_SILENT = 102;
    public static int ACTION_CLOSE = 103;
    public static int STATE_LISTENING = 104;
    public static int STATE_STOPPED = 105;
    public static int STATE_RETRY = 106;
    /**
     * The chained assignment also sets anchorGravity, so both gravity arguments passed to
     * setPopupGravityMode are RELATIVE_TO_ANCHOR by default.
     */
    public BasePopupWindow.GravityMode gravityMode = anchorGravity = BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR;
    private OnClickToStateListener stateListener;
    /**
     * remainingSeconds copies this value once when it is initialised and again on each stop, so a
     * new value set after construction applies from the next stop onward.
     */
    public int recordSeconds = 60;
    /**
     * The start icon treats STATE_READY and STATE_STOPPED as "not recording" and every other value
     * as "recording".
     */
    public int currentState = STATE_READY;
    public int MSG_APPEND_TEXT = 1101;

    public int MSG_UNUSED = 1102;
    public int MSG_STOP = 1103;

    /**
     * Set to false while the visualizer reports silence; appendVoiceText drops any results that
     * arrive during that time.
     */
    public boolean acceptVoice = true;
    /**
     * Used only to clamp the cursor position after an insert.
     */
    public int maxLength = 500;
    private Activity activity;
    /**
     * Bound to the main looper, so text and view updates made from appendVoiceText or the
     * countdown always run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_APPEND_TEXT) {
                if (textInput != null) {
                    String fetText = textInput.getText().toString();
                    // Splits the text at the cursor and puts the new result between the two
                    // halves. For example, "abcd" with the cursor at 2 plus "XY" gives "abXYcd"
                    // with the cursor at 4.
                    int selectionStart = textInput.getSelectionStart();
                    String frontStr = fetText.substring(0, selectionStart); //截取前半部分
                    String BackStr = fetText.substring(selectionStart); //截取后半部分
                    textInput.setText(frontStr + msg.obj + BackStr);
                    int p = selectionStart + ((String) msg.obj).length();
                    // The cursor moves to just after the inserted text, capped at maxLength. With
                    // p = 520 and maxLength 500, the cursor is set to 500.
                    Selection.setSelection(textInput.getText(), p > maxLength ? maxLength : p);
                }
            } else if (msg.what == MSG_STOP) {
                voiceVisualizer.stopRecording();
                if (stateListener != null) {
                    stateListener.onStateChanged(STATE_STOPPED);
                }
                setVoiceState(STATE_STOPPED);
            }

        }
    };

    /**
     * Reads "title" from the bundle, with an empty default. It needs titleView, so initContentView
     * must already have run. Every click handler does nothing when the listener stored here is
     * null.
     */
    public void bindArguments(Bundle arguments, OnClickToStateListener listener) {
        this.stateListener = listener;
        this.arguments = arguments;
        this.titleText = arguments.getString("title", "");
        this.titleView.setText(this.titleText);
    }

    /**
     * The view argument is not read. The height is status bar plus screen, each scaled by 0.9; for
     * example, 80 px and 2000 px give 72 + 1800 = 1872.
     */
    public void showWithAnimation(View view) {
        AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow();
        AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss();
        Animation enterAnimation = this.createTranslateAnimation(0f, 0f, 1.0F, 0f);
        Animation outAnimation = this.createTranslateAnimation(0f, 0f, 0f, 1f);
        // 90% of the status bar plus 90% of the screen height, each truncated.
        setHeight((int) (DensityUtil.getStatusBarHeight(activity) * 0.9F) +
                (int) (DensityUtil.getScreenHeight(activity) * 0.9F));
        this.setPopupGravityMode(this.anchorGravity, this.gravityMode);
        setBackground(new ColorDrawable(BasePopupWindow.DEFAULT_BACKGROUND_COLOR));
        this.setShowAnimation(enterAnimation);
        this.setDismissAnimation(outAnimation);
        this.showPopupWindow();
    }

    @Override
    public void initContentView(View contentView) {
        // All later state changes use these views, so they have to be looked up before the
        // setVoiceState call at the end of this method.
        this.titleView = (FontTextView) contentView.findViewById(R.id.title);
        this.closeBtn = (ImageView) contentView.findViewById(R.id.close_btn);
        this.stateTextView = (FontTextView) contentView.findViewById(R.id.tv_voice_state_text);
        this.startIcon = (ImageView) contentView.findViewById(R.id.iv_voice_start);
        this.textInput = (FontEditText) contentView.findViewById(R.id.fet_voice_txt);
        this.voiceVisualizer = (VoiceVisualizerView) contentView.findViewById(R.id.voice_animation_view);
        this.llClear = (LinearLayout) contentView.findViewById(R.id.ll_clear);
        this.llDone = (LinearLayout) contentView.findViewById(R.id.ll_done);
        this.llOperateBtns = (LinearLayout) contentView.findViewById(R.id.ll_operate_btns);
        this.llVoiceBtn = (LinearLayout) contentView.findViewById(R.id.ll_voice_btn);

        // Silence hides the visualizer and blocks incoming text; speech brings back the listening
        // look and accepts text again.
        voiceVisualizer.setSilenceStateListener(new VoiceVisualizerView.SilenceStateListener() {
            @Override
            public void onSilenceStateChanged(boolean isInSilence) {
                Log.e("dravetra", "isInSilence:" + isInSilence);
                if (isInSilence) {
                    acceptVoice = false;
                    setVoiceState(STATE_SILENT);
                } else {
                    acceptVoice = true;
                    setVoiceState(STATE_LISTENING);
                }

            }
        });

        this.closeBtn.setOnClickListener( v -> onCloseClicked(v));
        // throttleFirst ignores further taps for one second after the first, so a double tap
        // clears only once. Clearing happens even without a listener, but tracking is skipped
        // then.
        RxView.clicks(this.llClear).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                textInput.setText("");
                if (stateListener != null) {
                    TrackEventBuilder builder = new TrackEventBuilder().withEventName("vioce_to_word").withEventAction("click")
                            .withEventCategory("write_review").withEventParam("button_type", "clear");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                }
            }
        });


        // Hands over the full text before dismissing. Without a bound listener the tap does
        // nothing.
        RxView.clicks(this.llDone).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (stateListener != null) {
                    stateListener.onTextConfirmed(textInput.getText().toString());
                    voiceVisualizer.stopPolling();
                    VoiceToTxtPopupWindow.this.dismiss();
                    TrackEventBuilder builder = new TrackEventBuilder().withEventName("vioce_to_word").withEventAction("click")
                            .withEventCategory("write_review").withEventParam("button_type", "done");
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                }
            }
        });


        RxView.clicks(this.startIcon).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (stateListener != null) {

                    // Starting posts countdownTask at once, so its first tick runs on the next
                    // loop pass. The listener is told STATE_READY while the UI moves to
                    // STATE_LISTENING.
                    if (currentState == STATE_READY || currentState == STATE_STOPPED) {
                        handler.post(countdownTask);
                        voiceVisualizer.startRecording();
                        stateListener.onStateChanged(STATE_READY);
                        setVoiceState(STATE_LISTENING);
                        TrackEventBuilder builder = new TrackEventBuilder().withEventName("vioce_to_word").withEventAction("click")
                                .withEventCategory("write_review").withEventParam("button_type", "voice");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                    } else {
                        // Tapping during listening, silence or retry stops recording; the
                        // STATE_STOPPED branch also cancels the countdown.
                        stateListener.onStateChanged(STATE_STOPPED);
                        voiceVisualizer.stopRecording();
                        setVoiceState(STATE_STOPPED);
                    }
                }
            }
        });
        textInput.requestFocus();
        setVoiceState(STATE_READY);
    }

    /**
     * The listener is notified first. Then the countdown and any queued MSG_STOP are removed, so
     * neither can run after the popup is dismissed.
     */
    private void onCloseClicked(View v) {
        stateListener.onStateChanged(ACTION_CLOSE);
        handler.removeCallbacks(countdownTask);
        handler.removeMessages(MSG_STOP);
        voiceVisualizer.stopPolling();
        // The countdown no longer stops the recorder, so it is released here.
        voiceVisualizer.stopRecording();
        this.dismiss();
    }

    /**
     * Set from recordSeconds, 60 by default, when the object is built.
     */
    private int remainingSeconds = recordSeconds;
    /**
     * Ticks once a second: it shows the count, decrements it, and posts itself again. Starting
     * from 60, tick k shows 61 - k only once that value is below 11, so "10" appears about 50 s in
     * and "1" about 59 s in. Tick 61, about 60 s after the start, finds zero and sends MSG_STOP
     * instead.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (remainingSeconds > 0) {
                if (remainingSeconds < 11) {
                    // Replaces the ${SECS} placeholder in the translated string with the current
                    // count.
                    stateTextView.setText(LanguageChangeManager.getInstance().translate("voice_time").replace("${SECS}", remainingSeconds + ""));
                    stateTextView.setTextColor(activity.getResources().getColor(R.color.color1F1F1F));
                    stateTextView.setTextSize(16);
                    stateTextView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Satoshi-Bold.otf"));
                    stateTextView.invalidate();
                }

                remainingSeconds--;
                handler.postDelayed(this, 1000);
            } else {
                handler.sendEmptyMessage(MSG_STOP);
            }
        }
    };

    /**
     * Stores the state before applying it. Every branch sets the visibility of the panes it
     * touches; unknown codes only update currentState.
     */
    private void setVoiceState(int state) {
        this.currentState = state;
        if (state == STATE_READY) {
            //未录音时
            llVoiceBtn.setVisibility(View.VISIBLE);
            startIcon.setImageResource(R.drawable.microphone_icon);
            llOperateBtns.setVisibility(View.VISIBLE);
            llDone.setVisibility(View.GONE);
            llClear.setVisibility(View.GONE);
            stateTextView.setVisibility(View.GONE);
            voiceVisualizer.setVisibility(View.GONE);
        } else if (state == STATE_SILENT) {
            voiceVisualizer.setVisibility(View.GONE);
            llOperateBtns.setVisibility(View.VISIBLE);
            startIcon.setImageResource(R.drawable.pause_icon);
            llVoiceBtn.setVisibility(View.VISIBLE);
            stateTextView.setVisibility(View.VISIBLE);
            llDone.setVisibility(View.GONE);
            llClear.setVisibility(View.GONE);
            stateTextView.setText(LanguageChangeManager.getInstance().translate("voice_stop"));
            stateTextView.setTextColor(activity.getResources().getColor(R.color.color999999));
            stateTextView.setTextSize(14);
            stateTextView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Satoshi-Regular.otf"));

        } else if (state == STATE_LISTENING) {//正在录音中或暂停下来又开始录音
            voiceVisualizer.setVisibility(View.VISIBLE);
            stateTextView.setVisibility(View.VISIBLE);
            llOperateBtns.setVisibility(View.GONE);
            stateTextView.setTextColor(activity.getResources().getColor(R.color.color1F1F1F));
            stateTextView.setTextSize(16);
            stateTextView.setText(LanguageChangeManager.getInstance().translate("voice_listening"));
            stateTextView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Satoshi-Bold.otf"));
        } else if (state == STATE_STOPPED) {
            // Cancelling here, and resetting the counter to recordSeconds, makes the next start
            // count a full period again.
            handler.removeCallbacks(countdownTask);
            remainingSeconds = recordSeconds;
            voiceVisualizer.setVisibility(View.GONE);
            llOperateBtns.setVisibility(View.VISIBLE);
            llVoiceBtn.setVisibility(View.VISIBLE);
            llDone.setVisibility(View.VISIBLE);
            llClear.setVisibility(View.VISIBLE);
            startIcon.setImageResource(R.drawable.microphone_icon);
            stateTextView.setVisibility(View.VISIBLE);
            stateTextView.setTextColor(activity.getResources().getColor(R.color.color999999));
            stateTextView.setTextSize(14);
            stateTextView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Satoshi-Regular.otf"));
            stateTextView.setText(LanguageChangeManager.getInstance().translate("voice_continue"));
        } else if (state == STATE_RETRY) {
            voiceVisualizer.setVisibility(View.VISIBLE);
            stateTextView.setVisibility(View.VISIBLE);
            llOperateBtns.setVisibility(View.GONE);
            stateTextView.setTextColor(activity.getResources().getColor(R.color.color999999));
            stateTextView.setTextSize(14);
            stateTextView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Satoshi-Regular.otf"));
            stateTextView.setText(LanguageChangeManager.getInstance().translate("voice_again"));
        }
    }

    /**
     * Can be called from a recogniser thread; the work is handed to the main-thread handler, so
     * nothing here touches views. Results are dropped while acceptVoice is false.
     */
    public synchronized void appendVoiceText(String result) {
        if (acceptVoice) {
            Message msg = new Message();
            msg.obj = result;
            msg.what = MSG_APPEND_TEXT;
            handler.sendMessage(msg);
        }
    }

    /**
     * The Activity is kept for colours, font assets and screen measurements.
     */
    public VoiceToTxtPopupWindow(Activity context) {
        super(context, R.layout.popup_window_voice_to_text);
        this.activity = context;
    }

    /**
     * In the shown code, onStateChanged receives only STATE_READY when recording starts,
     * STATE_STOPPED when it stops and ACTION_CLOSE on close; onTextConfirmed fires once, on Done.
     */
    public interface OnClickToStateListener {
        void onStateChanged(int state);
        void onTextConfirmed(String text);
    }
}

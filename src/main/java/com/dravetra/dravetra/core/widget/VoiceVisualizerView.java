/*
 * Records audio at 44.1 kHz, 16-bit mono, turns each read into a decibel level, and animates four
 * rounded bars whose heights follow that level. It also tells a listener when the level stays
 * below a silence floor for about two seconds, and again when it rises. startRecording opens the
 * AudioRecord and starts a Timer that reads a buffer every 180 ms and posts the level to the main
 * thread. There, updateBarTargets sets target heights and runs the silence logic. onDraw draws the
 * current heights, eases them toward the targets and invalidates, so drawing repeats continuously.
 * The view's monitor guards audioRecord between the timer's read and stopRecording. The timer is
 * cancelled only by stopPolling.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class VoiceVisualizerView extends View {
    /**
     * Color is set on the first level update; until then the paint keeps its default color.
     */
    private final Paint paint = new Paint();
    /**
     * Bar rectangles are created in layoutBars; barHeights are what is drawn, targetHeights are
     * what they ease toward.
     */
    private RectF[] bars;
    private float[] barHeights;
    private float[] targetHeights;
    private Timer timer;
    private AudioRecord audioRecord;


    /**
     * Stays 0 until startRecording, and the timer skips reading while it is 0.
     */
    int bufferSize = 0;
    /**
     * Volatile because it is written on the caller's thread and read on the timer thread.
     */
    private volatile boolean recording;
    private SilenceStateListener silenceListener;

    /**
     * -1 means no silent run is in progress; otherwise it holds the elapsedRealtime of the first
     * silent reading.
     */
    private long lastSilentTime = -1;
    private boolean silent = false;

    public interface SilenceStateListener {
        void onSilenceStateChanged(boolean silent);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Each byte pair forms one little-endian 16-bit sample. It returns 20·log10 of the root mean
     * square over buffer.length / 2 samples. For example, every sample at 1000 gives 60 dB. An
     * all-zero buffer gives negative infinity, which counts as silent.
     */
    private float calculateDecibels(byte[] buffer) {
        double rms = 0.0D;
        for (int i = 0; i < buffer.length; i += 2) {
            // 16 位小端 PCM，低字节按无符号处理
            short sample = (short) ((buffer[i + 1] << 8) | (buffer[i] & 0xFF));
            rms += (double) sample * sample;
        }
        rms = Math.sqrt(rms / (buffer.length / 2));
        return (float) (20 * Math.log10(rms));
    }

    /**
     * The silence floor; updateBarTargets starts the bars rising from it.
     */
    private final static float SILENCE_DB = 49.0f;

    /**
     * Milliseconds of continuous silence before the listener hears true.
     */
    private static long MIN_SILENT_TIME = 2000;

    /**
     * Readings come roughly every 180 ms. The first silent one stores its time, and true is
     * reported on the first silent reading at least 2000 ms later, about the 13th (12 × 180 =
     * 2160). Any reading at 49 dB or above clears the run, and reports false only if true had been
     * reported.
     */
    private void handleDecibel(float currentDb) {
        Log.e("VoiceVisualizer", "currentDb:" + currentDb);
        boolean isSilent = currentDb < SILENCE_DB;
        long currentTime = SystemClock.elapsedRealtime();
        if (isSilent) {
            // 第一次静音，记录当前时间戳
            if (lastSilentTime == -1) {
                lastSilentTime = currentTime;
            }
            // 检查是否满足连续空白状态（2秒）
            else if (currentTime - lastSilentTime >= MIN_SILENT_TIME) {
                if (!silent) { // 仅第一次触发回调
                    silent = true;
                    notifySilenceChanged(true);
                }
            }
        } else {
            // 声音恢复，重置状态
            if (silent) {
                silent = false;
                notifySilenceChanged(false);
            }
            lastSilentTime = -1;
        }
    }


    private void startPolling() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The buffer is allocated outside the lock, so the lock is held only for the read
                // itself.
                if (bufferSize > 0) {
                    byte[] buffer = new byte[bufferSize];
                    // Holding the view's monitor keeps stopRecording from stopping and releasing
                    // audioRecord while a read is under way.
                    synchronized (VoiceVisualizerView.this) {
                        if (recording && audioRecord != null) {
                            int bytesRead = audioRecord.read(buffer, 0, bufferSize);
                            if (bytesRead > 0) {
                                float currentDecibel = calculateDecibels(buffer);
                                postDecibel(currentDecibel);
                            }
                        }
                    }
                }
            }
        }, 0, 180);
    }

    private void postDecibel(float decibel) {
        // View state, invalidate and the silence listener are all reached on the main thread
        // through this handler.
        handler.post(() -> updateBarTargets(decibel));
    }

    private void updateBarTargets(float decibel) {
        // Maps 49 dB to 0 and 90 dB to 1, so 69.5 dB gives 0.5. Levels above 90 dB exceed 1 and
        // let bars grow past 40% of the height.
        float normalized = Math.max(0, decibel - SILENCE_DB) / 41.0f;
        float maxHeight = getHeight() * 0.4f;
        paint.setColor(Color.parseColor("#59B2EA"));

        for (int i = 0; i < 4; i++) {
            // A factor between 0.5 and 1 that changes over time and differs per bar, so the four
            // bars move out of step.
            float phase = (float) Math.abs(Math.sin(System.currentTimeMillis() / 200.0 + i / (float) 4)) * 0.5f + 0.5f;
            float minHeight = 25.0f;
            float scaledHeight = minHeight + (maxHeight - minHeight) * normalized;
            // For a 200-px-high view: maxHeight 80, and at normalized 0.5 the scaled height is 25
            // + 55 × 0.5 = 52.5. The phase then puts each target between 26.25 and 52.5, and never
            // below 25.
            targetHeights[i] = Math.max(minHeight, phase * scaledHeight);
        }
        // The silence check runs after the targets are set, on the main thread.
        handleDecibel(decibel);
    }

    private void notifySilenceChanged(boolean isSilent) {
        if (silenceListener != null) {
            silenceListener.onSilenceStateChanged(isSilent);
        }
        // Redraws so that state changes show even without new levels.
        invalidate();
    }


    private void initPaintAndArrays() {
        // 初始化画笔
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // 初始化动画数组
        bars = new RectF[4];
        barHeights = new float[4];
        targetHeights = new float[4];
        Arrays.fill(barHeights, 25f);
        Arrays.fill(targetHeights, 25f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutBars(w, h);
    }

    private void layoutBars(int w, int h) {
        final int barWidth = 20;
        final int barSpacing = 30;
        // 3 gaps × 30 + 4 bars × 20 = 170 px. A 370-px-wide view gives startX 100 and bars
        // starting at 100, 150, 200 and 250.
        final int totalWidth = (4 - 1) * barSpacing + 4 * barWidth;
        int startX = (w - totalWidth) / 2;
        int centerY = h / 2;
        for (int i = 0; i < 4; i++) {
            int left = startX + i * (barWidth + barSpacing);
            int top = centerY;
            int right = left + barWidth;
            // Top and bottom start equal; drawBars sets the real height on each draw.
            int bottom = top;
            bars[i] = new RectF(left, top, right, bottom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBars(canvas);
        animateBars();
    }

    private void drawBars(Canvas canvas) {
        for (int i = 0; i < 4; i++) {
            float barHeight = barHeights[i];
            // Each bar is centered vertically on half the view height.
            float top = getHeight() / 2 - barHeight / 2;
            float bottom = getHeight() / 2 + barHeight / 2;
            bars[i].top = top;
            bars[i].bottom = bottom;
            canvas.drawRoundRect(bars[i], 16, 16, paint);
        }
    }

    private void animateBars() {
        for (int i = 0; i < 4; i++) {
            float target = Math.max(targetHeights[i], 25f);
            // Moves 25% of the remaining distance per frame. Going from 25 toward 65 gives 35,
            // then 42.5, then 48.1.
            barHeights[i] += (target - barHeights[i]) * 0.25f;
            barHeights[i] = Math.max(barHeights[i], 25f);
        }
        // Always invalidating keeps onDraw running every frame, even when the bars are at rest.
        invalidate();
    }

    public void startRecording() {
        // Silence state is cleared on every call, even when recording is already running.
        silent = false;
        lastSilentTime = -1;

        // A second call while recording does not open another AudioRecord.
        if (recording) return;
        bufferSize = AudioRecord.getMinBufferSize(
                44100,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT
        );
        audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                44100,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize
        );

        recording = true;
        audioRecord.startRecording();
        // A new timer is created only when none exists; stopPolling sets it to null so a later
        // start creates one again.
        if (timer == null) {
            startPolling();
        }
    }

    public void setSilenceStateListener(SilenceStateListener silenceListener) {
        this.silenceListener = silenceListener;
    }

    public void stopPolling() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void stopRecording() {
        // Cleared first so the timer stops reading as soon as it next takes the lock.
        recording = false;
        // Always reports false to the listener, whether or not true was reported before.
        resetSilenceState();
        // Waits for any read in progress before stopping and releasing the recorder.
        synchronized (this) {
            if (audioRecord != null) {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            }
        }
        resetBars();

    }

    private void resetBars() {
        for (int i = 0; i < 4; i++) {
            // Targets of 0 are raised to 25 by animateBars, so the bars settle at their minimum
            // height.
            targetHeights[i] = 0;
        }
    }

    private void resetSilenceState() {
        silent = false;
        lastSilentTime = -1;
        notifySilenceChanged(false);
    }

    public VoiceVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paint and arrays must exist before onSizeChanged or onDraw use them.
        initPaintAndArrays();
    }
}

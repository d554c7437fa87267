/*
 * Plays a video from the URL passed in the APP_CONSTANT.VIDEO_URL intent extra, using one image
 * button that toggles between play and pause. The VideoPlayState field is the single source of
 * truth. onClick moves it between NOT_STARTED, STARTED and PAUSED and swaps the icon, pauseVideo
 * settles it from what the player reports, and the completion listener returns it to NOT_STARTED.
 * When no URL is given, an alert is shown and the activity closes once the alert is dismissed.
 */
package com.evlavio.qc.ui.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.evlavio.qc.R;
import com.evlavio.qc.common.Commons;
import com.evlavio.qc.constant.APP_CONSTANT;
import com.evlavio.qc.ui.listener.AlertBtnClickHandler;

public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This field is shared by onClick, pauseVideo and the completion listener; each of them writes
     * it.
     */
    private VideoPlayState state = VideoPlayState.NOT_STARTED;
    private VideoView video_player;
    private ImageView play_button;
    private ProgressBar seek_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // findViews must run before setUri, because setUri uses video_player and the completion
        // listener changes play_button.
        findViews();
        setUri();
    }

    private void findViews() {
        video_player = (VideoView) findViewById(R.id.video_player);
        play_button = (ImageView) findViewById(R.id.play_button);
        seek_bar = (ProgressBar) findViewById(R.id.seek_bar);
        play_button.setOnClickListener(this);
    }

    private void setUri() {
        String url = getIntent().getStringExtra(APP_CONSTANT.VIDEO_URL);
        // A missing extra goes to the alert branch; its handler finishes the activity when the
        // button is pressed.
        if (url != null) {
            Uri uri = Uri.parse(url);
            video_player.setVideoURI(uri);

            // When playback ends, the state and icon are reset, so the next click goes through
            // playVideo rather than resumeVideo.
            video_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    state = VideoPlayState.NOT_STARTED;
                    play_button.setImageResource(R.drawable.ic_play_circle_filled);
                }
            });

            Log.d("LENGTH", video_player.getDuration() + "");

        } else {
            Commons.showAlert(this, "Play Video", "The attached video cannot be played.", new AlertBtnClickHandler() {
                @Override
                public void onBtnClicked() {
                    finish();
                }
            });
        }

    }

    @Override
    public void onClick(View view) {
        // Only play_button is registered with this listener; the check ignores any other view.
        if (view == play_button) {
            switch (state) {
                // First press or press after completion: the state becomes STARTED and the icon
                // shows pause before playback starts.
                case NOT_STARTED:
                    state = VideoPlayState.STARTED;
                    play_button.setImageResource(R.drawable.ic_pause_circle_filled);
                    playVideo();
                    break;
                // State is set to NOT_STARTED here, and pauseVideo raises it to PAUSED only if the
                // player was actually playing and could pause. Otherwise the next click calls
                // playVideo instead of resumeVideo.
                case STARTED:
                    state = VideoPlayState.NOT_STARTED;
                    play_button.setImageResource(R.drawable.ic_play_circle_filled);
                    pauseVideo();
                    break;

                // From PAUSED, the state returns to STARTED and playback continues through
                // resumeVideo.
                case PAUSED:
                    state = VideoPlayState.STARTED;
                    play_button.setImageResource(R.drawable.ic_pause_circle_filled);
                    resumeVideo();
                    break;
            }
        }
    }

    private void playVideo() {
        video_player.start();
    }

    /**
     * resumeVideo and playVideo make the same call; which one runs depends only on the state.
     */
    private void resumeVideo() {
        video_player.start();
    }

    private void pauseVideo() {
        // Pausing requires a player that is currently playing and can pause. Example: a click
        // before playback has begun fails isPlaying, so the state stays NOT_STARTED and the next
        // click calls playVideo.
        if (video_player != null && video_player.isPlaying() && video_player.canPause()) {
            video_player.pause();
            state = VideoPlayState.PAUSED;
        } else {
            state = VideoPlayState.NOT_STARTED;
        }
    }

    /**
     * The three states of the single play button, driven by onClick and the completion listener.
     */
    enum VideoPlayState {
        NOT_STARTED, STARTED, PAUSED
    }
}

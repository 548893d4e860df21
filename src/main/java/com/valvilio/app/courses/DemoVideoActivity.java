/*
 * Plays one video from the demoUrl extra in an ExoPlayer that lives as long as the screen: it is
 * created in onCreate, attached to the PlayerView and released in onDestroy.
 */
package com.valvilio.app.courses;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;

/** Plays a course's demo video, the {@code demoUrl} extra, in demo_player_view. */
public class DemoVideoActivity extends BaseActivity {

    private ExoPlayer player;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_video);
        setupToolbar(R.id.toolbar, "Demo", true);

        String demoUrl = getIntent().getStringExtra("demoUrl");
        // Without a URL there is nothing to play, so the screen closes at once and player stays
        // null.
        if (demoUrl == null || demoUrl.isEmpty()) {
            finish();
            return;
        }
        player = new ExoPlayer.Builder(this).build();
        PlayerView playerView = findViewById(R.id.demo_player_view);
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(demoUrl));
        player.prepare();
        player.play();
    }

    @Override
    protected void onDestroy() {
        // The null check covers the early finish above, where no player was built.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}

/*
 * A started, unbound service that loops one raw audio track through a single MediaPlayer. onCreate
 * builds the player and onStartCommand routes the PAUSE_MUSIC and RESUME_MUSIC actions. Any other
 * command plays from the saved position, and onDestroy stops and releases the player. The pause
 * and resume paths share pausedPosition.
 */
package com.evnozo.yuejian.utils;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import com.evnozo.yuejian.R;

public final class MusicService extends Service {
    
    public MediaPlayer player;
    // 记录暂停时的播放位置
    public int pausedPosition = 0;
    
    @Override
    public void onCreate() {
        super.onCreate();
        // 创建MediaPlayer实例并设置音频资源
        
        try {
            // MediaPlayer.create returns null on failure, so setLooping throws and the catch stops
            // the service; player then stays null, and later commands do nothing.
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.silentwaters);
            // 设置循环播放
            mediaPlayer.setLooping(true);
            player = mediaPlayer;
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止并释放MediaPlayer
        if(player!=null){
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
        player = null;
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 检查命令类型
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case "PAUSE_MUSIC":
                    pausePlayback();
                    return START_STICKY;
                case "RESUME_MUSIC":
                    resumePlayback();
                    return START_STICKY;
            }
        }
        
        // 默认行为 - 从暂停位置开始播放
        if (player != null) {
            // pausedPosition starts at 0 in each new service instance, so a fresh start plays from
            // the beginning.
            player.seekTo(pausedPosition);
        }
        if (player != null) {
            player.start();
        }
        return START_STICKY;
    }
    
    // 暂停播放
    public final void pausePlayback() {
        if (player != null && player.isPlaying()) {
            player.pause();
            // The position is recorded only when the player was actually playing, so a pause while
            // stopped keeps the earlier value.
            pausedPosition = player.getCurrentPosition();
        }
    }
    
    public final void resumePlayback(){
        if (player != null) {
            player.seekTo(pausedPosition);
            player.start();
        }
    }
}

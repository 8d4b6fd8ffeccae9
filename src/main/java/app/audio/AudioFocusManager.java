package app.audio;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

/**
 * Handles audio focus for one player. On focus loss it pauses or lowers the volume, and on
 * regaining focus it resumes or restores the volume.
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener, Player.Listener {
   public final ExoPlayer player;
   public AudioFocusRequest focusRequest;
   public final AudioManager audioManager;
   public boolean pausedForFocusLoss = false;
   public final AudioAttributes attributes;

   public AudioFocusManager(AudioManager audioManager, AudioAttributes attributes, ExoPlayer player) {
      this.audioManager = audioManager;
      this.attributes = attributes;
      this.player = player;
      player.addListener(this);
   }

   public void abandonFocus() {
      // On API 26+, nothing is released if requestFocus never built a request.
      if(Build.VERSION.SDK_INT >= 26) {
         AudioFocusRequest request = this.focusRequest;
         if(request != null) {
            this.audioManager.abandonAudioFocusRequest(request);
         }
      } else {
         this.audioManager.abandonAudioFocus(this);
      }

   }

   public boolean requestFocus() {
      boolean granted = true;
      boolean result;
      if(Build.VERSION.SDK_INT >= 26) {
         if(this.focusRequest == null) {
            // 1 is AUDIOFOCUS_GAIN. The request is built once and reused, so
            // abandonAudioFocusRequest gets the same object.
            this.focusRequest = (new AudioFocusRequest.Builder(1)).setAudioAttributes(this.attributes).setOnAudioFocusChangeListener(this).build();
         }

         if(this.audioManager.requestAudioFocus(this.focusRequest) == 1) {
            result = granted;
         } else {
            result = false;
         }

         return result;
      } else {
         // 3 is STREAM_MUSIC and 1 is AUDIOFOCUS_GAIN. The result is true only for
         // AUDIOFOCUS_REQUEST_GRANTED (1).
         if(this.audioManager.requestAudioFocus(this, 3, 1) == 1) {
            result = granted;
         } else {
            result = false;
         }

         return result;
      }
   }

   public final void setPlayerVolume(float volume) {
      // Volumes outside 0 to 1 are ignored, not clamped. The player tells its listeners only when
      // the volume actually changes.
      if(!(volume < 0.0F) && !(volume > 1.0F)) {
         this.player.setVolume(volume);
      }
   }

   @Override
   public void onAudioFocusChange(int focusChange) {
      // -3: transient loss where ducking is allowed, so play on at 0.2 volume. -2: transient loss,
      // so pause and remember to resume. -1: permanent loss, so give focus back and never resume.
      // 1: gain. Any other value is ignored.
      if(focusChange != -3) {
         if(focusChange != -2) {
            if(focusChange != -1) {
               if(focusChange != 1) {
                  return;
               }

               // Resume only after a pause caused by a transient loss. Otherwise undo any ducking.
               if(this.pausedForFocusLoss && !this.isPlayerPlaying()) {
                  this.player.setPlayWhenReady(true);
               } else if(this.isPlayerPlaying()) {
                  this.setPlayerVolume(1.0F);
               }

               this.pausedForFocusLoss = false;
               return;
            }

            this.abandonFocus();
            this.pausedForFocusLoss = false;
         } else {
            if(!this.isPlayerPlaying()) {
               return;
            }

            this.pausedForFocusLoss = true;
         }

         // Shared pause for both -1 and -2.
         this.player.setPlayWhenReady(false);
      } else {
         this.setPlayerVolume(0.2F);
      }

   }

   public final boolean isPlayerPlaying() {
      return this.player.getPlayWhenReady();
   }

   // Releases audio focus once playback has ended.
   @Override
   public void onPlaybackStateChanged(int playbackState) {
      if(playbackState == Player.STATE_ENDED) {
         this.abandonFocus();
      }

   }
}

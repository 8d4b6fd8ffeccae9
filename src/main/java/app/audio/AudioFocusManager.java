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
            // The request is built once and reused, so abandonAudioFocusRequest gets the same object.
            this.focusRequest = (new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)).setAudioAttributes(this.attributes).setOnAudioFocusChangeListener(this).build();
         }

         if(this.audioManager.requestAudioFocus(this.focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            result = granted;
         } else {
            result = false;
         }

         return result;
      } else {
         if(this.audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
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
      // A transient loss where ducking is allowed plays on at 0.2 volume. A transient loss pauses
      // and remembers to resume. A permanent loss gives focus back and never resumes. Any other
      // value than these and a gain is ignored.
      if(focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
         if(focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if(focusChange != AudioManager.AUDIOFOCUS_LOSS) {
               if(focusChange != AudioManager.AUDIOFOCUS_GAIN) {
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

         // Shared pause for both a permanent and a transient loss.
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

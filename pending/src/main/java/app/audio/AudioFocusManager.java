package app.audio;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import d.g.b.a.e1.j_2;
import d.g.b.a.h1.a0;
import d.g.b.a.j0;
import d.g.b.a.l0;
import d.g.b.a.m0;
import d.g.b.a.o;
import d.g.b.a.s0;
import d.g.b.a.t0;
import d.g.b.a.v0.l_2;
import d.g.b.a.w;

import java.util.Iterator;

/**
 * Handles audio focus for one player. On focus loss it pauses or lowers the volume, and on
 * regaining focus it resumes or restores the volume.
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener, m0.a {
   public final s0 player;
   public AudioFocusRequest focusRequest;
   public final AudioManager audioManager;
   public boolean pausedForFocusLoss = false;
   public final AudioAttributes attributes;

   public AudioFocusManager(AudioManager audioManager, AudioAttributes attributes, s0 player) {
      this.audioManager = audioManager;
      this.attributes = attributes;
      this.player = player;
      player.P();
      player.c.h.addIfAbsent(new o.a(this));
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
      // Volumes outside 0 to 1 are ignored, not clamped. The clamp below never changes an accepted
      // value.
      if(!(volume < 0.0F) && !(volume > 1.0F)) {
         s0 player = this.player;
         player.P();
         float clamped = a0.f(volume, 0.0F, 1.0F);
         // Listeners are told only when the volume actually changes.
         if(player.v != clamped) {
            player.v = clamped;
            player.I();
            Iterator iterator = player.g.iterator();

            while(iterator.hasNext()) {
               ((l_2)iterator.next()).s(clamped);
            }
         }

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
                  this.player.b(true);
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
         this.player.b(false);
      } else {
         this.setPlayerVolume(0.2F);
      }

   }

   /**
    * The remaining listener methods only forward their arguments to l0.
    */
   @Override
   public void A(d.g.b.a.c1.m0 trackGroups, j_2 selections) {
      l0.j(this, trackGroups, selections);
   }

   @Override
   public void D(boolean loading) {
      l0.h(this, loading);
   }

   @Override
   public void F(j0 error) {
      l0.b(this, error);
   }

   public final boolean isPlayerPlaying() {
      return this.player.i();
   }

   @Override
   public void c() {
      l0.g(this);
   }

   // Releases audio focus once playback has ended (state 4).
   @Override
   public void e(boolean playWhenReady, int playbackState) {
      if(playbackState == 4) {
         this.abandonFocus();
      }

   }

   @Override
   public void g(boolean enabled) {
      l0.a(this, enabled);
   }

   @Override
   public void i(int reason) {
      l0.e(this, reason);
   }

   @Override
   public void n(t0 timeline, Object manifest, int reason) {
      l0.i(this, timeline, manifest, reason);
   }

   @Override
   public void q(int repeatMode) {
      l0.f(this, repeatMode);
   }

   @Override
   public void r(w parameters) {
      l0.c(this, parameters);
   }
}

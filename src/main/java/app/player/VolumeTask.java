/*
 * Runnable that applies a quiet setting in one of two ways, chosen by the kind argument. Kind 0
 * stores the flag on the host and sets the MediaPlayer volume to silent or full on both channels.
 * Any other kind only copies the flag onto the host's event log. Kind 0 does nothing once the host
 * is released, is in state 203, or has no event log.
 */
package app.player;

import android.media.MediaPlayer;

import melvovia.helper.CommonUtils;

public final class VolumeTask implements Runnable {
    public final int kind;
    public final DialogFragmentHost player;
    public final boolean quiet;

    public VolumeTask(DialogFragmentHost dialogFragmentHost, boolean z, int i) {
        this.kind = i;
        this.player = dialogFragmentHost;
        this.quiet = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Logged before the guard, so skipped runs are also logged.
                CommonUtils.logDebug("run:before setQuietPlay ", this.quiet);
                DialogFragmentHost dialogFragmentHost = this.player;
                if (dialogFragmentHost.released || dialogFragmentHost.state == 203 || dialogFragmentHost.eventLog == null) {
                    return;
                }
                try {
                    CommonUtils.logDebug("run:exec  setQuietPlay ", this.quiet);
                    DialogFragmentHost dialogFragmentHost2 = this.player;
                    boolean z = this.quiet;
                    // The host flag is set even if the log has no media player, so the setting is
                    // recorded without changing the volume.
                    dialogFragmentHost2.quiet = z;
                    MediaPlayer mediaPlayer2 = dialogFragmentHost2.eventLog.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        // setVolume takes left and right scalars from 0.0 to 1.0, so quiet means
                        // silent and otherwise full volume.
                        if (z) {
                            mediaPlayer2.setVolume(0.0f, 0.0f);
                        } else {
                            mediaPlayer2.setVolume(1.0f, 1.0f);
                        }
                    }
                    return;
                } catch (Throwable unused) {
                    return;
                }
            // Reached for each kind other than 0; it records the flag on the log and leaves the
            // volume alone.
            default:
                PlayerCallbacks playerCallbacks = this.player.eventLog;
                if (playerCallbacks == null) {
                    return;
                }
                playerCallbacks.quiet = this.quiet;
                return;
        }
    }
}

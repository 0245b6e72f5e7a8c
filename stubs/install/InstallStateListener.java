// Stand-in for Play Core's InstallStateUpdatedListener (in the form the app calls).
package install;

import com.google.android.play.core.install.InstallState;

public interface InstallStateListener {
    void onStateUpdate(InstallState state);
}

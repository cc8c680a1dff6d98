// Stand-in for the MaterialIntroView library (not served by any registry here): dismissal listener.
package co.mobiwise.materialintro.animation;

public interface MaterialIntroListener {
    void onUserClicked(String materialIntroViewId);
}

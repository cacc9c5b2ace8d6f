package x4;

/** Stand-in for the ad service's full-screen callback: the ad was dismissed, failed to show, or showed. */
public abstract class k_2 {

    /** The user dismissed the ad. */
    public void b() {
    }

    /** The ad could not be shown. */
    public void c(a_2 error) {
    }

    /** The ad is showing. */
    public void e() {
    }
}

package h5;

/** Stand-in for the ad service's interstitial load callback: the ad loaded, or the load failed. */
public abstract class b_2 {

    /** The ad loaded; ad is the h5.a_2. */
    public void b(Object ad) {
    }

    public void a(x4.l_2 error) {
    }
}

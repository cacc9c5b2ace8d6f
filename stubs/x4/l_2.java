package x4;

/** Stand-in for the ad service's error of a failed ad load. */
public class l_2 extends a_2 {
    public l_2(int code, String message) {
        super(code, message);
    }
}

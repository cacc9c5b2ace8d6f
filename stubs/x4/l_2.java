package x4;

/** Stand-in for the ad service's error of a failed ad load. */
public class l_2 extends a_2 {
}

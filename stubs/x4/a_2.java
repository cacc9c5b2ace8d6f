package x4;

/** Stand-in for the ad service's error: the app only hears that one came. */
public class a_2 {
}

package x4;

/** Stand-in for the ad service's ad request: built by its Builder, it carries nothing here. */
public class e_2 {

    public static class a_2 {
        public e_2 c() {
            return new e_2();
        }
    }
}

package rc;

/** A web request's answer: its body. */
public class ResponseData {
    public String body;
}

package rc;

/** Gets a web request's answer. */
public interface ResponseListener {
    void onComplete(ResponseData data);
}

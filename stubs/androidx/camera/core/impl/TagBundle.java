package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

/** Camera library replacement: the tags a session config carries into its capture results. */
public class TagBundle {
    protected final Map<String, Object> mTagMap;

    public TagBundle(Map<String, Object> tags) {
        mTagMap = new HashMap<>(tags);
    }

    public Object getTag(String key) {
        return mTagMap.get(key);
    }
}
